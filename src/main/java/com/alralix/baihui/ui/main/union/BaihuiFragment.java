/*
 * Shows a shop list screen with a category grid, an area filter and a sort filter above a paged
 * shop list that supports pull-to-refresh and load-more. Filter choices are stored with
 * Utils.writeObject under the "city" group: the chosen items go under type1, type2 and type3, and
 * their option lists go under category0, category1 and category2. loadPage reads these keys again
 * on every call and passes their ids to presenter.loadShopList. Results come back through
 * onDataSuccess or onDataFail, and both read the shared page field to decide whether to replace
 * the list or append to it. EventBus registration is paired across onCreate and onDestroy, and a
 * reload runs whenever a 271 event arrives.
 */
package com.alralix.baihui.ui.main.union;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
 * Acts both as the view callback target for UnionPresenter and as the content builder for the
 * filter popup, and `page` is the state these two roles share.
 */
public class BaihuiFragment extends ParentFragment implements CommonPopupWindow.ViewInterface, UnionMvpView {
    @Inject
    UnionPresenter presenter;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_all_city)
    TextView tvAllCity;
    @BindView(R.id.iv_all_city)
    ImageView ivAllCity;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sr_content)
    ScrollView srContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This is a 1-based index of the page last requested; load-more increments it before asking,
     * and the result callbacks step it back when that later page fails or comes back empty, so
     * after a result it matches the last page whose items are shown.
     */
    int page = 1;
    @BindView(R.id.ll_category)
    PercentLinearLayout llCategory;
    /**
     * Holds a popup only while one exists; its dismiss listener resets it to null so the next tap
     * builds a new one.
     */
    private CommonPopupWindow popupWindow;
    private BaihuiAdapter adapter;
    private CategoryAdapter categoryAdapter;

    @Override
    protected void setUpView(View view) {
        // A GONE view is laid out with zero height, so showAction's ivIntegral.getHeight() term
        // contributes 0.
        ivIntegral.setVisibility(View.GONE);
        ivAllCity.setColorFilter(getResources().getColor(R.color.phone_color));
        ivSort.setColorFilter(getResources().getColor(R.color.phone_color));


        categoryAdapter = new CategoryAdapter();
        // Tapping a category opens SearchActivity in category mode with that category's id and
        // name, an empty type and the search box hidden.
        categoryAdapter.addItemClickListener((ParentAdapter.onItemClickListener<IndexBean.CategroyBean>) (view1, data) -> {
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

        // initShop must run before initLoadPage, because initLoadPage attaches its click listener
        // to the adapter that initShop creates.
        initShop();
        initLoadPage();
        initFilter();
    }

    private void initLoadPage() {
        // Blocks touches on the list while a request is in flight, so a tap cannot reach items
        // that the incoming result is about to replace.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onDataFail or an empty
                // onDataSuccess decrements it again, so a repeated load-more asks for the same
                // page.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onDataSuccess clear the adapter and replace its contents
                // instead of appending.
                page = 1;
                loadPage(page);
            }
        });
        // Routes clicks by the id of the clicked child view: the exchange button only shows a
        // toast; the shop row and its more icon open ShopDetailActivity with isMoney true, and the
        // integral row opens it with isMoney false.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<ShopBean>) (view, data) -> {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.btn_exchange:
                    showToast("兑换");
                    break;
                case R.id.iv_more:
                case R.id.rl_shop_item:
                    intent.putExtra("data", data);
                    intent.putExtra("isMoney", true);
                    goActivity(ShopDetailActivity.class, intent);
                    break;
                case R.id.rl_integral_item:
                    intent.putExtra("data", data);
                    intent.putExtra("isMoney", false);
                    goActivity(ShopDetailActivity.class, intent);
                    break;
                default:
                    break;
            }
        });
    }

    private void showCateGory(List<IndexBean.CategroyBean> list) {
        categoryAdapter.setList(list);
    }

    /**
     * Rebuilds every query argument from stored values on each call, so a filter written by the
     * popup or by initFilter applies to the next load; a filter that has no stored choice is sent
     * as "". For example, with only type2 stored and its id "5", the request carries area "5",
     * category "" and sortId "".
     */
    private void loadPage(int pageIndex) {
        LogUtil.i("pageIndex" + pageIndex);
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        preferenceHelper.getString("address_id");
        String lat = preferenceHelper.getString("lat");
        String lng = preferenceHelper.getString("lng");
        FilterBean.ListBean type1 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type1");
        FilterBean.ListBean type2 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type2");
        FilterBean.ListBean type3 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type3");
        String category = type1 == null ? "" : type1.getId();
        String area = type2 == null ? "" : type2.getId();
        String sortId = type3 == null ? "" : type3.getId();

        LogUtil.e("load page area " + area + " cate " + category + " sort " + sortId);
        // The request is answered asynchronously through onDataSuccess or onDataFail, which use
        // the current `page` rather than pageIndex.
        presenter.loadShopList(pageIndex,
                area,
                lat, lng,
                category,
                "",
                "",
                sortId,
                "1");


    }

    /**
     * Makes sure each filter has a stored choice: if all three exist it only refreshes the two
     * labels, and otherwise each missing choice defaults to the first entry of its stored option
     * list and is saved.
     */
    private void initFilter() {
        FilterBean.ListBean type1 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type1");
        FilterBean.ListBean type2 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type2");
        FilterBean.ListBean type3 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type3");
        // type1 is the category filter, type2 drives the area label and type3 drives the sort
        // label.
        if (type1 != null && type2 != null && type3 != null) {
            LogUtil.e("tvAllCity " + type2.getName());
            tvAllCity.setText(type2.getName());
            tvSort.setText(type3.getName());
        } else {
            LogUtil.e("here come in  count 3");
            List<FilterBean.ListBean> type1L = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category0");
            List<FilterBean.ListBean> type2L = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category1");
            List<FilterBean.ListBean> type3L = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category2");
            // In this branch only the choices filled in here update their labels, so the label of
            // a choice that was already stored keeps its current text.
            if (type1 == null && type1L != null) {
                FilterBean.ListBean city = type1L.get(0);
                Utils.writeObject(getContext(), "city", "type1", city);
            }
            if (type2 == null && type2L != null) {
                FilterBean.ListBean city = type2L.get(0);
                Utils.writeObject(getContext(), "city", "type2", city);
                tvAllCity.setText(city.getName());
            }
            if (type3 == null && type3L != null) {
                FilterBean.ListBean city = type3L.get(0);
                Utils.writeObject(getContext(), "city", "type3", city);
                tvSort.setText(city.getName());
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy, and onMsgComeIn receives events only between
        // those two points.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baihui, container, false);
        ActivityComponent component = getActivityComponent();
        // The presenter is injected and attached only when an activity component is available;
        // attachView is what routes the list callbacks back to this fragment.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    /**
     * Sets up a vertical shop list with a dp_10 divider; nested scrolling is off so the enclosing
     * ScrollView scrolls the list together with the category grid.
     */
    private void initShop() {
        adapter = new BaihuiAdapter(0, getContext());
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(getContext(), null,
                (int) getResources().getDimension(R.dimen.dp_10)));

    }


    /**
     * Area controls open the popup with tag 1, sort controls open it with tag 2, and the integral
     * icon opens UnionIntegralActivity with type and shop_type set to "1".
     */
    @OnClick({2131296788, 2131296724, 2131297568, 2131296936, 2131296887})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_city:
            case R.id.ll_area:
            case R.id.tv_all_city:
                showAction(1);
                break;
            case R.id.iv_integral:
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent.putExtra("shop_type", "1");
                goActivity(UnionIntegralActivity.class, intent);
                break;
            case R.id.iv_sort:
            case R.id.ll_sort:
            case R.id.tv_sort:
                showAction(2);
                break;

            default:
                break;
        }
    }

    /**
     * Sizes the popup so it fills the space below the filter bar, based on the stored
     * "show_height" value. Example: showHeight 1200, bottom 100, height1 0, height3 300. If the
     * content is no taller than the viewport plus 300, the grid cannot scroll away, so showH =
     * 1200 - 100 - 0 - 300 = 800. Otherwise the view scrolls down by 300 so the bar sits at the
     * top, and showH = 1200 - 100 = 1100.
     */
    private void showAction(int type) {
        // The tag is fixed when the popup is built, so the popup's contents follow the tap that
        // created it.
        if (popupWindow == null) {
            String string = App.getInstance().getAppComponent().dataManager().getPreferenceHelper().getString("show_height");
            int showHeight = XulUtils.tryParseInt(string);
            int height1 = ivIntegral.getHeight();
            int bottom = llCategory.getHeight();
            int height3 = rvCategory.getHeight();

            int ha = srContent.getChildAt(0).getMeasuredHeight();
            int hs = srContent.getMeasuredHeight();
            int showH = 0;
            if (ha <= (hs + height1 + height3)) {
                showH = showHeight - bottom - height1 - height3;
            } else {
                srContent.scrollTo(0, height1 + height3);
                showH = showHeight - bottom;
            }
            LogUtil.i("showHeight" + showHeight + "bottom" + bottom + "height1" + height1 + "height3" + height3);
            popupWindow = new CommonPopupWindow.Builder(getContext())
                    .setView(R.layout.pop_list)
                    .setWidthAndHeight(ScreenUtil.getScreenWidth(), showH)
                    .setViewOnclickListener(this)
                    .setBackGroundLevel(1f)
                    .setTag(type)
                    .setOutsideTouchable(true)
                    .create();
            // Adds a translucent black backdrop behind the list area of the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));

        }
        // Clearing the reference on dismiss forces a rebuild on the next tap, which recomputes the
        // height and uses the new tag.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
        });
        // Anchors the popup directly below the filter bar, llCategory.
        popupWindow.showAsDropDown(llCategory);

    }

    /**
     * CommonPopupWindow calls this with the inflated pop_list view and the builder's tag. The tag
     * chooses which stored option list ("category" + tag) and which stored choice (type1, type2 or
     * type3) to show. Picking an entry saves it, updates the matching label, reloads from page 1
     * and closes the popup.
     */
    @Override
    public void stepPopWindow(View view, int layoutResId, Object tag) {
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        PopAdapter adapter = new PopAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layout);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        // Tapping the cover area outside the list closes the popup without changing the filter.
        view.findViewById(R.id.cover).setOnClickListener((v) -> {
            popupWindow.dismiss();
        });
        if ((int) tag == 0) {
            FilterBean.ListBean type1 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type1");
            List<FilterBean.ListBean> type1L = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category" + tag);
            if (type1 != null && type1L != null) {
                int size = type1L.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean listBean = type1L.get(i);
                    // An entry counts as the stored choice only when both its id and its name
                    // match; every other entry is cleared, so no stale selection mark carries
                    // over.
                    if (type1.getId().equals(listBean.getId()) && type1.getName().equals(listBean.getName())) {
                        listBean.setSelected(true);
                    } else {
                        listBean.setSelected(false);
                    }
                }
            }
            adapter.setList(type1L);
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view1, data) -> {
                Utils.writeObject(getContext(), "city", "type1", data);
                // Resetting to page 1 makes the filtered result replace the current list instead
                // of being appended to it.
                page = 1;
                loadPage(1);
                popupWindow.dismiss();
            });
        }
        if ((int) tag == 1) {
            FilterBean.ListBean type2 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type2");
            List<FilterBean.ListBean> type2L = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category" + tag);
            if (type2 != null && type2L != null) {
                int size = type2L.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean listBean = type2L.get(i);
                    if (type2.getId().equals(listBean.getId()) && type2.getName().equals(listBean.getName())) {
                        // Keeps the area label in step with the stored choice whenever a matching
                        // entry is found.
                        tvAllCity.setText(type2.getName());
                        listBean.setSelected(true);
                    } else {
                        listBean.setSelected(false);
                    }
                }
            }
            adapter.setList(type2L);
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view1, data) -> {
                Utils.writeObject(getContext(), "city", "type2", data);
                tvAllCity.setText(data.getName());
                page = 1;
                loadPage(1);
                popupWindow.dismiss();
            });
        }
        if ((int) tag == 2) {
            FilterBean.ListBean type3 = (FilterBean.ListBean) Utils.readObject(getContext(), "city", "type3");
            List<FilterBean.ListBean> type3L = (List<FilterBean.ListBean>) Utils.readObject(getContext(), "city", "category" + tag);
            if (type3 != null && type3L != null) {
                int size = type3L.size();
                for (int i = 0; i < size; i++) {
                    FilterBean.ListBean listBean = type3L.get(i);
                    if (type3.getId().equals(listBean.getId()) && type3.getName().equals(listBean.getName())) {
                        listBean.setSelected(true);
                        tvSort.setText(type3.getName());
                    } else {
                        listBean.setSelected(false);
                    }
                }
            }
            adapter.setList(type3L);
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<FilterBean.ListBean>) (view1, data) -> {
                Utils.writeObject(getContext(), "city", "type3", data);
                tvSort.setText(data.getName());
                page = 1;
                loadPage(1);
                popupWindow.dismiss();
            });
        }

    }

    /**
     * Sets the alpha of the whole host activity window through its layout params, where 1f is
     * opaque; the fragment must be attached for getActivity() to be non-null.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Events are delivered on the main thread, so views can be changed directly here. Code 271
     * reapplies the filter defaults and reloads from page 1, while code 272 only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgComeIn(EventCenter event) {
        if (event.getResultCode() == 271) {
            LogUtil.e("code Message_FILTER_SUCCESS");
            initFilter();
            page = 1;
            loadPage(1);
        }
        if (event.getResultCode() == 272) {
            LogUtil.e("code Message_LOCATION_SUCCESS");
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached here, together with the EventBus unregistration, so no
        // callback or event reaches the destroyed fragment.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onIntegralOrderSuccess(IntegralOrderBean bean) {

    }

    @Override
    public void onDataSuccess(ShopListBean smsBean) {
        // The category grid is refreshed from the stored "category" list on every successful load,
        // using the application context instead of the fragment's.
        List<IndexBean.CategroyBean> list = (List<IndexBean.CategroyBean>) Utils.readObject(App.getInstance(), "city", "category");
        showCateGory(list);
        // The refresh or load-more indicator that is stopped is chosen by `page`, which matches
        // how the request was started.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        if (page == 1) {
            List<ShopBean> list1 = smsBean.getData();
            // An empty first page turns off load-more. A non-empty page turns it back on.
            if (list1 == null || list1.size() == 0) {
                showEmpty();
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            adapter.clearData();
            adapter.setList(smsBean.getData());
        } else {
            List<ShopBean> list1 = smsBean.getData();
            if (list1 == null || list1.size() == 0) {
                refreshLayout.setNoMoreData(true);
                // Stepping back keeps `page` equal to the last page that actually has items, while
                // setNoMoreData stops further load-more until the next refresh.
                page--;
            } else {
                adapter.addList(smsBean.getData());
                refreshLayout.setNoMoreData(false);
            }
        }


    }

    private void showEmpty() {

    }

    @Override
    public void onDataFail() {
        // A failed first page clears the list instead of leaving stale results. A failed later
        // page steps page back, so the next load-more asks for it again.
        if (page == 1) {
            LogUtil.e("clear data");
            adapter.clearData();
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
            page--;
        }

    }
}
