package comm.cchong.Common.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;

import comm.cchong.HeartRatePro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the camera or the gallery, copies it to a file of the app, and hands the file
 * to the callback.
 */
public class ChoosePhotoDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
	static final int REQUEST_CAMERA = 1;
	static final int REQUEST_GALLERY = 2;

	PhotoCompletedCallback mCallback;
	boolean mPicking;

	public void setCallback(PhotoCompletedCallback callback) {
		mCallback = callback;
		callback.setFragment(this);
	}

	File getPhotoFile() {
		return new File(getActivity().getExternalFilesDir(null), "photo_" + System.currentTimeMillis() % 100000 + ".jpg");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setItems(new String[] { getString(R.string.choose_photo_camera), getString(R.string.choose_photo_gallery) }, this)
				.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		mPicking = true;
		if (which == 0) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
		} else {
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Picking an item closes the dialog; the fragment stays for the picture to come back to it.
		if (!mPicking) super.onDismiss(dialog);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mPicking = false;
		File file = getPhotoFile();
		try {
			OutputStream out = new FileOutputStream(file);
			if (data.getData() != null) {
				InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				in.close();
			} else {
				// The camera without an output file gives its picture as a bitmap.
				((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			out.close();
		} catch (Exception e) {
			// Also a cancelled pick: no data, or a result that is not OK.
			mCallback.onFailed();
			return;
		}
		dismiss();
		mCallback.onSuccess(data.getData(), file.getAbsolutePath());
	}
}
