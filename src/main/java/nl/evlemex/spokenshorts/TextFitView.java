/*
 * Draws multi-line text centred on a black background, scaled to the largest size at which the
 * widest line and the most lines measured so far both fit the view. shrinkSize measures texts with
 * mPaintBg at a fixed reference size of 200 and records the maximum line width and line count.
 * onDraw scales mPaintFg from those maxima, so every text measured beforehand is drawn at one
 * common size, and setText only changes which text is drawn.
 */
package nl.evlemex.spokenshorts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class TextFitView extends View {
    /**
     * Fills the background and is also the fixed-size paint used for measuring.
     */
    protected Paint	mPaintBg;
    protected Paint mPaintFg;
    protected String mText;
    /**
     * Largest line width in pixels at the reference size; it starts at 1 so onDraw never divides
     * by zero.
     */
    protected int	mMaxWidth;
    protected int	mMaxLines;
    
    public TextFitView(Context context, AttributeSet attrs) {
        super(context, attrs);           
        mPaintBg = new Paint();
        mPaintBg.setAntiAlias(true);
        mPaintBg.setColor(Color.BLACK);
        mPaintBg.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintFg = new Paint();
        mPaintFg.setAntiAlias(true);
        mPaintFg.setColor(0xFFF0F0F0);
        mPaintFg.setTextAlign(Paint.Align.CENTER);
        mPaintBg.setTypeface(Typeface.create(Typeface.SANS_SERIF,Typeface.NORMAL));
        mPaintBg.setTextSize(200);
        mPaintFg.setTypeface(Typeface.create(Typeface.SANS_SERIF,Typeface.NORMAL));
        mPaintFg.setTextSize(200);
        resetSize();
        mText="";
    }    
    
    public void resetSize() {
    	mMaxWidth=1;
    	mMaxLines=1;
    }
    
    /**
     * Only ever raises the maxima, so each longer or taller text lowers the final drawn size; e.g.
     * "ab\ncd" becomes "ab\ncd\n" and counts as 2 lines.
     */
    public void shrinkSize(String text) {
    	// add a newline in order to catch the last line as well
    	text += "\n";
    	// foreach line, 
        //    measure size, ignoring the newline
    	// remember max width
    	// remember max numlines
    	int numLines = 0;
    	int lineStart = 0;
    	int lineEnd = text.indexOf('\n',0);
    	while( lineEnd != -1 ) {
    		Rect textBounds = new Rect();
    	    mPaintBg.getTextBounds(text, lineStart, lineEnd, textBounds);
    	    mMaxWidth = Math.max(mMaxWidth, textBounds.width());
    		numLines += 1;
    		lineStart = lineEnd + 1;
        	lineEnd = text.indexOf('\n',lineStart);
    	}
	    mMaxLines = Math.max(mMaxLines, numLines);
    }
    
    public void setText(String text) {
    	// The appended newline makes every line, the last included, end in '\n', which numLines
    	// and onDraw rely on; an empty text becomes one empty line.
    	mText = text + "\n";
    	invalidate();
    }
    
    public int numLines() {
    	int numLines = 0;
    	int lineStart = 0;
    	int lineEnd = mText.indexOf('\n',lineStart);
    	while( lineEnd != -1 ) {
    		numLines += 1;
    		lineStart = lineEnd + 1;
        	lineEnd = mText.indexOf('\n',lineStart);
    	}
	    return numLines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
    	int availableWidth = width - getPaddingLeft() - getPaddingRight();
    	int availableHeight = height - getPaddingTop() - getPaddingBottom();
    	float lineHeight = mPaintBg.descent() - mPaintBg.ascent();
    	// Scale from the reference size to the view: e.g. 1000 px available over a max width of
    	// 2000 gives 0.5, and 300 px over 2 lines of 250 gives 0.6, so 0.5 wins and the text size
    	// becomes 100.
    	double wFactor = (double)availableWidth / mMaxWidth;
    	double hFactor = (double)availableHeight / (mMaxLines * lineHeight);
    	double factor = Math.min(wFactor, hFactor);
    	mPaintFg.setTextSize(Math.round(factor * mPaintBg.getTextSize()));
    	lineHeight = (float)(factor * lineHeight);
        canvas.drawRect(new Rect(0,0,width,height), mPaintBg);

        int lineStart = 0;
        int lineEnd = mText.indexOf('\n',lineStart);
        // Baseline of the first line: the top gap that centres the block vertically, minus the
        // scaled (negative) ascent to step from line top to baseline.
        float y = (availableHeight - numLines()*lineHeight) / 2 - mPaintFg.ascent() + getPaddingTop();
        while( lineEnd != -1 ) {
            canvas.drawText(mText, lineStart, lineEnd, getPaddingLeft() + availableWidth / 2f, y, mPaintFg);
            lineStart = lineEnd + 1;
            lineEnd = mText.indexOf('\n',lineStart);
            y += lineHeight;
        }
    }    
}
