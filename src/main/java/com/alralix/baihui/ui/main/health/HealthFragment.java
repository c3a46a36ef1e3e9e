/*
 * Shows a paged shop list narrowed by three filter picks kept as objects in the "city" store under
 * type6, type4 and type5, plus a five-column category grid. loadPage reads those picks and sends
 * them to UnionPresenter as cate, area and sort. The presenter answers through onDataSuccess or
 * onDataFail, which end the refresh or load-more gesture and then replace or extend the list. The
 * page counter is shared by the pull listener, the filter popup, the event handler and both
 * callbacks, so every filter change resets it to 1 before reloading. Tapping the area or sort bar
 * opens a drop-down popup whose rows rewrite the matching pick; a filter event from EventBus
 * reapplies defaults and reloads.
 */
package com.alralix.baihui.ui.main.health;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.IndexBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.component.CommonPopupWindow;
import com.alralix.baihui.component.SimpleDividerItemDecoration;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.PopAdapter;
import com.alralix.baihui.ui.main.index.CategoryAdapter;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.union.BaihuiAdapter;
import com.alralix.baihui.ui.main.union.ProxyAdapter;
import com.alralix.baihui.ui.main.union.UnionIntegralActivity;
import com.alralix.baihui.ui.main.union.UnionMvpView;
import com.alralix.baihui.ui.main.union.UnionPresenter;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.ScreenUtil;
import com.alralix.baihui.utils.Utils;
import com.alralix.baihui.utils.XulUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the content builder for its filter popup (stepPopWindow) and as the view the
 * presenter calls back.
 */
