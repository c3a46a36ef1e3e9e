/*
 * Lets the user request a refund for one ordered product: it shows the product and collects a
 * refund type and reason from server-supplied lists, an optional remark and at least one proof
 * image. Submission runs in two asynchronous steps through ZOrderPresenter. uploadAvatar sends the
 * images, onUploadSuccess joins the returned URLs and calls apply, and ApplyData posts a
 * refund-success event on EventBus and closes the screen. The product arrives as JSON in the "obj"
 * extra and the session id comes from stored preferences, both read in beforeShow before stepViews
 * uses them. ZOrderMvpView callbacks other than the upload, option and apply results are left
 * empty.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.alralix.baihui.Constant;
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
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRefundActivity extends ParentActivity implements ZOrderMvpView {

    /**
     * Injected in beforeShow; the attachView call there is paired with detachView in onDestroy.
     */
    @Inject
    ZOrderPresenter presenter;

    @BindView(R.id.tv_refund_type)
    TextView tv_refund_type;
    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.skuinfo)
    TextView skuinfo;
    @BindView(R.id.et_return_remark)
    EditText et_return_remark;
    @BindView(R.id.refund_money)
    TextView refund_money;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Option lists filled by getSelectOption; they stay null until the server answers, and while
     * null the type and reason pickers do nothing.
     */
    private ArrayList<String> return_type;
    private ArrayList<String> return_reason;
