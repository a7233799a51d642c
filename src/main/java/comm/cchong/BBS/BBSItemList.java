/*
 * A forum list reply: its status text and res, the rows that BBSListLoader appends after its head
 * rows.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

/**
 * A reply holding forum rows.
 */
public class BBSItemList extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "status")
	public String status = "";
	@JSONDict(key = "res")
	public ArrayList<BBSItem> res = new ArrayList<BBSItem>();
}
