package comm.cchong.DataRecorder.record;

import java.io.Serializable;

/**
 * One stored record: its type ("heartRate", "visionTrain1"...), the day ("yyyy-MM-dd") and time ("HH:mm:ss") it was
 * taken, its value, and its extra ("type:mobile;", "type:hand;"...). A record that is not stored has the empty value.
 */
public class DataRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    public String type = "";
    public String day = "";
    public String time = "";
    public String value = "";
    public String extra = "";

    public String getValue() {
        return value;
    }
}
