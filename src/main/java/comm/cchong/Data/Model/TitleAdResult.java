package comm.cchong.Data.Model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

/**
 * The reply to the title-ad request.
 */
public class TitleAdResult extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "status")
	public String status = "";
	@JSONDict(key = "res")
	public ArrayList<TitleAd> res = new ArrayList<TitleAd>();
}
