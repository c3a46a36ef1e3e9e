/*
 * Shows the join screen. Once the activity is injected and attached to its JoinPresenter, it asks
 * for the join page content and renders the returned HTML fragment in a WebView. Two image buttons
 * start an application flow that needs a login flag. When the user is logged in, the activity
 * records which application kind was chosen in type, then asks the presenter for a status. On a
 * zero result code it opens the matching next screen, and every presenter reply is moved onto the
 * UI thread before views are touched.
 */
package com.alralix.baihui.ui.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AdFontBean;
import com.alralix.baihui.bean.GetStatusNewBean;
import com.alralix.baihui.bean.JoinFontBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.SharedPreferenceUtils;

import javax.inject.Inject;

//加盟页面
public class JoinActivity extends ParentActivity implements JoinMvpView {

    @Inject
    JoinPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.national_promoters)
    ImageView nationalPromoters;
    @BindView(R.id.marketing_partner)
    ImageView marketingPartner;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Session id read from preferences at click time and sent with the status request; it stays
     * empty until a button is tapped while logged in.
     */
    String sessionid = "";
    /**
     * Kind of application last requested: -1 before any click, 0 for the marketing partner button
     * and 3 for the national promoter button. onResult(GetStatusNewBean) reads it to choose the
     * next screen, so it is set before getData is called.
     */
    int type = -1;
    @Override
    public int getLayout() {
        return R.layout.activity_join;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        // The presenter field is only filled by inject, so attachView must come after it; without
        // a component neither step runs.
        if (component != null)  {
            component.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("加盟");

        // JavaScript is enabled and network images are not blocked so the served HTML renders
        // fully.
        WebSettings mSetting = webView.getSettings();
        mSetting.setJavaScriptEnabled(true);
        mSetting.setBlockNetworkImage(false);
        mSetting.setBuiltInZoomControls(true);//显示放大缩小
        mSetting.setSupportZoom(false);//不支持缩放
    }

    @Override
    public void doProcess() {
        // Starts loading the page body; the reply comes back in onResult(JoinFontBean).
        presenter.JoinFont();
    }

    @OnClick({R.id.iv_back, 2131297583, R.id.national_promoters, R.id.marketing_partner})
    public void onViewClicked(View view) {
        // A missing flag or a literal "false" sends the user to sign-in with request code 1
        // instead of making a status request.
        String islogin = manager.getPreferenceHelper().getString("islogin");
        SharedPreferenceUtils.getString(this, "applyStatus", "");

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.marketing_partner:
                //营销合伙人
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                } else {
                    type = 0;
                    sessionid = manager.getPreferenceHelper().getString("sessionid");
                    presenter.getData(sessionid, 0);
                }
                break;
            case R.id.national_promoters:
                //全国推广员
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                } else {
                    type = 3;
                    sessionid = manager.getPreferenceHelper().getString("sessionid");
                    presenter.getData(sessionid, 3);
                }
                break;
        }
    }

    @Override
    public void onResult(GetStatusNewBean bean) {
        // The presenter observes on its scheduler provider's io() scheduler, so this may be called
        // off the main thread; view work is therefore posted to the UI thread.
        runOnUiThread(() -> {
            // Only code 0 leads on to another screen; any other code shows the bean's message as a
            // toast and opens nothing.
            if (bean.getCode() == 0) {
                if (type == 0) {
                    //进入营销合伙人申请书
                    goActivity(ApplicationFormActivity.class);
                } else if (type == 3) {
                    //进入全国推广员介绍页
                    goActivity(NationalPromoterIntroActivity.class);
                } else {
                    // Reached only if a successful result arrives while type holds something other
                    // than 0 or 3, such as the initial -1; the value is logged and no screen
                    // opens.
                    LogUtil.e("type:" + type);
                }
            } else {
                showToast(bean.getMessage());
            }
        });
    }

    @Override
    public void onResult(AdFontBean bean) {

    }

    @Override
    public void onResult(JoinFontBean bean) {
        runOnUiThread(() -> {
            if (bean.getCode() == 0) {
                String data = getHtmlData(bean.getData());
                // A null base URL and explicit text/html and utf-8 hand the wrapped markup to the
                // WebView as a string rather than as a fetched page.
                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            } else {
                showToast(bean.getMessage());
            }
        });
    }

    /**
     * Wraps a body fragment in a full HTML page whose viewport matches the device width and whose
     * images scale to the page width with their aspect ratio kept. For example "<p>Hi</p>" becomes
     * "<html><head>...</head><body style=...><p>Hi</p></body></html>". A null fragment would
     * appear as the text null in the body.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:100%; height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body  style=\"margin: 0; padding: 0\">" + bodyHTML + "</body></html>";
    }
}
