/*
 * Describes one price read from tagged JSON keys: an integer price, plus an old price, a
 * difference and a description kept as strings. All values are read-only through getters, and
 * AccountInfo holds one of these as its telecom billing info.
 */
package comm.cchong.BloodAssistant.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class PriceInfo extends JSONableObject
{
    @JSONDict(key = "price")
    private int mPrice;

    @JSONDict(key = "old_price")
    private String mOldPrice;

    @JSONDict(key = "desc")
    private String mDesc;

    @JSONDict(key = "diff_price")
    private String mDiffPrice;

    public String getDesc()
    {
        return mDesc;
    }

    public String getDiffPrice()
    {
        return mDiffPrice;
    }

    public String getOldPrice()
    {
        return mOldPrice;
    }

    public int getPrice()
    {
        return mPrice;
    }
}
