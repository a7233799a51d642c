/*
 * Holds the coin info reply. The JSONDict keys fill it with the total gold count from gold_num and
 * the list of CoinTask entries from tasks.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class CoinTaskList extends JSONableObject {

    @JSONDict(key = { "gold_num" })
    public int totalCoin;

    @JSONDict(key = { "tasks" })
    public ArrayList<CoinTask> tasks;

}
