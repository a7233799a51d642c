package comm.cchong.BloodAssistant.model;

/**
 * One new reply of a reply poll (ProblemReplyRequest): the problem and its new content.
 */
public class ProblemReplyItem {
    public int problemId;
    public int contentId;
}
