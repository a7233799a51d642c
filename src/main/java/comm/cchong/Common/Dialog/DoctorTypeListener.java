package comm.cchong.Common.Dialog;

/** Told of the doctor type chosen in DoctorTypeDialog: "n" free, "g" good, "q" quick. */
public interface DoctorTypeListener {
	void onChooseDoctorType(String type);
}
