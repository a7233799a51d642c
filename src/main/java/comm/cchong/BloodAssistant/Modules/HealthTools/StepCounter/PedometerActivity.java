/*
 * Hosts the pedometer screen, which has two tabs, function and competition, chosen by mSelected.
 * On creation it builds the action bar around a PedometerStateComponent view, adds the function
 * fragment, and applies intent extras. The same extras can arrive later through onNewIntent. They
 * can switch tabs and pass push data to the competition fragment or a date to the function
 * fragment. Back presses first let the competition fragment clip its cards. When the screen was
 * opened by the local push action or by ACTION_MAIN, leaving it opens MainActivity. Each resume
 * registers the activity with PedometerManager and clears the new-push flag while the competition
 * tab is active.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.PedometerCompetitionFragment;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.PedometerFunctionFragment;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.state.PedometerStateComponent;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Utility.ShortcutCreator;
import comm.cchong.Common.View.CCSupportActionBar;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HeartRatePro.R;
import comm.cchong.MainPage.MainActivity;

@ContentView(id = R.layout.activity_pedometer)
public class PedometerActivity extends CCSupportActivity
{
    public static final String TAG = "Pedometer";
    /**
     * Preference key; while it reads false, the competition tab shows its "new" drawable instead
     * of the badge or plain icon.
     */
    public static final String COMPETITION_LEARNED = "COMPETITION_LEARNED";
    public static final String BACKGROUND_SUPPORT = "KEY_STEP_COUNTER_BACKGROUND_SUPPORT_NEW";
    /**
     * True means the function tab and false the competition tab; only getBundle changes it.
     */
    boolean mSelected = true;
    private PedometerFunctionFragment mFunctionFragment;
    private PedometerCompetitionFragment mCompetitionFragment;
    private View.OnClickListener mListener = new PedometerTabClickListener(this);
    private PedometerStateComponent mStateComponent;
    private static final String BACKGROUND_TEST_VERSION = "backgroundTestVersion";
    private static final String BACKGROUND_TEST_DATE = "backgroundTestDate";

    @Override
    protected void onContinueCreate(Bundle savedInstanceState)
    {
        super.onContinueCreate(savedInstanceState);

        // Creates and caches the bar so the call inside setActionbar reuses it.
        getCCSupportActionBar();
        // Must run before initFragment, which hands mStateComponent to the function fragment.
        setActionbar();
        initFragment();
        // Runs after initFragment because it writes into fields of both fragments.
        getBundle();
        checkBackgroundSupport();
    }

    /**
     * Creates the shortcut only when the boolean resource enables it.
     */
    private void createShortcut() {
        Resources r = getResources();
        boolean enable = r.getBoolean(R.bool.enable_step_counter_shortcut);
        if (enable) {
            String text = "体检宝每天五千步";

            ShortcutCreator.createShortcut(this,
                    text, R.drawable.message_step, PedometerActivity.class);
        }
    }

    private void checkBackgroundSupport()
    {
    }

    /**
     * Checked in order: an unselected tab gives the light icon, then an unlearned feature gives
     * "new", then a pending push gives the badge; e.g. mSelected true with COMPETITION_LEARNED
     * false gives the "new" drawable.
     */
    private int getCompetitionRes()
    {
        if (!mSelected)
        {
            return R.drawable.pedometer_tab_competition_light;
        }

        if (!PreferenceUtils.get(this, COMPETITION_LEARNED, false))
        {
            return R.drawable.pedometer_tab_competition_new;
        }

        if (PreferenceUtils.get(this, "comm.cchong.BloodAssistant.HasNewPush", false))
        {
            return R.drawable.pedometer_tab_competition_badge;
        }

        return R.drawable.pedometer_tab_competition;
    }
    
    /**
     * Mirrors getCompetitionRes: the function icon is light when its own tab is selected.
     */
    private int getFunctionRes()
    {
        if (mSelected)
        {
            return R.drawable.pedometer_tab_function_light;
        }
        
        return R.drawable.pedometer_tab_function;
    }
    
    private void resetActionbar() {}

    private void setActionbar()
    {
        CCSupportActionBar bar = getCCSupportActionBar();
        mStateComponent = new PedometerStateComponent(this);
        bar.setCustomView(mStateComponent.getCustomView());

        bar.showBackBtn(true);
        String title = getString(R.string.pedometer_title);
        bar.setTitle(title);
        setTitle(title);
    }

    /**
     * Creates the bar lazily; if the new bar reports its view as not initialised, the field is
     * cleared and null is returned, so the next call builds it again.
     */
    @Override
    public CCSupportActionBar getCCSupportActionBar()
    {
        if (mActionBar == null)
        {
            getSupportActionBar().setCustomView(R.layout.pedometer_action_bar);
            mActionBar = new CCSupportActionBar(this);
        }
        if (mActionBar != null && !mActionBar.isViewInited())
        {
            mActionBar = null;
        }
        return mActionBar;
    }

    private void initFragment()
    {
        mFunctionFragment = new PedometerFunctionFragment();
        mFunctionFragment.setStateComponent(mStateComponent);
        mCompetitionFragment = new PedometerCompetitionFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the function fragment is attached here; the competition fragment is created but not
        // added to the container.
        ft.add(R.id.pedometer_fragment_content, mFunctionFragment, TAG);
        ft.commit();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replaces the stored intent so getBundle and fromPush read the newest extras and action.
        setIntent(intent);
        getBundle();
    }

    private void getBundle()
    {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // "att" gates all other extras: without it, "z0", "c4" and "h12" are ignored; a present
        // "att" defaults to true, the function tab.
        if (bundle != null && bundle.containsKey("att"))
        {
            boolean select = bundle.getBoolean("att", true);

            bundle.remove("att");
            if (bundle.containsKey("z0")){
                mCompetitionFragment.pushUnionId = bundle.getString("z0");
                bundle.remove("z0");
            }
            if (bundle.containsKey("c4")){
                mCompetitionFragment.pushAction = bundle.getString("c4");
                bundle.remove("c4");
            }
            if (bundle.containsKey("h12")) {
                mFunctionFragment.date = bundle.getString("h12");
                bundle.remove("h12");
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("comm.cchong.BloodApp.ACTION_APP_INIT"));
            
            intent.removeExtra("z4");
            // replaceFragment runs only when the requested tab differs from the current one.
            if (select != mSelected)
            {
                mSelected = select;
                replaceFragment();
            }
        }
    }

    /**
     * Opens MainActivity with "f0" set to 2 before finishing when the screen came from a push or
     * launcher.
     */
    final void defaultBackPressed()
    {
        if (fromPush())
        {
            NV.o(this, MainActivity.class, "f0", 2);
        }

        super.onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // On the competition tab, a selected competition fragment consumes the back press by
        // clipping its cards, so the activity stays open.
        if (!mSelected)
        {
            if (mCompetitionFragment.isSelected())
            {
                mCompetitionFragment.clipCards();
                return;
            }
        }

        defaultBackPressed();
    }

    /**
     * True only for the local push action or ACTION_MAIN, and each match also sends the
     * ACTION_APP_INIT broadcast as a side effect.
     */
    private boolean fromPush()
    {
        boolean fromPush = false;
        Intent intent = getIntent();
        if (intent != null)
        {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action))
            {
                if (action.equals("comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.STEP_COUNTER_LOCAL_PUSH_ACTION") || 
                    action.equals(Intent.ACTION_MAIN))
                {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                            new Intent("comm.cchong.BloodApp.ACTION_APP_INIT"));
                    fromPush = true;
                }
            }
        }
        return fromPush;
    }

    final void replaceFragment()
    {
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();

        // Called on every resume, and a new back-button listener is set each time.
        PedometerManager.sharedInstance().activityShown(this);
        getCCSupportActionBar().setBackBtnListener(new PedometerBackButtonListener(this));

        // Viewing the competition tab clears the flag that getCompetitionRes turns into a badge.
        if (!mSelected)
        {
            PreferenceUtils.set(this, "comm.cchong.BloodAssistant.HasNewPush", false);
        }
        
        resetActionbar();
    }
}
