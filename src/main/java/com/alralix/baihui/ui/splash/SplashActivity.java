/*
 * On first launch, shows a one-page welcome banner and the consent row, then waits for the user to
 * tick the box and press start; the privacy and agreement links open WebActivity on the matching
 * URL from AppModule. Pressing start with the box ticked stores "agree" as "true" in preferences
 * and moves to SplashActivity2. Every later launch finds that value in doProcess and goes straight
 * there. The checked flag lives only in this activity, so it starts false each time the screen is
 * created.
 */
package com.alralix.baihui.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.di.module.AppModule;
import com.alralix.baihui.ui.SplashActivity2;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.web.WebActivity;

import java.util.ArrayList;

/**
 * 启动页：勾选同意用户协议和隐私政策后进入闪屏页，同意后记住，以后启动直接进入闪屏页。
 * Views and clicks are bound by SplashActivity_ViewBinding.
 */
public class SplashActivity extends ParentActivity {

    ConvenientBanner cbWelcome;
    RelativeLayout jiancha;
    ImageView check;

    private boolean checked = false;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        // Injection sets the manager field, which doProcess and the start click use to reach
        // preferences.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void doProcess() {
        // Consent given on an earlier launch is not asked again.
        if ("true".equals(manager.getPreferenceHelper().getString("agree"))) {
            goActivityAndFinish(SplashActivity2.class);
            return;
        }
        // The banner holds a single drawable id, and setCanLoop(false) keeps that one page from
        // cycling.
        ArrayList<Integer> res = new ArrayList<>();
        res.add(R.drawable.app_start);
        cbWelcome.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<Integer> createHolder(View itemView) {
                return new ImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_splash;
            }
        }, res).setCanLoop(false);
        // The consent row appears only on this first-launch path; the agreed path returns before
        // it reaches this line.
        jiancha.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check:
                // Each tap flips checked and swaps the icon to match, so the image always reflects
                // the flag.
                checked = !checked;
                check.setImageResource(checked ? R.drawable.select_addr : R.drawable.unselect_addr);
                break;
            case R.id.privacy:
                Intent privacyIntent = new Intent();
                privacyIntent.putExtra("title", "隐私政策");
                privacyIntent.putExtra("finish", "");
                privacyIntent.putExtra("enable_refresh", false);
                privacyIntent.putExtra("url", AppModule.privacy);
                goActivity(WebActivity.class, privacyIntent);
                break;
            case R.id.agreement:
                Intent agreementIntent = new Intent();
                agreementIntent.putExtra("title", "用户协议");
                agreementIntent.putExtra("finish", "");
                agreementIntent.putExtra("enable_refresh", false);
                agreementIntent.putExtra("url", AppModule.agreement);
                goActivity(WebActivity.class, agreementIntent);
                break;
            case R.id.start:
                // Without the tick, a toast is shown and nothing is stored, so the consent screen
                // appears again on the next launch.
                if (!checked) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                    break;
                }
                // Stored as the string "true", the exact value that the check in doProcess
                // compares against.
                manager.getPreferenceHelper().putString("agree", "true");
                goActivityAndFinish(SplashActivity2.class);
                break;
        }
    }

    public class ImageHolderView extends Holder<Integer> {
        private ImageView imageView;

        public ImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void updateUI(Integer data) {
            // Glide.with(activity) ties the load to this activity's lifecycle; data is a drawable
            // resource id, not a URL.
            Glide.with(SplashActivity.this).load(data).into(imageView);
        }
    }
}
