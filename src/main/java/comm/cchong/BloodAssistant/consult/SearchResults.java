/*
 * Collects search results by type. The constructor registers one ResultSet per type, each given a
 * seed instance of its item class, and fromJSONArray routes every array element to the set named
 * by its "type" field. getSearchResult looks up a set by type, and hasResult reports whether any
 * set holds items.
 */
package comm.cchong.BloodAssistant.consult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import comm.cchong.BloodAssistant.medical.CheckupItem;
import comm.cchong.BloodAssistant.medical.DiseaseInfo;
import comm.cchong.BloodAssistant.medical.DoctorInfo;
import comm.cchong.BloodAssistant.medical.DoctorNewsItem;
import comm.cchong.BloodAssistant.medical.DrugInfo;
import comm.cchong.BloodAssistant.medical.HospitalInfo;
import comm.cchong.BloodAssistant.medical.NewsItem;
import comm.cchong.BloodAssistant.medical.QuestionAnswer;
import comm.cchong.BloodAssistant.medical.SymptomInfo;

public class SearchResults {
	public static final String SEARCH_TYPE_ALL = "all";
	public static final String SEARCH_TYPE_CHECKUP = "checkup";
	public static final String SEARCH_TYPE_DISEASE = "disease";
	public static final String SEARCH_TYPE_DOCTOR = "doctor";
	public static final String SEARCH_TYPE_DRUG = "drug";
	public static final String SEARCH_TYPE_HOSPITAL = "hospital";
	public static final String SEARCH_TYPE_NEWS = "news";
	public static final String SEARCH_TYPE_PROBLEM = "problem";
	public static final String SEARCH_TYPE_RECOMMEND = "doctor_recommends";
	public static final String SEARCH_TYPE_SYMPTOM = "symptom";

	private HashMap<String, ResultSet> mSearchResultMap = null;
	
	/**
	 * Registers nine types; SEARCH_TYPE_ALL has no entry, so getSearchResult(SEARCH_TYPE_ALL)
	 * returns null. DoctorInfo here is the medical package's class, not the consult one.
	 */
	public SearchResults() {
		mSearchResultMap = new HashMap<String, ResultSet>();
		mSearchResultMap.put(SEARCH_TYPE_DOCTOR, new ResultSet<DoctorInfo>().setSeed(new DoctorInfo()));
		mSearchResultMap.put(SEARCH_TYPE_DISEASE, new ResultSet<DiseaseInfo>().setSeed(new DiseaseInfo()));
		mSearchResultMap.put(SEARCH_TYPE_SYMPTOM, new ResultSet<SymptomInfo>().setSeed(new SymptomInfo()));
		mSearchResultMap.put(SEARCH_TYPE_PROBLEM, new ResultSet<QuestionAnswer>().setSeed(new QuestionAnswer()));
		mSearchResultMap.put(SEARCH_TYPE_NEWS, new ResultSet<NewsItem>().setSeed(new NewsItem()));
		
		mSearchResultMap.put(SEARCH_TYPE_HOSPITAL, new ResultSet<HospitalInfo>().setSeed(new HospitalInfo()));
		mSearchResultMap.put(SEARCH_TYPE_CHECKUP, new ResultSet<CheckupItem>().setSeed(new CheckupItem()));
		mSearchResultMap.put(SEARCH_TYPE_DRUG, new ResultSet<DrugInfo>().setSeed(new DrugInfo()));
		mSearchResultMap.put(SEARCH_TYPE_RECOMMEND, new ResultSet<DoctorNewsItem>().setSeed(new DoctorNewsItem()));
	}
	
	public SearchResults fromJSONArray(JSONArray array) {
		for(int i=0; i<array.length(); i++) {
			// Each element must be a JSON object, because optJSONObject returns null otherwise and
			// the next line would dereference it.
			JSONObject obj = array.optJSONObject(i);
			String type = obj.optString("type");
			ResultSet resultSet = mSearchResultMap.get(type);
			// Types with no registered set, such as "all" or an unknown string, are skipped; a
			// type that appears twice is passed to the same set twice.
			if(resultSet != null) {
				resultSet.fromJSONObject(obj);
			}
		}
		
		return this;
	}
	
	public ResultSet getSearchResult(String searchType) {
		return mSearchResultMap.get(searchType);
	}
	
	public boolean hasResult() {
		for(Map.Entry<String, ResultSet> entry : mSearchResultMap.entrySet()) {
			// Stops at the first set with a positive count. The map's order is not fixed, which
			// does not matter for a yes/no answer.
			if(entry.getValue().getResultCount() > 0) {
				return true;
			}
		}
		return false;
	}
}
