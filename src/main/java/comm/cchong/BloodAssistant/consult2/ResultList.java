/*
 * Parses a typed list response: the inherited call handles the tagged type and name, then each
 * element of the "result" array becomes an item cloned from a seed. setSeed must be called before
 * fromJSONObject, since every entry is built from that seed.
 */
package comm.cchong.BloodAssistant.consult2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultList<T extends ResultItem> extends TypedResult {
	private static final long serialVersionUID = 3335464556257790490L;
	private ResultItem mSeed;


	private ArrayList<T> mSubResultList = new ArrayList<T>();
	
	// Each entry of "result" is parsed into a clone of the seed item
	public ResultList<T> fromJSONObject(JSONObject obj){
		super.fromJSONObject(obj);
		
		// Clearing makes a second parse replace the earlier items rather than add to them.
		mSubResultList.clear();
		
		JSONArray resultListJSON = obj.optJSONArray("result");
		for(int i = 0; i < resultListJSON.length(); ++i) {
			JSONObject subResultJsonObj = resultListJSON.optJSONObject(i);
			ResultItem subResultItem;
			try {
				subResultItem = (ResultItem)(mSeed.clone());
				mSubResultList.add((T)subResultItem.fromJSONObject(subResultJsonObj));
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	
	public ResultList() {
	}
	
	public List<T> getSubResultList() {
		return mSubResultList;
	}
	
	public void setSeed(ResultItem mSeed) {
		this.mSeed = mSeed;
	}
	
}
