/*
 * Collects photos of the front and back of an ID card and then submits them for verification.
 * Tapping a card image opens a single-image picker. The chosen file is shown as a preview and
 * uploaded through EditPresenter, and onUploadSuccess stores the returned URL for that side.
 * picIndex remembers which side was picked last, and the click handler, onActivityResult and
 * onUploadSuccess all read it. The next button sends both URLs with the session id through
 * NewPresenter.auth. In the AuthFaceBean callback, an is_auth of "1" posts event 312 and closes
 * the screen. The EventBus registration made in beforeShow is released in onDestroy.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AuthBean;
import com.alralix.baihui.bean.AuthFaceBean;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CreateOrderBean2;
import com.alralix.baihui.bean.DetailBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ListBean2;
import com.alralix.baihui.bean.MemberCardBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.MemberProjBean;
import com.alralix.baihui.bean.MemberServiceBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.setting.EditMvpView;
import com.alralix.baihui.ui.me.setting.EditPresenter;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentiCardActivity extends ParentActivity implements NewMvpView , EditMvpView {
    @Inject
    NewPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.image_positive)
    ImageView image_positive;
    @BindView(R.id.image_opposite)
    ImageView image_opposite;
    @Inject
    EditPresenter editPresenter;

    /**
     * Holds the raw "obj" extra in the form "productId_shopId".
     */
    String value;
    String product_id;
    String shop_id;
    /**
     * Both URLs stay "" until an upload succeeds, so checking length is enough to block submission
     * without a null check.
     */
    String card_positive="";
    String card_opposite="";
    @Override
    protected void beforeShow(Bundle bundle) {
        super.beforeShow(bundle);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
            // Both presenters attach to this activity, which implements both view interfaces.
            editPresenter.attachView(this);

        }
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if(intent!=null){
            value=(String) intent.getSerializableExtra("obj");
            // The value must contain an underscore, because index 1 is read from the split. For
            // example, "15_7" gives product_id "15" and shop_id "7".
            product_id=value.split("_")[0];
            shop_id=value.split("_")[1];
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_identi_card;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("身份证验证");
    }

    @Override
    public void doProcess() {

    }

    @OnClick({R.id.iv_back,R.id.btn_next,R.id.image_positive,R.id.image_opposite})
    public void onViewClicked(View view) {
        String token;
        switch (view.getId()) {
            case R.id.btn_next:
                token = manager.getPreferenceHelper().getString("sessionid");
                // The front is checked before the back. Each check passes only after
                // onUploadSuccess has stored a URL, so a photo that is picked but not yet uploaded
                // still counts as missing.
                if(card_positive.length()==0){
                    UIHelper.ToastMessage(context,"请上传身份证正面");
                    return;
                }
                if(card_opposite.length()==0){
                    UIHelper.ToastMessage(context,"请上传身份证反面");
                    return;
                }

                LogUtils.e("card_positive====",""+card_positive);
                LogUtils.e("card_opposite====",""+card_opposite);
                presenter.auth(token,card_positive,card_opposite,"");
                break;
            case R.id.image_positive:
                // The side is recorded before the picker opens, so the picker result and the later
                // upload response can be applied to the correct image.
                picIndex = 0;
                //显示图片选择界面
                openFileChooser();
                break;
            case R.id.image_opposite:
                picIndex = 1;
                openFileChooser();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }





    /**
     * Stays -1 until the first image tap. Neither the preview branch nor the upload branch matches
     * -1.
     */
    private  int picIndex  = -1;
    public void openFileChooser() {
        // Request code 1 is the code onActivityResult checks. With at most one image allowed,
        // element 0 of the result list is the only pick.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(true) // 设置是否使用图片剪切功能。
                .setSingle(false)  //设置是否单选
                .setViewImage(true) //是否点击放大图片查看
                .setMaxSelectCount(1) // 图片的最大选择数量
                .start(this, 1); // 打开相册
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the superclass. resultCode is not checked, and a null intent,
        // as on cancel, does nothing.
        if (requestCode == 1) {
            if (data != null  ) {
                final ArrayList<String> images = data.getStringArrayListExtra("select_result");
                LogUtils.e("images------------",""+JsonHelp.toJson(images));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (images!=null) {
                            if (picIndex == 0) {
                                Glide.with(IdentiCardActivity.this).load(new File(images.get(0))).into(image_positive);
                                // The preview appears before the upload returns, so a visible
                                // photo does not mean card_positive is set. The whole list, which
                                // holds one path, is uploaded.
                                editPresenter.uploadAvatar(images);
                            }
                            if (picIndex == 1) {
                                Glide.with(IdentiCardActivity.this).load(new File(images.get(0))).into(image_opposite);
                                editPresenter.uploadAvatar(images);
                            }
                        }
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        int eventCode = eventCenter.getResultCode();
        LogUtil.e("onMessage come in");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches both presenters, undoing the setup done in
        // beforeShow.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        editPresenter.detachView();
    }


    @Override
    public void onUploadSuccess(UploadResult smsBean) {
        // A non-zero code leaves the stored URL unchanged, whether that is "" or an earlier
        // upload.
        if (smsBean.getCode() == 0) {
            LogUtils.e("上传图片-------",""+JsonHelp.toJson(smsBean));
            // The URL goes to whichever side picIndex names at the moment the response arrives.
            if (picIndex == 0) {
                card_positive = smsBean.getImages().get(0).getUrl();
            }
            if (picIndex == 1) {
                card_opposite = smsBean.getImages().get(0).getUrl();
            }
        }
    }
    @Override
    public void AuthFaceBean(AuthFaceBean smsBean) {
        if (smsBean.getCode() == 0) {
            LogUtils.e("smsBean=======",""+JsonHelp.toJson(smsBean));
            // is_auth is compared as the string "1". On success, listeners receive an EventCenter
            // with an empty string and code 312 before the screen closes. Any other value shows
            // the server message.
            if(smsBean.getData().getIs_auth().equals("1")){
                EventBus.getDefault().post(new EventCenter("",312));
                finish();
            }else{
                UIHelper.ToastMessage(context,""+smsBean.getMessage());
            }

        }else{
            UIHelper.ToastMessage(context,""+smsBean.getMessage());

        }

    }
    /**
     * The remaining NewMvpView and EditMvpView callbacks do nothing on this screen.
     */
    @Override
    public void getMembers(MemberProjBean bean) { }
    @Override
    public void getMemberCards(MemberCardBean bean) { }
    @Override
    public void onDataFail(Throwable e) { }
    @Override
    public void onDataSuccess(CollectBean smsBean) { }
    @Override
    public void getShopBean2(ShopBean2 bean) {

    }
    @Override
    public void AuthBean(AuthBean smsBean) {

    }
    @Override
    public void getDetailBean(DetailBean smsBean) {

    }
    @Override
    public void getBuyLogs(BuyLogBean bean) {

    }
    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean payInfoBean,String type) {

    }
    @Override
    public void onBankBind() {
    }
    @Override
    public void onBankPaySuccess(ExeBean payInfoBean) {

    }
    @Override
    public void onBankPayFail(Throwable e) {

    }
    @Override
    public void getCategotyBean2(CategotyBean2 bean) {

    }
    @Override
    public void getListBean2(ListBean2 bean) {

    }
    @Override
    public void getResponseBean(ResponseBean bean) {

    }
    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_id) {

    }
    @Override
    public void getCreateOrderBean2(CreateOrderBean2 bean) {

    }
    @Override
    public void getgetMemberService(MemberServiceBean service) {
    }
    @Override
    public void onFail() {

    }
    @Override
    public void onSMSCode(SMSBean smsBean) {

    }
    @Override
    public void memberInfoSuccess(MemberInfo.DataBean data) {
    }
    @Override
    public void onUpdateMemberInfo(ExeBean payInfoBean, boolean notifyNav, Map<String, String> map) {
    }
    @Override
    public void logoutSuccess(ExeBean bean) {
    }
    @Override
    public void onBindSuccess() {
    }
    @Override
    public void onUnbindSuccess() {
    }
    @Override
    public void checkPhoneSuccess(ExeBean bean) {
    }
    @Override
    public void setPhoneSuccess(ExeBean smsBean) {

    }
    @Override
    public void setPayBroadcast(ResponseBean responseBean) {

    }
}
