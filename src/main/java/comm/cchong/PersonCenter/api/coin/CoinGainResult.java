package comm.cchong.PersonCenter.api.coin;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The server's reply to a coin gain: "ok" with the user's new coin balance, or the reason it refused.
 */
public class CoinGainResult extends JSONableObject {
	@JSONDict(key = {"status"})
	public String status;
	@JSONDict(key = {"coin"})
	public int coin;
	@JSONDict(key = {"msg"})
	public String msg;
}
