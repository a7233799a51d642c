package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.DataRecorder.record.DataRecord;
import comm.cchong.HeartRatePro.R;

/**
 * A type's stored records drawn over time, oldest on the left: a bar, two bars (a record holding two numbers,
 * such as a hearing range), a bubble or a line point for each record, with its day below. Records holding no
 * number are left out.
 */
public class RecordChartView extends View {

	public static final int BAR = 0;
	public static final int TWO_BAR = 1;
	public static final int BUBBLE = 2;
	public static final int LINE = 3;

	private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

	private final int mMode;
	private final ArrayList<String> mDays = new ArrayList<String>();
	private final ArrayList<float[]> mValues = new ArrayList<float[]>();
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mMax = 0;

	public RecordChartView(Context context, int mode, List<DataRecord> records) {
		super(context);
		mMode = mode;
		for (DataRecord record : records) {
			Matcher m = NUMBER.matcher(record.getValue());
			float[] values = new float[mode == BAR || mode == BUBBLE ? 1 : 2];
			int found = 0;
			while (found < values.length && m.find()) {
				values[found++] = Float.parseFloat(m.group());
				mMax = Math.max(mMax, values[found - 1]);
			}
			if (found > 0) {
				mValues.add(found == values.length ? values : new float[]{values[0]});
				mDays.add(record.day.length() > 5 ? record.day.substring(5) : record.day);
			}
		}
		setMinimumHeight((int) (200 * context.getResources().getDisplayMetrics().density));
	}

	public int getPointCount() {
		return mValues.size();
	}

	public float[] getPoint(int index) {
		return mValues.get(index);
	}

	/**
	 * Fills the screen with the chart of the type named by its extras "type" and "type_name", with the legend of
	 * "unit_left" and "unit_right" when given, or with the empty state when the type has no record.
	 */
	public static void showHistory(CCSupportActivity activity, int mode) {
		String type = activity.getIntent().getStringExtra("type");
		String name = activity.getIntent().getStringExtra("type_name");
		activity.setTitle(name == null ? "" : name);
		LinearLayout page = newPage(activity);
		addLegend(page, activity.getIntent().getStringExtra("unit_left"), R.color.chart_first);
		addLegend(page, activity.getIntent().getStringExtra("unit_right"), R.color.chart_second);
		addChart(page, mode, type == null ? "" : type);
		activity.setContentView(page);
	}

	/** An empty page on the light background the charts are drawn for. */
	public static LinearLayout newPage(Context context) {
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(context.getResources().getColor(R.color.data_background));
		return page;
	}

	/** Adds the chart of the type's records to the page, or the empty state; returns the chart or null. */
	public static RecordChartView addChart(ViewGroup page, int mode, String type) {
		Context context = page.getContext();
		RecordChartView chart = new RecordChartView(context, mode, CoinGainChecker.getInstance(context).getItemsByType(type));
		if (chart.getPointCount() == 0) {
			addLegend(page, context.getString(R.string.data_no_history), R.color.light_gray);
			return null;
		}
		page.addView(chart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, chart.getSuggestedMinimumHeight()));
		return chart;
	}

	public static void addLegend(ViewGroup page, String text, int color) {
		if (text == null) {
			return;
		}
		TextView legend = new TextView(page.getContext());
		legend.setPadding(16, 8, 16, 8);
		legend.setText(text);
		legend.setTextColor(page.getResources().getColor(color));
		page.addView(legend);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = mValues.size();
		if (n == 0) {
			return;
		}
		float textSize = getResources().getDisplayMetrics().density * 11;
		mPaint.setTextSize(textSize);
		float top = textSize * 2;
		float bottom = getHeight() - textSize * 2;
		float slot = Math.min((float) getWidth() / n, getResources().getDisplayMetrics().density * 64);
		float scale = mMax > 0 ? (bottom - top) / mMax : 0;
		mPaint.setColor(getResources().getColor(R.color.light_gray));
		canvas.drawLine(0, bottom, getWidth(), bottom, mPaint);
		int[] colors = {getResources().getColor(R.color.chart_first), getResources().getColor(R.color.chart_second)};
		for (int i = 0; i < n; i++) {
			float[] values = mValues.get(i);
			float left = slot * i;
			for (int k = 0; k < values.length; k++) {
				float y = bottom - values[k] * scale;
				float x = left + slot * (k + 1) / (values.length + 1);
				mPaint.setColor(colors[k]);
				if (mMode == LINE) {
					if (i > 0 && mValues.get(i - 1).length > k) {
						float previous = bottom - mValues.get(i - 1)[k] * scale;
						canvas.drawLine(left - slot / 2, previous, left + slot / 2, y, mPaint);
					}
					canvas.drawCircle(left + slot / 2, y, 4, mPaint);
				} else if (mMode == BUBBLE) {
					canvas.drawCircle(left + slot / 2, y, Math.max(4, slot / 2 * values[k] / mMax), mPaint);
				} else {
					float half = slot / (values.length + 1) / 2.5f;
					canvas.drawRect(x - half, y, x + half, bottom, mPaint);
				}
				mPaint.setColor(getResources().getColor(R.color.text_gray_3));
				canvas.drawText(format(values[k]), x - textSize, y - 4, mPaint);
			}
			canvas.drawText(mDays.get(i), left + slot / 2 - textSize * 1.3f, bottom + textSize * 1.5f, mPaint);
		}
	}

	private static String format(float value) {
		return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
	}
}
