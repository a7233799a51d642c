/*
 * Order wrapper whose parsing depends on its type. fromJSONObject first fills mType through the
 * superclass, then builds an Order from the "data" object only when the type is "general". For any
 * other type, including "emergency", getPhoneOrder returns null.
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.BloodAssistant.consult.Order;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

public class OrderInfo extends JSONableObject {

    public static final String TYPE_EMERGENCY = "emergency";
    public static final String TYPE_ORDER = "general";

    @JSONDict(key = "type")
    private String mType;

    private Order mPhoneOrder;

    @Override
    public Object fromJSONObject(JSONObject json) {
        super.fromJSONObject(json);

        // Calling equals on the constant means a missing type simply skips the branch instead of
        // throwing.
        if (TYPE_ORDER.equals(mType)) {
            mPhoneOrder = new Order().fromJSONObject(json.optJSONObject("data"));
        }

        return this;
    }


    public String getType() {
        return mType;
    }

    public Order getPhoneOrder() {
        return mPhoneOrder;
    }
}
