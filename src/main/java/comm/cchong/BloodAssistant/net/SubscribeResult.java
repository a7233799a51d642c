/*
 * Holds the reply's success flag; it stays false when the reply does not contain it.
 */
package comm.cchong.BloodAssistant.net;

public class SubscribeResult {
	public boolean success;
}
