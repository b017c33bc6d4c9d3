/*
 * Builds the French version of the Solomon story with the same shape as the English one: five
 * chapters of 3, 2, 5, 5 and 2 subtitles over the shared images ch0 to ch4, followed by a credits
 * chapter.
 */
package nl.evlemex.spokenshorts.v01solomon;

import nl.evlemex.spokenshorts.Story;

public class SolomonFrStory extends Story {
	public SolomonFrStory() {
		mLogoId  = R.drawable.logo; 

		mVolume  = 1;
		// The code Factory matches as "fr" to create this class.
		mLang    = "fr"; 
		mTitle   = "Le jugement de Salomon"; 
		mAboutUri= "http://spokenshorts.example/v01solomon/fr.htm";
		mOtherUri= "http://spokenshorts.example/fr.htm";
		
		// Each French clip c<n>s<m>fr sits at the same chapter and position as its English and
		// Dutch counterparts, so the three stories have matching chapter and subtitle positions.
		Chapter C0= addChapter(R.drawable.ch0);
		C0.addSubtitle("Il y a très longtemps, plus de trois mille ans, il y avait un roi.\nSon nom était Salomon et il gouvernait le royaume d'Israel.", R.raw.c0s0fr);
		C0.addSubtitle("Le roi Salomon était riche et puissant.\nMais il était aussi réputé pour sa sagesse.", R.raw.c0s1fr);
		C0.addSubtitle("De toutes les parties du royaume les gens venaient vers lui\ndemandant de juger leurs disputes.\nDans notre histoire il s'agit d'une de ces disputes.", R.raw.c0s2fr);

		Chapter C1= addChapter(R.drawable.ch1);
		C1.addSubtitle("Deux femmes vinrent devant le roi Salomon.\nElles apportaient un bébé avec elles.", R.raw.c1s0fr);
		C1.addSubtitle("Chacune d'elles dit que c'était son enfant à elle.\nLe roi Salomon leur demanda d'expliquer.", R.raw.c1s1fr);
	
		Chapter C2= addChapter(R.drawable.ch2);
		C2.addSubtitle("L'une d'elles commença.\n\"Seigneur, nous demeurons ensemble.\nEt toutes les deux nous avons eu un enfant.\"", R.raw.c2s0fr);
		C2.addSubtitle("\"Mais son enfant est mort la nuit,\nparce qu'elle s'est couchée sur lui.\"", R.raw.c2s1fr);
		C2.addSubtitle("\"Au milieu de la nuit elle a pris mon enfant\net a couché son enfant mort contre moi.\"", R.raw.c2s2fr);
		C2.addSubtitle("Mais l'autre dit que la première disait des mensonges.\nL'enfant vivant était à elle et l'enfant mort était à l'autre.", R.raw.c2s3fr);
		C2.addSubtitle("Et ainsi elles continuèrent à se quereller.", R.raw.c2s4fr);
	
		Chapter C3= addChapter(R.drawable.ch3);
		// A single-line text, where the English and Dutch texts for the same position use two
		// lines; only the clip id ties the positions together.
		C3.addSubtitle("Le roi Salomon écouta et annonça sa décision.", R.raw.c3s0fr);
		C3.addSubtitle("\"L'une dit que son fils est le vivant et que l'enfant mort est à l'autre.\nEt l'autre dit le contraire.\"", R.raw.c3s1fr);
		C3.addSubtitle("Le roi Salomon prit son épée.\n\"Je couperai en deux l'enfant\net donnerai une moitié à l'une et une moitié à l'autre.\"", R.raw.c3s2fr);
		C3.addSubtitle("La véritable mère se mit à pleurer.\nElle cria: \"Non, donnez le bébé vivant à l'autre.\"", R.raw.c3s3fr);
		// This text holds two quoted sentences joined by a line break, spoken from the single clip
		// c3s4fr.
		C3.addSubtitle("L'autre femme dit: \"Coupez.\"\n\"Si je ne vais pas l'avoir, l'autre ne l'aura non plus.\"", R.raw.c3s4fr);

		Chapter C4= addChapter(R.drawable.ch4);
		C4.addSubtitle("Alors le roi Salomon comprit qui était la véritable mère\net lui donna l'enfant vivant.", R.raw.c4s0fr);
		C4.addSubtitle("Tout le royaume apprit le jugement de Salomon.\nEt tout le monde respecta la sagesse en lui.", R.raw.c4s1fr);
		
		// Credits chapter with the French image ch999fr; its one subtitle passes 0 where every
		// other subtitle passes an R.raw id.
		Chapter C999= addChapter(R.drawable.ch999fr);
		C999.addSubtitle("Pieter Jansen, 2012 feb 15", 0);
	}
}
