/*
 * Holds a banner image's url, width and height from tagged JSON keys, in public fields with no
 * accessors.
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class VipBanner extends JSONableObject {
	@JSONDict(key = "url")
	public String url;

	@JSONDict(key = "width")
	public int width;

	@JSONDict(key = "height")
	public int height;
}
