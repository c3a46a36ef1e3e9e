/*
 * Shows money records as three pages in a ViewPager, each a PurseFragment given type "1", "2" or
 * "3", with the rbAll, rbIn and rbOut radio buttons kept in step with the pages. Swiping to a page
 * checks its button, and checking a button moves the pager. Button order and fragment order must
 * therefore match as indices 0, 1 and 2. The back icon closes the screen.
 */
package com.alralix.baihui.ui.me.purse;

import android.os.Bundle;
import android.view.View;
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

public class PurseRecordActivity extends ParentActivity {
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_in)
    RadioButton rbIn;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_purse_record;
    }

    @Override
    public void stepViews() {
        super.stepViews();

        // A fragment's position in this list is its page index, which the page listener and the
        // three button listeners below hard-code as 0, 1 and 2.
        List<Fragment> mainFragments = new ArrayList<>(3);

        PurseFragment purseFragment = new PurseFragment();
        purseFragment.setType("1");
        mainFragments.add(purseFragment);

        PurseFragment secondLevelFragment = new PurseFragment();
        secondLevelFragment.setType("2");
        mainFragments.add(secondLevelFragment);

        PurseFragment thrid = new PurseFragment();
        thrid.setType("3");
        mainFragments.add(thrid);

        vpContent.setAdapter(new MainAdapter(getSupportFragmentManager(), mainFragments));

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks rbAll, 1 checks rbIn, and any other position checks rbOut.
                // Checking a button fires its listener, which calls setCurrentItem on the page
                // already showing, so the two-way sync does not loop.
                if (position == 0) {
                    rbAll.setChecked(true);
                } else {
                    if (position == 1) {
                        rbIn.setChecked(true);
                    } else {
                        rbOut.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((RadioButton) rgTab.getChildAt(0)).setChecked(true);
        // rgTab's first child is checked above, before any button listener exists, so that check
        // does not call setCurrentItem; the pager starts on page 0 anyway.
        rbAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                vpContent.setCurrentItem(0);
            }
        });

        rbIn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                vpContent.setCurrentItem(1);
            }
        });

        rbOut.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                vpContent.setCurrentItem(2);
            }
        });

        tvTitle.setText("资金记录");

        // A limit of 3 covers the two pages beside the visible one, so all three fragments stay
        // alive while the user switches tabs.
        vpContent.setOffscreenPageLimit(3);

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
}
