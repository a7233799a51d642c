/*
 * Stand-in for the FancyCoverFlow library (a cover-flow gallery, not served by any registry here):
 * a plain horizontal Gallery that shows the adapter's cards and reports the selected one.
 */
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class FancyCoverFlow extends Gallery {
	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
