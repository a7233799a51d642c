package comm.cchong.BloodAssistant.reminder;

/**
 * Told the outcome of a favor: the key of what was favored, and whether the server took it.
 */
public interface FavorListener {
	void onOperationFavorReturn(String favorKey, boolean succeeded);
}
