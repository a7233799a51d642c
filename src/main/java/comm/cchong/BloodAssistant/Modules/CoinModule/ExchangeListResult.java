/*
 * Holds the parsed gift list: the gifts under products and the gold total under gold_num.
 * ExchangeByIdRequest also uses this shape for its reply.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class ExchangeListResult extends JSONableObject {

    @JSONDict(key = { "products" })
    public ArrayList<ExchangeGift> exchanges;

    @JSONDict(key = { "gold_num" })
    public int totalCoin;
}
