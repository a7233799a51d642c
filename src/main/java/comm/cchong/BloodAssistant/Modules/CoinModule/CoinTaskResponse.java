/*
 * Parses a response string, filling coinTask from the object under the "gold_task" key.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CoinTaskResponse extends JSONableObject  {
	/**
	 * Nested CoinTask read from the "gold_task" key.
	 */
	@JSONDict(key = "gold_task")
	public CoinTask coinTask;
	
	public void handleResponseString(String responseString) {
		fromJSONString(responseString);
		if(coinTask == null) {
			
		}
	}
}
