/*
 * Binds a list of ProblemPost messages to rows and picks a doctor, user or empty layout from each
 * post's user type. It adds one extra summary row after the posts. Each message row carries a
 * holder as its tag, created when the row is freshly inflated; setViewContent then fills in the
 * text, picture or voice content and a sending, duration or retry indicator. Doctor rows also get
 * a portrait and badge icons from values stored by the setters, which are read again each time a
 * row is bound. The summary row is built from the ProblemSummary and cached, and the audio methods
 * change a post's flag and redraw every row.
 */
package comm.cchong.BloodAssistant.problem;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.CheckupSummary;
import comm.cchong.BloodAssistant.consult.DiseaseSummary;
import comm.cchong.BloodAssistant.consult.NormalSummary;
import comm.cchong.BloodAssistant.consult.OtherSummary;
import comm.cchong.BloodAssistant.consult.PediaSummary;
import comm.cchong.BloodAssistant.consult.ProblemSummary;
import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.Common.Listener.OnTagClickListener;
import comm.cchong.Common.Utility.LinkUtils;
import comm.cchong.Common.Utility.ThumbUtils;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.HeartRatePro.R;

public class ProblemDetailAdapter extends GroupedAdapter<ProblemPost> {

	/**
	 * Read only by setDoctorInfo, where it works with mIsQuick to choose which badge drawables a
	 * doctor row shows.
	 */
	private boolean mIsGood = false;
	private boolean mIsQuick = false;
	private ProblemSummary mSummary = null;
	private OnTagClickListener mTagClickListener;
	private OnWarningButtonClickListener mOnWarningButtonClickListener;

	/**
	 * Cached view for the last position; getView keeps returning it until setIsFolded sets it back
	 * to null.
	 */
	private View mSummaryView;
	private View mSummaryViewPlaceHolder;
	private String mDoctorName = null;
	private String mDoctorTitle = null;
	private String mDoctorId = null;
	private String mPortraitUrl = null;
	/**
	 * Package-private so ProblemClickListener can read it through its adapter reference.
	 */
	String mProblemId;

