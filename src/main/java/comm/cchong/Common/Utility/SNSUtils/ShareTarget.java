package comm.cchong.Common.Utility.SNSUtils;

/**
 * A place a share goes to (a social app, SMS, an app that takes text).
 */
public interface ShareTarget {
	void share();
}
