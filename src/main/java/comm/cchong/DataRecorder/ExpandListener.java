package comm.cchong.DataRecorder;

/**
 * Told by ExpandScrollView once a gesture: a pull down at the top expands, any other move collapses.
 */
public interface ExpandListener {
	void OnExpand();

	void OnUnexpand();
}
