/*
 * Shows a swipeable gallery of image URLs passed in the launching intent, opening at a chosen
 * index and keeping a "current/total" counter in step with the pager. beforeShow reads the extras,
 * so it must run before stepViews, which builds the adapter from them.
 */
package com.alralix.baihui.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;

import java.util.ArrayList;

public class PhotoActivity extends ParentActivity {

    @BindView(R.id.vp_content)
    PhotoViewPager viewPager;
    @BindView(R.id.tv_cnt)
    TextView tvCnt;

    private MyImageAdapter adapter;
    private ArrayList<String> urls;
    private int currentPosition;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        Intent intent = getIntent();
        urls = intent.getStringArrayListExtra("urls");
        // Defaults to 0 when the extra is absent, so a caller that passes only "urls" opens on the
        // first image.
        currentPosition = intent.getIntExtra("position", 0);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_photo;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        adapter = new MyImageAdapter(urls, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, false);
        // The counter is 1-based: index 2 of a 5-item list shows "3/5". urls must be non-null here
        // because size() is called on it.
        tvCnt.setText((currentPosition + 1) + "/" + urls.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A swipe changes only currentPosition and the label; the adapter and url list
                // stay as built.
                currentPosition = position;
                tvCnt.setText((currentPosition + 1) + "/" + urls.size());
            }
        });
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }
}
