/*
 * Builds the Dutch Solomon story: metadata, then five chapters of 3, 2, 5, 5 and 2 subtitles using
 * the shared images ch0 to ch4 and the nl clips, then a credits chapter.
 */
package nl.evlemex.spokenshorts.v01solomon;

import nl.evlemex.spokenshorts.Story;

public class SolomonNlStory extends Story {
	public SolomonNlStory() {
		// mLogoId and mVolume hold the same values in all three language variants.
		mLogoId  = R.drawable.logo; 

		mVolume  = 1;
		// Same code Factory matches to return this class; a mismatch here would not stop Factory
		// from returning it.
		mLang    = "nl"; 
		mTitle   = "Salomons oordeel";
		mAboutUri= "http://spokenshorts.example/v01solomon/nl.htm";
		mOtherUri= "http://spokenshorts.example/nl.htm";
		
		// Positions come from call order, so each c<n>s<m>nl clip goes at chapter n, position m,
		// matching the drawable and clip names.
		Chapter C0= addChapter(R.drawable.ch0);
		C0.addSubtitle("Lang geleden, meer dan 3000 jaar geleden, leefde er een koning.\nZijn naam was Salomo, en hij heerste over het koninkrijk Israël.", R.raw.c0s0nl);
		C0.addSubtitle("Koning Salomo was rijk en machtig.\nMaar hij stond ook bekend om zijn wijsheid.", R.raw.c0s1nl);
		C0.addSubtitle("Vanuit het hele land kwamen mensen naar hem toe.\nZe vroegen hem om recht te spreken.\nDit verhaal gaat over zo'n rechtszaak.", R.raw.c0s2nl);
		
		Chapter C1= addChapter(R.drawable.ch1);
		C1.addSubtitle("Twee vrouwen kwamen naar koning Salomo.\nZe hadden één baby bij zich.", R.raw.c1s0nl);
		C1.addSubtitle("Allebei de vrouwen zeiden dat het hun baby was.\nKoning Salomo vroeg ze om uitleg.", R.raw.c1s1nl);

		Chapter C2= addChapter(R.drawable.ch2);
		C2.addSubtitle("De ene vrouw vertelde. \n\"Majesteit, wij wonen samen in een huis.\nEn we hebben allebei een baby gekregen.\"", R.raw.c2s0nl);
		C2.addSubtitle("\"Maar haar kind is 's nachts overleden.\nZe is er bovenop gaan liggen.\"", R.raw.c2s1nl);
		C2.addSubtitle("\"Midden in de nacht heeft zij mijn baby gepakt.\nEn ze heeft haar dode baby bij mij gelegd.\"", R.raw.c2s2nl);
		// This text spans three lines where the English and French texts at the same position use
		// two.
		C2.addSubtitle("Maar de andere vrouw zei dat het niet waar was.\nDe levende baby was van haar,\nen de dode van de andere vrouw.", R.raw.c2s3nl);
		C2.addSubtitle("En zo bleven de vrouwen ruzie maken voor de koning.", R.raw.c2s4nl);
	
		Chapter C3= addChapter(R.drawable.ch3);
		C3.addSubtitle("Koning Salomo hoorde de verhalen aan.\nDaarna kwam hij met zijn oordeel.", R.raw.c3s0nl);
		C3.addSubtitle("\"De één zegt dat de levende baby van haar is,\nen de dode van de ander. De ander zegt het omgekeerde.\"", R.raw.c3s1nl);
		C3.addSubtitle("Koning Salomo pakte een zwaard.\n\"Ik hak de baby in tweeën, en geef ieder een halve baby.\"", R.raw.c3s2nl);
		C3.addSubtitle("De echte moeder begon te huilen.\nZe schreeuwde: \"Nee, geef de baby dan maar aan haar!\"", R.raw.c3s3nl);
		C3.addSubtitle("De andere vrouw zei:\n\"Hak maar. Als ik hem niet krijg, dan zij ook niet.\"", R.raw.c3s4nl);

		Chapter C4= addChapter(R.drawable.ch4);
		C4.addSubtitle("Koning Salomo begreep toen wie de echte moeder was.\nAan haar gaf hij de levende baby.", R.raw.c4s0nl);
		C4.addSubtitle("Heel het koninkrijk hoorde van Salomons oordeel.\nEn iedereen was vol ontzag voor zijn wijsheid.", R.raw.c4s1nl);
		
		// The last chapter swaps in the Dutch credits image; its only subtitle passes 0 instead of
		// a raw clip id.
		Chapter C999= addChapter(R.drawable.ch999nl);
		C999.addSubtitle("Pieter Jansen, 2012 jan 9", 0);
	}
}
