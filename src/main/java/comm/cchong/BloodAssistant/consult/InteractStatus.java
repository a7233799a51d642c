package comm.cchong.BloodAssistant.consult;

/**
 * The interaction state of a problem as the server names it.
 */
public class InteractStatus {
	private static final String[] NAMES = {"", "interacting", "finished"};

	/** The code of the name: its place in NAMES; an unknown name gives 0. */
	public static int fromString(String name) {
		for (int i = 0; i < NAMES.length; i++) {
			if (NAMES[i].equals(name)) {
				return i;
			}
		}
		return 0;
	}
}
