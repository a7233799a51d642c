/*
 * Lets the user add typed text, recorded voice, photos and a patient profile to their own problem,
 * as local posts held in mLocalPosts. send passes them to MediaUploadTask, and commitProblems then
 * creates the problem or appends the posts to it. mSyncedPosts holds further posts that are
 * outside the server's thread; the list shows the thread, then mSyncedPosts, then mLocalPosts. A
 * problem opened without an id is new, and while its doctor type is unknown, committing only asks
 * for that type. Each pause writes the unsent posts and the typed text to shared preferences, and
 * the next create reads them back into mSyncedPosts.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.BloodAssistant.api.UploadCallback;
import comm.cchong.BloodAssistant.api.UploadItem;
import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.BloodAssistant.consult.LocalPost;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.CreateProblemOperation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.SubscribeInfoChannelOperation;
import comm.cchong.BloodAssistant.net.SubscribeResult;
import comm.cchong.BloodAssistant.net.request.FreeProblemCreateRequest;
import comm.cchong.BloodAssistant.net.request.ProblemContentCreateRequest;
import comm.cchong.BloodAssistant.reminder.PatientProfileManager;
import comm.cchong.Common.Dialog.AddImageDialog;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.Dialog.DoctorTypeDialog;
import comm.cchong.Common.Dialog.PatientProfileDialog;
import comm.cchong.Common.View.RecordButton;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's own problem, where they ask: text, voice, images and a patient profile are sent to a
 * new problem (after the doctor type is chosen) or added to this one. Media are uploaded first;
 * a post that fails is marked, to be sent again or deleted. Unsent posts are kept as a draft.
 */
@ContentView(id = R.layout.activity_mine_problem_detail)
public class MineProblemDetailActivity361 extends ProblemDetailActivity361 {
    /**
     * Request code of the add-patient screen; an OK result from it clears the chosen patient and
     * reloads the profiles.
     */
    static final int REQUEST_ADD_PATIENT = 144;
    /**
     * Request codes of the camera and gallery screens, matched in onActivityResult to turn the
     * returned picture into an image post.
     */
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_GALLERY = 2;
    /**
     * Dialog id that onCreateDialog builds into the camera-or-gallery chooser.
     */
    static final int DIALOG_PHOTO_SOURCE = 824;
    /**
     * Preferences file for drafts, holding one JSON entry per key from draftKey.
     */
    static final String DRAFTS = "unpost_problems";

