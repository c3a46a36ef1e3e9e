/*
 * Shows a web page, or raw HTML when no URL is given, in the Tencent smtt WebView and links that
 * page to native payment and sharing. The intent supplies the page, title, session cookie and
 * refresh flags. Page script calls the JsCall bridge; a pay call opens the pay-method picker, and
 * its result starts an order-pay request through the injected OrderPresenter. The presenter's
 * pay-info callback then hands off to WeChat, Alipay, balance or bank-card payment. WeChat and
 * Alipay outcomes come back as EventBus messages handled on the main thread, and a successful
 * payment closes the screen.
 */
package com.alralix.baihui.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import com.alipay.sdk.app.PayTask;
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
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GiftBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.Share399Dialog;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.order.OrderMvpView;
import com.alralix.baihui.ui.me.order.OrderPresenter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the OrderMvpView callbacks, only the pay-related ones have bodies; the order-list, coupon,
 * cancel and refund callbacks are empty, since this screen only calls requestOrderPay and
 * requestBankPay.
 */
public class WebActivity3 extends ParentActivity implements OrderMvpView {
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.base_top_bar)
    RelativeLayout base_top_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    /**
     * Filled from the intent in beforeShow. When url is empty, the page is built from content
     * instead, both on first load and on pull-to-refresh.
     */
    private String url;
    private String content;
    private String toErrorPage;
    /**
     * Only its emptiness is checked: a non-empty value shows the close icon in the title bar.
     */
    private String finish;
    /**
     * The exact string "true" turns pull-to-refresh off, whatever enable_refresh says.
     */
    private String image;
    private String curHomeAdderss;
    /**
     * Set by the refresh listener and cleared when progress reaches 100, so only a user-started
     * refresh stops the refresh animation.
     */
    private boolean isRefresh = false;
    private String title;
    /**
     * When non-empty, stored as the sessionid cookie for url before the first load.
     */
    private String cookie;
    /**
     * Defaults to false when the extra is absent, so pull-to-refresh is off unless the intent asks
     * for it.
     */
    private boolean enable_refresh;

    /**
     * Injected by WebActivity3_MembersInjector and attached only when an activity component
     * exists.
     */
    @Inject
    OrderPresenter presenter;
    /**
     * Replaced by a new dialog each time showShareDialog runs.
     */
    private Share399Dialog dialog;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        EventBus.getDefault().register(this);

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

        // An empty title hides the whole top bar, including the back and close icons.
        if (TextUtils.isEmpty(title)) {
            base_top_bar.setVisibility(View.GONE);
        } else {
            base_top_bar.setVisibility(View.VISIBLE);
            // Long titles keep 8 characters from each end; for a 20-character
            // "ABCDEFGHIJKLMNOPQRST" this gives "ABCDEFGH...MNOPQRST". Titles of 18 characters or
            // fewer are shown unchanged.
            if (title.length() > 18) {
                String preTitle = title.substring(0, 8);
                String nextTitle = title.substring(title.length() - 8);
                title = preTitle + "..." + nextTitle;
            }
            tvTitle.setText(title);
            if (TextUtils.isEmpty(finish)) {
                ivX.setVisibility(View.GONE);
            } else {
                ivX.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void doProcess() {
        super.doProcess();
        if (!TextUtils.isEmpty(cookie)) {
            syncCookie("sessionid", cookie);
        }
        WebSettings settings = webContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);  //自适应
        // 是否使用概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        // 保存表单数据
        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        settings.setDatabaseEnabled(true);
        // The private app directory named geolocation holds the geolocation database.
        String dir = this.getDir("geolocation", Context.MODE_PRIVATE).getPath();

        settings.setGeolocationDatabasePath(dir);

        settings.setBuiltInZoomControls(true);

        settings.setDomStorageEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);  // 设置可以访问文件
        settings.setMediaPlaybackRequiresUserGesture(false);  //支持多媒体播放

        if (Build.VERSION.SDK_INT >= 21) {
            // compatibility mode for mixed content
            settings.setMixedContentMode(2);
        }
        if ("true".equals(image)) {
            smartRefreshLayout.setEnableRefresh(false);
        }
        if (!enable_refresh) {
            smartRefreshLayout.setEnableRefresh(false);
        }
        // A refresh reloads the current URL, or reloads the whole of content when no URL was
        // given.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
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
            public void onProgressChanged(WebView webView, int i) {
                LogUtil.i("onProgressChanged >> " + i + "isRefresh >> " + isRefresh);
                if (pbProgress != null) {
                    if (pbProgress.getVisibility() != View.VISIBLE) {
                        pbProgress.setVisibility(View.VISIBLE);
                    }
                    pbProgress.setProgress(i);
                }
                if (i == 100) {
                    if (isRefresh) {
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(true);
                    }
                    pbProgress.setVisibility(View.GONE);
                }
                super.onProgressChanged(webView, i);
            }
        });
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                LogUtil.i("onPageStarted start url is >> " + s);
                super.onPageStarted(webView, s, bitmap);
                // Start time for the load-duration log in onPageFinished.
                time = System.currentTimeMillis();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                Log.i(TAG, "onPageStarted : use time ms " + (System.currentTimeMillis() - time));
                LogUtil.i("onPageFinished finish url is >>" + s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                LogUtil.i("onReceivedError >> " + webResourceError.getErrorCode() + webResourceError.getDescription());
                LogUtil.i("onReceivedError uri " + webResourceRequest.getUrl());
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                LogUtil.i("onReceivedHttpError>>" + webResourceResponse.getStatusCode());
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                LogUtil.i("shouldInterceptRequest>>");
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("taobao://") || url.contains(".taobao.com")) {
                    return openTaobaoShopping(url);
                } else if (url.contains("openapp.jdmobile://")) {
                    return openJindongShopping(url);
                } else if (url.contains("pinduoduo://")) {
                    openPinduoduoShopping(url);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Page script reaches the Receiver methods through the object named JsCall.
        webContent.addJavascriptInterface(new Receiver(), "JsCall");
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

    @Override
    public void onDataSuccess(OrderListBean smsBean) {

    }

    @Override
    public void onDataFail(Throwable e) {

    }

    @Override
    public void onCouponSuccess(CouponBean smsBean) {

    }

    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean smsBean) {

    }

    @Override
    public void onOrderEnsureFail(Throwable e) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        switch (payment_type) {
            case "wechat":
                doWechatPay(smsBean);
                break;
            case "alipay":
                doAlipay(smsBean);
                break;
            case "finance":
                doFinance();
                break;
            case "bankcard":
                doBankCardPay(smsBean);
                break;
        }
    }

    /**
     * Shows the dialog in code mode rather than password mode. It sends data_str together with the
     * typed code to requestBankPay, and the outcome arrives in onBankPaySuccess or onBankPayFail.
     */
    private void doBankCardPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance().setMsg("请输入短信验证码").setShowNav(true).setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean isPay, String psd) {
                        presenter.requestBankPay(data_str, psd);
                    }

                    @Override
                    public void forgetPsd() {
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Has no client-side pay step: reaching this callback counts as success. The event is posted
     * after finish() for other subscribers; onMessage here branches only on the WeChat and Alipay
     * codes.
     */
    private void doFinance() {
        showToast("支付成功");
        finish();
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));

    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. Its
     * resultStatus is posted as MESSAGE_ALIPAY_PAY and handled in onMessage on the main thread.
     */
    private void doAlipay(OrderPayInfoBean smsBean) {
        Runnable payRunnable = () -> {

            PayTask alipay = new PayTask(WebActivity3.this);
            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            String resultStatus = result.get("resultStatus");
            EventBus.getDefault().post(new EventCenter<>(resultStatus, Constant.MESSAGE_ALIPAY_PAY));


        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Parses data_str as &-separated key=value pairs; for example, "appid=a&sign=b" gives {appid:
     * a, sign: b}. The package value is always "Sign=WXPay" rather than read from the data.
     */
    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        String param[] = data_str.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < param.length; i++) {
            String p[] = param[i].split("=");
            map.put(p[0], p[1]);
        }

        // The outcome arrives later as a MESSAGE_WECHAT_PAY event handled in onMessage.
        WechatUtil.getInstance().wxPay(map.get("appid"), map.get("partnerid"), map.get("prepayid"), "Sign=WXPay", map.get("noncestr"), map.get("timestamp"), map.get("sign"));
    }

    @Override
    public void onOrderInfoSuccess(OrderInfoBean smsBean) {

    }

    @Override
    public void onOrderCancelSuccess(ExeBean smsBean) {

    }

    @Override
    public void onOrderRefundSuccess(ExeBean smsBean) {

    }

    @Override
    public void onShopOrderInfoSuccess(ShopOrder shopInfoBean) {

    }

    @Override
    public void onShopOrderInfoFail(Throwable e) {

    }

    @Override
    public void onOrderRefresh(IntegralOrderBean integralOrderBean) {

    }

    @Override
    public void onOrderDeleteSuccess(ExeBean smsBean) {

    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
        showToast("支付成功");
        finish();
    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);

    }

    class Receiver {
        @JavascriptInterface
        public void center() {
            LogUtil.e("center come in");
            finish();
        }

        @JavascriptInterface
        public void iOSGetValue() {
            LogUtil.e("iOSGetValue");
            finish();
        }

        @JavascriptInterface
        public void nativePayAction(String orderID) {
            LogUtils.e("orderID=======", "" + orderID);
            Intent intent = new Intent();
            intent.putExtra("order_id", orderID);
            goActivityForResult(PayMethodSelectActivity.class, intent, 1);

        }

        @JavascriptInterface
        public void nativeSharingAction(String title, String describe, String image_url, String url) {
            LogUtils.e("nativeSharingAction----", "nativeSharingAction");

            if (share_config == null) {
                share_config = new GiftBean.ShareConfig();
                share_config.setTitle(title);
                share_config.setUrl(url);
                share_config.setDescribe(describe);
                share_config.setImage_url(image_url);
            }
          if (share_config!=null) {
                WebActivity3.this.runOnUiThread(() -> WebActivity3.this.showShareDialog(share_config));

            }

        }

    }

    /**
     * Stays null until the first nativeSharingAction call.
     */
    GiftBean.ShareConfig share_config;

    /**
     * Ignores a null config. The share callback is empty, so nothing happens here after a share.
     */
    private void showShareDialog(GiftBean.ShareConfig share_config) {
        if (share_config == null) {
            return;
        }
        dialog = new Share399Dialog(this);
        dialog.setData(share_config, new Share399Dialog.Callback() {
            @Override
            public void onShare() {
            }
        });
        dialog.show();
    }

    /**
     * Written in onPageStarted and read in onPageFinished to log how long the load took.
     */
    public long time = 0;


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

    /**
     * Stores "key=value" for url; for example, key "sessionid" and value "abc" set
     * "sessionid=abc". Below API 21 the store is flushed through CookieSyncManager. Returns true
     * if the store then holds any cookie for url, not necessarily this one.
     */
    public boolean syncCookie(String key, String value) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, key + "=" + value);
        String newCookie = cookieManager.getCookie(url);
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.sync();
        }
        return TextUtils.isEmpty(newCookie) ? false : true;
    }

    /**
     * Returns false when the Taobao app is not installed, so the WebView loads the link itself.
     */
    private boolean openTaobaoShopping(String url) {
        if (checkPackage(WebActivity3.this, "com.taobao.taobao")) {
            String turl = url;
            if (turl.contains("https")) {
                turl = turl.replace("https", "taobao");
            }
            if (turl.contains("http")) {
                turl = turl.replace("http", "taobao");
            }
            Intent taobao = new Intent();
            taobao.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(turl);
            taobao.setData(uri);
            startActivity(taobao);
            return true;
        }
        return false;
    }


    //打开拼多多
    private void openPinduoduoShopping(String url) {
        if (checkPackage(WebActivity3.this, "com.xunmeng.pinduoduo")) {
            Intent pdd = new Intent();
            pdd.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            pdd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pdd.setData(uri);
            startActivity(pdd);
        }
    }

    private boolean openJindongShopping(String url) {
        // Passes the openapp.jdmobile URL on to the app unchanged.
        if (checkPackage(WebActivity3.this, "com.jingdong.app.mall")) {
            final Uri uri = Uri.parse(url);

            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
            return true;
        }
        return true;
    }

    /**
     * 判断是否为app包元
     */
    public static boolean checkPackage(Context context, String packageName) {
        // Treats a null or empty name as not installed.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // Succeeds only if the package is known; NameNotFoundException means it is absent.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to match the registration in beforeShow, so EventBus keeps no reference to
        // the destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        int code = eventCenter.getResultCode();
        LogUtil.e("onMessage come in");

        if (code == Constant.MESSAGE_WECHAT_PAY) {
            String result = (String) eventCenter.getMsg();
            LogUtil.e("success state " + result);

            // Only "success" closes the screen; "fail" and "cancel" show a toast and keep the page
            // open.
            switch (result) {
                case "success":
                    showToast("支付成功");
                    finish();
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
            }
        }
        if (code == Constant.MESSAGE_ALIPAY_PAY) {
            String result = (String) eventCenter.getMsg();
            // "9000" shows the success toast and closes the screen, "6001" shows the cancel toast,
            // and every other status, including null, shows the failure toast.
            if ("9000".equals(result)) {
                showToast("支付成功");
                finish();
            } else if ("6001".equals(result)) {
                showToast("取消支付");
            } else {
                showToast("支付失败");
            }
        }
    }

    /**
     * Maps the type to an index and back; any other type gives -1 and sends no request. Only
     * finance sends App.psd; the other types send an empty string.
     */
    private void requestOrderPayInfo(String payment_type, String order_id) {
        String sessionId = manager.getPreferenceHelper().getString("sessionid");
        int it;
        switch (payment_type) {
            case "wechat":
                it = 0;
                break;
            case "alipay":
                it = 1;
                break;
            case "finance":
                it = 2;
                break;
            case "bankcard":
                it = 3;
                break;
            default:
                it = -1;
                break;
        }
        switch (it) {
            case 0:
                presenter.requestOrderPay(sessionId, order_id, "wechat", "");
                break;
            case 1:
                presenter.requestOrderPay(sessionId, order_id, "alipay", "");
                break;
            case 2:
                presenter.requestOrderPay(sessionId, order_id, "finance", App.psd);
                break;
            case 3:
                presenter.requestOrderPay(sessionId, order_id, "bankcard", "");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -3 starts a payment. The picker's "method" extra chooses the channel,
        // and the order id is passed through unchanged.
        if (resultCode == -3) {
            String payment_type = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod = new PayMethod(payment_type, order_id);
            requestOrderPayInfo(payMethod.payMethod, order_id);
        }
    }
}
