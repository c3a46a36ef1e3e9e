/*
 * setTabItemTitles builds one centred TextView of fixed width per title. setViewPager then links
 * the pager, so page scrolls move the bar and page selection recolours the titles. Child index and
 * page index are treated as the same, so titles must follow the pager's page order. The bar is
 * painted in dispatchDraw after the titles, at translationX along the bottom edge.
 */
package com.alralix.baihui.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Row of tab titles for an NViewPager with a bar under the current tab. The bar follows the
 * pager while it scrolls; tapping a title opens its page.
 */
public class ViewPagerBelowIndicator extends LinearLayout {

    private int visibleTabCount = 4;
    private int indicatorColor = 0xffE60012;
    private int COLOR_TEXT_NORMAL = 0xff333333;
    private int COLOR_TEXT_HIGHLIGHTCOLOR = 0xffE60012;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    private float translationX;
    private NViewPager viewPager;

    /**
     * This is the only constructor, and it takes no AttributeSet, so the view is created in code
     * rather than inflated from XML.
     */
    public ViewPagerBelowIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // The bar is 2 dp thick, for example 6 px at density 3.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setVisibleTabCount(int visibleTabCount) {
        this.visibleTabCount = visibleTabCount;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setCOLOR_TEXT_NORMAL(int color) {
        this.COLOR_TEXT_NORMAL = color;
    }

    public void setCOLOR_TEXT_HIGHLIGHTCOLOR(int color) {
        this.COLOR_TEXT_HIGHLIGHTCOLOR = color;
    }

    private int getTabWidth() {
        // Uses the screen width, not the view's: 1080 px with four visible tabs gives 270 px per
        // tab. A count of 0 throws ArithmeticException.
        return getResources().getDisplayMetrics().widthPixels / visibleTabCount;
    }

    public void setTabItemTitles(List<String> titles) {
        // Tab widths are fixed when the titles are added, so setVisibleTabCount must be called
        // before this method to take effect.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles.get(i));
            tv.setTextColor(COLOR_TEXT_NORMAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            final int index = i;
            tv.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            });
            addView(tv, new LayoutParams(getTabWidth(), LayoutParams.MATCH_PARENT));
        }
    }

    public void setViewPager(NViewPager viewPager, int pos) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // For example, halfway from page 1 to page 2 with 270 px tabs, position 1 and
                // offset 0.5 put the bar at 405 px.
                translationX = getTabWidth() * (position + positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highLightTextView(position);
            }
        });
        // setCurrentItem fires no selection callback when pos is already the current page, so the
        // bar position and highlight are set directly here.
        viewPager.setCurrentItem(pos);
        translationX = getTabWidth() * pos;
        highLightTextView(pos);
    }

    private void highLightTextView(int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(i == pos ? COLOR_TEXT_HIGHLIGHTCOLOR : COLOR_TEXT_NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        paint.setColor(indicatorColor);
        canvas.drawRect(translationX, getHeight() - indicatorHeight, translationX + getTabWidth(), getHeight(), paint);
    }
}
