/*
 * Binds the home fragment's views from an inflated layout into its fields, wires four clickable
 * views to the fragment's single onViewClicked handler, and undoes both on unbind. The constructor
 * looks up each view by resource id, casting it where the field has a concrete type. It also keeps
 * the clickable views in its own fields, and unbind uses these to detach their listeners after
 * clearing the fragment's references. The constructor must run first, and unbind can succeed only
 * once, because a second call finds the target already cleared.
 */
package com.alralix.baihui.ui.main.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alralix.baihui.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; that null is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * The four view fields hold the clickable views only so unbind can remove their listeners;
   * ll_area and image_fuli are not kept on the fragment at all.
   */
  private View ivDiscountView;

  private View tvLoadMoreView;

  private View llAreaView;

  private View imageFuliView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is missing from the layout
    // or the view is not of the requested class, so the layout and the field types must stay in
    // step.
    target.cbMain = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'cbMain'", ConvenientBanner.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextSwitcher.class);
    View view;
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_discount, "field 'ivDiscount' and method 'onViewClicked'");
    target.ivDiscount = Utils.castView(view, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    ivDiscountView = view;
    // All four listeners forward to the same onViewClicked, so the fragment must tell them apart
    // by the clicked view; the debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivImageLeft = Utils.findRequiredViewAsType(source, R.id.iv_image_left, "field 'ivImageLeft'", ImageView.class);
    target.ivImageRight = Utils.findRequiredViewAsType(source, R.id.iv_image_right, "field 'ivImageRight'", ImageView.class);
    target.ivImageBottom1 = Utils.findRequiredViewAsType(source, R.id.iv_image_bottom_1, "field 'ivImageBottom1'", ImageView.class);
    target.ivImageBottom2 = Utils.findRequiredViewAsType(source, R.id.iv_image_bottom_2, "field 'ivImageBottom2'", ImageView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore' and method 'onViewClicked'");
    target.tvLoadMore = Utils.castView(view, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    tvLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllCity = Utils.findRequiredViewAsType(source, R.id.tv_all_city, "field 'tvAllCity'", TextView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", PercentRelativeLayout.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", PercentLinearLayout.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", PercentRelativeLayout.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.videoLists, "field 'videoList'", RecyclerView.class);
    target.mallLayout = Utils.findRequiredViewAsType(source, R.id.mallLayout, "field 'mallLayout'", RelativeLayout.class);
    target.seckillLayout = Utils.findRequiredViewAsType(source, R.id.seckillLayout, "field 'seckillLayout'", RelativeLayout.class);
    target.seckillList = Utils.findRequiredViewAsType(source, R.id.seckillList, "field 'seckillList'", RecyclerView.class);
    // This view and image_fuli are bound only for their click, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_fuli, "method 'onViewClicked'");
    imageFuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws rather than running on, because the stored view fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view references are dropped so it no longer holds views from a layout that is
    // being torn down.
    target.cbMain = null;
    target.tvNotice = null;
    target.ivDiscount = null;
    target.rvList = null;
    target.ivImageLeft = null;
    target.ivImageRight = null;
    target.ivImageBottom1 = null;
    target.ivImageBottom2 = null;
    target.srlLayout = null;
    target.tvLoadMore = null;
    target.tvAllCity = null;
    target.rlAd = null;
    target.rlDiscount = null;
    target.rlShop = null;
    target.videoList = null;
    target.mallLayout = null;
    target.seckillLayout = null;
    target.seckillList = null;

    // Listeners are detached before the stored views are released, because each anonymous listener
    // holds a reference to the fragment.
    ivDiscountView.setOnClickListener(null);
    ivDiscountView = null;
    tvLoadMoreView.setOnClickListener(null);
    tvLoadMoreView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    imageFuliView.setOnClickListener(null);
    imageFuliView = null;
  }
}
