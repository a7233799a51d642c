package comm.cchong.DataRecorder.record;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * One stored record: its type ("heartRate", "visionTrain1"...), the day ("yyyy-MM-dd") and time ("HH:mm:ss") it was
 * taken, its value, and its extra ("type:mobile;", "type:hand;"...). A record that is not stored has the empty value.
 */
public class DataRecord extends JSONableObject {

    private static final long serialVersionUID = 1L;

    @JSONDict(key = "type")
    public String type = "";
    @JSONDict(key = "day")
    public String day = "";
    @JSONDict(key = "time")
    public String time = "";
    @JSONDict(key = "value")
    public String value = "";
    @JSONDict(key = "extra")
    public String extra = "";

    public String getValue() {
        return value;
    }
}
