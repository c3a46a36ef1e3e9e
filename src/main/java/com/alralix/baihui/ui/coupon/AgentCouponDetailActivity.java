/*
 * Shows the detail page of one coupon. beforeShow reads the coupon id, name, type and a serialized
 * list bean from the intent. stepViews injects and attaches the presenter, shows the name as the
 * title and requests the detail with the stored session id. The presenter calls back into
 * onResultDetail, which loads the returned HTML into the WebView and wires the use button
 * according to the type read earlier.
 */
package com.alralix.baihui.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AgentCouponDetailBean;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.shop.Shop399DetailActivity;
import com.alralix.baihui.utils.SharedPreferenceUtils;

import javax.inject.Inject;

public class AgentCouponDetailActivity extends ParentActivity implements AgentCouponMvpView{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.content)
    WebView content;
    @Inject
    AgentCouponPresenter presenter;
    private String id,couponName,type;
    private AgentCouponListBean.DataBean data;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // perms is inherited from ParentActivity.
        checkPermissions(perms);
        // These intent extras must be read before stepViews runs: id goes into the detail request
        // and type later decides what the use button opens.
        id = getIntent().getStringExtra("id");
        couponName = getIntent().getStringExtra("coupon_name");
        type = getIntent().getStringExtra("type");
        data = (AgentCouponListBean.DataBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_agent_coupon_detail;
    }

    @Override
    public void stepViews() {
        ActivityComponent component = getActivityComponent();
        // Injection and attachView happen only when a component is available, and the presenter
        // must be set before the request below.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        tv_title.setText(couponName);
        // The session id comes from shared preferences under "sessionid", or an empty string if
        // none is stored.
        String sessionid = SharedPreferenceUtils.getString(this, "sessionid", "");
        presenter.loadAgentCoupondetail(sessionid,id);
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * List results are not handled on this screen.
     */
    @Override
    public void onResult(AgentCouponListBean result) {

    }

    @Override
    public void onResultDetail(AgentCouponDetailBean result) {
        // JavaScript is enabled for the HTML content and every form of zoom is turned off.
        WebSettings webSettings = content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        String content1 = result.getData().getContent();

        // With null content the WebView is left as it was; otherwise the HTML is loaded with no
        // base URL.
        if (content1 != null) {
            content.loadDataWithBaseURL(null, content1, "text/html", "utf-8", null);
        }
        // The use button gets its click handler only here, after the detail has arrived.
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens the QR code screen with the coupon id and name. Type "2" opens
                // the shop detail with the serialized bean and isMoney set to true. Any other type
                // does nothing.
                if (type.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("coupon_name", couponName);
                    intent.setClass(context, QrCode399Activity.class);
                    context.startActivity(intent);
                } else if (type.equals("2")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("data", data);
                    intent1.putExtra("isMoney",true);
                    intent1.setClass(context, Shop399DetailActivity.class);
                    context.startActivity(intent1);
                }

            }
        });

    }
}
