/*
 * Draws a vertical picker from an ArrayWheelAdapter and changes the selected index while the
 * finger drags. onTouchEvent adds the drag distance to scrollOffset. Each time the offset passes
 * half an item, it moves currentItem by one and keeps the remainder. onDraw places the rows around
 * the vertical centre, shifted by that offset. setViewAdapter and setCurrentItem reset the offset,
 * so a new selection is drawn resting on the centre band. On release the offset returns to zero,
 * so the wheel lands on whichever item is current.
 */
package com.alralix.baihui.ui.widget.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alralix.baihui.ui.widget.wheelview.adapter.ArrayWheelAdapter;

/**
 * Vertical picker wheel: shows five items with the current one in the middle between two lines.
 * Dragging moves through the items and the wheel settles on the nearest one when released.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter viewAdapter;
    /**
     * Index drawn on the centre band; setCurrentItem and the drag loops only move it within
     * 0..count-1.
     */
    private int currentItem = 0;
    private int itemHeight;
    /**
     * Pixels the rows are shifted down (positive) or up from rest; the drag loops keep it within
     * half an item except when the wheel is already at an end.
     */
    private float scrollOffset;
    /**
     * Y of the previous touch event, so each move adds only the distance since then.
     */
    private float lastY;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40dp per row; with five visible rows the wanted height is 200dp plus padding.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffeeeeee);
        linePaint.setStrokeWidth(2);
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setViewAdapter(ArrayWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        currentItem = index;
        scrollOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the five-row height unless the parent's spec forces or caps it; the
        // width always takes the spec's size.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Top of the centre band, which is one item high and centred vertically between the two
        // lines.
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        if (viewAdapter == null) {
            return;
        }
        // half is 3, so seven rows are tried (-3..3): one more than the two visible on each side,
        // so a row sliding in during a drag is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            // Row i sits i item heights from the centre plus the drag offset; e.g. itemHeight
            // 120px, i = -1 and offset 30 give centreY - 90.
            float y = centerY + i * itemHeight + scrollOffset;
            // Only the centre row is black, and only while the drag has moved it less than half an
            // item.
            textPaint.setColor(i == 0 && Math.abs(scrollOffset) < itemHeight / 2f ? Color.BLACK : Color.GRAY);
            // Ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // until the text is centred on y.
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to pick, the view falls back to default touch handling.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking the gesture away once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example with itemHeight 120: dragging down 70px makes the offset 70, which is
                // over 60. The item above becomes current and the offset becomes -50, so the text
                // stays under the finger.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // A full item of drag moves the current item by one, stopping at either end.
                while (scrollOffset > itemHeight / 2f && currentItem > 0) {
                    currentItem--;
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2f && currentItem < viewAdapter.getItemsCount() - 1) {
                    currentItem++;
                    scrollOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the remaining offset is the settle: the current item jumps to the
                // centre with no animation.
                scrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
