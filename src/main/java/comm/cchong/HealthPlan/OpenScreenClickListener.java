package comm.cchong.HealthPlan;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/**
 * Opens a training screen, with its intent extras, from the training hubs' entries.
 */
public class OpenScreenClickListener implements View.OnClickListener {
    final Context context;
    final Class<?> screen;
    final Object[] params;

    public OpenScreenClickListener(Context context, Class<?> screen, Object... params) {
        this.context = context;
        this.screen = screen;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        NV.o(context, screen, params);
    }
}
