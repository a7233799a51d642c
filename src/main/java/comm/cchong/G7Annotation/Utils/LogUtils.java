/*
 * Writes debug messages under the class's own simple name as tag, turning a Throwable into its
 * full printed stack trace and ignoring null.
 */
package comm.cchong.G7Annotation.Utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Debug logging helper; throwables are logged with their stack trace.
 */
public class LogUtils {
    private static final String TAG = LogUtils.class.getSimpleName();

    public static void debug(Object msg) {
        debug(TAG, msg);
    }

    private static void debug(String tag, Object msg) {
        if (null == msg) return;

        if (msg instanceof Throwable) {
            debug(tag, (Throwable) msg);
        } else {
            Log.d(tag, msg.toString());
        }
    }

    private static void debug(String tag, Throwable tr) {
        Log.d(tag, getExceptionStackTraceMessage(tr));
    }

    private static String getExceptionStackTraceMessage(Throwable tr) {
        // printStackTrace writes through the PrintWriter into the StringWriter, so the returned
        // text holds the same lines the trace would print to stderr.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }
}
