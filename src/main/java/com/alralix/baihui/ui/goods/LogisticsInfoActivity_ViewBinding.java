/*
 * Connects LogisticsInfoActivity's annotated view fields and its click handler to views in the
 * inflated layout, and undoes the connection in unbind. The two-argument constructor looks up each
 * field by id and routes clicks on iv_back to onViewClicked. The back view is kept in view7f0901da
 * so that unbind can remove its listener.
 */
package com.alralix.baihui.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alralix.baihui.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
  private LogisticsInfoActivity target;

  private View view7f0901da;

  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name is used in the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.logistics_bill_no = Utils.findRequiredViewAsType(source, R.id.logistics_bill_no, "field 'logistics_bill_no'", TextView.class);
    target.logistics_company_name = Utils.findRequiredViewAsType(source, R.id.logistics_company_name, "field 'logistics_company_name'", TextView.class);
    target.logistics_status = Utils.findRequiredViewAsType(source, R.id.logistics_status, "field 'logistics_status'", TextView.class);
    target.logistics_images = Utils.findRequiredViewAsType(source, R.id.logistics_images, "field 'logistics_images'", ImageView.class);
    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'rvlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901da = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap finishes
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.logistics_bill_no = null;
    target.logistics_company_name = null;
    target.logistics_status = null;
    target.logistics_images = null;
    target.rvlist = null;

    // Removing the listener stops the back view from holding a reference to the activity through
    // the anonymous listener.
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
  }
}
