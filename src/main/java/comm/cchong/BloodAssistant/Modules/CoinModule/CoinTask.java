package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.io.Serializable;

/**
 * One coin task of the day: its name, the coins it gives, whether it is done, and its key
 * (attribute), such as TaskKeys.INSTALL_APP.
 */
public class CoinTask extends JSONableObject implements Serializable {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = { "name" })
	public String name;

	@JSONDict(key = { "gold_coin" })
	public int coinNum;

	@JSONDict(key = { "is_finished" })
	public boolean isFinished;

	@JSONDict(key = { "attribute" })
	public String attribute = "";

	@JSONDict(key = { "finish_status" })
	private String finishStatus;

	public CoinTask() {
	}

	public String getFinishStatus() {
		return finishStatus;
	}
}
