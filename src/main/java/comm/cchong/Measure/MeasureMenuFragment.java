/*
 * Builds the measurement menu screen. onCreateView inflates the layout and onViewCreated passes it
 * to initView, which wires the title bar (shop, share, a randomly chosen title ad), one button per
 * measurement type, and the main button that opens FastMeasureActivity. Most measurement buttons
 * first ask AppVersionUpdateRecorder whether the function may be used, and show the forced-upgrade
 * dialog when it may not. Three rings behind the main button pulse while the fragment is started:
 * onStart staggers them one second apart through the handler, and onStop clears them. Sharing uses
 * either a multi-platform dialog or a send-intent chooser, chosen by BloodApp.isUseSBShare.
 */
package comm.cchong.Measure;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Utility.SNSUtils.WeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.Model.TitleAd;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

import java.util.List;
import java.util.Random;

public class MeasureMenuFragment extends CCCheckFragment
{
	/**
	 * Root of the inflated layout, set in initView; the later lookups on it depend on initView
	 * having run.
	 */
	View mRootView;
	
	View mTopView;
	
	/**
	 * Created only in gotoShareApp's first branch and read by the Weibo callback's onAuthSuccess,
	 * so it is null until that share path has run.
	 */
	protected WeiboShare mWeiboPlatform;
	
	/**
	 * Delay in milliseconds between ring starts: ring two starts 1000 ms after ring one, and ring
	 * three 2000 ms after it.
	 */
	private static final int ANIMATIONEACHOFFSET=1000;
	
	/**
	 * One animation set per ring, each built by getNewAnimationSet, so each ring can start at its
	 * own time.
	 */
	private AnimationSet aniSet;
	AnimationSet aniSet2;
	AnimationSet aniSet3;
	private View btn;

	/**
	 * Three ring images: wave1 starts at once, and the other two start through handler messages.
	 */
	private ImageView wave1;
	ImageView wave2;
	ImageView wave3;
	
	/**
	 * Handler bound to the looper of the thread that constructs the fragment; cancelWaveAnimation
	 * drops any ring starts still queued on it.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			if(msg.what==MSG_ANIMATION_NEXT1)
			{
				wave2.startAnimation(aniSet2);
				// Posts another MSG_ANIMATION_NEXT2 about 1000 ms after ring two starts, close to
				// the one showWaveAnimation already queued for 2000 ms; each one just (re)starts
				// aniSet3 on wave3.
				handler.sendEmptyMessageDelayed(MSG_ANIMATION_NEXT2, ANIMATIONEACHOFFSET);
			}
			else if(msg.what==MSG_ANIMATION_NEXT2)
			{
				wave3.startAnimation(aniSet3);
			}
		};
	};
	
	/**
	 * Message codes compared only against msg.what in handler; they only need to differ from each
	 * other.
	 */
	private static final int  MSG_ANIMATION_NEXT1=0x222;
	private static final int  MSG_ANIMATION_NEXT2=0x333;
	
