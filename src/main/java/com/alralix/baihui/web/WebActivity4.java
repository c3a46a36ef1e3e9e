package com.alralix.baihui.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;

/**
 * Web page opened from 会员专享 in Me. Takes the extras of WebActivity that the caller sends: url,
 * title, finish (shows the close button) and enable_refresh.
 */
public class WebActivity4 extends ParentActivity {

    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.base_top_bar)
    RelativeLayout base_top_bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    private String url;
    private String finish;   //是否可以关闭
    private String title;
    private boolean enable_refresh;
    private boolean isRefresh = false;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            showToast(R.string.no_url);
        } else {
            url = intent.getStringExtra("url");
            finish = intent.getStringExtra("finish");
            title = intent.getStringExtra("title");
            enable_refresh = intent.getBooleanExtra("enable_refresh", false);
        }
    }

    @Override
    public void stepViews() {
        super.stepViews();
        if (!TextUtils.isEmpty(title)) {
            base_top_bar.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            ivX.setVisibility(TextUtils.isEmpty(finish) ? View.GONE : View.VISIBLE);
        } else {
            base_top_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void doProcess() {
        super.doProcess();
        WebSettings webSetting = webContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);

        smartRefreshLayout.setEnableRefresh(enable_refresh);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            isRefresh = true;
            webContent.reload();
        });

        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbProgress.setVisibility(View.VISIBLE);
                pbProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    if (isRefresh) {
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(true);
                    }
                    pbProgress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });

        if (!TextUtils.isEmpty(url)) {
            webContent.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webContent.canGoBack()) {
            webContent.goBack();
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.iv_x})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_x:
                finish();
                break;
        }
    }
}
