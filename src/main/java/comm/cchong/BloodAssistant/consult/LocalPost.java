/*
 * Represents a message composed on the device before it is sent, built through three factories for
 * text, audio and image content. Each factory gives the post its own content type code. It also
 * sets the same user type code, a local id and an unsynchronized state.
 */
package comm.cchong.BloodAssistant.consult;

public class LocalPost extends ProblemPost {
	
	private int postId;
	/**
	 * Drives removable: a post can be removed only while it has not been synchronized.
	 */
	private boolean isSynchronized;
	private String remoteURI;
	
	public static LocalPost LocalProblemTextPost(String text, int postId) {
		LocalPost post = new LocalPost();
		post.setContentType(49);
		post.setContent(text);
		post.setUserType(49);
		post.setPostId(postId);
		post.setSynchronized(false);
		return post;
	}
	
	/**
	 * Differs from the text factory in its content type code and in also keeping the media URI.
	 */
	public static LocalPost LocalProblemAudioPost(String content, String mediaUri, int postId) {
		LocalPost post = new LocalPost();
		post.setContentType(119);
		post.setContent(content);
		post.setMediaURI(mediaUri);
		post.setUserType(49);
		post.setPostId(postId);
		post.setSynchronized(false);
		return post;
	}

	public static LocalPost LocalProblemImagePost(String content, String mediaUri, int postId) {
		LocalPost post = new LocalPost();
		post.setContentType(67);
		post.setContent(content);
		post.setMediaURI(mediaUri);
		post.setUserType(49);
		post.setPostId(postId);
		post.setSynchronized(false);
		return post;
	}

	public int getPostId() {
		return postId;
	}

	public void setPostId(int postId) {
		this.postId = postId;
	}
	
	public boolean isSynchronized() {
		return isSynchronized;
	}

	public void setSynchronized(boolean isSynchronized) {
		this.isSynchronized = isSynchronized;
	}
	
	@Override
	public boolean removable() {
		return !this.isSynchronized;
	}

	public String getRemoteURI() {
		return remoteURI;
	}

	public void setRemoteURI(String remoteURI) {
		this.remoteURI = remoteURI;
	}
	
	/**
	 * Always false for posts built on the device, whatever media URI they hold.
	 */
	@Override
	public boolean isMediaRemote() {
		return false;
	}
	
}
