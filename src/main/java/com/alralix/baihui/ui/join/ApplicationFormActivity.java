/*
 * Collects a name, phone number and address, then submits them with the stored session id through
 * ApplicationFormPresenter. On reply it toasts the server message and opens MainActivity.
 * beforeShow injects dependencies, attaches this view to both presenters and requests ad text.
 * doProcess asks JoinPresenter for an HTML fragment, which is wrapped by getHtmlData and loaded
 * into the Tencent X5 WebView on the UI thread.
 */
package com.alralix.baihui.ui.join;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AdFontBean;
import com.alralix.baihui.bean.AgentAddBean;
import com.alralix.baihui.bean.GetStatusNewBean;
import com.alralix.baihui.bean.JoinFontBean;
import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.utils.PatternUtils;
import com.alralix.baihui.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Implements both view interfaces so ApplicationFormPresenter and JoinPresenter can each call back
 * here; the onResult overloads are told apart by bean type.
 */
public class ApplicationFormActivity extends ParentActivity implements ApplicationFormMvpView, JoinMvpView {


    /**
     * Read only on submit, to get the "sessionid" string from preferences.
     */
    @Inject
    protected DataManager manager;

    @Inject
    ApplicationFormPresenter presenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_commit_request)
    TextView tvCommitRequest;
    @BindView(R.id.webView)
    WebView webView;


    /**
     * Supplies the JoinFontBean whose HTML fills the WebView.
     */
    @Inject
    JoinPresenter presenter2;

    @Override
    public int getLayout() {
        return R.layout.activity_application_form;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The injected fields stay null until inject runs, so both attachView calls have to come
        // after it.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
            presenter2.attachView(this);

        }
        presenter.getAdFont2();

    }

    @Override
    public void stepViews() {
        super.stepViews();
        // JavaScript is enabled and network images are allowed so server-supplied HTML renders
        // with its pictures.
        WebSettings mSetting = webView.getSettings();
        mSetting.setJavaScriptEnabled(true);
        mSetting.setBlockNetworkImage(false);
        mSetting.setBuiltInZoomControls(true);
        mSetting.setSupportZoom(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit_request})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit_request:
                // Fields are sent exactly as typed, with no trimming; a name of only spaces
                // passes, because TextUtils.isEmpty("  ") is false.
                if (isFormVaild()) {
                    PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
                    presenter.agentAdd(preferenceHelper.getString("sessionid"), etName.getText().toString(), etPhone.getText().toString(), etAddress.getText().toString());
                }

                break;
        }
    }


    @Override
    public void doProcess() {
        // Fetches the HTML content that onResult(JoinFontBean) loads into the WebView.
        super.doProcess();
        presenter2.getAdFont33();
    }


    /**
     * Checks run in order and stop at the first failure, so a tap shows at most one toast. The
     * phone passes if either the cellphone or the telephone pattern accepts it. For example, an
     * empty address with a valid phone reaches the fourth branch and returns false.
     */
    private boolean isFormVaild() {
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showToast(this, "请输入姓名");
            return false;
        } else if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showToast(this, "请输入手机号");
            return false;
        } else if (!PatternUtils.checkCellphone(etPhone.getText().toString()) && !PatternUtils.checkTelephone(etPhone.getText().toString())) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return false;
        } else if (TextUtils.isEmpty(etAddress.getText())) {
            ToastUtils.showToast(this, "请输入联系地址");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResult(AgentAddBean s) {

        if (s.getCode() != 0) {
            s.getCode();
        }
        // The message is toasted and MainActivity opened whatever code the server returned.
        showToast(s.getMessage());

        goActivity(MainActivity.class);
    }

    @Override
    public void onAdvResult(AdFontBean bean) {

        runOnUiThread(() -> {

        });


    }

    @Override
    public void onResult(AdFontBean bean) {

    }

    @Override
    public void onResult(GetStatusNewBean bean) {

    }

    @Override
    public void onResult(JoinFontBean bean) {
        runOnUiThread(() -> {
            // A non-zero code is treated as failure and only its message is shown; zero loads the
            // returned HTML.
            if (bean.getCode() != 0) {
                showToast(bean.getMessage());
            } else {
                webView.loadDataWithBaseURL(null, getHtmlData(bean.getData()), "text/html", "utf-8", null);
            }

        });
    }

    /**
     * Wraps a body fragment in a full page with a device-width viewport, zero body margin and
     * images scaled to full width. For example, "<p>x</p>" becomes "<html><head>…</head><body
     * style=…><p>x</p></body></html>". A null fragment is concatenated as the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style></head>";
        return "<html>" + head + "<body  style=\"margin: 0; padding: 0\">" + bodyHTML + "</body></html>";
    }
}
