package comm.cchong.Common.Dialog;

/** Told of the image category chosen in AddImageDialog. */
public interface PhotoTypeListener {
	void onSelectPhotoType(String photoType);
}
