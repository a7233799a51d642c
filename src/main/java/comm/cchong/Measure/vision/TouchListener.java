package comm.cchong.Measure.vision;

import android.view.MotionEvent;

/**
 * Gets every touch of VisionMeasureActivity's window before the views do.
 */
public interface TouchListener {
	void onTouch(MotionEvent ev);
}
