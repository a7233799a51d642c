/*
 * Immutable pair of a health program id and an image URI, read by PersonalInfoRequest.
 */
package comm.cchong.BloodAssistant.net.request;

public class PersonalInfoParams {
	public final int mProgramId;
    public final String mImage;

    public PersonalInfoParams(int programId, String imageUri) {
        mProgramId = programId;
        mImage = imageUri;
    }
}
