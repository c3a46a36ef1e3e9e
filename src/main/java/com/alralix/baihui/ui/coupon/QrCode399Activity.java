/*
 * Shows a coupon's QR code screen whose details come from the server. The launching intent
 * supplies the coupon id and name. The injected presenter fetches a CouponBeanzzz using the stored
 * session id, and onSuccess fills in the validity range, the holiday-use note and the QR image.
 * The base class drives beforeShow, stepViews and doProcess in that order, so the extras are read
 * before the title is set, and injection happens before doProcess calls the presenter.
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
import com.alralix.baihui.bean.CouponBeanzzz;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.SharedPreferenceUtils;

import javax.inject.Inject;

public class QrCode399Activity extends ParentActivity implements QrCode399MvpView {

    @Inject
    QrCode399Presenter presenter;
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
        // Either extra is null when the intent lacks it; id is passed to the server unchanged and
        // couponName becomes the title.
        id = getIntent().getStringExtra("id");
        couponName = getIntent().getStringExtra("coupon_name");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // Injection and attachView run only when a component exists; doProcess later dereferences
        // presenter, so it depends on this step having run.
        ActivityComponent p = getActivityComponent();
        if (p != null) {
            p.inject(this);
            presenter.attachView(this);
        }

        tvTitle.setText(couponName);
    }


    @Override
    public void doProcess() {
        super.doProcess();
        // The session id falls back to an empty string when none has been saved, and is sent as
        // is.
        String sessionid = SharedPreferenceUtils.getString(this,"sessionid","");
        presenter.getCode399(sessionid,id);

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(CouponBeanzzz couponBean) {
        // Views are touched inside runOnUiThread; when the caller is already on the main thread
        // the runnable runs at once.
        runOnUiThread(() -> {
            // The text is built as the validity label, a space, the start time, a hyphen and the
            // expire time, with no spaces around the hyphen.
            tvValidDate.setText("有效期 " + couponBean.getData().getStart_time()+"-"+couponBean.getData().getExpire_time());
            // Only the exact string "1" selects the usable-on-holidays text; any other value, such
            // as "0", shows the not-usable text.
            if (couponBean.getData().getIs_holidays().equals("1")) {
                tvDescribe.setText("周末，法定节假日可用");
            }else {
                tvDescribe.setText("周末，法定节假日不可用");
            }
            // Glide ties the request to this activity's lifecycle and puts the image from the
            // returned URL into the QR view.
            Glide.with(this).load(couponBean.getData().getUrl()).into(ivQrCode);

        });

    }
}
