package comm.cchong.BloodAssistant.consult;

/**
 * One post of a problem thread. Content types: 49 text, 67 image, 119 audio; user types: 49 patient,
 * 67 doctor; status: 49 sending, 65 sent, 119 failed.
 */
public class ProblemPost {
	private int mContentType;
	private String mContent;
	private int mUserType;
	private String mMediaURI;
	private int mStatus;
	private CharSequence mFormattedContent;
	private boolean mAudioPlaying;

	public int getContentType() {
		return mContentType;
	}

	public void setContentType(int contentType) {
		mContentType = contentType;
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String content) {
		mContent = content;
	}

	public int getUserType() {
		return mUserType;
	}

	public void setUserType(int userType) {
		mUserType = userType;
	}

	public String getMediaURI() {
		return mMediaURI;
	}

	public void setMediaURI(String mediaURI) {
		mMediaURI = mediaURI;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	public boolean removable() {
		return false;
	}

	public boolean isMediaRemote() {
		return true;
	}

	/** The text as shown, with its links; kept once made. */
	public CharSequence getFormattedContent() {
		return mFormattedContent;
	}

	public void setFormattedContent(CharSequence formattedContent) {
		mFormattedContent = formattedContent;
	}

	public boolean isAudioPlaying() {
		return mAudioPlaying;
	}

	public void setAudioPlaying(boolean audioPlaying) {
		mAudioPlaying = audioPlaying;
	}
}
