package nl.evlemex.spokenshorts;

import android.os.Handler;
import android.os.Looper;

/**
 * Simple timer: while enabled it calls the alarm listener on the main thread every period ms.
 * Disabling or stopping cancels the pending alarm.
 */
public class STimer {
	public interface OnAlarmListener {
		void OnAlarm(STimer timer);
	}

	private Handler				mHandler = new Handler(Looper.getMainLooper());
	private OnAlarmListener		mListener;
	private int					mPeriod;

	private Runnable mTick = new Runnable() {
		public void run() {
			// Schedule the next alarm first, so the listener may restart the timer itself.
			mHandler.postDelayed(mTick, mPeriod);
			if( mListener != null ) {
				mListener.OnAlarm(STimer.this);
			}
		}
	};

	public STimer() {
	}

	public void setOnAlarmListener(OnAlarmListener listener) {
		mListener = listener;
	}

	/**
	 * A new period applies from the next post; a tick already pending still fires after the old
	 * delay.
	 */
	public void setPeriod(int ms) {
		mPeriod = ms;
	}

	/**
	 * Removing first keeps at most one tick pending, so enabling twice restarts the countdown
	 * instead of doubling the alarms.
	 */
	public void setEnabled(boolean enabled) {
		mHandler.removeCallbacks(mTick);
		if( enabled ) {
			mHandler.postDelayed(mTick, mPeriod);
		}
	}

	public void stop() {
		setEnabled(false);
	}
}
