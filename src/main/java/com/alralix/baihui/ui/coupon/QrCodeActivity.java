/*
 * Shows a coupon's QR code where all text comes from the launching intent and only the image is
 * fetched. beforeShow reads the valid date, holiday text, id, name and serial number from extras.
 * stepViews injects the presenter and copies those values into the views, and doProcess asks the
 * presenter for the code with the stored session id. onSuccess then loads the returned image URL
 * into the QR view.
 */
package com.alralix.baihui.ui.coupon;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.QrCodeBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.SharedPreferenceUtils;

import javax.inject.Inject;

public class QrCodeActivity extends ParentActivity implements QrCodeMvpView {

    @Inject
    QrCodePresenter presenter;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_coupon_code)
    TextView tvCouponCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    private String valid_date;
    private String holidays_name;
    private String id;
    private String couponName;
    private String coupon_sn;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Each extra is null when absent; setText with null shows empty text.
        valid_date = getIntent().getStringExtra("valid_date");
        holidays_name = getIntent().getStringExtra("holidays_name");
        id = getIntent().getStringExtra("id");
        couponName = getIntent().getStringExtra("coupon_name");
        coupon_sn = getIntent().getStringExtra("coupon_sn");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // The presenter is injected and attached only when a component exists; doProcess relies on
        // that.
        ActivityComponent p = getActivityComponent();
        if (p != null) {
            p.inject(this);
            presenter.attachView(this);
        }
        tvValidDate.setText(valid_date);
        tvDescribe.setText(holidays_name);
        tvTitle.setText(couponName);
        // When the serial number is absent, the label is followed by the text "null" through
        // string concatenation.
        tvCouponCode.setText("券码："+coupon_sn);
    }


    @Override
    public void doProcess() {
        super.doProcess();
        // The session id defaults to an empty string when none is stored.
        String sessionid = SharedPreferenceUtils.getString(this,"sessionid","");
        presenter.getCode(sessionid,id);

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(QrCodeBean qrCodeBean) {
        // The image load is posted to the UI thread and bound to this activity's lifecycle by
        // Glide.
        runOnUiThread(() -> Glide.with(this).load(qrCodeBean.getUrl()).into(ivQrCode));
    }
}
