/*
 * Shows one problem's thread, loaded by id through ProblemDetailOperation into mProblemDetail and
 * shown as a single group in ProblemDetailAdapter. It also offers favoriting, following the
 * doctor, sharing and copying the doctor's name. Voice posts are played from the file they are
 * kept in on the phone, and remote ones are first downloaded into the cache. After each load, the
 * voice posts without a length are fetched one at a time, and the list is redrawn once none is
 * left. Subclasses extend getContentList and parseProblemDetail to add posts of their own.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.net.ProblemDetailOperation;
import comm.cchong.BloodAssistant.net.request.DoctorFollowRequest;
import comm.cchong.BloodAssistant.net.request.DownloadRequestBase;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.problem.ProblemDetailAdapter;
import comm.cchong.BloodAssistant.reminder.FavorListener;
import comm.cchong.BloodAssistant.reminder.FavorManager;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.View.CommonListView;
import comm.cchong.Common.View.RefreshableListView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.HeartRatePro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A problem's thread: the patient's and the doctor's posts, the doctor with a follow button,
 * sharing, and another user's problem kept among the favorites. Voice posts play when tapped; a text post is copied on a long press.
 */
@ContentView(id = R.layout.activity_problem_detail)
public class ProblemDetailActivity361 extends CCSupportNetworkActivity implements FavorListener {
    /**
     * Intent extra key for the problem id; an empty id skips the first load.
     */
    public static final String ARG_PROBLEM_ID = "problem_id";

    @IntentArgs(key = ARG_PROBLEM_ID)
    protected String mProblemId;

