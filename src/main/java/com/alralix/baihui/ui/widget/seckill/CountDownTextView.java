/*
 * startCountDown records a deadline in elapsed-realtime milliseconds and runs a one-second
 * CountDownTimer whose ticks format the seconds left. Detaching from the window cancels the timer
 * but keeps the deadline; reattaching restarts from the time still left, so a row scrolled away
 * and back shows the right remaining time. A deadline of 0 means no count is running, and both
 * setNormalText and onFinish set it back to 0.
 */
package com.alralix.baihui.ui.widget.seckill;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that counts down a number of seconds. Each second the remaining time goes to the tick
 * listener (or is shown directly without one); the finish listener runs at zero. Setters return
 * the view so they can be chained.
 */
public class CountDownTextView extends AppCompatTextView {

    private String normalText = "";
    private int beforeIndex;
    private boolean countDownClickable = false;
    private boolean isShowComplete = false;
    private boolean showFormatTime = true;
    private OnCountDownTickListener onCountDownTickListener;
    private OnCountDownFinishListener onCountDownFinishListener;
    private CountDownTimer countDownTimer;
    /**
     * SystemClock.elapsedRealtime is unaffected by changes to the wall clock, so the deadline
     * stays correct if the user sets the time.
     */
    private long countDownEndTime;
    private boolean countDownPausedOnDetach;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text shown when no count is running; a count still running from an earlier bind is stopped.
     */
    public CountDownTextView setNormalText(String normalText) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownEndTime = 0;
        this.normalText = normalText;
        setText(normalText);
        return this;
    }

    /**
     * Length of the text that stands before the time.
     */
    public CountDownTextView setBeforeIndex(int beforeIndex) {
        // Used only when no tick listener is set: the default text is then the first beforeIndex
        // characters of normalText followed by the time.
        this.beforeIndex = beforeIndex;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /**
     * true always shows hours, minutes and seconds; false leaves out zero hours.
     */
    public CountDownTextView setIsShowComplete(boolean isShowComplete) {
        this.isShowComplete = isShowComplete;
        return this;
    }

    /**
     * true shows the time as hh:mm:ss, false as a number of seconds.
     */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener onCountDownTickListener) {
        this.onCountDownTickListener = onCountDownTickListener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        this.onCountDownFinishListener = onCountDownFinishListener;
        return this;
    }

    /**
     * Starts counting down from the given number of seconds; a count already running is stopped
     * first, so a recycled row never runs two timers.
     */
    public void startCountDown(long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // During the count, clickability follows setCountDownClickable; onFinish always makes the
        // view clickable again.
        setClickable(countDownClickable);
        countDownPausedOnDetach = false;
        countDownEndTime = SystemClock.elapsedRealtime() + seconds * 1000;
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so 4300 ms left shows 5 and the first tick shows the
                // full starting value.
                long untilFinished = (millisUntilFinished + 999) / 1000;
                String time = showFormatTime ? formatTime(untilFinished) : String.valueOf(untilFinished);
                if (onCountDownTickListener != null) {
                    onCountDownTickListener.onTick(untilFinished, time, CountDownTextView.this);
                } else {
                    // For example, normalText "Ends in 0" with beforeIndex 8 becomes "Ends in
                    // 01:30"; Math.min stops a beforeIndex longer than the text from throwing.
                    setText(normalText.substring(0, Math.min(beforeIndex, normalText.length())) + time);
                }
            }

            @Override
            public void onFinish() {
                countDownEndTime = 0;
                setClickable(true);
                if (onCountDownFinishListener != null) {
                    onCountDownFinishListener.onFinish();
                } else {
                    setText(normalText);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownPausedOnDetach && countDownEndTime != 0) {
            long remaining = countDownEndTime - SystemClock.elapsedRealtime();
            // Time spent detached still counts: 10 s left at detach and 4 s away resumes at 6. A
            // deadline already passed gives 0, and a zero-length timer calls onFinish directly
            // from start.
            startCountDown(Math.max(0, (remaining + 999) / 1000));
        }
        // Cleared every time, so a later attach with no detach in between never restarts the
        // count.
        countDownPausedOnDetach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a running count is paused; a finished or reset view, whose deadline is 0, is left
        // as it is.
        if (countDownTimer != null && countDownEndTime != 0) {
            countDownTimer.cancel();
            countDownPausedOnDetach = true;
        }
        super.onDetachedFromWindow();
    }

    private String formatTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (!isShowComplete && hours == 0) {
            // For example, 125 s gives "02:05" here, while 3725 s gives "01:02:05" below; 125 s
            // with isShowComplete set gives "00:02:05".
            return String.format("%02d:%02d", minutes, secs);
        }
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    public interface OnCountDownTickListener {
        /**
         * Receives the rounded seconds, the formatted or plain time string, and the view; the
         * listener must set the text itself, because the default setText is skipped whenever a
         * listener is present.
         */
        void onTick(long untilFinished, String showFormatTime, CountDownTextView countDownTextView);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