	/**
	 * Builds one ring animation that scales from 1x to 2.5x around the view centre while alpha
	 * fades from 1 to 0.0001. The set's 3000 ms duration is pushed down to the alpha animation,
	 * which sets none itself. For example, a 40 px ring grows to 100 px as it fades.
	 */
	private AnimationSet getNewAnimationSet()
	{
		AnimationSet aniSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 2.5f, 1f, 2.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(3000);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0001f);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		aniSet.setDuration(3000);
		// Android repeats the children and ignores a set's own repeat count; a host that steps the
		// set itself (Robolectric) reads it, and without it steps the endless set forever.
		aniSet.setRepeatCount(Animation.INFINITE);
		aniSet.addAnimation(scaleAnimation);
		aniSet.addAnimation(alphaAnimation);
		return aniSet;
	}
	
	/**
	 * Starts ring one now and queues the others at 1000 ms and 2000 ms, giving three evenly spaced
	 * pulses within each 3000 ms cycle.
	 */
	private void showWaveAnimation()
	{
				wave1.startAnimation(aniSet);
				handler.sendEmptyMessageDelayed(MSG_ANIMATION_NEXT1, ANIMATIONEACHOFFSET);
				handler.sendEmptyMessageDelayed(MSG_ANIMATION_NEXT2, 2*ANIMATIONEACHOFFSET);
	}
	
	/**
	 * Clears all three rings and the queued ring starts. This is called from onStop, so rings run only while the fragment is
	 * started.
	 */
	private void cancelWaveAnimation()
	{
		wave1.clearAnimation();
		wave2.clearAnimation();
		wave3.clearAnimation();		
		handler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Converts dp to pixels using the screen density, rounding to the nearest pixel by adding 0.5
	 * before the int cast. For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes
	 * 5.
	 */
	public static int dip2px(Context context, float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        return (int) (dpValue * scale + 0.5f);  
    } 
	
	@Override
	protected void initView(View root)
	{
		super.initView(root);
		
		// Any exception in the title bar setup, such as a missing view or bad ad data, skips the
		// remaining title steps but lets the rest of initView run.
		try
		{
			mRootView = root;
			
			// The buy button opens the store page only when isLanguageCN is true; otherwise it is
			// removed from the layout with GONE.
			if (BloodApp.getInstance().isLanguageCN())
			{
				mRootView.findViewById(R.id.cc_title_buy).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						String shopUrl = "http://www.bp-helper.example/store/index_zh.php";
						NV.o(getActivity(), WebViewActivity.class, "l_url", shopUrl);
					}
				});
			}
			else
			{
				mRootView.findViewById(R.id.cc_title_buy).setVisibility(View.GONE);
			}
			
			mRootView.findViewById(R.id.cc_title_share).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gotoShareApp(v);
				}
			});
			
			// A non-empty ad list shows one entry picked at random. nextInt(size) keeps the index
			// in 0..size-1, so a size of 3 gives 0, 1 or 2.
			if (!BloodApp.getInstance().getCCTitleAd().isEmpty()) {
				View titleAd = mRootView.findViewById(R.id.cc_title_ad);
				WebImageView titleAdImg = (WebImageView) mRootView.findViewById(R.id.cc_title_ad_icon);
				int id = new Random(System.currentTimeMillis()).nextInt(BloodApp.getInstance().getCCTitleAd().size());
				// Declared final so the click listener below can capture it.
				final TitleAd ad = BloodApp.getInstance().getCCTitleAd().get(id);
				titleAd.setVisibility(View.VISIBLE);
				titleAd.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NV.o(getActivity(), WebViewActivity.class, "l_url", ad.URL);
					}
				});
				titleAdImg.setImageURL(ad.Icon, getActivity());
			}
		}
		catch (Exception e)
		{
			// ignore failures while setting up the title bar
		}
		
		// From here on the lookups are outside the try, so a missing view id throws out of
		// initView.
		mRootView.findViewById(R.id.help).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getActivity(), StatementActivity.class);
				startActivity(intent);
			}
		
		});

		// Blood pressure and heart rate open directly, while the other measurement buttons below
		// check the upgrade state first.
		mRootView.findViewById(R.id.measure_list_blood_pressure).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NV.o(getActivity(), BPMeasureDisplayActivity.class);
			}
		});

		mRootView.findViewById(R.id.measure_list_heart_rate).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NV.o(getActivity(), HRMeasureDisplayActivity.class);
			}
		});

		mRootView.findViewById(R.id.measure_cardiogram).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The cardiogram, breath, oxygen, eyes and tingli entries check
				// UPGRADE_FORCE_BASIC; the xinli entry checks UPGRADE_FORCE_ALL instead.
				if (AppVersionUpdateRecorder.getInstance(getActivity()).checkCanUseFunction(AppVersionUpdateRecorder.UPGRADE_FORCE_BASIC))
				{
					Intent i = new Intent(getActivity(), SingleMeasureCardiographActivity.class);
					// Five entries share SingleMeasureCardiographActivity and choose their measure
					// through the l_key_measure_type extra.
					i.putExtra("l_key_measure_type", SnsshotBasePage.MEASURE_CARDIOGRAPH);
					// This entry launches through NV.o with the Intent, while the other entries
					// call startActivity directly.
					NV.o(getActivity(), i);
				}
				else
				{
					showForceDialog();
				}
			}
		});

		mRootView.findViewById(R.id.measure_lungs_breathe).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				if(AppVersionUpdateRecorder.getInstance(getActivity()).checkCanUseFunction(AppVersionUpdateRecorder.UPGRADE_FORCE_BASIC))
				{
					showAdWhenGoto(getString(R.string.ad_guide_hrp_ecg));
					
					Intent i = new Intent(getActivity(), SingleMeasureCardiographActivity.class);
					i.putExtra("l_key_measure_type", SnsshotBasePage.MEASURE_BREAD);
					startActivity(i);
				}
				else {
					showForceDialog();
				}
				
			}
		});
		
		mRootView.findViewById(R.id.measure_oxygen).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(AppVersionUpdateRecorder.getInstance(getActivity()).checkCanUseFunction(AppVersionUpdateRecorder.UPGRADE_FORCE_BASIC))
				{
					Intent it = new Intent(getActivity(), SingleMeasureCardiographActivity.class);
					it.putExtra("l_key_measure_type", SnsshotBasePage.MEASURE_OXYGEN);
					startActivity(it);
				}
				else {
					showForceDialog();
				}
				
				
			}
		});
		
		mRootView.findViewById(R.id.measure_eyes).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				if(AppVersionUpdateRecorder.getInstance(getActivity()).checkCanUseFunction(AppVersionUpdateRecorder.UPGRADE_FORCE_BASIC))
				{
					showAdWhenGoto(getString(R.string.ad_guide_hrp_ecg));
					
					Intent i = new Intent(getActivity(), SingleMeasureCardiographActivity.class);
					i.putExtra("l_key_measure_type", SnsshotBasePage.MEASURE_VISION_SERUO);
					startActivity(i);
				}
				else {
					showForceDialog();
				}
				
			}
		});
		
		mRootView.findViewById(R.id.measure_tingli).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(AppVersionUpdateRecorder.getInstance(getActivity()).checkCanUseFunction(AppVersionUpdateRecorder.UPGRADE_FORCE_BASIC))
				{
					showAdWhenGoto(getString(R.string.ad_guide_hrp_ecg));
					
					Intent i = new Intent(getActivity(), SingleMeasureCardiographActivity.class);
					i.putExtra("l_key_measure_type", SnsshotBasePage.MEASURE_LISTEN);
					startActivity(i);
				}
				else {
					showForceDialog();
				}
				
			}
		});
		
		mRootView.findViewById(R.id.measure_xinli).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(AppVersionUpdateRecorder.getInstance(getActivity()).checkCanUseFunction(AppVersionUpdateRecorder.UPGRADE_FORCE_ALL))
				{
					Intent i = new Intent(getActivity(), EmotionDisplayActivity.class);
					i.putExtra("l_key_direct", true);
					startActivity(i);
				}
				else {
					showForceDialog();
				}
				
			}
		});
		
		mTopView = mRootView.findViewById(R.id.top);
		
		// Each ring gets its own set, so each one has its own start time.
		aniSet = getNewAnimationSet();
		aniSet2 = getNewAnimationSet();
		aniSet3 = getNewAnimationSet();
		
		// These views must be found before onStart, because showWaveAnimation uses them; initView
		// runs from onViewCreated, which comes first.
		btn = findViewById(R.id.measure_main_btn);
		wave1 = (ImageView) findViewById(R.id.wave1);
		wave2 = (ImageView) findViewById(R.id.wave2); 
		wave3 = (ImageView) findViewById(R.id.wave3);
		
		
		btn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getActivity(), FastMeasureActivity.class);
				startActivity(i);
			}
		});
	}
	
	


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// The layout is inflated with no parent, so its root's layout_ attributes are not applied
		// from container.
		return inflater.inflate(R.layout.fragment_measure_menu_list, null);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Rings restart every time the fragment is started, paired with the cancel in onStop.
		showWaveAnimation();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		cancelWaveAnimation();
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState)
	{
		super.onViewCreated(v, savedInstanceState);
		// initView runs here, after the view exists, so its findViewById lookups can succeed.
		initView(v);
		
		v.invalidate();
	}

	/**
	 * Shows msg in the view_ad_guide layout as a long toast near the bottom, raised by 20 times
	 * the margin1 dimension; a margin1 of 8 px gives a 160 px offset. A null or empty msg shows
	 * nothing.
	 */
	protected void showAdWhenGoto(String msg)
	{
		if (!TextUtils.isEmpty(msg))
		{
			LayoutInflater inflater = getActivity().getLayoutInflater();
			View view = inflater.inflate(R.layout.view_ad_guide, null);
			
			TextView textView = (TextView) view.findViewById(R.id.ad_content);
			textView.setText(msg);

			int offsetY = getResources().getDimensionPixelSize(R.dimen.margin1);
			
			// Built on the application context, so the toast is not tied to the fragment's
			// activity.
			Toast toast = new Toast(getActivity().getApplicationContext());
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY*20);
			toast.setView(view);
			toast.show();
			
			// A second toast with the same view and settings is queued right after the first.
			toast = new Toast(getActivity().getApplicationContext());
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY*20);
			toast.setView(view);
			toast.show();
		}
	}
	
	// share the app
	protected void gotoShareApp(View v) {
		
		// isUseSBShare chooses between the multi-platform share dialog and the send-intent chooser
		// below.
		if(BloodApp.getInstance().isUseSBShare())
		{
			CChongShareDialog dialog = new CChongShareDialog();
			dialog.setData(getActivity());
			dialog.setDauTitle(getString(R.string.share_app));
			
			dialog.setWeixinPlatform("", 
					"我在用#体检宝#测量血压、心率、血氧、视力、情绪，小伙伴们也用#体检宝#测测吧！ 无需外设，只用手机就好哦~", 
					getResources().getString(R.string.cc_share_default_image), 
					getResources().getString(R.string.cc_share_default_url_share_cn));
			
			dialog.setFriendsPlatform("我在用#体检宝#测量血压、心率、血氧、视力、情绪，小伙伴们也用#体检宝#测测吧！ 无需外设，只用手机就好哦~", 
					"", 
					getResources().getString(R.string.cc_share_default_image), 
					getResources().getString(R.string.cc_share_default_url_share_cn));
			
			// Kept in the field so the callback's onAuthSuccess can call shareLastData on this
			// instance.
			mWeiboPlatform = new WeiboShare(getActivity(), "我在用#体检宝#测量血压、心率、血氧、视力、情绪，小伙伴们也用#体检宝#测测吧！ 无需外设，只用手机就好哦~", "", callback);
			dialog.setWeiboPlatform("我在用#体检宝#测量血压、心率、血氧、视力、情绪，小伙伴们也用#体检宝#测测吧！ 无需外设，只用手机就好哦~", 
					"", 
					callback);
			
			dialog.setQZonePlatform("体检宝-测血压视力心率情绪", 
					"我在用#体检宝#测量血压、心率、血氧、视力、情绪，小伙伴们也用#体检宝#测测吧！ 无需外设，只用手机就好哦~", 
			 getResources().getString(R.string.cc_share_default_image),
			 getResources().getString(R.string.cc_share_default_url), 
			 getResources().getString(R.string.cc_share_default_image));
			
			dialog.setQQPlatform("体检宝-测血压视力心率情绪", 
					"我在用#体检宝#测量血压、心率、血氧、视力、情绪，小伙伴们也用#体检宝#测测吧！ 无需外设，只用手机就好哦~", 
					getResources().getString(R.string.cc_share_default_image),
					getResources().getString(R.string.cc_share_default_url), 
					getResources().getString(R.string.cc_share_default_image));
			
			showDialog(dialog, "DAUshare");
			
		} else {
			
			// Builds one text body from the title line, the try-it string with hashtags, and the
			// download link; shareTitle alone is also passed to the dialog as its second value.
			String shareTitle = "Suggest an application [ iCare Health Monitor ], without peripherals, direct measurement of blood pressure, heart rate, blood oxygen, vision using a mobile phone.";
			shareTitle = shareTitle + "\r\n";
			shareTitle += getString(R.string.cc_measure_result_share_try) + "\n #iCareHealthMonitor# @HealthAppTeam\r\n";
			String textString = getString(R.string.cc_measure_result_share_download_link) + "http://www.health-share.example/share_en.php";
			textString = shareTitle + textString ;
			String dialogTitle = getString(R.string.share) + " " + getString(R.string.app_name);
			CChongShareDialogEn dialog = new CChongShareDialogEn();
			dialog.setData(getActivity());
			dialog.setDauInfo(dialogTitle, shareTitle, textString);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			PackageManager pm = getActivity().getPackageManager();
			// Lists every app that accepts ACTION_SEND with text/plain, so the dialog can offer
			// them as share targets.
			List<ResolveInfo> activityLists = pm.queryIntentActivities(intent, 0);
			dialog.setResolveData(activityLists);
			showDialog(dialog, "DAUshare");
		}

	}
	
	/**
	 * Tells that a forced upgrade is due before this function can be used; "upgrade" opens the
	 * app's market page.
	 */
	protected void showForceDialog()
	{
		showDialog(new AlertDialogFragment().setTitle(getString(R.string.cc_measure_force_title))
				.setMessage(getString(R.string.cc_measure_force_msg))
				.setButtons(getString(R.string.cc_measure_force_upgrade), getString(R.string.cc_measure_force_later))
				.setOnButtonClickListener(new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Only which == 0 opens the market page; any other button value does
						// nothing here.
						if (which == 0)
						{
							// Uses a market: URI for this package; if no app can handle it,
							// startActivity throws ActivityNotFoundException.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
						}
					}
				}), "force");
	}

	/**
	 * Weibo result callback given to both WeiboShare and the dialog; codes other than succeed and
	 * fail show no toast.
	 */
	private WeiboShareListener callback = new WeiboShareListener() {
		
		@Override
		public void onWeiboShareFinished(int errCode) {
			if(errCode == WeiboShareListener.WEIBOSHARE_FINISH_SUCCEED)
				showToast(getString(R.string.share_success));
			else if (errCode == WeiboShareListener.WEIBOSHARE_FINISH_FAIL)
				showToast(getString(R.string.share_failed));
		}
		
		@Override
		public void onAuthSuccess() {
			// After authorization, sends the pending share again through the platform created in
			// gotoShareApp.
			mWeiboPlatform.shareLastData();
		}


		
	};
}
