/*
 * Binds the views of CashDetailActivity's layout into its fields and wires eight clickable views
 * to its single onClick handler, using ButterKnife's lookup helpers. The constructor looks up each
 * id under a root view, casts it to the field's declared type and stores it on the target. For
 * each clickable view it also keeps the view in a private field, so that unbind can later detach
 * that view's listener. unbind may be called once; afterwards every bound field on the activity is
 * null and the listeners are removed.
 */
package com.alralix.baihui.ui.me.purse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alralix.baihui.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class CashDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CashDetailActivity target;

  /**
   * Each of these View fields holds one view that received a click listener and exists only so
   * unbind can clear that listener; unbind releases them in the same order the constructor assigns
   * them.
   */
  private View view7f0901da;

  private View view7f0901ec;

  private View view7f0901eb;

  private View view7f0901f5;

  private View view7f0901ed;

  private View view7f0901ef;

  private View view7f09005b;

  private View view7f090053;

  /**
   * Uses the activity window's decor view as the root, so every id below is searched across the
   * whole window; the activity's content view must already be set when this runs, or the lookups
   * fail.
   */
  public CashDetailActivity_ViewBinding(CashDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashDetailActivity_ViewBinding(final CashDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in its message,
    // when the id is absent under source. A layout missing any of these ids therefore fails here
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the same view against ImageView and throws if the layout declares an
    // incompatible type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901da = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables it
    // after the previous one, so a double tap reaches onClick once; doClick forwards the tapped
    // view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which combines the lookup and the
    // cast and fails under the same rules.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvCashTip = Utils.findRequiredViewAsType(source, R.id.cash_tip, "field 'tvCashTip'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    // ivClearMoney is bound as a field only and gets no click listener here, unlike the other
    // clear icons.
    target.ivClearMoney = Utils.findRequiredViewAsType(source, R.id.iv_clear_money, "field 'ivClearMoney'", ImageView.class);
    // The edit fields are cast to AppCompatEditText, so those layout elements must be that class
    // or a subclass; etCode further down only requires EditText.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", AppCompatEditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_bank_account, "field 'ivClearBankAccount' and method 'onClick'");
    target.ivClearBankAccount = Utils.castView(view, R.id.iv_clear_bank_account, "field 'ivClearBankAccount'", ImageView.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_alipay_account, "field 'ivClearAlipayAccount' and method 'onClick'");
    target.ivClearAlipayAccount = Utils.castView(view, R.id.iv_clear_alipay_account, "field 'ivClearAlipayAccount'", ImageView.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", AppCompatEditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_person_name, "field 'ivClearPersonName' and method 'onClick'");
    target.ivClearPersonName = Utils.castView(view, R.id.iv_clear_person_name, "field 'ivClearPersonName'", ImageView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", PercentLinearLayout.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", PercentLinearLayout.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_bank_name, "field 'ivClearBankName' and method 'onClick'");
    target.ivClearBankName = Utils.castView(view, R.id.iv_clear_bank_name, "field 'ivClearBankName'", ImageView.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_card, "field 'iv_clear_card' and method 'onClick'");
    target.iv_clear_card = Utils.castView(view, R.id.iv_clear_card, "field 'iv_clear_card'", ImageView.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'llBankName'", PercentLinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    // btnCode is bound as a TextView, so any TextView subclass in the layout, including a Button,
    // passes the cast.
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_code_hint, "field 'tvCodeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_commit, "field 'btnApplyCommit' and method 'onClick'");
    // btnApplyCommit, by contrast, must be a Button.
    target.btnApplyCommit = Utils.castView(view, R.id.btn_apply_commit, "field 'btnApplyCommit'", Button.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBankAccount = Utils.findRequiredViewAsType(source, R.id.ll_bank_acount, "field 'llBankAccount'", PercentLinearLayout.class);
    target.llAlipayAccount = Utils.findRequiredViewAsType(source, R.id.ll_alipay_account, "field 'llAlipayAccount'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    CashDetailActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree; code in the activity
    // that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvCashTip = null;
    target.tvRemain = null;
    target.ivClearMoney = null;
    target.etMoney = null;
    target.etBankAccount = null;
    target.ivClearBankAccount = null;
    target.etAlipayAccount = null;
    target.ivClearAlipayAccount = null;
    target.etPersonName = null;
    target.et_card = null;
    target.ivClearPersonName = null;
    target.llAccountName = null;
    target.ll_card = null;
    target.etBankName = null;
    target.ivClearBankName = null;
    target.iv_clear_card = null;
    target.llBankName = null;
    target.etCode = null;
    target.btnCode = null;
    target.tvCodeHint = null;
    target.btnApplyCommit = null;
    target.llBankAccount = null;
    target.llAlipayAccount = null;

    // Each listener is removed before its reference is dropped, since the anonymous listeners hold
    // the activity as target and would otherwise keep it reachable from the views.
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
