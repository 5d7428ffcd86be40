/*
 * Plays a fixed sequence of short raw audio clips for one of five kinds chosen by the "kind"
 * extra, showing each clip's text, translation, label and picture while a seek bar follows
 * playback. onCreate parses the kind into Namaz, picks a playlist and a parallel picturelist, and
 * waits behind a non-cancelable dialog; tapping the dialog starts playSong at index 0. Each
 * playlist entry is a row index into mTextSound, whose third column names the raw clip, and
 * playSong loads that clip into the one shared MediaPlayer and refreshes the labels. Completion,
 * the two step buttons and a result in onActivityResult move currentSongIndex and call playSong,
 * and the step handlers also move Rakat up or down across entries equal to 18. A Handler-posted
 * task polls the player every 100 ms to move the seek bar, and dragging the bar suspends that
 * polling and seeks.
 */
package ir.drararia.SalatKid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;

import java.io.IOException;

@SuppressLint("NewApi")
public class PlayerActivity extends Activity implements
		MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

	private ImageButton btnPlay;
	private ImageButton btnNext;
	private ImageButton btnPrevious;
	private ToggleButton btnLeft;
	private ToggleButton btnRight;
	private RelativeLayout LeftPanel;
	private RelativeLayout RightPanel;
	private ImageView imgBack;
	private ImageView imgState;
	private SeekBar songProgressBar;
	private TextView songDetailLabel;
	private TextView txtTranslate;
	private TextView txtRakat;
	private TextView txtNamaz;
	private TextView txtRokn;

	/**
	 * Holds the activity itself so the anonymous listeners and the opening Dialog can be given a
	 * Context without qualifying PlayerActivity.this.
	 */
	final Context context = this;

	/**
	 * Single player reused for every clip: playSong resets and reloads it, the listeners below act
	 * on this same instance, and onDestroy releases it.
	 */
	private MediaPlayer mp;
	// Handler to update UI timer, progress bar etc,.
	private Handler mHandler = new Handler();
	/**
	 * Converts between player positions and seek bar values; its results are only used with a bar
	 * whose maximum playSong sets to 100.
	 */
	private Utilities utils;
	/**
	 * Position in playlist, and in picturelist at the same index, of the clip now loaded; it moves
	 * by one per step and is bounded only by the checks against 0 and songsListCount - 1 in the
	 * step and completion handlers.
	 */
	private int currentSongIndex = 0;
	/**
	 * Starts false, so the first click on btnRight runs the slide from 300 to 0; the handler flips
	 * it after choosing the animation.
	 */
	private boolean isRightPanelShow = false;
	private boolean isLeftPanelShow = false;
	/**
	 * Set when playback runs past either end of the playlist and the player is stopped; a stopped
	 * MediaPlayer must be prepared again before start, so while this is true the play button
	 * reloads the clip through playSong instead of calling start.
	 */
	private boolean isStopped = false;
	/**
	 * Length of the chosen playlist, set once in onCreate; forward steps stop at index
	 * songsListCount - 1.
	 */
	private int songsListCount = 0;

	/**
	 * One-based index into rakatText, which has four entries, so valid values run 1 to 4; it rises
	 * when a step moves forward onto an entry equal to 18 and falls when a step moves back off
	 * one.
	 */
	private int Rakat = 1;
	/**
	 * One-based kind parsed from the "kind" extra; rakatCount and namazText both have five entries
	 * and are read at Namaz - 1, so it must be 1 to 5.
	 */
	private int Namaz = 1;

	/**
	 * Set in onCreate to one of playlist1, playlist2 or playlist3; each value is a row of
	 * mTextSound, e.g. the first value 29 makes the first clip the one named in mTextSound[29][2].
	 */
	public int[] playlist;
	/**
	 * Read at the same index as playlist: playSong shows drawable "q" + picturelist[songIndex], so
	 * a first value of 1 gives "q1". Each picturelist must therefore be at least as long as its
	 * playlist.
	 */
	public int[] picturelist;
	/**
	 * Sequence for Namaz 1; it holds one entry equal to 18, so stepping through it forward raises
	 * Rakat from 1 to 2.
	 */
	public int[] playlist1 = { 29, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			0, 15, 16, 0, 17, 0, 0, 17, 0, 18, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 0, 19, 20, 21, 0, 15, 16, 0, 17, 0, 0, 17, 0, 23, 24,
			25, 26, 27, 28, 0, 0, 0 };

	/**
	 * Sequence for Namaz 4; it holds two entries equal to 18, so Rakat ends at 3 when played
	 * through.
	 */
	public int[] playlist2 = { 29, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			0, 15, 16, 0, 17, 0, 0, 17, 0, 18, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 0, 19, 20, 21, 0, 15, 16, 0, 17, 0, 0, 17, 0, 23, 24,
			25, 18, 22, 22, 22, 0, 15, 16, 0, 17, 0, 0, 17, 0, 23, 24, 25, 26,
			27, 28, 0, 0, 0 };

	/**
	 * Sequence shared by Namaz 2, 3 and 5; its three entries equal to 18 take Rakat to 4, the last
	 * index rakatText allows.
	 */
	public int[] playlist3 = { 29, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			0, 15, 16, 0, 17, 0, 0, 17, 0, 18, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 0, 19, 20, 21, 0, 15, 16, 0, 17, 0, 0, 17, 0, 23, 24,
			25, 18, 22, 22, 22, 0, 15, 16, 0, 17, 0, 0, 17, 0, 18, 22, 22, 22,
			0, 15, 16, 0, 17, 0, 0, 17, 0, 23, 24, 25, 26, 27, 28, 0, 0, 0 };

	/**
	 * Picture numbers for playlist1, entry for entry; every value is appended to "q" to look up a
	 * drawable, so each needs a matching drawable resource.
	 */
	public int[] picturelist1 = { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3,
			2, 2, 4, 6, 6, 4, 6, 2, 2, 2, 2, 2, 2,
			2, 2, 2, 2, 2, 2, 2, 2, 2, 5, 5, 5, 2, 3, 2, 2, 4, 6, 6, 4, 6, 6, 6,
			6, 6, 6, 6, 7, 7, 7 };
	/**
	 * Picture numbers for playlist2, read at the same index as its entries.
	 */
	public int[] picturelist2 = { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3,
			2, 2, 4, 6, 6, 4, 6, 2, 2, 2, 2, 2, 2,
			2, 2, 2, 2, 2, 2, 2, 2, 2, 5, 5, 5, 2, 3, 2, 2, 4, 6, 6, 4, 6, 6, 6,
			6, 2, 2, 2, 2, 2, 3, 2, 2, 4, 6, 6, 4,
			6, 6, 6, 6, 6, 6, 6, 7, 7, 7 };
	/**
	 * Picture numbers for playlist3, read at the same index as its entries.
	 */
	public int[] picturelist3 = { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3,
			2, 2, 4, 6, 6, 4, 6, 2, 2, 2, 2, 2, 2,
			2, 2, 2, 2, 2, 2, 2, 2, 2, 5, 5, 5, 2, 3, 2, 2, 4, 6, 6, 4, 6, 6, 6,
			6, 2, 2, 2, 2, 2, 3, 2, 2, 4, 6, 6, 4,
			6, 2, 2, 2, 2, 2, 3, 2, 2, 4, 6, 6, 4, 6, 6, 6, 6, 6, 6, 6, 7, 7, 7 };

	/**
	 * Read at Namaz - 1 and spliced into the opening dialog sentence; one entry per Namaz value 1
	 * to 5.
	 */
	public String rakatCount[] = { "\u062f\u0648", "\u0686\u0647\u0627\u0631",
			"\u0686\u0647\u0627\u0631", "\u0633\u0647", "\u0686\u0647\u0627\u0631" };
	/**
	 * Read at Rakat - 1 by playSong to fill txtRakat.
	 */
	public String rakatText[] = { "\u0631\u0643\u0639\u062a \u0627\u0648\u0644",
			"\u0631\u0643\u0639\u062a \u062f\u0648\u0645", "\u0631\u0643\u0639\u062a \u0633\u0648\u0645",
			"\u0631\u0643\u0639\u062a \u0686\u0647\u0627\u0631\u0645" };
	/**
	 * Read at Namaz - 1 both for txtNamaz and for the opening dialog sentence.
	 */
	public String namazText[] = { "\u0646\u0645\u0627\u0632 \u0635\u0628\u062d",
			"\u0646\u0645\u0627\u0632 \u0638\u0647\u0631", "\u0646\u0645\u0627\u0632 \u0639\u0635\u0631",
			"\u0646\u0645\u0627\u0632 \u0645\u063a\u0631\u0628", "\u0646\u0645\u0627\u0632 \u0639\u0634\u0627" };

	/**
	 * Rows are addressed by playlist values and there are 30 of them, so values run 0 to 29.
	 * Column 0 goes to songDetailLabel and column 1 to txtTranslate, both through Html.fromHtml;
	 * column 2 is the name of a raw resource found with getIdentifier; column 3 goes to txtRokn as
	 * plain text. Rows 0 and 29 share the clip "s2" and differ only in column 3.
	 */
	public String mTextSound[][] = {
			{
					"\u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064f \u0627\u0643\u0652\u0628\u064e\u0631\u064f",
					"\u062e\u062f\u0627 \u0628\u0632\u0631\u06af\u062a\u0631 \u0627\u0632 \u0622\u0646 \u0627\u0633\u062a \u0643\u0647 \u0627\u0648 \u0631\u0627 \u0648\u0635\u0641 \u0643\u0646\u0646\u062f",
					"s2",
					"\u062a\u0643\u0628\u064a\u0631 \u0645\u0633\u062a\u062d\u0628\u064a" },
			{
					"\u0627\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064e \u0631\u064e\u0628\u0651\u0650\u06cc \u0648\u064e \u0627\u064e\u062a\u064f\u0648\u0628\u064f \u0627\u0650\u0644\u064e\u06cc\u0647\u0650",
					"\u0637\u0644\u0628 \u0622\u0645\u0631\u0632\u0634 \u0648 \u0645\u063a\u0641\u0631\u062a \u0645\u0649 \u0643\u0646\u0645 \u0627\u0632 \u062e\u062f\u0627\u0648\u0646\u062f\u0649 \u0643\u0647 \u067e\u0631\u0648\u0631\u0634 \u062f\u0647\u0646\u062f\u0647 \u0645\u0646 \u0627\u0633\u062a \u0648 \u0645\u0646 \u0628\u0647 \u0637\u0631\u0641 \u0627\u0648 \u0628\u0627\u0632\u06af\u0634\u062a \u0645\u0649 \u0646\u0645\u0627\u064a\u0645",
					"s4",
					"\u0627\u0633\u062a\u063a\u0641\u0627\u0631" },
			{
					"\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650",
					"\u0634\u0631\u0648\u0639 \u0645\u0649 \u0643\u0646\u0645 \u0628\u0646\u0627\u0645 \u062e\u062f\u0627\u0648\u0646\u062f\u0649 \u0643\u0647 \u062f\u0631 \u062f\u0646\u064a\u0627 \u0628\u0631 \u0645\u0624\u0645\u0646 \u0648 \u0643\u0627\u0641\u0631 \u0631\u062d\u0645 \u0645\u0649 \u0643\u0646\u062f \u0648 \u062f\u0631 \u0622\u062e\u0631\u062a \u0628\u0631 \u0645\u0624\u0645\u0646 \u0631\u062d\u0645 \u0645\u0649 \u0646\u0645\u0627\u064a\u062f",
					"s31",
					"\u0633\u0648\u0631\u0647 \u062d\u0645\u062f" },
			{
					"\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0631\u064e\u0628\u0651\u0650 \u0627\u0644\u0652\u0639\u0627\u0644\u064e\u0645\u064a\u0646\u064e",
					"\u062b\u0646\u0627 \u0645\u062e\u0635\u0648\u0635 \u062e\u062f\u0627\u0648\u0646\u062f\u0649 \u0627\u0633\u062a \u0643\u0647 \u067e\u0631\u0648\u0631\u0634 \u062f\u0647\u0646\u062f\u0647 \u0647\u0645\u0647 \u0645\u0648\u062c\u0648\u062f\u0627\u062a \u0627\u0633\u062a",
					"s32",
					"\u0633\u0648\u0631\u0647 \u062d\u0645\u062f" },
			{
					"\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650",
					"\u062f\u0631 \u062f\u0646\u064a\u0627 \u0628\u0631 \u0645\u0624\u0645\u0646 \u0648 \u0643\u0627\u0641\u0631 \u0648 \u062f\u0631 \u0622\u062e\u0631\u062a \u0628\u0631 \u0645\u0624\u0645\u0646 \u0631\u062d\u0645 \u0645\u0649 \u0643\u0646\u062f",
					"s33",
					"\u0633\u0648\u0631\u0647 \u062d\u0645\u062f" },
			{
					"\u0645\u0627\u0644\u0650\u0643\u0650 \u064a\u064e\u0648\u0652\u0645\u0650 \u0627\u0644\u062f\u0651\u064a\u0646",
					"\u067e\u0627\u062f\u0634\u0627\u0647 \u0648 \u0635\u0627\u062d\u0628 \u0627\u062e\u062a\u064a\u0627\u0631 \u0631\u0648\u0632 \u0642\u064a\u0627\u0645\u062a \u0627\u0633\u062a",
					"s34",
					"\u0633\u0648\u0631\u0647 \u062d\u0645\u062f" },
			{
					"\u0627\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0648\u064e \u0627\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0633\u0652\u062a\u064e\u0639\u0650\u064a\u0646\u064f",
					"\u0641\u0642\u0637 \u062a\u0648 \u0631\u0627 \u0639\u0628\u0627\u062f\u062a \u0645\u0649 \u0643\u0646\u064a\u0645 \u0648 \u0641\u0642\u0637 \u0627\u0632 \u062a\u0648 \u0643\u0645\u0643 \u0645\u0649 \u062e\u0648\u0627\u0647\u064a\u0645",
					"s35",
					"\u0633\u0648\u0631\u0647 \u062d\u0645\u062f" },
			{
					"\u0627\u0647\u0652\u062f\u0650\u0646\u064e\u0627 \u0627\u0644\u0635\u0651\u0650\u0631\u0627\u0637\u064e \u0627\u0644\u0652\u0645\u064f\u0633\u0652\u062a\u064e\u0642\u064a\u0645\u064e",
					"\u0647\u062f\u0627\u064a\u062a \u0643\u0646 \u0645\u0627 \u0631\u0627 \u0628\u0647 \u0631\u0627\u0647 \u0631\u0627\u0633\u062a \u0643\u0647 \u0622\u0646 \u062f\u064a\u0646 \u0627\u0633\u0644\u0627\u0645 \u0627\u0633\u062a",
					"s36",
					"\u0633\u0648\u0631\u0647 \u062d\u0645\u062f" },
			{
					"\u0635\u0650\u0631\u0627\u0637\u064e \u0627\u0644\u0651\u064e\u0630\u064a\u0646\u064e \u0627\u0646\u0652\u0639\u064e\u0645\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645",
					"\u0628\u0647 \u0631\u0627\u0647 \u0643\u0633\u0627\u0646\u0649 \u0643\u0647 \u0628\u0647 \u0622\u0646\u0627\u0646 \u0646\u0639\u0645\u062a \u062f\u0627\u062f\u0649 \u0643\u0647 \u0622\u0646\u0627\u0646 \u067e\u064a\u063a\u0645\u0628\u0631\u0627\u0646 \u0648 \u062c\u0627\u0646\u0634\u064a\u0646\u0627\u0646 \u067e\u064a\u063a\u0645\u0628\u0631\u0627\u0646 \u0647\u0633\u062a\u0646\u062f",
					"s37",
					"\u0633\u0648\u0631\u0647 \u062d\u0645\u062f" },
			{
					"\u063a\u064e\u064a\u0652\u0631\u0650 \u0627\u0644\u0652\u0645\u064e\u063a\u0652\u0636\u064f\u0648\u0628\u0650 \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0648\u064e \u0644\u0627 \u0627\u0644\u0636\u0651\u064e\u0627\u0644\u0651\u064a\u0646\u064e",
					"\u0646\u0647 \u0628\u0647 \u0631\u0627\u0647 \u0643\u0633\u0627\u0646\u0649 \u0643\u0647 \u063a\u0636\u0628 \u0643\u0631\u062f\u0647\u200f\u0627\u0649 \u0628\u0631 \u0627\u064a\u0634\u0627\u0646 \u0648 \u0646\u0647 \u0622\u0646 \u0643\u0633\u0627\u0646\u0649 \u0643\u0647 \u06af\u0645\u0631\u0627\u0647\u0646\u062f",
					"s38",
					"\u0633\u0648\u0631\u0647 \u062d\u0645\u062f" },
			{
					"\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650",
					"\u0634\u0631\u0648\u0639 \u0645\u0649 \u0643\u0646\u0645 \u0628\u0646\u0627\u0645 \u062e\u062f\u0627\u0648\u0646\u062f\u0649 \u0643\u0647 \u062f\u0631 \u062f\u0646\u064a\u0627 \u0628\u0631 \u0645\u0624\u0645\u0646 \u0648 \u0643\u0627\u0641\u0631 \u0631\u062d\u0645 \u0645\u0649 \u0643\u0646\u062f \u0648 \u062f\u0631 \u0622\u062e\u0631\u062a \u0628\u0631 \u0645\u0624\u0645\u0646 \u0631\u062d\u0645 \u0645\u0649 \u0646\u0645\u0627\u064a\u062f",
					"s41",
					"\u0633\u0648\u0631\u0647 \u062a\u0648\u062d\u064a\u062f" },
			{ "\u0642\u064f\u0644\u0652 \u0647\u064f\u0648\u064e \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064f \u0627\u062d\u064e\u062f\u064c",
					"\u0628\u06af\u0648 \u0627\u0649 \u0645\u062d\u0645\u062f (\u0635) \u0643\u0647 \u062e\u062f\u0627\u0648\u0646\u062f\u060c \u062e\u062f\u0627\u064a\u0649 \u0627\u0633\u062a\u200f\u064a\u06af\u0627\u0646\u0647", "s42",
					"\u0633\u0648\u0631\u0647 \u062a\u0648\u062d\u064a\u062f" },
			{ "\u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064f \u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
					"\u062e\u062f\u0627\u064a\u0649 \u0643\u0647 \u0627\u0632 \u062a\u0645\u0627\u0645 \u0645\u0648\u062c\u0648\u062f\u0627\u062a \u0628\u0649 \u0646\u064a\u0627\u0632 \u0627\u0633\u062a", "s43",
					"\u0633\u0648\u0631\u0647 \u062a\u0648\u062d\u064a\u062f" },
			{ "\u0644\u064e\u0645\u0652 \u064a\u064e\u0644\u0650\u062f\u0652 \u0648\u064e \u0644\u064e\u0645\u0652 \u064a\u064f\u0648\u0644\u064e\u062f\u0652",
					"\u0641\u0631\u0632\u0646\u062f \u0646\u062f\u0627\u0631\u062f \u0648 \u0641\u0631\u0632\u0646\u062f \u0643\u0633\u0649 \u0646\u064a\u0633\u062a", "s44",
					"\u0633\u0648\u0631\u0647 \u062a\u0648\u062d\u064a\u062f" },
			{ "\u0648\u064e \u0644\u064e\u0645\u0652 \u064a\u064e\u0643\u064f\u0646\u0652 \u0644\u064e\u0647\u064f \u0643\u064f\u0641\u064f\u0648\u0627\u064b \u0627\u064e\u062d\u064e\u062f\u064c",
					"\u0647\u064a\u0686 \u0643\u0633 \u0627\u0632 \u0645\u062e\u0644\u0648\u0642\u0627\u062a \u0645\u062b\u0644 \u0627\u0648 \u0646\u064a\u0633\u062a", "s45",
					"\u0633\u0648\u0631\u0647 \u062a\u0648\u062d\u064a\u062f" },
			{
					"\u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0631\u064e\u0628\u0651\u0650\u0649\u064e \u0627\u0644\u0652\u0639\u064e\u0638\u064a\u0645\u0650 \u0648\u064e \u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650",
					"\u067e\u0631\u0648\u0631\u062f\u06af\u0627\u0631 \u0628\u0632\u0631\u06af \u0645\u0646 \u0627\u0632 \u0647\u0631 \u0639\u064a\u0628 \u0648 \u0646\u0642\u0635\u0649 \u067e\u0627\u0643 \u0648 \u0645\u0646\u0632\u0647 \u0627\u0633\u062a \u0648 \u0645\u0646 \u0645\u0634\u063a\u0648\u0644 \u0633\u062a\u0627\u064a\u0634 \u0627\u0648 \u0647\u0633\u062a\u0645",
					"s5",
					"\u0631\u0643\u0648\u0639" },
			{ "\u0633\u064e\u0645\u0650\u0639\u064e \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064f \u0644\u0650\u0645\u064e\u0646\u0652 \u062d\u064e\u0645\u0650\u062f\u064e\u0647",
					"\u062e\u062f\u0627 \u0628\u0634\u0646\u0648\u062f \u0648 \u0628\u067e\u0630\u064a\u0631\u062f \u062b\u0646\u0627\u0649 \u0643\u0633\u0649 \u0643\u0647 \u0627\u0648 \u0631\u0627 \u0633\u062a\u0627\u064a\u0634 \u0645\u0649 \u0643\u0646\u062f",
					"s6",
					"\u0627\u064a\u0633\u062a\u0627\u062f\u0646" },
			{
					"\u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0631\u064e\u0628\u0651\u0650\u0649\u064e \u0627\u0644\u0652\u0623\u064e\u0639\u0652\u0644\u0649 \u0648\u064e \u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650",
					"\u067e\u0631\u0648\u0631\u062f\u06af\u0627\u0631 \u0645\u0646 \u0643\u0647 \u0627\u0632 \u0647\u0645\u0647 \u0643\u0633 \u0628\u0627\u0644\u0627\u062a\u0631 \u0645\u0649 \u0628\u0627\u0634\u062f \u0627\u0632 \u0647\u0631 \u0639\u064a\u0628 \u0648 \u0646\u0642\u0635\u0649 \u067e\u0627\u0643 \u0648 \u0645\u0646\u0632\u0647 \u0627\u0633\u062a \u0648 \u0645\u0646 \u0645\u0634\u063a\u0648\u0644 \u0633\u062a\u0627\u064a\u0634 \u0627\u0648 \u0647\u0633\u062a\u0645",
					"s7",
					"\u0633\u062c\u062f\u0647" },
			{
					"\u0628\u062d\u064e\u0648\u0652\u0644\u0650 \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0648\u064e\u0642\u064f\u0648\u0651\u064e\u062a\u0650\u0647\u0650 \u0627\u064e\u0642\u064f\u0648\u0645\u064f \u0648\u064e\u0627\u0642\u0652\u0639\u064f\u062f\u064f",
					"\u0628\u0647 \u064a\u0627\u0631\u0649 \u062e\u062f\u0627\u0649 \u0645\u062a\u0639\u0627\u0644 \u0648 \u0642\u0648\u0647 \u0627\u0648 \u0628\u0631\u0645\u0649 \u062e\u064a\u0632\u0645 \u0648 \u0645\u0649 \u0646\u0634\u064a\u0646\u0645",
					"s8",
					"\u0628\u0631\u062e\u0627\u0633\u062a\u0646" },
			{ "\u0631\u0628\u0651\u064e\u0646\u0627 \u0627\u062a\u0650\u0646\u0627 \u0641\u0650\u064a \u0627\u0644\u062f\u0651\u064f\u0646\u064a\u0627 \u062d\u064e\u0633\u064e\u0646\u064e\u0647",
					"\u062e\u062f\u0627\u064a\u0627 \u0628\u0647 \u0645\u0646 \u062f\u0631 \u062f\u0646\u064a\u0627 \u0646\u064a\u0643\u064a \u0639\u0637\u0627 \u0643\u0646", "s51", "\u0642\u0646\u0648\u062a" },
			{ "\u0648\u064e \u0641\u0650\u064a \u0627\u0644\u0627\u062e\u0650\u0631\u064e\u0629 \u062d\u064e\u0633\u064e\u0646\u064e\u0629\u064b",
					"\u0648 \u062f\u0631 \u0622\u062e\u0631\u062a \u0646\u064a\u0632 \u0646\u064a\u0643\u064a \u0639\u0637\u0627 \u0643\u0646", "s52", "\u0642\u0646\u0648\u062a" },
			{ "\u0648\u064e \u0642\u0650\u0646\u0627 \u0639\u064e\u0630\u0627\u0628\u064e \u0627\u0644\u0646\u0651\u0627\u0631",
					"\u0648 \u0645\u0627 \u0631\u0627 \u0627\u0632 \u0639\u0630\u0627\u0628 \u0622\u062a\u0634 \u0646\u06af\u0647 \u062f\u0627\u0631", "s53", "\u0642\u0646\u0648\u062a" },
			{
					"\u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0648\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0640\u0647\u0650 \u0648\u064e \u0644\u0627 \u0627\u0644\u0647\u064e \u0625\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064f \u0648\u064e \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064f \u0627\u0643\u0652\u0628\u064e\u0631\u064f",
					"\u0645\u0646\u0632\u0651\u0647 \u0627\u0633\u062a \u062e\u062f\u0627\u060c \u0633\u062a\u0627\u064a\u0634 \u0645\u062e\u0635\u0648\u0635 \u062e\u062f\u0627\u0633\u062a\u060c \u062c\u0632 \u0622\u0641\u0631\u064a\u062f\u06af\u0627\u0631 \u062c\u0647\u0627\u0646 \u0645\u0639\u0628\u0648\u062f\u0649 \u0646\u064a\u0633\u062a \u0648 \u062e\u062f\u0627 \u0627\u0632 \u0647\u0645\u0647 \u0628\u0631\u062a\u0631 \u0627\u0633\u062a",
					"s9",
					"\u062a\u0633\u0628\u064a\u062d\u0627\u062a \u0627\u0631\u0628\u0639\u0647" },
			{ "\u0627\u0634\u0652\u0647\u064e\u062f\u064f \u0627\u0646\u0652 \u0644\u0627 \u0625\u0644\u0647\u064e \u0625\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627 \u0634\u064e\u0631\u064a\u0643\u064e \u0644\u064e\u0647\u064f",
					"\u0634\u0647\u0627\u062f\u062a \u0645\u0649 \u062f\u0647\u0645 \u0643\u0647 \u062e\u062f\u0627\u064a\u0649 \u0633\u0632\u0627\u0648\u0627\u0631 \u067e\u0631\u0633\u062a\u0634 \u0646\u064a\u0633\u062a \u0645\u06af\u0631 \u062e\u062f\u0627\u064a\u0649 \u0643\u0647 \u064a\u06af\u0627\u0646\u0647 \u0627\u0633\u062a \u0648 \u0634\u0631\u064a\u0643 \u0646\u062f\u0627\u0631\u062f",
					"s61",
					"\u062a\u0634\u0647\u062f" },
			{ "\u0648\u064e \u0627\u0634\u0652\u0647\u064e\u062f\u064f \u0627\u0646\u0651\u064e \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u0627\u064b \u0639\u064e\u0628\u0652\u062f\u064f\u0647\u064f \u0648\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f\u0647\u064f",
					"\u0648 \u0634\u0647\u0627\u062f\u062a \u0645\u0649 \u062f\u0647\u0645 \u0643\u0647 \u0645\u062d\u0645\u062f \u0635\u0644\u0649 \u0627\u0644\u0644\u0647 \u0639\u0644\u064a\u0647 \u0648 \u0622\u0644\u0647 \u0628\u0646\u062f\u0647 \u062e\u062f\u0627 \u0648 \u0641\u0631\u0633\u062a\u0627\u062f\u0647 \u0627\u0648\u0633\u062a",
					"s62",
					"\u062a\u0634\u0647\u062f" },
			{ "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0635\u064e\u0644\u0651\u0650 \u0639\u064e\u0644\u0649 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d \u0648\u064e \u0622\u0644\u0650 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d",
					"\u062e\u062f\u0627\u064a\u0627 \u0631\u062d\u0645\u062a \u0628\u0641\u0631\u0633\u062a \u0628\u0631 \u0645\u062d\u0645\u062f \u0648 \u0622\u0644 \u0645\u062d\u0645\u062f",
					"s63",
					"\u062a\u0634\u0647\u062f" },
			{
					"\u0627\u0644\u0633\u0651\u064e\u0644\u0627\u0645\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0643\u064e \u0627\u064a\u0651\u064f\u0647\u0627 \u0627\u0644\u0646\u0651\u064e\u0628\u0650\u0649\u0651\u064f \u0648\u064e \u0631\u064e\u062d\u0652\u0645\u064e\u0629\u064f \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0648\u064e \u0628\u064e\u0631\u064e\u0643\u0627\u062a\u064f\u0647\u064f",
					"\u0633\u0644\u0627\u0645 \u0628\u0631 \u062a\u0648 \u0627\u0649 \u067e\u064a\u063a\u0645\u0628\u0631 \u0648 \u0631\u062d\u0645\u062a \u0648 \u0628\u0631\u0643\u0627\u062a \u062e\u062f\u0627 \u0628\u0631 \u062a\u0648 \u0628\u0627\u062f",
					"s71",
					"\u0633\u0644\u0627\u0645" },
			{
					"\u0627\u0644\u0633\u0651\u064e\u0644\u0627\u0645\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0646\u0627 \u0648\u064e \u0639\u064e\u0644\u064a \u0639\u0650\u0628\u0627\u062f\u0650 \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0627\u0644\u0635\u0651\u064e\u0627\u0644\u0650\u062d\u064a\u0646\u064e",
					"\u0633\u0644\u0627\u0645 \u0627\u0632 \u062e\u062f\u0627\u0648\u0646\u062f \u0639\u0627\u0644\u0645 \u0628\u0631 \u0646\u0645\u0627\u0632\u06af\u0632\u0627\u0631\u0627\u0646 \u0648 \u062a\u0645\u0627\u0645 \u0628\u0646\u062f\u06af\u0627\u0646 \u062e\u0648\u0628 \u0627\u0648",
					"s72",
					"\u0633\u0644\u0627\u0645" },
			{ "\u0627\u0644\u0633\u0651\u064e\u0644\u0627\u0645\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0643\u064f\u0645\u0652 \u0648\u064e \u0631\u064e\u062d\u0652\u0645\u064e\u0629\u064f \u0627\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0648\u064e \u0628\u064e\u0631\u064e\u0643\u0627\u062a\u064f\u0647\u064f",
					"\u0633\u0644\u0627\u0645 \u0648 \u0631\u062d\u0645\u062a \u0648 \u0628\u0631\u0643\u0627\u062a \u062e\u062f\u0627\u0648\u0646\u062f \u0628\u0631 \u0634\u0645\u0627 \u0645\u0624\u0645\u0646\u064a\u0646 \u0628\u0627\u062f",
					"s73",
					"\u0633\u0644\u0627\u0645" },
			{
					"\u0627\u0644\u0644\u0651\u064e\u0640\u0647\u064f \u0627\u0643\u0652\u0628\u064e\u0631\u064f",
					"\u062e\u062f\u0627 \u0628\u0632\u0631\u06af\u062a\u0631 \u0627\u0632 \u0622\u0646 \u0627\u0633\u062a \u0643\u0647 \u0627\u0648 \u0631\u0627 \u0648\u0635\u0641 \u0643\u0646\u0646\u062f",
					"s2",
					"\u062a\u0643\u0628\u064a\u0631\u0647 \u0627\u0644\u0627\u062d\u0631\u0627\u0645" }, };

	/**
	 * Reads the player's position and duration, writes the converted value to the seek bar and
	 * reposts itself, so once posted it keeps running every 100 ms until removeCallbacks is
	 * called, as onStartTrackingTouch, onStopTrackingTouch and onDestroy do.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			// Both values are milliseconds from MediaPlayer, widened to long before conversion.
			long totalDuration = mp.getDuration();
			long currentDuration = mp.getCurrentPosition();

			// The result goes straight into the seek bar, so it is read on the scale of 0 to 100
			// that playSong sets.
			int progress = utils.getProgressPercentage(currentDuration,
					totalDuration);

			songProgressBar.setProgress(progress);
			// Reposting at the end keeps the loop alive; the delay sets how often the bar moves.
			mHandler.postDelayed(this, 100);
		}
	};

	@Override
	protected void onStart() {
		super.onStart();

		// Opens the analytics session for the visible lifetime of the activity; onStop closes it,
		// so the two calls stay paired.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		// Keeps the screen on while this window is shown, since playback can run through the whole
		// sequence with no touch.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Intent i = getIntent();
		// The extra arrives as a String and is parsed to an int; a missing "kind" extra or
		// non-numeric text throws here, before any view is set up.
		Namaz = Integer.parseInt(i.getExtras().getString("kind"));
		ImageView imgBK = (ImageView) findViewById(R.id.imgBK);
		// The background is chosen by name from Namaz, e.g. Namaz 3 loads drawable "b3".
		imgBK.setImageResource(getResources().getIdentifier("b" + Namaz,
				"drawable", getPackageName()));

		// Maps Namaz to a playlist and picturelist pair: 1 uses the first pair, 4 the second, and
		// 2, 3 and 5 share the third.
		switch (Namaz) {

		case 1: {
			playlist = playlist1;
			picturelist = picturelist1;
			break;
		}
		case 2:
		case 3:
		case 5: {
			playlist = playlist3;
			picturelist = picturelist3;
			break;
		}
		case 4: {
			playlist = playlist2;
			picturelist = picturelist2;
			break;
		}
		default:
			break;
		}

		// Read once here; the step and completion handlers bound currentSongIndex against it.
		songsListCount = playlist.length;

		btnLeft = (ToggleButton) findViewById(R.id.btnLeft);
		btnRight = (ToggleButton) findViewById(R.id.btnRight);

		LeftPanel = (RelativeLayout) findViewById(R.id.LeftPanel);
		RightPanel = (RelativeLayout) findViewById(R.id.RightPanel);

		btnPlay = (ImageButton) findViewById(R.id.btnPlay);
		btnNext = (ImageButton) findViewById(R.id.btnNext);
		btnPrevious = (ImageButton) findViewById(R.id.btnPrevious);
		songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);
		txtTranslate = (TextView) findViewById(R.id.txtTranslate);
		txtRakat = (TextView) findViewById(R.id.txtRakat);
		txtNamaz = (TextView) findViewById(R.id.txtNamaz);
		txtRokn = (TextView) findViewById(R.id.txtRokn);
		songDetailLabel = (TextView) findViewById(R.id.songDetail);
		imgState = (ImageView) findViewById(R.id.imgState);
		imgBack = (ImageView) findViewById(R.id.imgBack);

		// Text, picture and step buttons stay hidden until the opening dialog is tapped, so
		// nothing can be stepped before the first clip starts.
		songDetailLabel.setVisibility(View.GONE);
		imgState.setVisibility(View.GONE);
		txtTranslate.setVisibility(View.GONE);
		btnNext.setVisibility(View.GONE);
		btnPrevious.setVisibility(View.GONE);
		// Created empty; playSong resets and loads it for each clip, and the completion listener
		// set below is attached to this instance.
		mp = new MediaPlayer();
		utils = new Utilities();

		// Each setTypeface call here loads its font from assets separately.
		songDetailLabel.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/KOODK.TTF"));
		songDetailLabel.setTextSize(25);
		txtTranslate.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/KOODK.TTF"));
		txtTranslate.setTextSize(18);
		txtRakat.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/YEKAN.TTF"));
		txtRakat.setTextSize(20);
		txtNamaz.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/YEKAN.TTF"));
		txtNamaz.setTextSize(20);
		txtRokn.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/YEKAN.TTF"));
		txtRokn.setTextSize(25);

		// Clearing the text and both on and off texts leaves the toggle buttons showing only their
		// background in either checked state.
		btnLeft.setText(null);
		btnLeft.setTextOn(null);
		btnLeft.setTextOff(null);
		btnRight.setText(null);
		btnRight.setTextOn(null);
		btnRight.setTextOff(null);

		// Listeners
		songProgressBar.setOnSeekBarChangeListener(this); // Important
		// Without this listener the sequence would not advance on its own; onCompletion plays the
		// next entry.
		mp.setOnCompletionListener(this); // Important

		currentSongIndex = 0;

		// Built transparent and without a title; being non-cancelable, back and outside touches
		// don't dismiss it, so only tapping dialog_layout starts playback.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.custom);
		dialog.setCancelable(false);

		TextView text = (TextView) dialog.findViewById(R.id.text);
		text.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/KOODK.TTF"));
		text.setTextSize(20);
		// The sentence joins fixed text with rakatCount[Namaz - 1] and namazText[Namaz - 1], so
		// Namaz 2 picks the second entry of each.
		text.setText(" \u0646\u06cc\u062a \u0645\u06cc \u06a9\u0646\u06cc\u0645:\n"
				+ " \u0628\u0631\u0627\u06cc \u062e\u0634\u0646\u0648\u062f\u06cc \u0648 \u0627\u0646\u062c\u0627\u0645 \u0641\u0631\u0645\u0627\u0646 \u062e\u062f\u0627 "
				+ rakatCount[Namaz - 1] + " \u0631\u06a9\u0639\u062a " + namazText[Namaz - 1]
				+ " \u0645\u064a \u062e\u0648\u0627\u0646\u0645 \u00a0");

		RelativeLayout dialog_layout = (RelativeLayout) dialog
				.findViewById(R.id.dialog_layout);
		dialog_layout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Reveals the views hidden earlier, then dismisses the dialog before playing so
				// the first clip starts with the dialog gone.
				songDetailLabel.setVisibility(View.VISIBLE);
				imgState.setVisibility(View.VISIBLE);
				txtTranslate.setVisibility(View.VISIBLE);
				btnNext.setVisibility(View.VISIBLE);
				btnPrevious.setVisibility(View.VISIBLE);
				dialog.dismiss();
				// currentSongIndex is still 0 here, so the first playlist entry plays and Rakat
				// stays 1.
				playSong(currentSongIndex);

			}
		});
		dialog.show();
		// Toggles pause and resume on the loaded clip; the isStopped branch is needed because
		// after a stop the player must go through reset and prepare again, which only playSong
		// does.
		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// check for already playing
				if (mp.isPlaying()) {
					if (mp != null) {
						mp.pause();
						// Changing button image to play button
						btnPlay.setImageResource(R.drawable.btn_play);
					}
				} else {
					// Resume song, or play it again once stopped
					if (isStopped)
						playSong(currentSongIndex);
					else if (mp != null) {
						// Resumes from the paused position of the same clip.
						mp.start();
						// Changing button image to pause button
						btnPlay.setImageResource(R.drawable.btn_pause);
					}
				}

			}
		});

		// Slides LeftPanel 300 pixels along x with a one-second bouncing animation; setFillAfter
		// keeps the end position drawn after the animation finishes.
		btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// When shown, the panel moves from its place to 300 px left; otherwise it comes
				// back from -300 to 0.
				if (isLeftPanelShow) {
					TranslateAnimation slide = new TranslateAnimation(
							0, -300, 0, 0);
					slide.setDuration(1000);
					slide.setInterpolator(new BounceInterpolator());
					slide.setFillAfter(true);
					LeftPanel.startAnimation(slide);
				} else {
					TranslateAnimation slide = new TranslateAnimation(
							-300, 0, 0, 0);
					slide.setDuration(1000);
					slide.setInterpolator(new BounceInterpolator());
					slide.setFillAfter(true);
					LeftPanel.startAnimation(slide);
				}

				// Flipped after the animation starts, so the flag names the state the panel is
				// moving toward.
				isLeftPanelShow = !isLeftPanelShow;
			}
		});
		// Mirrors the left panel, sliding out to +300 and back from +300 to 0.
		btnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (isRightPanelShow) {
					TranslateAnimation slide = new TranslateAnimation(
							0, 300, 0, 0);
					slide.setDuration(1000);
					slide.setInterpolator(new BounceInterpolator());
					slide.setFillAfter(true);
					RightPanel.startAnimation(slide);
				} else {
					TranslateAnimation slide = new TranslateAnimation(
							300, 0, 0, 0);
					slide.setDuration(1000);
					slide.setInterpolator(new BounceInterpolator());
					slide.setFillAfter(true);
					RightPanel.startAnimation(slide);
				}

				isRightPanelShow = !isRightPanelShow;
			}
		});

		// Pauses rather than stops, then finishes this activity and opens main; onDestroy later
		// stops and releases the player.
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mp.pause();
				Intent i = new Intent(getApplicationContext(), main.class);
				finish();
				startActivity(i);
			}
		});

		// btnPrevious moves forward through the playlist, btnNext moves back
		btnPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Steps forward while an entry remains; for a list of length n the last index is n
				// - 1, and a tap there stops playback instead.
				if (currentSongIndex < (songsListCount - 1)) {
					// Rakat is raised before playSong so the new clip's labels already show the
					// next rakatText entry, e.g. stepping onto the first 18 turns Rakat 1 into 2.
					if (playlist[currentSongIndex + 1] == 18)
						Rakat++;
					// playSong gets the new index first; currentSongIndex is advanced only
					// afterwards, whether or not loading succeeded.
					playSong(currentSongIndex + 1);
					currentSongIndex = currentSongIndex + 1;

				} else {
					// At the end the player is stopped rather than paused, and isStopped makes the
					// play button reload the current index through playSong.
					mp.stop();
					isStopped = true;
					btnPlay.setImageResource(R.drawable.btn_play);

				}

			}
		});

		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Steps back while not at index 0; at index 0 a tap stops playback the same way as
				// reaching the end.
				if (currentSongIndex > 0) {
					// leaving a rakat start goes back to the previous rakat
					if (playlist[currentSongIndex] == 18)
						Rakat--;
					// Rakat has already been lowered for the entry being left, so the earlier
					// clip's labels show the right rakatText entry.
					playSong(currentSongIndex - 1);
					currentSongIndex = currentSongIndex - 1;
				} else {
					mp.stop();
					isStopped = true;
					btnPlay.setImageResource(R.drawable.btn_play);
				}

			}
		});

	}

	/**
	 * Receiving song index and play the song
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 100 is acted on; its "songIndex" extra replaces currentSongIndex and
		// that entry plays, with Rakat left unchanged.
		if (resultCode == 100) {
			currentSongIndex = data.getExtras().getInt("songIndex");
			// play selected song
			playSong(currentSongIndex);
		}

	}

	/**
	 * Function to play a song
	 * 
	 * @param songIndex
	 *            - index of song
	 * */
	public void playSong(int songIndex) {
		// Play song
		try {
			// reset returns the player to the idle state that setDataSource requires, whatever
			// state the previous clip left it in.
			mp.reset();
			// The raw resource is found by the name in column 2 of the mTextSound row that
			// playlist[songIndex] points at; e.g. a playlist value of 29 gives the name "s2".
			int resID = getResources().getIdentifier(
					mTextSound[playlist[songIndex]][2], "raw", getPackageName());
			Resources res = getResources();
			// openRawResourceFd gives a descriptor with an offset and length into the packaged
			// resource, so the player reads only that clip's bytes.
			AssetFileDescriptor afd = res.openRawResourceFd(resID);
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			// Synchronous prepare blocks until the clip is ready, so start can follow at once.
			mp.prepare();
			mp.start();
			// Cleared only after a successful start; if an earlier call throws, isStopped keeps
			// its previous value.
			isStopped = false;
			// Closed once setDataSource and prepare have used it.
			afd.close();

			// The labels below change only when loading and starting succeeded, since they follow
			// those calls inside the try block.
			imgState.setImageResource(getResources().getIdentifier(
					"q" + picturelist[songIndex], "drawable", getPackageName()));
			songDetailLabel.setText(Html
					.fromHtml(mTextSound[playlist[songIndex]][0]));
			txtTranslate.setText(Html
					.fromHtml(mTextSound[playlist[songIndex]][1]));
			// Rakat must already fit this index when playSong runs, which is why the step and
			// completion handlers adjust it before the call.
			txtRakat.setText(rakatText[Rakat - 1]);
			txtNamaz.setText(namazText[Namaz - 1]);
			txtRokn.setText(mTextSound[playlist[songIndex]][3]);
			// Changing Button Image to pause image
			btnPlay.setImageResource(R.drawable.btn_pause);
			// set Progress bar values
			songProgressBar.setProgress(0);
			// A maximum of 100 matches the scale that mUpdateTimeTask writes and
			// onStopTrackingTouch reads back.
			songProgressBar.setMax(100);

			// Updating progress bar
			updateProgressBar();
		} catch (IllegalArgumentException e) {
			// Each failure is only printed; the player stays wherever the failed call left it, and
			// the labels keep showing the previous clip.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Update timer on seekbar
	 * */
	public void updateProgressBar() {
		// Schedules the first tick 100 ms from now; mUpdateTimeTask keeps rescheduling itself
		// after that.
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Left empty: the bar's value is only acted on when a drag ends, in onStopTrackingTouch.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {

	}

	/**
	 * When user starts moving the progress handler
	 * */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// remove message Handler from updating progress bar
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	/**
	 * When user stops moving the progress hanlder
	 * */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Polling is removed first so a tick can't overwrite the dragged value; the bar's 0 to 100
		// value is then turned into a position against the clip's duration, the player seeks
		// there, and polling restarts.
		mHandler.removeCallbacks(mUpdateTimeTask);
		int totalDuration = mp.getDuration();
		int currentPosition = utils.progressToTimer(seekBar.getProgress(),
				totalDuration);

		// forward or backward to certain seconds
		mp.seekTo(currentPosition);

		// update timer progress again
		updateProgressBar();
	}

	/**
	 * On song completion play the next item of the playlist, or stop at the end
	 * */
	@Override
	public void onCompletion(MediaPlayer arg0) {

		// Advances by the same rule as btnPrevious: the entry about to play is checked for 18
		// before playSong, so Rakat is current when the labels update.
		if (currentSongIndex < (songsListCount - 1)) {
			if (playlist[currentSongIndex + 1] == 18)
				Rakat++;
			playSong(currentSongIndex + 1);
			currentSongIndex = currentSongIndex + 1;
		} else {
			// After the last entry, playback stops and the button shows play; isStopped makes a
			// later tap replay the current index from its start.
			mp.stop();
			isStopped = true;
			btnPlay.setImageResource(R.drawable.btn_play);
		}
	}

	/**
	 * Pauses and returns to main the same way imgBack does, finishing this activity so onDestroy
	 * releases the player.
	 */
	@Override
	public void onBackPressed() {
		mp.pause();
		Intent i = new Intent(getApplicationContext(), main.class);
		finish();
		startActivity(i);
	}

	/**
	 * The polling task is removed before the player is stopped and released, so no scheduled tick
	 * reads a released player.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(mUpdateTimeTask);
		mp.stop();
		mp.release();
	}

}
