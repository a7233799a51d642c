/*
 * Requests a JSON array and turns each element into an instance of a given JSONableObject class.
 * The constructors fix the URL, method, post data, caching and force-load settings, and the
 * overridden hooks hand these back to the base Operation. parseResponseString parses the array and
 * parseJSONArray builds one object per element. The postAdded hook lets subclasses adjust the list
 * before it is wrapped.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonListRequest extends Operation {
	/**
	 * Must name a JSONableObject class with a no-argument constructor that reflection can call; if
	 * it is null, every reply gives a result wrapping null.
	 */
	private Class<?> resultClass;
    private String url;
    private String[] mPostData;

    public JsonListRequest(String url, Class<?> clazz, OperationCallback callback) {
        // Shortest form: GET, no post data, force load on and a cache duration of 0.
        this(url, clazz, true, 0, callback);
    }

    public JsonListRequest(String aURL, Class<?> aResultClass, boolean forceLoad, int cacheDuration, OperationCallback callback) {
        this(aURL, aResultClass, null, G7HttpMethod.GET, forceLoad, cacheDuration, callback);
    }

    public JsonListRequest(String aURL, Class<?> aResultClass, String[] postData, G7HttpMethod method, boolean forceLoad, int cacheDuration, OperationCallback callback) {
        super(callback);
        this.url = aURL;
        this.resultClass = aResultClass;
        this.mPostData = postData;
        this.mMethod = method;
        this.mForceLoad = forceLoad;
        this.mCacheDuration = cacheDuration;
    }

	@Override
    public String buildUrlQuery() {
        return url;
    }

    /**
     * Field initializers run before the constructor body, so the values set in the constructor
     * replace these defaults.
     */
    private G7HttpMethod mMethod = G7HttpMethod.GET;

    @Override
    public G7HttpMethod getMethod() {
        return mMethod;
    }

    @Override
    protected String[] getPostData() {
        return mPostData;
    }

    private int mCacheDuration = 0;

    @Override
    protected int cacheDuration() {
        return mCacheDuration;
    }

    private boolean mForceLoad = true;

    @Override
    protected boolean forceLoad() {
        return mForceLoad;
    }

	protected OperationResult parseJSONArray(Context context, JSONArray jsonArray)
	{
		List<JSONableObject> list = new ArrayList<JSONableObject>();
		for(int i = 0; i < jsonArray.length(); i ++)
		{
			JSONObject object = jsonArray.optJSONObject(i);
			// Elements that are not JSON objects are skipped, e.g. [{...}, 5, {...}] yields two
			// items.
			if (object != null) {
                try {
					// A class that cannot be instantiated skips only that element. A class that is
					// not a JSONableObject throws ClassCastException, which reaches the catch in
					// parseResponseString.
					JSONableObject aObj = (JSONableObject)resultClass.newInstance();
					list.add((JSONableObject)aObj.fromJSONObject(object));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				}
			}
		}

        return new OperationResult(postAdded(list));
	}

    /**
     * Hook for subclasses; the default returns the list unchanged.
     */
    protected List<JSONableObject> postAdded(List<JSONableObject> list) {
        return list;
    }

	@Override
    protected OperationResult parseResponseString(Context context, String responseString) {
        return parseResponseString(context, responseString, false);
    }

    protected OperationResult parseResponseString(Context context, String responseString, boolean wrapping) {
    	OperationResult result = null;
        if (resultClass == null) {
            result = new OperationResult(null);
        } else {
        	try {
	        	JSONArray array = new JSONArray(responseString);
	        	result = parseJSONArray(context, array);
        	} 
        	catch (Exception e) {
        	    e.printStackTrace();
            	// Any failure, including a body that is not a JSON array, gives a result wrapping
            	// null instead of an error.
            	result = new OperationResult(null);
        	}
        }
        
        return result;
    }
}
