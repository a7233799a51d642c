package comm.cchong.Measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fennonex.cardioface.HeartRateFragment;
import com.fennonex.cardioface.MeasureCallback;
import com.fennonex.cardioface.camera.views.CardioExtraView;

import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HeartRatePro.R;

/**
 * Blood pressure or blood oxygen from the camera's pulse wave: the heart-rate part measures, and
 * when it has a rate the wave's average K value (CardioExtraView) gives the result. Blood pressure
 * scales the user's calibration ("cc3": "systolic/diastolic,K", the hand reading and the K value
 * measured with it) by the K value measured now.
 */
public class PulseWaveMeasureFragment extends HeartRateFragment {
	public static final int TYPE_BLOOD_PRESSURE = 0;
	public static final int TYPE_OXYGEN = 1;
	static final String DEFAULT_FIX = "120/80,0.33";

	float mLastK;

	public static PulseWaveMeasureFragment newInstance(int type, MeasureCallback cb) {
		PulseWaveMeasureFragment fragment = new PulseWaveMeasureFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		fragment.setCb(cb);
		fragment.setMbShowResult(false);
		return fragment;
	}

	@Override
	public void setCb(MeasureCallback cb) {
		super.setCb(new PulseWaveCallback(cb));
	}

	int getType() {
		return getArguments() == null ? TYPE_BLOOD_PRESSURE : getArguments().getInt("type");
	}

	static CardioExtraView findWaveView(View view) {
		if (view instanceof CardioExtraView) {
			return (CardioExtraView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				CardioExtraView found = findWaveView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** "systolic/diastolic" from the K value and the calibration. */
	static String getBloodPressure(Context context, float k) {
		String fix = PreferenceUtils.get(context, "cc3", "");
		String[] parts = (fix == null || !fix.matches("\\d+/\\d+,[0-9.]+") ? DEFAULT_FIX : fix).split("[/,]");
		float scale = k / Float.parseFloat(parts[2]);
		return Math.round(Integer.parseInt(parts[0]) * scale) + "/" + Math.round(Integer.parseInt(parts[1]) * scale);
	}

	/** Saturation in percent: 90 at a K value of 0, one more for each 0.04 of K, at most 99. */
	static int getOxygen(float k) {
		return Math.min(99, Math.round(90 + 25 * k));
	}

	private class PulseWaveCallback implements MeasureCallback {
		private final MeasureCallback mHost;

		PulseWaveCallback(MeasureCallback host) {
			mHost = host;
		}

		@Override
		public void addScore(int add) {
			mHost.addScore(add);
		}

		@Override
		public void syncResult(int i, int high, int min, int rate, float time, String result) {
		}

		@Override
		public void syncResult(int type, int rate, String result) {
			CardioExtraView wave = findWaveView(getView());
			if (wave != null) {
				// The wave of the last samples is analysed once more, also where nothing drew the view.
				wave.draw(new Canvas(Bitmap.createBitmap(Math.max(1, wave.getWidth()), Math.max(1, wave.getHeight()), Bitmap.Config.ARGB_8888)));
			}
			mLastK = wave == null ? 0 : wave.getKValueAverage();
			if (mLastK <= 0) {
				Toast.makeText(getActivity(), R.string.cc_measure_failed, Toast.LENGTH_SHORT).show();
				return;
			}
			mHost.syncResult(getType(), rate, getType() == TYPE_OXYGEN ? "" + getOxygen(mLastK) : getBloodPressure(getActivity(), mLastK));
		}
	}
}
