/*
 * Values parsed from a patient content-creation reply; -1 and "" are the starting values before
 * any field is set.
 */
package comm.cchong.BloodAssistant.net.request;

/**
 * Result of problem/{problemid}/content/patient_create api
 */
public class ContentCreateResult {
	public int contentId = -1;
	public String exceed_limit_string = "";
	public int userBalance = -1;
}
