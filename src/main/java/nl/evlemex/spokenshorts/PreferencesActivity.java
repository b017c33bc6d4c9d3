/*
 * Shows the preference screen from a resource file and adds two things: a language list built from
 * the languages the app's factory reports, and listeners that check the extra-wait value and show
 * current values in the summaries. The listeners are also called once by hand at the end of
 * onCreate, because the framework runs them only when the user changes a value.
 */
package nl.evlemex.spokenshorts;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;

public class PreferencesActivity extends PreferenceActivity {
	
	EditTextPreference mPrefExtraWait;
	ListPreference	   mPrefLanguage;
	
	OnPreferenceChangeListener mPrefExtraWait_OnPreferenceChangeListener = new OnPreferenceChangeListener() {
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// A non-number is rejected; the 2000 only gives iValue a value and is never shown.
			// Example: "2500" is accepted and gives the summary suffix "(2500ms).", while "70000"
			// and "-1" are rejected. Returning false keeps the stored value unchanged.
			String strValue = (String)newValue;
			boolean bSuccess = false;
			int iValue;
			try {
				iValue = Integer.parseInt(strValue);
				bSuccess = true;
			} catch (NumberFormatException e) {
				iValue = 2000;
			}
			// Check value is not less than 0 or greater than 60,000
			bSuccess = bSuccess && (iValue >= 0);
			bSuccess = bSuccess && (iValue <= 60000);
			if (bSuccess) {
				mPrefExtraWait.setSummary(getString(R.string.PREF_EXTRAWAIT_SUMMARY) + " (" + iValue + "ms).");
			}
			return bSuccess;
		}
	};

	OnPreferenceChangeListener mPrefLanguage_OnPreferenceChangeListener = new OnPreferenceChangeListener() {
		public boolean onPreferenceChange(Preference preference, Object newValue) {
		    String strValue = (String)newValue;
			String strDesc = "unknown";
			// Maps the stored value to its shown name. A value not in the list shows as "unknown".
			CharSequence[] entries = mPrefLanguage.getEntryValues();
			for (int ix = 0; ix < entries.length; ix++) {
				if (entries[ix].toString().equals(strValue)) {
					strDesc = (String)mPrefLanguage.getEntries()[ix];
				}
			}
			mPrefLanguage.setSummary(getString(R.string.PREF_LANGUAGE_SUMMARY) + " (" + strDesc + ").");
			return true;  // on false the value was in fact not updated
		}
	};
	
	@Override
    public void onCreate(Bundle icicle) 
    {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	super.onCreate(icicle);
		// Hide the status bar
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        
    	addPreferencesFromResource(R.xml.readerprefs);
    	mPrefExtraWait = (EditTextPreference) findPreference(this.getString(R.string.PREF_EXTRAWAIT));
    	mPrefLanguage = (ListPreference) findPreference(this.getString(R.string.PREF_LANGUAGE)); 
    	
    	// prepare a list of supported languages
    	BaseFactory factory = BaseFactory.newFactory(this);
    	// One slot for the system option plus one per supported language. For example, a factory
    	// with English and French gives three entries: system, English and Français.
    	int numLang = 1 + (factory.hasLang("en") ? 1 : 0) + (factory.hasLang("nl") ? 1 : 0) + (factory.hasLang("fr") ? 1 : 0);
    	CharSequence[] entries = new CharSequence[numLang];
    	CharSequence[] entryValues = new CharSequence[numLang];
    	// Always give the option to select the system language
    	entries[0] = getString(R.string.PREF_LANGUAGE_SYSTEM);
    	entryValues[0] = "sys";
    	int langIx = 1;
    	if (factory.hasLang("en")) {
    		entries[langIx] = "English";
    		// langIx advances only after the value is stored, so names and values stay at the same
    		// index.
    		entryValues[langIx++] = "en";
    	}
    	if (factory.hasLang("nl")) {
    		entries[langIx] = "Nederlands";
    		entryValues[langIx++] = "nl";
    	}
    	if (factory.hasLang("fr")) {
    		entries[langIx] = "Français";
    		entryValues[langIx++] = "fr";
    	}
    	mPrefLanguage.setEntries(entries);
    	mPrefLanguage.setEntryValues(entryValues);
    	mPrefExtraWait.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		mPrefExtraWait.setOnPreferenceChangeListener(mPrefExtraWait_OnPreferenceChangeListener);
		mPrefLanguage.setOnPreferenceChangeListener(mPrefLanguage_OnPreferenceChangeListener);
		// Trigger the appropriate summary fields
		mPrefExtraWait_OnPreferenceChangeListener.onPreferenceChange(mPrefExtraWait, mPrefExtraWait.getText());
		mPrefLanguage_OnPreferenceChangeListener.onPreferenceChange(mPrefLanguage, mPrefLanguage.getValue());
    }
    
}
