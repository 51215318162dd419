package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrano.gb.R;

/**
 * Counts down to a point in time (epoch milliseconds given to setTimes) and shows the rest as
 * days, hours, minutes and seconds, updated once a second. When the time is reached the state
 * turns to closed and the listener is told; stop() ends the updates at any time.
 */
public class TimerTextView extends AppCompatTextView {

    public enum TimerState {
        running, closed
    }

    public interface OnStateChangeListener {
        void onStateChange(TimerState state);
    }

    private long endTime;
    private TimerState state = TimerState.closed;
    private OnStateChangeListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(long endTime) {
        this.endTime = endTime;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        removeCallbacks(tick);
        setState(TimerState.running);
        update();
    }

    public void stop() {
        removeCallbacks(tick);
        state = TimerState.closed;
    }

    private void update() {
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            setText(format(0));
            removeCallbacks(tick);
            setState(TimerState.closed);
            return;
        }
        setText(format(left));
        // The next update lands on the next whole second of the remaining time.
        long delay = left % 1000;
        postDelayed(tick, delay == 0 ? 1000 : delay);
    }

    private String format(long millis) {
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        return getContext().getString(R.string.views_timer_text, days, hours, minutes, seconds % 60);
    }

    private void setState(TimerState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.onStateChange(newState);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
