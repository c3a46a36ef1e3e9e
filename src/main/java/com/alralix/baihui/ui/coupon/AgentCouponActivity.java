/*
 * Shows a paged, filterable list of agent coupons. stepViews injects and attaches the presenter,
 * sets up the list and the refresh layout, and requests page 1. The presenter later calls
 * onResult, which appends rows to couponList and finishes the refresh or load-more indicator.
 * Filter state is kept as serialized objects in the "city" store: "category0" to "category2" hold
 * the option lists, and "type1" to "type3" hold the current choice for each. Pull-to-refresh,
 * search and any filter pick set page back to 1 and clear couponList before loading; load-more
 * increments page instead. Tapping a row opens its detail screen, and tapping its use button
 * depends on the saved "open_agents_coupon" flag.
 */
package com.alralix.baihui.ui.coupon;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AgentCouponDetailBean;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.component.CommonPopupWindow;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.ConfirmDialog;
import com.alralix.baihui.ui.join.NationalPromoterIntroActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.PopAdapter;
import com.alralix.baihui.ui.main.SpaceItemDecoration;
import com.alralix.baihui.ui.main.shop.Shop399DetailActivity;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.Utils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the popup's content builder: stepPopWindow fills the popup
 * view with the options that belong to the popup's tag.
 */
