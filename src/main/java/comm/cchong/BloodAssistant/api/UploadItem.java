package comm.cchong.BloodAssistant.api;

/**
 * A media file to upload, and the URL the server stored it under.
 */
public class UploadItem {
	public String path;
	public int contentType;
	public String uploadedUrl;

	public UploadItem(String path, int contentType) {
		this.path = path;
		this.contentType = contentType;
	}
}
