/*
 * Groups drugs under a title, both tied to JSON keys; the drug list starts empty rather than null,
 * while the title stays null until set.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.BloodAssistant.medical.DrugInfo;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class DrugGroup extends JSONableObject {
	@JSONDict(key = "title")
	private String mTitle;
	@JSONDict(key = "drug_list")
	private ArrayList<DrugInfo> mDrugList = new ArrayList<DrugInfo>();
	
	public ArrayList<DrugInfo> getDrugList() {
		return mDrugList;
	}
	
	public String getTitle() {
		return mTitle;
	}
}
