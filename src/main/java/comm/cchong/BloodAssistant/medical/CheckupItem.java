/*
 * Holds a checkup entry whose id and name come from the JSON keys named in its annotations.
 * cloneFromJSONObject parses the JSON into a fresh instance and does not touch the receiver.
 */
package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public class CheckupItem extends MedicalItem
{

	@JSONDict(key = "id")
	private String mCheckupId;

	@JSONDict(key = "name")
	private String mName;

	@Override
	public CheckupItem cloneFromJSONObject(JSONObject json)
	{
		return (CheckupItem) new CheckupItem().fromJSONObject(json);
	}

	public String getCheckupId()
	{
		return mCheckupId;
	}

	public String getName()
	{
		return mName;
	}

}
