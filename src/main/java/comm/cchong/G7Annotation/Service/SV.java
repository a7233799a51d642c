/*
 * Keeps a static registry from string ids to Service subclasses and starts, binds or stops those
 * services by id. explorePackage fills the registry by reading every service this package
 * declares, loading its class and, when it carries a ServiceRegister annotation with a non-empty
 * id, registering it through r and registerURL. bindService, startService and stopService all
 * resolve the id through getIntentFromId, which builds the Intent with IntentBuilder.buildIntent;
 * an id that yields no Intent only logs an error. sServiceMap is the only state and is shared
 * process-wide, so registration must happen before any lookup.
 */
package comm.cchong.G7Annotation.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import comm.cchong.G7Annotation.Utils.IntentBuilder;

import java.net.URI;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SV 
{
    /**
     * Ids are stored lower-cased by registerURL, and a later registration under the same id
     * replaces the earlier class.
     */
    public static Map<String, Class<?>> sServiceMap = new TreeMap<String, Class<?>>();

    public static void bindService(Context context, String label, ServiceConnection conn, Object... params)
    {
        Intent intent = getIntentFromId(context, label, params);
        if (null == intent) {
            Log.e("ChongService", "Invalid serviceLabel: " + label);
        } else {
            context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }

    public static void explorePackage(Context context)
    {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            // Each entry's name is a fully qualified class name, which Class.forName loads; a
            // class that cannot be loaded is printed and skipped, so the remaining entries are
            // still scanned.
            for (ServiceInfo item : info.services) {
                String name = item.name;
                Log.e("AN", name);
                Class<?> clazz;
                try {
                    clazz = Class.forName(name);
                    ServiceRegister annotation = clazz.getAnnotation(ServiceRegister.class); 
                    if (null != annotation) {
                        String key = annotation.id();
                        if (!TextUtils.isEmpty(key)) {
                            r(key, clazz);
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static Intent getIntentFromId(Context ctx, String label, Object ... params)
    {
        Intent intent = null;
        // Returns null when the label is not registered, when the class is not a Service, or when
        // IntentBuilder cannot put the extras.
        Class<?> cls = sServiceMap.get(label);
        if (null != cls && Service.class.isAssignableFrom(cls)) {
            Log.d("AN", "url ==> " + label);
            Log.d("AN", "service ==> " + cls.getName());
            intent = IntentBuilder.buildIntent(ctx, cls, params);
        }
        return intent;
    }

    public static void r(String name, Class<?> service)
    {
        registerURL(name, service);
    }

    public static void registerURL(String url, Class<?> service)
    {
        if (!Service.class.isAssignableFrom(service)) {
            Log.e("ResisterURL", service.getName() + " should be a subclass of Service");
            return;
        }

        // A null or unparsable id throws here and is caught below, so nothing is stored for it; an
        // id such as Sync parses and is stored under sync, lower-cased with the default locale.
        try {
            // the id must be a valid URI
            new URI(url);

            sServiceMap.put(url.toLowerCase(Locale.getDefault()), service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startService(Context context, String label, Object ... params)
    {
        Intent intent = getIntentFromId(context, label, params);
        if (null == intent) {
            Log.e("ChongService", "Invalid serviceLabel: " + label);
        } else {
            context.startService(intent);
        }
    }

    public static void stopService(Context context, String label)
    {
        Intent intent = getIntentFromId(context, label);
        if (null == intent) {
            Log.e("ChongService", "Invalid serviceLabel: " + label);
        } else {
            context.stopService(intent);
        }
    }
}
