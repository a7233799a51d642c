/*
 * Shows the logged-in user's name, photo and coin balance, with buttons that open each
 * coin-earning screen. onContinueCreate binds the views and click listeners once. onResume reloads
 * the balance, the task list and the forum task states through two requests whose callbacks call
 * setCoinInfo and setBBSCoinStatus. Tapping the name or photo opens a dialog. A photo is uploaded
 * on a background thread under a progress dialog, and modifyPhoto then stores the returned file
 * name through ModifyUserInfoRequest. Any other click registered to this activity opens the
 * exchange screen.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.UsageReportOperation;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Common.user.UserManager;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

/**
 * My coin tasks: the user's name, photo and coin balance, today's tasks, and a shortcut to each
 * screen that earns one.
 */
@ContentView(id = R.layout.activity_mytask)
public class MyTaskActivity extends CCSupportActivity implements View.OnClickListener {
	/**
	 * user.Photo holds a file name that is appended to this base to form the image address.
	 */
	static final String PHOTO_URL = "http://api-host.example/api/upload/";

	@ViewBinding(id = R.id.mytask_tv_name)
	TextView nameView;
	@ViewBinding(id = R.id.mytask_iv_photo)
	WebImageView photoView;
	@ViewBinding(id = R.id.mytask_tv_coin)
	TextView coinView;
	@ViewBinding(id = R.id.mytask_lv_tasks)
	ListView taskListView;
	@ViewBinding(id = R.id.mytask_cb_bbs_topic)
	CheckBox bbsTopicView;
	@ViewBinding(id = R.id.mytask_cb_bbs_reply)
	CheckBox bbsReplyView;
	@ViewBinding(id = R.id.mytask_cb_bbs_comment)
	CheckBox bbsCommentView;

