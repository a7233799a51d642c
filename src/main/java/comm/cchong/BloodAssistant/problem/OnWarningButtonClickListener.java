package comm.cchong.BloodAssistant.problem;

import android.view.View;

/** Told of a tap on a failed post's warning mark; the mark's tag is the post. */
public interface OnWarningButtonClickListener extends View.OnClickListener {
}
