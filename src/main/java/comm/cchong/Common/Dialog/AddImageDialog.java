/*
 * Shows a dialog with six photo-type buttons and reports the chosen one. Each button gets its
 * localized title string as its view tag, and one shared PhotoTypeClickListener reads that tag,
 * dismisses the dialog and passes the title to the PhotoTypeListener held here. The content view
 * is set in the constructor, so the buttons already exist when onCreate looks them up.
 */
package comm.cchong.Common.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import comm.cchong.HeartRatePro.R;

public class AddImageDialog extends Dialog {

	/**
	 * Package-private so PhotoTypeClickListener can read it; if it is null, a click only dismisses
	 * the dialog.
	 */
	PhotoTypeListener mListener;

	public AddImageDialog(Context context, int theme, PhotoTypeListener listener)
	{
		super(context, theme);

		mListener = listener;
		
		setContentView(R.layout.add_image_dialog_view);
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// One listener instance serves all six buttons and tells them apart only by the tags set
		// below, so a button reports its type only once its tag is set.
		PhotoTypeClickListener clickListener = new PhotoTypeClickListener(this);
		findViewById(R.id.image_button1).setTag(getContext().getString(R.string.image_title1));
		findViewById(R.id.image_button2).setTag(getContext().getString(R.string.image_title2));
		findViewById(R.id.image_button3).setTag(getContext().getString(R.string.image_title3));
		findViewById(R.id.image_button4).setTag(getContext().getString(R.string.image_title4));
		findViewById(R.id.image_button5).setTag(getContext().getString(R.string.image_title5));
		findViewById(R.id.image_button6).setTag(getContext().getString(R.string.image_title6));

		findViewById(R.id.image_button1).setOnClickListener(clickListener);
		findViewById(R.id.image_button2).setOnClickListener(clickListener);
		findViewById(R.id.image_button3).setOnClickListener(clickListener);
		findViewById(R.id.image_button4).setOnClickListener(clickListener);
		findViewById(R.id.image_button5).setOnClickListener(clickListener);
		findViewById(R.id.image_button6).setOnClickListener(clickListener);
	}
	

	
}