public class AgentCouponActivity extends ParentActivity implements CommonPopupWindow.ViewInterface, AgentCouponMvpView {
    @Inject
    AgentCouponPresenter presenter;
    @BindView(R.id.tv_all_city)
    TextView tvAllCity;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_category)
    PercentLinearLayout llCategory;
    @BindView(R.id.top_bar)
    PercentLinearLayout top_bar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;

    private AgentCouponAdapter adapter;
    private CommonPopupWindow popupWindow;
    /**
     * Page number of the most recent request, starting at 1; onResult compares it with 1 to decide
     * whether a refresh or a load-more has just finished.
     */
    private int page = 1;
    /**
     * Collects rows across pages, and the adapter is handed this same list after each append.
     * Clearing it before every page-1 load is what keeps a reload from showing rows twice.
     */
    private List<AgentCouponListBean.DataBean> couponList;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        checkPermissions(perms);
        // Created here because every reload path and onResult read or clear it.
        couponList = new ArrayList<>();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_agent_coupon;
    }

    @Override
    public void stepViews() {
        ActivityComponent activityComponent = getActivityComponent();
        // presenter is set only through this injection, and loadPage, called a few lines below,
        // depends on it.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // The order matters: the adapter must exist before any result arrives, and the refresh
        // listeners are wired before the first request is sent.
        initShop();
        initLoadPage();
        loadPage(page);
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // Seeds the filter labels, and any missing saved choices, from the stored category lists.
        initFilter();
    }

    @OnClick({R.id.iv_back, R.id.tv_all_city, R.id.ll_sort, R.id.tv_sort, R.id.ll_area, R.id.iv_all_city, R.id.iv_sort, R.id.tv_search, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Search reloads from page 1 using the current text in et_search, which loadPage
                // reads at request time.
                page = 1;
                couponList.clear();
                loadPage(page);
                break;
            case R.id.tv_all_city:
            case R.id.iv_all_city:
            case R.id.ll_area:
                // Tag 1 opens the area popup, which shows "category1" and edits "type2".
                showAction(1);
                break;
            case R.id.tv_sort:
            case R.id.iv_sort:
            case R.id.ll_sort:
                // Tag 2 opens the sort popup, which shows "category2" and edits "type3".
                showAction(2);
                break;
        }
    }


    private void initShop() {
        adapter = new AgentCouponAdapter(context);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new SpaceItemDecoration(29));
        LinearLayoutManager layoutManager_w = new LinearLayoutManager(this);
        layoutManager_w.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager_w);
        rvList.setNestedScrollingEnabled(false);


        adapter.addItemClickListener(new ParentAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object data) {
                AgentCouponListBean.DataBean dataBean = (AgentCouponListBean.DataBean) data;

                // Row views carry a tag string: "use" marks the use button and "layout" marks the
                // whole row. Each branch reads the clicked item as an
                // AgentCouponListBean.DataBean.
                if (view.getTag().equals("use")) {
                    String open_agents_coupon=manager.getPreferenceHelper().getString("open_agents_coupon");
                    // TextUtils.equals also copes with a missing preference, which simply falls
                    // through to the join prompt.
                    if (TextUtils.equals("1",open_agents_coupon)){
                        //跳转二维码
                        String type=dataBean.getType();
                        // Type "1" opens the QR screen with the coupon id and name. Type "2" opens
                        // Shop399DetailActivity with the whole bean and isMoney set to true. Any
                        // other type does nothing.
                        if (type.equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("id", dataBean.getId());
                            intent.putExtra("coupon_name", dataBean.getShow_name());
                            intent.setClass(context, QrCode399Activity.class);
                            context.startActivity(intent);
                        }else if (type.equals("2")){
                            Intent intent = new Intent();
                            intent.putExtra("data",dataBean);
                            intent.putExtra("isMoney",true);
                            intent.setClass(context, Shop399DetailActivity.class);
                            context.startActivity(intent);

                        }

                    }else{
                        // When the flag is not "1", this confirm dialog is shown; its listener
                        // dismisses it and opens NationalPromoterIntroActivity.
                        new ConfirmDialog(context, new ConfirmDialog.MyTownDeleteDialogListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog, View view) {
                                dialog.dismiss();
                                goActivity(NationalPromoterIntroActivity.class);

                            }
                        }, "您还不是399合伙人，是否要加入399合伙人?", "否", "是").show();

                    }
                } else if (view.getTag().equals("layout")) {
                    // A tap on the row opens the detail screen with the id, name and type, plus
                    // the whole bean.
                    Intent intent = new Intent();
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("coupon_name", dataBean.getShow_name());
                    intent.putExtra("type",dataBean.getType());
                    intent.putExtra("data",dataBean);
                    intent.setClass(context, AgentCouponDetailActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    private void initLoadPage() {
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so onResult sees a value other than
                // 1 and finishes the load-more indicator.
                page++;
                loadPage(page);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list is cleared before the request so the page-1 rows replace what was shown
                // rather than adding to it.
                couponList.clear();
                loadPage(page);

            }
        });

    }

    /**
     * Builds one list request from the session id, the saved coordinates, the area and sort
     * choices, the search text and the page number. The page is sent as a decimal string, so page
     * 3 goes out as "3".
     */
    private void loadPage(int pageIndex) {
        LogUtil.i("pageIndex" + pageIndex);

        PreferencesHelper preferencesHelper = manager.getPreferenceHelper();
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        String lat = preferencesHelper.getString("lat");
        String lng = preferencesHelper.getString("lng");
        FilterBean.ListBean sele1 = (FilterBean.ListBean) Utils.readObject(context, "city", "type1");
        FilterBean.ListBean sele2 = (FilterBean.ListBean) Utils.readObject(context, "city", "type2");
        FilterBean.ListBean sele3 = (FilterBean.ListBean) Utils.readObject(context, "city", "type3");
        LogUtils.e("lat====", lat + "");
        LogUtils.e("lng====", lng + "");
        LogUtils.e("pageIndex====", pageIndex + "");

        // Only the "type2" and "type3" choices feed the request. When a choice is not saved, its
        // id is sent as an empty string rather than null.
        String cat1 = "";
        if (sele2 != null) {
            cat1 = sele2.getId();
        }

        String cat2 = "";
        if (sele3 != null) {
            cat2 = sele3.getId();
        }
        LogUtils.e("sele2====", "" + JsonHelp.toJson(sele2));
        LogUtils.e("sele3====", "" + JsonHelp.toJson(sele3));
        // The keyword is read live on every call, so load-more pages use whatever text is in the
        // box at that moment.
        String keyword = et_search.getText().toString();
        LogUtils.e("keyword====", keyword + "");

        presenter.loadAgentCouponList(sessionid, cat1, cat2, lat, lng,keyword, "" + pageIndex);


    }


    /**
     * Makes sure each of the three filter choices has a value. If all three are saved, only the
     * two labels are refreshed. Otherwise, each missing choice defaults to the first entry of its
     * category list and is written back.
     */
    private void initFilter() {

        FilterBean.ListBean sele1 = (FilterBean.ListBean) Utils.readObject(context, "city", "type1");
        FilterBean.ListBean sele2 = (FilterBean.ListBean) Utils.readObject(context, "city", "type2");
        FilterBean.ListBean sele3 = (FilterBean.ListBean) Utils.readObject(context, "city", "type3");

        // When any one choice is missing, the labels are not set here for choices that are already
        // saved.
        if (sele1 != null && sele2 != null && sele3 != null) {

            LogUtil.e("tvAllCity " + sele2.getName());
            tvAllCity.setText(sele2.getName());
            tvSort.setText(sele3.getName());
        } else {
            LogUtil.e("here come in  count 3");
            List<FilterBean.ListBean> category0 = (List<FilterBean.ListBean>) Utils.readObject(context, "city", "category0");
            List<FilterBean.ListBean> category1 = (List<FilterBean.ListBean>) Utils.readObject(context, "city", "category1");
            List<FilterBean.ListBean> category2 = (List<FilterBean.ListBean>) Utils.readObject(context, "city", "category2");

            if (sele1 == null && category0 != null) {


                // get(0) needs a non-empty list. For example, if category0 is [A, B] and no
                // "type1" is saved, then "type1" becomes A.
                FilterBean.ListBean cat = category0.get(0);
                Utils.writeObject(context, "city", "type1", cat);

            }
            if (sele2 == null && category1 != null) {


                // The area choice drives tvAllCity, so the default's name is shown right away.
                FilterBean.ListBean cat = category1.get(0);
                Utils.writeObject(context, "city", "type2", cat);

                tvAllCity.setText(cat.getName());

            }

            if (sele3 == null && category2 != null) {

                // The sort choice drives tvSort, so the default's name is shown right away.
                FilterBean.ListBean cat = category2.get(0);
                Utils.writeObject(context, "city", "type3", cat);

                tvSort.setText(cat.getName());

            }

        }

    }

    /**
     * @param tag 显示弹出列表
     */
    private void showAction(int tag) {
        // The popup is built only when none exists, and its tag is fixed when it is created.
        if (popupWindow == null) {
            popupWindow = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.pop_list)
                    .setViewOnclickListener(AgentCouponActivity.this)
                    .setBackGroundLevel(1f)
                    .setTag(tag)
                    .setOutsideTouchable(true)
                    .create();
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        }
        // Clearing the reference on dismiss makes the next showAction build a new popup carrying
        // the tag passed to that call.
        popupWindow.setOnDismissListener(() -> popupWindow = null);

        popupWindow.showAsDropDown(llCategory);
    }

    @Override
    public void stepPopWindow(View dialogView, int layoutResId, Object tag) {
        RecyclerView rv_list = (RecyclerView) dialogView.findViewById(R.id.rv_list);
        PopAdapter adapter = new PopAdapter();
        rv_list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setHasFixedSize(true);

        // A tap on the cover area dismisses the popup.
        dialogView.findViewById(R.id.cover).setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        // In each tag branch, an option counts as selected only when both its id and its name
        // equal the saved choice. Every other option is explicitly marked unselected.
        if ((int) tag == 0) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(context, "city", "type1");
            List<FilterBean.ListBean> category = (List<FilterBean.ListBean>) Utils.readObject(context, "city", "category" + tag);
            if (sele != null && category != null) {
                int size = category.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean cat = category.get(i);
                    if (sele.getId().equals(cat.getId()) && sele.getName().equals(cat.getName())) {
                        cat.setSelected(true);
                    } else {
                        cat.setSelected(false);
                    }
                }

            }
            adapter.setList(category);

            // Picking an option saves it as the new choice, reloads from page 1 with a cleared
            // list, and closes the popup.
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view, data) -> {
                Utils.writeObject(context, "city", "type1", data);

                page = 1;
                couponList.clear();
                loadPage(page);
                popupWindow.dismiss();
            });

        }


        if ((int) tag == 1) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(context, "city", "type2");
            List<FilterBean.ListBean> category = (List<FilterBean.ListBean>) Utils.readObject(context, "city", "category" + tag);
            if (sele != null && category != null) {
                int size = category.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean cat = category.get(i);
                    if (sele.getId().equals(cat.getId()) && sele.getName().equals(cat.getName())) {
                        cat.setSelected(true);
                        // The label is also refreshed from the saved choice when it is found in
                        // the list.
                        tvAllCity.setText(sele.getName());
                    } else {
                        cat.setSelected(false);
                    }
                }

            }
            adapter.setList(category);

            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view, data) -> {
                Utils.writeObject(context, "city", "type2", data);
                // The label is updated at once, before the reload returns.
                tvAllCity.setText(data.getName());

                page = 1;
                couponList.clear();
                loadPage(page);
                popupWindow.dismiss();
            });
        }
        if ((int) tag == 2) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(context, "city", "type3");
            List<FilterBean.ListBean> category = (List<FilterBean.ListBean>) Utils.readObject(context, "city", "category" + tag);
            if (sele != null && category != null) {
                int size = category.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean cat = category.get(i);
                    if (sele.getId().equals(cat.getId()) && sele.getName().equals(cat.getName())) {
                        cat.setSelected(true);
                        tvSort.setText(sele.getName());
                    } else {
                        cat.setSelected(false);
                    }
                }

            }
            adapter.setList(category);

            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view, data) -> {
                Utils.writeObject(context, "city", "type3", data);

                page = 1;
                // page is reset before loadPage, so onResult treats the response as a refresh.
                tvSort.setText(data.getName());
                couponList.clear();
                loadPage(page);
                popupWindow.dismiss();
            });
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResult(AgentCouponListBean listBean) {
        LogUtils.e("AgentCouponListBean=====", "" + JsonHelp.toJson(listBean));
        // Results with any code other than 0 add no rows; the refresh or load-more indicator is
        // finished as failed for them.
        if (listBean.getCode() == 0) {
            // Rows are appended, and the adapter is given the whole list. For example, if page 1
            // returns 10 rows and page 2 returns 10, the adapter shows 20.
            couponList.addAll(listBean.getData());
            adapter.setList(couponList);
            // An empty page is taken as the end of the data, and the layout stops offering
            // load-more.
            if (listBean.getData().size() == 0) {
                refreshLayout.setNoMoreData(true);
            }

            // page tells which indicator is running: page 1 means a refresh or a reset, and
            // anything higher means load-more.
            if (page == 1) {
                //执行刷新相关代码...
                refreshLayout.finishRefresh(true);
            } else {
                //执行加载更多相关代码...
                refreshLayout.finishLoadMore(true);
            }
        } else if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void onResultDetail(AgentCouponDetailBean listBean) {


    }
}
