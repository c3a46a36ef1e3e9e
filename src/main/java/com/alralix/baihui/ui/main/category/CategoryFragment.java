/*
 * Two-pane category screen: a vertical list of top-level categories on the left and a three-column
 * grid of the selected category's children on the right. onCreateView injects the presenter and
 * attaches it, and setUpView wires both lists and then asks for the categories. getCategoryList
 * fills both panes and checks the first entry. Tapping a left entry makes it the only checked one
 * and swaps the grid items; tapping a grid cell opens the goods list for that child's category id.
 * The fragment stays on the default EventBus from onCreate until onDestroy, which also detaches
 * the presenter.
 */
package com.alralix.baihui.ui.main.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CategotyBean;
import com.alralix.baihui.bean.HotkeyBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.goods.GoodsListActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.RecyclerViewSpacesItemDecoration;
import com.alralix.baihui.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends ParentFragment implements CategotyMvpView {


    @BindView(R.id.left_list)
    RecyclerView left_list;
    @BindView(R.id.right_list)
    RecyclerView right_list;

    private LeftListAdapter leftListAdapter;

    private RightListAdapter rightListAdapter;

    /**
     * Top-level categories from the last response, read by both click handlers; null until the
     * first response arrives.
     */
    private ArrayList<CategotyBean.DataBean> leftlist;

    @Inject
    CategoryPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription covers the whole
        // fragment lifetime; the @Subscribe method below is what EventBus needs in order to accept
        // the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catgory, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        // Without an activity component nothing is injected and presenter stays null.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    protected void setUpView(View view) {

        leftListAdapter = new LeftListAdapter(getContext());
        left_list.setAdapter(leftListAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        left_list.setLayoutManager(layoutManager1);
        left_list.setNestedScrollingEnabled(false);


        // Puts a spacing of 20 on every side of each grid cell, looked up by these key names in
        // the decoration.
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put("bottom_decoration", 20);
        spaces.put("top_decoration", 20);
        spaces.put("left_decoration", 20);
        spaces.put("right_decoration", 20);
        right_list.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));

        rightListAdapter = new RightListAdapter(getContext());
        right_list.setAdapter(rightListAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        right_list.setLayoutManager(gridLayoutManager);
        right_list.setNestedScrollingEnabled(false);
        leftListAdapter.addItemClickListener(new LeftListAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object data, int position) {

                // Checks only the tapped row and clears the rest: tapping position 2 of 5 leaves
                // rows 0, 1, 3 and 4 unchecked. The left list is then redrawn and the grid shows
                // that category's children.
                for (int i = 0; i < leftlist.size(); i++) {
                    if (position == i) {
                        leftlist.get(i).setChecked(true);
                    } else {
                        leftlist.get(i).setChecked(false);
                    }
                }
                leftListAdapter.notifyDataSetChanged();
                rightListAdapter.setList(leftlist.get(position).getChild());
            }
        });


        rightListAdapter.

                addItemClickListener(new LeftListAdapter.onItemClickListener() {
                    @Override
                    public void itemClick
                            (View view, Object data,int position){
                        // The grid adapter reports child items, so data is cast to ChlildBean.
                        CategotyBean.ChlildBean chlildBean = (CategotyBean.ChlildBean) data;
                        Intent intent = new Intent();
                        intent.setClass(getContext(), GoodsListActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, an existing GoodsListActivity in the task
                        // has the activities above it closed and receives this intent, instead of
                        // another copy being stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putString("product_category_id", chlildBean.getProduct_category_id());
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
        // Requested last, after both adapters exist, because the response handler writes straight
        // into them.
        presenter.getCategoryList();
    }

    @Override
    public void getCategoryList(CategotyBean categotyBean) {
        LogUtils.e("CategotyBean-----", "" + JsonHelp.toJson(categotyBean));
        // Replaces the list shared with the click handlers; an empty response leaves both panes
        // showing what they had.
        leftlist = categotyBean.getData();
        if (leftlist.size() > 0) {
            // The first category starts checked and its children fill the grid, the same result a
            // tap on row 0 would give.
            leftlist.get(0).setChecked(true);
            leftListAdapter.setList(leftlist);
            rightListAdapter.setList(leftlist.get(0).getChild());
        }
    }


    @Override
    public void getHotkeyBean(HotkeyBean hotkeyBean) {

    }


    @OnClick(R.id.search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                UIHelper.toActivityCommon(getContext(), SearchActivity2.class);
                break;
        }
    }

    /**
     * Receives EventCenter events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgComeIn(EventCenter<String> eventCenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }
}
