/*
 * Keeps two parallel lists, labels and targets, which addTarget fills in matching order.
 * onCreateDialog shows the labels, and a tap at position which calls share on the target at that
 * same position. Subclasses and the chaining add methods only add entries, so every entry must be
 * in place before the dialog is created.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

/**
 * A titled list of the places a share can go; picking one shares there and closes the list.
 */
public class SNSDialogFragment extends DialogFragment {
	protected Activity mActivity;
	protected String mTitle;
	private final ArrayList<String> mLabels = new ArrayList<String>();
	private final ArrayList<ShareTarget> mTargets = new ArrayList<ShareTarget>();

	public SNSDialogFragment() {
	}

	public SNSDialogFragment(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Both lists grow together, so an index into the labels is always an index into the targets.
	 */
	protected void addTarget(String label, ShareTarget target) {
		mLabels.add(label);
		mTargets.add(target);
	}

	public SNSDialogFragment addSMSshare(final String text) {
		addTarget(mActivity.getString(R.string.sns_sms), new ShareTarget() {
			@Override
			public void share() {
				// The smsto: URI without a number opens a new message with the text filled in,
				// leaving the recipient to the user.
				mActivity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text));
			}
		});
		return this;
	}

	public SNSDialogFragment addWXSessionSharePlatform(String title, String content, String imageUrl, String url) {
		addTarget(mActivity.getString(R.string.sns_weixin), new WeixinPlatform(mActivity, title, content, imageUrl, url));
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle(mTitle != null ? mTitle : getString(R.string.sns_share))
				.setItems(mLabels.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mTargets.get(which).share();
					}
				}).create();
	}
}
