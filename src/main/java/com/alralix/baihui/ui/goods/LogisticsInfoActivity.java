/*
 * Shows the shipping details of one product order. It reads the order id from the launching
 * intent, asks ZOrderPresenter for logistics info, and fills the header fields and the tracking
 * list when the presenter calls getLogisticsInfo. beforeShow injects and attaches the presenter
 * and reads the id. stepViews creates the adapter and the list layout. doProcess sends the
 * request. The request relies on state from beforeShow, and the result relies on the adapter from
 * stepViews. getLogisticsInfo is the only ZOrderMvpView callback here with a body; the rest are
 * empty.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ApplyBean;
import com.alralix.baihui.bean.LogisticsInfoBean;
import com.alralix.baihui.bean.OrderPageBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SelectOptionBean;
import com.alralix.baihui.bean.SubmitorderResponseBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.SpaceItemDecoration;
import com.alralix.baihui.utils.LogUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class LogisticsInfoActivity extends ParentActivity implements ZOrderMvpView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.logistics_bill_no)
    TextView logistics_bill_no;
    @BindView(R.id.logistics_company_name)
    TextView logistics_company_name;
    @BindView(R.id.logistics_status)
    TextView logistics_status;
    @BindView(R.id.logistics_images)
    ImageView logistics_images;
    @BindView(R.id.rvlist)
    RecyclerView rvlist;

    /**
     * product_order_id comes from the intent extra "obj" and stays null when there is no intent.
     */
    String sessionid, product_order_id;

    @Inject
    ZOrderPresenter presenter;
    LogisticsAdapter adapter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // The presenter is only injected and given this view when an ActivityComponent is
        // available.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast to String, so a Serializable of another type would throw
            // ClassCastException.
            product_order_id = (String) intent.getSerializableExtra("obj");
            LogUtils.e("product_order_id===",""+product_order_id);
        }
        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }


    @Override
    public int getLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("查看物流");
        // The adapter starts with no data; rows appear once getLogisticsInfo passes a list to
        // setList.
        adapter = new LogisticsAdapter(context);
        rvlist.setAdapter(adapter);
        rvlist.addItemDecoration(new SpaceItemDecoration(1));

        // A vertical LinearLayoutManager stacks the timeline rows top to bottom.
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(RecyclerView.VERTICAL);
        rvlist.setLayoutManager(layout);
        rvlist.setNestedScrollingEnabled(false);
    }

    @OnClick({ R.id.iv_back})
    public void onViewClicked(View view) {

        // The back icon is the only bound click, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // This local variable shadows the field and reads the session id fresh from preferences at
        // request time.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        // The result comes back through getLogisticsInfo on this view.
        presenter.getLogisticsInfo(sessionid,product_order_id);
    }

    @Override
    public void Submitorder(SubmitorderResponseBean responseBean) {

    }

    @Override
    public void getOrderPageData(OrderPageBean orderPageBean) {

    }

    @Override
    public void createOrderFail(Throwable e) {

    }

    @Override
    public void getOrderList(ArrayList<ZOrderListBean.ZOderBean> list) {

    }

    @Override
    public void cancelOrder(ResponseBean responseBean) {

    }

    @Override
    public void onDataFail(Throwable e) {

    }

    @Override
    public void receiveGoods(ResponseBean responseBean) {

    }

    @Override
    public void getLogisticsInfo(LogisticsInfoBean logisticsInfoBean) {
        // When the response has no data object, the screen stays as it was.
        if (logisticsInfoBean.getData()!=null){
            // Concatenating with "" turns the bill number into text whatever its type; a null
            // value shows as "null".
            logistics_bill_no.setText(""+logisticsInfoBean.getData().getLogistics().getLogistics_bill_no());
            // A "-" is appended after the company name.
            logistics_company_name.setText(logisticsInfoBean.getData().getLogistics().getLogistics_company_name()+"-");
            logistics_status.setText(logisticsInfoBean.getData().getLogistics().getLogistics_status());

            // Glide loads the logistics image into the ImageView. thumbnail(0.3f) first shows a
            // copy at 30% of the target size while the full image loads.
            Glide.with(context)
                    .load(logisticsInfoBean.getData().getLogistics().getLogistics_images())
                    .thumbnail(0.3f)
                    .into(logistics_images);

            // The list is replaced only when the response carries one, so otherwise the earlier
            // rows remain.
            if (logisticsInfoBean.getData().getLists()!=null){
                adapter.setList(logisticsInfoBean.getData().getLists());
            }
        }
    }

    @Override
    public void onUploadSuccess(UploadResult smsBean) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void getSelectOption(SelectOptionBean selectOptionBean) {

    }

    @Override
    public void ApplyData(ApplyBean applyBean) {

    }

    @Override
    public void OrderComment(ResponseBean responseBean) {

    }

    @Override
    public void onOrderListFail() {

    }
}
