/*
 * Builds an explicit Intent for a component class, tagging it with the sender's simple class name
 * under an_from and copying the caller's key/value pairs in as extras; any value that cannot be
 * put makes the result null rather than a partial Intent.
 */
package comm.cchong.G7Annotation.Utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

public class IntentBuilder
{

    /**
     * Builds an intent for dest; params are alternating key/value pairs put as extras.
     */
    public static Intent buildIntent(Context src, Class<?> dest, Object... params)
    {
        Intent intent = null;
        try {
            intent = new Intent(src, dest);
            intent.putExtra("an_from", src.getClass().getSimpleName());
    
            // Steps two at a time, so params must alternate String key and value; an odd count
            // makes params[i + 1] throw, and the outer catch turns that into null.
            for (int i=0; i<params.length; i+=2) {
                String key = (String)params[i];
                Object value = params[i + 1];
                if (value != null) {
                    Log.d("AN", String.format("args: %s ==> %s", key, value.toString()));
        
                    Class<?> valueClass = value.getClass();
                    Class<?> cls = ReflectUtils.mappingBackToPrimaryClass(valueClass);
        
                    try {
                        // Null values are skipped; for others the putExtra overload is chosen
                        // reflectively from the class ReflectUtils.mappingBackToPrimaryClass
                        // returns, with Serializable as the fallback when no overload matches.
                        ReflectUtils.invokeMethod(intent, "putExtra", new Class[]{String.class, cls}, new Object[]{key, value});
                    } catch (NoSuchMethodException e) {
                        if (Serializable.class.isAssignableFrom(cls)) {
                            intent.putExtra(key, (Serializable)value);
                        } else {
                            if (null != e) {
                                e.printStackTrace();
                            }
                            intent = null;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        intent = null;
                        break;
                    } 
                }
            }
        } catch(Exception e) {
            intent = null;
        }

        return intent;
    }

}
