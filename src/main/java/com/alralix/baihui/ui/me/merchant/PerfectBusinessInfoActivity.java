/*
 * Second step of merchant sign-up. It takes the basic shop details from the launching Intent,
 * collects images and bank details, and submits everything through PerfectBusinessInfoPresenter.
 * Each image tap sets picType and opens the picture selector, and the chosen files come back in
 * onActivityResult. The presenter uploads them, and onUploadSuccess uses picType to route the
 * returned URLs to the logo, licence, ID-card or shop-display fields. Those URL fields and isEwm
 * are shared state that the next-step button reads when it calls shopRegister, so an upload must
 * have finished for its URL to be submitted.
 */
package com.alralix.baihui.ui.me.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.utils.SelectPicUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//商家入驻 完善商家信息
public class PerfectBusinessInfoActivity extends ParentActivity
        implements PerfectBusinessInfoView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_idcard_z)
    ImageView ivIdcardZ;
    @BindView(R.id.iv_idcard_f)
    ImageView ivIdcardF;
    @BindView(R.id.is_open_scan)
    Switch isOpenScan;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_back_account)
    EditText etBackAccount;
    @BindView(R.id.et_open_person)
    EditText etOpenPerson;
    @Inject
    PerfectBusinessInfoPresenter presenter;
    /**
     * Image slot the pending pick belongs to: 1 logo, 2 shop display list, 3 business licence, 4
     * ID front, 5 ID back, and -1 before any tap. It is read only when the upload response
     * arrives, so the latest tap decides where a result goes.
     */
    private int picType = -1;
    /**
     * Shop display images followed by one item with an empty URL that serves as the add tile;
     * inserts and deletions keep that item last.
     */
    private List<UploadResult.ImagesBean> shopShowList;
    private ShopShowAdapter shopShowAdapter;
    @BindView(R.id.rv_shop_show)
    RecyclerView rvShopShow;
    /**
     * Uploaded image URLs sent on submission. They start as empty strings, so a slot that was
     * never filled is submitted as "". img holds the display URLs joined by commas.
     */
    private String logo = "", img = "", permit = "", card1 = "", card2 = "";
    private String username;
    private String phone;
    private String password;
    private String shopName;
    private String tel;
    private String price;
    private String type;
    private String city;
    private String market;
    private String area;
    private String longitude;
    private String adress;
    private String picker;
    private String customer_service;
    /**
     * Y or N, mirroring the scan switch; initSwitch sets it to Y so it has a value even if the
     * switch is never touched.
     */
    private String isEwm;
    //子类别id
    private String cateId = "";
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.next_step)
    TextView nextStep;
    private List<String> spinnerList;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection has to come before attachView, because attachView uses the injected presenter;
        // with no component the presenter field stays unset.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            username = intent.getStringExtra("username");
            phone = intent.getStringExtra("phone");
            password = intent.getStringExtra("password");
            shopName = intent.getStringExtra("shopName");
            tel = intent.getStringExtra("tel");
            price = intent.getStringExtra("price");
            type = intent.getStringExtra("type");
            city = intent.getStringExtra("city");
            market = intent.getStringExtra("market");
            area = intent.getStringExtra("area");
            longitude = intent.getStringExtra("longitude");
            adress = intent.getStringExtra("adress");
            picker = intent.getStringExtra("picker");
            customer_service = intent.getStringExtra("customer_service");
            // getStringExtra returns null for a missing key, so a missing cate extra replaces the
            // "" default with null.
            cateId = intent.getStringExtra("cate");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_perfect_business_info;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("完善商家信息");
        initSwitch();
    }

    private void initSwitch() {
        // The initial state is written directly because the listener is attached afterwards and
        // only reacts to later changes.
        isEwm = "Y";
        isOpenScan.setText("开启");
        isOpenScan.setChecked(true);
        isOpenScan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isEwm = "Y";
                isOpenScan.setText("开启");
            } else {
                isEwm = "N";
                isOpenScan.setText("不开启");
            }
        });
    }

    @Override
    public void doProcess() {
        super.doProcess();
        shopShowAdapter = new ShopShowAdapter(this);
        rvShopShow.setAdapter(shopShowAdapter);
        shopShowList = new ArrayList<>();
        // Runs once, seeding the single empty-URL item that acts as the add tile.
        for (int i = 0; i < 1; i++) {
            UploadResult.ImagesBean bean = new UploadResult.ImagesBean();
            bean.setUrl("");
            shopShowList.add(bean);
        }
        shopShowAdapter.setList(shopShowList);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShopShow.setLayoutManager(layout);
        rvShopShow.setNestedScrollingEnabled(false);
        rvShopShow.setHasFixedSize(true);
        shopShowAdapter.addItemClickListener((view, data, position) -> {
            // Only the last position holds the add tile, so a tap there means add, and a tap
            // anywhere else deletes that image.
            if (shopShowList.size() == position + 1) {
                //点击要上传图片
                if (shopShowList.size() < 6) {
                    picType = 2;
                    openFileChooser(6 - shopShowList.size());
                } else {
                    showToast("最多上传5张图片");
                }
            } else {
                //删除图片
                shopShowList.remove(position);
                shopShowAdapter.notifyDataSetChanged();
                // Rebuilds img from the remaining items, skipping empty URLs so the add tile is
                // left out. For URLs a and b the builder gives "a,b,", and dropping the last
                // character leaves "a,b"; if nothing is left, img becomes "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < shopShowList.size(); i++) {
                    if (!TextUtils.isEmpty(shopShowList.get(i).getUrl())) {
                        sb.append(shopShowList.get(i).getUrl()).append(",");
                    }
                }
                String urls = sb.toString();
                if (!TextUtils.isEmpty(urls))
                    img = urls.substring(0, urls.length() - 1);
                else
                    img = "";
            }
        });
    }

    /**
     * Opens the multi-picture selector limited to count images, passing 1, the same value
     * onActivityResult checks as requestCode.
     */
    public void openFileChooser(int count) {
        //相册选择多张照片
        SelectPicUtil.create(this).selectPicV2(count, 1);
    }

    /**
     * Hands the compressed paths to the presenter on the UI thread; the presenter answers through
     * onUploadSuccess or onFail.
     */
    public void setSupplierBitmap(List<String> path) {
        //上传图片到服务器
        runOnUiThread(() -> presenter.uploadAvatar(path, PerfectBusinessInfoActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 1 is handled here; every other code goes to the parent, and a null
        // Intent starts nothing.
        if (requestCode == 1) {
            // 图片选择结果回调
            if (data != null) {
                List<LocalMedia> photoList = new ArrayList<>();
                // Each selection contributes its compressed path, so the upload uses the
                // compressed copies rather than the original files.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> images = new ArrayList<String>();
                for (LocalMedia localMedia : selectList) {
                    images.add(localMedia.getCompressPath());//获取压缩过后的图片路径
                    LogUtil.e(localMedia.getCompressPath());
                }
                for (int i = 0; i < images.size(); i++) {
                    LogUtil.e(images.get(i));
                }
                // An empty selection starts no upload.
                if (images.size() > 0) {
                    setSupplierBitmap(images);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUploadSuccess(UploadResult smsBean) {
        // The presenter calls this from the network callback thread, so all view and list changes
        // are posted to the UI thread.
        List<UploadResult.ImagesBean> images = smsBean.getImages();
        runOnUiThread(()->{
            // Single-image slots react only to a response with exactly one image: the URL is
            // stored for submission and shown in the matching ImageView.
            if (images.size()==1){
                switch (picType){
                    case 1:
                        logo=images.get(0).getUrl();
                        Glide.with(PerfectBusinessInfoActivity.this).load(images.get(0).getUrl()).into(ivShopLogo);
                        break;
                    case 2:
                        //在展示集合中加上
                        break;
                    case 3:
                        Glide.with(PerfectBusinessInfoActivity.this).load(images.get(0).getUrl()).into(ivBusinessLicense);
                        permit= images.get(0).getUrl();
                        break;
                    case 4:
                        Glide.with(PerfectBusinessInfoActivity.this).load(images.get(0).getUrl()).into(ivIdcardZ);
                        card1= images.get(0).getUrl();
                        break;
                    case 5:
                        Glide.with(PerfectBusinessInfoActivity.this).load(images.get(0).getUrl()).into(ivIdcardF);
                        card2= images.get(0).getUrl();
                        break;
                }
            }
            // Display images are inserted at size() - 1, just before the add tile, so the tile
            // stays last. For example, [a, tile] plus b becomes [a, b, tile]. img is then rebuilt
            // the same way as after a deletion.
            if (picType == 2){
                //店铺展示照片集合
                for (int i = 0; i < smsBean.getImages().size(); i++) {
                    LogUtil.e(smsBean.getImages().get(i).getUrl());
                    shopShowList.add(shopShowList.size()-1,smsBean.getImages().get(i));
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < shopShowList.size(); i++) {
                    if (!TextUtils.isEmpty(shopShowList.get(i).getUrl())) {
                        sb.append(shopShowList.get(i).getUrl()).append(",");
                    }
                }
                String urls = sb.toString();
                if (!TextUtils.isEmpty(urls))
                    img = urls.substring(0, urls.length() - 1);
                else
                    img = "";
                shopShowAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onShopRegisterSuccess(ExeBean bean) {
        // Opens MainActivity and shows the server message; runOnUiThread runs this at once when it
        // is already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goActivity(MainActivity.class);
                showToast(bean.getMessage());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_shop_logo, R.id.iv_idcard_z, R.id.iv_business_license, R.id.iv_idcard_f, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shop_logo:
                // Each image tap records its slot in picType before opening a one-image picker, so
                // the upload result can be routed to the right field.
                picType = 1;
                openFileChooser(1);
                break;
            case R.id.iv_idcard_z:
                picType = 4;
                openFileChooser(1);
                break;
            case R.id.iv_business_license:
                picType = 3;
                openFileChooser(1);
                break;
            case R.id.iv_idcard_f:
                picType = 5;
                openFileChooser(1);
                break;
            case R.id.next_step:
                // Only discount, bank name, card number and account holder are required, and the
                // first empty one shows its toast and stops submission. The ID number and the
                // image URLs are sent as they are, possibly empty.
                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    showToast("请输入折扣");
                    return;
                }
                if (TextUtils.isEmpty(etBankName.getText().toString())) {
                    showToast("请输入开户银行");
                    return;
                }
                if (TextUtils.isEmpty(etBackAccount.getText().toString())) {
                    showToast("请输入开户卡号");
                    return;
                }
                if (TextUtils.isEmpty(etOpenPerson.getText().toString())) {
                    showToast("请输入开户人");
                    return;
                }
                // The arguments are positional and must stay in the order of the presenter's
                // parameter list, which passes them straight on to DataManager.shopRegister.
                presenter.shopRegister(username, phone, password, shopName, tel,
                        price, type, city, market, area,
                        longitude, adress, picker, customer_service, logo, img, permit, card1, card2,
                        isEwm, etCount.getText().toString(), etBankName.getText().toString(), etBackAccount.getText().toString(),
                        etOpenPerson.getText().toString(), etIdNum.getText().toString(), cateId);
                break;
        }
    }
}
