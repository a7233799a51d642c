/*
 * Holds one disease match read from JSON: id, name, description and a confidence value, each
 * filled through its JSONDict key. It also has setters, so code can build or change an instance
 * without parsing.
 */
package comm.cchong.BloodAssistant.notification.disease;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class DiseaseInfo extends JSONableObject {
	@JSONDict(key = "id")
	private String mDiseaseId;
	/**
	 * Filled from the JSON key "confidence", not "possibility". It is a double, and no range is
	 * checked here.
	 */
	@JSONDict(key = "confidence")
	private double mPossibility;
	@JSONDict(key = "name")
	private String mDiseaseName;
	@JSONDict(key = "desc")
	private String mDescription;
	private static final long serialVersionUID = -9080572006991579766L;

	public String getDescription() {
		return mDescription;
	}

	public String getDiseaseId() {
		return mDiseaseId;
	}

	public String getDiseaseName() {
		return mDiseaseName;
	}

	public double getPossibility() {
		return mPossibility;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setDiseaseId(String mDiseaseId) {
		this.mDiseaseId = mDiseaseId;
	}

	public void setDiseaseName(String mDiseaseName) {
		this.mDiseaseName = mDiseaseName;
	}

	public void setPossibility(double mPossibility) {
		this.mPossibility = mPossibility;
	}
}
