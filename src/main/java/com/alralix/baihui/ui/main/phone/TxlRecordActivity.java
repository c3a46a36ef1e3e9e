/*
 * Shows the call history between the signed-in user and one number, passed in as the "phone" and
 * "name" extras, as a paged list with refresh and load-more. beforeShow injects dependencies and
 * reads the extras, stepViews fills the header, and doProcess sets up the list and requests page
 * 1. loadPage signs and sends the calllog_detail request. onDataSuccess and onDataFail share the
 * page field to decide whether to close a refresh or a load-more. The call button opens
 * DialStateActivity for the same number.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.TXLBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.widget.CircleImageView;
import com.alralix.baihui.utils.OkHttpUtils;
import com.alralix.baihui.utils.XulUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TxlRecordActivity extends ParentActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_call)
    CircleImageView ivCall;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_phones)
    RecyclerView rvPhones;

    private String phone;
    /**
     * Never null after beforeShow, because a missing extra becomes the empty string.
     */
    private String name = "";

    private TXLRecordAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by the listeners, loadPage and the result handlers; 1 replaces the list, and higher
     * values append to it.
     */
    private int page = 1;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Injection has to happen before doProcess calls loadPage, which reads the inherited
        // manager field.
        ActivityComponent c = getActivityComponent();
        if (c != null) {
            c.inject(this);
        }

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        String n = intent.getStringExtra("name");
        name = TextUtils.isEmpty(n) ? "" : n;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_txl_record;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("通话详情");
        // TXLFragment builds names as name + "", so a missing name can arrive as the text "null";
        // both that and an empty name leave the header blank.
        tvPersonName.setText(TextUtils.isEmpty(name) || "null".equals(name) ? "" : name);
        tvPhone.setText(phone);
    }

    @Override
    public void doProcess() {
        super.doProcess();
        adapter = new TXLRecordAdapter();
        rvPhones.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPhones.setLayoutManager(manager);

        // Unlike TXLFragment, these listeners make no network check, so an offline request ends
        // through onFailure and onDataFail.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });
        // Rows have no click action.
        adapter.addItemClickListener((v, data) -> {

        });
        loadPage(page);
    }

    private void loadPage(int page) {
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

        // The signature matches TXLFragment's: code is calMD5 over the mobile number plus a fixed
        // string, so it doesn't depend on the page or the called number. num is sent as 10 with
        // every page.
        String mobile = manager.getPreferenceHelper().getString("mobile");
        String md5Before = mobile + "YOUR_SIGN_SALT";
        String url = "action=calllog_detail&phone=" + mobile + "&called=" + phone + "&agent_id=1&p=" + page + "&num=10&code=" + XulUtils.calMD5(md5Before);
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
                        // The body is read on OkHttp's callback thread, and only the byte array is
                        // posted to the handler, where parse errors are turned into onDataFail.
                        byte[] bytes = response.body().bytes();
                        handler.post(() -> {
                            String res = new String(bytes);
                            LogUtil.e("res " + res);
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
     * Unlike TXLFragment, names are not matched against device contacts, and a null data list is
     * treated like an empty one: page 1 clears the adapter, and later pages mark no more data.
     */
    public void onDataSuccess(TXLBean smsBean) {
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        List<TXLBean.DataBean> list = smsBean.getData();
        if (page == 1) {
            if (list == null || list.size() == 0) {
                showEmpty();
                adapter.clearData();
            } else {
                adapter.setList(smsBean.getData());
            }
        } else {
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                adapter.addList(list);
            }
        }
    }

    /**
     * Closes the pending gesture. For a failed load-more it also steps page back, so the next
     * attempt asks for the same page again: at page 4, a failure returns page to 3, and the next
     * load-more requests 4.
     */
    public void onDataFail() {
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
            page--;
        }
    }

    private void showEmpty() {

    }

    /**
     * The call button reuses the number and the normalized name from beforeShow.
     */
    @OnClick({R.id.iv_back, R.id.iv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                goActivity(DialStateActivity.class, intent);
                break;
        }
    }
}
