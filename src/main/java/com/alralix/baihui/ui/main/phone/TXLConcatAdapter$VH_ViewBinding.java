/*
 * Fills the four view fields of a TXLConcatAdapter row holder from its item view and clears them
 * again in unbind. Each lookup throws if the id is missing or if the view has a different type.
 */
package com.alralix.baihui.ui.main.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralix.baihui.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class TXLConcatAdapter$VH_ViewBinding implements Unbinder {
  private TXLConcatAdapter.VH target;

  @UiThread
  public TXLConcatAdapter$VH_ViewBinding(TXLConcatAdapter.VH target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", PercentRelativeLayout.class);
  }

  @Override
  public void unbind() {
    TXLConcatAdapter.VH target = this.target;
    // Unbinding twice throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.ivAction = null;
    target.ivMessage = null;
    target.rlContent = null;
  }
}
