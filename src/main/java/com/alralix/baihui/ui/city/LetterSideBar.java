/*
 * Custom view that draws 27 index labels spaced evenly down its height, A to Z and then #.
 * onTouchEvent maps the touch y to a label index with the same even split that onDraw uses,
 * highlights that label in red, and passes it to the overlay and the listener. touchedIndex is the
 * state shared between drawing and touch; it is reset to -1 on lift or cancel. The listener fires
 * only when the index changes, so sliding within one letter's band reports it once.
 */
package com.alralix.baihui.ui.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index. Touching or sliding over it reports the letter under the finger and shows
 * it in the overlay text view until the finger is lifted.
 */
public class LetterSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overLayTextView;
    private OnTouchLetterListener onTouchLetterListener;
    private int touchedIndex = -1;

    public LetterSideBar(Context context) {
        this(context, null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp is converted to pixels for the current display, so the labels follow the user's
        // font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverLayTextView(TextView overLayTextView) {
        this.overLayTextView = overLayTextView;
    }

    public void setOnTouchLetterListener(OnTouchLetterListener onTouchLetterListener) {
        this.onTouchLetterListener = onTouchLetterListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal share of the height; a 540px bar gives each of the 27 labels
        // 20px.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.RED : Color.GRAY);
            // Centres the text in its band: ascent is negative, so subtracting half of
            // descent+ascent moves the baseline down by half the text height from the band's
            // middle, which is 10px for the first 20px band.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Uses the same split as onDraw: y 250 on a 540px bar gives 250/540*27 = 12.5,
                // truncated to 12, which is M. The cast truncates toward zero, so a point just
                // above the top still gives A, while an index of 27 or more is ignored but the
                // gesture is still consumed.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
                    touchedIndex = index;
                    if (overLayTextView != null) {
                        overLayTextView.setText(LETTERS[index]);
                        overLayTextView.setVisibility(View.VISIBLE);
                    }
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onLetterSelected(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on ACTION_DOWN is what makes the view receive the MOVE and UP
                // events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that touching the same letter again reports it anew.
                touchedIndex = -1;
                if (overLayTextView != null) {
                    overLayTextView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterListener {
        void onLetterSelected(String letter);
    }
}
