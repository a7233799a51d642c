/*
 * JSON-mapped fields for an image ad: AskMessage.renderImageAdView loads image as a URL when it is
 * non-empty and writes title, desc, info1 and info2 into four text views.
 */
package comm.cchong.BloodAssistant.Modules.ask;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class AdExtraInfo extends JSONableObject {
	@JSONDict(key = "image")
	public String image;
	@JSONDict(key = "title")
	public String title;
	@JSONDict(key = "desc")
	public String desc;
	@JSONDict(key = "info1")
	public String info1;
	@JSONDict(key = "info2")
	public String info2;
}
