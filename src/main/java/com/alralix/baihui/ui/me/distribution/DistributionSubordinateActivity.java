/*
 * Shows a two-tab screen whose pages are two FirstLevelFragment instances that differ only in the
 * type string they request, "1" and "2". stepViews links the pager and the two radio buttons both
 * ways: a swipe checks the matching button, and checking a button moves the pager. Tapping the
 * back arrow closes the activity.
 */
package com.alralix.baihui.ui.me.distribution;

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

public class DistributionSubordinateActivity extends ParentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_first)
    RadioButton rbFirst;
    @BindView(R.id.rb_second)
    RadioButton rbSecond;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_distribution_subor;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // Page order matters: index 0 must be the type "1" fragment and index 1 the type "2" one,
        // because the listeners below map position 0 to rbFirst and every other position to
        // rbSecond. setType is called before the adapter gets the fragments, so their first load
        // already sends the type.
        List<Fragment> mainFragments = new ArrayList<>(2);
        FirstLevelFragment firstLevelFragment = new FirstLevelFragment();
        firstLevelFragment.setType("1");
        mainFragments.add(firstLevelFragment);
        FirstLevelFragment secondLevelFragment = new FirstLevelFragment();
        secondLevelFragment.setType("2");
        mainFragments.add(secondLevelFragment);
        vpContent.setAdapter(new MainAdapter(getSupportFragmentManager(), mainFragments));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 checks rbSecond; with two pages that means position 1.
                if (position == 0) {
                    rbFirst.setChecked(true);
                } else {
                    rbSecond.setChecked(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((RadioButton) rgTab.getChildAt(0)).setChecked(true);
        // The first button is checked just above, before these listeners exist, so that first
        // check does not call setCurrentItem. The isChecked guard ignores the uncheck callback,
        // and the pager-to-button loop stops because setChecked(true) on a button that is already
        // checked fires no change callback.
        rbFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vpContent.setCurrentItem(0);
                }
            }
        });
        rbSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vpContent.setCurrentItem(1);
                }
            }
        });

        tvTitle.setText("我的团队");
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is bound here, and the id check keeps any other view from closing
        // the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