public class HealthFragment extends ParentFragment implements CommonPopupWindow.ViewInterface,UnionMvpView{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.iv_all_city)
    ImageView ivAllCity;
    @BindView(R.id.tv_all_city)
    TextView tvAllCity;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.sr_content)
    ScrollView srContent;
    @BindView(R.id.ll_category)
    PercentLinearLayout llCategory;
    /**
     * Set in onCreateView only when an activity component exists; loadPage and onDestroy
     * dereference it.
     */
    @Inject
    UnionPresenter presenter;
    /**
     * Null whenever no popup is live: showAction builds one only then, and the dismiss listener
     * clears it, so the next tap builds a fresh popup carrying the new tag.
     */
    private CommonPopupWindow popupWindow;
    private BaihuiAdapter adapter;
    /**
     * One-based index of the last page requested; raised by load-more, reset to 1 on refresh or
     * filter change, and lowered again when a later page brings nothing.
     */
    int page = 1;
    private CategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus holds this fragment until then.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView(View view) {
        // Hides the integral shortcut, so it takes no room above the list.
        ivIntegral.setVisibility(View.GONE);
        ivAllCity.setColorFilter(getResources().getColor(R.color.phone_color));
        ivSort.setColorFilter(getResources().getColor(R.color.phone_color));
        categoryAdapter = new CategoryAdapter();
        // A category tap opens SearchActivity in category mode with that category's id and name
        // and the search bar hidden.
        categoryAdapter.addItemClickListener((itemView, data) -> {
            Intent intent = new Intent();
            intent.putExtra("type", "");
            intent.putExtra("show_type", "cate");
            intent.putExtra("cate", data.getId());
            intent.putExtra("cate_name", data.getName());
            intent.putExtra("hide_search", true);
            goActivity(SearchActivity.class, intent);
        });
        rvCategory.setAdapter(categoryAdapter);
        GridLayoutManager layout = new GridLayoutManager(getContext(), 5);
        rvCategory.setLayoutManager(layout);
        initShop();
        initLoadPage();
        // Runs at setup so any missing pick gets a default before later loadPage calls read the
        // store.
        initFilter();
        rvList.setNestedScrollingEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component nothing is injected and presenter stays null.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    private void initShop() {
        adapter = new BaihuiAdapter(0, getContext());
        // Routes by the id of the tapped child view; an unmatched id does nothing.
        adapter.addItemClickListener((view, data) -> {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.btn_exchange:
                    showToast("兑换");
                    break;
                // Integral items open the detail screen with isMoney false; the more icon and shop
                // items open it with isMoney true.
                case R.id.rl_integral_item:
                    intent.putExtra("data", data);
                    intent.putExtra("isMoney", false);
                    goActivity(ShopDetailActivity.class, intent);
                    break;
                case R.id.iv_more:
                case R.id.rl_shop_item:
                    intent.putExtra("data", data);
                    intent.putExtra("isMoney", true);
                    goActivity(ShopDetailActivity.class, intent);
                    break;
            }
        });
        new ProxyAdapter(adapter);
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
        //添加分割线
        rvList.addItemDecoration(new SimpleDividerItemDecoration(getContext(), null,
                (int) getResources().getDimension(R.dimen.dp_10)));
    }


    /**
     * Replaces the grid rows; onDataSuccess passes the list cached under "category".
     */
    private void showCateGory(List<IndexBean.CategroyBean> list) {
        categoryAdapter.setList(list);
    }


    private void initLoadPage() {
        // Content ignores touches while a refresh or load-more runs, so the list can't be used
        // during a request.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onDataSuccess or onDataFail lower it again if this
                // page brings nothing.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page.
                page = 1;
                loadPage(page);
            }
        });
    }


    /**
     * Missing picks are sent as empty strings; address is only logged, while lat and lng go to the
     * presenter. The answer is handled by onDataSuccess or onDataFail, which read the page field
     * rather than pageIndex, so callers set page to the same value first.
     */
    private void loadPage(int pageIndex) {
        LogUtil.i("pageIndex" + pageIndex);
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        String address = preferenceHelper.getString("address_id");
        String lat = preferenceHelper.getString("lat");
        String lng = preferenceHelper.getString("lng");
        FilterBean.ListBean sele1 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type6");
        FilterBean.ListBean sele2 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type4");
        FilterBean.ListBean sele3 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type5");
        String cate = sele1 != null ? sele1.getId() : "";
        String area = sele2 != null ? sele2.getId() : "";
        String sort = sele3 != null ? sele3.getId() : "";
        LogUtil.e("address is " + address + " area is " + area + " sort is " + sort);
        presenter.loadShopList(pageIndex, area, lat, lng, cate, "", "", sort, "2");
    }

    private void initFilter() {
        FilterBean.ListBean sele1 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type6");
        FilterBean.ListBean sele2 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type4");
        FilterBean.ListBean sele3 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type5");

        // With both area and sort picks present only their names are shown; the type6 pick is left
        // as it is, even when missing.
        if (sele2 != null && sele3 != null) {
            tvAllCity.setText(sele2.getName());
            tvSort.setText(sele3.getName());
        } else {
            LogUtil.e("here come in  count2 ");
            // Lists stored under category0, category1 and category2 pair with the type6, type4 and
            // type5 picks. Each missing pick becomes the first entry of its list: with no area
            // pick and category1 holding [All, North], All is written under type4 and the area bar
            // reads All.
            List<FilterBean.ListBean> categroyBean1 = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category0");
            List<FilterBean.ListBean> categroyBean2 = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category1");
            List<FilterBean.ListBean> categroyBean3 = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category2");
            if (sele1 == null && categroyBean1 != null) {
                FilterBean.ListBean object = categroyBean1.get(0);
                Utils.writeObject(getContext(), "city", "type6", object);
            }

            if (sele2 == null) {
                if (categroyBean2 != null) {
                    FilterBean.ListBean object = categroyBean2.get(0);
                    Utils.writeObject(getContext(), "city", "type4", object);
                    tvAllCity.setText(object.getName());
                }
            }

            if (sele3 == null) {
                if (categroyBean3 != null) {
                    FilterBean.ListBean object = categroyBean3.get(0);
                    Utils.writeObject(getContext(), "city", "type5", object);
                    tvSort.setText(object.getName());
                }
            }
        }
    }

    /**
     * The area bar opens the popup with tag 1, the sort bar with tag 2; the integral icon opens
     * UnionIntegralActivity.
     */
    @OnClick({R.id.iv_all_city, R.id.iv_sort, R.id.iv_integral, R.id.tv_all_city, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_city:
            case R.id.tv_all_city:
                showAction(1);
                break;
            case R.id.iv_sort:
            case R.id.tv_sort:
                showAction(2);
                break;
            case R.id.iv_integral:
                Intent intent = new Intent();
                intent.putExtra("type", "2");
                intent.putExtra("shop_type", "2");
                goActivity(UnionIntegralActivity.class, intent);
                break;

        }
    }

    /**
     * Sizes the popup so it fills the space below the filter bar, then anchors it under that bar.
     */
    private void showAction(int type) {
        if (popupWindow == null) {
            String height = App.getInstance().getAppComponent().dataManager().getPreferenceHelper().getString("show_height");
            // The stored "show_height" preference is parsed to an int and used as the total height
            // the popup sizes are taken from.
            int showHeight = XulUtils.tryParseInt(height);
            int height1 = ivIntegral.getHeight();
            int bottom = llCategory.getHeight();
            int height3 = rvCategory.getHeight();
            int height2 = srContent.getChildAt(0).getMeasuredHeight();
            int height4 = srContent.getMeasuredHeight();
            int showH;
            // If the content barely overflows, the popup gives up the filter bar, integral icon
            // and grid heights: show_height 1200, bar 100, icon 0, grid 300 gives 1200 - 100 - 0 -
            // 300 = 800. Otherwise the scroll view moves by icon plus grid (300) so the bar sits
            // at the top, and only the bar is subtracted: 1200 - 100 = 1100.
            if (height2 <= height4 + height1 + height3) {
                showH = showHeight - bottom - height1 - height3;
            } else {
                srContent.scrollTo(0, height1+height3);
                showH = showHeight - bottom;
            }
            LogUtil.i("showHeight" + showHeight + "bottom"+bottom +"height1"+height1+"height3"+height3);
            popupWindow = new CommonPopupWindow.Builder(getContext()).setView(R.layout.pop_list)
                    .setWidthAndHeight(ScreenUtil.getScreenWidth(), showH).setViewOnclickListener(this).setBackGroundLevel(1f)
                    .setTag(type)
                    .setOutsideTouchable(true)
                    .create();
            // Translucent black fill behind the rows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        }
        // Set on every call, so a reused popup also clears the field once dismissed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        popupWindow.showAsDropDown(llCategory);
    }

    @Override
    public void stepPopWindow(View view, int layoutResId, Object tag) {
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        PopAdapter adapter = new PopAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        // Tapping the dim cover dismisses, which also nulls popupWindow through the dismiss
        // listener.
        view.findViewById(R.id.cover).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Tag 0 edits the type6 pick against category0 and changes no bar label.
        if ((int) tag == 0) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type6");
            List<FilterBean.ListBean> categroyBean = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category" + tag);
            if (sele != null && categroyBean != null) {
                int size = categroyBean.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean listBean = categroyBean.get(i);
                    if (sele.getId().equals(listBean.getId()) && sele.getName().equals(listBean.getName())) {
                        listBean.setSelected(true);
                    } else {
                        listBean.setSelected(false);
                    }
                }
            }
            // Receives null when no list is stored under that key.
            adapter.setList(categroyBean);
            adapter.addItemClickListener((itemView, data) -> {
                Utils.writeObject(getContext(), "city", "type6", data);
                page = 1;
                loadPage(1);
                popupWindow.dismiss();
            });
        }
        // Tag 1 edits the type4 pick against category1; the area bar label is synced to the stored
        // pick while marking.
        if ((int) tag == 1) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type4");
            List<FilterBean.ListBean> categroyBean = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category" + tag);
            if (sele != null && categroyBean != null) {
                int size = categroyBean.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean listBean = categroyBean.get(i);
                    if (sele.getId().equals(listBean.getId()) && sele.getName().equals(listBean.getName())) {
                        tvAllCity.setText(sele.getName());
                        listBean.setSelected(true);
                    } else {
                        listBean.setSelected(false);
                    }
                }
            }
            adapter.setList(categroyBean);
            adapter.addItemClickListener((itemView, data) -> {
                Utils.writeObject(getContext(), "city", "type4", data);
                tvAllCity.setText(data.getName());
                page = 1;
                loadPage(1);
                popupWindow.dismiss();
            });
        }

        // Tag 2 edits the type5 pick against category2; the sort bar label is synced the same way.
        if ((int) tag == 2) {
            FilterBean.ListBean sele = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type5");
            List<FilterBean.ListBean> categroyBean = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category" + tag);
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
            adapter.addItemClickListener((itemView, data) -> {
                Utils.writeObject(getContext(), "city", "type5", data);
                page = 1;
                loadPage(1);
                tvSort.setText(data.getName());
                popupWindow.dismiss();
            });
        }

    }

    /**
     * Delivered on the main thread, so the handler can touch views and start loads directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgComeIn(EventCenter<String> event) {
        // Code 271 re-seeds missing picks and reloads from page 1.
        if (event.getResultCode() == 271) {
            LogUtil.e("code " + "Message_FILTER_SUCCESS " + event.getResultCode());
            initFilter();
            page = 1;
            loadPage(1);
        }
        // Code 272 is only logged.
        if (event.getResultCode() == 272) {
            LogUtil.e("code " + "Message_LOCATION_SUCCESS");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the pairings made in onCreateView and onCreate.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDataSuccess(ShopListBean smsBean) {
        // The grid is refreshed from the cache on every successful load, whatever the page.
        List<IndexBean.CategroyBean> list2 = (List<IndexBean.CategroyBean>) Utils.readObject(App.getInstance(), "city", "category");
        showCateGory(list2);
        // The page field decides which gesture to end: 1 ends a refresh, anything higher ends a
        // load-more.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        if (page == 1) {
            List<ShopBean> list = smsBean.getData();
            // An empty first page turns off load-more; the list is still cleared and set from the
            // response.
            if (list == null || list.size() == 0) {
                showEmpty();
                refreshLayout.setNoMoreData(true);
            }
            adapter.clearData();
            adapter.setList(smsBean.getData());
        } else {
            List<ShopBean> list = smsBean.getData();
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
                // Steps back so a failed page is asked for again. On failure (onDataFail) page is
                // stepped back the same way, so the next load-more asks for that page again.
                page = page - 1;
            } else {
                // A non-empty later page is appended and load-more is allowed again.
                adapter.addList(smsBean.getData());
                refreshLayout.setNoMoreData(false);
            }
        }


    }

    private void showEmpty() {
    }

    @Override
    public void onDataFail() {
        // A failed first page empties the list rather than keeping stale rows.
        if (page == 1) {
            LogUtil.e("clear data");
            adapter.clearData();
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
            page = page - 1;
        }
    }

    @Override
    public void onIntegralOrderSuccess(IntegralOrderBean integralOrderBean) {
    }

}
