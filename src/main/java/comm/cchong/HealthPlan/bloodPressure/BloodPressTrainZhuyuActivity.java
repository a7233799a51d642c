/*
 * Shows five rows, of which only the row numbered mSelected is expanded to 150 dp while the rest
 * collapse to 35 dp. Each resume records a value through CoinGainChecker and reapplies the
 * heights. Each of the five row listeners is given this activity.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

@ContentView(id = R.layout.activity_blood_pressuare_zuyu)
public class BloodPressTrainZhuyuActivity extends CCSupportNetworkActivity {

	private View mView1;
	private View mView2;
	private View mView3;
	private View mView4;
	private View mView5;
	
	private boolean mInited = false;
	
	/**
	 * Selected row, 1 to 5. Starting at 1 expands the first row on the first resume; any value
	 * outside 1 to 5 collapses all five rows.
	 */
	int mSelected = 1;

	/**
	 * Scales dp by screen density and adds 0.5 before truncating, which rounds to the nearest
	 * pixel. At density 2.0, 150 dp gives 300.5 and so 300 px, and 35 dp gives 70 px.
	 */
	static public int dip2px(Context context, float dpValue) {  
		final float scale = context.getResources().getDisplayMetrics().density;  
		return (int) (dpValue * scale + 0.5f);  
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.blood_press_zhuyu_title));
		// The rows must be found here, before onResume calls updateItemList, which reads their
		// LayoutParams.
		mView1 = findViewById(R.id.home_row_1);
		mView2 = findViewById(R.id.home_row_2);
		mView3 = findViewById(R.id.home_row_3);
		mView4 = findViewById(R.id.home_row_4);
		mView5 = findViewById(R.id.home_row_5);

		mView1.setOnClickListener(new SelectRow1ClickListener(this));
		mView2.setOnClickListener(new SelectRow2ClickListener(this));
		mView3.setOnClickListener(new SelectRow3ClickListener(this));
		mView4.setOnClickListener(new SelectRow4ClickListener(this));
		mView5.setOnClickListener(new SelectRow5ClickListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so key bloodPressTrain2 is written with value
		// 1 each time the screen returns.
		CoinGainChecker.writeData(this, "bloodPressTrain2", "1");
		updateItemList();
	}
	
	/**
	 * Each row's existing LayoutParams is edited and then set back. setLayoutParams makes the view
	 * request a new layout, so the changed height takes effect.
	 */
	public void updateItemList() {

		ViewGroup.LayoutParams layoutParams1 = mView1.getLayoutParams();
		if (mSelected == 1) {
			layoutParams1.height = dip2px(this, 150);
		} else {
			layoutParams1.height = dip2px(this, 35);
		}
		mView1.setLayoutParams(layoutParams1);

		ViewGroup.LayoutParams layoutParams2 = mView2.getLayoutParams();
		if (mSelected == 2) {
			layoutParams2.height = dip2px(this, 150);
		} else {
			layoutParams2.height = dip2px(this, 35);
		}
		mView2.setLayoutParams(layoutParams2);

		ViewGroup.LayoutParams layoutParams3 = mView3.getLayoutParams();
		if (mSelected == 3) {
			layoutParams3.height = dip2px(this, 150);
		} else {
			layoutParams3.height = dip2px(this, 35);
		}
		mView3.setLayoutParams(layoutParams3);

		ViewGroup.LayoutParams layoutParams4 = mView4.getLayoutParams();
		if (mSelected == 4) {
			layoutParams4.height = dip2px(this, 150);
		} else {
			layoutParams4.height = dip2px(this, 35);
		}
		mView4.setLayoutParams(layoutParams4);

		ViewGroup.LayoutParams layoutParams5 = mView5.getLayoutParams();
		if (mSelected == 5) {
			layoutParams5.height = dip2px(this, 150);
		} else {
			layoutParams5.height = dip2px(this, 35);
		}
		mView5.setLayoutParams(layoutParams5);
	}
}
