/*
 * Collects an applicant's form (name, a three-level region, a detail address, phone, two ID-card
 * photos, bank name and card number) and submits it through NationalPromoterPresenter. beforeShow
 * injects dependencies, attaches the activity as the presenter's view and loads a cached region
 * file into three index-aligned lists that the region picker reads. Tapping an ID-card area
 * records which side is wanted in uploadImg and opens the image selector. The picked image goes to
 * the presenter for upload, and onUploadSuccess stores the returned URL in idcard_z or idcard_f.
 * The next button reads the fields and calls personal_step1, and onSuccess opens GiftInfoActivity.
 */
package com.alralix.baihui.ui.join;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ProvinceBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.component.CommonPopupWindow;
import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.TextUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class NationalPromoterActivity extends ParentActivity implements NationalPromoterMvpView {


    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_action)
    TextView tvAction;

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.rl_address)
    PercentRelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_info)
    EditText tvAddressInfo;
    @BindView(R.id.rl_address_detail)
    PercentRelativeLayout rlAddressDetail;
    @BindView(R.id.tv_bank_id)
    EditText tvBankId;
    @BindView(R.id.rl_idcard_z)
    PercentRelativeLayout rlIdcardZ;
    @BindView(R.id.rl_idcard_f)
    PercentRelativeLayout rlIdcardF;
    @BindView(R.id.et_bank_of_deposit)
    EditText etBankOfDeposit;
    @BindView(R.id.tv_tel)
    EditText tvTel;

    /**
     * Display names of the chosen region, written only by the picker callback, so they stay null
     * until a region has been picked.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Region ids that are sent on submit in place of the display names; they are also null until
     * the picker reports a selection.
     */
    private String pid;
    private String cid;
    private String aid;

    @Override
    public int getLayout() {
        return R.layout.activity_national_promoter;
    }

    @Inject
    protected DataManager manager;

    @Inject
    NationalPromoterPresenter presenter;

    /**
     * Injection has to come before attachView because the presenter field is filled by it.
     * initJsonData runs either way, since it only reads the cache file.
     */
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (null != activityComponent) {
            activityComponent.inject( this);

            presenter.attachView(this);
        }
        initJsonData();
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // The title is set here instead of in beforeShow, after the base class has prepared the
        // views.
        tvTitle.setText("银钻合伙人");
    }


    @OnClick({R.id.iv_back, R.id.rl_address, R.id.rl_address_detail, R.id.rl_idcard_z, R.id.rl_idcard_f, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_address:
                // Hiding the keyboard first keeps it from covering the picker, which is attached
                // to the content view.
                closeSoftKeyBoard();
                showPickerView();
                break;
            case R.id.rl_idcard_z:
                // uploadImg records which side the next picked image belongs to: 0 for the front,
                // 1 for the back.
                uploadImg = 0;
                openFileChooser();
                break;
            case R.id.rl_idcard_f:
                uploadImg = 1;
                openFileChooser();
                break;
            case R.id.btn_next:
                // The session id comes from preferences, not from a form field.
                String sessionid = manager.getPreferenceHelper().getString("sessionid"); // 获取  sessionid
                String relaName = tvName.getText().toString();
                String province1 = province;
                String city1 = city;
                String area1 = area;
                String address = tvAddressInfo.getText().toString();
                // The detail address is the only field checked here; all the other values are
                // passed on as they are, even when empty.
                if(TextUtils.isEmpty(address)){
                    showToast("请输入详细地址");
                    return;
                }
                String phone = tvTel.getText().toString();
                // These hold "" until onUploadSuccess has stored a URL for that side.
                String idcard_z1 = idcard_z;
                String idcard_f1 = idcard_f;
                String bankName = etBankOfDeposit.getText().toString();
                String cardNumbers = tvBankId.getText().toString();
                String account_holder = relaName;

                // The region is sent as pid, cid and aid. If no region was picked they are null,
                // and if the chosen city has no districts aid is "".
                presenter.personal_step1( sessionid,  relaName,  pid,  cid,  aid,  address,  phone,
                         idcard_z1,  idcard_f1,  bankName,  cardNumbers,  account_holder);
                break;
        }
    }


    /**
     * Hides the input method for whichever view has focus; does nothing when no view is focused.
     */
    private void closeSoftKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    // 城市选择器
    private ArrayList<ProvinceBean.ListsBean> options1Items = new ArrayList<>();
    /**
     * Index-aligned with options1Items: options2Items.get(p) is the city list of province p, and
     * options3Items.get(p).get(c) is the district list of city c in that province; for example,
     * the picker selection (2, 1, 0) reads options3Items.get(2).get(1).get(0).
     */
    private ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean>>> options3Items = new ArrayList<>();

    /**
     * A new picker is built on each call. The emptiness checks run after it is built, so when the
     * region data failed to load the picker is never shown and a toast names the empty level
     * instead.
     */
    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province = options1Items.get(options1).getPickerViewText();
                        pid = options1Items.get(options1).getId();

                        // Lv2Bean fields are read directly here, while provinces go through
                        // getPickerViewText and getId.
                        city = options2Items.get(options1).get(options2).name;
                        cid = options2Items.get(options1).get(options2).id;

                        List<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> areas = options3Items.get(options1).get(options2);
                        // A city with no districts has an empty inner list. In that case area and
                        // aid become "" instead of indexing into it, so options3 is never used on
                        // an empty list.
                        area = areas.isEmpty() ? "" : areas.get(options3).name;
                        aid = areas.isEmpty() ? "" : areas.get(options3).id;

                        // The three names are joined with two spaces each, such as "P  C  D", or
                        // "P  C  " when the city has no districts.
                        tvAddress.setText(String.format("%s  %s  %s", province, city, area));
                    }
                })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();

        if (options1Items.size() == 0) {
            showToast("省列表数据为空");
            return;
        }
        if (options2Items.size() == 0) {
            showToast("市列表数据为空");
            return;
        }
        if (options3Items.size() == 0) {
            showToast("区列表数据为空");
            return;
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads region.txt from the app cache directory. The lists are filled only here, so if the
     * file is missing or unparsable parseData yields an empty list, the loops add nothing, and
     * showPickerView refuses to open.
     */
    private void initJsonData() {//解析数据
        String path = App.getInstance().getBaseContext().getCacheDir().getPath();
        LogUtil.e("path is " + path);
        File f = new File(path + "/region.txt");
        String region = TextUtil.getFileContent(f);

        ArrayList<ProvinceBean.ListsBean> jsonBean = parseData(region);//用Gson 转成实体

        /**
         * 添加省份
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<ProvinceBean.ListsBean.Lv2Bean> CityList = new ArrayList<>();//当前省份的全部城市列表

            //遍历该省份的所有城市
            ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean>> Province_AreaList = new ArrayList<>();//该省的全部的城市下属的区县
            int size = jsonBean.get(i).getLv_2().size();
            for (int c = 0; c < size; c++) {//对该省份的所有城市遍历
                //添加城市
                ProvinceBean.ListsBean.Lv2Bean lv2Bean = jsonBean.get(i).getLv_2().get(c);
                CityList.add(lv2Bean);//添加城市

                //添加该城市的全部区县列表
                ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> City_AreaList = new ArrayList<>();

                //该城市有区县时添加全部区县
                if (jsonBean.get(i).getLv_2().get(c) != null
                        && jsonBean.get(i).getLv_2().get(c).getLv_3().size() != 0) {
                    List<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> lv_3 = jsonBean.get(i).getLv_2().get(c).getLv_3();

                    City_AreaList.addAll(lv_3);
                }

                // An empty list is added even for cities without districts. This keeps
                // Province_AreaList the same length as CityList, which the picker's index-based
                // lookups depend on.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Expects a JSON object with a "lists" array and turns each element into a ListsBean with
     * Gson. Any exception, including the NullPointerException from a missing "lists" key, is
     * caught, and the entries parsed before it are returned, possibly none.
     */
    public ArrayList<ProvinceBean.ListsBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean.ListsBean> detail = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            JSONArray data = object.optJSONArray("lists");
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean.ListsBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.ListsBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private int nationalPromoterAdressRequestCode = 11;
    private int nationalPromoterAdressResultCode = 12;
    /**
     * uploadImg is the side chosen by the last tap (0 front, 1 back). uploadingImg is copied from
     * it when an upload starts, so a later tap does not change where the pending result is stored;
     * while it is -1, a result sets neither field.
     */
    private int uploadImg = -1;
    private int uploadingImg = -1;


    String idcard_z = "";
    String idcard_f = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == nationalPromoterAdressResultCode) {
            Bundle bundle = data.getExtras();
            String address = bundle.getString("address");
        } else if (requestCode == 1 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null) {
                hasChangedPhoto = true;
                uploadingImg = uploadImg;
                presenter.uploadImages( images);
            }
        }

    }

    /**
     * Camera capture is allowed, cropping is off and the count is capped at one, so the result
     * list normally carries a single path, which onUploadSuccess reads as element 0.
     */
    public void openFileChooser() {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(false) // 设置是否使用图片剪切功能。
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                .start(this, 1); // 打开相册
    }


    @Override
    public void onSuccess(String message) {
        // runOnUiThread makes sure the navigation happens on the main thread.
        runOnUiThread(() -> goActivity(GiftInfoActivity.class));
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onUploadSuccess(UploadResult uploadResult) {
        // The upload callback can arrive on an OkHttp thread, so the field writes are posted
        // through handler. Only the first returned URL is kept, matching the one-image limit.
        handler.post(() -> {
            LogUtil.e("上传图片成功");
            List<UploadResult.ImagesBean> images = uploadResult.getImages();
            if (uploadingImg == 0) {
                idcard_z = images.get(0).getUrl();
            } else if (uploadingImg == 1) {
                idcard_f = images.get(0).getUrl();
            }
        });
    }

    @Override
    public void onUploadFail() {

    }

    private CommonPopupWindow popWindow;

    private boolean hasChangedPhoto = false;

}
