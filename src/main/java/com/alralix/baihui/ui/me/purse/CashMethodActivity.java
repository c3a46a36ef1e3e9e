/*
 * Lets the user pick a withdrawal method with two mutually exclusive check boxes, then opens
 * CashDetailActivity with the choice as an extra and finishes itself. The check listeners keep
 * bankMethod in step with whichever box was checked last.
 */
package com.alralix.baihui.ui.me.purse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;

public class CashMethodActivity extends ParentActivity {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_action)
  TextView tvAction;
  @BindView(R.id.btn_next) Button btnNext;
  @BindView(R.id.cb_cash_bank)
  CheckBox cbCashBank;
  @BindView(R.id.cb_cash_alipay) CheckBox cbCashAlipay;

  /**
   * Starts true, but stepViews checks the Alipay box, so the screen opens with bankMethod false.
   */
  private boolean bankMethod = true;

  @Override
  protected void beforeShow(Bundle savedInstanceState) {
    super.beforeShow(savedInstanceState);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_cash_method;
  }

  @Override
  public void stepViews() {
    tvTitle.setText("选择提现方式");
    // Only a check, not an uncheck, changes bankMethod; checking one box unchecks the other, whose
    // listener sees isChecked false and does nothing. If the user unchecks the checked box, both
    // boxes are clear and bankMethod keeps its last value.
    cbCashBank.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        bankMethod = true;
        cbCashAlipay.setChecked(false);
      }
    });
    cbCashAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        bankMethod = false;
        cbCashBank.setChecked(false);
      }
    });
    // Runs after both listeners are attached, so it fires the Alipay listener: bankMethod becomes
    // false and the bank box is cleared.
    cbCashAlipay.setChecked(true);
  }

  @OnClick({ R.id.iv_back, R.id.btn_next }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_next:
        goCash();
        break;
    }
  }

  private void goCash() {
    Intent intent = new Intent();
    LogUtil.e("cash method .... is bank > " + bankMethod + " is alipay " + (!bankMethod));
    // Sent under the key "isBank": true for bank, false for Alipay.
    intent.putExtra("isBank", bankMethod);
    goActivity(CashDetailActivity.class, intent);
    finish();
  }
}
