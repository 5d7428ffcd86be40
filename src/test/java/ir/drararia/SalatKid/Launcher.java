/*
 * Runs the app under Robolectric as a scripted console session. start() gets the package's launch
 * intent, then replays each word of the taps system property against the top screen. open() and
 * the finishing branch of start() keep a stack of activity controllers whose top is the visible
 * screen, and move each one through pause, stop and destroy or start and resume as a real task
 * would. After every step, print() flushes INFO log lines, then walks the visible views of the top
 * activity and of any showing dialog. hostMedia() must run before any MediaPlayer is prepared, so
 * that every sound reports one second.
 */
package ir.drararia.SalatKid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start, with Robolectric as its Android host: resolves the launcher
 * activity from the manifest, starts it and prints what the screen shows.
 * -Dtaps="..." then acts on the screen, one word a step: a view's id taps it,
 * a number taps that list row, "back" presses the back key and "wait" lets one
 * second pass. Each activity started is followed and the screen printed again.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/**
	 * The deque's head (push, peek, pop) is the screen on view. It holds at least one controller
	 * until the last screen finishes, and at that point start() returns.
	 */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();

	/** The host's part: the device's decoder gives each sound one second. */
	static void hostMedia() {
		// Duration 1000 ms with no preparation delay. The provider is static, so it covers every
		// player made later in the same test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void start() {
		hostMedia();
		// The manifest's launcher activity; its component gives the class that open() loads.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ir.drararia.SalatKid");
		open(launch);
		// An unset property splits into a single empty word, which is skipped, so only the first
		// screen is printed.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty())
				continue;
			System.out.println("> " + tap);
			// Kept before acting, so that the intent it started and its finishing flag are read
			// from the screen that was tapped.
			Activity top = screens.peek().get();
			if (tap.equals("back"))
				top.onBackPressed();
			else if (tap.equals("wait"))
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			else if (tap.matches("\\d+"))
				((ListView) top.findViewById(android.R.id.list)).performItemClick(null, Integer.parseInt(tap), 0);
			else
				find(top, tap).performClick();
			// Runs whatever the tap posted for now, before the result is checked.
			shadowOf(Looper.getMainLooper()).idle();
			// Only the first intent recorded in this step is consumed and followed.
			Intent next = shadowOf(top).getNextStartedActivity();
			// An intent with no component, such as the market ACTION_VIEW, has no activity here to
			// build, so it is only printed.
			if (next != null && next.getComponent() == null)
				System.out.println("opens " + next.getAction() + " " + next.getData());
			if (next != null && next.getComponent() != null)
				open(next);
			else if (top.isFinishing()) {
				// The screen finished without opening another: it is torn down, and the one below
				// is restarted. For example, "back" on the other-apps list brings the menu back.
				screens.pop().pause().stop().destroy();
				// With no screen left, the remaining words are ignored.
				if (screens.isEmpty()) {
					System.out.println("[closed]");
					return;
				}
				screens.peek().start().resume();
				print();
			} else
				print();
		}
	}

	private void open(Intent intent) {
		ActivityController<? extends Activity> below = screens.peek();
		if (below != null) {
			// The screen below pauses and stops as it would on a device. If it finished itself
			// while starting the next one, as the menu does for prayer items, it is destroyed and
			// dropped, so "back" cannot return to it.
			below.pause().stop();
			if (below.get().isFinishing())
				screens.pop().destroy();
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() takes the activity through create, start and resume. The intent is passed in
			// so that extras such as "kind" reach it.
			screens.push(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		print();
	}

	private View find(Activity top, String id) {
		int res = top.getResources().getIdentifier(id, "id", top.getPackageName());
		// A showing dialog is searched first, because it covers the activity. This is how a word
		// like dialog_layout reaches the niyyat dialog. Only the latest dialog is checked.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog.findViewById(res) != null)
			return dialog.findViewById(res);
		return top.findViewById(res);
	}

	private void print() {
		// Only INFO lines are shown. Clearing the log afterwards means each print lists just what
		// was logged since the last one.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.type == Log.INFO)
				System.out.println(item.tag + ": " + item.msg);
		ShadowLog.clear();
		Activity top = screens.peek().get();
		System.out.println("[" + top.getClass().getSimpleName() + "]");
		print(top.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("[dialog]");
			print(dialog.getWindow().getDecorView());
		}
	}

	private static void print(View view) {
		// A view that is GONE or INVISIBLE is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		String shown = null;
		// The first matching kind wins: text, then image by resource name, then seek progress,
		// then animation offset.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			shown = ((TextView) view).getText().toString();
		else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
			shown = name(view, shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
		else if (view instanceof SeekBar)
			shown = ((SeekBar) view).getProgress() + "%";
		else if (view.getAnimation() != null)
			shown = "moved by " + movedBy(view);
		// A view with no id is not printed, but its children still are.
		if (shown != null && view.getId() != View.NO_ID)
			System.out.println("  " + name(view, view.getId()) + ": " + shown.replace('\n', ' '));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}

	/** How far across its animation has moved a view */
	static int movedBy(View view) {
		Transformation moved = new Transformation();
		// Evaluates the animation at the current animation clock, then reads the x translation
		// from its matrix, rounded. A panel slid fully left reads -300.
		view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), moved);
		float[] matrix = new float[9];
		moved.getMatrix().getValues(matrix);
		return Math.round(matrix[Matrix.MTRANS_X]);
	}

	private static String name(View view, int id) {
		try {
			// Ids that are not resources throw Resources.NotFoundException, a RuntimeException, so
			// the raw number is printed instead.
			return view.getResources().getResourceEntryName(id);
		} catch (RuntimeException e) {
			return String.valueOf(id);
		}
	}
}
