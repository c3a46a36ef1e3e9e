/*
 * Binds AgentCouponActivity's view fields to views found under a source view, and routes clicks on
 * nine views to onViewClicked. A view that needs both a field and a click handler is looked up
 * once, cast to its field type, and kept in a view field so unbind can later detach its listener.
 * Views that only back a field are looked up and cast, with no listener. unbind clears the
 * target's fields and every listener, and it may run only once.
 */
package com.alralix.baihui.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alralix.baihui.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AgentCouponActivity_ViewBinding implements Unbinder {
  private AgentCouponActivity target;

  /**
   * Each of these fields holds one view that has a click listener, so unbind can remove it.
   */
  private View view2131297408;

  private View view2131297568;

  private View view2131296585;

  private View view2131296730;

  private View view2131297547;

  private View view2131296724;

  private View view2131296887;

  private View view2131296820;

  private View view2131296936;

  public AgentCouponActivity_ViewBinding(AgentCouponActivity target) {
    // With no explicit source, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AgentCouponActivity_ViewBinding(AgentCouponActivity target, View source) {
    this.target = target;

    View view;
    // A required view throws if it is absent; the description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_all_city, "field 'tvAllCity' and method 'onViewClicked'");
    target.tvAllCity = Utils.castView(view, R.id.tv_all_city, "field 'tvAllCity'", TextView.class);
    view2131297408 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views back fields only and get no click handler.
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", PercentLinearLayout.class);
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", PercentLinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no field in the activity and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_city, "method 'onViewClicked'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onViewClicked'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentCouponActivity target = this.target;
    // A second unbind would find target already null and throws instead of failing later on a
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllCity = null;
    target.tvSort = null;
    target.llCategory = null;
    target.top_bar = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.et_search = null;

    // Each listener is detached because the anonymous listener holds the activity; dropping the
    // view references afterwards releases them.
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
