/*
 * Lets a user rate an order, write a review and attach photos, then submits it through the
 * injected order presenter. The order arrives as a JSON string in the launching intent and is
 * parsed in beforeShow. stepViews then reads that parsed order to show its first product image.
 * Tapping one of three rating views sets the score to 5, 3 or 1, and picked photo paths build up
 * in mStringList from the image selector result. On submit, photos are uploaded first and
 * onUploadSuccess sends the comment with the joined URLs; otherwise the comment is sent at once,
 * and the OrderComment callback broadcasts a success event and closes the screen.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCommentActivity extends ParentActivity implements ZOrderMvpView {


    @Inject
    ZOrderPresenter presenter;

    /**
     * Order parsed from the intent's "obj" JSON; its product_order_id goes with every comment
     * request and its first product supplies the shown image.
     */
    private ZOrderListBean.ZOderBean bean;
    private String obj;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv0)
    TextView tv0;

    @BindView(R.id.picList)
    RecyclerView mRvAlbumSelected;
    /**
     * Local paths of picked photos; every change is followed by notifyDataSetChanged, and a
     * non-empty list makes submit upload before commenting.
     */
    ArrayList<String> mStringList;
    AlbumSelectedShowAdapter mAlbumSelectedShowAdapter;
    @BindView(R.id.edittext)
    EditText edittext;
    /**
     * Rating sent with the comment: tv0 gives 5, tv1 gives 3, tv2 gives 1; it starts at 5, the
     * same value as tv0.
     */
    private int score = 5;
    String sessionid;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);

        // Registration is undone in onDestroy; the onMessage subscriber method is what lets this
        // class register with EventBus.
        EventBus.getDefault().register(this);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection and attachView happen only when a component exists; attaching routes the
        // presenter's callbacks to this class's ZOrderMvpView methods.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }



        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read as a Serializable and cast to String, so it must have been put as
            // a String.
            obj = (String) intent.getSerializableExtra("obj");
            bean = JsonHelp.json2Bean(obj, ZOrderListBean.ZOderBean.class);
            LogUtils.e("getProduct_order_id-----", bean.getProduct_order_id() + "");

        }
        // Session id is read once here and passed with each OrderComment request.
        sessionid = manager.getPreferenceHelper().getString("sessionid");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void stepViews() {

        super.stepViews();

        tv_title.setText("发表评价");
        // Image is center-cropped, cached on disk and given rounded corners through
        // GlideRoundTransform with 6.
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));
        // The view's current drawable is the placeholder, so the layout's image stays visible
        // until the product image loads.
        Glide.with(context)
                .load(bean.getProduct().get(0).getProduct_image())
                .apply(ro)
                .skipMemoryCache(false)                              //设置是否跳过内存缓存
                .dontAnimate()                                       //不使用动画效果
                .placeholder(image.getDrawable())                    //占位图
                .into(image);


        mStringList = new ArrayList<>();
        mAlbumSelectedShowAdapter = new AlbumSelectedShowAdapter(this, mStringList, 5);
        mRvAlbumSelected.setLayoutManager(new GridLayoutManager(this, 4));
        mRvAlbumSelected.setHasFixedSize(true);
        mRvAlbumSelected.setAdapter(mAlbumSelectedShowAdapter);

        //点击事件监听
        mAlbumSelectedShowAdapter.setOnItemClickListener(new AlbumSelectedShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A position equal to the list size is the slot after the last photo; e.g. with 2
                // photos, position 2 opens the chooser. This test runs before the view-id checks,
                // so that slot always adds.
                if (mStringList.size() == position) {
                    //添加新的图片
                    openFileChooser();

                } else if (view.getId() == R.id.close) {
                    LogUtils.e("点击-----", "删除  " + position);


                    // Removes by index, then redraws the whole grid so later positions shift down.
                    mStringList.remove(position);
                    mAlbumSelectedShowAdapter.notifyDataSetChanged();

                } else if (view.getId() == R.id.iv_album_selected) {
                    LogUtils.e("点击-----", "图片展示  " + position);

                }


            }
        });

    }


    public void openFileChooser() {

        // Request code 1 is the one onActivityResult handles; each pick allows one image, but
        // repeated picks keep adding to the list.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setSingle(false)  //设置是否单选
                .setViewImage(true)  //是否点击放大图片查看
                .setMaxSelectCount(1) // 图片的最大选择数量
                .start(this, 1); // 打开相册


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // resultCode is not checked; a cancelled pick with null data falls through the null check
        // and changes nothing.
        if (requestCode == 1) {
            if (data != null) {

                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                LogUtils.e("images------------", JsonHelp.toJson(images) + "");
                if (images != null) {

                    // Appends rather than replaces, so photos from several picks build up.
                    mStringList.addAll(images);
                    mAlbumSelectedShowAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Other request codes go to the parent activity.
            super.onActivityResult(requestCode, resultCode, data);
        }


    }


    /**
     * One handler covers back, the three rating views and submit.
     */
    @OnClick({R.id.iv_back, R.id.tv2, R.id.tv1, R.id.tv0, R.id.submite})
    public void onViewClicked(View v) {

        switch (v.getId()) {

            // Each rating case marks the tapped view red with white text and resets the other two
            // to gray with dark text, so one choice shows at a time.
            case R.id.tv0:
                tv0.setBackgroundResource(R.drawable.shape_conner_red_8_no_padding);
                tv1.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv2.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);

                tv0.setTextColor(Color.WHITE);
                tv1.setTextColor(Color.parseColor("#333333"));
                tv2.setTextColor(Color.parseColor("#333333"));

                score = 5;

                break;
            case R.id.tv1:
                tv0.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv1.setBackgroundResource(R.drawable.shape_conner_red_8_no_padding);
                tv2.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);

                tv0.setTextColor(Color.parseColor("#333333"));
                tv1.setTextColor(Color.WHITE);
                tv2.setTextColor(Color.parseColor("#333333"));

                score = 3;
                break;
            case R.id.tv2:
                tv0.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv1.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv2.setBackgroundResource(R.drawable.shape_conner_red_8_no_padding);

                tv0.setTextColor(Color.parseColor("#333333"));
                tv1.setTextColor(Color.parseColor("#333333"));
                tv2.setTextColor(Color.WHITE);

                score = 1;
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.submite:
                // Only empty text is rejected; the length is taken without trimming, so
                // whitespace-only text passes.
                if (edittext.getText().toString().length() == 0) {
                    UIHelper.ToastMessage(context, "请输入评价内容！");
                    return;
                }

                // With photos, the comment is sent later from onUploadSuccess with the uploaded
                // URLs; without photos, the image argument is an empty string.
                if (mStringList.size() > 0) {
                    //先上传图片，再提交
                    presenter.uploadAvatar(mStringList, context);
                } else {
                    //直接提交
                    presenter.OrderComment(sessionid, bean.getProduct_order_id(), score + "", edittext.getText().toString(), "");
                }


                break;
        }

    }

    @Override
    public void doProcess() {
        super.doProcess();

        manager.getPreferenceHelper().getString("sessionid");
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
     * Called after the photo upload; it builds the image field and sends the comment, so a comment
     * with photos is only sent once its upload has succeeded.
     */
    @Override
    public void onUploadSuccess(UploadResult smsBean) {
        LogUtils.e("图片=====", JsonHelp.toJson(smsBean) + "");
        String images = "";
        List<UploadResult.ImagesBean> imagesList = smsBean.getImages();
        // Joins URLs with a trailing comma, then trims it; e.g. "a" and "b" give "a,b," and then
        // "a,b". An empty image list leaves "" and the comment is still sent.
        for (UploadResult.ImagesBean imagesBean : imagesList) {

            images = images + imagesBean.getUrl() + ",";
        }
        if (images.length() > 0) {
            images = images.substring(0, images.length() - 1);
            LogUtils.e("图片格式----", images + "");
        }
        presenter.OrderComment(sessionid, bean.getProduct_order_id(), score + "", edittext.getText().toString(), images);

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

    /**
     * On success, the MESSAGE_Z_Comment_SUCCESS event lets any EventBus subscribers react, then
     * the screen closes.
     */
    @Override
    public void OrderComment(ResponseBean responseBean) {
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_Z_Comment_SUCCESS));
        finish();
    }

    /**
     * Detaches the presenter and unregisters from EventBus, balancing the setup done in
     * beforeShow.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter msg) {


    }

    @Override
    public void onOrderListFail() {

    }
}
