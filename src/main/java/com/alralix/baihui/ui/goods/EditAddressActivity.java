/*
 * Screen for adding a new delivery address or editing an existing one. beforeShow injects the
 * presenter and attaches this view. It also parses the JSON passed under "obj" into bean and reads
 * the session id. stepViews then picks the mode: with no bean the form starts empty, otherwise it
 * is filled from the bean and its region ids and default flag are copied. Saving validates the
 * form and calls the presenter's addAddress or editAddress. The matching success callback posts an
 * EventCenter with code 306 and closes the screen.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.AddressBean;
import com.alralix.baihui.bean.ChoiceItem;
import com.alralix.baihui.bean.DefaultAddressBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends ParentActivity implements AddressMvpView {


    @Inject
    AddressListPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.detailAddr)
    EditText detailAddr;
    @BindView(R.id.check)
    ImageView check;

    /**
     * Form state sent with each save; is_default only ever holds "0" or "1". pid, cid and aid come
     * either from the bean in edit mode or from the region picker, and in add mode they stay null
     * until a region is picked.
     */
    String true_name,mob_phone,area_info,address,is_default="0",pid,cid,aid;
    String sessionid;
    /**
     * A non-null bean means edit mode: it sets the title, fills the form, and makes save call
     * editAddress with bean.getId().
     */
    AddressBean.DataBean bean;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // presenter is only set once inject has run, so attachView must follow it; without a
            // component, presenter stays unset.
            activityComponent.inject(this); //注入
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The "obj" extra carries the address as a JSON string; the cast assumes it was put as
            // a String.
            String bean1 = (String) intent.getSerializableExtra("obj");
            bean =   JsonHelp.json2Bean(bean1, AddressBean.DataBean.class);

        }
        // Read once here and sent with every add or edit request.
        sessionid= manager.getPreferenceHelper().getString("sessionid");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        if(bean==null){
            tv_title.setText("新增地址");
        }else{
            tv_title.setText("编辑地址");
            name.setText(bean.getTrue_name());
            phone.setText(bean.getMob_phone());
            area.setText(bean.getArea_info());
            detailAddr.setText(bean.getAddress());
            // The default flag is copied into is_default so the toggle and the save both start
            // from the stored value; only "1" counts as default.
            if(bean.getIs_default().equals("1")){
                is_default="1";
                check.setBackgroundResource(R.drawable.select_addr);
            }else{
                is_default="0";
                check.setBackgroundResource(R.drawable.unselect_addr);
            }
             // Copying the ids keeps the saved region when the user saves without reopening the
             // picker.
             pid=bean.getPid();
             cid=bean.getCid();
             aid=bean.getAid();
        }
    }

    /**
     * Created on the first tap on the area field and reused afterwards, so later taps reopen the
     * same picker with the same callback.
     */
    private SelectPCDPopWindow pcdPopuWindow;
    @OnClick({R.id.save_address,R.id.area,R.id.defaultAddress,R.id.iv_back,R.id.phone})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.save_address:
                // The mode set in beforeShow decides which request a save sends.
                if(bean==null){
                    addAddress();
                }else{
                    editddress();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.area:

                if (pcdPopuWindow == null) {
                    // 条件选择器

                    pcdPopuWindow = new SelectPCDPopWindow(context, new SelectPCDPopWindow.AddressSubmitCallBack() {
                        @Override
                        public void callBack(SelectPCDPopWindow popuWindow, ChoiceItem p, ChoiceItem c, ChoiceItem d, String select) {

                            LogUtils.e("ChoiceItem===p",p.getName()+"");
                            LogUtils.e("ChoiceItem===c",c.getName()+"");
                            LogUtils.e("ChoiceItem===d",d.getName()+"");
                            LogUtils.e("ChoiceItem===select",select+"");
                            // The picked ids replace any taken from the bean. area_info is built
                            // as "province-city-district", so names A, B and C give "A-B-C". That
                            // text is shown in area, which the save methods read back.
                            pid=p.getId();
                            cid=c.getId();
                            aid=d.getId();
                            area_info=p.getName()+"-"+c.getName()+"-"+d.getName();
                            area.setText(area_info);
                            pcdPopuWindow.dismiss();
                        }
                    });

                }
                // Opened at the bottom of the root layout view.
                pcdPopuWindow.showAtLocation(view,Gravity.BOTTOM,0,0);
                break;
            case R.id.defaultAddress:
                // Flips the flag: "0" becomes "1", and any other value becomes "0", with the check
                // icon following.
                if(is_default.equals("0")){
                    is_default="1";
                    check.setBackgroundResource(R.drawable.select_addr);
                }else{
                    is_default="0";
                    check.setBackgroundResource(R.drawable.unselect_addr);
                }
                break;
        }
    }

    /**
     * Checks run in this order: name not empty, phone exactly 11 characters, area not empty,
     * detail not empty. The first check that fails shows a toast and returns without sending a
     * request; for example, a 10-character phone stops at the second check.
     */
    private void addAddress(){
        true_name=name.getText().toString();
        mob_phone=phone.getText().toString();
        area_info=area.getText().toString();
        address=detailAddr.getText().toString();
        if(true_name.length()==0){
                UIHelper.ToastMessage(context,"请输入收货人姓名");
                return;
        }
        // Only the length is checked, not whether the characters are digits.
        if(mob_phone.length()!=11){
            UIHelper.ToastMessage(context,"请输入11位手机号码");
            return;
        }
        if(area_info.length()==0){
            UIHelper.ToastMessage(context,"请选择省市区");
            return;
        }

        if(address.length()==0){
            UIHelper.ToastMessage(context,"请输入详细地址");
            return;
        }
        presenter.addAddress(sessionid,true_name,mob_phone,pid,cid,aid,area_info,address,is_default);
    }

    /**
     * Runs the same checks as addAddress, then sends the update keyed by the id of the bean being
     * edited.
     */
    private void editddress(){
        true_name=name.getText().toString();
        mob_phone=phone.getText().toString();
        area_info=area.getText().toString();
        address=detailAddr.getText().toString();
        if(true_name.length()==0){
            UIHelper.ToastMessage(context,"请输入收货人姓名");
            return;
        }
        if(mob_phone.length()!=11){
            UIHelper.ToastMessage(context,"请输入11位手机号码");
            return;
        }
        if(area_info.length()==0){
            UIHelper.ToastMessage(context,"请选择省市区");
            return;
        }

        if(address.length()==0){
            UIHelper.ToastMessage(context,"请输入详细地址");
            return;
        }
        presenter.editAddress(sessionid,true_name,mob_phone,pid,cid,aid,area_info,address,is_default,bean.getId());
    }


    /**
     * Requests the member's address list; the result comes back through getAddressList, which
     * takes no action in this screen.
     */
    @Override
    public void doProcess() {
        super.doProcess();
        // This local sessionid shadows the field but reads the same preference key.
        String sessionid= manager.getPreferenceHelper().getString("sessionid");

        presenter.memberAddress(sessionid);
    }

    @Override
    public void getAddressList(AddressBean bean) {

    }

    @Override
    public void getDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void editAddress(ResponseBean responseBean) {
        // After a successful edit, an event with code 306 and an empty payload goes to EventBus
        // subscribers, then the screen closes.
        EventBus.getDefault().post(new EventCenter<String>("", 306));
        finish();
    }

    @Override
    public void addAddress(ResponseBean responseBean) {
        // After a successful add, the same code 306 is posted as for an edit, so subscribers react
        // the same way to both.
        EventBus.getDefault().post(new EventCenter<String>("", 306));
        finish();
    }

    @Override
    public void deleteAddress(ResponseBean responseBean) {

    }

    @Override
    public void setDefaultAddress(ResponseBean responseBean) {

    }
}
