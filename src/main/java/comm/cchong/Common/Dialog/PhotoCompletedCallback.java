/*
 * Handles the result of a photo pick. The two-argument onSuccess builds a thumbnail of the output
 * file sized to the target ImageView and passes it to the three-argument onSuccess, which shows it
 * and stores the file path as the view's tag. A null thumbnail goes to onFailed, which dismisses
 * the fragment and shows an error toast. All three hooks are protected and can be overridden.
 */
package comm.cchong.Common.Dialog;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import comm.cchong.Common.Utility.ThumbUtils;

public class PhotoCompletedCallback {
	ChoosePhotoDialogFragment mFragment;
	ImageView mShowImageView;

	public PhotoCompletedCallback()
	{
		
	}
	
	public PhotoCompletedCallback(ImageView showImageView)
	{
		mShowImageView = showImageView;
	}
	
	public void setFragment(ChoosePhotoDialogFragment f)
	{
		mFragment = f;
	}

	protected void onSuccess(Uri src, String out)
	{
		Log.e("onSuccess","PhotoCompletedCallBack");
		
		// With no target view, as after the no-argument constructor, no thumbnail is built and
		// neither onFailed nor the three-argument onSuccess runs.
		if(mShowImageView != null)
		{
			Bitmap thumb = ThumbUtils.getThumb(out,mShowImageView.getWidth(),mShowImageView.getHeight());
			
			if (thumb == null)
			{
				onFailed();
			}
			else
			{
				onSuccess(src, out, thumb);
			}
		}
	}

	protected void onFailed()
	{
		Log.e("onFailed","PhotoCompletedCallBack");
		
		if(mFragment != null)
		{
			mFragment.dismiss();
			Toast.makeText(mFragment.getActivity(), "出错了，照片无效", Toast.LENGTH_SHORT).show();
		}
	}
	
	protected void onSuccess(Uri src, String out, Bitmap b)
	{
		Log.e("onSuccess","PhotoCompletedCallBack");
		
		if(mShowImageView != null)
		{
			mShowImageView.setImageBitmap(b);
			// The tag keeps the output file path together with the image shown from it.
			mShowImageView.setTag(out);
		}
	}
}
