/*
 * Builds the questionnaire at run time: one numbered label and one horizontal radio group per
 * question string, with a radio button per choice. Submitting computes the score from the checked
 * buttons and reports it through the callback given to newInstance. It first adds SCORE points,
 * then sends the score as both the value and the text.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.HeartRatePro.R;

/**
 * One mood test: its questions come from the app's resources, each answered on the same scale
 * (0 for the first choice up to 3 for the last). The score is the share of the highest total, in
 * percent; a question left unanswered counts 0.
 */
public class EmotionTestFragment extends CCCheckFragment {
	public static final String TYPE_KANGYA = "xinliKangya";
	public static final String TYPE_YIYU = "xinliYiyu";
	public static final String TYPE_ZIBI = "xinliZibi";
	/**
	 * Points this test adds through addScore on every submit, whatever the answers.
	 */
	static final int SCORE = 10;

	private MeasureCallback mCb;
	private RadioGroup[] mAnswers;

	/**
	 * The test key travels in the arguments but the callback only in a field, so a fragment
	 * rebuilt by the system has no callback and its submit reports nothing.
	 */
	public static EmotionTestFragment newInstance(String type, MeasureCallback cb) {
		EmotionTestFragment fragment = new EmotionTestFragment();
		Bundle args = new Bundle();
		args.putString("type", type);
		fragment.setArguments(args);
		fragment.setCb(cb);
		return fragment;
	}

	public void setCb(MeasureCallback cb) {
		mCb = cb;
	}

	String getType() {
		return getArguments().getString("type");
	}

	/**
	 * Maps a test key to its question array; any key other than the yiyu and zibi ones, null
	 * included, gets the kangya questions.
	 */
	static int questionsOf(String type) {
		if (TYPE_YIYU.equals(type)) {
			return R.array.cc_xinli_yiyu_questions;
		}
		if (TYPE_ZIBI.equals(type)) {
			return R.array.cc_xinli_zibi_questions;
		}
		return R.array.cc_xinli_kangya_questions;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_emotion_test, container, false);
		initView(root);
		LinearLayout list = (LinearLayout) root.findViewById(R.id.emotion_questions);
		String[] questions = getResources().getStringArray(questionsOf(getType()));
		String[] choices = getResources().getStringArray(R.array.cc_xinli_choices);
		mAnswers = new RadioGroup[questions.length];
		for (int q = 0; q < questions.length; q++) {
			TextView question = new TextView(getActivity());
			question.setText((q + 1) + ". " + questions[q]);
			list.addView(question);
			mAnswers[q] = new RadioGroup(getActivity());
			mAnswers[q].setOrientation(RadioGroup.HORIZONTAL);
			for (int c = 0; c < choices.length; c++) {
				RadioButton choice = new RadioButton(getActivity());
				// Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is
				// checked; getScore relies on id minus one being the choice's 0-based value.
				choice.setId(c + 1);
				choice.setText(choices[c]);
				mAnswers[q].addView(choice);
			}
			list.addView(mAnswers[q]);
		}
		root.findViewById(R.id.emotion_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int score = getScore();
				if (mCb != null) {
					mCb.addScore(SCORE);
					// The score is also sent as text, which EmotionResultCallback parses, treating
					// 0 as no answer.
					mCb.syncResult(0, score, "" + score);
				}
			}
		});
		return root;
	}

	/**
	 * With 4 choices (max 3) and 10 questions, answers totalling 15 give 15 * 100 / 30 = 50;
	 * integer division rounds down, so a total of 14 gives 46.
	 */
	int getScore() {
		int max = getResources().getStringArray(R.array.cc_xinli_choices).length - 1;
		int sum = 0;
		for (RadioGroup answer : mAnswers) {
			if (answer.getCheckedRadioButtonId() > 0) {
				sum += answer.getCheckedRadioButtonId() - 1;
			}
		}
		return sum * 100 / (max * mAnswers.length);
	}
}
