/*
 * Builds the app's book factory and picks the book language. newFactory loads a subclass by name
 * at run time and falls back to this base class, whose hasLang answers false for every code and
 * whose newBook returns null. prefLang combines the stored language preference with the device
 * language, and newBook(Context) passes its result to newBook(String), which a subclass overrides.
 */
package nl.evlemex.spokenshorts;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Locale;

public class BaseFactory {
	private static final String TAG = "Spokenshorts.BaseFactory";
	
	public static BaseFactory newFactory(Context context) {
		// The following code dynamically references the factory that derives from this class
		BaseFactory factory = null;
		// The subclass must be named Factory in the app's package and have a public no-argument
		// constructor. Any failure, including a class that is not a BaseFactory, is only logged.
		String className = context.getPackageName() + ".Factory";
		try {
			Class<?> drvClass = Class.forName(className);
			try {
				factory = (BaseFactory) drvClass.getConstructor().newInstance();
			} catch (NoSuchMethodException e) {
				Log.d(TAG, "Constructor missing: ", e);
			} catch (SecurityException e) {
				Log.d(TAG, "Security exception: ", e);
			}
		} catch (ClassNotFoundException e) {
			Log.d(TAG, "Class " + className + " must be implemented in the app: ", e);
		} catch (Exception e) {
			Log.d(TAG, "General failure: ", e);
		}
		// Allocate the base class if creating the derived class failed
		if (null == factory) {
			factory = new BaseFactory();
		}
		return factory;
	}

	public BaseFactory() {
	}
	
	
	public String prefLang(Context context) {
		// Note: one function used for preferences and real language
		String langPref = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_LANGUAGE), context.getString(R.string.PREF_LANGUAGE_DEFAULT));
		String lang = Locale.getDefault().getDisplayLanguage();
		// The stored preference wins over the device language. Both checks ignore case, so a
		// stored "en" matches "EN". With the base hasLang no branch matches, and "EN" comes from
		// defaultLang.
		if (hasLang("EN") && langPref.equalsIgnoreCase("EN")) {
			return "EN";
		}
		else if (hasLang("NL") && langPref.equalsIgnoreCase("NL")) {
			return "NL";
		}
		else if (hasLang("FR") && langPref.equalsIgnoreCase("FR")) {
			return "FR";
		} 
		else if (hasLang("EN") && lang.equalsIgnoreCase("English")) {
			return "EN";
		} 
		else if (hasLang("NL") && lang.equalsIgnoreCase("Nederlands")) {
			return "NL";
		} 
		else if (hasLang("FR") && lang.equalsIgnoreCase("Français")) {
			return "FR";
		}
		return defaultLang();
	}
	
	public String defaultLang() {
		return "EN";
	}
	
	public boolean hasLang(String lang) {
		return false;
	}
	
	public Story newBook(String lang) {
		return null;
	}
	
	public Story newBook(Context context) {
		return newBook(prefLang(context));
	}
}
