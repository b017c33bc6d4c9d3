/*
 * Drives the reader activity through the menu, the way a user opens it, and checks paging, chapter
 * images, auto-turn, saved positions, the read count and subtitle text fitting. The media player
 * is replaced by Robolectric's, with every clip lasting CLIP_MS, and time moves only when a test
 * idles the main looper, so timer alarms fire at known clock values. Touches are sent as synthetic
 * motion events, and each one idles past the double-tap timeout so that a single tap is acted on.
 * Subtitle labels such as "1.2" are one-based, while stored places are zero-based.
 */
package nl.evlemex.spokenshorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import nl.evlemex.spokenshorts.v01solomon.SolomonEnStory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderActivityTest {
	/**
	 * Clip length used in auto-turn timing: with an extra wait of 500, the next turn comes CLIP_MS
	 * + 500 = 1500 ms after a page starts.
	 */
	static final int CLIP_MS = 1000;
	/**
	 * Chapter images come from the volume's own resource class.
	 */
	static final int drawable_ch0 = nl.evlemex.spokenshorts.v01solomon.R.drawable.ch0;
	static final int drawable_ch1 = nl.evlemex.spokenshorts.v01solomon.R.drawable.ch1;
	static final int drawable_ch2 = nl.evlemex.spokenshorts.v01solomon.R.drawable.ch2;
	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

	@Before
	public void setUp() {
		// Robolectric's media player stands in for the decoder: every clip lasts CLIP_MS.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
		// Pages move only when a test turns them, unless a test turns auto-turn on.
		set(R.string.PREF_AUTOTURN, false);
	}

	void set(int key, boolean value) {
		prefs.edit().putBoolean(context.getString(key), value).commit();
	}

	/** Opens the reader from the menu's Start or Continue label, as the app does. */
	ActivityController<ReaderActivity> open(boolean start) {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		(start ? menu.mTextViewStart : menu.mTextViewContinue).performClick();
		// The reader is built from the intent the menu click recorded, so it gets the same extras
		// the app passes.
		return Robolectric.buildActivity(ReaderActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	/** Continues at a saved place (zero-based indices). */
	ReaderActivity openAt(int chapter, int subtitle) {
		// For example chapter 2 and subtitle 3 open as "3.4", page 9.
		prefs.edit().putInt(context.getString(R.string.PREF_CHAPTER), chapter)
				.putInt(context.getString(R.string.PREF_SUBTITLE), subtitle).commit();
		return open(false).get();
	}

	static void touch(ReaderActivity reader, float... xs) {
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++) {
			// The first x is a press, the last a release and any between are moves, 10 ms apart at
			// a fixed y of 200: a tap gives DOWN, UP, and a fling gives DOWN, MOVE, MOVE, UP.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			reader.onTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, xs[i], 200, 0));
		}
		idle(400); // past the double-tap timeout, so a single tap is confirmed
	}

	static void tap(ReaderActivity reader, float x) {
		touch(reader, x, x);
	}

	static void fling(ReaderActivity reader, float fromX, float toX) {
		touch(reader, fromX, (fromX + toX) / 2, toX, toX);
	}

	static void idle(long ms) {
		// Advances the main looper's clock, running any handler posts that fall due, such as timer
		// alarms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Subtitle label and page number, e.g. "1.2 p2". */
	static String at(ReaderActivity reader) {
		return reader.mTextViewLeft.getText() + " p" + reader.mTextViewRight.getText();
	}

	static int image(ReaderActivity reader) {
		// Resource id of the image in the flipper's visible child.
		return shadowOf(((ImageView) reader.mViewFlipper.getCurrentView()).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startOpensFirstSubtitleAndPlaysItsClip() {
		// Start must ignore this saved chapter and open at the first subtitle.
		prefs.edit().putInt(context.getString(R.string.PREF_CHAPTER), 2).commit(); // a saved place Start ignores
		ReaderActivity reader = open(true).get();
		assertEquals("1.1 p1", at(reader));
		assertEquals("The Judgment of Solomon", reader.mTextViewCenter.getText());
		assertEquals(drawable_ch0, image(reader));
		// The subtitle view holds the text followed by a newline.
		assertEquals(new SolomonEnStory().getChapter(0).getSubtitle(0).getText() + "\n", reader.mTextFitView.mText);
		assertTrue(reader.mPlayer.isPlaying());
	}

	@Test
	public void continueOpensSavedPlace() {
		assertEquals("3.4 p9", at(openAt(2, 3)));
	}

	@Test
	public void tapsAndFlingsTurnPagesAndFlipImageAtChapterEdge() {
		ReaderActivity reader = open(true).get();
		// A tap at x 300 turns forward and one at x 20 turns back; a right-to-left fling turns
		// forward and a left-to-right one turns back.
		tap(reader, 300);
		assertEquals("1.2 p2", at(reader));
		fling(reader, 250, 50);
		assertEquals("1.3 p3", at(reader));
		fling(reader, 250, 50);
		assertEquals("2.1 p4", at(reader));
		// Crossing into chapter 2 shows its image on the flipper's second child; going back shows
		// the first child again.
		assertEquals(drawable_ch1, image(reader));
		assertEquals(1, reader.mViewFlipper.getDisplayedChild());
		tap(reader, 20);
		assertEquals("1.3 p3", at(reader));
		assertEquals(drawable_ch0, image(reader));
		assertEquals(0, reader.mViewFlipper.getDisplayedChild());
		fling(reader, 50, 250);
		assertEquals("1.2 p2", at(reader));
	}

	@Test
	public void nothingMovesBeforeFirstOrPastLastSubtitle() {
		ReaderActivity first = open(true).get();
		tap(first, 20);
		assertEquals("1.1 p1", at(first));
		ReaderActivity last = openAt(5, 0);
		// openAt(5, 0) is the last subtitle, page 18, so a forward fling leaves it there.
		fling(last, 250, 50);
		assertEquals("6.1 p18", at(last));
	}

	@Test
	public void stepBackAcrossChapterWithoutAnimationLandsOnItsLastSubtitle() {
		set(R.string.PREF_ANIMATE, false);
		// With animation off, a step back from 4.1 must land on the last subtitle of chapter 3,
		// 3.5, with its image on child 0.
		ReaderActivity reader = openAt(3, 0);
		assertEquals("4.1 p11", at(reader));
		tap(reader, 20);
		assertEquals("3.5 p10", at(reader));
		assertEquals(drawable_ch2, image(reader));
		assertEquals(0, reader.mViewFlipper.getDisplayedChild());
	}

	@Test
	public void autoTurnAfterClipAndExtraWait() {
		set(R.string.PREF_AUTOTURN, true);
		prefs.edit().putString(context.getString(R.string.PREF_EXTRAWAIT), "500").commit();
		ReaderActivity reader = open(true).get();
		// A tap turns the page 300 ms after the clock stands; the timer restarts there and the
		// first subtitle's pending alarm is cancelled.
		tap(reader, 300);
		// The tap leaves the clock at 400; idling 1200 more reaches 1600, past the cancelled alarm
		// at 1500 but before the restarted one at 300 + 1500 = 1800, so the page is still 1.2.
		idle(CLIP_MS + 500 - 300);
		assertEquals("1.2 p2", at(reader));
		// 300 more reaches 1900, past 1800, so exactly one auto-turn has happened.
		idle(300);
		assertEquals("1.3 p3", at(reader));
		set(R.string.PREF_AUTOTURN, false);
		// Once the preference is off, the open reader must make no further turn within 5000 ms.
		idle(5000);
		assertEquals("1.3 p3", at(reader));
	}

	@Test
	public void readerSettingsTakeEffect() {
		// The same five settings are all turned off, then all on, and each pass opens a new reader
		// to check their effect.
		for (boolean on : new boolean[] { false, true }) {
			for (int key : new int[] { R.string.PREF_SHOWTITLE, R.string.PREF_SHOWSUBTITLES, R.string.PREF_STRETCH,
					R.string.PREF_STAYAWAKE, R.string.PREF_SPEAKOUTLOUD }) {
				set(key, on);
			}
			ReaderActivity reader = open(true).get();
			int visibility = on ? View.VISIBLE : View.GONE;
			assertEquals(visibility, reader.mTextViewLeft.getVisibility());
			assertEquals(visibility, reader.mTextViewCenter.getVisibility());
			assertEquals(visibility, reader.mTextViewRight.getVisibility());
			assertEquals(visibility, reader.mTextFitView.getVisibility());
			assertEquals(on ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER, reader.mImageView1.getScaleType());
			assertEquals(on, reader.mImageView1.getKeepScreenOn());
			// Speaking out loud decides whether the first clip plays.
			assertEquals(on, reader.mPlayer.isPlaying());
		}
	}

	@Test
	public void positionKeptOnLeavingAndRecreating() {
		ActivityController<ReaderActivity> controller = open(true);
		tap(controller.get(), 300);
		tap(controller.get(), 300);
		// After recreation the reader returns to the third subtitle, and the saved place is stored
		// zero-based as chapter 0, subtitle 2.
		controller.recreate();
		assertEquals("1.3 p3", at(controller.get()));
		assertEquals(0, prefs.getInt(context.getString(R.string.PREF_CHAPTER), -1));
		assertEquals(2, prefs.getInt(context.getString(R.string.PREF_SUBTITLE), -1));
	}

	@Test
	public void closingSubtitleShownWithoutClipAndScreenMaySleep() {
		// The last chapter's closing subtitle has no clip, so nothing plays and the screen is not
		// kept on.
		ReaderActivity reader = openAt(5, 0);
		assertEquals("Pieter Jansen, 2012 jan 9\n", reader.mTextFitView.mText);
		assertEquals(nl.evlemex.spokenshorts.v01solomon.R.drawable.ch999en, image(reader));
		assertFalse(reader.mPlayer.isPlaying());
		assertFalse(reader.mImageView1.getKeepScreenOn());
	}

	@Test
	public void readCountOnlyForMovesInLastChapter() {
		String numReads = context.getString(R.string.PREF_NUMREADS);
		ReaderActivity reader = openAt(4, 0);
		// The first forward tap does not raise the count; the second does, to 1, and the further
		// forward and backward taps leave it at 1.
		tap(reader, 300);
		assertEquals(0, prefs.getInt(numReads, 0));
		tap(reader, 300);
		assertEquals(1, prefs.getInt(numReads, 0));
		tap(reader, 300);
		tap(reader, 20);
		assertEquals(1, prefs.getInt(numReads, 0));
	}

	@Test
	public void subtitleTextSizeFitsWholeBook() {
		ReaderActivity reader = open(true).get();
		TextFitView view = reader.mTextFitView;
		// Three lines is the most any subtitle in the whole book takes.
		assertEquals(3, view.mMaxLines);
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		float size = view.mPaintFg.getTextSize();
		// the ink of the centred lines lies evenly around the middle
		assertEquals(view.getWidth() / 2.0, inkMiddle(view, bitmap), 3);
		fling(reader, 250, 50);
		view.draw(new Canvas(bitmap));
		// After a page turn the text size is unchanged, since it is sized for the whole book.
		assertEquals(size, view.mPaintFg.getTextSize(), 0);
		// with unequal padding, the middle is that of the space between the paddings
		view.setPadding(80, view.getPaddingTop(), 8, view.getPaddingBottom());
		view.draw(new Canvas(bitmap));
		// With left padding 80 and right padding 8, the ink is centred in the space between them;
		// for a width of 400 that is 80 + (400 - 88) / 2 = 236.
		assertEquals(80 + (view.getWidth() - 88) / 2.0, inkMiddle(view, bitmap), 3);
	}

	static double inkMiddle(View view, Bitmap bitmap) {
		// The bounds start inverted, so the first ink pixel sets both.
		int left = view.getWidth(), right = 0;
		for (int x = 0; x < view.getWidth(); x++) {
			for (int y = 0; y < view.getHeight(); y++) {
				// A pixel counts as ink when its lowest byte, the blue channel, exceeds 0x80.
				if ((bitmap.getPixel(x, y) & 0xFF) > 0x80) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
			}
		}
		return (left + right) / 2.0;
	}

	@Test
	public void textFitViewKeepsWidestLineAndMostLines() {
		TextFitView view = new TextFitView(context, null);
		// Each call keeps the widest line and the most lines seen so far, so narrower or shorter
		// text later leaves both as they were.
		view.shrinkSize("a rather wide line of text\nb");
		int wide = view.mMaxWidth;
		view.shrinkSize("c\nd\ne");
		view.shrinkSize("short");
		assertEquals(wide, view.mMaxWidth);
		assertEquals(3, view.mMaxLines);
	}
}
