package comm.cchong.MainPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * A banner ad from the ad server: its picture, where a tap goes ("ad" the browser, "huodong" an
 * event page, else a web page) and its link.
 */
public class UrlResult extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "status")
	public String status = "";
	@JSONDict(key = "image")
	public String image = "";
	@JSONDict(key = "action")
	public String action = "";
	@JSONDict(key = "url")
	public String url = "";

	final UrlRequest request;

	public UrlResult(UrlRequest request) {
		this.request = request;
	}
}
