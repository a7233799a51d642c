package comm.cchong.Common.BaseFragment;

/**
 * What a list fragment shows: its rows, a loading mark, or an error to retry.
 */
public enum FragmentState {
	STATE_IDLE, STATE_LOADING, STATE_ERROR
}