	public ProblemDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (position == getCount() - 1) {// 在列表最后面加上一个问题汇总的View
			// rebuild when nothing or only the placeholder has been built
			if (mSummaryView == null || mSummaryView == mSummaryViewPlaceHolder) {
				// A real summary view, once built, is reused even if setSummary is called again;
				// only setIsFolded forces a rebuild.
				mSummaryView = getSummaryView();
			}
			view = mSummaryView;
		} else {
			// Every position before the last is left to GroupedAdapter.
			view = super.getView(position, convertView, parent);
		}
		return view;
	}

	@Override
	protected View getTitleView(String title, View view, ViewGroup parent) {
		// A null or empty title produces no header view; otherwise a recycled header is reused and
		// only its text is replaced.
		if (title == null || title.length() == 0) {
			return null;
		}

		if (view == null) {
			view = getInflater().inflate(R.layout.problem_detail_post_group_title, parent, false);
		}
		TextView titleView = (TextView) view.findViewById(R.id.group_title);
		titleView.setText(title);
		return view;
	}

	private View getDoctorItemView(ProblemPost post, View view, ViewGroup parent) {
		DoctorViewHolder holder = null;
		// Only a freshly inflated view gets a new holder, so a recycled doctor row keeps the
		// DoctorViewHolder already set as its tag.
		View resultView = view;

		// user type 67: doctor post
		if (resultView == null || resultView.getId() != R.id.doc_post || post.getUserType() != 67) {
			resultView = getInflater().inflate(R.layout.problem_doc_post_list_view, parent, false);
			holder = new DoctorViewHolder(this);

			holder.content = (TextView) resultView.findViewById(R.id.content);
			holder.bubble = resultView.findViewById(R.id.bubble);
			holder.docIconBottom = (ImageView) resultView.findViewById(R.id.doc_icon_bottom);
			holder.image = (WebImageView) resultView.findViewById(R.id.image_view);
			holder.docIconTop = (ImageView) resultView.findViewById(R.id.doc_icon_top);
			holder.portrait = (WebImageView) resultView.findViewById(R.id.portrait);
			holder.portraitArea = resultView.findViewById(R.id.portrait_area);
			holder.secondText = (TextView) resultView.findViewById(R.id.second);
			holder.loading = (ProgressBar) resultView.findViewById(R.id.loading);
			holder.warning = (ImageView) resultView.findViewById(R.id.warning);

			resultView.setTag(holder);
		}

		// setViewContent fills the shared holder fields first; setDoctorInfo then casts the same
		// tag to DoctorViewHolder, which works because this layout is always tagged with one.
		this.setViewContent(resultView, post);
		this.setDoctorInfo(resultView, post); // 设置医生消息
		return resultView;
	}

	private View getSummaryView() {
		View view;
		if (mSummary == null) {
			// With no summary yet, an empty view stands in and is recorded, so the next getView
			// for the last row tries again.
			mSummaryViewPlaceHolder = getInflater().inflate(R.layout.empty_view, null, false);
			view = mSummaryViewPlaceHolder;
		} else {
			view = getInflater().inflate(R.layout.view_problem_summary, null, false);
			view.findViewById(R.id.unfold).setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.problemsummary_textview_title)).setText(mSummary.getDesc());
			ViewGroup contentLayout = (ViewGroup) view.findViewById(R.id.problemsummary_layout_content);
			
			JSONableObject[] summaryResult = mSummary.getResult();
			// A null or empty result leaves the content layout at its inflated visibility, so only
			// the title text is set.
			if (summaryResult != null && summaryResult.length != 0) {
				contentLayout.setVisibility(View.VISIBLE);
				// Dispatch is on the summary's declared type class. Each cast needs the result
				// array's runtime type to match, or a ClassCastException is thrown, and a type
				// class that matches none of the four branches adds no rows.
				if (mSummary.getTypeClass() == DiseaseSummary.class) {
					setDiseaseSummaryView((DiseaseSummary[]) summaryResult.clone(), contentLayout);
				} else if (mSummary.getTypeClass() == NormalSummary.class) {
					setNormalSummaryView((NormalSummary[]) summaryResult, contentLayout);
				} else if (mSummary.getTypeClass() == OtherSummary.class) {
					setOtherSummaryView((OtherSummary[]) summaryResult, contentLayout);
				} else if (mSummary.getTypeClass() == CheckupSummary.class) {
					setCheckupSummaryView((CheckupSummary[]) summaryResult, contentLayout);
				}
			} 
		}
		return view;
	}

	private void setViewContent(View view, ProblemPost post) {
		ViewHolder holder = (ViewHolder) view.getTag();
		// Reset first because a recycled bubble may still be pressed from a voice post that was
		// playing.
		holder.bubble.setPressed(false);
		// content types: 49 text, 67 picture, 119 voice
		if (post.getContentType() == 49) {
			holder.image.setVisibility(View.GONE);
			holder.content.setVisibility(View.VISIBLE);
			// The HTML is parsed and link spans are added only once per post; the result is cached
			// on the post, so rebinding a row that scrolls back into view reuses it.
			if (TextUtils.isEmpty(post.getFormattedContent())) {
				Spanned messageSpanned = Html.fromHtml(post.getContent());
				post.setFormattedContent(LinkUtils.setURLSpan(messageSpanned, this.mTagClickListener));
			}
			holder.content.setMovementMethod(LinkMovementMethod.getInstance());
			holder.content.setText(post.getFormattedContent());
		} else if (post.getContentType() == 67) {
			holder.content.setVisibility(View.GONE);
			if (holder.image != null) {
				holder.image.setVisibility(View.VISIBLE);

				// Remote media loads a server thumbnail URL with a default image behind it, while
				// local media is decoded through ThumbUtils with the arguments 100 and 140.
				if (post.isMediaRemote()) {
					holder.image.setDefaultResourceId(R.drawable.icon_default_user_photo);
					holder.image.setImageURL(ServerConfig.getMediaImageThumbUrl(post.getMediaURI()), this.getContext().getApplicationContext());
				} else {
					holder.image.setImageBitmap(ThumbUtils.getThumb(post.getMediaURI(), 100, 140));
				}
			}

		} else if (post.getContentType() == 119) {
			holder.content.setVisibility(View.GONE);
			holder.image.setVisibility(View.VISIBLE);

			// The horn direction follows the sender, using the same user type 49 that selects the
			// user layout.
			if (post.getUserType() == 49) {
				holder.image.setImageResource(R.drawable.myproblem_icon_horn_left);
			} else {
				holder.image.setImageResource(R.drawable.myproblem_icon_horn_right);
			}

			if (post.isAudioPlaying()) {
				// 设置录音动画
				holder.bubble.setPressed(true);
				if (post.getUserType() == 49) {
					holder.image.setImageResource(R.drawable.voice_anim_left);
				} else {
					holder.image.setImageResource(R.drawable.voice_anim_right);
				}
				((AnimationDrawable) holder.image.getDrawable()).start();
			}
		}

		// Indicators are hidden and the image size is reset to wrap_content before the status
		// switch, so a recycled row never keeps a spinner, warning or widened voice bubble from
		// its previous post.
		holder.loading.setVisibility(View.GONE);
		holder.secondText.setVisibility(View.GONE);
		holder.warning.setVisibility(View.GONE);
		ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
		// A view that has no layout params yet gets new wrap_content params.
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;

		}
		holder.image.setLayoutParams(lp);

		// post status: 49 sending, 65 sent, 119 failed
		switch (post.getStatus()) {
		case 49:
			holder.loading.setVisibility(View.VISIBLE);
			break;
		case 65:
			if (post.getContentType() == 119) {
				holder.secondText.setVisibility(View.VISIBLE);
				String second = post.getContent();
				holder.secondText.setText(second + "''");
				// The voice bubble grows with its duration, which is held in the content. For
				// example, "3" gives the natural width from measure(0, 0) plus 15. Non-numeric
				// content is caught, so the bubble keeps its wrap_content width while the text
				// still shows.
				int seconds;
				try {
					seconds = Integer.valueOf(second).intValue();
					holder.image.measure(0, 0);
					int width = holder.image.getMeasuredWidth();
					lp = holder.image.getLayoutParams();
					lp.width = width + 5 * seconds;
					holder.image.setLayoutParams(lp);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			break;
		case 119:
			// The failed post is stored as the warning's tag, so the shared listener can get it
			// from the clicked view.
			holder.warning.setVisibility(View.VISIBLE);
			holder.warning.setTag(post);
			holder.warning.setOnClickListener(mOnWarningButtonClickListener);
			break;
		}
	}

	private View getUserItemView(ProblemPost post, View view, ViewGroup parent) {
		ViewHolder holder = null;
		View resultView = view;

		// user type 49: user post
		if (resultView == null || resultView.getId() != R.id.user_post || post.getUserType() != 49) {
			resultView = getInflater().inflate(R.layout.problem_user_post_list_view, parent, false);
			holder = new UserViewHolder(this);
			holder.content = (TextView) resultView.findViewById(R.id.content);
			holder.bubble = resultView.findViewById(R.id.bubble);
			holder.image = (WebImageView) resultView.findViewById(R.id.image_view);
			holder.secondText = (TextView) resultView.findViewById(R.id.second);
			holder.loading = (ProgressBar) resultView.findViewById(R.id.loading);
			holder.warning = (ImageView) resultView.findViewById(R.id.warning);

			resultView.setTag(holder);
		}

		this.setViewContent(resultView, post);
		return resultView;
	}

	private View getAssessItemView(ProblemPost post, View view, ViewGroup parent) {
		View resultView = view;
		// The view is reused only when the recycled row is an empty view and the post's user type
		// is 119; for any other type a new view is inflated each time.
		if (resultView == null || resultView.getId() != R.id.empty_view || post.getUserType() != 119) {
			resultView = getInflater().inflate(R.layout.empty_view, parent, false);
		}
		return resultView;
	}

	@Override
	public View getItemView(ProblemPost post, View view, ViewGroup parent) {
		View resultView = null;
		// The user type chooses the layout: 67 and 49 get message rows, and every other value
		// falls through to the empty assess row.
		switch (post.getUserType()) {
		case 67:
			resultView = getDoctorItemView(post, view, parent);
			break;
		case 49:
			resultView = getUserItemView(post, view, parent);
			break;
		default:
			resultView = getAssessItemView(post, view, parent);
		}
		return resultView;
	}

	public void setIsGood(boolean isGood) {
		mIsGood = isGood;
	}

	public void setIsQuick(boolean isQuick) {
		mIsQuick = isQuick;
	}

	@Override
	public int getCount() {
		// The summary row exists only when there are posts: 5 posts give 6 rows, with the last
		// being the summary, and 0 posts give 0 rows, so getView's last-position check never fires
		// on an empty list.
		int unfoldedSize = getUnfoldedSize();
		return unfoldedSize > 0 ? unfoldedSize + 1 : unfoldedSize;
	}

	private int getUnfoldedSize() {
		return super.getCount();
	}

	@Deprecated
	public void setIsFolded(boolean isFolded) {
		// Only clears the cached summary view so that the next bind of the last row rebuilds it
		// from the current summary; the argument is not read.
		mSummaryView = null;
	}

	public void setSummary(ProblemSummary summary) {
		// Only stored here; the summary row picks it up when getView next finds its cache null or
		// still the placeholder.
		mSummary = summary;
	}

	private void setNormalSummaryView(NormalSummary[] summaries, ViewGroup layout) {
		// One listener instance serves every normal row, and each row's tag carries its own
		// NormalSummary.
		ProblemClickListener l = new ProblemClickListener(this);
		View summaryTag = null;
		TextView contentTv = null;
		for (int i = 0; i < summaries.length; i++) {
			summaryTag = LayoutInflater.from(getContext()).inflate(R.layout.cell_problem_summary, null);
			contentTv = (TextView) summaryTag.findViewById(R.id.problemsummary_textview_content);
			contentTv.setText(summaries[i].getDesc());
			summaryTag.setTag(summaries[i]);
			summaryTag.setOnClickListener(l);
			layout.addView(summaryTag);
		}
	}

	private void setCheckupSummaryView(CheckupSummary[] summaries, ViewGroup layout) {
		View summaryTag = null;
		TextView contentTv = null;
		for (int i = 0; i < summaries.length; i++) {
			summaryTag = LayoutInflater.from(getContext()).inflate(R.layout.cell_problem_summary, null);
			contentTv = (TextView) summaryTag.findViewById(R.id.problemsummary_textview_content);
			// Checkup rows show the name and info on two lines and get no click listener.
			contentTv.setText(summaries[i].getName() + "\n" + summaries[i].getInfo());

			summaryTag.setTag(summaries[i]);
			layout.addView(summaryTag);
		}
	}

	private void setDiseaseSummaryView(DiseaseSummary[] summaries, ViewGroup layout) {
		// Disease summaries are drawn through setPediaSummary, which adds a row only for elements
		// that are PediaSummary instances.
		setPediaSummary(summaries, layout);
	}

	@SuppressWarnings({ "rawtypes" })
	private void setOtherSummaryView(OtherSummary[] summaries, ViewGroup layout) {
		Class c = null;
		// Only nested results whose type class is PediaSummary add rows; entries of other types
		// are skipped.
		for (int i = 0; i < summaries.length; i++) {
			c = summaries[i].getTypeClass();
			if (c == PediaSummary.class) {
				setPediaSummary(summaries[i].getResult(), layout);
			}
		}
	}

	private void setPediaSummary(JSONableObject[] pediaSummaries, ViewGroup layout) {
		View summaryTag = null;
		TextView contentTv = null;
		for (int i = 0; i < pediaSummaries.length; i++) {
			// The instanceof check lets a mixed array through, so elements of other types simply
			// add no row.
			if (pediaSummaries[i] instanceof PediaSummary) {
				summaryTag = LayoutInflater.from(getContext()).inflate(R.layout.cell_problem_summary, null);
				contentTv = (TextView) summaryTag.findViewById(R.id.problemsummary_textview_content);
				contentTv.setText(((PediaSummary) pediaSummaries[i]).getTitle());
				summaryTag.setTag(pediaSummaries[i]);
				layout.addView(summaryTag);
			}
		}
	}

	public void setDoctorName(String docName) {
		mDoctorName = docName;
	}

	public void setDoctorTitle(String docTitle) {
		mDoctorTitle = docTitle;
	}

	public void setPortraitImageUrl(String portraitUrl) {
		mPortraitUrl = portraitUrl;
	}

	private void setDoctorInfo(View view, ProblemPost post) {
		ImageView bottomIcon = null;
		ImageView topIcon = null;
		WebImageView image = null;

		DoctorViewHolder holder = (DoctorViewHolder) view.getTag();

		image = holder.portrait;
		topIcon = holder.docIconTop;
		bottomIcon = holder.docIconBottom;

		// An empty doctor name hides the whole portrait area. Otherwise the badges follow the two
		// flags: with both set, good goes on top and quick below, and with only one set, the
		// bottom icon shows it while the top icon is blanked.
		if (!TextUtils.isEmpty(mDoctorName)) {
			holder.portraitArea.setVisibility(View.VISIBLE);
			if (mIsGood && mIsQuick) {
				topIcon.setVisibility(View.VISIBLE);
				bottomIcon.setVisibility(View.VISIBLE);
				bottomIcon.setImageResource(R.drawable.is_quick);
				topIcon.setImageResource(R.drawable.is_good);
			} else if (mIsQuick && !mIsGood) {
				bottomIcon.setVisibility(View.VISIBLE);
				bottomIcon.setImageResource(R.drawable.is_quick);
				topIcon.setVisibility(View.INVISIBLE);
				topIcon.setImageDrawable(null);
			} else if (mIsGood && !mIsQuick) {
				bottomIcon.setImageResource(R.drawable.is_good);
				bottomIcon.setVisibility(View.VISIBLE);
				topIcon.setImageDrawable(null);
				topIcon.setVisibility(View.INVISIBLE);
			}

			image.setNeedEncrypt(false);
			image.setImageURL(mPortraitUrl, this.getContext().getApplicationContext());
		} else {
			holder.portraitArea.setVisibility(View.GONE);
		}

	}

	public void setOnLinkedTagClickListener(OnTagClickListener l) {
		mTagClickListener = l;
	}

	public void setOnWarningButtonClickListener(OnWarningButtonClickListener l) {
		mOnWarningButtonClickListener = l;
	}

	public void playingAudioAnim(ProblemPost post) {
		// setViewContent reads this flag, so redrawing all rows starts or drops the animation on
		// whichever row currently shows this post.
		post.setAudioPlaying(true);
		notifyDataSetChanged();
	}

	public void stopAudioAnim(ProblemPost post) {
		post.setAudioPlaying(false);
		notifyDataSetChanged();
	}

	public void setDoctorId(String docId) {
		mDoctorId = docId;
	}

	public void setProblemId(String id) {
		mProblemId = id;
	}
}
