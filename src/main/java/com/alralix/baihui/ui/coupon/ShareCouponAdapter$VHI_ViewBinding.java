/*
 * Binds each field of a ShareCouponAdapter.VHI holder to the view with the matching id inside the
 * item layout, and unbind releases those references. findRequiredViewAsType throws if a view is
 * absent or has the wrong class, so the item layout must contain all nine ids with these view
 * types.
 */
package com.alralix.baihui.ui.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralix.baihui.R;

public class ShareCouponAdapter$VHI_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ShareCouponAdapter.VHI target;

  public ShareCouponAdapter$VHI_ViewBinding(
      ShareCouponAdapter.VHI target, View source) {
    this.target = target;

    target.couponValue = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'couponValue'", TextView.class);
    target.couponDescription = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'couponDescription'", TextView.class);
    target.couponValidDate = Utils.findRequiredViewAsType(source, R.id.coupon_valid_date, "field 'couponValidDate'", TextView.class);
    target.couponLimit = Utils.findRequiredViewAsType(source, R.id.coupon_limit, "field 'couponLimit'", TextView.class);
    target.couponPriceType = Utils.findRequiredViewAsType(source, R.id.coupon_price_type, "field 'couponPriceType'", TextView.class);
    target.tvCouponWhere = Utils.findRequiredViewAsType(source, R.id.tv_coupon_where, "field 'tvCouponWhere'", TextView.class);
    target.llCouponWhere = Utils.findRequiredViewAsType(source, R.id.ll_coupon_where, "field 'llCouponWhere'", LinearLayout.class);
    target.couponType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'couponType'", TextView.class);
    target.llCouponItem = Utils.findRequiredViewAsType(source, R.id.ll_coupon_item, "field 'llCouponItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareCouponAdapter.VHI target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view lets the holder drop its references to the item's views.
    target.couponValue = null;
    target.couponDescription = null;
    target.couponValidDate = null;
    target.couponLimit = null;
    target.couponPriceType = null;
    target.tvCouponWhere = null;
    target.llCouponWhere = null;
    target.couponType = null;
    target.llCouponItem = null;
  }
}
