/*
 * Shows the start menu: a logo, the book title and description, and five text buttons. The buttons
 * open the reader with a start-from-beginning flag set or cleared, show an About or Help dialog,
 * or open the preferences. onCreate binds the views and click listeners, and onResume asks the
 * factory for a fresh book in the current language. Each focus change resizes all label text,
 * because view sizes are only known after layout.
 */
package nl.evlemex.spokenshorts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuActivity extends Activity {
	
	ImageView mImageView;
	TextView mTextViewVolume;
	TextView mTextViewTitle;
	TextView mTextViewStart;
	TextView mTextViewContinue;
	TextView mTextViewAbout;
	TextView mTextViewHelp;
	TextView mTextViewPreferences;
	Story mStory;

    /**
     * Measures the tight pixel bounds of the view's text drawn with the given paint. It expects
     * the text to be a plain String.
     */
    public double getTextWidth(Paint paint, TextView textView) {
    	String text = (String) textView.getText();
    	Rect bounds = new Rect();
    	paint.getTextBounds(text, 0, text.length(), bounds);
    	return bounds.width();
    }

	/**
	 * Scales the paint's current size by how much larger the Start view's inner box is than the
	 * measured text, keeping a 5% margin. Example: a 500 x 100 px inner box, a widest label of 250
	 * px and a line height of 52 px at size 40 give min(2.0, 1.92) x 40 x 0.95 = 73.07, floored to
	 * 73.
	 */
	public double computeTextSize(Paint paint, double widthSource, double heightSource) {
    	int widthDest = mTextViewStart.getWidth() - mTextViewStart.getPaddingLeft() - mTextViewStart.getPaddingRight();
    	int heightDest = mTextViewStart.getHeight() - mTextViewStart.getPaddingTop()- mTextViewStart.getPaddingBottom();
    	double ratio = Math.min(widthDest/widthSource, heightDest/heightSource) * mTextViewStart.getPaint().getTextSize() * 0.95;
    	return Math.floor(ratio);	
	}
	
	public void setFontSize() {
		// The line height is taken as 1.3 times the font height
		Paint paint = mTextViewStart.getPaint();
		// All labels are measured with the Start view's paint, so the widest label sets the one
		// size they all share.
		double width = getTextWidth(paint, mTextViewStart);
		width =  Math.max(width, getTextWidth(paint, mTextViewContinue));
		width =  Math.max(width, getTextWidth(paint, mTextViewAbout));
		width =  Math.max(width, getTextWidth(paint, mTextViewHelp));
		width =  Math.max(width, getTextWidth(paint, mTextViewPreferences));
	    double height = (paint.descent() - paint.ascent()) * 1.3;
	    // Measured widths and heights grow with the current size, so the result hardly depends on
	    // it. Repeated focus changes therefore settle on about the same size instead of drifting.
	    float textSize = (float)Math.floor(computeTextSize(paint, width, height));
	    // Make all textViews the same text size
	    mTextViewStart.setTextSize( 		TypedValue.COMPLEX_UNIT_PX, textSize);
	    mTextViewContinue.setTextSize(		TypedValue.COMPLEX_UNIT_PX, textSize);
	    mTextViewAbout.setTextSize( 		TypedValue.COMPLEX_UNIT_PX, textSize);
	    mTextViewHelp.setTextSize(  		TypedValue.COMPLEX_UNIT_PX, textSize);
	    mTextViewPreferences.setTextSize(	TypedValue.COMPLEX_UNIT_PX, textSize);
	    mTextViewVolume.setTextSize(	   	TypedValue.COMPLEX_UNIT_PX, textSize / 2);
	    mTextViewTitle.setTextSize(	   		TypedValue.COMPLEX_UNIT_PX, textSize);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The view dimensions are known once the window has focus
		super.onWindowFocusChanged(hasFocus);
		// Runs when focus is lost as well as when it is gained, and the size is recomputed either
		// way.
		setFontSize();
	}
	
	
	@Override
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.menuactivity);
		
		// Hide the status bar
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        
		mImageView = (ImageView) findViewById(R.id.imageview);
		mTextViewVolume = (TextView) findViewById(R.id.textviewvolume);
		mTextViewTitle = (TextView) findViewById(R.id.textviewtitle);
		mTextViewStart = (TextView) findViewById(R.id.textviewstart);
		mTextViewContinue = (TextView) findViewById(R.id.textviewcontinue);
		mTextViewAbout = (TextView) findViewById(R.id.textviewabout);
		mTextViewHelp = (TextView) findViewById(R.id.textviewhelp);
		mTextViewPreferences = (TextView) findViewById(R.id.textviewpreferences);
		mTextViewStart.setOnClickListener(mButtonStart_OnClickListener);
		mTextViewContinue.setOnClickListener(mButtonContinue_OnClickListener);
		mTextViewAbout.setOnClickListener(mButtonAbout_OnClickListener);
		mTextViewHelp.setOnClickListener(mButtonHelp_OnClickListener);
		mTextViewPreferences.setOnClickListener(mButtonPreferences_OnClickListener);
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// A new factory and book are built on every resume, so a language changed in the
		// preferences screen shows up when the user returns to the menu.
		mStory = BaseFactory.newFactory(this).newBook(this);
		mImageView.setImageResource(mStory.getLogoId());
		mTextViewTitle.setText(mStory.getTitle());
		mTextViewVolume.setText(mStory.getDescription());
	}
	
	View.OnClickListener mButtonStart_OnClickListener = new View.OnClickListener()
    {
        public void onClick(View v) 
        {
        	// Tell the reader to start from the beginning
        	Intent intent = new Intent(MenuActivity.this, ReaderActivity.class);
        	intent.putExtra(getString(R.string.INTENT_STARTBEGIN), true);
        	startActivity(intent);
        } 
    };

    View.OnClickListener mButtonContinue_OnClickListener = new View.OnClickListener()
    {
        public void onClick(View v) 
        {
        	Intent intent = new Intent(MenuActivity.this, ReaderActivity.class);
        	// Continue passes false under the same key that Start sets to true.
        	intent.putExtra(getString(R.string.INTENT_STARTBEGIN), false);
        	startActivity(intent);
        	
        } 
    };

    View.OnClickListener mButtonAbout_OnClickListener = new View.OnClickListener()
    {
        public void onClick(View v) 
        {
        	String message = "";
        	
        	try {
        		// The package and version lines are added only if the package lookup succeeds.
        		// Otherwise a placeholder line is added and the rest of the message is still
        		// built.
        		PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        		message += "Package: " + pInfo.packageName + "\n";
        		message += "Version: " + pInfo.versionName + " (" + String.valueOf(pInfo.versionCode) +")\n";
        		ApplicationInfo appInfo = getApplicationContext().getApplicationInfo();
        		message += "API: " + appInfo.targetSdkVersion + "\n";
        	} catch (PackageManager.NameNotFoundException e) {
        		message += "<error loading package info>\n";

        	}
        	// Shows the menu's resource language next to the language of the book loaded in
        	// onResume.
        	message += "Languages: " + getString(R.string.res_id) + " (menu), " + mStory.getLang() + " (book) \n";
        	// The read count comes from shared preferences, with the integer resource as the
        	// default when nothing has been stored.
        	message += "Reads: " + PreferenceManager.getDefaultSharedPreferences(MenuActivity.this).getInt(getString(R.string.PREF_NUMREADS), getResources().getInteger(R.integer.PREF_NUMREADS_DEFAULT));
        	AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this).create();
        	alertDialog.setMessage(message);
        	// The button only closes the dialog. The empty listener is there because setButton
        	// takes one.
        	alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int which) {
        			// Do nothing
        		}
        	});
        	alertDialog.show();
        } 
    };
    
    View.OnClickListener mButtonHelp_OnClickListener = new View.OnClickListener()
    {
        public void onClick(View v) 
        {
        	String message = getString(R.string.helpdialog_content);
        	AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this).create();
        	alertDialog.setTitle(R.string.MENU_HELP);
        	alertDialog.setMessage(message);
        	alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int which) {
        			// Do nothing
        		}
        	});
        	alertDialog.show();
        }
    };
    
    View.OnClickListener mButtonPreferences_OnClickListener = new View.OnClickListener()
    {
        public void onClick(View v) 
        {
        	Intent intent = new Intent(MenuActivity.this, PreferencesActivity.class);
        	// Uses request code 0. The menu reloads its book in onResume when this screen closes.
        	startActivityForResult(intent, 0);
        } 
    };

}
