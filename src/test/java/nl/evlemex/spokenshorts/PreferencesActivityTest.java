/*
 * Opens the preferences screen from the menu and checks its choices, the summaries that echo the
 * stored values, and that the menu picks up a new book language on its return. Values are set
 * through choose, which calls the preference's change listener first and stores the value only if
 * the listener accepts it, so rejected input can be checked.
 */
package nl.evlemex.spokenshorts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
	/**
	 * A fresh menu is built for each test; open() clicks its Preferences label and starts the
	 * screen from the recorded intent.
	 */
	ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();

	PreferencesActivity open() {
		menu.get().mTextViewPreferences.performClick();
		// The menu starts the preferences screen for a result, so the intent is taken from the
		// recorded activity-for-result request.
		return Robolectric.buildActivity(PreferencesActivity.class,
				shadowOf(menu.get()).getNextStartedActivityForResult().intent).setup().get();
	}

	/** Stores the value only when the change listener accepts it, as the preference dialogs do. */
	static boolean choose(Preference preference, String value) {
		// A rejected value leaves the stored value and summary as they were.
		if (!preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) {
			return false;
		}
		if (preference instanceof ListPreference) {
			((ListPreference) preference).setValue(value);
		} else {
			((EditTextPreference) preference).setText(value);
		}
		return true;
	}

	@Test
	public void chosenLanguageAndExtraWaitShowAndMenuShowsBookOnReturn() {
		PreferencesActivity preferences = open();
		assertArrayEquals(new CharSequence[] { "System language", "English", "Nederlands", "Fran\u00e7ais" },
				preferences.mPrefLanguage.getEntries());
		assertTrue(choose(preferences.mPrefLanguage, "nl"));
		assertEquals("Language of the book (Nederlands).", preferences.mPrefLanguage.getSummary());
		assertTrue(choose(preferences.mPrefExtraWait, "5000"));
		assertTrue(preferences.mPrefExtraWait.getSummary().toString().endsWith("(5000ms)."));
		for (int key : new int[] { R.string.PREF_ANIMATE, R.string.PREF_AUTOTURN, R.string.PREF_SHOWSUBTITLES,
				R.string.PREF_SHOWTITLE, R.string.PREF_SPEAKOUTLOUD, R.string.PREF_STAYAWAKE, R.string.PREF_STRETCH }) {
			// Each listed setting must be a checkbox preference.
			assertTrue(preferences.findPreference(preferences.getString(key)) instanceof CheckBoxPreference);
		}
		// Taking the menu through stop and restart makes it show the book in the newly chosen
		// language, here Dutch.
		menu.pause().stop().restart().start().resume();
		assertEquals("Salomons oordeel", menu.get().mTextViewTitle.getText());
	}

	@Test
	public void extraWaitKeepsOnly0To60000() {
		EditTextPreference extraWait = open().mPrefExtraWait;
		for (String value : new String[] { "0", "60000" }) {
			assertTrue(choose(extraWait, value));
			assertTrue(extraWait.getSummary().toString().endsWith("(" + value + "ms)."));
		}
		// Values below 0, above 60000 or not a number are refused; the last accepted value, 60000,
		// stays.
		for (String value : new String[] { "-1", "60001", "word" }) {
			assertFalse(choose(extraWait, value));
			assertEquals("60000", extraWait.getText());
			assertTrue(extraWait.getSummary().toString().endsWith("(60000ms)."));
		}
	}
}