    /**
     * Posts written here and not yet handed on; send does nothing while this is empty unless a
     * profile is due.
     */
    ArrayList<ProblemPost> mLocalPosts = new ArrayList<ProblemPost>();
    /**
     * Posts shown after the server's thread but kept apart from mLocalPosts: restored drafts land
     * here, parseProblemDetail keeps only the unsynchronized ones, and repost moves one back to
     * mLocalPosts.
     */
    ArrayList<ProblemPost> mSyncedPosts = new ArrayList<ProblemPost>();
    /**
     * Null until chosen; while it is null, commitProblems opens the doctor type dialog instead of
     * sending on the create path.
     */
    String mDoctorType;
    String mInteractiveString;
    String mImageTitle;
    boolean mNeedToPay;
    boolean mIsNewProblem;
    int mInteractiveCount;
    Drawable mDrawableMark;
    Drawable mDrawableWarning;
    View mAlertTextView;
    View mSubmitProfileBtn;
    EditText mEditText;
    PatientInfo mSelectedPatient;
    private int mProblemStatus;
    /**
     * Id for the next local post, raised by one for each post made or restored here, so ids within
     * one activity do not repeat.
     */
    private int mNextPostId;
    /**
     * Set by the submit-profile button so send goes ahead with no posts; commitProblems attaches
     * the patient on the append path and clears this flag there.
     */
    private boolean mSendProfile;
    /**
     * Path the camera is told to write to, kept so onActivityResult can check that the file was
     * written.
     */
    private String mPhotoFile;
    private PatientProfileDialog mPatientDialog;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        // The parent runs first because it builds mSender, mCommonListView and mAdapter, which are
        // used below, and it starts the thread load when an id was given.
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.ask_doctor));
        // A null or empty id marks a problem not yet created on the server.
        mIsNewProblem = TextUtils.isEmpty(mProblemId);
        mDrawableMark = getResources().getDrawable(R.drawable.myproblem_icon_mark);
        mDrawableWarning = getResources().getDrawable(R.drawable.myproblem_icon_warning);
        mAlertTextView = findViewById(R.id.alert_text);
        mSubmitProfileBtn = findViewById(R.id.submit_profile);
        mEditText = (EditText) findViewById(R.id.edit_text);
        mEditText.setOnFocusChangeListener(new FocusChangeListener(this));
        mCommonListView.getListView().setOnTouchListener(new TouchHideListener(this));
        // This replaces the long-press listener the parent set on the same list view, since an
        // AdapterView keeps only one such listener.
        mCommonListView.getListView().setOnItemLongClickListener(new PostOptionsListener(this));
        mAdapter.setOnWarningButtonClickListener(new RepostClickListener(this));
        ((RecordButton) findViewById(R.id.record_button)).setRecordCallback(new RecordFinishListener(this));
        findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddImageDialog(MineProblemDetailActivity361.this, 0, new PhotoTypeListener(MineProblemDetailActivity361.this)).show();
            }
        });
        findViewById(R.id.patient_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPatientDialog();
            }
        });
        mSubmitProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSendProfile = true;
                send();
            }
        });
        findViewById(R.id.send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so blank input adds no post, but send still runs so that
                // waiting posts or a requested profile go out.
                String text = mEditText.getText().toString().trim();
                if (text.length() > 0) {
                    mLocalPosts.add(LocalPost.LocalProblemTextPost(text, mNextPostId++));
                    mEditText.setText("");
                }
                send();
            }
        });
        // A new problem starts at status 0 and an existing one at 1, until a loaded detail
        // supplies its own status.
        setProblemStatus(mIsNewProblem ? 0 : 1);
        // The draft is restored before the first list update so that it shows at once.
        restoreUnpostProblem();
        updateContentList();
        PatientProfileManager.getInstance().getRemoteData(this, new PatientProfileLoadListener(this));
    }

    /**
     * The upload task starts only when there is a post to send or a profile was asked for;
     * otherwise a press does nothing.
     */
    void send() {
        if (mLocalPosts.size() > 0 || mSendProfile) {
            new MediaUploadTask(this).run();
        }
    }

    public boolean isNewProblem() {
        return mIsNewProblem;
    }

    public int getProblemStatus() {
        return mProblemStatus;
    }

    public void setProblemStatus(int status) {
        mProblemStatus = status;
    }

    public void setProblemId(String id) {
        mProblemId = id;
    }

    @Override
    public void parseProblemDetail(ProblemDetail detail) {
        // The reloaded thread holds the posts that were sent; only those not sent stay local.
        ArrayList<ProblemPost> unsent = new ArrayList<ProblemPost>();
        for (ProblemPost post : mSyncedPosts) {
            if (!((LocalPost) post).isSynchronized()) unsent.add(post);
        }
        mSyncedPosts = unsent;
        super.parseProblemDetail(detail);
        // A status of -1 is skipped, so the status set at create time or by an earlier load stays.
        if (detail.getProblemStatus() != -1) setProblemStatus(detail.getProblemStatus());
        mInteractiveCount = detail.getInteractiveCount();
        mInteractiveString = detail.getInteractiveString();
    }

    @Override
    public void setBottomPanel() {
        findViewById(R.id.share_button).setVisibility(View.GONE);
    }

    @Override
    protected List<ProblemPost> getContentList() {
        // The parent returns a fresh list, so appending here leaves the loaded detail unchanged;
        // the order is the server thread, then mSyncedPosts, then mLocalPosts.
        List<ProblemPost> posts = super.getContentList();
        posts.addAll(mSyncedPosts);
        posts.addAll(mLocalPosts);
        return posts;
    }

    public boolean hasDoctorReply() {
        // Only the server's posts are checked, not local ones; an empty or unloaded thread gives
        // false.
        for (ProblemPost post : super.getContentList()) {
            if (post.getUserType() == 67) return true;
        }
        return false;
    }

    /** Creates the problem (once the doctor type is chosen) or adds the posts to it. */
    public void commitProblems() {
        // A copy is taken so the request holds the posts as they are now, even if mLocalPosts
        // changes while the request is running.
        ArrayList<ProblemPost> posts = new ArrayList<ProblemPost>(mLocalPosts);
        // Besides a new problem, statuses 0 and 8 also take the create path.
        if (mIsNewProblem || getProblemStatus() == 0 || getProblemStatus() == 8) {
            // The dialog is shown and nothing is sent in this call.
            if (mDoctorType == null) {
                new DoctorTypeDialog(this, new DoctorTypeListener(this)).show();
            } else if (mIsNewProblem) {
                // The loop runs backwards, so the earliest text post wins: for [image, text "a",
                // text "b"], i=2 sets "b" and then i=1 sets "a", giving the title "a". With no
                // text post, the title stays empty.
                String title = "";
                for (int i = posts.size() - 1; i >= 0; i--) {
                    if (posts.get(i).getContentType() == 49) title = posts.get(i).getContent();
                }
                mSender.sendOperation(new FreeProblemCreateRequest(title, -1, mSelectedPatient, mDoctorType, posts, new FirstProblemCallback(this)));
            } else {
                // The typed posts go to the problem first; the creation follows once they are in.
                mSender.sendOperation(new ProblemContentCreateRequest(getProblemId(), posts, null, new CommitProblemCallback(this) {
                    @Override
                    protected void processResponseData(Object data) {
                        super.processResponseData(data);
                        mSender.sendOperation(new CreateProblemOperation(getProblemId(), mDoctorType, new ChannelCommitCallback(MineProblemDetailActivity361.this)));
                    }
                }));
            }
        } else {
            // In any other status the posts are appended, with the patient attached only when
            // mSendProfile is set.
            mSender.sendOperation(new ProblemContentCreateRequest(getProblemId(), posts, mSendProfile ? mSelectedPatient : null,
                    new CommitProblemCallback(this)));
            // The flag is cleared as soon as the request is queued, whatever its outcome, so the
            // next append carries no profile.
            mSendProfile = false;
        }
    }

    /** Uploads each media file (in Base64) to the server, which answers the URL it keeps it under. */
    public void uploadMedia(final ArrayList<UploadItem> items) {
        // The progress dialog is shown on the main thread before the worker starts.
        showDialog(new AlertDialogFragment().setMessage(getString(R.string.myproblem_uploading)), "uploading");
        final UploadCallback callback = new UploadReturnListener(this);
        // The host is read here, on the main thread, before the worker starts.
        final String host = ServerConfig.getInstance(this).onlineHost();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    // Items upload one after another; the first exception stops the loop, so
                    // earlier items keep their new URL, later ones keep uploadedUrl as it was, and
                    // the callback gets every item plus that exception.
                    for (UploadItem item : items) {
                        item.uploadedUrl = upload(host, item);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Exception result = error;
                // The result is posted to the main looper so the callback can touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadReturn(items, result);
                    }
                });
            }
        }).start();
    }

    /**
     * Sends one file and returns the URL the server reports for it; contentType 119 is sent as
     * type=audio and every other type as type=image.
     */
    static String upload(String host, UploadItem item) throws Exception {
        InputStream in = new FileInputStream(item.path);
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/api/media/upload/?type="
                + (item.contentType == 119 ? "audio" : "image")).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain");
            // The whole file is read into memory before encoding, and Base64 turns every 3 bytes
            // into 4 characters, so a 300 KB image goes out as 400 KB of text.
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            copy(in, file);
            OutputStream out = connection.getOutputStream();
            // NO_WRAP leaves out line breaks, so the body is one unbroken Base64 string.
            out.write(Base64.encode(file.toByteArray(), Base64.NO_WRAP));
            out.close();
            // Any status other than 200 throws, which ends uploadMedia's loop.
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("upload refused: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(connection.getInputStream(), body);
            // The reply is read as UTF-8 JSON, and a missing "url" member throws, which counts as
            // a failed upload.
            return new JSONObject(body.toString("UTF-8")).getString("url");
        } finally {
            // The connection is released on success and on every exception.
            connection.disconnect();
        }
    }

    /**
     * Copies until read returns -1, then closes both streams, so a caller must not use either
     * stream afterwards.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
    }

    public void showCommitProblemResult(String message) {
        // A null or empty message leaves the alert line untouched.
        if (!TextUtils.isEmpty(message)) {
            showWarningInfo(message, mDrawableMark);
        }
    }

    /** The problem was sent; where the server names an info channel on its subject, the user may subscribe to it. */
    public void showCommitProblemResult(String response, String title, final int channelId, String channelName, final String channelType) {
        showCommitProblemResult(response);
        // A channel id of 0 or below means there is nothing to offer, so only the message shows.
        if (channelId <= 0) {
            return;
        }
        showDialog(new AlertDialogFragment().setTitle(channelName).setMessage(getString(R.string.info_channel_subscribe, channelName))
                .setButtons(getString(R.string.ok), getString(R.string.cancel)).setOnButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first button passed to setButtons, the OK one; cancel
                        // does nothing.
                        if (which == 0) {
                            mSender.sendOperation(new SubscribeInfoChannelOperation(channelId, channelType, 1, new BaseOperationListener(MineProblemDetailActivity361.this) {
                                @Override
                                public void operationExecutedSuccess(Operation operation, OperationResult result) {
                                    // The toast shows only when the server reports the
                                    // subscription succeeded; a failure shows nothing.
                                    if (((SubscribeResult) result.getData()).success) showToast(R.string.info_channel_subscribed);
                                }
                            }));
                        }
                    }
                }), "info_channel");
    }

    /**
     * One alert line is reused; each call replaces its text and icon and makes it visible.
     */
    public void showWarningInfo(String text, Drawable drawable) {
        TextView alert = (TextView) mAlertTextView;
        alert.setText(text);
        alert.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        alert.setVisibility(View.VISIBLE);
    }

    void showPatientDialog() {
        // A new dialog is made on each call, and its list is filled after show from the profiles
        // already held by PatientProfileManager.
        mPatientDialog = new PatientProfileDialog(this, 0);
        mPatientDialog.setOnSelectPatientListener(new PatientSelectListener(this));
        mPatientDialog.show();
        mPatientDialog.setPatientProfileInfoList(PatientProfileManager.getInstance().getPatientProfiles());
    }

    /** The profiles arrived: the one the server marks chosen is taken, unless one is already. */
    public void setPatientProfile() {
        // A patient the user already chose is kept; if several profiles are flagged as selected,
        // the last one wins because the loop does not stop.
        if (mSelectedPatient == null) {
            for (PatientInfo info : PatientProfileManager.getInstance().getPatientProfiles()) {
                if (info.isIsSelected()) mSelectedPatient = info;
            }
        }
        showPatientInfo();
    }

    public void showPatientInfo() {
        PatientInfo p = mSelectedPatient;
        ((TextView) findViewById(R.id.patient_info)).setText(p == null ? "" : p.getPatientName() + ", " + p.getGender() + ", " + p.getPatientAge());
    }

    public void finishAddAudio(String file, int seconds) {
        // The length in seconds becomes the post content as text, for example 7 becomes "7".
        mLocalPosts.add(LocalPost.LocalProblemAudioPost(String.valueOf(seconds), file, mNextPostId++));
        updateContentList();
    }

    void addImage(String file) {
        // The current mImageTitle becomes the post content, next to the file path.
        mLocalPosts.add(LocalPost.LocalProblemImagePost(mImageTitle, file, mNextPostId++));
        updateContentList();
    }

    public void takePhoto() {
        // The file name carries the current time so successive photos do not overwrite each other.
        mPhotoFile = new File(getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPhotoFile))), REQUEST_CAMERA);
    }

    public void selectPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Every other dialog id falls through to the parent.
        if (id == DIALOG_PHOTO_SOURCE) {
            return new AlertDialog.Builder(this).setItems(new String[] { getString(R.string.choose_photo_camera),
                    getString(R.string.choose_photo_gallery) }, new PhotoSourceClickListener(this)).create();
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for all three request codes.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_ADD_PATIENT) {
            // The choice is cleared so that setPatientProfile's null check takes the profile
            // marked on the server after the reload.
            mSelectedPatient = null;
            PatientProfileManager.getInstance().getRemoteData(this, new PatientProfileLoadListener(this));
        } else if (requestCode == REQUEST_CAMERA && new File(mPhotoFile).exists()) {
            addImage(mPhotoFile);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            try {
                // The picked content is copied into the app's cache so the post has a file path;
                // any failure shows a toast and adds no post.
                File file = new File(getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
                copy(getContentResolver().openInputStream(data.getData()), new FileOutputStream(file));
                addImage(file.getAbsolutePath());
            } catch (Exception e) {
                showToast(R.string.myproblem_image_failed);
            }
        }
    }

    public void showRepostDialog(ProblemPost post) {
        AlertDialogFragment dialog = new AlertDialogFragment().setMessage(getString(R.string.myproblem_resend_msg))
                .setButtons(getString(R.string.myproblem_resend), getString(R.string.cancel));
        dialog.setOnButtonClickListener(new ResendDialogClickListener(this, post, dialog));
        showDialog(dialog, "repost");
    }

    public void repost(ProblemPost post) {
        // The post leaves mSyncedPosts and joins mLocalPosts, so the send that follows includes
        // it.
        mSyncedPosts.remove(post);
        mLocalPosts.add(post);
        send();
    }

    @Override
    public void onBackPressed() {
        // With no local post and an empty box, the screen closes at once; restored posts in
        // mSyncedPosts do not hold it.
        if (mLocalPosts.isEmpty() && mEditText.getText().length() == 0) {
            super.onBackPressed();
            return;
        }
        AlertDialogFragment dialog = new AlertDialogFragment().setMessage(getString(R.string.myproblem_leave_msg))
                .setButtons(getString(R.string.cancel), getString(R.string.ok));
        // Cancel is the first button and OK the second, the reverse of the subscribe dialog.
        dialog.setOnButtonClickListener(new FinishDialogClickListener(this, dialog));
        showDialog(dialog, "leave");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The draft is rewritten on every pause, so it always matches the last state the user
        // left.
        saveUnpostProblem();
    }

    private String draftKey(String problemId) {
        // A null or empty id maps to "new", so every draft of a not-yet-created problem shares one
        // entry.
        return TextUtils.isEmpty(problemId) ? "new" : problemId;
    }

    /** Keeps the posts not yet sent, and the text being written, under the problem's id. */
    public void saveUnpostProblem() {
        try {
            JSONArray posts = new JSONArray();
            for (ProblemPost post : getContentList()) {
                // Only LocalPosts not yet synchronized are written; the server's posts are
                // skipped.
                if (post instanceof LocalPost && !((LocalPost) post).isSynchronized()) {
                    posts.put(new JSONObject().put("type", post.getContentType()).put("content", post.getContent())
                            .put("media", post.getMediaURI()).put("remote", ((LocalPost) post).getRemoteURI()));
                }
            }
            JSONObject draft = new JSONObject().put("posts", posts).put("text", mEditText.getText().toString());
            // commit writes synchronously, so the draft is on disk before onPause returns.
            getSharedPreferences(DRAFTS, MODE_PRIVATE).edit().putString(draftKey(getProblemId()), draft.toString()).commit();
        } catch (Exception e) {
            // a draft that cannot be written is not kept
        }
    }

    public void clearUnpostProblem(String problemId) {
        // Removes the entry under the same key that saveUnpostProblem writes, with a null or empty
        // id meaning "new".
        getSharedPreferences(DRAFTS, MODE_PRIVATE).edit().remove(draftKey(problemId)).commit();
    }

    /** The draft comes back as failed posts, to be sent again or deleted. */
    void restoreUnpostProblem() {
        SharedPreferences drafts = getSharedPreferences(DRAFTS, MODE_PRIVATE);
        try {
            // A missing entry reads as "{}", which yields no posts and an empty text box.
            JSONObject draft = new JSONObject(drafts.getString(draftKey(getProblemId()), "{}"));
            JSONArray posts = draft.optJSONArray("posts");
            for (int i = 0; posts != null && i < posts.length(); i++) {
                JSONObject p = posts.getJSONObject(i);
                // Type 49 is rebuilt as a text post, 119 as an audio post and anything else as an
                // image post, each with a fresh id.
                LocalPost post = p.getInt("type") == 49 ? LocalPost.LocalProblemTextPost(p.optString("content"), mNextPostId++)
                        : p.getInt("type") == 119 ? LocalPost.LocalProblemAudioPost(p.optString("content"), p.optString("media"), mNextPostId++)
                                : LocalPost.LocalProblemImagePost(p.optString("content"), p.optString("media"), mNextPostId++);
                post.setRemoteURI(p.has("remote") ? p.getString("remote") : null);
                // Status 119 is also one that batchDownloadAudioFile skips, so restored voice
                // posts are not fetched.
                post.setStatus(119);
                // Restored posts go to mSyncedPosts, not mLocalPosts, so send leaves them alone
                // until the user reposts them.
                mSyncedPosts.add(post);
            }
            // Any parse error ends the restore, and posts added before it stay in the list.
            mEditText.setText(draft.optString("text"));
        } catch (Exception e) {
            // no draft
        }
    }
}
