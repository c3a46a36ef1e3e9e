/*
 * Collects a merchant application and submits it through the presenter: a name, a merchant type
 * picked on a wheel popup, a province, city and district address picked on a three-level picker,
 * and a detail address. beforeShow injects the presenter and builds the picker's three parallel
 * option lists from region.txt in the app cache directory, so the picker has data only if that
 * file is already stored there. check validates the fields in order, maps the chosen type label to
 * a numeric code and calls requestApply. applySuccess then opens the returned url with a viewer.
 * An EventCenter with code 278 closes the screen.
 */
package com.alralix.baihui.ui.me.merchant;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.MerchantBean;
import com.alralix.baihui.bean.ProvinceBean;
import com.alralix.baihui.component.CommonPopupWindow;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.widget.wheelview.adapter.ArrayWheelAdapter;
import com.alralix.baihui.ui.widget.wheelview.widget.WheelView;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.ScreenUtil;
import com.alralix.baihui.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MerchantSettleActivity extends ParentActivity implements CommonPopupWindow.ViewInterface, MerchantSettleMvpView {

    @BindView(R.id.base_top_bar)
    RelativeLayout topBar;
    @BindView(R.id.iv_merchant_type)
    ImageView ivMerchantType;
    @BindView(R.id.tv_merchant_type)
    TextView tvMerchantType;
    @BindView(R.id.iv_merchant_address)
    ImageView ivMerchantAddress;
    @BindView(R.id.tv_merchant_address)
    TextView tvMerchantAddress;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_detail_add)
    EditText etDetailAdd;
    private CommonPopupWindow popWindow;

    /**
     * Parallel lists for the address picker: options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(j) holds the districts of city j in that province. All three
     * must stay indexed the same way; initJsonData fills them.
     */
    private ArrayList<ProvinceBean.ListsBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean>>> options3Items = new ArrayList<>();
    /**
     * Labels shown on the type wheel. check sends the matching label's position plus one as the
     * type code.
     */
    String[] type = {"惠联盟商家", "惠共享商家"};

    @Inject
    MerchantSettlePresenter presenter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // Region data is loaded before the views are shown, so the picker lists are ready when the
        // address field is tapped.
        initJsonData();
    }

    @Override
    public int getLayout() {
        return R.layout.actvity_merchant_settle;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("商家入驻");
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    @OnClick({R.id.iv_merchant_type, R.id.tv_merchant_type, R.id.iv_merchant_address, R.id.tv_merchant_address, R.id.btn_apply, R.id.iv_back})
    public void onViewClicked(View view) {
        // The icon and the text of each field share one case, so tapping either opens the same
        // chooser.
        switch (view.getId()) {
            case R.id.iv_merchant_address:
            case R.id.tv_merchant_address:
                showPickerView();
                break;
            case R.id.tv_merchant_type:
            case R.id.iv_merchant_type:
                showMerchantTypePopWindow();
                break;
            case R.id.btn_apply:
                check();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void check() {
        String name = etMerchantName.getText().toString();
        // Validation stops at the first empty field and shows a toast for it. The order is name,
        // type, address, then detail address.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商户名称");
            return;
        }
        String type = tvMerchantType.getText().toString();
        if (TextUtils.isEmpty(type)) {
            showToast("请选择商户类型");
            return;
        }
        String address = tvMerchantAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showToast("请选择地址");
            return;
        }

        String add = etDetailAdd.getText().toString();
        if (TextUtils.isEmpty(add)) {
            showToast("请输入详细地址");
            return;
        }

        // The local variable type shadows the label array, which is why the array is read as
        // this.type. For example, selecting the second label yields str "2"; text that matches
        // neither label leaves str empty.
        String s = tvMerchantType.getText().toString();
        String str = "";
        for (int i = 0; i < this.type.length; i++) {
            if (s.equals(this.type[i])) {
                str = "" + (i + 1);
            }
        }


        // uid and session id come from stored preferences and are passed to requestApply together
        // with the form values.
        String uid = manager.getPreferenceHelper().getString("uid");
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestApply(name, str, address, add, "", uid, sessionid);

    }

    private void showMerchantTypePopWindow() {
        int topBarHeight = topBar.getHeight();
        int statusHeight = ScreenUtil.getStatusHeight(context);
        int hh = ScreenUtil.getScreenHeight();
        // The popup is built once and reused on later taps. It is sized to the full screen height
        // and dropped below the top bar. This activity is passed as its view listener, so
        // stepPopWindow wires the inflated layout.
        if (popWindow == null) {
            popWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.pop_merchant_type)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, hh)
                    .setAnimationStyle(R.style.anima_pop)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
        }
        popWindow.showAsDropDown(topBar);
    }


    @Override
    public void stepPopWindow(View view, int layoutResId, final Object tag) {
        // Only the merchant-type layout is handled. The wheel lists the type labels. Ensure copies
        // the selected label into tvMerchantType and then dismisses; cancel dismisses without
        // changing it.
        if (layoutResId == R.layout.pop_merchant_type) {
            WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
            wheelView.setWheelBackground(R.color.white);
            wheelView.setViewAdapter(new ArrayWheelAdapter(this, type));
            view.findViewById(R.id.ensure).setOnClickListener((View v) -> {
                int currentItem = wheelView.getCurrentItem();
                String ss = "";
                tvMerchantType.setText(ss + type[currentItem]);
                popWindow.dismiss();
            });

            view.findViewById(R.id.cancel).setOnClickListener((View v) -> {
                popWindow.dismiss();
            });
        }
    }


    /**
     * 显示城市选择控件
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                List<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> areas = options3Items.get(options1).get(options2);
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(options2).name
                        + "  " + (areas.isEmpty() ? "" : areas.get(options3).name);
                tvMerchantAddress.setText(tx);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();

        // A new picker is built on each tap, reusing the same three lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // 读取缓存目录下的地区数据
        String path = App.getInstance().getBaseContext().getCacheDir()
                .getPath();
        LogUtil.e("path is " + path);
        // Reads the cached region file and has parseData turn it into the province list. An
        // unreadable or malformed file leaves only the provinces parsed before the error, possibly
        // none, and the loop below then builds nothing for the missing ones.
        String JsonData = TextUtil.getFileContent(new File(path + "/region.txt"));
        ArrayList<ProvinceBean.ListsBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.ListsBean.Lv2Bean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city's districts are copied into a new list, even when that list is empty,
            // which keeps options3Items aligned city for city with options2Items.
            for (int c = 0, len = jsonBean.get(i).getLv_2().size(); c < len; c++) {//遍历该省份的所有城市
                ProvinceBean.ListsBean.Lv2Bean lv2Bean = jsonBean.get(i).getLv_2().get(c);
                CityList.add(lv2Bean);//添加城市

                ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                if (jsonBean.get(i).getLv_2().get(c) != null && jsonBean.get(i).getLv_2().get(c).getLv_3().size() != 0) {
                    List<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> lv_3 = jsonBean.get(i).getLv_2().get(c).getLv_3();
                    City_AreaList.addAll(lv_3);//添加该城市所有地区数据
                }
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

    public ArrayList<ProvinceBean.ListsBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean.ListsBean> detail = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(result);
            // optJSONArray returns null when lists is missing, which makes array.length() throw.
            // Like any other exception here, it is caught and printed, and the provinces read so
            // far are returned.
            JSONArray array = data.optJSONArray("lists");
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                // Each province element is converted to ListsBean by Gson from its own JSON
                // string.
                ProvinceBean.ListsBean entity = gson.fromJson(array.optJSONObject(i).toString(), ProvinceBean.ListsBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void applySuccess(MerchantBean smsBean) {
        // Runs after a successful application. The returned url is opened with ACTION_VIEW, so the
        // system chooses an app that can handle it.
        LogUtil.e("msg " + smsBean.getCode());
        showToast("申请成功");
        Intent intent = new Intent();
        intent.setData(Uri.parse(smsBean.getUrl()));
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCome(EventCenter center) {
        // Code 278 is the one CommittedSuccessActivity posts for BACK_TO_INDEX. Receiving it on
        // the main thread closes this screen as well.
        int resultCode = center.getResultCode();
        if (278 == resultCode) {
            finish();
        }
    }
}
