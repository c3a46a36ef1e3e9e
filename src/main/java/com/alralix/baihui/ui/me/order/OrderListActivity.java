/*
 * Hosts five OrderFragment pages in a ViewPager, one for each order type "0" to "4", with a
 * RadioGroup tab bar kept in step with the pager in both directions. The page shown first comes
 * from the "index" extra. A -3 activity result is posted again on EventBus with code 244 and a
 * PayMethod that names WeChat or Alipay.
 */
package com.alralix.baihui.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.MainAdapter;
import com.alralix.baihui.utils.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListActivity extends ParentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Tab and page to show first, read in beforeShow; it must name an existing tab and page,
     * because it indexes both.
     */
    private int index = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void stepViews() {
        super.stepViews();

        List<Fragment> mainFragments = new ArrayList<>(2);
        OrderFragment firstLevelFragment = new OrderFragment();

        Bundle bundle0 = new Bundle();
        bundle0.putString("type", "0");
        // OrderFragment requests its list with the type given to setType; the bundle carries the
        // same value as an argument.
        firstLevelFragment.setType("0");
        firstLevelFragment.setArguments(bundle0);

        OrderFragment secondLevelFragment = new OrderFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        secondLevelFragment.setType("1");
        secondLevelFragment.setArguments(bundle1);

        OrderFragment thirdFragment = new OrderFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        thirdFragment.setArguments(bundle2);
        thirdFragment.setType("2");

        OrderFragment fourthLevelFragment = new OrderFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        fourthLevelFragment.setArguments(bundle3);
        fourthLevelFragment.setType("3");

        OrderFragment fifthLevelFragment = new OrderFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "4");
        fifthLevelFragment.setType("4");
        fifthLevelFragment.setArguments(bundle4);

        mainFragments.add(firstLevelFragment);
        mainFragments.add(secondLevelFragment);
        mainFragments.add(thirdFragment);
        mainFragments.add(fourthLevelFragment);
        mainFragments.add(fifthLevelFragment);

        MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager(), mainFragments);
        vpContent.setKeepScreenOn(true);
        // A limit of 5 covers all four off-screen pages, so every fragment stays alive and keeps
        // its loaded list when the user swipes away.
        vpContent.setOffscreenPageLimit(5);
        vpContent.setAdapter(mainAdapter);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Takes the tab at position i to be a RadioButton matching page i. Checking it
                // fires MyListener, whose setCurrentItem targets the page already shown.
                RadioButton childAt = (RadioButton) rgTab.getChildAt(position);
                childAt.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The starting tab is checked before the listeners are added below, so the pager has to be
        // moved here directly.
        RadioButton childAt = (RadioButton) rgTab.getChildAt(index);
        childAt.setChecked(true);
        vpContent.setCurrentItem(index);

        // Each tab's listener holds that tab's index as its page number.
        int childCount = rgTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton rb = (RadioButton) rgTab.getChildAt(i);
            rb.setOnCheckedChangeListener(new MyListener(i));
        }

        tvTitle.setText("订单");

    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    private class MyListener implements CompoundButton.OnCheckedChangeListener {
        public int pos;

        public MyListener(int position) {
            pos = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Unchecking the previous tab also calls this with false, which is ignored so that
            // only the newly checked tab moves the pager.
            if (b) {
                vpContent.setCurrentItem(pos);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == -3) {
            boolean wechat = data.getBooleanExtra("wechat", false);
            String order_id = data.getStringExtra("order_id");
           // A false or missing "wechat" flag is posted as "alipay".
           EventBus.getDefault().post(new EventCenter<>(new PayMethod(wechat?"wechat":"alipay",order_id),244));
        }

    }

}
