/*
 * Shows the second health-plan page: a daily step count drawn as a number and an arc, a title bar
 * with store, share and ad entries, and tiles that open training screens through small listener
 * classes. onCreateView inflates the layout, onViewCreated calls initView to look up views and
 * attach listeners, and onResume reads today's step data from the pedometer manager, draws it and
 * schedules a refresh. Step-change broadcasts redraw from that same data object, and the ad
 * listener calls back into showAdWhenGoto before leaving the app.
 */
package comm.cchong.HealthPlan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.DailyStepData;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.Common.Widget.ArcViewNew;
import comm.cchong.Common.Widget.CYNumberSwitcher;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Data.Model.TitleAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class HealthPlanFragment2 extends CCCheckFragment{
	private PedometerManager mPedometerManager;
	/**
	 * Assigned in onResume; stepCounterChanged reads this same object rather than fetching a new
	 * one.
	 */
	DailyStepData mDailyData;
	/**
	 * Both step views are looked up in initView and updated together in onResume and
	 * stepCounterChanged.
	 */
	protected CYNumberSwitcher mNumberSwitcher;
	protected ArcViewNew mArcViewStep;
	private boolean mInited = false;
	
	// arc starts at -90 degrees and is full at 5000 steps
	final int getAngle(int step)
	{
		// Integer division truncates: 1000 steps gives 360*1000/5000 - 90 = -18, 2500 gives 90,
		// and below 14 steps the end stays at -90. From 5000 up the end is pinned at 269 rather
		// than the formula's 270, which also keeps 360*step from growing.
		if (step >= 5000)
			return 269;
		else
			return 360 * step / 5000 - 90;
	}
	/**
	 * Formats the current time as year-month-day using the default locale and time zone.
	 */
	private String getCurrentDate()
	{
		Date date = new Date();
		return new SimpleDateFormat("yyyy-MM-dd").format(date); // 当前日期
	}
	
	/**
	 * Builds a share dialog and shows it under the tag DAUshare; the app-level isUseSBShare flag
	 * picks the multi-platform dialog or the English one that lists the device's plain-text share
	 * targets.
	 */
	protected void gotoShareApp(View v) {
		
		if (BloodApp.getInstance().isUseSBShare())
		{
			CChongShareDialog sd = new CChongShareDialog();
			sd.setData(getActivity());
			
			sd.setDauTitle(getString(R.string.share_app));
			
			sd.setWeixinPlatform("", "我在用#安康通#测量血压、心率、血氧、视力、情绪，小伙伴们也用#安康通#测测吧！ 无需外设，只用手机就好哦~",
					getResources().getString(R.string.cc_share_default_image),
					getResources().getString(R.string.cc_share_default_url_share_cn));
			// Each platform gets the same promotional text with the default image and URLs from
			// resources; only the Weibo entry receives the callback field.
			sd.setFriendsPlatform("我在用#安康通#测量血压、心率、血氧、视力、情绪，小伙伴们也用#安康通#测测吧！ 无需外设，只用手机就好哦~",
					"",
					getResources().getString(R.string.cc_share_default_image),
					getResources().getString(R.string.cc_share_default_url_share_cn));
			sd.setWeiboPlatform("我在用#安康通#测量血压、心率、血氧、视力、情绪，小伙伴们也用#安康通#测测吧！ 无需外设，只用手机就好哦~",
					getResources().getString(R.string.cc_share_default_image),
					callback);
			sd.setQZonePlatform("安康通-测血压视力心率情绪", "我在用#安康通#测量血压、心率、血氧、视力、情绪，小伙伴们也用#安康通#测测吧！ 无需外设，只用手机就好哦~",
					getResources().getString(R.string.cc_share_default_image),
					getResources().getString(R.string.cc_share_default_url),
					getResources().getString(R.string.cc_share_default_image));
			sd.setQQPlatform("安康通-测血压视力心率情绪", "我在用#安康通#测量血压、心率、血氧、视力、情绪，小伙伴们也用#安康通#测测吧！ 无需外设，只用手机就好哦~",
					getResources().getString(R.string.cc_share_default_image),
					getResources().getString(R.string.cc_share_default_url),
					getResources().getString(R.string.cc_share_default_image));
			
			showDialog(sd, "DAUshare");
		}
		else
		{
			// The body alone becomes the dialog content; with the download link appended it
			// becomes the text to share.
			String sContent = "Suggest an application [ Examplo Vitals ], without peripherals, direct measurement of blood pressure, heart rate, blood oxygen, vision using a mobile phone.\r\n"
					+ getString(R.string.cc_measure_result_share_try)
					+ "\n #ExamploVitals# @ExamploVitals\r\n";
			String sLink = getString(R.string.cc_measure_result_share_download_link) + "http://www.examplo.example/share_en.php";
			String sShare = sContent + sLink;
			
			String sTitle = getString(R.string.share) + " " + getString(R.string.app_name);
			
			CChongShareDialogEn sd = new CChongShareDialogEn();
			sd.setData(getActivity());
			sd.setDauInfo(sTitle, sContent, sShare);
			Intent i = new Intent(android.content.Intent.ACTION_SEND);  
			i.setType("text/plain"); // 纯文本 
			// Asks the package manager for the activities that accept an ACTION_SEND intent of
			// type text/plain, so the dialog can offer them as targets.
			List<ResolveInfo> resolveInfos = getActivity().getPackageManager().queryIntentActivities(i, 0);
			sd.setResolveData(resolveInfos);
			
			showDialog(sd, "DAUshare");
		}
	}
	
	@Override
	protected void initView(View v) {

		super.initView(v);
		
		// Any exception in the title-bar setup is swallowed, so the step views and training tiles
		// below are still wired if an ad or button fails.
		try {
			
			// The store link is attached only for Chinese; otherwise the buy button is set to GONE
			// and takes no space.
			if (BloodApp.getInstance().isLanguageCN())
				findViewById(R.id.cc_title_buy).setOnClickListener(
						new Fragment2WebUrlClickListener(this, "http://store.examplo.example/store/index_zh.php"));
			else
				findViewById(R.id.cc_title_buy).setVisibility(View.GONE);

            findViewById(R.id.cc_title_share).setOnClickListener(
                    new ShareClickListener2(this));
			
			if (!BloodApp.getInstance().getCCTitleAd().isEmpty())
			{
				View adView = findViewById(R.id.cc_title_ad);
				WebImageView adIcon = (WebImageView)findViewById(R.id.cc_title_ad_icon);
				// The isEmpty check above is needed because nextInt(0) throws; with three ads,
				// nextInt(3) yields 0, 1 or 2, seeded by the current time.
				int index = new Random(System.currentTimeMillis()).nextInt(BloodApp.getInstance().getCCTitleAd().size());
				
				TitleAd ta = BloodApp.getInstance().getCCTitleAd().get(index);
				adView.setVisibility(View.VISIBLE);
				adView.setOnClickListener(
	    				new Fragment2AdClickListener(this, ta));
				adIcon.setImageURL(ta.Icon, getActivity());
			}
			
		} catch (Exception e1) {
		}
		
		//-- init step view
		mNumberSwitcher = (CYNumberSwitcher) findViewById(R.id.pedometer_textview_steps);
        // Looked up outside the try, so onResume can rely on both fields once initView has run.
        mArcViewStep = (ArcViewNew) findViewById(R.id.pedometer_arcview_step);
		
		// Each tile gets its own listener that holds this fragment and acts through it when
		// tapped.
		findViewById(R.id.home_layout_sports).setOnClickListener(
				new Fragment2PedometerClickListener(this));
		findViewById(R.id.kuaisujianfei).setOnClickListener(
				new Fragment2LoseWeightClickListener(this));

		findViewById(R.id.random_move).setOnClickListener(
				new Fragment2VisionRandomBallClickListener(this));
		findViewById(R.id.up_down).setOnClickListener(
				new Fragment2VisionUpDownBallClickListener(this));
		findViewById(R.id.left_right).setOnClickListener(
				new Fragment2VisionLeftRightBallClickListener(this));
		findViewById(R.id.two_object).setOnClickListener(
				new Fragment2VisionTwoObjectClickListener(this));

		findViewById(R.id.circle_focus).setOnClickListener(
				new VisionFocusClickListener(this));

		findViewById(R.id.blind_move).setOnClickListener(
				new OpenBlindMoveListener(this));
		findViewById(R.id.zayan).setOnClickListener(
				new OpenZayanListener(this));
		findViewById(R.id.close_two_eye).setOnClickListener(
				new OpenCloseTwoEyeListener(this));
		findViewById(R.id.yanbaojiancao).setOnClickListener(
				new OpenVisionExerciseListener(this));
		findViewById(R.id.jiangyacao).setOnClickListener(
				new OpenBloodPressExerciseListener(this));
		findViewById(R.id.fenxi).setOnClickListener(
				new OpenVisionHistoryListener(this));
	}

	@Override
	public View onCreateView(android.view.LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflated with a null parent, so nothing is attached here; the framework adds the
		// returned view to the container.
		return inflater.inflate(R.layout.fragment_health_plan2, null);
	}

	@Override
	public void onResume() {
		
		super.onResume();
		
		// Fetched on every resume, so mDailyData holds whatever getDataToday returns each time the
		// page comes back to the foreground.
		mPedometerManager = PedometerManager.sharedInstance();
		mDailyData = mPedometerManager.getDataToday();
		
        // The number and arc are set at once from -90 to the step angle; showFlash then schedules
        // the delayed refresh.
        int step = mDailyData.getStep();
        mNumberSwitcher.setNumber(step);
        mArcViewStep.setDegreeFrom(-90);
        mArcViewStep.setDegreeTo(getAngle(step));
        
        showFlash();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs after super so the view exists, and sets the step fields before onResume reads
		// them.
		initView(view);
		view.invalidate();
	}
	
	protected void showAdWhenGoto(String adContent)
	{
		// TextUtils.isEmpty covers both null and empty ad text, which shows nothing.
		if (!TextUtils.isEmpty(adContent))
		{
			LayoutInflater inflater = getActivity().getLayoutInflater();
			View toastView = inflater.inflate(R.layout.view_ad_guide, null);
			TextView txtMsg = (TextView) toastView.findViewById(R.id.ad_content);
			txtMsg.setText(adContent);
			// The offset lifts the toast twenty margins above the bottom centre; with margin1 at 8
			// px it sits 160 px up.
			int margin = getResources().getDimensionPixelSize(R.dimen.margin1);
			
			// Both toasts use the application context and the same inflated view, each with long
			// duration.
			Toast toast = new Toast(getActivity().getApplicationContext());
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20 * margin);
			toast.setView(toastView); //添加视图文件
	        toast.show();
	        
	        Toast t2 = new Toast(getActivity().getApplicationContext());
			t2.setDuration(Toast.LENGTH_LONG);
			t2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20 * margin);
			t2.setView(toastView); //添加视图文件
			t2.show();
		}
	}
	
	public void showFlash() {

        try {
            // Posted to the activity's main looper 10 ms later; when detached, getActivity()
            // returns null, the exception is caught and nothing is scheduled.
            final Handler handler = new Handler(getActivity().getMainLooper());
            handler.postDelayed(new UpdateStepRunnable(this), 10);
        } catch (Exception e) {
        }
	}
	
	/**
	 * Runs for each steps-changed action and redraws the number and arc as onResume does, without
	 * calling showFlash.
	 */
	@BroadcastResponder(action = PedometerManager.ACTION_STEPS_CHANGED)
	public void stepCounterChanged(Context context, Intent intent)
	{
        int step = mDailyData.getStep();
        mNumberSwitcher.setNumber(step);
        mArcViewStep.setDegreeFrom(-90);
        mArcViewStep.setDegreeTo(getAngle(step));
	}
	
	/**
	 * Created with the fragment, so it exists before gotoShareApp hands it to the Weibo entry.
	 */
	private WeiboShareListener callback = new WeiboShareCallback(this);
}
