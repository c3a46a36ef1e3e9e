/*
 * Search screen with a text box, the saved search history shown as a list, and fetched hot
 * keywords shown as tappable tags; each of these opens GoodsListActivity with a keyword extra.
 * History is kept in preferences under searchhistory as a JSON array of strings that may contain
 * repeats. The screen shows it with repeats dropped, keeping the first occurrence. beforeShow
 * injects and attaches the presenter, stepViews builds the list, loads the history and requests
 * hot keywords, and getHotkeyBean fills the tags when they arrive.
 */
package com.alralix.baihui.ui.main.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CategotyBean;
import com.alralix.baihui.bean.HotkeyBean;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.goods.GoodsListActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.UIHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cube.com.axislibrary.factory.Axis;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity2 extends ParentActivity implements CategotyMvpView {
    @BindView(R.id.et_search)
    AppCompatEditText et_search;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * The last parsed history, repeats included; this full list is what a search writes back.
     */
    private ArrayList<String> history = new ArrayList<>();
    /**
     * Set in stepViews, before any click handler reads or writes history.
     */
    PreferencesHelper preferenceHelper;
    private HistoryAdapter adapter;


    @Inject
    CategoryPresenter presenter;

    @Override
    protected void beforeShow(@Nullable Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // When an activity component is available, fields are injected and this screen becomes the
        // presenter's view; otherwise presenter stays null.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_2;
    }

    @Override
    public void stepViews() {
        preferenceHelper = manager.getPreferenceHelper();
        adapter = new HistoryAdapter(context);
        rv_list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);

        // A stored list like ["a","b","a"] is parsed into history and shown as a, b, while history
        // keeps all three entries for later appends.
        String searchhistory = preferenceHelper.getString("searchhistory");
        if (searchhistory != "") {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            history = JsonHelp.json2Bean(searchhistory, type);
            List<String> templist = new ArrayList<>();
            for (String string : history) {
                if (!templist.contains(string)) {
                    templist.add(string);
                }
            }
            adapter.setList(templist);
        }

        // A history row passes its text as data, so a tap searches that keyword again; the tap
        // does not add to the history.
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object data) {
                Intent intent = new Intent();
                intent.setClass(context, GoodsListActivity.class);
                // CLEAR_TOP reuses an existing GoodsListActivity in the task instead of stacking
                // another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putString("keyword", (String) data);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // The hot keywords arrive later through getHotkeyBean.
        presenter.hotkeyword();
    }

    @OnClick({R.id.iv_back, R.id.tv_clear, R.id.tv_search, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both clear controls share this branch. It parses the stored list, empties it, gives
            // that empty list to the adapter and removes the preference key, so the next search
            // starts a new history.
            case R.id.tv_clear:
            case R.id.img_clear:
                String searchhistory = preferenceHelper.getString("searchhistory");
                if (searchhistory != "") {
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    history = JsonHelp.json2Bean(searchhistory, type);
                    history.clear();
                    adapter.setList(history);
                    preferenceHelper.remove("searchhistory");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // An empty box shows a toast instead of searching; text made only of spaces still
                // counts and is searched and saved.
                if (et_search.getText().toString().length() != 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, GoodsListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", et_search.getText().toString());
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                    //将关键词存入searchhistory

                    String searchhistory1 = preferenceHelper.getString("searchhistory");
                    // The keyword is appended to the parsed stored list, so ["a"] plus "b" is
                    // saved as ["a","b"]; repeats are saved as they are but hidden from the list
                    // shown.
                    if (searchhistory1 != "") {
                        Type type = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        history = JsonHelp.json2Bean(searchhistory1, type);
                        history.add(et_search.getText().toString());
                        List<String> templist = new ArrayList<>();
                        for (String string : history) {
                            if (!templist.contains(string)) {
                                templist.add(string);
                            }
                        }
                        adapter.setList(templist);
                        // What is saved is the full list with repeats, not the de-duplicated one
                        // on screen.
                        preferenceHelper.putString("searchhistory", JsonHelp.toJson(history));
                    } else {
                        // Appends to the in-memory history list instead of a parsed one, then
                        // shows and saves it the same way.
                        history.add(et_search.getText().toString());
                        List<String> templist = new ArrayList<>();
                        for (String string : history) {
                            if (!templist.contains(string)) {
                                templist.add(string);
                            }
                        }
                        adapter.setList(templist);
                        preferenceHelper.putString("searchhistory", JsonHelp.toJson(history));
                    }

                } else {
                    // The toast asks the user to enter a keyword.
                    UIHelper.ToastMessage(context, "请输入关键词");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgComeIn(EventCenter<String> eventCenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    /**
     * Left empty: this screen only requests hot keywords.
     */
    @Override
    public void getCategoryList(CategotyBean categotyBean) {

    }

    @Override
    public void getHotkeyBean(HotkeyBean hotkeyBean) {
        // An empty keyword list leaves the tag area without an adapter.
        final ArrayList<String> mVals = hotkeyBean.getData();
        if (mVals.size() > 0) {
            mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String str) {
                    // Each tag is a new TextView with a text size scaled by Axis from 40, colour
                    // 0xFF666666 and the shape_bg_gray_8 background.
                    TextView tv = new TextView(context);
                    tv.setTextSize(Axis.scaleTextSize(40));
                    tv.setTextColor(0xFF666666);
                    tv.setBackgroundResource(R.drawable.shape_bg_gray_8);
                    tv.setText(str);
                    return tv;
                }
            });
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent();
                    intent.setClass(context, GoodsListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    // The position indexes the same final mVals list that was given to the
                    // adapter. Returning true marks the tap as handled, and tag searches are not
                    // added to the history.
                    bundle.putString("keyword", mVals.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return true;
                }
            });
        }
    }
}
