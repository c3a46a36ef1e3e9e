/*
 * Wires GoodsDetailWelfareActivity to its layout. The constructor finds eight views, including the
 * title, banner, cart count and parent layout, inside a source view and stores them in the
 * activity's fields. It attaches listeners to six clickable views that all forward to
 * onViewClicked. Each clickable view is kept in its own field so unbind can remove its listener.
 * unbind clears the eight fields and six listeners and may be called only once.
 */
package com.alralix.baihui.ui.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alralix.baihui.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class GoodsDetailWelfareActivity_ViewBinding implements Unbinder {
  private GoodsDetailWelfareActivity target;

  private View view7f090409;

  private View view7f090226;

  private View view7f0901da;

  private View view7f09002a;

  private View view7f090084;

  private View view7f090389;

  public GoodsDetailWelfareActivity_ViewBinding(GoodsDetailWelfareActivity target) {
    // Looking up views in the window's decor view needs the content view to be set already; any
    // missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailWelfareActivity_ViewBinding(final GoodsDetailWelfareActivity target,
      View source) {
    this.target = target;

    View view;
    // The string argument only names the field in the error raised when the id is absent or the
    // view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cbMain = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'cbMain'", ConvenientBanner.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    // soucang is both a field and a click source, so the view is found once, cast to ImageView for
    // the field, and kept as view7f090409 for unbinding.
    view = Utils.findRequiredView(source, R.id.soucang, "field 'soucang' and method 'onViewClicked'");
    target.soucang = Utils.castView(view, R.id.soucang, "field 'soucang'", ImageView.class);
    view7f090409 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each accepted click reaches
    // onViewClicked with its view, so one handler receives all six sources and must tell them
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_shopcar = Utils.findRequiredViewAsType(source, R.id.img_shopcar, "field 'img_shopcar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'iv_right2' and method 'onViewClicked'");
    target.iv_right2 = Utils.castView(view, R.id.iv_right2, "field 'iv_right2'", ImageView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_right2 = Utils.findRequiredViewAsType(source, R.id.rl_right2, "field 'rl_right2'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", PercentLinearLayout.class);
    // iv_back, add_car, buy_now and rl_go_cart have no field in the activity, so they are only
    // found, given a listener and kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "method 'onViewClicked'");
    view7f09002a = view;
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
    view = Utils.findRequiredView(source, R.id.rl_go_cart, "method 'onViewClicked'");
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailWelfareActivity target = this.target;
    // Nulling target before clearing means a second call fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.cbMain = null;
    target.tv_car_num = null;
    target.soucang = null;
    target.img_shopcar = null;
    target.iv_right2 = null;
    target.rl_right2 = null;
    target.parent = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
  }
}
