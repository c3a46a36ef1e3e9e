/*
 * Wires SplashActivity to its layout. The constructor finds the banner and the jiancha layout
 * inside a source view and stores them in the activity. It binds four clickable views, check,
 * privacy, agreement and start, and routes their clicks to the activity's single onViewClicked
 * method. Each clickable view is kept in its own field so unbind can detach its listener, and
 * unbind may run only once.
 */
package com.alralix.baihui.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alralix.baihui.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f0900a6;

  private View view7f090334;

  private View view7f090031;

  private View view7f090425;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looking up views in the window's decor view needs the content view to be set already;
    // otherwise a required id is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.cbWelcome = Utils.findRequiredViewAsType(source, R.id.cb_welcome, "field 'cbWelcome'", ConvenientBanner.class);
    target.jiancha = Utils.findRequiredViewAsType(source, R.id.jiancha, "field 'jiancha'", RelativeLayout.class);
    // check is both a field and a click source, so it is found once as a plain View, cast to
    // ImageView for the field, and kept in view7f0900a6 for unbinding.
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", ImageView.class);
    view7f0900a6 = view;
    // All four listeners call the same onViewClicked with the clicked view, so that one handler
    // receives every click here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    view7f090031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onViewClicked'");
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Because target is nulled on the first call, a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWelcome = null;
    target.jiancha = null;
    target.check = null;

    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090031.setOnClickListener(null);
    view7f090031 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
  }
}
