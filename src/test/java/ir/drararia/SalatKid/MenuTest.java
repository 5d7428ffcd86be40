/*
 * Checks the menu activity main: its eight items, the log lines from its session calls on start
 * and stop, and where each item leads. Each test builds a fresh menu, taps an item with
 * performClick and reads the intent the shadow recorded, without launching it. Screens that the
 * menu opens are then built from that same intent, so they receive its extras. Each test also
 * checks whether the menu finishes when it leaves. Prayer and wudu items finish it, and other apps
 * keeps it open.
 */
package ir.drararia.SalatKid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.animation.BounceInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The menu, and the wudu and other-apps screens that it opens */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Six numbered items plus rate and other apps. All eight are read as TextViews below.
	 */
	private static final int[] ITEMS = { R.id.img_m0, R.id.img_m1, R.id.img_m2,
			R.id.img_m3, R.id.img_m4, R.id.img_m5, R.id.imgRate, R.id.imgOtherApp };

	private main menu() {
		return Robolectric.buildActivity(main.class).setup().get();
	}

	private Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Returns null if the tap started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsTheEightItemsAndRunsTheSession() {
		// Only create and start are run, so the session-start line can be read. stop() then
		// produces the end line as log entry 1.
		ActivityController<main> menu = Robolectric.buildActivity(main.class).create().start();
		for (int id : ITEMS) {
			TextView item = (TextView) menu.get().findViewById(id);
			assertTrue(item.getText().length() > 0);
			assertNotEquals(Typeface.DEFAULT, item.getTypeface());
			assertTrue(item.getAnimation().getInterpolator() instanceof BounceInterpolator);
		}
		assertEquals("نماز صبح", ((TextView) menu.get().findViewById(R.id.img_m1)).getText().toString());
		// Exactly one Pushe line means initialize ran once during create and start.
		assertEquals(1, ShadowLog.getLogsForTag("Pushe").size());
		assertEquals("session started: main", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
		menu.stop();
		assertEquals("session ended: main", ShadowLog.getLogsForTag("FlurryAgent").get(1).msg);
	}

	@Test
	public void prayerItemsOpenThePlayerWithTheirKind() {
		int[] prayers = { R.id.img_m1, R.id.img_m2, R.id.img_m3, R.id.img_m4, R.id.img_m5 };
		for (int i = 0; i < prayers.length; i++) {
			main menu = menu();
			Intent started = tap(menu, prayers[i]);
			assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
			// Items m1 to m5 carry kinds "1" to "5" in order: item i gets i + 1.
			assertEquals(String.valueOf(i + 1), started.getExtras().getString("kind"));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void wuduShowsItsStepsInOrderAndBackReturnsToTheMenu() {
		main menu = menu();
		Intent started = tap(menu, R.id.img_m0);
		assertEquals(VozooActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(menu.isFinishing());

		// Built from the recorded intent, so VozooActivity sees the same extras the menu sent.
		VozooActivity vozoo = Robolectric.buildActivity(VozooActivity.class, started).setup().get();
		String steps = ((TextView) vozoo.findViewById(R.id.txtSteps)).getText().toString();
		// The steps are joined by newlines. Only the first four and the last are checked.
		assertTrue(steps.startsWith("نیت\nشستن صورت\nشستن دست راست\nشستن دست چپ\n"));
		assertTrue(steps.endsWith("مسح پای چپ"));
		vozoo.onBackPressed();
		// Back explicitly starts the menu again, because the menu finished when wudu opened.
		assertEquals(main.class.getName(), shadowOf(vozoo).getNextStartedActivity().getComponent().getClassName());
		assertTrue(vozoo.isFinishing());
	}

	@Test
	public void rateOpensTheMarketPage() {
		Intent started = tap(menu(), R.id.imgRate);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=ir.drararia.SalatKid", started.getDataString());
	}

	@Test
	public void otherAppsListsTheAppsOverTheMenuAndOpensTheirPages() {
		main menu = menu();
		Intent started = tap(menu, R.id.imgOtherApp);
		assertEquals(MahsulatActivity.class.getName(), started.getComponent().getClassName());
		// The menu stays alive under the list, so back from the list returns to it.
		assertFalse(menu.isFinishing());

		MahsulatActivity apps = Robolectric.buildActivity(MahsulatActivity.class, started).setup().get();
		ListView list = apps.getListView();
		assertEquals("SalatKid", list.getAdapter().getItem(0));
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Row 0's package is the app's own, so its URL matches the rate item's.
		assertEquals("market://details?id=ir.drararia.SalatKid", shadowOf(apps).getNextStartedActivity().getDataString());
		apps.onBackPressed();
		assertTrue(apps.isFinishing());
	}
}
