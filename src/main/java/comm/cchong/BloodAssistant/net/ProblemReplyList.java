/*
 * Holds the server's time value and the reply items from one problem-reply poll.
 */
package comm.cchong.BloodAssistant.net;

import comm.cchong.BloodAssistant.model.ProblemReplyItem;

import java.util.ArrayList;

public class ProblemReplyList {
    public String time;
    public ArrayList<ProblemReplyItem> problemList = new ArrayList<ProblemReplyItem>();
}
