/*
 * Menu screen for the transaction password with three rows: change, forget and set. Each row opens
 * PsdSettingActivity with an "action" key and an "action_name" title in the intent, and
 * PsdSettingActivity shows action_name as its page title. The back arrow just finishes.
 */
package com.alralix.baihui.ui.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class PsdSettingSelectActivity extends ParentActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_set_psd)
    PercentRelativeLayout rlSetPsd;
    @BindView(R.id.rl_change_psd)
    PercentRelativeLayout rlChangePsd;
    @BindView(R.id.rl_forget_psd)
    PercentRelativeLayout rlForgetPsd;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_psd_select;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("交易密码设置");
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    @OnClick({R.id.iv_back, R.id.rl_change_psd, R.id.rl_forget_psd, R.id.rl_set_psd})
    public void onViewClicked(View view) {
        // A new intent is built on every click, so extras never carry over from one row to the
        // next; on back it is simply not used.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_change_psd:
                // The three rows differ only in these two extras, and the same password screen
                // handles all of them.
                intent.putExtra("action", "change");
                intent.putExtra("action_name", "修改交易密码");
                goActivity(PsdSettingActivity.class, intent);
                break;
            case R.id.rl_forget_psd:
                intent.putExtra("action", "forget");
                intent.putExtra("action_name", "忘记交易密码");
                goActivity(PsdSettingActivity.class, intent);
                break;
            case R.id.rl_set_psd:
                intent.putExtra("action", "set");
                intent.putExtra("action_name", "设置交易密码");
                goActivity(PsdSettingActivity.class, intent);
                break;
        }
    }
}
