/*
 * Wraps SharedPreferences so callers read and write by key alone. get and set choose the stored
 * type from the runtime class of the default or the value, so a key has to be read with a default
 * of the type it was written with. getFrom and setTo handle only strings, in a private named file.
 */
package comm.cchong.G7Annotation.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the default shared preferences (enums are kept by name), and String access to a
 * named preference file.
 */
public class PreferenceUtils {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T get(Context context, String key, T def) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key returns def without any read, even when def is null.
        if (!sp.contains(key)) return def;
        try {
            Object value;
            if (def instanceof Boolean) value = sp.getBoolean(key, (Boolean) def);
            else if (def instanceof Integer) value = sp.getInt(key, (Integer) def);
            else if (def instanceof Long) value = sp.getLong(key, (Long) def);
            else if (def instanceof Float) value = sp.getFloat(key, (Float) def);
            else if (def instanceof Enum) value = Enum.valueOf(((Enum) def).getDeclaringClass(), sp.getString(key, null));
            else value = sp.getString(key, null);
            return (T) value;
        } catch (Exception e) {
            // Also reached when the stored type differs from def's, e.g. a string read with an
            // Integer default gives def.
            return def;
        }
    }

    public static void set(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // A null value removes the key; types not listed, such as Double, fall to the last branch
        // and are stored as their toString text.
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Enum) editor.putString(key, ((Enum<?>) value).name());
        else editor.putString(key, value.toString());
        // commit writes before it returns; its success result is dropped.
        editor.commit();
    }

    public static String getFrom(Context context, String prefName, String key, String def) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void setTo(Context context, String prefName, String key, String value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