AlbumSelectedShowAdapter mAlbumSelectedShowAdapter;

    /**
     * Local paths of the chosen proof images; the grid adapter renders from this same list, so
     * changes here need a notify call.
     */
    ArrayList<String> mStringList;
    @BindView(R.id.picList)
    RecyclerView mRvAlbumSelected;
    /**
     * Product being refunded, parsed from the intent; stepViews and onUploadSuccess both read it.
     */
    private ZOrderListBean.ProductBean bean;
    String sessionid;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Registration needs at least one @Subscribe method in this class, which onMessage
        // supplies; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection and attachView happen only when a component is available.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The extra is a JSON string of a ZOrderListBean.ProductBean, turned back into a bean
            // by JsonHelp.
            String obj = (String) intent.getSerializableExtra("obj");
            bean = JsonHelp.json2Bean(obj, ZOrderListBean.ProductBean.class);
        }



        // Kept for the apply request sent after the upload.
        sessionid= manager.getPreferenceHelper().getString("sessionid");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_refund;
    }

    @Override
    public void stepViews() {
        super.stepViews();

        tv_title.setText("申请退款");

        name.setText(bean.getProduct_name());

        RequestOptions options = new RequestOptions()

                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));
        Glide.with(context)
                .load(bean.getProduct_image())
                .apply(options)
                .skipMemoryCache(false)//允许加入mem缓存
                .dontAnimate()
                .placeholder(img.getDrawable())
                .into(img);

        skuinfo.setText(bean.getSku_option());
        // Shows the amount Utils.mul returns for the unit price and the quantity, after a currency
        // sign.
        refund_money.setText("￥"+ Utils.mul(bean.getPrice(),bean.getNumber()));

        mStringList = new ArrayList<>();



        mAlbumSelectedShowAdapter = new AlbumSelectedShowAdapter(this, mStringList, 5);
        // Four images per row.
        mRvAlbumSelected.setLayoutManager(new GridLayoutManager(this, 4));
        mRvAlbumSelected.setHasFixedSize(true);
        mRvAlbumSelected.setAdapter(mAlbumSelectedShowAdapter);
        mAlbumSelectedShowAdapter.setOnItemClickListener(new AlbumSelectedShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the list size is the slot after the last image, e.g.
                // position 2 with two images, and it opens the picker; lower positions are
                // existing images.
                if (mStringList.size() == position) {
                    openFileChooser();
                } else if(view.getId() == R.id.close){
                    LogUtils.e("点击-----","删除  "+position);
                    // Removes by index from the shared list, then refreshes the whole grid so that
                    // later positions shift down.
                    mStringList.remove(position);
                    mAlbumSelectedShowAdapter.notifyDataSetChanged();
                }else if(view.getId() == R.id.iv_album_selected){
                    LogUtils.e("点击-----","图片展示  "+position);
                }
            }
        });
    }


    /**
     * Starts the picker with request code 1, the code onActivityResult checks; each pick returns
     * at most one image, and repeated picks append to the list.
     */
    public void openFileChooser() {

        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setSingle(false)  //设置是否单选
                .setViewImage(true) //是否点击放大图片查看
                .setMaxSelectCount(1)
                .start(this, 1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==1){
            if (data != null) {
                // The picker returns the chosen paths under "select_result"; they are added to
                // earlier picks, not put in their place.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                LogUtils.e("images------------",""+JsonHelp.toJson(images));
                if (images!=null){
                    mStringList.addAll(images);
                    mAlbumSelectedShowAdapter.notifyDataSetChanged();
                }

            }
        }else {
            // Other request codes go to the parent's handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * One handler for the back icon, both pickers and the submit button, bound by ButterKnife.
     */
    @OnClick({R.id.refund_type,R.id.refund_reason,R.id.submite,R.id.iv_back})
    public void onViewClicked(View v) {
        BottomDialog2 dialog2, dialog3;

         switch (v.getId()) {

             case R.id.iv_back:
                 finish();
                 break;
             case R.id.refund_type:

                 if (return_type == null)
                     return;
                 // Each tap builds a new bottom dialog over the current options; picking a row
                 // copies its text into the label and closes the dialog.
                 dialog2 = new BottomDialog2(context, return_type, null, null);

                 dialog2.setOnItemClicked(new BottomDialog2.OnItemClicked() {
                     @Override
                     public void itemClicked(AdapterView<?> parent, View view, int position, long id, String content) {

                         tv_refund_type.setText("" + content);

                         dialog2.dismiss();
                     }
                 });
                 dialog2.show();

                 break;
             case R.id.refund_reason:

                 if (return_reason == null)
                     return;
                 dialog3 = new BottomDialog2(context, return_reason, null, null);

                 dialog3.setOnItemClicked(new BottomDialog2.OnItemClicked() {
                     @Override
                     public void itemClicked(AdapterView<?> parent, View view, int position, long id, String content) {

                         tv_refund_reason.setText("" + content);

                         dialog3.dismiss();
                     }
                 });
                 dialog3.show();

                 break;

             case R.id.submite:


                 //提交申请退款
                 if(tv_refund_type.getText().toString().length()==0){
                     // The labels double as the chosen values, so an empty label blocks
                     // submission.
                     UIHelper.ToastMessage(context, "请选择退款类型");
                     return;
                 }
                 if(tv_refund_reason.getText().toString().length()==0){
                     UIHelper.ToastMessage(context, "请选择退款原因");
                     return;
                 }

                 // At least one proof image is required before anything is uploaded.
                 if(mStringList.size()==0){
                     UIHelper.ToastMessage(context, "请上传凭证");
                     return;
                 }

                 // 提交之前先上传图片
                 presenter.uploadAvatar(mStringList, context);


                 break;

         }
    }

    @Override
    public void doProcess() {
        super.doProcess();
        manager.getPreferenceHelper().getString("sessionid");
        // Requests the refund type and reason lists; the answer arrives in getSelectOption.
        presenter.getSelectOption();//获取退款类型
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

    }

    /**
     * Second step of submission, reached after uploadAvatar succeeds.
     */
    @Override
    public void onUploadSuccess(UploadResult smsBean) {
        LogUtils.e("图片=====",""+ JsonHelp.toJson(smsBean));

        //提交申请退款


        String return_type=tv_refund_type.getText().toString();
        String return_reason=tv_refund_reason.getText().toString();
        String return_remark=et_return_remark.getText().toString();
        // Builds a comma-separated URL list: URLs "a" and "b" give "a,b," and the trailing comma
        // is cut to give "a,b". With no URLs the string stays empty and is sent as it is.
        String images="";

        List<UploadResult.ImagesBean> images2 = smsBean.getImages();
        for (UploadResult.ImagesBean bean:images2){
            images=images+bean.getUrl()+",";
        }

        if (images.length()>0){
            images = images.substring(0, images.length() - 1);
            LogUtils.e("图片格式----",""+images);
        }

        // Sends the label texts as the chosen type and reason, together with the stored session id
        // and the product's order line id.
        presenter.apply(sessionid,bean.getOrder_product_id(),return_type,return_reason,return_remark,images);


    }

    @Override
    public void onFail() {

    }

    @Override
    public void getSelectOption(SelectOptionBean selectOptionBean) {
        // A null list in the response keeps the previous value, so a partial answer does not clear
        // options already loaded.
        if (selectOptionBean.getReturn_type()!=null)
            return_type = selectOptionBean.getReturn_type();
        if (selectOptionBean.getReturn_reason()!=null)
            return_reason = selectOptionBean.getReturn_reason();

    }

    @Override
    public void ApplyData(ApplyBean applyBean) {
        //退款申请成功，通知上层页面


        EventCenter eventCenter = new EventCenter(applyBean, Constant.MESSAGE_Z_REFUND_SUCCESS);
        // Pages listening for MESSAGE_Z_REFUND_SUCCESS receive the ApplyBean before this screen
        // closes.
        EventBus.getDefault().post(eventCenter);

        finish();

    }

    @Override
    public void OrderComment(ResponseBean responseBean) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter center) {


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Matches the register call in beforeShow.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOrderListFail() {

    }
}
