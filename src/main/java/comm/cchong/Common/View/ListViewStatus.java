package comm.cchong.Common.View;

/**
 * What a list screen shows: its rows, a loading mark, or an error to retry.
 */
public enum ListViewStatus {
	IDLE, LOADING, ERROR
}
