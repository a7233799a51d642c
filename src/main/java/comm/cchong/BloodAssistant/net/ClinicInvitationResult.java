/*
 * Plain holder for the counts and invite code that ClinicInvitationOperation copies from the
 * invitation reply.
 */
package comm.cchong.BloodAssistant.net;

public class ClinicInvitationResult {
	public int inquireNum;
	public int problemNum;
	public String inviteCode;
	public int invitedNum;
}
