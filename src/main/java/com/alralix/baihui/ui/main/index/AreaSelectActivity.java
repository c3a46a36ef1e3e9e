/*
 * Lets the user pick one entry from a cached list, either an area or a category depending on the
 * "type" intent extra, and reports the pick through EventBus before closing. beforeShow stores the
 * type, and stepViews then uses it to choose the title, the cached list (key "category1" or
 * "category0" under "city") and the event code posted on click. The list is read once and shown
 * without refresh or paging.
 */
package com.alralix.baihui.ui.main.index;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.PopAdapter;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaSelectActivity extends ParentActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String type;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Runs before stepViews, so the type is set when views are built; with no extra it is
        // null, leaving the default title, an empty list and clicks that only close the screen.
        type=getIntent().getStringExtra("type");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_area_select;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        if ("area".equals(type)){
            tvTitle.setText("区域选择");
        }
        if ("cate".equals(type)){
            tvTitle.setText("分类选择");
        }
        PopAdapter adapter=new PopAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout=new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        // Nested scrolling is turned off so the list does not pass scroll motion to a scrolling
        // parent.
        rvList.setNestedScrollingEnabled(false);
        // Lets the RecyclerView skip relayout of itself when items change, as its size does not
        // depend on the contents.
        rvList.setHasFixedSize(true);
        // The first cached entry is turned into the "all" option
        if ("area".equals(type)){
            List<FilterBean.ListBean> categroyBean = (List<FilterBean.ListBean>) Utils.readObject(this, "city","category1");
            // The cached list is changed in place, with an empty id marking the "all" choice; a
            // null or empty cached list makes this line throw.
            categroyBean.get(0).setId("");
            categroyBean.get(0).setName("当前城市");
            adapter.setList(categroyBean);
        }else if ("cate".equals(type)){
            List<FilterBean.ListBean> categroyBean = (List<FilterBean.ListBean>) Utils.readObject(this, "city","category0");
            categroyBean.get(0).setId("");
            categroyBean.get(0).setName("全部分类");
            adapter.setList(categroyBean);
        }

        // Both gestures are off because the whole list comes from the cache in one read.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<FilterBean.ListBean>() {
            @Override
            public void itemClick(View view, FilterBean.ListBean data) {
                // Event codes: 291 = area selected, 295 = category selected
                if ("area".equals(type)) {
                    // The event is posted before finish so the subscribing screen gets the chosen
                    // bean even as this one closes.
                    EventBus.getDefault().post(new EventCenter<>(data, 291));
                } else if ("cate".equals(type)) {
                    EventBus.getDefault().post(new EventCenter<>(data, 295));
                }
                finish();
            }
        });
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.iv_back){
            finish();
        }
    }
}
