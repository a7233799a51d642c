/*
 * The start command's host (not part of the app): runs the app under Robolectric, the Android host
 * on this machine, the way a user starts it, and follows a plain-text steps file.
 *
 *   mvn -o -q test -Dtest=StartApp -Dsteps=FILE [-Dshots=DIR] [-Daccount=NAME:PASSWORD] [-Dforce_version=X.Y] [-Dserver_log=true] [-Dlocale=TAG]
 *
 * It starts the server stand-in, then the launcher activity with the manifest's Application class.
 * -Daccount registers an account on the server and leaves it stored in the app, as an earlier login
 * does; -Dforce_version sets the server's forced version; -Dserver_log=true prints each request the server answers;
 * -Dlocale (zh-CN, say) is the device's language and region.
 * Steps, one a line ('#' starts a comment):
 *   tap ID-NAME|TEXT [N]    click the view with that id name, or else the one showing that text (the
 *                           Nth of those in screen order, with N)
 *   type ID-NAME TEXT       put TEXT into the field with that id name
 *                           (both first scroll the view into sight, as a user does)
 *   pick [ID-NAME] ROW      pick row ROW (from 0) of the list with that id name (or the first list shown);
 *                           on a Gallery or Spinner, select that item
 *   hold ID-NAME|TEXT [SECONDS]  a finger on the view for SECONDS (1: a long press) of the app's time
 *   picture FILE            the gallery or camera app answers the app's request for a picture with that image
 *   swipe left|right|up|down   a finger drawn across the screen in front that way
 *   touch X Y               a tap at that point of the screen, in the saved picture's pixels
 *   back                    press back (closes the dialog in front, if any)
 *   wait SECONDS            let SECONDS pass on the app's clock and for its requests
 *   camera PULSE [BREATH [PEAK [WIDTH]]]   the camera stand-in shows a fingertip with this pulse and breath per
 *                           minute, this height of the pulse's second, reflected peak (0.4 unless given), and this
 *                           share of the beat for the pulse's dip (0.5 unless given; broader lowers oxygen and pressure)
 *   microphone breathe RATE | blow STRENGTH SECONDS   what the microphone stand-in hears from now on
 *   walk STEPS | still SECONDS   the accelerometer stand-in: the user walks that many steps, or lies still
 *   debuggable              the app runs as a debug build (BloodApp.debug())
 *   restart                 the user closes the app and starts it again (its files and settings stay)
 *   notification TEXT       tap the shown notification with that text
 * After the start and each step it prints the screen (activity, title, visible texts with their view
 * ids, a turned view's angle, new toasts and notifications, the dialog in front) and saves it as a PNG (DIR, default target/screens). A screen
 * that starts another hands the next steps to the new one; a finished screen hands them back.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import devices.AccelerometerStandIn;
import devices.CameraStandIn;
import devices.MicrophoneStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Data.Model.CCUser;

import server.AccountArea;
import server.StubServer;
import server.VersionArea;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { CameraStandIn.class, MicrophoneStandIn.Recorder.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
	/** A running screen, and the request code its parent started it with (-1 for none). */
	static class Screen {
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
			this.controller = controller;
			this.intent = intent;
			this.requestCode = requestCode;
		}

		Activity activity() {
			return controller.get();
		}
	}

	private final List<Screen> stack = new ArrayList<Screen>();
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
	private int serviceStarts;
	private Application app;
	private int shot;
	private int toastsSeen;
	private String clipSeen;
	private final List<Notification> notificationsSeen = new ArrayList<Notification>();
	private File shots;
	/** The app's request for a picture that another app answers (the step picture), if one waits. */
	private Screen pictureAsked;

	@Test
	public void run() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		if (System.getProperty("locale") != null) {
			// The device's language and region, as the user set them.
			Locale locale = Locale.forLanguageTag(System.getProperty("locale"));
			Locale.setDefault(locale);
			RuntimeEnvironment.setQualifiers("+" + locale.getLanguage() + (locale.getCountry().isEmpty() ? "" : "-r" + locale.getCountry()));
		}
		AccelerometerStandIn.install();
		// The speaker plays each sound file the app opens as 30 seconds of sound, and a recording (a voice
		// post's .amr file, 16-bit samples at 8000 a second from the microphone stand-in) as long as it is.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			File file = new File(String.valueOf(ReflectionHelpers.<Object>getField(source, "dataSource")));
			return new ShadowMediaPlayer.MediaInfo(file.getName().endsWith(".amr") ? (int) file.length() / 16 : 30000, 0);
		});
		if (System.getProperty("force_version") != null) {
			StubServer.area(VersionArea.class).forceVersion = System.getProperty("force_version");
			StubServer.area(VersionArea.class).latestVersion = System.getProperty("force_version");
		}
		if (System.getProperty("account") != null) {
			// An account registered on the server and kept by the app, as an earlier session leaves it.
			String[] account = System.getProperty("account").split(":", 2);
			StubServer.area(AccountArea.class).register(account[0], account[1]);
			CCUser user = new CCUser();
			user.Username = account[0];
			user.Password = account[1];
			BloodApp.getInstance().setCCUser(user);
			// what the app's start does for a stored user
			BloodApp.getInstance().startStoredUser();
		}
		shots = new File(System.getProperty("shots", "target/screens"));
		shots.mkdirs();
		String steps = System.getProperty("steps");
		List<String> lines = steps == null ? new ArrayList<String>() : Files.readAllLines(new File(steps).toPath());

		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		launch(launch, -1);
		if (stack.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
		settle(1);
		show("start");
		for (String raw : lines) {
			String line = raw.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			System.out.println("> " + line);
			try {
				step(line);
			} catch (RuntimeException e) {
				System.out.println("! step failed: " + e);
			}
			settle(1);
			if (stack.isEmpty()) {
				System.out.println("== the app has closed");
				return;
			}
			show(line);
		}
	}

	private void step(String line) throws Exception {
		String[] words = line.split("\\s+", 2);
		String arg = words.length > 1 ? words[1] : "";
		switch (words[0]) {
			case "tap": {
				// "TEXT N" is the Nth view showing TEXT, where no view shows the whole text.
				Matcher numbered = Pattern.compile("(.+?)\\s+(\\d+)").matcher(arg);
				View view = numbered.matches() && matching(root(), arg, false).isEmpty()
						? nth(root(), numbered.group(1), Integer.parseInt(numbered.group(2))) : find(root(), arg);
				if (view == null) throw new IllegalArgumentException("no view " + arg);
				click(view);
				break;
			}
			case "type": {
				String[] parts = arg.split("\\s+", 2);
				View view = find(root(), parts[0]);
				if (!(view instanceof TextView)) throw new IllegalArgumentException("no field " + parts[0]);
				view.requestFocus();
				((TextView) view).setText(parts.length > 1 ? parts[1] : "");
				break;
			}
			case "pick": {
				String[] parts = arg.split("\\s+");
				View list = parts.length > 1 ? find(root(), parts[0]) : firstList(root());
				if (!(list instanceof AdapterView)) throw new IllegalArgumentException("no list");
				AdapterView<?> adapterView = (AdapterView<?>) list;
				int row = Integer.parseInt(parts[parts.length - 1]);
				if (list instanceof AbsSpinner) {
					// A Gallery or Spinner selects the item, as a fling or a choice in its drop-down does.
					adapterView.setSelection(row);
					break;
				}
				View rowView = adapterView.getChildAt(row - adapterView.getFirstVisiblePosition());
				adapterView.performItemClick(rowView, row, adapterView.getItemIdAtPosition(row));
				break;
			}
			case "hold": {
				// A finger on the view: down, SECONDS of the app's time (a long press by default), up.
				Matcher hold = Pattern.compile("(.+?)(\\s+[\\d.]+)?").matcher(arg);
				hold.matches();
				View view = find(root(), hold.group(1));
				if (view == null) throw new IllegalArgumentException("no view " + hold.group(1));
				int[] at = new int[2];
				view.getLocationInWindow(at);
				float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
				long down = SystemClock.uptimeMillis();
				view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
				settle(hold.group(2) == null ? 1 : Double.parseDouble(hold.group(2).trim()));
				view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
				break;
			}
			case "swipe": {
				// A finger drawn from the middle of the screen in front a third of the way to that edge.
				View root = root();
				int dx = arg.equals("left") ? -1 : arg.equals("right") ? 1 : 0, dy = arg.equals("up") ? -1 : arg.equals("down") ? 1 : 0;
				if (dx == 0 && dy == 0) throw new IllegalArgumentException("no direction " + arg);
				stroke(root, root.getWidth() / 2f, root.getHeight() / 2f, dx * root.getWidth() / 3f, dy * root.getHeight() / 3f);
				break;
			}
			case "touch": {
				// A tap at that point of the saved picture, where a dialog in front is drawn in the middle.
				String[] at = arg.split("\\s+");
				View root = root(), decor = top().activity().getWindow().getDecorView();
				float x = Float.parseFloat(at[0]), y = Float.parseFloat(at[1]);
				if (root != decor) {
					x -= inset(decor.getWidth(), root.getWidth());
					y -= inset(decor.getHeight(), root.getHeight());
				}
				stroke(root, x, y, 0, 0);
				break;
			}
			case "picture": {
				// The gallery or camera app answers with the image: its address, or the picture where the
				// app asked for it, or else the picture itself.
				if (pictureAsked == null) throw new IllegalStateException("no request for a picture");
				File image = new File(arg).getAbsoluteFile();
				Uri output = pictureAsked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				Intent result = new Intent();
				if (output != null) Files.copy(image.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				else if (Intent.ACTION_GET_CONTENT.equals(pictureAsked.intent.getAction())) result.setData(Uri.fromFile(image));
				else result.putExtra("data", BitmapFactory.decodeFile(image.getPath()));
				shadowOf(pictureAsked.activity()).receiveResult(pictureAsked.intent, Activity.RESULT_OK, result);
				pictureAsked = null;
				break;
			}
			case "back": {
				Dialog dialog = frontDialog();
				if (dialog != null) dialog.onBackPressed();
				else top().activity().onBackPressed();
				break;
			}
			case "wait":
				settle(Double.parseDouble(arg));
				break;
			case "camera": {
				String[] rates = arg.split("\\s+");
				CameraStandIn.setRates(Double.parseDouble(rates[0]), rates.length > 1 ? Double.parseDouble(rates[1]) : 0);
				CameraStandIn.setSecondPeak(rates.length > 2 ? Double.parseDouble(rates[2]) : 0.4);
				CameraStandIn.setPulseWidth(rates.length > 3 ? Double.parseDouble(rates[3]) : 0.5);
				break;
			}
			case "walk":
				AccelerometerStandIn.walk(Integer.parseInt(arg));
				break;
			case "still":
				AccelerometerStandIn.still(Double.parseDouble(arg));
				break;
			case "microphone": {
				String[] parts = arg.split("\\s+");
				if (parts[0].equals("breathe")) MicrophoneStandIn.breathe(Double.parseDouble(parts[1]));
				else MicrophoneStandIn.blow(Integer.parseInt(parts[1]), Double.parseDouble(parts[2]));
				break;
			}
			case "install": {
				// The device installs another app: its package manager gets it, then the package-added broadcast.
				PackageInfo info = new PackageInfo();
				info.packageName = arg;
				info.applicationInfo = new ApplicationInfo();
				info.applicationInfo.packageName = arg;
				shadowOf(app.getPackageManager()).installPackage(info);
				app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + arg)));
				break;
			}
			case "foreground": {
				// Another app comes to the front of the device.
				ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(arg, 1, null);
				process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
				break;
			}
			case "restart": {
				// The user closes the app and starts it again from the launcher; its files stay.
				top().controller.pause().stop();
				for (Screen screen : stack) screen.controller.destroy();
				stack.clear();
				launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), -1);
				break;
			}
			case "notification": {
				Notification shown = null;
				for (Notification n : notifications().getAllNotifications()) {
					if (arg.equals(String.valueOf(shadowOf(n).getContentText()))) shown = n;
				}
				if (shown == null) throw new IllegalArgumentException("no notification " + arg);
				launch(shadowOf(shown.contentIntent).getSavedIntent(), -1);
				break;
			}
			case "debuggable":
				app.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
				break;
			default:
				throw new IllegalArgumentException("unknown step " + words[0]);
		}
	}

	// ---- screens -------------------------------------------------------------------------

	private Screen top() {
		return stack.get(stack.size() - 1);
	}

	/** Starts the activity an intent names inside the app; an intent for another app is only printed. */
	@SuppressWarnings("unchecked")
	private void launch(Intent intent, int requestCode) throws Exception {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
				component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
			}
		}
		if (component == null) {
			System.out.println("  (opens outside the app: " + intent.getAction() + " " + intent.getDataString() + ")");
			if (requestCode >= 0 && (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()))) {
				pictureAsked = new Screen(top().controller, intent, requestCode);
			}
			return;
		}
		if (!stack.isEmpty()) top().controller.pause().stop();
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
		stack.add(new Screen(controller, intent, requestCode));
		controller.setup().visible();
	}

	/** Starts what the screens started (services too), and closes what they finished, until nothing changes. */
	@SuppressWarnings("unchecked")
	private void follow() throws Exception {
		boolean changed = true;
		while (changed) {
			changed = false;
			// Robolectric keeps every start (request code -1 for a plain one), the latest last.
			List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
			if (stack.isEmpty()) return;
			for (ShadowActivity.IntentForResult next; (next = shadowOf(top().activity()).getNextStartedActivityForResult()) != null; ) {
				started.add(0, next);
			}
			for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
				// A running service gets the new start; one that stopped itself is destroyed first.
				String name = service.getComponent().getClassName();
				ServiceController<? extends Service> running = services.get(name);
				if (running != null && shadowOf(running.get()).isStoppedBySelf()) {
					running.destroy();
					running = null;
				}
				if (running == null) {
					running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), service).create();
					services.put(name, running);
				}
				running.withIntent(service).startCommand(0, ++serviceStarts);
			}
			// The device's alarms go off once their time has come.
			ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
			for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<ShadowAlarmManager.ScheduledAlarm>(alarms.getScheduledAlarms())) {
				if (alarm.getTriggerAtMs() <= System.currentTimeMillis()) {
					alarms.fireAlarm(alarm);
					changed = true;
				}
			}
			for (ShadowActivity.IntentForResult next : started) {
				launch(next.intent, next.requestCode);
				changed = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				Screen screen = stack.get(i);
				if (!screen.activity().isFinishing()) continue;
				boolean wasTop = i == stack.size() - 1;
				stack.remove(i);
				if (wasTop) screen.controller.pause();
				screen.controller.stop().destroy();
				if (screen.requestCode >= 0 && i > 0) {
					ShadowActivity child = shadowOf(screen.activity());
					shadowOf(stack.get(i - 1).activity()).receiveResult(screen.intent, child.getResultCode(), child.getResultIntent());
				}
				if (wasTop && !stack.isEmpty()) top().controller.restart().resume();
				changed = true;
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Lets time pass in small slices, for the app's clock and for its requests to the server. */
	private void settle(double seconds) throws Exception {
		for (long slice = 0; slice < seconds * 10 && !stack.isEmpty(); slice++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			follow();
		}
	}

	// ---- views ---------------------------------------------------------------------------

	private Dialog frontDialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) return dialogs.get(i);
		}
		return null;
	}

	/** The dialog in front, or else the top screen. */
	private View root() {
		Dialog dialog = frontDialog();
		return dialog != null ? dialog.getWindow().getDecorView() : top().activity().getWindow().getDecorView();
	}

	private String idName(View view) {
		// below 0x01000000 an id is the app's own number, no resource's (no name to look up)
		if (view.getId() < 0x01000000) return "";
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (Exception e) {
			return "";
		}
	}

	private boolean seen(View view) {
		return view.isShown() && view.getGlobalVisibleRect(new Rect());
	}

	/**
	 * The view in sight with that id name, or else the text view in sight whose text is that; else such
	 * a view out of sight, which its ScrollView, HorizontalScrollView or list scrolls into sight; else a
	 * list with rows below scrolls down to them, and it looks again.
	 */
	private View find(View root, String key) {
		while (true) {
			for (boolean inSight : new boolean[] { true, false }) {
				List<View> found = matching(root, key, inSight);
				if (found.isEmpty()) continue;
				if (!inSight) intoSight(found.get(0));
				return found.get(0);
			}
			AbsListView more = null;
			List<View> views = new ArrayList<View>();
			collect(root, views, true);
			for (View view : views) {
				if (view instanceof AbsListView && ((AbsListView) view).getLastVisiblePosition() < ((AbsListView) view).getCount() - 1) more = (AbsListView) view;
			}
			if (more == null) return null;
			int first = more.getFirstVisiblePosition();
			more.setSelection(Math.max(first + 1, more.getLastVisiblePosition()));
			more.measure(View.MeasureSpec.makeMeasureSpec(more.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(more.getHeight(), View.MeasureSpec.EXACTLY));
			more.layout(more.getLeft(), more.getTop(), more.getRight(), more.getBottom());
			if (more.getFirstVisiblePosition() == first) return null;
		}
	}

	/** The views (in sight, or all not hidden) with that id name, or else the text views whose text is that. */
	private List<View> matching(View root, String key, boolean inSight) {
		List<View> views = new ArrayList<View>();
		collect(root, views, inSight);
		List<View> found = new ArrayList<View>();
		for (int pass = 0; pass < 2 && found.isEmpty(); pass++) {
			for (View view : views) {
				if (pass == 0 ? key.equals(idName(view)) : view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText()).trim())) found.add(view);
			}
		}
		return found;
	}

	/** The nth (from 1) of those views, in screen order (top to bottom, then left to right), scrolled into sight. */
	private View nth(View root, String key, int n) {
		List<View> found = matching(root, key, false);
		Collections.sort(found, (a, b) -> {
			int[] p = new int[2], q = new int[2];
			a.getLocationOnScreen(p);
			b.getLocationOnScreen(q);
			return p[1] != q[1] ? Integer.compare(p[1], q[1]) : Integer.compare(p[0], q[0]);
		});
		if (n < 1 || n > found.size()) return null;
		intoSight(found.get(n - 1));
		return found.get(n - 1);
	}

	private void intoSight(View view) {
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger put down at x, y of the window in front and drawn dx, dy across it, through the window's touch dispatch. */
	private void stroke(View root, float x, float y, float dx, float dy) {
		long down = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
		}
	}

	/** The view and those in it, those in sight only, or all that are not hidden (in sight or not). */
	private void collect(View view, List<View> out, boolean inSight) {
		if (inSight ? !seen(view) && !(view instanceof WebView && view.isShown()) : view.getVisibility() != View.VISIBLE) return;
		out.add(view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, inSight);
		}
	}

	private View firstList(View root) {
		List<View> views = new ArrayList<View>();
		collect(root, views, true);
		for (View view : views) {
			if (view instanceof AdapterView) return view;
		}
		return null;
	}

	/** Clicks the view, or the first clickable view around it, or its list row. */
	private void click(View view) {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			// A row with its own click listener takes the tap, as on a device; a plain row goes to the list.
			if (v.isClickable()) {
				v.performClick();
				return;
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		view.performClick();
	}

	// ---- printing ------------------------------------------------------------------------

	private void show(String step) throws Exception {
		Activity activity = top().activity();
		System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView(), "  ", true);
		List<Toast> toasts = shadowOf(app).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			Toast toast = toasts.get(toastsSeen);
			Object text = ReflectionHelpers.getField(shadowOf(toast), "text");
			System.out.println("  toast: " + (text != null ? text : ""));
			if (toast.getView() != null) print(toast.getView(), "    ", false);
		}
		for (Notification n : notifications().getAllNotifications()) {
			if (notificationsSeen.contains(n)) continue;
			notificationsSeen.add(n);
			System.out.println("  notification: " + shadowOf(n).getContentText());
		}
		ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		String copied = clip == null ? null : String.valueOf(clip.getItemAt(0).getText());
		if (copied != null && !copied.equals(clipSeen)) System.out.println("  copied: " + copied);
		clipSeen = copied;
		Dialog dialog = frontDialog();
		if (dialog != null) {
			System.out.println("  dialog:");
			print(dialog.getWindow().getDecorView(), "    ", true);
		}
		save(activity, dialog, String.format("%02d", shot++));
	}

	private org.robolectric.shadows.ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** Prints the views in sight, or with inSight false all that are not hidden (a toast's own view). */
	private void print(View root, String indent, boolean inSight) {
		List<View> views = new ArrayList<View>();
		collect(root, views, inSight);
		for (View view : views) {
			String id = idName(view);
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				System.out.println(indent + (id.isEmpty() ? "-" : id) + ": " + ((TextView) view).getText().toString().replace("\n", " / ")
						+ (view.getRotation() % 360 != 0 ? " (turned " + Math.round(view.getRotation() % 360) + ")" : ""));
			} else if (view instanceof WebView) {
				System.out.println(indent + (id.isEmpty() ? "-" : id) + " [web page " + ((WebView) view).getUrl() + "]");
			} else if (!id.isEmpty() && (view.isClickable() || view instanceof AdapterView)) {
				System.out.println(indent + id + " [" + view.getClass().getSimpleName() + "]");
			}
		}
	}

	/** Where a dialog of that size starts on the screen's picture: in the middle. */
	private static float inset(int screen, int dialog) {
		return Math.max(0, (screen - dialog) / 2f);
	}

	private void save(Activity activity, Dialog dialog, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		if (dialog != null) {
			View dialogView = dialog.getWindow().getDecorView();
			canvas.translate(inset(decor.getWidth(), dialogView.getWidth()), inset(decor.getHeight(), dialogView.getHeight()));
			dialogView.draw(canvas);
		}
		File file = new File(shots, name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + file.getPath());
	}
}
