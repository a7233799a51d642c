package comm.cchong.Common.Utility;

import android.content.Context;
import android.content.Intent;

/**
 * Puts a shortcut to one of the app's screens on the launcher's home screen.
 */
public class ShortcutCreator {
    public static void createShortcut(Context context, String name, int iconRes, Class<?> activity) {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(context, activity).setAction(Intent.ACTION_MAIN));
        context.sendBroadcast(shortcut);
    }
}
