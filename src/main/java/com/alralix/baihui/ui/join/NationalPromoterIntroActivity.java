/*
 * Shows promoter introduction HTML, fetched through JoinPresenter, in a web view. The back button
 * closes the screen and the join button opens GiftSelectActivity. The presenter is injected and
 * attached in beforeShow, the web view is set up in stepViews, and the fetch starts in doProcess,
 * which relies on that injected presenter. The presenter is detached in onDestroy. Of the three
 * JoinMvpView results, only the JoinFontBean one does anything here.
 */
package com.alralix.baihui.ui.join;

import android.os.Bundle;
import android.view.View;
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
import com.alralix.baihui.ui.base.ParentActivity;

import javax.inject.Inject;

/**
 * 全国推广员介绍页: shows the promoter introduction (agent/getAdFont2) and leads on to choosing a
 * gift package.
 */
public class NationalPromoterIntroActivity extends ParentActivity implements JoinMvpView {

    @Inject
    public JoinPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_national_promoter_intro;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        // Injection and attach happen together, so the view is attached only when a component
        // exists.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("全国推广员");
        WebSettings mSetting = webView.getSettings();
        // Scripts in the server HTML are allowed to run, and network images are not blocked, so
        // img tags load.
        mSetting.setJavaScriptEnabled(true);
        mSetting.setBlockNetworkImage(false);
        mSetting.setSupportZoom(false);
    }

    @Override
    public void doProcess() {
        // The reply comes back through the onResult overloads; only the JoinFontBean one updates
        // the page.
        presenter.getAdFont22();
    }

    @OnClick({R.id.iv_back, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join:
                goActivity(GiftSelectActivity.class);
                break;
        }
    }

    @Override
    public void onResult(GetStatusNewBean bean) {

    }

    @Override
    public void onResult(AdFontBean bean) {

    }

    @Override
    public void onResult(JoinFontBean bean) {
        // JoinPresenter delivers on an io thread.
        runOnUiThread(() -> {
            // Code 0 loads the HTML; any other code shows the server's message as a toast.
            if (bean.getCode() == 0) {
                // The page is loaded as UTF-8 HTML with no base URL.
                webView.loadDataWithBaseURL(null, getHtmlData(bean.getData()), "text/html", "utf-8", null);
            } else {
                showToast(bean.getMessage());
            }
        });
    }

    /**
     * Wraps the body HTML from the server in a page that fits images to the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag sets the page to device width and turns off user zoom. The img
        // rule scales every image to full width while keeping its aspect ratio.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:100%; height:auto;}</style>"
                + "</head>";
        // A zero body margin and padding let the images reach the screen edges.
        return "<html>" + head + "<body  style=\"margin: 0; padding: 0\">" + bodyHTML + "</body></html>";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in beforeShow.
        presenter.detachView();
    }
}
