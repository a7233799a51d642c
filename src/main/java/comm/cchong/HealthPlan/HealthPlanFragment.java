/*
 * Shows a daily health-plan screen: today's step count on a progress arc and, for five training
 * groups, how many of today's tasks are done as a count and an arc. initView binds the views and
 * click listeners once the view exists and loads the HealthDataStore; onResume then fetches
 * today's DailyStepData from PedometerManager and redraws every arc, so the task counters, which
 * read both helper and mDailyData, only work after both have run. A step-change broadcast redraws
 * only the step arc. The title bar offers sharing, a randomly chosen advert, and a buy link when
 * BloodApp reports Chinese.
 */
package comm.cchong.HealthPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.BloodAssistant.data.HealthDataStore;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.DailyStepData;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Utility.SNSUtils.WeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.Common.Widget.ArcViewNew;
import comm.cchong.Common.Widget.CYNumberSwitcher;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Data.Model.TitleAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class HealthPlanFragment extends CCCheckFragment
{
	private boolean mInited = false;
	protected CYNumberSwitcher mNumberSwitcher;
	protected ArcViewNew mArcViewStep;
	protected WeiboShare mWeiboPlatform;
	/**
	 * Handed to the share dialog as the result listener for one share platform, bound to this
	 * fragment.
	 */
	private WeiboShareListener callback = new ShareCallback(this);
	/**
	 * Set in onResume and read by the step-based task counters and by stepCounterChanged, which
	 * rely on onResume having run first.
	 */
	DailyStepData mDailyData;
	private PedometerManager mPedometerManager;
	private ArcView mVisionArc, mListenArc, mBloodPressArc, mWeightArc, mXinliArc;
	private TextView mVisionTxt, mListenTxt, mBloodPressTxt, mWeightTxt, mXinliTxt;
	
	private HealthDataStore helper;
	
	/**
	 * Maps a step count to the arc end angle, starting from -90, with 5000 steps closing the
	 * circle. For example 2500 steps gives 2500*360/5000 - 90 = 90, zero gives -90, and 5000 or
	 * more is fixed at 269. Because the 5000 check comes first, step*360 stays well within int
	 * range.
	 */
	final int getAngle(int step) {
		return step >= 5000? 269 : step*360/5000 - 90;
	}
	
	/**
	 * Each hasDoneToday call adds 0 or 1, so the result runs from 0 to 9, matching the /9 shown in
	 * onResume.
	 */
	private int getVisionTaskNum() {
		int number = 0;
		number += hasDoneToday("visionTrain1");
		number += hasDoneToday("visionTrain2");
		number += hasDoneToday("visionTrain3");
		number += hasDoneToday("visionTrain4");
		number += hasDoneToday("visionTrain5");
		number += hasDoneToday("visionTrain6");
		number += hasDoneToday("visionTrain7");
		number += hasDoneToday("visionTrain8");
		number += hasDoneToday("visionTrain9");
		
		return number;
	}
	
	/**
	 * Counts five listening items, 0 to 5, for the /5 label.
	 */
	private int getListenTaskNum() {
		int number = 0;
		number += hasDoneToday("listenTrain1");
		number += hasDoneToday("listenTrain2");
		number += hasDoneToday("listenTrain3");
		number += hasDoneToday("listenTrain4");
		number += hasDoneToday("listenTrain5");
		
		return number;
	}

	/**
	 * Two recorded items plus one for reaching 5000 steps today, giving at most 3.
	 */
	private int getBloodPressTaskNum() {
		int number = 0;
		number += hasDoneToday("bloodPressTrain1");
		number += hasDoneToday("bloodPressTrain2");
		if (mDailyData.getStep() >= 5000) {
			number += 1;
		}
		
		return number;
	}

	private int getWeightTaskNum() {
		int number = 0;
		number += hasDoneToday("weightTrain1");
		number += hasDoneToday("weightTrain2");
		if (mDailyData.getStep() >= 5000) {
			number += 1;
		}
		
		return number;
	}
	
	/**
	 * Only the 5000-step goal counts here, so the result is 0 or 1.
	 */
	private int getXinliTaskNum() {
		if (mDailyData.getStep() >= 5000) {
			return 1;
		}
		return 0;
	}
	
	/**
	 * Formats today in the default time zone as yyyy-MM-dd, the day key used to look up stored
	 * items.
	 */
	private String getCurrentDate(){
		SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd");       
		Date date=new Date();
		return sDateFormat.format(date);  
	}
	
	/**
	 * Returns 1 only when today's stored value for the item is a positive integer; an empty value,
	 * or zero or less, gives 0, so a task done several times still counts once.
	 */
	private int hasDoneToday(String item) {
		String value = helper.getTijianItemByDay(getCurrentDate(), item).getValue();
		if(TextUtils.isEmpty(value)) {
			return 0;
		} else if (Integer.parseInt(value) <= 0) {
			return 0;
		} else {
			return 1;
		}
	}
	
	protected void gotoShareApp(View v)
	{
	    // Chooses between a multi-platform share dialog, where every platform gets the same
	    // message, default image and link resources, and a plain-text dialog listing the installed
	    // apps that accept ACTION_SEND text/plain.
	    if (BloodApp.getInstance().isUseSBShare()) {
    		CChongShareDialog d1 = new CChongShareDialog();
    		d1.setData(getActivity());
    		d1.setDauTitle(getString(R.string.share_app));
    		d1.setWeixinPlatform("", "\u6211\u5728\u7528#\u4f53\u68c0\u5b9d#\u6d4b\u91cf\u8840\u538b\u3001\u5fc3\u7387\u3001\u8840\u6c27\u3001\u89c6\u529b\u3001\u60c5\u7eea\uff0c\u5c0f\u4f19\u4f34\u4eec\u4e5f\u7528#\u4f53\u68c0\u5b9d#\u6d4b\u6d4b\u5427\uff01 \u65e0\u9700\u5916\u8bbe\uff0c\u53ea\u7528\u624b\u673a\u5c31\u597d\u54e6~", getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url_share_cn));
    
    		String content = "\u6211\u5728\u7528#\u4f53\u68c0\u5b9d#\u6d4b\u91cf\u8840\u538b\u3001\u5fc3\u7387\u3001\u8840\u6c27\u3001\u89c6\u529b\u3001\u60c5\u7eea\uff0c\u5c0f\u4f19\u4f34\u4eec\u4e5f\u7528#\u4f53\u68c0\u5b9d#\u6d4b\u6d4b\u5427\uff01 \u65e0\u9700\u5916\u8bbe\uff0c\u53ea\u7528\u624b\u673a\u5c31\u597d\u54e6~";
    
    		d1.setFriendsPlatform(content, "", getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url_share_cn));
    		d1.setWeiboPlatform(content, getResources().getString(R.string.cc_share_default_image), callback);
    		d1.setQZonePlatform("\u4f53\u68c0\u5b9d-\u6d4b\u8840\u538b\u89c6\u529b\u5fc3\u7387\u60c5\u7eea", content, getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url), getResources().getString(R.string.cc_share_default_image));
    		d1.setQQPlatform("\u4f53\u68c0\u5b9d-\u6d4b\u8840\u538b\u89c6\u529b\u5fc3\u7387\u60c5\u7eea", content, getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url), getResources().getString(R.string.cc_share_default_image));

    		showDialog(d1, "DAUshare");
	    } else {
	        String content = "Suggest an application [ iCare Health Monitor ], without peripherals, direct measurement of blood pressure, heart rate, blood oxygen, vision using a mobile phone.\r\n";
	
	        content += getString(R.string.cc_measure_result_share_try) + "\n ";
	        content += "#iCareHealthMonitor# @SampleHealthApp\r\n";
	        String url_ext = getString(R.string.cc_measure_result_share_download_link) + "http://www.app.example/share_en.php";
	
	        String title = getString(R.string.share) + " " + getString(R.string.app_name);
	        CChongShareDialogEn dialog = new CChongShareDialogEn();
	        dialog.setData(getActivity());
	        // The plain-text dialog receives the message both without and with the appended
	        // download link.
	        dialog.setDauInfo(title, content, content+url_ext);
	        Intent intent = new Intent(Intent.ACTION_SEND);
	        intent.setType("text/plain");
	        dialog.setResolveData(getActivity().getPackageManager().queryIntentActivities(intent, 0));
	        showDialog(dialog, "DAUshare");
	    }
	}

	@Override
	protected void initView(View view)
	{
		super.initView(view);
		
		// helper must be set before onResume, because hasDoneToday reads it for every task
		// counter.
		helper = CoinGainChecker.getInstance(getActivity());

		// Any failure while setting up the title bar, including the advert, is swallowed so the
		// training views below still get bound.
		try {
		    if (BloodApp.getInstance().isLanguageCN()) {
		        findViewById(R.id.cc_title_buy).setOnClickListener(new WebUrlClickListener(this, "http://www.shop.example/store/index_zh.php"));
		    } else {
		        findViewById(R.id.cc_title_buy).setVisibility(View.GONE);
		    }
			findViewById(R.id.cc_title_share).setOnClickListener(new ShareClickListener(this));
	
			if (!BloodApp.getInstance().getCCTitleAd().isEmpty()) {
				View ad = findViewById(R.id.cc_title_ad);
				WebImageView im = (WebImageView) findViewById(R.id.cc_title_ad_icon);
				
				// Picks one advert from the non-empty list; nextInt(size) yields an index from 0
				// to size - 1, so a list of 3 gives 0, 1 or 2.
				Random rand = new Random(System.currentTimeMillis());
				int adNO = rand.nextInt(BloodApp.getInstance().getCCTitleAd().size());
				final TitleAd titleAd = BloodApp.getInstance().getCCTitleAd().get(adNO);
	
				ad.setVisibility(View.VISIBLE);
				ad.setOnClickListener(new FragmentAdClickListener(this, titleAd));
				im.setImageURL(titleAd.Icon, getActivity());
			}
		} catch (Exception e) {
		}
		
		mVisionTxt = (TextView) findViewById(R.id.vision_train_value);
		mListenTxt = (TextView) findViewById(R.id.listen_train_value);
		mBloodPressTxt = (TextView) findViewById(R.id.bloodpress_train_value);
		mWeightTxt = (TextView) findViewById(R.id.weight_train_value);
		mXinliTxt = (TextView) findViewById(R.id.xinli_train_value);
		
		mNumberSwitcher = (CYNumberSwitcher) findViewById(R.id.pedometer_textview_steps);	
		mArcViewStep = (ArcViewNew) findViewById(R.id.pedometer_arcview_step);
		
		mVisionArc = (ArcView) findViewById(R.id.arcview_vision);	
		mListenArc = (ArcView) findViewById(R.id.arcview_listen);
		mBloodPressArc = (ArcView) findViewById(R.id.arcview_bloodpress);
		mWeightArc = (ArcView) findViewById(R.id.arcview_weight);
		mXinliArc = (ArcView) findViewById(R.id.arcview_xinli);
		
		// Each training area gets its own click listener holding this fragment.
		findViewById(R.id.home_layout_sports).setOnClickListener(new FragmentPedometerClickListener(this));
		findViewById(R.id.home_vison).setOnClickListener(new VisionTrainClickListener(this));
		findViewById(R.id.home_listen).setOnClickListener(new ListenTrainClickListener(this));
		findViewById(R.id.home_bloodpress).setOnClickListener(new BloodPressureTrainClickListener(this));
		findViewById(R.id.home_weight).setOnClickListener(new LoseWeightTrainClickListener(this));
		findViewById(R.id.home_xinli).setOnClickListener(new XinliTrainClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, parent, savedInstanceState);
		return inflater.inflate(R.layout.fragment_health_plan, null);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// tmp is reused as the end angle for each training arc in turn.
		int tmp = 0;

		// mDailyData must be loaded before the counters below, since the blood pressure, weight
		// and xinli counts read its steps.
		mPedometerManager = PedometerManager.sharedInstance();
        mDailyData = mPedometerManager.getDataToday();
		
		int steps = mDailyData.getStep();
		mNumberSwitcher.setNumber(steps);
		mArcViewStep.setDegreeFrom(-90);
		mArcViewStep.setDegreeTo(getAngle(steps));
		
		// Each arc ends at count*360/total - 90 degrees; for example 3 of 9 vision tasks gives
		// 3*360/9 - 90 = 30, and all 9 give 270. A zero count gives -90, which is raised to -89 so
		// the end never equals the -90 start.
		tmp = getVisionTaskNum()*360/9 - 90;
		if (tmp <= -90) {
			tmp = -89;
		}
		mVisionTxt.setText(getVisionTaskNum()+"/9");
		mVisionArc.setDegreeTo(tmp);
		
		tmp = getListenTaskNum()*360/5 - 90;
		if (tmp <= -90) {
			tmp = -89;
		}
		mListenTxt.setText(getListenTaskNum()+"/5");
		mListenArc.setDegreeTo(tmp);
		
		tmp = getBloodPressTaskNum()*360/3 - 90;
		if (tmp <= -90) {
			tmp = -89;
		}
		mBloodPressTxt.setText(getBloodPressTaskNum()+"/3");
		mBloodPressArc.setDegreeTo(tmp);
		
		tmp = getWeightTaskNum()*360/3 - 90;
		if (tmp <= -90) {
			tmp = -89;
		}
		mWeightTxt.setText(getWeightTaskNum()+"/3");
		mWeightArc.setDegreeTo(tmp);
		
		// The xinli total is 1, so the angle is either -90, raised to -89, or 270.
		tmp = getXinliTaskNum()*360 - 90;
		if (tmp <= -90) {
			tmp = -89;
		}
		mXinliTxt.setText(getXinliTaskNum()+"/1");
		mXinliArc.setDegreeTo(tmp);
		
		// Schedules a step refresh shortly after the arcs are redrawn.
		showFlash();

	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		// initView runs here, after the view exists, so the views it binds are present before
		// onResume draws on them.
		initView(view);
		view.invalidate();
	}
	
	protected void showAdWhenGoto(String contentText)
	{
		// Null or empty text shows nothing; otherwise the guide layout holding the text is shown
		// as a long toast at the bottom centre, raised by twenty times the margin1 dimension.
		if (!TextUtils.isEmpty(contentText)) {
			View inflate = getActivity().getLayoutInflater().inflate(R.layout.view_ad_guide, null);
			TextView tv = (TextView) inflate.findViewById(R.id.ad_content);
			tv.setText(contentText);
	
			int margin = getResources().getDimensionPixelSize(R.dimen.margin1);
			Toast toast;
			
			toast = new Toast(getActivity().getApplicationContext());
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER,0, margin*20);
			toast.setView(inflate);
			toast.show();
			
			toast = new Toast(getActivity().getApplicationContext());
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER,0, margin*20);
			toast.setView(inflate);
			toast.show();
		}
	}

	public void showFlash()
	{
		try {
			// Posts RefreshStepRunnable on the activity's main looper after 10 ms; if the fragment
			// has no activity, the resulting exception is swallowed and nothing is posted.
			final Handler handler = new Handler(getActivity().getMainLooper());
	        handler.postDelayed(new RefreshStepRunnable(this), 10);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 接收步数变化
	 * 
	 * @param context
	 * @param intent
	 */
	@BroadcastResponder(action = PedometerManager.ACTION_STEPS_CHANGED)
	public void stepCounterChanged(Context context, Intent intent) {
		// Redraws only the step counter and arc from the DailyStepData fetched in onResume, not
		// from the intent; the training arcs change only on the next onResume.
		int steps = mDailyData.getStep();
		mNumberSwitcher.setNumber(steps);
		mArcViewStep.setDegreeFrom(-90);
		mArcViewStep.setDegreeTo(getAngle(steps));
	}
}
