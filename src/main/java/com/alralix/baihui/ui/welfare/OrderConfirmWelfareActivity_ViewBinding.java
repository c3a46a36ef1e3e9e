/*
 * Binds the views of the welfare order confirmation screen to OrderConfirmWelfareActivity's fields
 * and routes taps on four of them to its onViewClicked. The constructor looks each view up by id
 * under a root view and checks its type, and it keeps the four clickable views in private fields.
 * unbind later nulls every bound activity field and detaches those four listeners. The binding
 * must exist before the activity reads its view fields, and unbind may run only once.
 */
package com.alralix.baihui.ui.welfare;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alralix.baihui.R;

public class OrderConfirmWelfareActivity_ViewBinding implements Unbinder {
  private OrderConfirmWelfareActivity target;

  private View view7f090431;

  private View view7f090029;

  private View view7f090030;

  private View view7f0901da;

  public OrderConfirmWelfareActivity_ViewBinding(OrderConfirmWelfareActivity target) {
    // With no root given, lookups run under the window's decor view, so the activity's content
    // view must already be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmWelfareActivity_ViewBinding(final OrderConfirmWelfareActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.addr_name = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'addr_name'", TextView.class);
    target.addr_phone = Utils.findRequiredViewAsType(source, R.id.addr_phone, "field 'addr_phone'", TextView.class);
    target.addr_area = Utils.findRequiredViewAsType(source, R.id.addr_area, "field 'addr_area'", TextView.class);
    target.shippingFree = Utils.findRequiredViewAsType(source, R.id.shippingFree, "field 'shippingFree'", TextView.class);
    target.odertotal = Utils.findRequiredViewAsType(source, R.id.odertotal, "field 'odertotal'", TextView.class);
    target.product_total = Utils.findRequiredViewAsType(source, R.id.product_total, "field 'product_total'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    // A clickable view is looked up once, then cast for the activity field and also kept privately
    // so unbind can clear its listener later.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'submit_order' and method 'onViewClicked'");
    target.submit_order = Utils.castView(view, R.id.submit_order, "field 'submit_order'", TextView.class);
    view7f090431 = view;
    // The debouncing listener ignores taps that arrive before the main thread runs the re-enable
    // it posts after a click, so a fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_ID = Utils.findRequiredViewAsType(source, R.id.edit_ID, "field 'edit_ID'", EditText.class);
    target.realInfoLayout = Utils.findRequiredViewAsType(source, R.id.realInfoLayout, "field 'realInfoLayout'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addLayout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = Utils.castView(view, R.id.addLayout, "field 'addLayout'", RelativeLayout.class);
    view7f090029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dizhiLayout = Utils.findRequiredViewAsType(source, R.id.dizhiLayout, "field 'dizhiLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addresslayout, "field 'addresslayout' and method 'onViewClicked'");
    target.addresslayout = Utils.castView(view, R.id.addresslayout, "field 'addresslayout'", RelativeLayout.class);
    view7f090030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartList = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'cartList'", RecyclerView.class);
    // The back view gets only a click handler and no activity field, so unbind clears its listener
    // but has no activity field to null.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmWelfareActivity target = this.target;
    // target becomes null on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.addr_name = null;
    target.addr_phone = null;
    target.addr_area = null;
    target.shippingFree = null;
    target.odertotal = null;
    target.product_total = null;
    target.totalMoney = null;
    target.submit_order = null;
    target.edit_name = null;
    target.edit_ID = null;
    target.realInfoLayout = null;
    target.et_remark = null;
    target.addLayout = null;
    target.dizhiLayout = null;
    target.addresslayout = null;
    target.cartList = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive it do not keep it reachable.
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f090029.setOnClickListener(null);
    view7f090029 = null;
    view7f090030.setOnClickListener(null);
    view7f090030 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
  }
}
