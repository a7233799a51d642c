package comm.cchong.Data.Model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * An ad shown in a tab's title bar: its icon, its link (read under either spelling), its type
 * ("app" or "web") and the text shown on the way to it.
 */
public class TitleAd extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "Icon")
	public String Icon = "";
	@JSONDict(key = { "URL", "Url" })
	public String URL = "";
	@JSONDict(key = { "Url", "URL" })
	public String Url = "";
	@JSONDict(key = "Type")
	public String Type = "";
	@JSONDict(key = "Content")
	public String Content = "";
}
