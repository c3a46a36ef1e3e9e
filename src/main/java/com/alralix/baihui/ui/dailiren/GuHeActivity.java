/*
 * Shows the shops the user joined on two swipeable pages, shareholder first and partner second,
 * switched by two radio buttons. The layout holds no intent data; the fragments are built with no
 * arguments. In stepViews the pager's page changes and the buttons' check changes drive each other
 * in both directions. Clicking a button that is already checked or selecting the page already
 * shown triggers nothing more, which keeps the sync from repeating.
 */
package com.alralix.baihui.ui.dailiren;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dailiren.fragment.GudongFragment;
import com.alralix.baihui.ui.dailiren.fragment.HehuorenFragment;
import com.alralix.baihui.ui.main.MainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 股东/合伙人：the shops the user joined, as shareholder in the first tab and as partner in the
 * second.
 */
public class GuHeActivity extends ParentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_first)
    RadioButton rbFirst;
    @BindView(R.id.rb_second)
    RadioButton rbSecond;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_guhe;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("股东/合伙人");
        List<Fragment> fragments = new ArrayList<>(2);
        // Index 0 is the shareholder list and index 1 the partner list; rbFirst and rbSecond are
        // tied to those indexes below.
        fragments.add(new GudongFragment());
        fragments.add(new HehuorenFragment());
        // A limit of 2 covers both pages, so neither fragment is destroyed when the other is
        // shown.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setAdapter(new MainAdapter(getSupportFragmentManager(), fragments));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, anything but 0 means the second tab.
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
        // Set before the listener exists, so the starting page is not requested twice.
        rbFirst.setChecked(true);
        rbFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignore the unchecked callback that the other button fires when it loses its
                // check.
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
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The only view bound to this handler is the back button; the id check changes nothing
        // today, but it guards against other ids being added to @OnClick.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
