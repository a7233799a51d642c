package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * A row of the forum screens: a forum, a topic (with its author) or a news article (with its link).
 */
public class BBSItem extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "id")
	public int id;
	@JSONDict(key = "title")
	public String title = "";
	@JSONDict(key = "author")
	public String author = "";
	@JSONDict(key = "url")
	public String url = "";

	@Override
	public String toString() {
		return author.isEmpty() ? title : title + " - " + author;
	}
}
