/*
 * Books a reservation at the shop passed in as the intent's "data" extra. beforeShow injects and
 * attaches the presenter, requests reservation times and reads the shop. stepViews sets the title,
 * attaches clear-icon watchers to the count and phone fields, and prefills the stored mobile
 * number. Tapping the time opens a picker filled from presenter.offerList(), and the submit button
 * runs check(), which validates the form and calls requestReservationAdd. On success the screen
 * moves to CommittedSuccessActivity; on failure it shows the error message as a toast.
 */
package com.alralix.baihui.ui.me.reservation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ReservationBean;
import com.alralix.baihui.bean.ReservationItem;
import com.alralix.baihui.bean.ShopInfoBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.PatternUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

import javax.inject.Inject;

public class ReservationAddActivity extends ParentActivity implements ReservationMvpView {
    @Inject
    ReservationPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_app_time)
    ImageView ivAppTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_person_name)
    PercentRelativeLayout rlPersonName;
    @BindView(R.id.iv_clear_num)
    ImageView ivClearNum;
    @BindView(R.id.et_num)
    AppCompatEditText etNum;
    @BindView(R.id.iv_app_num)
    ImageView ivAppNum;
    @BindView(R.id.rl_app_num)
    PercentRelativeLayout rlAppNum;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.iv_app_phone)
    ImageView ivAppPhone;
    @BindView(R.id.rl_app_phone)
    PercentRelativeLayout rlAppPhone;

    /**
     * Shop read from the intent. It is null when the extra is absent, and stepViews then leaves
     * the title unchanged.
     */
    private ShopInfoBean.DataBean dataBean;

    @BindView(R.id.btn_app)
    Button btnApp;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (null != activityComponent) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

        // Issued once per creation, after attachView, so any result can reach this screen.
        presenter.requestReservationTime();

        Intent intent = getIntent();
        dataBean = (ShopInfoBean.DataBean) intent.getSerializableExtra("data");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reservation_add;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        if (dataBean != null) {
            // The title is the shop name with a fixed suffix appended.
            tvTitle.setText(dataBean.getName() + "预约");
        }

        // Each watcher shows its field's clear icon only while the field has text.
        etNum.addTextChangedListener(new MyWatcher(ivClearNum));

        etPhone.addTextChangedListener(new MyWatcher(ivClearPhone));

        // The stored mobile number, if any, prefills the phone field; the user may still edit it.
        String mobile = manager.getPreferenceHelper().getString("mobile");

        if (!TextUtils.isEmpty(mobile)) {
            etPhone.setText(mobile);
        }
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    @Deprecated
    @Override
    public void onDataSuccess(ReservationBean smsBean) {

    }

    @Deprecated
    @Override
    public void onDataFail() {

    }

    @Override
    public void onReservationSuccess(ExeBean sms) {
        Intent intent = new Intent();
        intent.putExtra("title", "预约成功");
        intent.putExtra("msg", "预约成功!");
        intent.putExtra("type", "reservation");
        // The phone is read from the field when success arrives, so the message shows whatever
        // number was in the field at that moment.
        intent.putExtra("extension", "请凭手机号：" + etPhone.getText().toString() + "到店");
        intent.putExtra("action", "go_reservation_detail");

        goActivity(CommittedSuccessActivity.class, intent);

    }

    @Override
    public void onReservationFail(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void onReservationDeleteSuccess(ExeBean sms) {

    }

    @Override
    public void onReservationDeleteFail(Throwable e) {

    }

    /**
     * Ids such as iv_app_num and iv_app_phone have no case in the switch, so tapping them does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_time, R.id.iv_app_time, 2131297185, R.id.iv_clear_num, R.id.iv_app_num,
            R.id.iv_clear_phone, R.id.iv_app_phone, 2131297130, R.id.btn_app})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_num:
                etNum.setText("");
                break;
            case R.id.iv_clear_phone:
                etPhone.setText("");
                break;
            case R.id.iv_app_time:
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.btn_app:
                check();
                break;
        }
    }

    /**
     * Runs its checks in order and returns at the first failure: login, then chosen time, then
     * head count, then phone format, then network. Only when every check passes is
     * requestReservationAdd sent.
     */
    private void check() {

        String islogin = manager.getPreferenceHelper().getString("islogin");
        // A missing flag counts as logged out, just like "false", and sends the user to sign in.
        if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
            Intent intent = new Intent();
            goActivity(SignInActivity.class, intent);
            return;
        }

        String create_time = tvTime.getText().toString();

        // tvTime still holding its prompt text means no option has been picked, because the picker
        // only ever writes an option's time here.
        if ("请选择时间".equals(create_time)) {
            showToast("请选择预约时间");
            return;
        }

        String num = etNum.getText().toString();

        // Only emptiness is checked here; the count's content is passed on to the presenter
        // unchanged.
        if (TextUtils.isEmpty(num)) {
            showToast("请选择预约人数");
            return;
        }

        String phone = etPhone.getText().toString();

        // The number passes if it matches either the cellphone pattern or the telephone pattern.
        if (!(PatternUtils.checkCellphone(phone) || PatternUtils.checkTelephone(phone))) {
            showToast("请输入正确的手机号");
            return;
        }

        boolean networkConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + networkConnected);
        if (networkConnected) {
            String uid = manager.getPreferenceHelper().getString("uid");
            presenter.requestReservationAdd(uid, phone, create_time, dataBean.getId(), num);
        } else {
            showToast(R.string.network_not_connected);
        }
    }

    /**
     * The options last handed to the picker; the selection listener indexes into this same list.
     */
    private List<ReservationItem> items;

    /**
     * Ties one EditText to one clear icon. Example: tapping iv_clear_num sets etNum to "",
     * afterTextChanged sees length 0 and hides ivClearNum; typing one digit gives length 1 and
     * shows it again.
     */
    class MyWatcher implements TextWatcher {
        public ImageView imageView;

        public MyWatcher(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();

            if (length == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new picker on every tap. items is assigned before show(), so the listener reads the
     * list this picker displays.
     */
    private void showTimeDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (items.size() > options1) {
                    ReservationItem item = items.get(options1);
                    LogUtil.e("item is " + item.time);

                    tvTime.setText(item.time);
                }
            }
        })
                .setTitleText("预约时间选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        items = presenter.offerList();
        pvOptions.setPicker(items);
        pvOptions.show();
    }
}
