/*
 * Tests the step counter end to end and in parts, with the looper in PAUSED mode so that
 * main-thread work runs only when a test idles it. The first test feeds accelerometer samples
 * through AccelerometerStandIn into PedometerService, reads the count on PedometerActivity, and
 * waits for the step record to reach RecordArea. The others check that a HeartBeatReceiver firing
 * after the service is gone leaves no sensor listener, drive StepDetector with synthetic sine
 * waves, and fetch the pedometer app through PedometerDownloadService. The local waitUntil polls
 * up to 200 times, each a 50 ms sleep plus 100 ms of looper time.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.HeartBeatReceiver;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.StepDetector;
import comm.cchong.HeartRatePro.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import devices.AccelerometerStandIn;
import org.json.JSONObject;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Data.Model.CCUser;
import server.AccountArea;
import server.PedometerArea;
import server.RecordArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PedometerTest {

	@Test
	public void walkedStepsShowOnThePedometerAndTheRecordReachesTheServer() throws Exception {
		StubServer.start();
		StubServer.reset();
		StubServer.area(AccountArea.class).register("walker", "pw");
		CCUser user = new CCUser();
		user.Username = "walker";
		user.Password = "pw";
		BloodApp.getInstance().setCCUser(user);
		AccelerometerStandIn.install();
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<PedometerActivity> screen = Robolectric.buildActivity(PedometerActivity.class).setup();
		// The manager asked for the counting service: the system runs it.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PedometerService.class.getName(), started.getComponent().getClassName());
		// Robolectric only records started services, so the counting service runs only once it is
		// built and given a start command here.
		Robolectric.buildService(PedometerService.class, started).create().startCommand(0, 1);

		AccelerometerStandIn.still(2);
		AccelerometerStandIn.walk(30);
		// Idling runs the main-thread updates that write the count into the step view.
		shadowOf(Looper.getMainLooper()).idle();
		TextView steps = (TextView) screen.get().findViewById(R.id.pedometer_function_steps);
		// The detector credits a walk once 8 steps came in a row; the last crest waits for the next one.
		assertEquals("29", steps.getText().toString());

		screen.pause().resume();
		final RecordArea server = StubServer.area(RecordArea.class);
		// The wait expects two records for walker; the step record is the one at index 1.
		waitUntil(() -> server.records.get("walker") != null && server.records.get("walker").size() == 2);
		JSONObject record = server.records.get("walker").get(1);
		assertEquals("stepCounter", record.getString("type"));
		assertEquals("29", record.getString("value"));
	}

	@Test
	public void heartbeatAfterTheServiceStoppedEndsItsSampleWithoutWakingIt() throws Exception {
		AccelerometerStandIn.install();
		Application app = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Creating and then destroying the service leaves it stopped before either alarm arrives.
		Robolectric.buildService(PedometerService.class).create().destroy();
		// Another app is in front.
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other.app", 1, null);
		other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other));
		// An alarm set before the service stopped goes off while the phone lies still past the 300 ms sample.
		HeartBeatReceiver still = new HeartBeatReceiver();
		still.onReceive(app, new Intent());
		Thread.sleep(400);
		AccelerometerStandIn.still(0.1);
		// No listener left means the receiver unregistered from the sensor on its own once its
		// sample ended.
		assertFalse(shadowOf(sensors).hasListener(still));
		// Another goes off as the user walks.
		HeartBeatReceiver walked = new HeartBeatReceiver();
		walked.onReceive(app, new Intent());
		AccelerometerStandIn.walk(1);
		assertFalse(shadowOf(sensors).hasListener(walked));
	}

	@Test
	public void detectorCountsWalkingOnlyAfterItsStartUpRun() {
		StepDetector detector = new StepDetector();
		long time = 0;
		for (int i = 0; i < 100; i++) {
			// 100 flat samples 50 ms apart, 5 s in all, must produce no steps.
			detector.onAccelerometerChanged(time += 50, 0, 0, 0, 0);
		}
		assertEquals(0, detector.getStepCount());
		// Seven steps: fewer than the run of 8 that starts walking.
		time = walk(detector, time, 7);
		assertEquals(0, detector.getStepCount());
		// A pause over 2 s, then a long walk: the first run of 8 is credited at once, then each step.
		time = walk(detector, time + 900, 20);
		// 19 for 20 steps, because the last crest is counted only when a later one arrives, just
		// as 30 steps gave 29 above.
		assertEquals(19, detector.getStepCount());
		// A gap of over a second in the samples starts the count again.
		walk(detector, time + 1500, 3);
		assertEquals(0, detector.getStepCount());
	}

	/**
	 * Each step is 10 samples 50 ms apart, one 500 ms sine period of amplitude 0.25 on the last
	 * axis; i = 0 gives sin(π/2) = 1, so each call starts at a crest. It returns the time of the
	 * last sample.
	 */
	private static long walk(StepDetector detector, long time, int steps) {
		for (int i = 0; i < steps * 10; i++) {
			detector.onAccelerometerChanged(time += 50, 0, 0, 0, 0.25f * (float) Math.sin(2 * Math.PI * (i + 2.5) / 10));
		}
		return time;
	}

	@Test
	public void downloadServiceFetchesThePedometerAppAndKeepsItsStatus() throws Exception {
		StubServer.start();
		StubServer.reset();
		Application app = RuntimeEnvironment.getApplication();
		// downloadApp only queues the service intent, so the test then runs the service itself.
		PedometerDownloadService.downloadApp(app);
		Intent started = shadowOf(app).getNextStartedService();
		Robolectric.buildService(PedometerDownloadService.class, started).create().startCommand(0, 1);

		waitUntil(() -> PedometerDownloadService.getDownloadStatus(app) == DownloadStatus.Finish);
		File file = new File(PedometerDownloadService.getDownloadAppPath(PedometerDownloadService.APP_PACKAGE_NAME));
		// The saved file must hold exactly the package text the server keeps under key "7".
		assertEquals(StubServer.area(PedometerArea.class).packages.get("7"), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		assertTrue(PedometerDownloadService.hasDownload(app));
		// The installer is offered the file.
		assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
	}

	private static void waitUntil(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(condition.getAsBoolean());
	}
}
