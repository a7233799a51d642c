/*
 * Holds a hospital's name and address, read from the name and address keys or set through setters
 * that store the values unchecked.
 */
package comm.cchong.BloodAssistant.notification;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class HospitalBrief extends JSONableObject {

	@JSONDict(key = "name")
	private String mHospitalName;

	@JSONDict(key = "address")
	private String mHospitalAddr;

	public String getHospitalAddr() {
		return mHospitalAddr;
	}

	public String getHospitalName() {
		return mHospitalName;
	}

	public void setHospitalAddr(String mHospitalAddr) {
		this.mHospitalAddr = mHospitalAddr;
	}

	public void setHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

}
