/*
 * Rating count and star value mapped from JSON and read through getters. Before parsing they start
 * at 0 and 4.
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class RatingSummary extends JSONableObject {
    @JSONDict(key = "number")
    private int mNumber = 0;

    @JSONDict(key = "star")
    private int mStar = 4;

    public int getNumber() {
        return mNumber;
    }

    public int getStar() {
        return mStar;
    }
}
