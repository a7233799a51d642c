package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.app.AppContext;

/**
 * Runs on each heartbeat alarm and samples the accelerometer briefly to decide whether to wake the
 * pedometer or schedule the next heartbeat.
 */
public class HeartBeatReceiver extends BroadcastReceiver implements
        SensorEventListener {
    private long startTime = 0;
    private SensorManager mSensorManager ;
    private Sensor mSensor ;
    public HeartBeatReceiver() {
        mSensorManager= (SensorManager) AppContext.context().getSystemService(Context.SENSOR_SERVICE);
        mSensor= mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 接收到心跳闹钟
     * */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Keeps the CPU awake for the short sampling window. It is released in onSensorChanged.
        WakeLockManager.getInstance().acquireWakeLock(context);

        Log.i("CCStep", "Received heartbeat Alarm!");
        startTime = System.currentTimeMillis();

        // 注册运动检测
        mSensorManager.registerListener(this, mSensor,
                50000);

    }

    /**
     * 轮询运动检测
     * */
    @Override
    public void onSensorChanged(SensorEvent event) {

        // The sampling window is 300 ms after the alarm, about six samples at a 50000 µs period.
        // When it ends without a big motion, the listener is removed, the next alarm is set while
        // the service runs, and the wake lock released.
        if(System.currentTimeMillis() - startTime > 300){
            mSensorManager.unregisterListener(this);
            if(PedometerService.getInstance() != null) {
                Log.i("CCStep", "Continue Sleep...");
                // 重新设置闹钟，等待下一次唤醒
                HeartBeatSetting.getInstance().setAlarm();
            }
            WakeLockManager.getInstance().releaseWakeLock();
            return ;
        }

        // A big motion, or the app being in the foreground, ends sampling and hands over to the
        // running service's own listener.
        if(MotionSettings.isBigMotion(event.values) || (!AppContext.isBackground())) {
            mSensorManager.unregisterListener(this);

            WakeLockManager.getInstance().releaseWakeLock();
            // 心跳闹钟不再发送
            Log.i("CCStep", "Big Motion Found, Start PedometerService!");
            if(PedometerService.getInstance() != null) {
                PedometerService.getInstance().setActive();
            }

        }
    }
}
