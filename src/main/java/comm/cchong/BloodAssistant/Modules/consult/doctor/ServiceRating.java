/*
 * One named rating with an integer rate, a hint text and a boolean trend; DoctorInfo keeps a list
 * of these under the "index" key.
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ServiceRating extends JSONableObject {
    @JSONDict(key = "name")
    public String ratingName;

    @JSONDict(key = "rate")
    public int recommendRate;

    @JSONDict(key = "hint")
    public String ratingHint;

    @JSONDict(key = "trend")
    public boolean trend;
}
