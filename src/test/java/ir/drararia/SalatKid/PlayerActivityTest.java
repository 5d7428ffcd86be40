/*
 * Drives PlayerActivity opened the way the menu opens it, and checks the playlist chosen, the
 * niyyat dialog, stepping between recitations, playback state, the seek bar, the side panels and
 * teardown. Each player is built from the intent the menu records for a prayer item. start() then
 * taps the dialog, which begins playback. Because hostMedia in @Before gives every sound 1000 ms,
 * the time passed with pass() maps directly onto recitation counts and seek percentages. Private
 * fields mp, mHandler and mUpdateTimeTask are read through reflection, and playback state comes
 * from the media player's shadow.
 */
package ir.drararia.SalatKid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The prayer player, opened from the menu's items */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	/**
	 * Labels expected in txtRakat.
	 */
	private static final String FIRST = "ركعت اول", SECOND = "ركعت دوم", FOURTH = "ركعت چهارم";

	/**
	 * Kept so a test can drive the lifecycle through to destroy.
	 */
	private ActivityController<PlayerActivity> controller;
	private PlayerActivity player;

	@Before
	public void hostMedia() {
		Launcher.hostMedia();
	}

	/** Opens the player the way the menu does, from one of its items */
	private void open(int item) {
		main menu = Robolectric.buildActivity(main.class).setup().get();
		menu.findViewById(item).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		controller = Robolectric.buildActivity(PlayerActivity.class, started).setup();
		player = controller.get();
	}

	/** Opens the player and taps the niyyat dialog */
	private void start(int item) {
		open(item);
		// Clicking dialog_layout dismisses the dialog and starts the first recitation.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout).performClick();
	}

	private void tap(int id, int times) {
		for (int i = 0; i < times; i++)
			player.findViewById(id).performClick();
	}

	private void pass(int millis) {
		// Moves the main looper clock forward, running handler tasks and media completion
		// callbacks that fall due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String text(int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	private int picture(int id) {
		// Resource id that the drawable was loaded from.
		return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private Object field(String name) throws Exception {
		Field field = PlayerActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(player);
	}

	private State state() throws Exception {
		return shadowOf((MediaPlayer) field("mp")).getState();
	}

	private void assertRecitation(int entry, String rakat) {
		// Columns 0 and 3 of the entry's mTextSound row must show in songDetail and txtRokn.
		assertEquals(player.mTextSound[entry][0], text(R.id.songDetail));
		assertEquals(player.mTextSound[entry][3], text(R.id.txtRokn));
		assertEquals(rakat, text(R.id.txtRakat));
	}

	private void assertStopped() throws Exception {
		assertEquals(State.STOPPED, state());
		assertEquals(R.drawable.btn_play, picture(R.id.btnPlay));
	}

	@Test
	public void openingShowsThePrayerAndTheNiyyatDialog() {
		open(R.id.img_m4);
		assertEquals(R.drawable.b4, picture(R.id.imgBK));
		// Item m4 uses the same contents as playlist2.
		assertArrayEquals(player.playlist2, player.playlist);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String niyyat = ((TextView) dialog.findViewById(R.id.text)).getText().toString();
		assertTrue(niyyat.contains("سه رکعت نماز مغرب"));
		assertEquals(View.GONE, player.findViewById(R.id.songDetail).getVisibility());
		assertEquals(View.GONE, player.findViewById(R.id.btnNext).getVisibility());
	}

	@Test
	public void eachKindPicksItsPlaylistWithItsRakats() {
		int[] items = { R.id.img_m1, R.id.img_m2, R.id.img_m3, R.id.img_m4, R.id.img_m5 };
		int[] rakats = { 2, 4, 4, 3, 4 };
		int[] backgrounds = { R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5 };
		for (int k = 0; k < items.length; k++) {
			open(items[k]);
			// Entry 18 opens each rakat after the first, so the count of 18s plus one gives the
			// rakats. Item m1 expects 2, so its playlist holds a single 18.
			int starts = 1;
			for (int entry : player.playlist)
				if (entry == 18)
					starts++;
			assertEquals(rakats[k], starts);
			// The picture list runs in step with the playlist.
			assertEquals(player.playlist.length, player.picturelist.length);
			assertEquals(backgrounds[k], picture(R.id.imgBK));
		}
	}

	@Test
	public void tappingTheDialogStartsTheFirstRecitation() throws Exception {
		start(R.id.img_m1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(State.STARTED, state());
		// For item m1, the first recitation is entry 29, in the first rakat.
		assertRecitation(29, FIRST);
		assertEquals("نماز صبح", text(R.id.txtNamaz));
		assertEquals(player.mTextSound[29][1], text(R.id.txtTranslate));
		assertEquals(R.drawable.q1, picture(R.id.imgState));
		assertEquals(R.drawable.btn_pause, picture(R.id.btnPlay));
		assertEquals(View.VISIBLE, player.findViewById(R.id.songDetail).getVisibility());
	}

	@Test
	public void eachRecitationPlaysTheNextUntilTheLast() throws Exception {
		start(R.id.img_m2);
		// At one second the first sound completes and entry 2 plays. 100 seconds is enough to
		// reach the last entry, 0 in the fourth rakat, where playback stops.
		pass(1000);
		assertRecitation(2, FIRST);
		pass(100 * 1000);
		assertRecitation(0, FOURTH);
		assertStopped();
	}

	@Test
	public void previousStepsForwardAndNextStepsBackKeepingTheRakat() throws Exception {
		start(R.id.img_m1);
		// Previous moves forward through the playlist: 24 taps from the start reach entry 2 in the
		// second rakat. Next then steps back to 18, which is still the second rakat, and then to 0
		// in the first.
		tap(R.id.btnPrevious, 24);
		assertRecitation(2, SECOND);
		tap(R.id.btnNext, 1);
		assertRecitation(18, SECOND);
		tap(R.id.btnNext, 1);
		assertRecitation(0, FIRST);
		assertEquals(State.STARTED, state());
	}

	@Test
	public void steppingPastEitherEndStops() throws Exception {
		start(R.id.img_m1);
		// Next on the first entry stops playback. Tapping previous playlist.length times runs past
		// the end, leaving the last entry shown and stopped.
		tap(R.id.btnNext, 1);
		assertStopped();
		tap(R.id.btnPrevious, player.playlist.length);
		assertRecitation(0, SECOND);
		assertStopped();
	}

	@Test
	public void playPausesAndResumes() throws Exception {
		start(R.id.img_m3);
		tap(R.id.btnPlay, 1);
		assertEquals(State.PAUSED, state());
		assertEquals(R.drawable.btn_play, picture(R.id.btnPlay));
		tap(R.id.btnPlay, 1);
		assertEquals(State.STARTED, state());
		assertEquals(R.drawable.btn_pause, picture(R.id.btnPlay));
	}

	@Test
	public void seekBarFollowsPlaybackAndSeeks() throws Exception {
		start(R.id.img_m1);
		SeekBar bar = (SeekBar) player.findViewById(R.id.songProgressBar);
		pass(500);
		// 500 of 1000 ms is 50 percent. Seeking to 80 percent gives 800 ms, and 100 ms more gives
		// 900 ms, which is 90.
		assertEquals(50, bar.getProgress());
		player.onStartTrackingTouch(bar);
		bar.setProgress(80);
		player.onStopTrackingTouch(bar);
		pass(100);
		assertEquals(90, bar.getProgress());
	}

	private int slid(int panel) {
		// Two seconds are allowed for a slide to finish before its offset is read.
		pass(2000);
		return Launcher.movedBy(player.findViewById(panel));
	}

	@Test
	public void sideButtonsSlideThePanelsInAndOut() {
		open(R.id.img_m1);
		tap(R.id.btnLeft, 1);
		tap(R.id.btnRight, 1);
		// The first tap of each side button leaves its panel at offset 0. The second moves the
		// panel 300 out, left to the left and right to the right.
		assertEquals(0, slid(R.id.LeftPanel));
		assertEquals(0, slid(R.id.RightPanel));
		tap(R.id.btnLeft, 1);
		tap(R.id.btnRight, 1);
		assertEquals(-300, slid(R.id.LeftPanel));
		assertEquals(300, slid(R.id.RightPanel));
	}

	@Test
	public void backPausesAndReturnsToTheMenu() throws Exception {
		start(R.id.img_m5);
		// Both imgBack and the system back pause playback, finish the player and start the menu.
		tap(R.id.imgBack, 1);
		assertEquals(State.PAUSED, state());
		assertTrue(player.isFinishing());
		assertEquals(main.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

		start(R.id.img_m5);
		player.onBackPressed();
		assertEquals(State.PAUSED, state());
		assertEquals(main.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		controller.pause().stop().destroy();
		// Destroying releases the player, and the pending progress task is removed from the
		// handler, so no updates run afterwards.
		assertEquals(State.END, state());
		assertFalse(((Handler) field("mHandler")).hasCallbacks((Runnable) field("mUpdateTimeTask")));
	}

	@Test
	public void resultPlaysTheChosenRecitation() throws Exception {
		start(R.id.img_m1);
		// Result code 100 with songIndex 5 plays the chosen item, here entry 6 in the first rakat.
		player.onActivityResult(0, 100, new Intent().putExtra("songIndex", 5));
		assertRecitation(6, FIRST);
		assertEquals(State.STARTED, state());
	}
}
