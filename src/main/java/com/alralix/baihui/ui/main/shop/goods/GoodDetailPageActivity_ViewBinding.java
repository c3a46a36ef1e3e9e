/*
 * Connects GoodDetailPageActivity's bound fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each view by id, stores typed references on the target, and
 * attaches click listeners to useButton, rl_right2, iv_back and buy_now. It keeps those four views
 * so unbind can detach them; unbind clears the fields and listeners and may run only once.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.alralix.baihui.R;

public class GoodDetailPageActivity_ViewBinding implements Unbinder {
  private GoodDetailPageActivity target;

  /**
   * Each of the four fields holds one view that received a click listener, so unbind can remove
   * it.
   */
  private View view7f090559;

  private View view7f0903a5;

  private View view7f0901da;

  private View view7f090084;

  public GoodDetailPageActivity_ViewBinding(GoodDetailPageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailPageActivity_ViewBinding(final GoodDetailPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.use_describe = Utils.findRequiredViewAsType(source, R.id.use_describe, "field 'use_describe'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.stock_number = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stock_number'", TextView.class);
    target.buy_number = Utils.findRequiredViewAsType(source, R.id.buy_number, "field 'buy_number'", TextView.class);
    target.nonono = Utils.findRequiredViewAsType(source, R.id.nonono, "field 'nonono'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'tv_content'", WebView.class);
    // useButton is both a field and a click target, so it is found once as a View and then cast.
    view = Utils.findRequiredView(source, R.id.useButton, "field 'useButton' and method 'onViewClicked'");
    target.useButton = Utils.castView(view, R.id.useButton, "field 'useButton'", TextView.class);
    view7f090559 = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marker_price = Utils.findRequiredViewAsType(source, R.id.marker_price, "field 'marker_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.iv_right2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'iv_right2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right2, "field 'rl_right2' and method 'onViewClicked'");
    target.rl_right2 = Utils.castView(view, R.id.rl_right2, "field 'rl_right2'", RelativeLayout.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and buy_now have no field on the target; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailPageActivity target = this.target;
    // target is nulled before clearing, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.image = null;
    target.product_name = null;
    target.use_describe = null;
    target.discount = null;
    target.stock_number = null;
    target.buy_number = null;
    target.nonono = null;
    target.describe = null;
    target.tv_content = null;
    target.useButton = null;
    target.marker_price = null;
    target.price = null;
    target.iv_right2 = null;
    target.rl_right2 = null;

    // Removing the listeners stops the views from holding references to the activity.
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
