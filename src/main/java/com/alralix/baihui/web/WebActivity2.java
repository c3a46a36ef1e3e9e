/*
 * Shows a web page or an HTML string in a WebView, with a top bar, a progress bar, an optional
 * pull-to-refresh, and a tv_want_enter button that opens GiftInfoActivity. beforeShow copies the
 * intent extras into fields. stepViews uses title and finish to set up the top bar. doProcess uses
 * the remaining fields to set a session cookie, configure the WebView and start the load.
 * shouldOverrideUrlLoading sends matching shop links to an installed app through
 * openTaobaoShopping, openJindongShopping or openPinduoduoShopping. Page scripts can close the
 * screen through the "JsCall" object. The giftType extra is read only when tv_want_enter is
 * tapped.
 */
package com.alralix.baihui.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.alralix.baihui.R;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.join.GiftInfoActivity;

public class WebActivity2 extends ParentActivity {

    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.base_top_bar)
    RelativeLayout base_top_bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_want_enter)
    TextView tv_want_enter;
    private String curHomeAdderss;
    /**
     * When non-empty, this is loaded instead of content. syncCookie also uses it as the cookie's
     * URL.
     */
    private String url;
    private String content;  //html 文本
    /**
     * Only emptiness is checked: any non-empty value shows the close button, and only when a title
     * exists.
     */
    private String finish;   //是否可以关闭
    /**
     * The exact value "true" disables pull-to-refresh in doProcess.
     */
    private String image;
    private String title;
    private String cookie;
    private String toErrorPage;
    /**
     * Defaults to false when the extra is missing, which leaves refresh off.
     */
    private boolean enable_refresh;
    /**
     * Written in onPageStarted and read in onPageFinished to log how long a page took. Each new
     * page start replaces it.
     */
    public long time = 0; //页面开始加载的时间
    /**
     * True only between a pull-to-refresh and the next 100% progress event. It keeps ordinary
     * loads from ending a refresh animation.
     */
    private boolean isRefresh = false;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            showToast(R.string.no_url);
        } else {
            url = intent.getStringExtra("url");
            content = intent.getStringExtra("content");
            finish = intent.getStringExtra("finish");
            image = intent.getStringExtra("image");
            title = intent.getStringExtra("title");
            cookie = intent.getStringExtra("cookie");
            enable_refresh = intent.getBooleanExtra("enable_refresh", false);
        }
    }

    @Override
    public void stepViews() {
        super.stepViews();
        if (!TextUtils.isEmpty(title)) {
            base_top_bar.setVisibility(View.VISIBLE);
            // A title over 18 characters becomes its first 8 characters, "..." and its last 8. A
            // 25-character title is shown as 19 characters; a title of 18 or fewer is unchanged.
            if (title.length() > 18) {
                title = title.substring(0, 8) + "..." + title.substring(title.length() - 8);
            }
            tvTitle.setText(title);
            if (!TextUtils.isEmpty(finish)) {
                ivX.setVisibility(View.VISIBLE);
            } else {
                ivX.setVisibility(View.GONE);
            }
        } else {
            base_top_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web_v2;
    }

    @Override
    public void doProcess() {
        super.doProcess();

        // This runs before loadUrl below, so the sessionid cookie is in place for the first
        // request.
        if (!TextUtils.isEmpty(cookie)) {
            syncCookie("sessionid", cookie);
        }
        WebSettings webSetting = webContent.getSettings();// 获取 WebView 设置
        webSetting.setJavaScriptEnabled(true);// 设置 WebView 属性，能够执行 Javascript脚本
        webSetting.setDefaultTextEncodingName("utf-8");

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);


        webSetting.setSavePassword(true);                    // 自动保存密码
        webSetting.setSaveFormData(true);
        webSetting.setDatabaseEnabled(true);                // 开启 database storage API 功能
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());            // 设置 Geolocation 数据库路径
        webSetting.setBuiltInZoomControls(true);            // 启用内置缩放装置
        webSetting.setDomStorageEnabled(true);            // 开启 DOM storage API 功能
        webSetting.setAppCacheEnabled(true);                    //设置可使用应用缓存
        webSetting.setAllowFileAccess(true);                    //设置可在 WebView 使用File协议
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Either condition switches refresh off. It stays on only when enable_refresh is true and
        // image is not "true".
        if ("true".equals(image)) {
            smartRefreshLayout.setEnableRefresh(false);
        }

        if (!enable_refresh) {
            smartRefreshLayout.setEnableRefresh(false);
        }

        // Marks the refresh as user-started, then reloads the URL or re-renders content.
        // onProgressChanged ends the animation.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {                    //开始刷新
            isRefresh = true;
            if (!TextUtils.isEmpty(url)) {
                webContent.reload();
            } else {
                try {
                    webContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.i("onProgressChanged >> " + newProgress + "isRefresh >> " + isRefresh);
                if (pbProgress != null) {
                    // The bar is made visible on every event, so it returns for reloads after
                    // being hidden.
                    if (pbProgress.getVisibility() != View.VISIBLE) {
                        pbProgress.setVisibility(View.VISIBLE);
                    }
                    pbProgress.setProgress(newProgress);
                }
                // At 100 the load is complete: a pending refresh is finished as successful and the
                // flag is cleared so later loads skip this step.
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
        //淘宝、京东、拼多多的链接交给对应应用打开，其余在 WebView 内加载
        webContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels that load without logging or telling the user.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.i("onPageStarted start url is >> " + url);
                super.onPageStarted(view, url, favicon);
                // The start time is recorded after the superclass call, and onPageFinished logs
                // the elapsed milliseconds.
                time = System.currentTimeMillis();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageStarted : use time ms " + (System.currentTimeMillis() - time));
                LogUtil.i("onPageFinished finish url is >>" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtil.i("onReceivedError >> " + error.getErrorCode() + error.getDescription());
                LogUtil.i("onReceivedError uri " + request.getUrl());
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                LogUtil.i("onReceivedHttpError>>" + webResourceResponse.getStatusCode());
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogUtil.i("shouldInterceptRequest>>");
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True means the WebView does not load the link; false means it loads it normally.
                // A ".taobao.com" web link therefore stays in the WebView when openTaobaoShopping
                // finds no app.
                if (url.contains("taobao://") || url.contains(".taobao.com")) {
                    return openTaobaoShopping(url);
                } else if (url.contains("openapp.jdmobile://")) {
                    return openJindongShopping(url);
                } else if (url.contains("pinduoduo://")) {
                    // The link is consumed even when the app is missing, so nothing is shown for
                    // it.
                    openPinduoduoShopping(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });


        // Exposes Receiver to page scripts as JsCall. Calling either of its methods closes the
        // activity.
        webContent.addJavascriptInterface(new Receiver(), "JsCall");


        // A non-empty url takes priority. Otherwise content is rendered as UTF-8 HTML with a null
        // base URL.
        if (!TextUtils.isEmpty(url)) {
            webContent.loadUrl(url);
        } else {
            try {
                webContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Methods callable from page JavaScript. Each one logs its call and finishes the activity.
     */
    class Receiver {
        @JavascriptInterface
        public void center() {
            LogUtil.e("center come in");
            WebActivity2.this.finish();
        }

        @JavascriptInterface
        public void iOSGetValue(){
            LogUtil.e("iOSGetValue");
            WebActivity2.this.finish();
        }
    }







    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first. The activity closes only when no earlier
        // page exists.
        if (webContent.canGoBack()) {
            webContent.goBack();
            return;
        }
        super.onBackPressed();
    }


    @OnClick({R.id.iv_back, R.id.iv_x,R.id.tv_want_enter})
    public void onClick(View view) {
        // iv_back goes through onBackPressed, so it also walks page history. iv_x closes
        // immediately. tv_want_enter opens GiftInfoActivity.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_x:
                finish();
                break;
            case R.id.tv_want_enter:
                // giftType comes from this activity's launch intent. It is forwarded only when
                // present, so GiftInfoActivity receives no extra at all when it is absent.
                String giftType=getIntent().getStringExtra("giftType");
                Intent intent1 = new Intent();
                if (giftType!=null){
                    intent1.putExtra("giftType",giftType);
                }
                goActivity(GiftInfoActivity.class,intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Sets "key=value" as a cookie for url. It returns true if the cookie manager then lists any
     * cookie for that URL, including cookies set earlier. doProcess ignores the result.
     */
    public boolean syncCookie(String key, String value) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, key + "=" + value);
        String newCookie = cookieManager.getCookie(url);
        // Below Lollipop, CookieSyncManager has to be synced for the cookie to reach the WebView.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            @SuppressWarnings("deprecation")
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.sync();
        }
        if (TextUtils.isEmpty(newCookie)) {
            return false;

        } else {
            return true;
        }
    }


    private boolean openTaobaoShopping(String url) {


        if (checkPackage(this, "com.taobao.taobao")) {
            String turl = url;
            if (turl.contains("https")) {
                turl = turl.replace("https", "taobao");
            }
            // Once the https pass has run, no "https" remains, so this pass only affects plain
            // "http" URLs.
            if (turl.contains("http")) {
                turl = turl.replace("http", "taobao");
            }

            Intent taobao = new Intent();
            taobao.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(turl);
            taobao.setData(uri);
            startActivity(taobao);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns true in both branches, so a matched link is never loaded in the WebView, installed
     * app or not.
     */
    private boolean openJindongShopping(String url) {
        if (checkPackage(this, "com.jingdong.app.mall")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }
        return true;
    }

    private void openPinduoduoShopping(String url) {
        if (checkPackage(this, "com.xunmeng.pinduoduo")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * 检查包是否存在
     */
    public static boolean checkPackage(Context context, String packname) {
        // A null or empty package name is answered false without asking the package manager.
        if (packname == null || "".equals(packname))
            return false;

        try {
            // The returned info is unused. Only the NameNotFoundException, raised for an unknown
            // package, decides the result.
            context.getPackageManager().getApplicationInfo(packname, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


}