	/**
	 * Set before the upload thread starts, so the thread sees it through the activity it is given.
	 */
	String mUploadFilePath;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.mytask_title));
		CCUser user = BloodApp.getInstance().getCCUser();
		nameView.setText(user.Nickname);
		if (!TextUtils.isEmpty(user.Photo)) {
			photoView.setImageURL(PHOTO_URL + user.Photo, this);
		}
		nameView.setOnClickListener(this);
		photoView.setOnClickListener(this);
		findViewById(R.id.mytask_btn_exchange).setOnClickListener(this);
		findViewById(R.id.mytask_btn_heartrate).setOnClickListener(new HeartRateClickListener(this));
		findViewById(R.id.mytask_btn_bloodpressure).setOnClickListener(new BloodPressureClickListener(this));
		findViewById(R.id.mytask_btn_lungsbreathe).setOnClickListener(new LungsBreatheClickListener(this));
		findViewById(R.id.mytask_btn_vision).setOnClickListener(new VisionClickListener(this));
		findViewById(R.id.mytask_btn_bloodpress_train).setOnClickListener(new BloodPressTrainClickListener(this));
		findViewById(R.id.mytask_btn_vision_train).setOnClickListener(new VisionTrainClickListener(this));
		findViewById(R.id.mytask_btn_focus_train).setOnClickListener(new FocusTrainClickListener(this));
		findViewById(R.id.mytask_btn_leftright_train).setOnClickListener(new LeftRightBallTrainClickListener(this));
		findViewById(R.id.mytask_btn_randomball_train).setOnClickListener(new RandomBallTrainClickListener(this));
		findViewById(R.id.mytask_btn_loseweight_train).setOnClickListener(new LoseWeightTrainClickListener(this));
		findViewById(R.id.mytask_btn_pedometer).setOnClickListener(new PedometerClickListener(this));
		findViewById(R.id.mytask_btn_news).setOnClickListener(new NewsListClickListener(this));
		findViewById(R.id.mytask_btn_bbs).setOnClickListener(new BBSForumClickListener(this, 0));
		findViewById(R.id.mytask_btn_share).setOnClickListener(new ShareAppClickListener(this));
		View login = findViewById(R.id.mytask_btn_login);
		login.setOnClickListener(new LoginClickListener(this));
		// The login button shows only while the user has no username; a null username counts as
		// empty.
		login.setVisibility(TextUtils.isEmpty(user.Username) ? View.VISIBLE : View.GONE);
		findViewById(R.id.mytask_btn_bind_phone).setOnClickListener(new BindPhoneClickListener(this));
	}

	/** The balance, the tasks and the bind-phone button are fetched again each time the screen comes back. */
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on each resume, so the button hides once the user comes back having bound a
		// phone.
		findViewById(R.id.mytask_btn_bind_phone).setVisibility(UserManager.getUser(this).isHasBindPhone() ? View.GONE : View.VISIBLE);
		loadTasks();
	}

	void loadTasks() {
		OperationSender sender = new OperationSender(this);
		// The two requests are independent, and each callback updates only its own views, in
		// whatever order they reply.
		sender.sendOperation(new CoinInfoRequest(new CoinInfoCallback(this)));
		sender.sendOperation(new UrlQueryRequest("/api/gold/bbs_status", new BBSCoinStatusCallback(this)));
	}

	/** Tells the server that this device opened a module (one of ModuleTypes). */
	void reportUsage(String module) {
		// No callback is passed, so the result is not used.
		new OperationSender(this).sendOperation(new UsageReportOperation(ScreenHelper.getInstance(this).getDeviceId(), module, null));
	}

	void setCoinInfo(CoinTaskList info) {
		coinView.setText(String.valueOf(info.totalCoin));
		// Each load sets a new adapter, replacing the previous task list.
		taskListView.setAdapter(new TaskListAdapter(this, info.tasks));
	}

	void setBBSCoinStatus(boolean hasTopic, boolean hasReply, boolean hasComment) {
		bbsTopicView.setChecked(hasTopic);
		bbsReplyView.setChecked(hasReply);
		bbsCommentView.setChecked(hasComment);
	}

	@Override
	public void onClick(View v) {
		// Only the name, the photo and the exchange button use this listener, so the else branch
		// is the exchange button.
		if (v == nameView) {
			showDialog(new ModifyNameDialogFragment(this), "modify_name");
		} else if (v == photoView) {
			ChoosePhotoDialogFragment chooser = new ChoosePhotoDialogFragment();
			chooser.setCallback(new PhotoUploadCallback(this));
			showDialog(chooser, "choose_photo");
		} else {
			NV.o(this, CoinExchangeActivity.class);
		}
	}

	/**
	 * The callback is given the new name for use when the change succeeds.
	 */
	void modifyName(String nickname) {
		new OperationSender(this).sendOperation(new ModifyUserInfoRequest("nickname", nickname,
				new NicknameUpdateCallback(this, this, nickname)));
	}

	void uploadAndModifyPhoto(String path) {
		mUploadFilePath = path;
		// The dialog is shown on the UI thread before the upload thread starts.
		mProgressDialog = ProgressDialog.show(this, null, getString(R.string.mytask_uploading));
		new PhotoUploadThread(this).start();
	}

	void dismissProgressDialog() {
		// Posted to the UI thread so that the upload thread can call this safely; the null check
		// covers a call made before any upload started.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Called with the server's file name for the uploaded photo, which is stored as the user's
	 * photo field.
	 */
	void modifyPhoto(String fileName) {
		new OperationSender(this).sendOperation(new ModifyUserInfoRequest("photo", fileName,
				new PhotoUpdateCallback(this, this, fileName)));
	}

	void gotoShareApp() {
		CChongShareDialog share = new CChongShareDialog();
		share.setData(this);
		share.setDauTitle(getString(R.string.mytask_share_title));
		share.setWeiboPlatform(getString(R.string.mytask_share_content),
				getString(R.string.cc_share_default_image), new ShareResultListener(this));
		showDialog(share, "DAUshare");
	}
}
