package comm.cchong.BloodAssistant.consult2;

/**
 * An entry of a ResultList, which makes each entry by cloning its seed.
 */
public class ResultItem extends TypedResult implements Cloneable {
	private static final long serialVersionUID = 1L;

	/** A fresh instance of the same class, so that no entry shares a field with the seed. */
	@Override
	public Object clone() throws CloneNotSupportedException {
		try {
			return getClass().newInstance();
		} catch (Exception e) {
			throw new CloneNotSupportedException(e.toString());
		}
	}
}
