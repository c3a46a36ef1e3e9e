/*
 * Shows a paged list of shared coupons, filtered by a type and a cate that the user picks from
 * drop-down popups. On setup the presenter fetches the filter options. Their result selects the
 * first type and the first cate and schedules page 1. After that, each load passes sessionid, the
 * two selected ids and the page number to the presenter, and its onResult appends the page to
 * couponList. Pull-to-refresh and filter picks reset page to 1 and clear the list, while load-more
 * increments page. Tapping a coupon stores its id and amount in shared preferences and opens a
 * shop list or shop detail screen; onDestroy clears those preferences.
 */
package com.alralix.baihui.ui.coupon;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.StringConstant;
import com.alralix.baihui.bean.CouponTypeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.ShareCouponListBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.component.CommonPopupWindow;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.PopAdapter;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.ScreenUtil;
import com.alralix.baihui.utils.SharedPreferenceUtils;
import com.alralix.baihui.utils.XulUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareCouponActivity extends ParentActivity implements CommonPopupWindow.ViewInterface, ShareCouponMvpView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_name)
    ImageView ivShopName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sr_content)
    LinearLayout srContent;
    private CommonPopupWindow popupWindow;

    @Inject
    ShareCouponPresenter presenter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * 1-based index of the page last requested. onResult compares it with 1 to decide whether a
     * refresh or a load-more has just finished.
     */
    private int page = 1;

    private Handler handler = new Handler();
    private ShareCouponAdapter adapter;
    /**
     * Selected type id, sent as the type argument of loadCouponList; id2 is the selected cate id.
     * Both stay null until the filter options arrive, and loadPage does nothing while either one
     * is empty.
     */
    private String id1;
    private String id2;

    /**
     * Filter options from presenter.getType(). It is null until they arrive, and showAction
     * ignores clicks until then.
     */
    private CouponTypeBean couponTypeBean;

    /**
     * Reads the page field when it runs rather than when the lambda is made, so it loads whatever
     * page is current at that moment. onDestroy removes it from handler.
     */
    private Runnable runnable = () -> loadPage(page);


    /**
     * Holds every page loaded since the last reset and is the list handed to the adapter. Refresh
     * and filter picks clear it before reloading page 1.
     */
    private List<ShareCouponListBean.DataBean> couponList;
    /**
     * Reused for each type-2 tap on a coupon tied to one shop; only its id is set before it goes
     * into the intent.
     */
    private ShopBean ShopBean;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        couponList = new ArrayList<>();
        ShopBean = new ShopBean();
    }



    @Override
    public int getLayout() {
        return R.layout.activity_share_coupon;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        // Starts the load chain: the type result fills id1 and id2 and only then posts the first
        // page load.
        presenter.getType();
        tvTitle.setText("共享优惠券");
        initShop();
        initLoadPage();
    }

    /**
     * type is 0 for the type filter and 1 for the cate filter. It becomes the popup tag that
     * stepPopWindow reads to choose which list to show.
     */
    private void showAction(int type) {
        if (couponTypeBean == null) return;
        // The dismiss listener sets popupWindow back to null, so each show builds a new popup and
        // its tag always matches the filter that was clicked.
        if (popupWindow == null) {
            String height = App.getInstance().getAppComponent().dataManager().getPreferenceHelper().getString("show_height");
            XulUtils.tryParseInt(height);
            topLayout.getHeight();
            llCategory.getHeight();
            srContent.getChildAt(0).getMeasuredHeight();
            srContent.getMeasuredHeight();
            // 计算pop高度
            int showH = (int) getResources().getDimension(R.dimen.dp_507);
            LogUtil.i("showH:" + showH);
            popupWindow  =new CommonPopupWindow.Builder(this)
                    .setView(R.layout.pop_list)
                    .setWidthAndHeight(ScreenUtil.getScreenWidth(), showH)
                    .setViewOnclickListener(this)
                    .setBackGroundLevel(1f)
                    .setTag(type).setOutsideTouchable(true)
                    .create();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });

        // Anchors the popup just below the filter bar.
        popupWindow.showAsDropDown(llCategory);
    }

    private void initShop() {
        adapter = new ShareCouponAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
        // Type 1 opens the shop list with the coupon details as extras. Type 2 opens the shop list
        // for a general coupon (shop id "0") or the detail page of that one shop. Any other type
        // does nothing. Both handled types store the coupon id and amount under
        // SHARE_COUPON_USER_ID and SHARE_DISCOUNT, clearing each key first.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<ShareCouponListBean.DataBean>) (view, data) -> {
            int type = data.getType();
            Intent intent = new Intent();
            if (type == 1){
                // Shop id "0" sends the cate instead of a shop id, so the next screen gets either
                // cate or shopId, never both.
                if (data.getShop_id().equals("0")) intent.putExtra("cate", data.getCate());
                else intent.putExtra("shopId", data.getShop_id());
                intent.putExtra("valid_date", "有效期 " + data.getStart_time() + " - " + data.getExpire_time());
                intent.putExtra("holidays_name", data.getHolidays_name());
                intent.putExtra("id", ""+data.getId());
                intent.putExtra("coupon_name", data.getName());
                intent.putExtra("coupon_sn", data.getCoupon_sn());
                intent.putExtra("type", "toQrCode");
                SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_COUPON_USER_ID);
                SharedPreferenceUtils.putInt(this, StringConstant.SHARE_COUPON_USER_ID, data.getId());
                SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_DISCOUNT);
                SharedPreferenceUtils.putString(this, StringConstant.SHARE_DISCOUNT, data.getAmount());
                goActivity(ShopListActivity.class, intent);
            } else if (type == 2){
                String shopId = data.getShop_id();
                ShopBean.setId(shopId);
                if (TextUtils.equals(shopId, "0")) { // 查看通用优惠券界面
                    SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_COUPON_USER_ID);
                    SharedPreferenceUtils.putInt(this, StringConstant.SHARE_COUPON_USER_ID, data.getId());
                    SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_DISCOUNT);
                    SharedPreferenceUtils.putString(this, StringConstant.SHARE_DISCOUNT, data.getAmount());
                    goActivity(ShopListActivity.class);
                } else { // 查看指定商家优惠券详情页
                    intent.putExtra("data", ShopBean);
                    intent.putExtra("isMoney", true);
                    goActivity(ShopDetailActivity.class, intent);

                    SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_COUPON_USER_ID);
                    SharedPreferenceUtils.putInt(this, StringConstant.SHARE_COUPON_USER_ID, data.getId());
                    SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_DISCOUNT);
                    SharedPreferenceUtils.putString(this, StringConstant.SHARE_DISCOUNT, data.getAmount());

                }
            }
        });
    }

    private void initLoadPage() {
        // Blocks touches on the list while a refresh or load-more is running, so rows can't be
        // tapped while a request is in flight.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before loading. For example, after page 2 has loaded, pulling up
                // requests page 3; onResult then sees page != 1 and finishes the load-more.
                page ++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page  = 1;
                // Clearing before the request makes the result for page 1 replace the shown rows
                // instead of extending them.
                couponList.clear();
                loadPage(page);
            }
        });
    }

    @Override
    public void stepPopWindow(View view, int layoutResId, Object tag) {
        final RecyclerView rvList = view.findViewById(R.id.rv_list);
        PopAdapter adapter = new PopAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        view.findViewById(R.id.cover).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        List<FilterBean.ListBean> categroyBean = new ArrayList<>();
        // tag comes from setTag in showAction and must be an Integer. In this branch getData()
        // must be non-null, unlike the cate branch below, which falls back to an empty list.
        if ((int) tag == 0) {
            List<CouponTypeBean.DataBean.TypeBean> list = couponTypeBean.getData().getType();
            for (CouponTypeBean.DataBean.TypeBean bean : list) {
                FilterBean.ListBean bean1 = new FilterBean.ListBean();
                bean1.setId(bean.getId());
                bean1.setName(bean.getName());
                categroyBean.add(bean1);
            }
            adapter.setList(categroyBean);
            // A pick changes the type filter. It resets to page 1, clears the old rows and
            // re-enables load-more, which an earlier empty page may have turned off. It then loads
            // and closes the popup.
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view1, data) -> {
                page = 1;
                tvShopName.setText(data.getName());
                id1 = data.getId();
                couponList.clear();
                refreshLayout.setNoMoreData(false);
                loadPage(page);
                popupWindow.dismiss();
            });
        }
        if ((int) tag == 1) {
            List<CouponTypeBean.DataBean.CateBean> list;
            // A missing data object yields an empty cate list, so the popup shows no rows.
            if(couponTypeBean.getData() != null) {
                list = couponTypeBean.getData().getCate();
            }else {
                list = new ArrayList<>();
            }
            for (CouponTypeBean.DataBean.CateBean bean : list) {
                FilterBean.ListBean bean1 = new FilterBean.ListBean();
                bean1.setId(bean.getId());
                bean1.setName(bean.getName());
                categroyBean.add(bean1);
            }
            adapter.setList(categroyBean);
            // Same reset as the type branch, but it updates the cate label and id2.
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view1, data) -> {
                page = 1;
                tvType.setText(data.getName());
                id2 = data.getId();
                couponList.clear();
                refreshLayout.setNoMoreData(false);
                loadPage(page);
                popupWindow.dismiss();
            });
        }
    }

    /**
     * Requests pageIndex with the stored sessionid only when both filter ids are set; otherwise no
     * request is made and onResult is not called. Both ids must be decimal integer strings,
     * because Integer.parseInt throws NumberFormatException on anything else.
     */
    private void loadPage(int pageIndex) {
        LogUtil.i("pageIndex"+pageIndex);
        manager.getPreferenceHelper();
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        if (!TextUtils.isEmpty(id1) && !TextUtils.isEmpty(id2)) {
            presenter.loadCouponList(sessionid, Integer.parseInt(id1), Integer.parseInt(id2), pageIndex);
        }
    }


    /**
     * ll_category is bound here but has no case, so clicking the bar itself does nothing; only the
     * icons and labels open a popup.
     */
    @OnClick({R.id.iv_back, R.id.iv_shop_name, R.id.tv_shop_name, R.id.iv_type, R.id.tv_type, R.id.ll_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_shop_name:
            case R.id.tv_shop_name:
                showAction(0);
                break;
            case R.id.iv_type:
            case R.id.tv_type:
                showAction(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(ShareCouponListBean bean) {
        LogUtils.e("ShareCouponListBean=====", "" + JsonHelp.toJson(bean));
        // Only code 0 fills the list; any other code just ends the refresh or load-more as failed.
        if (bean.getCode() == 0) {
            // Appends this page and sets the whole accumulated list on the adapter again.
            couponList.addAll(bean.getData());
            adapter.setList(couponList);
            // An empty page marks the end: load-more stays off until a filter pick calls
            // setNoMoreData(false).
            if (bean.getData().size() == 0) {
                refreshLayout.setNoMoreData(true);
            }
            if (page == 1) {
                refreshLayout.finishRefresh(true);
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onResult(CouponTypeBean bean) {
        couponTypeBean = bean;
        runOnUiThread(() -> {
            tvShopName.setText(bean.getData().getType().get(0).getName());
            tvType.setText(bean.getData().getCate().get(0).getName());
            id1 = bean.getData().getType().get(0).getId();
            id2 = bean.getData().getCate().get(0).getId();
        });
        handler.postDelayed(runnable, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_COUPON_USER_ID);
        SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_DISCOUNT);
        if (runnable != null) handler.removeCallbacks(runnable);
        handler = null;
    }
}
