package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTaskHelper;
import comm.cchong.BloodAssistant.Modules.CoinModule.FinishLocalTaskRequest;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.app.AppContext;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.Peak;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.StepListener;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.CalendarUtils;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.DataRecorder.record.DataRecord;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HeartRatePro.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Joins the step counter's parts: starts the counting service (SV "pedometer") where the phone has an accelerometer,
 * keeps each day's steps (preferences "pedometer", one count a "yyyy-MM-dd" day), tells the screens of each step with
 * the STEP_COUNTER_STEPS_CHANGED local broadcast, and uploads the day's record when the pedometer screen is shown.
 */
public class PedometerManager implements StepListener {
    public static final String ACTION_STEPS_CHANGED = "STEP_COUNTER_STEPS_CHANGED";
    /** The steps a day that the health plans count as done. */
    static final int DAILY_STEPS_GOAL = 5000;
    private static PedometerManager sInstance;

    private final Context mContext;
    private final SharedPreferences mSteps;
    public OperationCallback callback;
    private DailyStepData mToday;
    private int mLastPeakNum;

    private PedometerManager(Context context) {
        mContext = context;
        mSteps = context.getSharedPreferences("pedometer", Context.MODE_PRIVATE);
        callback = new UploadListener(this, context);
    }

    public static PedometerManager sharedInstance() {
        return sharedInstance(AppContext.context());
    }

    public static synchronized PedometerManager sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PedometerManager(context.getApplicationContext());
            if (sInstance.needStart(context)) {
                SV.startService(context.getApplicationContext(), "pedometer");
            }
        }
        return sInstance;
    }

    /** Steps are counted where the phone has an accelerometer. */
    public boolean needStart(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public synchronized DailyStepData getDataToday() {
        String today = CalendarUtils.getServerStrYMD(Calendar.getInstance());
        if (mToday == null || !mToday.date.equals(today)) {
            mToday = new DailyStepData(today, mSteps.getInt(today, 0));
        }
        return mToday;
    }

    /** The steps of a "yyyy-MM-dd" day; today's as they count. */
    public int getSteps(String date) {
        DailyStepData today = getDataToday();
        return today.date.equals(date) ? today.getStep() : mSteps.getInt(date, 0);
    }

    @Override
    public void onStep(Peak peak, int totalStep) {
        DailyStepData today = getDataToday();
        synchronized (this) {
            ++today.step;
            mSteps.edit().putInt(today.date, today.step).apply();
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(ACTION_STEPS_CHANGED));
    }

    /** The pedometer screen is in front: counting goes on and today's record is uploaded. */
    public void activityShown(Activity activity) {
        if (needStart(activity)) {
            SV.startService(activity.getApplicationContext(), "pedometer");
        }
        DailyStepData today = getDataToday();
        DataRecord record = new DataRecord();
        record.type = "stepCounter";
        record.day = today.date;
        record.time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
        record.value = String.valueOf(today.getStep());
        new UploadTask(this, record, activity.getApplicationContext()).run();
        if (today.getStep() >= DAILY_STEPS_GOAL) {
            // The day's step goal is a coin task done on the phone: the server gives its coins once a day.
            new OperationSender(activity).sendOperation(new FinishLocalTaskRequest(FinishLocalTaskRequest.DAILY_STEPS_AWARD,
                    record.value, new CoinTaskHelper()));
        }
    }

    public String getPushMessage(Context context) {
        return context.getString(R.string.pedometer_push_message, getDataToday().getStep());
    }

    public boolean hasNewBadge(Context context) {
        return PreferenceUtils.get(context, "comm.cchong.BloodAssistant.HasNewPush", false);
    }

    public void increaseLastPeakNum() {
        ++mLastPeakNum;
    }
}
