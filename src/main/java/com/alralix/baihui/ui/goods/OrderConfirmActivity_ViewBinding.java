/*
 * Wires the views of the order confirmation screen to fields of an OrderConfirmActivity and routes
 * clicks on four views to its onViewClicked method. The constructor looks each view up by id
 * inside the given root and stores it in the activity's fields. It also keeps its own reference to
 * every clickable view, and unbind later clears both sets. The required lookups throw if an id is
 * missing, so the activity's layout must contain every id used here. unbind may run only once, and
 * after it the binding holds no views.
 */
package com.alralix.baihui.ui.goods;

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

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderConfirmActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can remove their listeners
   * even after those fields are nulled.
   */
  private View submitOrderView;

  private View addLayoutView;

  private View addresslayoutView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.addr_name = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'addr_name'", TextView.class);
    target.addr_phone = Utils.findRequiredViewAsType(source, R.id.addr_phone, "field 'addr_phone'", TextView.class);
    target.addr_area = Utils.findRequiredViewAsType(source, R.id.addr_area, "field 'addr_area'", TextView.class);
    target.shippingFree = Utils.findRequiredViewAsType(source, R.id.shippingFree, "field 'shippingFree'", TextView.class);
    target.odertotal = Utils.findRequiredViewAsType(source, R.id.odertotal, "field 'odertotal'", TextView.class);
    target.product_total = Utils.findRequiredViewAsType(source, R.id.product_total, "field 'product_total'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    // Found first as a plain View so the same reference can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'submit_order' and method 'onViewClicked'");
    target.submit_order = Utils.castView(view, R.id.submit_order, "field 'submit_order'", TextView.class);
    submitOrderView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on submit
    // reaches onViewClicked once.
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
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addresslayout, "field 'addresslayout' and method 'onViewClicked'");
    target.addresslayout = Utils.castView(view, R.id.addresslayout, "field 'addresslayout'", RelativeLayout.class);
    addresslayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartList = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'cartList'", RecyclerView.class);
    // The back icon has no field on the activity; only its listener is bound, so unbind clears
    // just that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind call throws here because target was already set to null.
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
    target.addresslayout = null;
    target.cartList = null;

    // Listeners are removed so the views no longer reach back to the activity after unbinding.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    addresslayoutView.setOnClickListener(null);
    addresslayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
