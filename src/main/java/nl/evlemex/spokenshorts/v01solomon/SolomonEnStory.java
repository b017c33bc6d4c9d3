/*
 * Builds the English Solomon story in its constructor: metadata fields first, then five
 * illustrated chapters of 3, 2, 5, 5 and 2 subtitles, each subtitle pairing a text with its own
 * spoken clip, and a closing credits chapter.
 */
package nl.evlemex.spokenshorts.v01solomon;

import nl.evlemex.spokenshorts.Story;

public class SolomonEnStory extends Story {
	public SolomonEnStory() {
		// The logo drawable is the same one the French and Dutch stories use; only mLang, the
		// titles, the final chapter image and the raw clips change per language.
		mLogoId  = R.drawable.logo; 

		mVolume  = 1;
		// Must match the code Factory maps to this class, "en".
		mLang    = "en"; 
		mTitle   = "The Judgment of Solomon";
		mAboutUri= "http://spokenshorts.example/v01solomon/en.htm";
		mOtherUri= "http://spokenshorts.example/en.htm";
		
		// Chapters and subtitles are numbered by the order of the add calls; chapter n here uses
		// drawable ch<n> and raw clips c<n>s<m>en.
		Chapter C0= addChapter(R.drawable.ch0);
		// The \n breaks inside each text are part of the subtitle string; the raw id is the clip
		// for exactly this text, so editing one without the other puts them out of step.
		C0.addSubtitle("Long ago, over 3000 years ago, there was a king.\nHis name was Solomon, and he ruled over Israel.", R.raw.c0s0en);
		C0.addSubtitle("King Solomon was great in wealth and power.\nBut he was also known for his wisdom.", R.raw.c0s1en);
		C0.addSubtitle("People from all over the kingdom came to him,\nasking him to judge their disputes.\nThis story is about one such a dispute.", R.raw.c0s2en);
		
		Chapter C1= addChapter(R.drawable.ch1);
		C1.addSubtitle("Two women visited king Solomon.\nThey brought óne baby with them.", R.raw.c1s0en);
		C1.addSubtitle("Both women claimed the baby was theirs.\nKing Solomon asked them to explain.", R.raw.c1s1en);
	
		Chapter C2= addChapter(R.drawable.ch2);
		C2.addSubtitle("The first woman started.\n\"Your Majesty, we live in the same house.\nWe both gave birth to a child.\"", R.raw.c2s0en);
		C2.addSubtitle("\"But her child died at night.\nShe roled over and smothered the baby.\"", R.raw.c2s1en);
		C2.addSubtitle("\"In the middle of the night she took my child.\nAnd she laid the dead child in my bed.\"", R.raw.c2s2en);
		C2.addSubtitle("But the other woman said it was all lies.\nThe living child is hers, and the dead one belongs to the other.", R.raw.c2s3en);
		C2.addSubtitle("And so the women continued their dispute.", R.raw.c2s4en);
	
		Chapter C3= addChapter(R.drawable.ch3);
		C3.addSubtitle("King Solomon listened to the stories.\nThen he announced his decision.", R.raw.c3s0en);
		C3.addSubtitle("\"One says, its my child who lives and yours is dead.\nThe other claims the opposite.\"", R.raw.c3s1en);
		C3.addSubtitle("King Solomon took a sword.\n\"I cut the child in two, and give each a half.\"", R.raw.c3s2en);
		C3.addSubtitle("The real mother started to cry.\nShe pled: \"No, give the baby to her!\"", R.raw.c3s3en);
		C3.addSubtitle("The other woman said:\n\"Cut it in two. If I don't get it, then neither will she.\"", R.raw.c3s4en);

		Chapter C4= addChapter(R.drawable.ch4);
		C4.addSubtitle("Now king Solomon understood who was the real mother.\nHe gave the living child to her.", R.raw.c4s0en);
		C4.addSubtitle("All of the kingdom heard the judgement of Solomon.\nThey were filled with respect because of his wisdom.", R.raw.c4s1en);
		
		// The closing chapter uses the English credits image and a subtitle given 0 instead of an
		// R.raw id, unlike every earlier subtitle.
		Chapter C999= addChapter(R.drawable.ch999en);
		C999.addSubtitle("Pieter Jansen, 2012 jan 9", 0);
	}
}
