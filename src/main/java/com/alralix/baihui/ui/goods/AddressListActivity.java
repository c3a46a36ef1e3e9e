/*
 * Screen that lists the user's delivery addresses and lets them add, edit or delete an address,
 * toggle the default, or pick one to hand back to the previous screen. It loads the list through
 * the injected presenter using the session id read from preferences, and the presenter answers
 * through the AddressMvpView methods. Deleting an address and changing the default both reload the
 * whole list when the response arrives. It also subscribes on EventBus so other screens can ask it
 * to reload, and picking a row posts the chosen address before the screen closes.
 */
package com.alralix.baihui.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.AddressBean;
import com.alralix.baihui.bean.DefaultAddressBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.ConfirmDialog;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.SpaceItemDecoration;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.UIHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends ParentActivity implements AddressMvpView {

    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.address_list)
    RecyclerView addressList;
    @Inject
    AddressListPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;

    String sessionid;

    /**
     * Registers with EventBus here, paired with the unregister in onDestroy. The presenter is
     * injected and attached only when a component is available, and the session id has to be read
     * here, before doProcess uses it.
     */
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        EventBus.getDefault().register(this);
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        getIntent();
        sessionid = manager.getPreferenceHelper().getString("sessionid");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("收货地址");
        tv_action.setVisibility(View.VISIBLE);
        tv_action.setTextColor(0xffE60012);
        tv_action.setText("新增地址");
        // The adapter is created here, so getAddressList must not be delivered before stepViews
        // has run.
        adapter = new AddressAdapter(context);
        addressList.setAdapter(adapter);
        addressList.addItemDecoration(new SpaceItemDecoration(1));
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        addressList.setLayoutManager(layout);
        addressList.setNestedScrollingEnabled(false);
        // One listener serves all four row areas and branches on the clicked view's id.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<AddressBean.DataBean>) (view, data) -> {
            if (view.getId() == R.id.deleteLayout) {
                // Deletion waits for confirmation in the dialog, and deleteAddress reloads the
                // list once the presenter answers.
                new ConfirmDialog(context, new ConfirmDialog.MyTownDeleteDialogListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        dialog.dismiss();
                        presenter.deleteAddress(sessionid, data.getId());
                    }
                }, "是否删除?", "取消", "删除").show();
            }
            if (view.getId() == R.id.defaultAddress) {
                // Sends the opposite of the current flag: an address marked "1" is sent "0", and
                // any other value is sent "1".
                if (data.getIs_default().equals("1"))
                    presenter.setAddressDefault(sessionid, data.getId(), "0");
                else
                    presenter.setAddressDefault(sessionid, data.getId(), "1");
            }
            if (view.getId() == R.id.editLayout) {
                // Hands the address to the editor as a JSON string.
                UIHelper.toActivityCommon2(context, EditAddressActivity.class, JsonHelp.toJson(data));
            }
            if (view.getId() == R.id.parent) {
                // Result code 305 carries the chosen address to its subscribers, and then this
                // screen closes.
                EventBus.getDefault().post(new EventCenter<>(data, 305));
                finish();
            }
        });
    }

    AddressAdapter adapter;

    @OnClick({R.id.iv_back, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action://新增
                UIHelper.toActivityCommon(context, EditAddressActivity.class);
                break;
        }
    }

    /**
     * Initial load; the result comes back through getAddressList.
     */
    @Override
    public void doProcess() {
        super.doProcess();
        presenter.memberAddress(sessionid);
    }

    /**
     * Replaces the adapter's whole list with the response data.
     */
    @Override
    public void getAddressList(AddressBean bean) {
        adapter.setList(bean.getData());
    }

    @Override
    public void getDefaultAddress(DefaultAddressBean defaultAddressBean) {
    }

    @Override
    public void editAddress(ResponseBean responseBean) {

    }

    @Override
    public void addAddress(ResponseBean responseBean) {

    }

    /**
     * Reloads the full list instead of removing the row locally, so the screen shows the freshly
     * fetched data.
     */
    @Override
    public void deleteAddress(ResponseBean responseBean) {
        presenter.memberAddress(sessionid);
    }

    @Override
    public void setDefaultAddress(ResponseBean responseBean) {
        presenter.memberAddress(sessionid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        // 306: the address list needs to be reloaded
        if (msg.getResultCode() == 306) {
            presenter.memberAddress(sessionid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
