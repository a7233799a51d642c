/*
 * Base for typed results: it holds a type string and a title, tagged with the "type" and "name"
 * JSON keys. ResultList extends it to add a parsed list of items.
 */
package comm.cchong.BloodAssistant.consult2;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class TypedResult extends JSONableObject {
	private static final long serialVersionUID = -9190496955345768172L;
	
	@JSONDict(key = "type", defValue = "")
	private String mResultType;
	
	/**
	 * The JSON key is "name", but the value is exposed as the title.
	 */
	@JSONDict(key = "name", defValue = "")
	private String mTitle;
	
	public TypedResult(){}

	public String getResultType() {
		return mResultType;
	}
	
	public String getTitle(){
		return mTitle;
	}

	public void setResultType(final String type) {
		this.mResultType = type;
	}
	
	public void setTitle(final String title){
		this.mTitle = title;
	}
}
