package comm.cchong.DataRecorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.DataRecorder.record.DataRecord;
import comm.cchong.HeartRatePro.R;

/**
 * The data tab: a month calendar above the list of the records stored on the chosen day. A pull down at the top
 * of the list shows the whole month, a push up shrinks the calendar to the chosen day's week.
 */
public class DataRecorderFragment extends Fragment implements CalendarUpdateCallback, ExpandListener {

	/** The measured types the tab lists, with their names; daily flags and coins are left out. */
	static final String[] TYPES = {"heartRate", "breathRate", "lungsBreath", "listen", "visionSemang", "visonSeruo",
			"visonColorGame", "visionSanguang", "bloodPressure", "oxygen", "xinliKangya"};
	static final int[] TYPE_NAMES = {R.string.cc_data_heartrate, R.string.cc_data_breathrate,
			R.string.cc_data_lungsbreath, R.string.cc_data_listen, R.string.cc_data_vision_semang,
			R.string.cc_data_vision_seruo, R.string.cc_data_vision_color_game, R.string.cc_data_vision_sanguang, R.string.cc_data_bloodpressure,
			R.string.cc_data_oxygen, R.string.cc_data_xinli_kangya};

	private CalenderViewWithoutLayout mCalendar;
	private TextView mMonthText;
	private TextView mDayText;
	private TextView mEmptyText;
	private LinearLayout mList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_data_recorder, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mCalendar = (CalenderViewWithoutLayout) view.findViewById(R.id.data_calendar);
		mMonthText = (TextView) view.findViewById(R.id.data_month);
		mDayText = (TextView) view.findViewById(R.id.data_day);
		mEmptyText = (TextView) view.findViewById(R.id.data_empty);
		mList = (LinearLayout) view.findViewById(R.id.data_list);
		((ExpandScrollView) view.findViewById(R.id.data_scroll)).setExpandListener(this);
		mCalendar.setUpdateCallback(this);
		setCalendarHeight(mCalendar.heightHint());
		view.findViewById(R.id.data_prev).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mCalendar.moveLeftWithFlash();
			}
		});
		view.findViewById(R.id.data_next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mCalendar.moveRightWithFlash();
			}
		});
		calenderMonthChange();
	}

	@Override
	public void onResume() {
		super.onResume();
		calenderSelectDayChange();
	}

	static String typeName(android.content.Context context, String type) {
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i].equals(type)) {
				return context.getString(TYPE_NAMES[i]);
			}
		}
		return null;
	}

	public void calenderMonthChange() {
		mMonthText.setText(mCalendar.getInfoTxt());
	}

	public void calenderSelectDayChange() {
		mDayText.setText(mCalendar.getSelectDateText());
		mList.removeAllViews();
		ArrayList<DataRecord> records = CoinGainChecker.getInstance(getActivity()).getItemsByDay(mCalendar.getSelectDate());
		for (DataRecord record : records) {
			String name = typeName(getActivity(), record.type);
			if (name != null) {
				TextView row = new TextView(getActivity());
				row.setPadding(16, 12, 16, 12);
				row.setTextColor(getResources().getColor(R.color.text_gray_3));
				row.setText(record.time + "   " + name + "   " + record.value);
				mList.addView(row);
			}
		}
		mEmptyText.setVisibility(mList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
	}

	public void restoreNormalSize() {
		setCalendarHeight(mCalendar.heightHint());
	}

	public void OnExpand() {
		setCalendarHeight(mCalendar.heightHint());
	}

	public void OnUnexpand() {
		mCalendar.updateFocusLineStartPos();
		setCalendarHeight(mCalendar.heightHintLow());
	}

	private void setCalendarHeight(int height) {
		ViewGroup.LayoutParams params = mCalendar.getLayoutParams();
		params.height = height;
		mCalendar.setLayoutParams(params);
	}
}
