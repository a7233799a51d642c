/*
 * Holds an image's URL, type and id and converts them to and from a JSONObject by hand. An image
 * counts as empty when it has no type, whatever its URL.
 */
package comm.cchong.BloodAssistant.consult;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageInfo {
	
	private static final String INDEX_IMAGE_URL = "image_url";
	private static final String INDEX_IMAGE_TYPE = "type";
	private static final String INDEX_IMAGE_ID = "id";
	private String mImageUrl = "";
	private String mType = "";
	private int mImageId = -1;
	
	public ImageInfo fromJSONObject(JSONObject obj) {
		// A null object leaves the defaults in place and still returns this, so calls can be
		// chained.
		if(obj != null) {
			mImageUrl = obj.optString(INDEX_IMAGE_URL, "");
			// optString without a fallback gives "" for a missing key, which isEmpty then treats
			// as empty.
			mType = obj.optString(INDEX_IMAGE_TYPE);
			mImageId = obj.optInt(INDEX_IMAGE_ID, -1);
		}
		return this;
	}
	
	public int getImageId() {
		return mImageId;
	}
	
	public String getImageType() {
		return mType;
	}
	
	public String getImageUrl() {
		return mImageUrl;
	}
	
	public boolean isEmpty() {
		if(TextUtils.isEmpty(mType)) {
			return true;
		}
		return false;
	}
	
	public JSONObject toJSONObject() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(INDEX_IMAGE_URL, mImageUrl);
			obj.put(INDEX_IMAGE_TYPE, mType);
			obj.put(INDEX_IMAGE_ID, mImageId);
		} catch (JSONException e) {
			// Should not reach here
		}
		return obj;
	}
	
	@Override
	public String toString() {
		return toJSONObject().toString();
	}
}
