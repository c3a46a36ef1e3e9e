/*
 * Shows the wallet screen. The balance is taken from the stored "finance" preference when the
 * views are set up, and the buttons open the charge, cash-method and fund-record screens. It
 * registers on the EventBus in beforeShow and unregisters in onDestroy, and it reacts only to
 * result code 278, by closing itself.
 */
package com.alralix.baihui.ui.me.purse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurseActivity extends ParentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_purse)
    TextView tvPurse;

    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Only the DataManager is injected here, and this screen has no presenter of its own.
            activityComponent.inject(this);
        }
        EventBus.getDefault().register(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_purse;
    }

    @Override
    public void stepViews() {
        tvTitle.setText(getResources().getText(R.string.my_purse));
        String finance = manager.getPreferenceHelper().getString("finance");
        // The balance is read once, so the figure is not updated while this screen stays open.
        // Prefixing an empty string makes a null preference value display as the text "null".
        tvPurse.setText("" + finance);
        // tv_action is made visible and relabelled as the link to the fund records.
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("资金记录");
    }

    @OnClick({R.id.btn_charge, R.id.iv_back, R.id.btn_cash, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_charge:
                goActivity(ChargeActivity.class);
                break;
            case R.id.btn_cash:
                goActivity(CashMethodActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                goActivity(PurseRecordActivity.class);
                break;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageComein(EventCenter eventCenter) {
        int resultCode = eventCenter.getResultCode();
        // 278 is the same code ChargeActivity finishes on.
        if (resultCode == 278) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
