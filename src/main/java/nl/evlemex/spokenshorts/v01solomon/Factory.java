/*
 * Maps a language code, matched case-insensitively, to the English, Dutch or French Solomon story,
 * and reports which codes it supports.
 */
package nl.evlemex.spokenshorts.v01solomon;

import nl.evlemex.spokenshorts.BaseFactory;
import nl.evlemex.spokenshorts.Story;

/** This class creates (depending on the language) one of the stories. */
public class Factory extends BaseFactory {
	
	@Override
	public Story newBook(String lang) {
		if (lang.equalsIgnoreCase("en")) return new SolomonEnStory();
		if (lang.equalsIgnoreCase("nl")) return new SolomonNlStory();
		if (lang.equalsIgnoreCase("fr")) return new SolomonFrStory();
		// Any other code yields null; keep this list in step with hasLang.
		return null;
	}

	@Override
	public boolean hasLang(String lang) {
		if (lang.equalsIgnoreCase("en")) return true;
		if (lang.equalsIgnoreCase("nl")) return true;
		if (lang.equalsIgnoreCase("fr")) return true;
		return false;
	}

}
