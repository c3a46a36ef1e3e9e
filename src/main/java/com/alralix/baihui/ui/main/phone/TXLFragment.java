/*
 * Shows the signed-in user's call log as a paged list fetched from the server, with
 * pull-to-refresh and load-more. setUpView injects dependencies, wires the adapter and list, and
 * then requests page 1. The refresh listener resets or advances the shared page field before it
 * calls loadPage. loadPage builds a signed query, fetches it over OkHttp and hands the parsed
 * TXLBean to onDataSuccess or onDataFail, which read the same page field to decide whether to
 * close a refresh or a load-more. Before display, each entry's name is replaced from the device
 * contacts off the main thread.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.TXLBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.city.ContactInfo;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.ConcatUtil;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.OkHttpUtils;
import com.alralix.baihui.utils.XulUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TXLFragment extends ParentFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_list)
    RecyclerView rvList;

    private TXLAdapter adapter;

    /**
     * Page number shared by the refresh listener, loadPage and both result handlers; 1 means the
     * next result replaces the list, and higher values append to it. onDataFail steps it back
     * after a failed load-more.
     */
    private int page = 1;

    @Override
    protected void beforeShow() {
        super.beforeShow();
    }

    @Override
    protected void setUpView(View view) {
        // Injection must run before loadPage, which reads the inherited manager field to get the
        // stored mobile number.
        ActivityComponent c = getActivityComponent();
        if (c != null) {
            c.inject(this);
        }

        adapter = new TXLAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);

        // With no connection the first page is never requested, and the list stays empty until the
        // user pulls to refresh.
        if (!NetTools.isNetworkConnected(getContext())) {
            //无网络
            showToast(R.string.network_not_connected);
        } else {
            loadPage(page);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetTools.isNetworkConnected(getContext())) {
                    //无网络
                    showToast(R.string.network_not_connected);
                    // The spinner is closed here because no request will finish it, and page is
                    // left unchanged, so the next attempt asks for the same page.
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    loadPage(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetTools.isNetworkConnected(getContext())) {
                    //无网络
                    showToast(R.string.network_not_connected);
                    refreshLayout.finishRefresh();
                } else {
                    page = 1;
                    loadPage(page);
                }
            }
        });

        // Both targets receive the called number and the name; appending an empty string turns a
        // null name into the text "null", which TxlRecordActivity's header filters out.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<TXLBean.DataBean>) (v, data) -> {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.rl_content:
                    intent.putExtra("phone", data.getCalled());
                    intent.putExtra("name", data.getName() + "");
                    goActivity(DialStateActivity.class, intent);
                    break;
                case R.id.rl_go_detail:
                    intent.putExtra("phone", data.getCalled());
                    intent.putExtra("name", data.getName() + "");
                    goActivity(TxlRecordActivity.class, intent);
                    break;
            }
        });
    }

    /**
     * The page parameter shadows the field, and callers always pass the field itself. Content is
     * disabled while a request runs, so taps can't reach rows that are about to be replaced.
     */
    private void loadPage(int page) {
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

        String mobile = manager.getPreferenceHelper().getString("mobile");
        // The code parameter is calMD5 over the mobile number followed by a fixed string, so it is
        // the same for every page.
        String md5Before = mobile + "YOUR_SIGN_SALT";
        String url = "action=CALLLOG&phone=" + mobile + "&agent_id=1&p=" + page + "&code=" + XulUtils.calMD5(md5Before);
        LogUtil.e("url" + url);

        OkHttpUtils.getInstance().get(url,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.e("e" + e.getMessage());
                        handler.post(() -> onDataFail());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the OkHttp callback thread, so only the finished
                        // byte array is handed to the handler for parsing and UI updates.
                        byte[] bytes = response.body().bytes();
                        handler.post(() -> {
                            String res = new String(bytes);
                            LogUtil.e("res " + res);
                            // Malformed JSON, or any exception thrown inside onDataSuccess, lands
                            // in the catch and is reported as a failure.
                            try {
                                TXLBean smsBean = new Gson().fromJson(res, TXLBean.class);
                                onDataSuccess(smsBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onDataFail();
                            }
                        });
                    }
                });
    }

    /**
     * Closes whichever gesture page points at, then fills in contact names before showing the
     * list. A null data list is treated as a failure. An empty list clears the adapter on page 1,
     * or marks no more data on later pages.
     */
    public void onDataSuccess(TXLBean smsBean) {
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        //从服务器获取的通讯录
        List<TXLBean.DataBean> list = smsBean.getData();

        LogUtil.e("Thread" + Thread.currentThread().getName());
        if (list != null) {
            // The first observeOn moves the contact lookup onto the io scheduler; the second
            // brings the result back to the Android main thread before the adapter is touched.
            Flowable
                    .just(list)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<TXLBean.DataBean>, List<TXLBean.DataBean>>() {
                        @Override
                        public List<TXLBean.DataBean> apply(List<TXLBean.DataBean> dataBeans) throws Exception {
                            //核对名字
                            List<ContactInfo> contactInfos = ConcatUtil.loadContactInfo(getContext());
                            List<ContactInfo> trims = ConcatUtil.loadTrimContactInfo(contactInfos);

                            // For each entry, the first trimmed contact whose main number equals
                            // called, or whose number list contains it, supplies the name, and the
                            // inner loop stops. Example: called "555" with contacts A (tel "111",
                            // phones ["555"]) and then B (tel "555") takes A's name, because A is
                            // checked first. Entries with no match keep the server's name. The
                            // cost grows as entries times contacts.
                            for (int i = 0; i < dataBeans.size(); i++) {
                                String called = dataBeans.get(i).getCalled();
                                for (int j = 0; j < trims.size(); j++) {
                                    ContactInfo info = trims.get(j);
                                    if (called.equals(info.getTelPhone()) || info.getPhones().contains(called)) {
                                        dataBeans.get(i).setName(info.getName());
                                        break;
                                    }
                                }
                            }
                            return dataBeans;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<TXLBean.DataBean>>() {
                        @Override
                        public void accept(List<TXLBean.DataBean> list) throws Exception {
                            // page is read when the result arrives, not when the request was made.
                            if (page == 1) {
                                if (list == null || list.size() == 0) {
                                    showEmpty();
                                    adapter.clearData();
                                } else {
                                    // smsBean.getData() is the same list the map step edited in
                                    // place, so the matched names are shown.
                                    adapter.setList(smsBean.getData());
                                }
                            } else {
                                if (list == null || list.size() == 0) {
                                    // An empty later page tells the refresh layout to stop
                                    // offering load-more.
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    adapter.addList(list);
                                }
                            }
                        }
                    }, throwable -> LogUtil.e("e" + throwable.getMessage()));
        }else{
            handler.post(()->onDataFail());
        }
    }

    /**
     * Does nothing when refreshLayout is null. A failed load-more decrements page so the next
     * attempt asks for it again: at page 3, a failure sets page to 2, and the next load-more
     * requests 3.
     */
    public void onDataFail() {
        if (refreshLayout != null) {
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
                page--;
            }
        }
    }

    private void showEmpty() {

    }

    public TXLFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_txl, container, false);
        return view;
    }


}
