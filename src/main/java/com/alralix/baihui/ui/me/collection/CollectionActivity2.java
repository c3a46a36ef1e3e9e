/*
 * Hosts three collection fragments in a ViewPager under a radio-button tab bar, keeping the
 * selected page and the checked tab in step in both directions. The "index" intent extra, 0 by
 * default, picks the starting tab and page. The order of the radio buttons in rgTab must match the
 * order of the fragments, since positions are used directly as child indexes.
 */
package com.alralix.baihui.ui.me.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.MainAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity2 extends ParentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Starting tab read from the intent; it must be a valid child index of rgTab, so 0 to 2 for
     * three buttons.
     */
    private int index;
    @Override
    public int getLayout() {
        return R.layout.activity_collection_list;
    }
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        index = getIntent().getIntExtra("index",0);
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // The capacity is only an initial size; the list grows to hold all three fragments.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(new CollectFragment1());
        fragments.add(new CollectFragment2());
        fragments.add(new CollectFragment3());

        vpContent.setKeepScreenOn(true);
        // A limit of 3 exceeds the two neighbours any page can have here, so all three fragments
        // stay attached while the user switches tabs.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(new MainAdapter(getSupportFragmentManager(),fragments));
        //监听选中
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page to tab: swiping checks the radio button at the same position.
                RadioButton childAt = (RadioButton) rgTab.getChildAt(position);
                childAt.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 选中传入的 index 对应的标签
        RadioButton cb = (RadioButton) rgTab.getChildAt(index);
        cb.setChecked(true);
        vpContent.setCurrentItem(index);

        // 给navigation注册一个事件监听
        int childCount = rgTab.getChildCount();
        // Tab to page: checking an already checked button fires no change, so the two listeners
        // settle instead of calling each other again.
        for (int i = 0; i < childCount; i++) {
            RadioButton rb = (RadioButton) rgTab.getChildAt(i);
            rb.setOnCheckedChangeListener(new MyListener(i));
        }

        tvTitle.setText("我的收藏");
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Remembers which page its radio button stands for; only the newly checked button moves the
     * pager, while the one being unchecked is ignored.
     */
    private class MyListener implements CompoundButton.OnCheckedChangeListener {
        public int pos;

        public MyListener(int position) {
            pos = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                vpContent.setCurrentItem(pos);
            }
        }
    }
}