    ProblemDetailAdapter mAdapter;
    CommonListView mCommonListView;
    ProblemDetail mProblemDetail;
    /**
     * Text saved by the long press on the doctor's name, for the copy choice to use.
     */
    CharSequence mToCopyText;
    protected OperationSender mSender;
    private MediaPlayer mPlayer;
    /**
     * The post whose audio is playing; null when nothing plays.
     */
    ProblemPost mPlayingPost;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        // The sender must exist before anything below can send a request.
        mSender = new OperationSender(this);
        RefreshableListView listView = (RefreshableListView) findViewById(R.id.list_view);
        mCommonListView = new CommonListView(listView, (TextView) findViewById(R.id.list_status));
        mAdapter = new ProblemDetailAdapter(this);
        mAdapter.setOnLinkedTagClickListener(new UrlClickHandler(this));
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new ProblemItemClickListener(this));
        listView.setOnItemLongClickListener(new ProblemItemLongClickListener(this));
        findViewById(R.id.share_button).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.favor_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until onOperationFavorReturn re-enables it or a reload
                // calls setBottomPanel, and the request flips the loaded favor state.
                v.setEnabled(false);
                FavorManager.getInstance().favorProblem(ProblemDetailActivity361.this, mProblemId, !mProblemDetail.isFavor(), ProblemDetailActivity361.this);
            }
        });
        TextView follow = (TextView) findViewById(R.id.doc_follow);
        follow.setOnClickListener(new FollowDoctorClickListener(this, follow));
        findViewById(R.id.doc_name).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mToCopyText = ((TextView) v).getText();
                new AlertDialog.Builder(ProblemDetailActivity361.this)
                        .setItems(new String[] { getString(R.string.myproblem_copy), getString(R.string.cancel) },
                                new CopyTextClickListener(ProblemDetailActivity361.this))
                        .setOnCancelListener(new DialogCancelListener(ProblemDetailActivity361.this)).show();
                return true;
            }
        });
        // With no id there is nothing to load, and the list stays empty.
        if (!TextUtils.isEmpty(mProblemId)) {
            loadDataList(true, true);
        }
    }

    public String getProblemId() {
        return mProblemId;
    }

    /** Loads the thread again from the server. */
    public void loadDataList(boolean showLoading, boolean force) {
        // Only the list's refreshing state is set here; the detail arrives through
        // ProblemLoadCallback.
        mCommonListView.getListView().setRefreshing();
        mSender.sendOperation(new ProblemDetailOperation(getProblemId(), new ProblemLoadCallback(this)));
    }

    public void parseProblemDetail(ProblemDetail detail) {
        mProblemDetail = detail;
        mAdapter.setProblemId(detail.getProblemId());
        mAdapter.setDoctorId(detail.getDoctorId());
        mAdapter.setDoctorName(detail.getDoctorName());
        mAdapter.setDoctorTitle(detail.getDoctorTitle());
        mAdapter.setPortraitImageUrl(detail.getDoctorImageUrl());
        mAdapter.setIsGood(detail.isGood());
        mAdapter.setIsQuick(detail.isQuick());
        mAdapter.setSummary(detail.getSummary());
        boolean hasDoctor = !TextUtils.isEmpty(detail.getDoctorName());
        // The doctor header is hidden when the detail has no doctor name.
        findViewById(R.id.doc_header).setVisibility(hasDoctor ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.doc_name)).setText(detail.getDoctorName() + " " + detail.getDoctorTitle());
        // The audio pass runs over a copy of the post list, and it calls updateContentList once no
        // voice post needs fetching.
        batchDownloadAudioFile(new ArrayList<ProblemPost>(detail.getPostList()));
    }

    public void setBottomPanel() {
        // Share and favor are hidden on the user's own problem; the favor label shows the favor
        // count from the detail.
        findViewById(R.id.share_button).setVisibility(mProblemDetail.isMine() ? View.GONE : View.VISIBLE);
        TextView favor = (TextView) findViewById(R.id.favor_button);
        favor.setVisibility(mProblemDetail.isMine() ? View.GONE : View.VISIBLE);
        favor.setText(getString(mProblemDetail.isFavor() ? R.string.problem_favored : R.string.problem_favor, mProblemDetail.getFavorNum()));
        favor.setEnabled(true);
    }

    /** The favor went through: the thread is loaded again with its new count; else the button is free again. */
    @Override
    public void onOperationFavorReturn(String favorKey, boolean succeeded) {
        if (succeeded) {
            loadDataList(false, true);
        } else {
            findViewById(R.id.favor_button).setEnabled(true);
            showToast(R.string.network_error);
        }
    }

    /** The posts of the thread, in the list. */
    protected List<ProblemPost> getContentList() {
        // A new list is returned on each call, empty before the first load, so callers may append
        // to it freely.
        return mProblemDetail == null ? new ArrayList<ProblemPost>() : new ArrayList<ProblemPost>(mProblemDetail.getPostList());
    }

    public void updateContentList() {
        // The adapter is rebuilt from scratch on each call, as one group with an empty title.
        mAdapter.clear();
        mAdapter.addGroup("", new ArrayList<ProblemPost>(getContentList()));
        mAdapter.notifyDataSetChanged();
    }

    public String getShareTextPrefix() {
        return getString(R.string.problem_share_text_prefix);
    }

    public CharSequence getPlainContent(ProblemPost post) {
        // HTML markup in the post is removed, leaving its plain text.
        return Html.fromHtml(post.getContent()).toString();
    }

    public void followDoctor(TextView view) {
        // The follow request sends true for the loaded doctor's id, and FollowDoctorCallback
        // receives the button it should update.
        mSender.sendOperation(new DoctorFollowRequest(mProblemDetail.getDoctorId(), true, new FollowDoctorCallback(this, this, view)));
    }

    public void setDocHeaderHasFollow(TextView view) {
        view.setText(R.string.doctor_followed);
        view.setEnabled(false);
    }

    /** The file a media post is kept in on the phone: its own file, or the cache copy of a remote one. */
    String getMediaFile(ProblemPost post) {
        // A post that is not remote already names a file on the phone.
        if (!post.isMediaRemote()) {
            return post.getMediaURI();
        }
        // A remote post maps to a file in the cache directory, named by
        // ServerConfig.getLocalMediaFileName from its URI.
        return new File(getCacheDir(), ServerConfig.getLocalMediaFileName(post.getMediaURI())).getAbsolutePath();
    }

    /** A tapped voice post plays, after its download; tapped again while playing, it stops. */
    public void viewProblemPost(ProblemPost post, View view) {
        // Only content type 119 reacts to a tap; every other post is ignored.
        if (post.getContentType() != 119) {
            return;
        }
        if (post == mPlayingPost) {
            closeAudio();
            return;
        }
        String file = getMediaFile(post);
        // A missing file has length 0 too, so both missing and empty files lead to a download
        // first.
        if (new File(file).length() > 0) {
            playAudio(file, post);
        } else {
            mSender.sendOperation(new DownloadRequestBase(ServerConfig.getMediaImageThumbUrl(post.getMediaURI()), file, 1,
                    new AudioDownloadCallback(this, file, post)));
        }
    }

    public void playAudio(String file, ProblemPost post) {
        // Any earlier player is released first, so at most one post plays at a time.
        closeAudio();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(new AudioCompletionListener(this));
            mPlayer.setOnErrorListener(new AudioErrorListener(this));
            mPlayer.setDataSource(file);
            mPlayer.prepare();
            mPlayer.start();
            // mPlayingPost is set only after start succeeds; on a failure closeAudio clears the
            // state and a toast shows.
            mPlayingPost = post;
            mAdapter.playingAudioAnim(post);
        } catch (Exception e) {
            closeAudio();
            showToast(R.string.download_audio_fail);
        }
    }

    public void closeAudio() {
        // Can be called when nothing plays; each part is released only if present.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mPlayingPost != null) {
            mAdapter.stopAudioAnim(mPlayingPost);
            mPlayingPost = null;
        }
    }

    public boolean isPlaying(ProblemPost post) {
        // True only while a player exists and it belongs to this exact post object.
        return mPlayer != null && post == mPlayingPost;
    }

    public int getAudioSeconds(String file) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file);
            player.prepare();
            // Adding 500 ms rounds to the nearest second: 2499 ms gives 2 and 2500 ms gives 3. Any
            // failure gives 0.
            return (player.getDuration() + 500) / 1000;
        } catch (Exception e) {
            return 0;
        } finally {
            player.release();
        }
    }

    /**
     * Fetches the server's voice posts one after the other, each setting its length (or its
     * failure) before the next; the list is shown again when none is left.
     */
    public void batchDownloadAudioFile(List posts) {
        for (Object item : posts) {
            ProblemPost post = (ProblemPost) item;
            // Skipped are non-voice posts, local ones, posts whose content (their length) is
            // already set, and posts with status 119. For [text, audio with "12", remote audio
            // with no content], only the third is handled.
            if (post.getContentType() != 119 || !post.isMediaRemote() || !TextUtils.isEmpty(post.getContent()) || post.getStatus() == 119) {
                continue;
            }
            String file = getMediaFile(post);
            AudioDurationCallback callback = new AudioDurationCallback(this, file, post, posts);
            if (new File(file).length() > 0) {
                // A file already cached is handed to the callback at once, with null operation and
                // result.
                callback.operationExecutedSuccess(null, null);
            } else {
                mSender.sendOperation(new DownloadRequestBase(ServerConfig.getMediaImageThumbUrl(post.getMediaURI()), file, 1, callback));
            }
            // Only the first post that needs work is handled per call; AudioDurationCallback
            // receives the whole list.
            return;
        }
        updateContentList();
    }

    @Override
    protected void onDestroy() {
        // Audio is released and the sender destroyed before the parent's teardown.
        closeAudio();
        mSender.destroy();
        super.onDestroy();
    }
}
