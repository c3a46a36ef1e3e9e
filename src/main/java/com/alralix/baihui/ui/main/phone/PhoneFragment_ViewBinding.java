/*
 * Connects PhoneFragment's annotated fields to the views in its layout and routes clicks on the
 * close icon and the contacts text to its onClick; unbind undoes all of this. The one-argument
 * constructor searches from the window's decor view, so the content layout must already be set.
 */
package com.alralix.baihui.ui.main.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alralix.baihui.R;

public class PhoneFragment_ViewBinding implements Unbinder {
  private PhoneFragment target;

  private View ivFinishView;

  private View tvTxlView;

  @UiThread
  public PhoneFragment_ViewBinding(PhoneFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneFragment_ViewBinding(final PhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message. The view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbDial = Utils.findRequiredViewAsType(source, R.id.rb_dial, "field 'rbDial'", RadioButton.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rbHistory'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_txl, "field 'tvTxl' and method 'onClick'");
    target.tvTxl = Utils.castView(view, R.id.tv_txl, "field 'tvTxl'", TextView.class);
    tvTxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhoneFragment target = this.target;
    // A second unbind fails at once because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.rbDial = null;
    target.rbHistory = null;
    target.tvTxl = null;
    target.vpMain = null;

    // Removing the listeners drops the references that the views hold back to the target.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvTxlView.setOnClickListener(null);
    tvTxlView = null;
  }
}
