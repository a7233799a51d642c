/*
 * Holds a count and a list of medical items parsed from JSON, and writes both back under the same
 * keys. Each entry is built by asking a seed item to clone itself from that entry's JSON, so
 * setSeed must be called before fromJSONObject.
 */
package comm.cchong.BloodAssistant.consult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultSet <T extends comm.cchong.BloodAssistant.medical.MedicalItem> {
	
	private int mResultCount = 0;
	private ArrayList<T> mResultList = new ArrayList<T>();
	
	private T mSeed;
	/**
	 * Items are appended to the existing list, so a second call adds to the first result.
	 */
	public ResultSet<T> fromJSONObject(JSONObject object) {
		mResultCount = object.optInt("count");
		JSONArray array = object.optJSONArray("result_set");
		for (int i = 0; i < array.length(); i++) {
			mResultList.add((T) mSeed.cloneFromJSONObject(array.optJSONObject(i)));
		}
		return this;
	}

	public int getResultCount() {
		return mResultCount;
	}

	public List<T> getResultList() {
		return mResultList;
	}

	/**
	 * True if either the count or the list shows results; a count of 0 with 3 parsed items still
	 * counts.
	 */
	public boolean hasResult() {
		return mResultCount > 0 || mResultList.size() > 0;
	}

	public ResultSet<T> setSeed(T seed) {
		mSeed = seed;
		return this;
	}

	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		for (T m : mResultList) {
			jsonArray.put(m.toJSONObject());
		}
		try {
			json.put("result_set", jsonArray);
			json.put("count", mResultCount);
		} catch (JSONException e) {}
		return json;
	}

	@Override
	public String toString() {
		return toJSONObject().toString();
	}

}
