/*
 * Tests several helpers from the annotation library. These cover intents started from key, value
 * argument lists and built by IntentBuilder, a list view holder that binds annotated fields,
 * inherited ones included, on the row it inflates or reuses, typed preference storage, and intents
 * looked up by a registered id.
 */
package comm.cchong.G7Annotation;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.FrameLayout;
import android.widget.TextView;

import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.G7Annotation.Utils.IntentBuilder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class G7UtilsTest {

    @Test
    public void extrasOfEachTypeReachTheStartedScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ArrayList<String> list = new ArrayList<String>();
        list.add("x");
        NV.o(activity, Activity.class, "z5", "http://a", "f0", 2, "block_image", false, "rate", 1.5, "list", list, "skip", null);

        // The started intent keeps each value's type: a String, an int, a boolean, a double and a
        // serializable list. The key given a null value has no extra at all.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://a", intent.getStringExtra("z5"));
        assertEquals(2, intent.getIntExtra("f0", 0));
        assertTrue(intent.hasExtra("block_image"));
        assertFalse(intent.getBooleanExtra("block_image", true));
        assertEquals(1.5, intent.getDoubleExtra("rate", 0), 0);
        assertEquals(list, intent.getSerializableExtra("list"));
        assertFalse(intent.hasExtra("skip"));
        assertEquals("Activity", intent.getStringExtra("an_from"));
        // Started from an activity, no FLAG_ACTIVITY_NEW_TASK is set.
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        Application app = RuntimeEnvironment.getApplication();
        NV.o(app, Activity.class, "z5", "u");
        // From the application context the flag is set, since Android needs it to start an
        // activity from a context that is not an activity.
        assertNotEquals(0, shadowOf(app).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Null comes back for an odd number of arguments, a key that is not a String, and a value
        // of a type with no matching extra.
        assertNull(IntentBuilder.buildIntent(activity, Activity.class, "odd"));
        assertNull(IntentBuilder.buildIntent(activity, Activity.class, 1, "v"));
        assertNull(IntentBuilder.buildIntent(activity, Activity.class, "k", new Object()));
    }

    /**
     * Binds text1 through the annotation, and the layout is simple_list_item_2, which holds both
     * text1 and text2.
     */
    static class TitleHolder extends G7ViewHolder<String> {
        @ViewBinding(id = android.R.id.text1)
        private TextView mTitle;

        @Override
        public int getViewLayout(String item) {
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void setData(Context context, String item) {
            mTitle.setText(item);
        }
    }

    /**
     * Adds a text2 binding in a subclass; the test checks that the inherited text1 field is bound
     * as well, since setData writes through it.
     */
    static class RowHolder extends TitleHolder {
        @ViewBinding(id = android.R.id.text2)
        TextView mSubtitle;
    }

    @Test
    public void holderBindsSuperclassFieldsOnTheInflatedRow() {
        Context context = RuntimeEnvironment.getApplication();
        RowHolder holder = new RowHolder();
        // With no convert view, the row is inflated for the FrameLayout parent and setData fills
        // text1.
        android.view.View row = holder.getView(context, "first", null, new FrameLayout(context));
        assertSame(row.findViewById(android.R.id.text2), holder.mSubtitle);
        assertEquals("first", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // Passing the row back as the convert view, with a null parent, reuses it and rebinds the
        // new item.
        assertSame(row, holder.getView(context, "second", row, null));
        assertEquals("second", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void preferencesKeepBooleansEnumsAndNamedFiles() {
        Context context = RuntimeEnvironment.getApplication();
        // The default true comes back before anything is stored.
        assertTrue(PreferenceUtils.get(context, "phpc", true));
        PreferenceUtils.set(context, "phpc", false);
        assertFalse(PreferenceUtils.get(context, "phpc", true));
        // An enum is stored and read back as the same constant; SECONDS would only be returned if
        // nothing were stored.
        PreferenceUtils.set(context, "status", TimeUnit.HOURS);
        assertEquals(TimeUnit.HOURS, PreferenceUtils.get(context, "status", TimeUnit.SECONDS));
        // setTo and getFrom work on the named preference file apps rather than the default one.
        PreferenceUtils.setTo(context, "apps", "k", "a;b");
        assertEquals("a;b", PreferenceUtils.getFrom(context, "apps", "k", ""));
    }

    public static class CountService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void serviceRegistryFindsServicesByLowerCaseId() {
        Context context = RuntimeEnvironment.getApplication();
        // Ids are registered with upper-case letters and looked up in lower case, and a class that
        // is not a Service yields null.
        SV.r("Count_Service", CountService.class);
        SV.r("not_a_service", Activity.class);
        Intent intent = SV.getIntentFromId(context, "count_service", "n", 3);
        assertEquals(CountService.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("n", 0));
        assertNull(SV.getIntentFromId(context, "not_a_service"));
    }
}
