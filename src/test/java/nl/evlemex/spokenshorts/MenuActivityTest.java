/*
 * Builds the menu activity under Robolectric and checks what it shows: the logo, the book title
 * and the volume line in the chosen language, the text sizes fitted once the window gains focus,
 * and the About and Help dialogs. Preferences are written to the default shared preferences before
 * the menu is built, because the menu reads them when it is created.
 */
package nl.evlemex.spokenshorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuActivityTest {
	Context context = RuntimeEnvironment.getApplication();
	/**
	 * Writes to this store must happen before menu() is called, or the activity will not see them.
	 */
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

	MenuActivity menu() {
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	@Test
	public void menuShowsLogoTitleAndVolumeLine() {
		MenuActivity menu = menu();
		// The logo comes from the volume's own resource class, not the app's.
		assertEquals(nl.evlemex.spokenshorts.v01solomon.R.drawable.logo,
				shadowOf(menu.mImageView.getDrawable()).getCreatedFromResId());
		assertEquals("The Judgment of Solomon", menu.mTextViewTitle.getText());
		// With no language preference the menu and book are in English, and the book language is
		// appended in brackets.
		assertEquals("Spoken shorts\nVolume 1 (en)", menu.mTextViewVolume.getText());
	}

	@Test
	public void languagePreferencePicksBook() {
		prefs.edit().putString(context.getString(R.string.PREF_LANGUAGE), "fr").commit();
		MenuActivity menu = menu();
		assertEquals("Le jugement de Salomon", menu.mTextViewTitle.getText());
		assertEquals("Histoires parl\u00e9es\nPartie 1 (fr)", menu.mTextViewVolume.getText());
	}

	@Test
	@Config(qualifiers = "w240dp-h900dp") // narrow, so the width limits the size
	public void focusFitsWidestLabelInStartWidth() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().windowFocusChanged(true).get();
		float size = menu.mTextViewStart.getTextSize();
		assertTrue(size > 0 && !Float.isInfinite(size));
		for (TextView label : new TextView[] { menu.mTextViewContinue, menu.mTextViewAbout, menu.mTextViewHelp,
				menu.mTextViewPreferences, menu.mTextViewTitle }) {
			// Every menu label shares Start's size exactly.
			assertEquals(size, label.getTextSize(), 0);
		}
		assertEquals(size / 2, menu.mTextViewVolume.getTextSize(), 0);
		float widest = menu.mTextViewPreferences.getPaint().measureText("Preferences");
		// The widest label, "Preferences", must fit inside Start's width yet fill more than 80% of
		// it; for a width of 200 px its text must measure between 160 and 200.
		assertTrue(widest <= menu.mTextViewStart.getWidth() && widest > 0.8 * menu.mTextViewStart.getWidth());
	}

	@Test
	public void aboutShowsPackageVersionApiLanguagesAndReads() {
		// A stored read count of 3 must appear on the last line of the About message.
		prefs.edit().putInt(context.getString(R.string.PREF_NUMREADS), 3).commit();
		menu().mTextViewAbout.performClick();
		assertEquals("Package: nl.evlemex.spokenshorts.v01solomon\nVersion: 1.7 (7)\nAPI: 34\n"
				+ "Languages: en (menu), en (book) \nReads: 3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void helpShowsHelpText() {
		menu().mTextViewHelp.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Help", shadowOf(dialog).getTitle());
		assertEquals(context.getString(R.string.helpdialog_content), shadowOf(dialog).getMessage());
	}
}
