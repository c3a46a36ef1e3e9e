/*
 * Shows the member's points screen and keeps the displayed score in step with the score saved in
 * preferences. After injection it attaches to the presenter and registers with the EventBus.
 * doProcess then asks the presenter for member info using the stored session id. Taps either open
 * the record list with a "type" extra or open one of two exchange areas with matching extras. A
 * bus event carrying the user-refresh result code re-reads the same stored score, so the number
 * can update without a new request.
 */
package com.alralix.baihui.ui.me.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.IntergralInfoBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.union.UnionIntegralActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.XulUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends ParentActivity implements IntegralMvpView {
    @Inject
    IntegralPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral_record)
    TextView tvIntegralRecord;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // The presenter is only set and attached inside this branch, so the request in doProcess
        // relies on a non-null component here.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // Paired with the unregister in onDestroy; both subscriber methods below receive bus
        // events only between these two calls.
        EventBus.getDefault().register(this);          // EventBus注册
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integral;
    }

    @Override
    public void stepViews() {
        tvTitle.setText(getText(R.string.my_integral));
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // The session id saved in preferences is the only input the member-info request needs.
        String sessionid1 = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestMemberInfo(sessionid1);
    }

    @OnClick({R.id.iv_back, R.id.tv_integral_record, R.id.tv_exchange_record, R.id.rl_union_area, R.id.rl_health_area})
    public void onViewClicked(View view) {
        // One Intent is built for every click and filled only by the branch taken; the back branch
        // never uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_integral_record:
                // IntegralRecordActivity compares this exact string to choose both its title and
                // which presenter request it sends.
                intent.putExtra("type", "list");                    // list:积分列表, list_exchange:兑换列表
                goActivity(IntegralRecordActivity.class, intent);
                break;
            case R.id.tv_exchange_record:
                intent.putExtra("type", "list_exchange");           // list:积分列表, list_exchange:兑换列表
                goActivity(IntegralRecordActivity.class, intent);
                break;
            case R.id.rl_union_area:        // 工会积分兑换
                // The union and health areas open the same screen and differ only in these two
                // extras, "1" here and "2" below.
                intent.putExtra("shop_type", "1");
                intent.putExtra("type", "1");
                goActivity(UnionIntegralActivity.class, intent);
                break;
            case R.id.rl_health_area:    // 健康馆积分兑换
                intent.putExtra("shop_type", "2");
                intent.putExtra("type", "2");
                goActivity(UnionIntegralActivity.class, intent);
                break;
        }
    }

    // 在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg){
        msg.getResultCode();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSMSCode(String content) {
    }

    @Override
    public void memberInfoSuccess(MemberInfo.DataBean message) {
        // The message argument is not read; the presenter stores "score" in preferences just
        // before calling this, so the saved value is shown. Prefixing "" makes a String, so
        // setText takes text rather than treating the int as a resource id.
        String score = manager.getPreferenceHelper().getString("score");
        tvIntegral.setText("" + XulUtils.tryParseInt(score));
    }

    @Override
    @Deprecated
    public void onIntegralListSuccess(IntergralInfoBean commonBean) {
    }

    @Override
    public void onIntegralListFail() {
    }

    /**
     * Bound by the view-binding library like the fields at the top, so its place in the class does
     * not matter.
     */
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Runs on the main thread so it can touch the view. Only the user-refresh code is handled;
     * every other result code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter center) {
        int resultCode = center.getResultCode();
        switch (resultCode) {
            case Constant.MESSAGE_REFRESH_USR:
                String score = manager.getPreferenceHelper().getString("score");
                tvIntegral.setText("" + XulUtils.tryParseInt(score));
                break;
        }
    }
}
