/*
 * Sets the language preference and the default locale, builds a book through BaseFactory and
 * checks the book's language. The cases show the order of choice: a supported stored choice wins,
 * then a supported system language, then English. An unsupported choice such as "de" falls through
 * just as "sys" or an absent value does.
 */
package nl.evlemex.spokenshorts;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BaseFactoryTest {
	Context context = RuntimeEnvironment.getApplication();

	/**
	 * Commits the preference before the factory is built, since newFactory is expected to read it
	 * then; the default locale is process-wide, so each call sets it afresh.
	 */
	String bookLang(String pref, String system) {
		// null leaves the preference at its default
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(context.getString(R.string.PREF_LANGUAGE), pref).commit();
		Locale.setDefault(new Locale(system));
		return BaseFactory.newFactory(context).newBook(context).getLang();
	}

	@Test
	public void explicitChoiceThenSystemLanguageThenEnglish() {
		assertEquals("en", bookLang("en", "fr"));
		assertEquals("nl", bookLang("nl", "en"));
		assertEquals("fr", bookLang("fr", "nl"));
		assertEquals("nl", bookLang(null, "nl"));
		assertEquals("fr", bookLang("sys", "fr"));
		assertEquals("en", bookLang("sys", "de"));
		assertEquals("fr", bookLang("de", "fr"));
	}
}
