/*
 * Shows one shop's profit shares on two swipeable pages, with two radio buttons acting as tabs.
 * The shop id is read from the launching intent in beforeShow and handed to both page fragments
 * and to the withdrawal-record screen, so it must be set before stepViews runs. The pager and the
 * radio buttons keep each other in step: a swipe checks the matching button, and a checked button
 * moves the pager. The loop stops because a radio button already checked does not fire again.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Intent;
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
import com.alralix.baihui.ui.dailiren.fragment.MendianFragment;
import com.alralix.baihui.ui.dailiren.fragment.TuijianFragment;
import com.alralix.baihui.ui.main.MainAdapter;
import com.alralix.baihui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分润：one shop's profit shares in two tabs, store shares and recommendation rewards; the right
 * button opens the shop's withdrawal records.
 */
public class FenrunActivity extends ParentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rb_first)
    RadioButton rbFirst;
    @BindView(R.id.rb_second)
    RadioButton rbSecond;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Shop id from the "obj" extra, handed to both tabs and to the withdrawal records.
     */
    String shop_id;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        // Without a component nothing is injected, but the shop id is still read below.
        if (component != null) {
            component.inject(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is absent → null, and both fragments then get a null id. An extra of
            // another Serializable type makes this cast throw ClassCastException.
            shop_id = (String) intent.getSerializableExtra("obj");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fenrun;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("分润");
        tvRight.setText("提现记录");
        // Page order matters: index 0 must be the store-share fragment and index 1 the
        // recommendation fragment, because both listeners below map positions to buttons by these
        // indexes.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(new MendianFragment(shop_id));
        fragments.add(new TuijianFragment(shop_id));
        // Both pages stay alive, so switching tabs does not reload them.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setAdapter(new MainAdapter(getSupportFragmentManager(), fragments));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 checks the second button; with exactly two pages this
                // means position 1.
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
        // Checked before the listeners are attached, so this first check does not call
        // setCurrentItem.
        rbFirst.setChecked(true);
        rbFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A button also reports being unchecked when the other one takes the check; only
                // the checked event moves the pager, so one tap causes one page change.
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

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the withdrawal records for the same shop_id the tabs were built with.
                UIHelper.toActivityCommon(context, TixianActivity.class, shop_id);
                break;
        }
    }
}
