package comm.cchong.MainPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The current event ("huodong"): its picture, the link behind the picture, its page and title.
 */
public class HuodongInfo extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "status")
	public String status = "";
	@JSONDict(key = "image")
	public String image = "";
	@JSONDict(key = "image_target")
	public String image_target = "";
	@JSONDict(key = "url")
	public String url = "";
	@JSONDict(key = "title")
	public String title = "";
}
