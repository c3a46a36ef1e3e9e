/*
 * Binds views from the goods detail layout into the activity's fields and wires six clickable
 * views to the activity's onViewClicked. The constructor looks up each id under a root view,
 * assigns typed fields, and attaches a debounced click listener to each clickable view. It keeps
 * its own reference to each clickable view so that unbind can detach those listeners later. unbind
 * clears both the activity's fields and the listeners, and can run only once per binding.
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
import com.zhy.android.percent.support.PercentLinearLayout;

public class GoodsDetailnewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind call is detected.
   */
  private GoodsDetailnewActivity target;

  /**
   * Each *View field keeps a view that was given a click listener, so unbind can detach it. The
   * back, add-to-cart, buy-now and go-to-cart views are held only here and get no field on the
   * activity.
   */
  private View soucangView;

  private View ivRight2View;

  private View ivBackView;

  private View addCarView;

  private View buyNowView;

  private View rlGoCartView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the activity's
   * whole window.
   */
  public GoodsDetailnewActivity_ViewBinding(GoodsDetailnewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailnewActivity_ViewBinding(final GoodsDetailnewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cbMain = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'cbMain'", ConvenientBanner.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    // The view is looked up once and then serves both as the soucang field and as a click source.
    // The description string only names what was wanted if the id cannot be found.
    view = Utils.findRequiredView(source, R.id.soucang, "field 'soucang' and method 'onViewClicked'");
    target.soucang = Utils.castView(view, R.id.soucang, "field 'soucang'", ImageView.class);
    soucangView = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a fast
    // double tap reaches onViewClicked once. Every clickable view here shares that one handler,
    // which has to tell them apart by view id.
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
    // Looked up only to receive clicks; the activity gets no field for it.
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
    GoodsDetailnewActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already cleared target.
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

    // The listeners are removed so these views no longer reach the activity through the anonymous
    // listener objects.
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
