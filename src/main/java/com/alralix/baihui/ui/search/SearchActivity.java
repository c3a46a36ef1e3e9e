/*
 * Runs a search screen whose mode comes from intent extras: show_type picks city, goods/category
 * or points-item results, and type keys the stored history and selects which list is shown. A
 * query from the Enter key, the search button, a history tap, pull-to-refresh, load-more or a
 * preset cate_name goes through search, which records the term on an io thread, reads location
 * preferences and calls the matching presenter loader. The presenter answers through
 * onDataSuccess, onDataFail or onCityDataSuccess, which use the shared page field to choose
 * between replacing and appending. beforeShow must run first so the presenter and extras are ready
 * before stepViews wires the views.
 */
package com.alralix.baihui.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.data.local.db.SearchBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.union.BaihuiAdapter;
import com.alralix.baihui.utils.UIHelper;
import com.zhy.android.percent.support.PercentLinearLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends ParentActivity implements SearchMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.top_bar)
    PercentLinearLayout topBar;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    @Inject
    SearchPresenter presenter;

    /**
     * Built only for the "good", "cate" and "integral" modes, and cityAdapter only for "city"; the
     * one not built stays null.
     */
    private HistoryAdapter historyAdapter;
    private BaihuiAdapter adapter;
    private CityAdapter cityAdapter;

    /**
     * 1-based page shared by the listeners and the result callbacks: reset to 1 for a new query,
     * incremented on load-more, and decremented when a later page comes back empty.
     */
    private int page = 1;
    private String keyWord;
    /**
     * Keys the stored history and is forwarded to the list loaders; when it equals
     * SearchBean.TYPE_CITY the city list is shown instead of rvList.
     */
    private String type;
    /**
     * Chooses the adapter, the presenter loader and which response list onDataSuccess reads.
     */
    private String show_type;
    private List<String> history = new ArrayList<>();
    /**
     * These initial values are replaced in beforeShow by getStringExtra, which gives null when the
     * extra is absent.
     */
    private String cate = "";
    private String cate_name = "";
    /**
     * When true the search button is hidden, the field cannot take focus, and tapping the field
     * closes the screen.
     */
    private boolean hide_search;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        checkPermissions(perms);
        ActivityComponent component = getActivityComponent();
        // The presenter is only injected and attached when a component is available.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        cate = intent.getStringExtra("cate");
        cate_name = intent.getStringExtra("cate_name");
        show_type = intent.getStringExtra("show_type");
        hide_search = intent.getBooleanExtra("hide_search", false);
        LogUtil.e("type is --> " + type + " cate is " + cate + " cate_name " + cate_name);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void stepViews() {

        if (hide_search) {
            tvSearch.setVisibility(View.GONE);
            etSearch.setFocusable(false);
        }
        historyAdapter = new HistoryAdapter();
        // A history tap restarts paging, puts the term in the field with the cursor at its end,
        // and searches it.
        historyAdapter.addItemClickListener((ParentAdapter.onItemClickListener<SearchBean>) (view, data) -> {
            page = 1;
            etSearch.setText(data.name);
            etSearch.setSelection(data.name.length());
            keyWord = data.name;
            search(data.name, page);
        });
        rvHistory.setAdapter(historyAdapter);
        LinearLayoutManager historyManager = new LinearLayoutManager(this);
        historyManager.setOrientation(RecyclerView.VERTICAL);
        rvHistory.setLayoutManager(historyManager);
        rvHistory.setNestedScrollingEnabled(false);
        rvHistory.setHasFixedSize(true);
        // Fills the history list asynchronously; it may arrive after the rest of setup below.
        setHistoryRV();

        LogUtil.e("type is >> " + type);
        // "city" mode returns the tapped CityBean to the caller as RESULT_OK and closes;
        // "good"/"cate" use BaihuiAdapter mode 0 and "integral" mode 1.
        if ("city".equals(show_type)) {
            cityAdapter = new CityAdapter();
            cityAdapter.addItemClickListener((ParentAdapter.onItemClickListener<CityBean>) (view, bean) -> {
                Intent intent = new Intent();
                intent.putExtra("city", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        } else if ("good".equals(show_type) || "cate".equals(show_type)) {
            adapter = new BaihuiAdapter(0, this);
        } else if ("integral".equals(show_type)) {
            adapter = new BaihuiAdapter(1, this);
        }
        if (adapter != null)
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<ShopBean>) (view, data) -> {
                Intent intent = new Intent();
                switch (view.getId()) {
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
                    case R.id.btn_exchange:
                        showToast("兑换");
                        break;
                }
            });
        // The list shown depends on type, not show_type; the city list turns off load-more because
        // loadCityList takes no page.
        if (!SearchBean.TYPE_CITY.equals(type)) {
            rvList.setVisibility(View.VISIBLE);
            rvList.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvList.setLayoutManager(manager);
            rvList.setNestedScrollingEnabled(false);
            rvList.setHasFixedSize(true);
            etSearch.setHint(R.string.search_nearby);
        } else {
            rvCity.setVisibility(View.VISIBLE);
            rvCity.setAdapter(cityAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvCity.setLayoutManager(manager);
            rvCity.setNestedScrollingEnabled(false);
            rvCity.setHasFixedSize(true);
            etSearch.setHint(R.string.search_city);
            refreshLayout.setEnableLoadMore(false);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String key = etSearch.getText().toString();
                // A blank field ends the load-more spinner as failed without a request; otherwise
                // page advances first, e.g. 2 becomes 3, and that page is requested.
                if (TextUtils.isEmpty(key.trim())) {
                    showToast("请输入搜索词");
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                page++;
                search(key, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String key = etSearch.getText().toString();
                if (TextUtils.isEmpty(key.trim())) {
                    showToast("请输入搜索词");
                    refreshLayout.finishRefresh(false);
                    return;
                }
                // Refresh always restarts from the first page and replaces the list in
                // onDataSuccess.
                page = 1;
                search(key, page);
            }
        });


        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of Enter searches, so one press runs one search; returning false for
            // other keys leaves normal typing to the field.
            if ((keyCode != KeyEvent.KEYCODE_ENTER) || (event.getAction() != KeyEvent.ACTION_UP)) {
                return false;
            }
            LogUtil.e("enter press ");
            keyWord = etSearch.getText().toString();
            // This check does not trim, so a term of spaces passes here and is then rejected
            // inside search.
            if (TextUtils.isEmpty(keyWord)) {
                showToast("请输入搜索词");
                return true;
            }
            // A new term restarts paging from the first page.
            page = 1;
            search(keyWord, page);
            return true;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // The history panel is visible exactly while the field is empty.
                if (key.length() == 0) {
                    rlHistory.setVisibility(View.VISIBLE);
                } else {
                    rlHistory.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus also toggles the panel, so whichever of these two listeners fires last decides
            // its visibility.
            if (hasFocus) {
                rlHistory.setVisibility(View.VISIBLE);
            } else {
                rlHistory.setVisibility(View.GONE);
            }
        });
        // A preset category name is searched at once with page still 1, and search skips saving it
        // to history because cate_name is non-empty.
        if (!TextUtils.isEmpty(cate_name)) {
            etSearch.setText(cate_name);
            etSearch.setSelection(cate_name.length());
            rlHistory.setVisibility(View.GONE);
            search(cate_name, page);
        }
    }

    /**
     * Reads the stored entries for the current type on an io thread and applies them on the main
     * thread; the empty seed list only starts the chain and its value is ignored by map. An empty
     * result clears the adapter and hides the clear-history button.
     */
    private void setHistoryRV() {
        List<SearchBean> beans = new ArrayList<>();
        Flowable.just(beans)
                .observeOn(Schedulers.io())
                .map(searchBeans -> manager.getmSearchRepository().getAll(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchBeans -> {
                    LogUtil.e("all " + (searchBeans == null));
                    if (searchBeans != null && searchBeans.size() > 0) {
                        historyAdapter.setList(searchBeans);
                    }
                    if (searchBeans == null || searchBeans.size() == 0) {
                        historyAdapter.clearData();
                        historyAdapter.notifyDataSetChanged();
                        tvClearHistory.setVisibility(View.GONE);
                    } else {
                        tvClearHistory.setVisibility(View.VISIBLE);
                    }

                });
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear_history, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                // With hide_search the field acts as a way back out of the screen.
                if (hide_search)
                    finish();
                break;
            case R.id.tv_search:
                keyWord = etSearch.getText().toString();
                // Untrimmed check, as with the Enter key; search still rejects blank terms.
                if (TextUtils.isEmpty(keyWord)) {
                    showToast("请输入搜索词");
                    return;
                }
                page = 1;
                search(keyWord, page);
                break;

            case R.id.tv_clear_history:
                // The repository clear runs off the main thread, then setHistoryRV re-reads the
                // now empty history and applies it on the main thread.
                new Thread(() -> {
                    manager.getmSearchRepository().clear(type);
                    setHistoryRV();
                }).start();

                break;
        }
    }

    /**
     * Rejects a blank term after trimming. Otherwise the term is stored as a SearchBean with a
     * millisecond timestamp and the current type on an io thread, and the loader chosen by
     * show_type is called; the request does not wait for that write to finish.
     */
    private void search(String key, int page) {
        if (TextUtils.isEmpty(key.trim())) {
            showToast("请输入搜索词");
            return;
        }
        Flowable.just(key)
                .observeOn(Schedulers.io())
                .map(s -> {
                    SearchBean searchBean = new SearchBean();
                    searchBean.name = s;
                    searchBean.time = System.currentTimeMillis() + "";
                    searchBean.type = type;
                    LogUtil.e("insert " + s);
                    if (TextUtils.isEmpty(cate_name))
                        manager.getmSearchRepository().insert(searchBean);
                    return s;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

                });
        // Location values come from preferences and are passed to the goods and points loaders.
        String address_id = manager.getPreferenceHelper().getString("address_id");
        String lat = manager.getPreferenceHelper().getString("lat");
        String lng = manager.getPreferenceHelper().getString("lng");

        if ("city".equals(show_type)) {
            presenter.loadCityList(key);
        } else if ("good".equals(show_type) || "cate".equals(show_type)) {
            // With any category set the keyword is sent empty, and cate "0" is sent as an empty
            // category: cate "12", key "tea" sends "12" and ""; cate "0" sends "" and ""; a null
            // cate sends the key with a null category.
            String keyWord = key;
            if (!TextUtils.isEmpty(cate))
                keyWord = "";
            String ser = "0".equals(cate) ? "" : cate;
            presenter.loadShopList(page, address_id, lat, lng, ser, keyWord, "", "", type);
        } else if ("integral".equals(show_type)) {
            String uid = manager.getPreferenceHelper().getString("uid");
            presenter.loadIntergralList(page, "", uid, key, type, address_id, "");
        }
        // Content is disabled during loading so the list cannot be used while rows are being
        // replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        rlHistory.setVisibility(View.GONE);
    }


    @Override
    public void onDataSuccess(ShopListBean smsBean) {
        // page picks which spinner to stop: page 1 is treated as a refresh, any later page as
        // load-more.
        if (page == 1)
            refreshLayout.finishRefresh(true);
        else
            refreshLayout.finishLoadMore(true);
        int product_id = smsBean.getProduct_id();
        // A positive product_id opens that product's detail page directly and leaves the list
        // unchanged.
        if (product_id > 0) {
            UIHelper.toActivityCommon(context, GoodsDetailnewActivity.class, product_id + "");
        } else {
            if (page == 1) {
                List<ShopBean> list;
                // Goods and category modes read getData, points mode reads getList.
                if ("good".equals(show_type) || "cate".equals(show_type)) {
                    list = smsBean.getData();
                } else {
                    list = smsBean.getList();
                }
                if (list == null || list.size() == 0)
                    showEmpty(true);
                else
                    showEmpty(false);
                adapter.clearData();
                adapter.setList(list);
                rlHistory.setVisibility(View.GONE);
            } else {
                List<ShopBean> list;
                if ("good".equals(show_type) || "cate".equals(show_type)) {
                    list = smsBean.getData();
                } else {
                    list = smsBean.getList();
                }
                // An empty later page marks the end and undoes the load-more increment: page 3
                // empty sets page back to 2, so the next load-more asks for 3 again.
                if (list == null || list.size() == 0) {//最后一页
                    refreshLayout.setNoMoreData(true);
                    page--;
                } else {
                    adapter.addList(list);
                    refreshLayout.setNoMoreData(false);
                }
            }
        }
    }

    private void showEmpty(boolean show) {
        if (show)
            rlEmpty.setVisibility(View.VISIBLE);
        else
            rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onDataFail() {
        LogUtil.e("data fail");
        if (page == 1) {
            adapter.clearData();
            List<ShopBean> list = new ArrayList<>();
            adapter.setList(list);
            refreshLayout.finishRefresh(true);
            showEmpty(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onCityDataSuccess(List<CityBean> cityBeans) {
        // List changes are posted through handler and run after this method returns, while the
        // refresh spinner is stopped immediately.
        handler.post(new Runnable() {
            @Override
            public void run() {
                cityAdapter.clearData();
                if (cityBeans == null || cityBeans.size() == 0) {
                    showEmpty(true);
                } else {
                    showEmpty(false);
                    cityAdapter.setList(cityBeans);
                }
            }
        });
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
