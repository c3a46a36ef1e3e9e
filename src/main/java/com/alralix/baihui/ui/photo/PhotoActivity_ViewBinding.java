/*
 * Looks up the pager and the count label by id in the activity's view tree and assigns them to its
 * fields; unbind nulls them again and can run once per binding.
 */
package com.alralix.baihui.ui.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralix.baihui.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", PhotoViewPager.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tvCnt'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the state check above.
    this.target = null;

    target.viewPager = null;
    target.tvCnt = null;
  }
}
