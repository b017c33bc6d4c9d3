/*
 * Shows a story one subtitle at a time in full screen: the chapter image, the subtitle text,
 * position labels and the subtitle's sound. onCreate loads the story, applies the display
 * preferences, sizes the text once over every subtitle and picks the starting position. onResume
 * then calls showChapterSubtitle, which updates the image, text and labels, loads and possibly
 * plays the sound, and restarts the timer. Taps, flings and timer alarms all move through
 * gotoNextSubtitle and gotoPreviousSubtitle, which change mChapter and mSubtitle and redisplay.
 * onPause stops sound and timer and stores the position in shared preferences, while the
 * instance-state bundle carries it across recreation.
 */
package nl.evlemex.spokenshorts;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.IOException;

public class ReaderActivity extends Activity {
	static final private String			TAG = "Spokenshorts.Reader";
    
    LinearLayout 						mLinearLayoutTop;		// top layout
    LinearLayout						mLinearLayoutTitle;		// title layout
    ViewFlipper							mViewFlipper;			// image flipper
    ImageView							mImageView1;			// image
    ImageView							mImageView2;			// image
    TextFitView							mTextFitView;			// subtitle textarea
  	TextView							mTextViewLeft;			// Subtitle nr
	TextView							mTextViewCenter;		// Title
	TextView							mTextViewRight;			// page nr
	/**
	 * Built once in onCreate; chapters and subtitles are fetched from it by index.
	 */
	Story								mStory;					// all the text, sound and images
	/**
	 * mChapter and mSubtitle are kept as a pair, with mSubtitle always one of mChapter's
	 * subtitles, and both must be set before onResume shows them.
	 */
	Story.Chapter						mChapter;				// current chapter
	Story.Subtitle						mSubtitle;				// current subtitle
	SharedPreferences					mPrefs;					// shared preferences
	STimer								mSTimer;				// timer for timer events
	MediaPlayer							mPlayer;				// MediaPlayer to play sound
	GestureDetector						mGestureDetector;		// for gestures
	/**
	 * Display width in pixels at creation, used to split taps into halves and as the fling
	 * threshold.
	 */
	int									mWidth;					// screen-width
	
	// the handler if the timer alarms
	STimer.OnAlarmListener mOnAlarmListener = new STimer.OnAlarmListener() {
		@Override
		public void OnAlarm(STimer timer) {
			// Auto-turn is read at every alarm, so a changed setting applies from the next alarm;
			// when it is off the subtitle stays until the reader moves.
			if( mPrefs.getBoolean(getString(R.string.PREF_AUTOTURN), 
					getResources().getBoolean(R.bool.PREF_AUTOTURN_DEFAULT)) ) {
				gotoNextSubtitle();
			}
		}
	};
	
