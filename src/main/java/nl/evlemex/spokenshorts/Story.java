/*
 * Holds a book as an ordered list of chapters, each with one image and an ordered list of
 * subtitles that pair text with a sound resource. Chapters and subtitles are created through
 * addChapter and addSubtitle, which set each one's index to its list position, so getIndex can be
 * passed straight back to getChapter and getSubtitle. getPageNum turns a chapter and subtitle
 * index into a running count over the whole book.
 */
package nl.evlemex.spokenshorts;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic story for any language 
 */
public class Story {
	protected int					mLogoId;
	protected int					mVolume;
	protected String				mLang;
	protected String				mTitle;
	protected String				mAboutUri;
	protected String				mOtherUri;
	private List<Chapter>			mChapters = new ArrayList<Chapter>(16);

	public int getLogoId() {
		return mLogoId;
	}

	public int getVolume() {
		return mVolume;
	}

	public String getLang() {
		return mLang;
	}

	public String getTitle() {
		return mTitle;
	}

	/**
	 * Picks a localized label by language code, ignoring case; any other code yields "error".
	 */
	public String getDescription() {
		String description;
		if( mLang.equalsIgnoreCase("en") ) {
			description = "Spoken shorts\nVolume " + mVolume + " (en)";
		}
		else if( mLang.equalsIgnoreCase("nl") ) {
			description = "Gesproken vertellingen\nDeel " + mVolume + " (nl)";
		}
		else if( mLang.equalsIgnoreCase("fr") ) {
			description = "Histoires parl\u00e9es\nPartie " + mVolume + " (fr)";
		}
		else {
			description = "error";
		}
		return description;
	}

	public String getAboutUri() {
		return mAboutUri;
	}

	public String getOtherUri() {
		return mOtherUri;
	}

	public int getNumChapters() {
		return mChapters.size();
	}

	public Chapter getChapter(int i) {
		return mChapters.get(i);
	}

	/**
	 * The index is the list size before adding, so the new chapter's index equals its position.
	 */
	public Chapter addChapter(int image) {
		int ix = mChapters.size();
		mChapters.add(new Chapter(ix, image));
		return mChapters.get(ix);
	}
	
	/**
	 * Inner class, so each chapter belongs to a Story instance and is created through addChapter.
	 */
	public class Chapter {
		private List<Subtitle>	mSubtitles = new ArrayList<Subtitle>(8);
		private int				mIndex;
		private int				mImage;
		
		public Chapter(int index, int image) {
			mIndex = index;
			mImage = image;
		}

		public int getIndex() {
			return mIndex;
		}

		public int getImage() {
			return mImage;
		}
		
		public int getNumSubtitles() {
			return mSubtitles.size();
		}
		
		public Subtitle getSubtitle(int i) {
			return mSubtitles.get(i);
		}
		
		public Subtitle addSubtitle(String text, int resId) {
			int ix = mSubtitles.size();
			mSubtitles.add(new Subtitle(ix, text, resId));
			return mSubtitles.get(ix);
		}
	}

	public class Subtitle {
		private int				mIndex;
		private String			mText;
		private int				mSoundId;
		
		public Subtitle(int index, String text, int soundid) {
			mIndex = index;
			mText = text;
			mSoundId = soundid;
		}

		public int getIndex() {
			return mIndex;
		}
		
		public String getText() {
			return mText;
		}
		
		public int getResId() {
			return mSoundId;
		}
	}
	
	/**
	 * Gives the 1-based count of subtitles up to and including the given one; e.g. chapters of 3
	 * and 4 subtitles with chapterIx 1 and subtitleIx 2 give 3 + 3 = 6.
	 */
	public int getPageNum(int chapterIx, int subtitleIx) {
		int pageNum = 0;
		for( int i=0; i<chapterIx; i++ ) {
			pageNum += mChapters.get(i).getNumSubtitles();
		}
		pageNum += subtitleIx + 1;
		return pageNum;
	}
}
