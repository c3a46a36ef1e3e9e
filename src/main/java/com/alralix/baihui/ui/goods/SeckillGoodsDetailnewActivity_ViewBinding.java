/*
 * Binds an activity's view fields and click handlers to views found by resource id, using
 * Butterknife's helpers. The constructor looks up each required view and casts it into the
 * target's field. For six clickable views it sends taps through a debouncing listener to the
 * single onViewClicked method and keeps those views in its own fields. unbind later clears the
 * target's fields and detaches those six listeners, and it can succeed only once per binding.
 */
package com.alralix.baihui.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alralix.baihui.R;
import com.alralix.baihui.ui.widget.seckill.CountDownTextView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class SeckillGoodsDetailnewActivity_ViewBinding implements Unbinder {
  private SeckillGoodsDetailnewActivity target;

  private View soucangView;

  private View ivRight2View;

  private View ivBackView;

  private View addCarView;

  private View buyNowView;

  private View rlGoCartView;

  public SeckillGoodsDetailnewActivity_ViewBinding(SeckillGoodsDetailnewActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set when this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillGoodsDetailnewActivity_ViewBinding(SeckillGoodsDetailnewActivity target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cbMain = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'cbMain'", ConvenientBanner.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View, then cast
    // for the field. It is also saved here, so unbind can remove its listener after the target
    // field is nulled.
    View view = Utils.findRequiredView(source, R.id.soucang, "field 'soucang' and method 'onViewClicked'");
    target.soucang = Utils.castView(view, R.id.soucang, "field 'soucang'", ImageView.class);
    soucangView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession. Every click
    // wired in this constructor goes to the same onViewClicked, with the tapped View as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_shopcar = Utils.findRequiredViewAsType(source, R.id.img_shopcar, "field 'img_shopcar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'iv_right2' and method 'onViewClicked'");
    target.iv_right2 = Utils.castView(view, R.id.iv_right2, "field 'iv_right2'", ImageView.class);
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_right2 = Utils.findRequiredViewAsType(source, R.id.rl_right2, "field 'rl_right2'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", PercentLinearLayout.class);
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CountDownTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.marker_price = Utils.findRequiredViewAsType(source, R.id.marker_price, "field 'marker_price'", TextView.class);
    target.area_info = Utils.findRequiredViewAsType(source, R.id.area_info, "field 'area_info'", TextView.class);
    // iv_back, add_car, buy_now and rl_go_cart get no field on the target. Only their listeners
    // and the saved view references are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "method 'onViewClicked'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "method 'onViewClicked'");
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_cart, "method 'onViewClicked'");
    rlGoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillGoodsDetailnewActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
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
    target.tv_juli = null;
    target.time = null;
    target.price = null;
    target.marker_price = null;
    target.area_info = null;

    // Listeners are removed through the saved views rather than the target's fields, which were
    // nulled above and have no entry for four of these views.
    soucangView.setOnClickListener(null);
    soucangView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    rlGoCartView.setOnClickListener(null);
    rlGoCartView = null;
  }
}
