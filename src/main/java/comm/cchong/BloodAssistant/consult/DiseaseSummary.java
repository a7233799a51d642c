package comm.cchong.BloodAssistant.consult;

/** A summary row naming a disease. */
public class DiseaseSummary extends PediaSummary {
	private static final long serialVersionUID = 1L;
}
