/*
 * Plain holder for a login reply, filled field by field by LoginRequest.parseResponseString; it
 * has no logic of its own.
 */
package comm.cchong.BloodAssistant.net;

import comm.cchong.BloodAssistant.vip.VipInfo;

public class LoginResult {
	public String cookie;
	public String username;
	public String displayName;
	public String image;
    public boolean mHasBindPhone;
	public String welcomeText;
	public boolean problemAvailable;
	public int problemLeft;
	public int dailyQuota;
	public String userCurrentProblem;
	/**
	 * Holds -1 when the reply had no "seconds" key.
	 */
	public int nextAskTime;
    public int nextClinicAskTime;
	public String newVersion;
	public String newUpdates;
	
    public String nick;
    public ClinicInvitationResult invitation;
    public boolean showWearableEquip;
    public boolean mHasFree;
    public VipInfo mVipInfo;
}
