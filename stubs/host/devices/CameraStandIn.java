/*
 * Stand-in for the phone's camera (a device: not rebuilt). Under Robolectric, with this class among a
 * test's shadows, android.hardware.Camera is this shadow: while its preview runs it hands a preview
 * frame (NV21, 30 a second on the app's clock) to the preview callback on the looper that started
 * the preview, as the camera does. Each frame is what the camera sees of a fingertip over the lens
 * and the lit flash: an even brightness that dips with each pulse and drifts with each breath, at
 * the rates set with setRates (0 for none), so that the app's own code finds the rates. Each pulse
 * is a wave with a second, reflected peak of the height set with setSecondPeak, and its first half,
 * the dip, takes the share of the beat set with setPulseWidth: the shape from which the app reads the
 * K value for blood pressure and oxygen. A broader dip gives a lower K (with the peak at 0.4, a width
 * of 0.5 about 0.36, 0.6 about 0.32, 0.7 about 0.26, 0.8 about 0.2; 0.3 about 0.46).
 */
package devices;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {
    private static final int FRAME_MILLIS = 33;
    private static double sPulsePerMinute;
    private static double sBreathPerMinute;
    private static double sSecondPeak = 0.4;
    private static double sPulseWidth = 0.5;

    @RealObject
    private Camera camera;
    private Handler handler;
    private long started;

    /** The rates the next frames carry, per minute; 0 and 0 is a lens with no pulse behind it. */
    public static void setRates(double pulsePerMinute, double breathPerMinute) {
        sPulsePerMinute = pulsePerMinute;
        sBreathPerMinute = breathPerMinute;
    }

    /** The height of each pulse's second, reflected peak, against its first (0.4 unless set). */
    public static void setSecondPeak(double height) {
        sSecondPeak = height;
    }

    /** The share of each beat that the wave's first half, the dip, takes (0.5 unless set). */
    public static void setPulseWidth(double share) {
        sPulseWidth = share;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        started = SystemClock.uptimeMillis();
        handler = new Handler(Looper.myLooper());
        handler.postDelayed(nextFrame, FRAME_MILLIS);
    }

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!isPreviewing() || isReleased()) {
                return;
            }
            invokePreviewCallback(frame((SystemClock.uptimeMillis() - started) / 1000.0));
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** Brightness at second t, spread over the pixels so that their mean is exact. */
    private byte[] frame(double t) {
        double pulse = sPulsePerMinute / 60 * t;
        pulse -= Math.floor(pulse);
        double wave = pulse < sPulseWidth ? pulse / sPulseWidth / 2 : 0.5 + (pulse - sPulseWidth) / (1 - sPulseWidth) / 2;
        double level = 140 - 3 * (Math.sin(2 * Math.PI * wave) + sSecondPeak * Math.sin(4 * Math.PI * wave))
                + 4 * Math.sin(2 * Math.PI * sBreathPerMinute / 60 * t);
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        byte[] data = new byte[pixels * 3 / 2];
        int whole = (int) Math.floor(level);
        int brighter = (int) Math.round((level - whole) * pixels);
        Arrays.fill(data, 0, brighter, (byte) (whole + 1));
        Arrays.fill(data, brighter, pixels, (byte) whole);
        Arrays.fill(data, pixels, data.length, (byte) 128);
        return data;
    }
}