	// the handler if a gesture is detected
	GestureDetector.SimpleOnGestureListener mGestureListener =	
			new GestureDetector.SimpleOnGestureListener() {
	    @Override
	    public boolean onSingleTapConfirmed(MotionEvent e) {
	    	// The right half advances and the left half goes back; e.g. on a 1080-pixel-wide
	    	// screen a tap at x=600 goes forward.
	    	if (e.getX() > mWidth/2) {
	    		gotoNextSubtitle();
		    }
		    else {
		    	gotoPreviousSubtitle();
		    }
		    return true;
	    }

	    @Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	            float velocityY) {
	    	// Only horizontal travel of more than a tenth of the width counts, e.g. 108 px on
	    	// 1080, and vertical movement is ignored; shorter flings return false and are not
	    	// consumed.
	    	if (e1.getX() - e2.getX() > mWidth/10) {
		  		 // Fling left
	    		gotoNextSubtitle();
		        return true;
		    }
	    	else if (e2.getX() - e1.getX() > mWidth/10) {
		  		 // Fling right
	    		gotoPreviousSubtitle();
		        return true;
		    }
	    	else {
	    		return false;
	    	}
	    }
	};
	
	/**
	 * A direction of -1 or 1 slides the flipper to its other image view, which the callers use
	 * only for chapter changes; 0 keeps the current view and just replaces its content.
	 */
	private void showChapterSubtitle(int direction) {
		boolean	stayAwake =  mPrefs.getBoolean(getString(R.string.PREF_STAYAWAKE), 
				getResources().getBoolean(R.bool.PREF_STAYAWAKE_DEFAULT));
		// Keep-screen-on is dropped on the story's very last subtitle, so the device can sleep
		// once the book ends.
		boolean isLastSubtitle = (mChapter.getIndex()==mStory.getNumChapters()-1 &&
				mSubtitle.getIndex()==mChapter.getNumSubtitles()-1);
		mImageView1.setKeepScreenOn( stayAwake && !isLastSubtitle );
		mImageView2.setKeepScreenOn( stayAwake && !isLastSubtitle );
		
		if( mPrefs.getBoolean(getString(R.string.PREF_ANIMATE), 
				getResources().getBoolean(R.bool.PREF_ANIMATE_DEFAULT)) ) {
			// With animation off the flipper never switches, so the same image view shows every
			// chapter.
			if (direction == -1) {
				mViewFlipper.setInAnimation(CodedAnimation.inFromLeftAnimation());
		        mViewFlipper.setOutAnimation(CodedAnimation.outToRightAnimation());
		        mViewFlipper.showPrevious();
		    }
			if (direction == 1) {
				mViewFlipper.setInAnimation(CodedAnimation.inFromRightAnimation());
		        mViewFlipper.setOutAnimation(CodedAnimation.outToLeftAnimation());
		        mViewFlipper.showNext();
		    }
		}
		
		((ImageView)mViewFlipper.getCurrentView()).setImageResource(mChapter.getImage());
		mTextFitView.setText(mSubtitle.getText());
		int chapterIndex = mChapter.getIndex();
		int subtitleIndex = mSubtitle.getIndex();
		
    	// Shows 1-based chapter.subtitle, e.g. indices 2 and 0 give "3.1"; the right label is the
    	// running page count over the whole book.
    	mTextViewLeft.setText( (chapterIndex+1)+ "." + (subtitleIndex+1) );
    	mTextViewRight.setText( ""+mStory.getPageNum(chapterIndex, subtitleIndex) );
    	
    	// Fallback display time in milliseconds, kept when the sound cannot be loaded and
    	// otherwise replaced by the sound's duration.
    	int delay=10000;
		// reset returns the player to its idle state so a new data source can be set, which also
		// ends the previous sound.
		mPlayer.reset();
		try {
			AssetFileDescriptor afd = getResources().openRawResourceFd(mSubtitle.getResId());
			if (afd == null) throw new IOException("Subtitle resource not found");
			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
		            afd.getLength());
			// setDataSource has returned, so the descriptor can be closed here.
			afd.close();
			mPlayer.prepare();
			// The duration sets the display time even when speaking aloud is off, so a silent page
			// stays as long as its sound would play.
			delay = mPlayer.getDuration();
			if( mPrefs.getBoolean(getString(R.string.PREF_SPEAKOUTLOUD), 
					getResources().getBoolean(R.bool.PREF_SPEAKOUTLOUD_DEFAULT)) ) {
				mPlayer.start();
			}
		}
		catch (IOException e) {
			// Load failures are only logged; the subtitle is still shown, using whatever delay was
			// reached, normally the 10-second fallback.
			Log.d(TAG, "Sound IO exception (c"+mChapter.getIndex()+"s"+mSubtitle.getIndex()+"): ",e);
		}
		catch (Resources.NotFoundException e) {
			Log.d(TAG, "Sound Not found exception (c"+mChapter.getIndex()+"s"+mSubtitle.getIndex()+"): ",e);
		}

		// add extra time so display stays a bit longer
		try {
			// The extra wait is stored as a string of milliseconds; e.g. a 4200 ms sound plus
			// "1500" gives 5700. A non-numeric value is ignored and adds nothing.
			delay += Integer.parseInt(mPrefs.getString(getString(R.string.PREF_EXTRAWAIT), 
					getString(R.string.PREF_EXTRAWAIT_DEFAULT)));
		}
		catch( NumberFormatException e ) {}

		// show the text for the period of time of the sound
		mSTimer.setEnabled(false);
		// The timer is off while its period changes and is switched back on with the new
		// subtitle's delay.
		mSTimer.setPeriod(delay);
		mSTimer.setEnabled(true);
	}
	
	/**
	 * Moves one subtitle forward, crossing into the next chapter's first subtitle with a slide
	 * when needed. It returns false and changes nothing at the story's last subtitle.
	 */
	private boolean gotoNextSubtitle() {
		boolean rc;
		if( mSubtitle.getIndex() < mChapter.getNumSubtitles()-1 ) {
			mSubtitle = mChapter.getSubtitle(mSubtitle.getIndex() + 1);
			showChapterSubtitle(0);
			rc = true;
		}
		else if( mChapter.getIndex() < mStory.getNumChapters()-1 ) {
			mChapter = mStory.getChapter(mChapter.getIndex() + 1);
			mSubtitle = mChapter.getSubtitle(0);
			showChapterSubtitle(1);
			rc = true;
		}
		else {
			rc = false;
		}

		// increase numreads preference when moving within the last chapter
		if( rc && mChapter.getIndex() == mStory.getNumChapters()-1 ) {
			SharedPreferences.Editor editor = mPrefs.edit();
			int numreads = mPrefs.getInt(getString(R.string.PREF_NUMREADS), 
							getResources().getInteger(R.integer.PREF_NUMREADS_DEFAULT));
			editor.putInt(getString(R.string.PREF_NUMREADS), numreads+1);
			editor.commit();
		}

		return rc;
	}

	/**
	 * Mirror of gotoNextSubtitle: from a chapter's first subtitle it goes to the last subtitle of
	 * the previous chapter, sliding in from the left, and returns false at the very first
	 * subtitle. It leaves the read counter alone.
	 */
	private boolean gotoPreviousSubtitle() {
		boolean rc;
		if( mSubtitle.getIndex() > 0 ) {
			mSubtitle = mChapter.getSubtitle(mSubtitle.getIndex() - 1);
			showChapterSubtitle(0);
			rc = true;
		}
		else if( mChapter.getIndex() > 0 ) {
			mChapter = mStory.getChapter(mChapter.getIndex() - 1);
			mSubtitle = mChapter.getSubtitle(mChapter.getNumSubtitles()-1);
			showChapterSubtitle(-1);
			rc = true;
		}
		else {
			rc = false;
		}
		return rc;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch events can arrive before onCreate has created the detector, and those get the
		// default handling.
		if( mGestureDetector == null ) {
			return super.onTouchEvent(event);
		}
		else {
			return mGestureDetector.onTouchEvent(event);
		}
	}
	
	/**
	 * Iterates over all subtitles and lets the text view measure each of them,
	 * so one text-size fits the whole book and the text-size does not change between subtitles.
	 */
	private void shrinkSize() {
		for( int chapterIndex=0; chapterIndex<mStory.getNumChapters(); chapterIndex++ ) {
			Story.Chapter chapter = mStory.getChapter(chapterIndex);
			for( int subtitleIndex=0; subtitleIndex<chapter.getNumSubtitles(); subtitleIndex++ ) {
				Story.Subtitle subtitle = chapter.getSubtitle(subtitleIndex);
				mTextFitView.shrinkSize(subtitle.getText());
			}
		}
	}
	
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded first because almost every later step reads a preference.
		mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        
        // initialize 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// hide the status bar and the navigation bar
		View decorView = getWindow().getDecorView();
		int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		decorView.setSystemUiVisibility(uiOptions);
        // setContentView comes after requestWindowFeature, which the framework requires to be
        // called before content is added.
        setContentView(R.layout.readeractivity);
        mLinearLayoutTop = (LinearLayout)findViewById(R.id.LinearLayoutTop);
        mLinearLayoutTitle = (LinearLayout)findViewById(R.id.LinearLayoutTitle);
        mViewFlipper = (ViewFlipper)findViewById(R.id.viewflipper);
        mImageView1 = (ImageView)findViewById(R.id.ImageView1);
        mImageView2 = (ImageView)findViewById(R.id.ImageView2);
        mTextFitView = (TextFitView)findViewById(R.id.TextFitView);
        mTextViewLeft = (TextView)findViewById(R.id.textviewleft);
        mTextViewCenter = (TextView)findViewById(R.id.textviewcenter);
        mTextViewRight = (TextView)findViewById(R.id.textviewright);

        // The story must exist before shrinkSize and the position setup below.
        mStory = BaseFactory.newFactory(this).newBook(this);
        mSTimer = new STimer();
        mPlayer = new MediaPlayer();
		mWidth = getWindowManager().getDefaultDisplay().getWidth();
		mGestureDetector = new GestureDetector(this, mGestureListener);
        
        // do some view initializations
        mTextViewCenter.setText(mStory.getTitle());
        // The three title-bar labels are shown or hidden together.
        if( mPrefs.getBoolean(getString(R.string.PREF_SHOWTITLE), 
        		getResources().getBoolean(R.bool.PREF_SHOWTITLE_DEFAULT)) ) {
        	mTextViewLeft.setVisibility(View.VISIBLE);
	    	mTextViewCenter.setVisibility(View.VISIBLE);
	    	mTextViewRight.setVisibility(View.VISIBLE);
        }
        else {
        	mTextViewLeft.setVisibility(View.GONE);
	    	mTextViewCenter.setVisibility(View.GONE);
	    	mTextViewRight.setVisibility(View.GONE);
        }
        if( mPrefs.getBoolean(getString(R.string.PREF_SHOWSUBTITLES), 
        		getResources().getBoolean(R.bool.PREF_SHOWSUBTITLES_DEFAULT)) ) {
        	mTextFitView.setVisibility(View.VISIBLE);
        }
        else {
        	mTextFitView.setVisibility(View.GONE);
        }
        // FIT_XY stretches the image to the view, ignoring its aspect ratio, while FIT_CENTER
        // scales it to fit whole and centres it.
        if( mPrefs.getBoolean(getString(R.string.PREF_STRETCH), 
        		getResources().getBoolean(R.bool.PREF_STRETCH_DEFAULT)) ) {
        	mImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        	mImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else {
        	mImageView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        	mImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
        // set the timer handler method
        mSTimer.setOnAlarmListener( mOnAlarmListener );

        // shrink the text-size of the text to the minimum size needed by iterating over all subtitles
        shrinkSize();

        // go to the chapter and subtitle
        if( savedInstanceState == null ) {
        	// A fresh start begins at the story start when there are no extras or
        	// INTENT_STARTBEGIN is set, and otherwise resumes from the position onPause stored.
        	Bundle ex = getIntent().getExtras();
        	if( ex == null ) {
        		// start at begin
        		mChapter = mStory.getChapter(0);
        		mSubtitle = mChapter.getSubtitle(0);
        	}
	        else {
	        	if( ex.getBoolean(getString(R.string.INTENT_STARTBEGIN)) ) {
	        		// start at begin
	        		mChapter = mStory.getChapter(0);
	        		mSubtitle = mChapter.getSubtitle(0);
	        	}
	        	else {
	        		// restore chapter and subtitle from shared preferences
	        		mChapter = mStory.getChapter( mPrefs.getInt(getString(R.string.PREF_CHAPTER),
	        				getResources().getInteger(R.integer.PREF_CHAPTER_DEFAULT)) );
	        		// The stored indices must fit the current story, since List.get throws
	        		// IndexOutOfBoundsException for an out-of-range chapter or subtitle.
	        		mSubtitle = mChapter.getSubtitle( mPrefs.getInt(getString(R.string.PREF_SUBTITLE),
        					getResources().getInteger(R.integer.PREF_SUBTITLE_DEFAULT)) );
	        	}
	        }
        }
        else {
        	// restore chapter and subtitle from bundle
    		mChapter = mStory.getChapter( savedInstanceState.getInt(getString(R.string.INSTANCESTATE_CHAPTERIX)) );
    		// After recreation the bundle written by onSaveInstanceState takes precedence over
    		// preferences.
    		mSubtitle = mChapter.getSubtitle( savedInstanceState.getInt(getString(R.string.INSTANCESTATE_SUBTITLEIX)) );
	   	}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redisplays on every resume, which also reloads the sound and restarts the timer that
		// onPause stopped.
		showChapterSubtitle(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Timer and sound are stopped so auto-turn and playback do not run while hidden; the
		// position saved below is where a later launch without INTENT_STARTBEGIN resumes.
		mSTimer.stop();
		if( mPlayer.isPlaying() ) {
			mPlayer.stop();
		}
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(getString(R.string.PREF_CHAPTER), mChapter.getIndex());
		editor.putInt(getString(R.string.PREF_SUBTITLE), mSubtitle.getIndex());
		editor.commit();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player is released only here and must not be used after this.
		mPlayer.release();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// store chapter and subtitle in bundle for later restore
		savedInstanceState.putInt(getString(R.string.INSTANCESTATE_CHAPTERIX), mChapter.getIndex());
		savedInstanceState.putInt(getString(R.string.INSTANCESTATE_SUBTITLEIX), mSubtitle.getIndex());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// restore chapter and subtitle from bundle
        mChapter = mStory.getChapter( savedInstanceState.getInt(getString(R.string.INSTANCESTATE_CHAPTERIX)) );
        mSubtitle = mChapter.getSubtitle( savedInstanceState.getInt(getString(R.string.INSTANCESTATE_SUBTITLEIX)) );
		super.onRestoreInstanceState(savedInstanceState);

        // show the restored subtitle
        showChapterSubtitle(0);
	}

	/**
	 * Builds 350 ms horizontal slides for the flipper. A value of 1.0 relative to the parent is
	 * one full parent width, so each view moves exactly one width, starting slowly and speeding
	 * up.
	 */
	static class CodedAnimation {
	    // animate in the new view from the right
	    public static Animation inFromRightAnimation() {

	        Animation inFromRight = new TranslateAnimation(
	        Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
	        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
	        );
	        inFromRight.setDuration(350);
	        inFromRight.setInterpolator(new AccelerateInterpolator());
	        return inFromRight;
	    }
	    // animate out the current view to the left
	    public static Animation outToLeftAnimation() {
	        Animation outtoLeft = new TranslateAnimation(
	        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
	        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
	        );
	        outtoLeft.setDuration(350);
	        outtoLeft.setInterpolator(new AccelerateInterpolator());
	        return outtoLeft;
	    }
	    // animate in the new view from the left
	    public static Animation inFromLeftAnimation() {
	        Animation inFromLeft = new TranslateAnimation(
	        Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
	        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
	        );
	        inFromLeft.setDuration(350);
	        inFromLeft.setInterpolator(new AccelerateInterpolator());
	        return inFromLeft;
	    }
	    // animate out current view to the right
	    public static Animation outToRightAnimation() {
	        Animation outtoRight = new TranslateAnimation(
	        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
	        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
	        );
	        outtoRight.setDuration(350);
	        outtoRight.setInterpolator(new AccelerateInterpolator());
	        return outtoRight;
	    }
	}
}
