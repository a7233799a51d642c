/*
 * Describes one exchangeable gift from the gift list: its id, name, type, coin price, and whether
 * the server allows exchanging it.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ExchangeGift extends JSONableObject {

    /*
     * 话费充值
     */
    public static final String TEL_RECHARGE = "tr";
    /*
     * vip充值
     */
    public static final String VIP_RECHARGE = "vr";

    /* 所需要的金币 */
    @JSONDict(key = { "gold_coin" })
    public int coinNum;

    /* 是否允许兑换 */
    @JSONDict(key = { "can_exchange" })
    public boolean canExchange;

    @JSONDict(key = { "id" })
    public String id;

    @JSONDict(key = { "name" })
    public String name;

    /**
     * GiftAdapter compares this type with TEL_RECHARGE. A tr gift also needs a bound phone before
     * its button shows.
     */
    @JSONDict(key = { "type" })
    public String type;

}
