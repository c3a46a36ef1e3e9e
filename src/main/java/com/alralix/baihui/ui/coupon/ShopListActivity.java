/*
 * Shows a paged list of shops that can be filtered by three pick lists (category, area and sort),
 * with pull-to-refresh and load-more. Each filter choice is saved through Utils.writeObject under
 * "city" with the keys type1, type2 and type3. loadPage reads those choices back on every request
 * to build a multipart form for UnionPresenter.loadShopListV2, whose answer arrives in
 * onDataSuccess or onDataFail. The page field is shared by the refresh listener, the filter popups
 * and those callbacks, which step it back when a load-more page comes back empty or fails. Tapping
 * a shop opens its detail page, or, when the screen was started with type "toQrCode", opens
 * QrCodeActivity with the coupon extras from the launching intent.
 */
package com.alralix.baihui.ui.coupon;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.StringConstant;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.component.CommonPopupWindow;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.PopAdapter;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.union.BaihuiAdapter;
import com.alralix.baihui.ui.main.union.UnionMvpView;
import com.alralix.baihui.ui.main.union.UnionPresenter;
import com.alralix.baihui.utils.ScreenUtil;
import com.alralix.baihui.utils.SharedPreferenceUtils;
import com.alralix.baihui.utils.Utils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopListActivity extends ParentActivity implements CommonPopupWindow.ViewInterface, UnionMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_all_cate)
    ImageView ivAllCate;
    @BindView(R.id.tv_all_cate)
    TextView tvAllCate;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_category)
    PercentLinearLayout llCategory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sr_content)
    ScrollView srContent;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * 1-based page number sent with every request. It is reset to 1 on refresh or on a new filter
     * choice, raised by one on load-more, and lowered again when that page yields nothing or
     * fails.
     */
    private int page = 1;
    private BaihuiAdapter adapter;
    private CommonPopupWindow popupWindow;
    /**
     * Category id for the request. It starts from the "cate" extra, which is kept in "toQrCode"
     * mode and otherwise replaced in loadPage by the stored type1 choice. It is sent only when
     * non-empty.
     */
    private String cate = "";
    private String holidays_name;
    private String id;
    private String couponName;
    private String coupon_sn;
    private String type;
    private String valid_date;
    /**
     * Shop id from the launching intent. A null, empty or "0" value leaves shop_id out of the
     * request.
     */
    private String shopId = "";

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        valid_date = getIntent().getStringExtra("valid_date");
        holidays_name = getIntent().getStringExtra("holidays_name");
        id = getIntent().getStringExtra("id");
        couponName = getIntent().getStringExtra("coupon_name");
        coupon_sn = getIntent().getStringExtra("coupon_sn");
        type = getIntent().getStringExtra("type");
        cate = getIntent().getStringExtra("cate");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Inject
    UnionPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // The presenter only exists after inject, so attachView and the first loadPage below
        // depend on this step running first.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        tvTitle.setText("共享商铺");
        // initShop creates the adapter that initLoadPage then attaches its click listener to, so
        // these two must stay in this order. The first load uses whatever filter choices are
        // already stored. initFilter runs after it and only fills in defaults for missing choices
        // and updates the labels.
        initShop();
        initLoadPage();
        loadPage(page);
        initFilter();
    }

    @OnClick({R.id.iv_back, R.id.tv_all_cate, R.id.iv_all_cate, R.id.iv_location, R.id.tv_location, R.id.iv_sort, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_all_cate:
            case R.id.tv_all_cate:
                showAction(0);
                break;
            case R.id.iv_location:
            case R.id.tv_location:
                showAction(1);
                break;
            case R.id.iv_sort:
            case R.id.tv_sort:
                showAction(2);
            default:
                break;
        }
    }


    @Override
    public void onDataSuccess(ShopListBean smsBean) {
        // page shows which gesture started this request, so the matching indicator (refresh for
        // page 1, load-more otherwise) is ended.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        // A first page replaces the whole list. An empty first page also turns load-more off,
        // while a non-empty one turns it back on after an earlier end was reached.
        if (page == 1) {
            List<ShopBean> list = smsBean.getData();
            if (list == null || list.size() == 0) {
                showEmpty();
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            // The list is cleared before setList so a refresh never leaves old rows in place.
            adapter.clearData();
            adapter.setList(smsBean.getData());
        } else {
            List<ShopBean> list = smsBean.getData();
            // An empty later page means the end was reached, so page is stepped back to point at
            // the last page that had rows. For example, if page 3 returns nothing, page returns to
            // 2 and load-more is switched off.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
                page--;
            } else {
                adapter.addList(smsBean.getData());
                refreshLayout.setNoMoreData(false);
            }
        }

    }


    @Override
    public void onDataFail() {
        // A failed refresh empties the list; a failed load-more keeps what is shown and steps
        // page back, so the next attempt asks for the failed page again.
        if (page == 1) {
            LogUtil.e("clear data");
            adapter.clearData();
            refreshLayout.finishRefresh(true);

        } else {
            page--;
            refreshLayout.finishLoadMore(true);
        }

    }

    @Override
    public void onIntegralOrderSuccess(IntegralOrderBean ex) {

    }

    /**
     * The popup is built only when none exists. Because dismissing clears popupWindow, each
     * opening after a dismiss builds a new window carrying the new type as its tag. The window
     * spans the screen width, takes its height from dp_507, and has a translucent dark background.
     */
    private void showAction(int type) {
        if (popupWindow == null) {
            int showH = (int) getResources().getDimension(R.dimen.dp_507);
            LogUtil.i("showH:" + showH);
            (popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.pop_list)
                    .setWidthAndHeight(ScreenUtil.getScreenWidth(), showH)
                    .setViewOnclickListener(this)
                    .setBackGroundLevel(1f)
                    .setTag(type)
                    .setOutsideTouchable(true)
                    .create())
                    .setBackgroundDrawable(new ColorDrawable(0x55000000));
        }

        // The listener is set on every call, so the field is cleared however the window goes away.
        popupWindow.setOnDismissListener(() -> popupWindow = null);
        // Drops down just below the filter bar.
        popupWindow.showAsDropDown(llCategory);
    }

    @Override
    public void stepPopWindow(View view, int layoutResId, Object tag) {
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        PopAdapter adapter = new PopAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);

        // Tapping the cover area around the list closes the popup.
        view.findViewById(R.id.cover).setOnClickListener(v -> popupWindow.dismiss());

        if ((int) tag == 0) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(this, "city", "type1");
            List<FilterBean.ListBean> categroyBean = (List<FilterBean.ListBean>) Utils.readObject(this, "city", "category" + tag);
            // Marks only the entry whose id and name both match the saved choice, clears every
            // other entry's flag, and shows the saved name on the label. Nothing is marked when
            // either the choice or the list is missing from storage.
            if (sele != null && categroyBean != null) {
                int size = categroyBean.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean listBean = categroyBean.get(i);
                    if (sele.getId().equals(listBean.getId()) && sele.getName().equals(listBean.getName())) {
                        tvAllCate.setText(sele.getName());
                        listBean.setSelected(true);
                    } else {
                        listBean.setSelected(false);
                    }
                }
            }
            adapter.setList(categroyBean);
            // The pick is saved before loadPage runs because loadPage reads the choice back from
            // storage rather than taking it as an argument. page is reset so the filtered results
            // replace the list from the first page.
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view1, data) -> {
                Utils.writeObject(ShopListActivity.this, "city", "type1", data);
                page = 1;
                loadPage(1);
                tvAllCate.setText(data.getName());
                popupWindow.dismiss();
            });
        }
        // Same steps for the area list, saving to type2 and updating tvLocation.
        if ((int) tag == 1) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(this, "city", "type2");
            List<FilterBean.ListBean> categroyBean = (List<FilterBean.ListBean>) Utils.readObject(this, "city", "category" + tag);
            if (sele != null && categroyBean != null) {
                int size = categroyBean.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean listBean = categroyBean.get(i);
                    if (sele.getId().equals(listBean.getId()) && sele.getName().equals(listBean.getName())) {
                        tvLocation.setText(sele.getName());
                        listBean.setSelected(true);
                    } else {
                        listBean.setSelected(false);
                    }
                }
            }
            adapter.setList(categroyBean);
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view1, data) -> {
                Utils.writeObject(ShopListActivity.this, "city", "type2", data);
                tvLocation.setText(data.getName());
                page = 1;
                loadPage(1);
                popupWindow.dismiss();
            });
        }

        // Same steps for the sort list, saving to type3 and updating tvSort.
        if ((int) tag == 2) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(this, "city", "type3");
            List<FilterBean.ListBean> categroyBean = (List<FilterBean.ListBean>) Utils.readObject(this, "city", "category" + tag);
            if (sele != null && categroyBean != null) {
                int size = categroyBean.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean listBean = categroyBean.get(i);
                    if (sele.getId().equals(listBean.getId()) && sele.getName().equals(listBean.getName())) {
                        listBean.setSelected(true);
                        tvSort.setText(sele.getName());
                    } else {
                        listBean.setSelected(false);
                    }
                }
            }

            adapter.setList(categroyBean);
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view1, data) -> {
                Utils.writeObject(ShopListActivity.this, "city", "type3", data);
                tvSort.setText(data.getName());
                page = 1;
                loadPage(1);
                popupWindow.dismiss();
            });
        }


    }

    /**
     * Builds one request from the stored location and filter choices. The "page" part comes from
     * the page field, not from pageIndex, which is only logged, so callers set page first. area
     * and sort default to empty strings when no choice is stored.
     */
    private void loadPage(int pageIndex) {
        LogUtil.i("pageIndex" + pageIndex);
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        preferenceHelper.getString("address_id");
        String lat = preferenceHelper.getString("lat");
        String lng = preferenceHelper.getString("lng");
        FilterBean.ListBean sele1 = (FilterBean.ListBean) Utils.readObject(this, "city", "type1");
        FilterBean.ListBean sele2 = (FilterBean.ListBean) Utils.readObject(this, "city", "type2");
        FilterBean.ListBean sele3 = (FilterBean.ListBean) Utils.readObject(this, "city", "type3");
        // In "toQrCode" mode the category passed in by the intent takes priority over the stored
        // category choice.
        if (!TextUtils.equals(type, "toQrCode")) {
            if (sele1 != null) {
                cate = sele1.getId();
            }
        }

        String area = "";
        if (sele2 != null) {
            area = sele2.getId();
        }

        String sort = "";
        if (sele3 != null) {
            sort = sele3.getId();
        }

        LogUtil.e("load page area " + area + " cate " + cate + " sort " + sort);
        Map<String, RequestBody> map = new HashMap<>();

        map.put("page", toRequestBody("" + page));
        map.put("city", toRequestBody("" + area));
        map.put("lat", toRequestBody("" + lat));
        map.put("lng", toRequestBody("" + lng));
        if (!TextUtils.isEmpty(cate)) {
            map.put("cate", toRequestBody("" + cate));
        }
        map.put("sort", toRequestBody("" + sort));
        if (!TextUtils.isEmpty(shopId) && !shopId.equals("0")) {
            map.put("shop_id", toRequestBody("" + shopId));
        }

        // The answer returns through onDataSuccess or onDataFail, which then settle the page
        // field.
        presenter.loadShopListV2(map);

    }

    private RequestBody toRequestBody(String s) {
        // Wraps a plain string as a text/plain body so it fits the multipart map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), s);
        return requestBody;
    }


    private void initShop() {
        // Shop rows use a BaihuiAdapter. With nested scrolling off, the list does not run its own
        // nested scroll inside the surrounding layout.
        adapter = new BaihuiAdapter(0, this);
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
    }

    private void initLoadPage() {
        // While a refresh or load-more is running, the content ignores touches.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. Refresh goes back to page 1, which
                // onDataSuccess treats as a full replacement.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });

        adapter.addItemClickListener((ParentAdapter.onItemClickListener<ShopBean>) (view, data) -> {
            //点击事件
            Intent intent = new Intent();
            // Row clicks are routed by the id of the view that was tapped inside the row.
            switch (view.getId()) {
                case R.id.btn_exchange:
                    showToast("兑换");
                    break;
                case R.id.iv_more:
                case R.id.rl_shop_item:
                    // The shop row and its more button open the detail with isMoney true, and the
                    // integral row below does the same with isMoney false. In "toQrCode" mode
                    // either row instead opens QrCodeActivity with the coupon extras, and the
                    // tapped shop is not passed on.
                    intent.putExtra("data", data);
                    intent.putExtra("isMoney", true);
                    if (TextUtils.equals(type, "toQrCode")) {
                        Intent qrCodeIntent = new Intent();
                        qrCodeIntent.putExtra("valid_date", valid_date);
                        qrCodeIntent.putExtra("holidays_name", holidays_name);
                        qrCodeIntent.putExtra("id", id);
                        qrCodeIntent.putExtra("coupon_name", couponName);
                        qrCodeIntent.putExtra("coupon_sn", coupon_sn);
                        goActivity(QrCodeActivity.class, qrCodeIntent);
                    } else {
                        goActivity(ShopDetailActivity.class, intent);
                    }

                    break;
                case R.id.rl_integral_item:
                    intent.putExtra("data", data);
                    intent.putExtra("isMoney", false);
                    if (TextUtils.equals(type, "toQrCode")) {
                        Intent qrCodeIntent = new Intent();
                        qrCodeIntent.putExtra("valid_date", valid_date);
                        qrCodeIntent.putExtra("holidays_name", holidays_name);
                        qrCodeIntent.putExtra("id", id);
                        qrCodeIntent.putExtra("coupon_name", couponName);
                        qrCodeIntent.putExtra("coupon_sn", coupon_sn);
                        goActivity(QrCodeActivity.class, qrCodeIntent);
                    } else {
                        goActivity(ShopDetailActivity.class, intent);
                    }
                    break;
            }


        });

    }

    private void showEmpty() {

    }

    /**
     * Makes sure each of the three filters has a stored choice. When any choice is missing, each
     * missing one defaults to the first entry of its stored list, if that list exists, and only
     * its label is updated. For example, with type1 and type3 stored but no type2, only type2 is
     * set (to category1's first entry) and only tvLocation changes. When all three exist, all
     * three labels show the saved names.
     */
    private void initFilter() {
        FilterBean.ListBean sele1 = (FilterBean.ListBean) Utils.readObject(this, "city", "type1");
        FilterBean.ListBean sele2 = (FilterBean.ListBean) Utils.readObject(this, "city", "type2");
        FilterBean.ListBean sele3 = (FilterBean.ListBean) Utils.readObject(this, "city", "type3");

        if (sele1 == null || sele2 == null || sele3 == null) {
            LogUtil.e("here come in  count 3");
            List<FilterBean.ListBean> categroyBean1 = (List<FilterBean.ListBean>) Utils.readObject(this, "city", "category" + 0);
            List<FilterBean.ListBean> categroyBean2 = (List<FilterBean.ListBean>) Utils.readObject(this, "city", "category" + 1);
            List<FilterBean.ListBean> categroyBean3 = (List<FilterBean.ListBean>) Utils.readObject(this, "city", "category" + 2);
            if (sele1 == null && categroyBean1 != null) {
                FilterBean.ListBean object = categroyBean1.get(0);
                Utils.writeObject(this, "city", "type1", object);
                tvAllCate.setText(object.getName());
            }
            if (sele2 == null && categroyBean2 != null) {
                FilterBean.ListBean object = categroyBean2.get(0);
                Utils.writeObject(this, "city", "type2", object);
                tvLocation.setText(object.getName());
            }
            if (sele3 == null && categroyBean3 != null) {
                FilterBean.ListBean object = categroyBean3.get(0);
                Utils.writeObject(this, "city", "type3", object);
                tvSort.setText(object.getName());
            }

        } else {
            LogUtil.e("tvAllCity " + sele2.getName());
            tvAllCate.setText(sele1.getName());
            tvLocation.setText(sele2.getName());
            tvSort.setText(sele3.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭该页面清空
        SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_COUPON_USER_ID);

        SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_DISCOUNT);
    }
}
