/*
 * Holds a doctor's id, name and title, tied to the JSON keys "id", "name" and "title". It is also
 * Serializable with a fixed serialVersionUID, so serialized forms stay compatible while these
 * fields stay the same.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.io.Serializable;

public class DoctorBrief extends JSONableObject implements Serializable {

	private static final long serialVersionUID = 7525205033433296487L;
	@JSONDict(key = "id")
	private String mDoctorId;
	@JSONDict(key = "name")
	private String mDoctorName;
	@JSONDict(key = "title")
	private String mDoctorTitle;

	public String getDoctorId() {
		return mDoctorId;
	}
	
	public String getDoctorName() {
		 return mDoctorName;
	}
	
	public String getDoctorTitle() {
		 return mDoctorTitle;
	}

	public void setDoctorId(String id) {
		 mDoctorId = id;
	}
	
	public void setDoctorName(String name) {
		mDoctorName = name;
	}
	
	public void setDoctorTitle(String title) {
		 mDoctorTitle = title;
	}
}
