package comm.cchong.G7Annotation.Navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import comm.cchong.G7Annotation.Utils.IntentBuilder;

/**
 * Opens screens: the target class plus alternating key/value extras, as IntentBuilder takes them.
 */
public class NV {

    public static Intent buildIntent(Context context, Class<?> dest, Object... params) {
        return IntentBuilder.buildIntent(context, dest, params);
    }

    public static void o(Context context, Class<?> dest, Object... params) {
        o(context, buildIntent(context, dest, params));
    }

    /** A context that is no Activity starts the screen in a new task. */
    public static void o(Context context, Intent intent) {
        if (context == null || intent == null) return;
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void or(Activity activity, int requestCode, Class<?> dest, Object... params) {
        Intent intent = buildIntent(activity, dest, params);
        if (intent != null) activity.startActivityForResult(intent, requestCode);
    }
}
