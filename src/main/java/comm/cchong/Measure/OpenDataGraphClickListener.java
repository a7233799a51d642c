/*
 * Opens DataGrapActivity from the owning FastMeasureActivity with a plain Intent that carries no
 * extras, using the activity as both the context and the starter.
 */
package comm.cchong.Measure;

import android.content.Intent;
import android.view.View;

import comm.cchong.DataRecorder.DataGrapActivity;

class OpenDataGraphClickListener implements  View.OnClickListener{

    OpenDataGraphClickListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;

    @Override
    public void onClick(View v) {
        Intent it = new Intent(activity,DataGrapActivity.class);
        activity.startActivity(it);
    }
}
