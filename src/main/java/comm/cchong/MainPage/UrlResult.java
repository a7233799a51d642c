package comm.cchong.MainPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The reply to a UrlRequest: a banner of a result screen, its image and the page it opens.
 */
public class UrlResult extends JSONableObject {
	@JSONDict(key = "status")
	public String status = "";
	@JSONDict(key = "image")
	public String image = "";
	@JSONDict(key = "url")
	public String url = "";

	final UrlRequest owner;

	public UrlResult(UrlRequest request) {
		owner = request;
	}
}
