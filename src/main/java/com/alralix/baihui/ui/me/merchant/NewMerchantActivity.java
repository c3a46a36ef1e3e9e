/*
 * Collects a new merchant's details on one form, validates them, submits them through the
 * presenter and, on success, forwards every value to PerfectBusinessInfoActivity. The three-level
 * region picker is fed from a region file in the cache directory, and the category list arrives
 * from the presenter. Each edit of the detailed address starts an asynchronous geocode, and its
 * callback fills longitude. The region fields, category id, longitude, type and customerService
 * are shared state: pickers and callbacks write them, and check and onSuccess read them. Four text
 * fields are saved as a draft in onPause and restored in stepViews.
 */
package com.alralix.baihui.ui.me.merchant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.StringConstant;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.ProvinceBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.location.MapActivity;
import com.alralix.baihui.utils.SharedPreferenceUtils;
import com.alralix.baihui.utils.TextUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewMerchantActivity extends ParentActivity implements NewMerchantMvpView {

    @Inject
    NewMerchantPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;
    @BindView(R.id.et_shop_name)
    EditText shopName;
    @BindView(R.id.business_phone)
    EditText businessPhone;
    @BindView(R.id.consumption_person)
    EditText consumptionPerPerson;
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_address_detail)
    EditText tvAddressDetail;
    @BindView(R.id.ll_to_map)
    LinearLayout llToMap;
    @BindView(R.id.tv_opening_hours_start)
    TextView tvOpeningHoursStart;
    @BindView(R.id.tv_opening_hours_end)
    TextView tvOpeningHoursEnd;
    @BindView(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @BindView(R.id.tv_next)
    TextView next;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.tv_shop_cate)
    TextView tvShopCate;
    @BindView(R.id.ll_shop_cate)
    LinearLayout llShopCate;

    /**
     * Three parallel lists for the region picker: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(c) holds the districts of city c in that province,
     * so all three share the same indexes.
     */
    private ArrayList<ProvinceBean.ListsBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean>>> options3Items = new ArrayList<>();
    /**
     * Merchant type code sent to the server: "1" for the first spinner entry and "2" for the
     * second; stepViews sets it to "1" before any selection is made.
     */
    private String type;
    private String username;
    private String phone;
    private String password;
    /**
     * Holds both coordinates as "longitude,latitude" from the geocoder, e.g. longitude 116.4 and
     * latitude 39.9 give "116.4,39.9"; the location checks treat null or empty as no position.
     */
    private String longitude;
    /**
     * "Y" or "N", kept in step with switch1 and submitted as the customer service flag.
     */
    private String customerService;
    private GeoCoder geoCoder;
    private String city;
    /**
     * pid, cid and aid are the ids of the chosen province, city and district, and province, city
     * and area hold their names; the region picker sets all of them together.
     */
    private String pid;
    private String area;
    private String cid;
    private String aid;
    private String province;
    private List<FilterBean.ListBean> cateList = new ArrayList<>();
    /**
     * Id of the chosen category; it stays empty when no category is picked, and that empty value
     * is still submitted.
     */
    private String cateId = "";

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter is set and attached only inside this block, and the getFilter call below
        // uses it.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // Parses the region lists and creates the geocoder; the category request below answers
        // later through onFilterResult.
        initJsonData();
        initGPS();
        // The account details from the previous screen are kept only to be passed on in onSuccess.
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        phone = intent.getStringExtra("phone");
        password = intent.getStringExtra("password");
        presenter.getFilter("","");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_merchant;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // Restores the draft before the address watcher below is registered, so setting the saved
        // address does not fire getGPS.
        initView();
        tvTitle.setText("新建商家");
        type = "1";
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    type = "1";
                } else if (position == 1) {
                    type = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // setChecked runs before the listener exists, so customerService is set directly here to
        // match the checked state.
        switch1.setChecked(true);
        customerService = "Y";
        switch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtil.e(buttonView + "--" + isChecked);
            if (isChecked) {
                switch1.setText("允许");
                customerService = "Y";
            } else {
                switch1.setText("不允许");
                customerService = "N";
            }
        });

        // Every edit of the detailed address calls getGPS, e.g. typing three characters can send
        // three requests; each callback overwrites longitude, so the last one to arrive decides
        // it.
        tvAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getGPS();
            }
        });
    }

    /**
     * Dispatches clicks on the back, region, category, map, opening-hour and next controls by view
     * id.
     */
    @OnClick({R.id.iv_back, 2131297583, R.id.ll_location, R.id.ll_to_map, R.id.tv_opening_hours_start, R.id.tv_opening_hours_end,R.id.tv_next,R.id.ll_shop_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_location:
                closeSoftKeyBoard();
                showPickerView();
                break;
            case R.id.ll_shop_cate:
                showShopCate();
                break;
            case R.id.ll_to_map:
                // The map screen needs both a geocoded position and the text address; longitude is
                // passed under "latlng" in its "lng,lat" form.
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(tvAddressDetail.getText().toString())) {
                    showToast("请补全地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("latlng", longitude);
                intent.putExtra("address", tvAddressDetail.getText().toString());
                goActivity(MapActivity.class,intent);
                break;
            case R.id.tv_opening_hours_start:
                // Only the hour and minute wheels are shown, and getTime writes the choice as
                // HH:mm, e.g. 8:30 becomes "08:30".
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> tvOpeningHoursStart.setText(getTime(date)))
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                pvTime.show();
                break;
            case R.id.tv_opening_hours_end:
                TimePickerView pvTime2 = new TimePickerBuilder(this, (date, v) -> tvOpeningHoursEnd.setText(getTime(date)))
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                pvTime2.show();
                break;
            case R.id.tv_next:
                check();
                break;
        }
    }

    /**
     * Lists the cateList names in a single-level picker in list order, so the selected index maps
     * straight back to cateList for both name and id.
     */
    private void showShopCate() {
        OptionsPickerView opv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an index past the list, e.g. confirming while cateList is still
                // empty leaves the category unchanged.
                if (options1 >= cateList.size()) {
                    return;
                }
                tvShopCate.setText( cateList.get(options1).getName());
                cateId = cateList.get(options1).getId() ;
            }
        }).setTitleText("所属分类").
                setDividerColor(Color.BLACK).
                setTextColorCenter(Color.BLACK).
                setContentTextSize(20).
                setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        List<String> ss = new ArrayList<String>();
        for (FilterBean.ListBean bb: cateList  ) {
            ss.add(bb.getName());
        }
        opv.setPicker(ss);
        opv.show();
    }

    /**
     * Validates in a fixed order and stops with a toast at the first missing value; it submits
     * only when all checks pass. The address check needs a geocoded longitude as well as text, so
     * a lookup that failed or has not returned yet blocks submission.
     */
    private void check() {
        String shopName = this.shopName.getText().toString();
        String businessPhone = this.businessPhone.getText().toString();
        String consumptionPerPerson = this.consumptionPerPerson.getText().toString();
        String tvAddressDetail = this.tvAddressDetail.getText().toString();
        // This always contains "-", so the start and end times are checked separately below.
        String openingHours = tvOpeningHoursStart.getText().toString() + "-" + tvOpeningHoursEnd.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            showToast("请输入商户名字");
            return;
        }
        if (TextUtils.isEmpty(businessPhone)) {
            showToast("请输入商户电话");
            return;
        }
        if (TextUtils.isEmpty(consumptionPerPerson)) {
            showToast("请输入人均消费");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            showToast("请选择商家类型");
            return;
        }
        if (TextUtils.isEmpty(longitude)||TextUtils.isEmpty(tvAddressDetail)) {
            showToast("请补全地址");
            return;
        }
        if (TextUtils.isEmpty(tvOpeningHoursStart.getText()) || TextUtils.isEmpty(tvOpeningHoursEnd.getText())) {
            showToast("请选择营业时间");
            return;
        }
        // The district name area is submitted here, while onSuccess forwards the district id aid
        // under the "area" key.
        presenter.submit(shopName, businessPhone, consumptionPerPerson, type, pid, cid, area, longitude, tvAddressDetail, openingHours,customerService,cateId);
    }

    /**
     * The selection callback reads the three lists at the chosen indexes, so they must stay
     * index-aligned as initJsonData builds them.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            province = options1Items.get(options1).getPickerViewText();
            pid = options1Items.get(options1).getId();
            city = options2Items.get(options1).get(options2).name;
            cid = options2Items.get(options1).get(options2).id;
            List<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> areas = options3Items.get(options1).get(options2);
            // A city without districts has an empty inner list, so area and aid become empty.
            // getGPS then stops at its region check and shows the pick-region toast.
            area = areas.isEmpty() ? "" : areas.get(options3).name;
            aid = areas.isEmpty() ? "" : areas.get(options3).id;
            tvLocation.setText(String.format("%s  %s  %s", province, city, area));
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The picker is built first but shown only when all three outer lists are non-empty; the
        // inner lists are not checked here.
        if (options1Items.size() == 0) {
            showToast("省列表数据为空");
            return;
        } else if (options2Items.size() == 0) {
            showToast("市列表数据为空");
            return;
        } else if (options3Items.size() == 0) {
            showToast("区列表数据为空");
            return;
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 解析缓存目录中 region.txt 的地区Json数据
     */
    private void initJsonData() {
        // If the file content cannot be parsed, parseData returns an empty list, and
        // showPickerView then reports the empty province list.
        String path = App.getInstance().getBaseContext().getCacheDir().getPath();
        LogUtil.e("path is " + path);
        String jsonData = TextUtil.getFileContent(new File(path + "/region.txt"));
        //解析json
        ArrayList<ProvinceBean.ListsBean> jsonBean = parseData(jsonData);
        options1Items = jsonBean;
        /*
         * 添加地级市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<ProvinceBean.ListsBean.Lv2Bean> CityList = new ArrayList<>();
            ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean>> Province_AreaList = new ArrayList<>();
            int size = jsonBean.get(i).getLv_2().size();
            for (int c = 0; c < size; c++) {
                ProvinceBean.ListsBean.Lv2Bean lv2Bean = jsonBean.get(i).getLv_2().get(c);
                CityList.add(lv2Bean);
                // An empty district list is still added for a city with no districts, so
                // options3Items keeps the same indexes as options2Items.
                ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> City_AreaList = new ArrayList<>();
                if (jsonBean.get(i).getLv_2().get(c) != null
                        && jsonBean.get(i).getLv_2().get(c).getLv_3().size() != 0) {
                    List<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> lv_3 = jsonBean.get(i).getLv_2().get(c).getLv_3();
                    City_AreaList.addAll(lv_3);
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Expects a JSON object with a "lists" array and maps each element to ListsBean with Gson. Any
     * exception is caught, including the one thrown when "lists" is missing and data is null, and
     * the entries parsed so far are returned, possibly none.
     */
    public ArrayList<ProvinceBean.ListsBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean.ListsBean> detail = new ArrayList<ProvinceBean.ListsBean>();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray data = json.optJSONArray("lists");
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                //Gson 方式解析
                ProvinceBean.ListsBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.ListsBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Hides the keyboard of the focused view, if there is one, so it does not cover the region
     * picker; with no focused view nothing happens.
     */
    private void closeSoftKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * The listener field is already set when this runs, because field initialisers run at
     * construction; onDestroy releases geoCoder.
     */
    private void initGPS() {
        // 初始化检索
        geoCoder = GeoCoder.newInstance();
        // 设置检索监听器
        geoCoder.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * Needs a district name, a city name and detail text; if any is missing, a toast is shown and
     * no request is made. The query joins district and detail without a separator, e.g. "A" and "B
     * Road 5" give "AB Road 5", searched within city.
     */
    private void getGPS() {
        if (TextUtils.isEmpty(area)) {
            showToast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            showToast("city is null");
            return;
        }
        if (TextUtils.isEmpty(tvAddressDetail.getText().toString())) {
            showToast("详细地址为空");
            return;
        }
        // The result arrives asynchronously in listener.onGetGeoCodeResult. A failed lookup clears
        // the previous longitude.
        geoCoder.geocode(new GeoCodeOption().city(city).address(area + tvAddressDetail.getText().toString()));
    }

    /**
     * Handles geocoder results and stores the position in longitude. Only forward geocode requests
     * are issued in this class, so onGetGeoCodeResult is the callback that getGPS feeds.
     */
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        // 反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 没有检测到结果
                Toast.makeText(NewMerchantActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(NewMerchantActivity.this, "位置：" + result.getAddress(), Toast.LENGTH_LONG).show();
                LogUtil.e(result.getAddress() + "..." + result.getLocation());
                longitude = result.getLocation().longitude + "," + result.getLocation().latitude;
            }
        }

        // 地理编码查询结果回调函数
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                showToast("没有检测到结果");
                longitude = null;
            } else {
                LogUtil.e(new Gson().toJson(result.getLocation()));//location json
                longitude = result.getLocation().longitude + "," + result.getLocation().latitude;
            }
        }
    };

    /**
     * Releases the geocoder created in initGPS.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    /**
     * Formats in 24-hour HH:mm, so the date part that the picker returns is dropped, e.g. a 14:05
     * choice becomes "14:05".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        LogUtil.e("choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Reads the form fields again when the server accepts the shop and hands them on. The "city",
     * "market" and "area" extras carry the ids pid, cid and aid, and "picker" carries the opening
     * hours as start-end.
     */
    @Override
    public void onSuccess(ExeBean bean) {
        Intent intent = new Intent();
        intent.putExtra("username", username);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        intent.putExtra("shopName", shopName.getText().toString());
        intent.putExtra("tel", businessPhone.getText().toString());
        intent.putExtra("price", consumptionPerPerson.getText().toString());
        intent.putExtra("type", type);
        intent.putExtra("city", pid);
        intent.putExtra("market", cid);
        intent.putExtra("area", aid);
        intent.putExtra("longitude", longitude);
        intent.putExtra("adress", tvAddressDetail.getText().toString());
        intent.putExtra("picker", tvOpeningHoursStart.getText().toString()+"-"+tvOpeningHoursEnd.getText().toString());
        intent.putExtra("customer_service",customerService);
        intent.putExtra("cate",cateId);

        goActivity(PerfectBusinessInfoActivity.class, intent);
    }

    /**
     * Restores the draft saved by onPause; each field falls back to empty text when nothing was
     * saved.
     */
    private void initView() {
        String shopName = SharedPreferenceUtils.getString(this, StringConstant.TEMP_SHOP_NAME, "");
        this.shopName.setText(shopName);
        String businessPhone = SharedPreferenceUtils.getString(this, StringConstant.TEMP_BUSINESS_PHONE, "");
        this.businessPhone.setText(businessPhone);
        String consumptionPerPerson = SharedPreferenceUtils.getString(this, StringConstant.TEMP_CONSUMPTION_PER_PERSON, "");
        this.consumptionPerPerson.setText(consumptionPerPerson);
        String tvAddressDetail = SharedPreferenceUtils.getString(this, StringConstant.TEMP_ADDRESS_DETAIL, "");
        this.tvAddressDetail.setText(tvAddressDetail);
    }

    /**
     * A null result keeps the previous list, which starts empty, and the category picker then has
     * nothing to show.
     */
    @Override
    public void onFilterResult(FilterBean bean) {
        if (bean!=null){
            cateList = bean.getList();
        }
    }

    /**
     * Saves only the four text fields as a draft; type, region, hours, category and the switch are
     * not kept and reset in stepViews on the next launch.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferenceUtils.putString(this, StringConstant.TEMP_SHOP_NAME, shopName.getText().toString());
        SharedPreferenceUtils.putString(this, StringConstant.TEMP_BUSINESS_PHONE, businessPhone.getText().toString());
        SharedPreferenceUtils.putString(this, StringConstant.TEMP_CONSUMPTION_PER_PERSON, consumptionPerPerson.getText().toString());
        SharedPreferenceUtils.putString(this, StringConstant.TEMP_ADDRESS_DETAIL, tvAddressDetail.getText().toString());
    }
}
