/*
 * Shows the products of one flash-sale scene with a countdown and two scene tabs. beforeShow
 * injects and attaches the presenter, then reads the starting scene id from the intent and the
 * session id from preferences. stepViews sets up the list, and doProcess asks the presenter for
 * that scene. The presenter answers through getSeckillList, which fills the adapter, starts the
 * countdown and learns both tab ids. Tab clicks reuse those ids, so they depend on a response
 * having arrived first, and getSeckillList depends on stepViews having created the adapter.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.Seckill;
import com.alralix.baihui.bean.SeckillBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.widget.seckill.CountDownTextView;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.RecyclerViewSpacesItemDecoration;
import com.alralix.baihui.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 秒杀列表页面
 */

public class SecKillListActivity  extends ParentActivity implements SecKillMvpView  {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_time)
    CountDownTextView tv_time;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.view_right)
    View view_right;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;


    @Inject
    SeckillPresenter presenter;

    /**
     * seckill_scene_id is the scene currently requested. seckill_scene_id1 and seckill_scene_id2
     * stay null until a response with two scenes arrives. A tab click before that sends a null
     * scene id.
     */
    private String seckill_scene_id,seckill_scene_id1,seckill_scene_id2,sessionid;

    private SeckillListAdapter adapter;

    /**
     * Holds the scenes list from the latest successful response.
     */
    ArrayList<Seckill.scene> scenes;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection and attaching happen only when a component is available. presenter is later
        // used by doProcess and by the tab clicks.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Reads the extra stored under "obj" and casts it to String.
            seckill_scene_id = (String) intent.getSerializableExtra("obj");//场次id
            LogUtils.e(seckill_scene_id, "" + seckill_scene_id);

        }
        // manager is the inherited DataManager, which SecKillListActivity_MembersInjector sets
        // through ParentActivity_MembersInjector.
        sessionid = manager.getPreferenceHelper().getString("sessionid");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_seckilllist;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("秒杀");
        adapter  =new SeckillListAdapter(context);
        listView.setAdapter(adapter);
        HashMap<String, Integer> insets = new HashMap<>();
        // Converts 10dp to pixels as the bottom spacing between items.
        insets.put("bottom_decoration", ScreenUtils.dip2px(context, 10));
        listView.addItemDecoration(new RecyclerViewSpacesItemDecoration(insets));
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager1);

    }


    @Override
    public void doProcess() {
        super.doProcess();
        // The first request uses the scene id taken from the intent.
        presenter.getSecklii(sessionid,seckill_scene_id);
    }

    @OnClick({R.id.iv_back, R.id.left, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The left tab moves the highlight, makes the first scene current and reloads. The
            // right tab below mirrors this with the second scene.
            case R.id.left:
                view_left.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.GONE);
                seckill_scene_id = seckill_scene_id1;
                presenter.getSecklii(sessionid,seckill_scene_id);
                break;
            case R.id.right:
                view_left.setVisibility(View.GONE);
                view_right.setVisibility(View.VISIBLE);
                seckill_scene_id = seckill_scene_id2;
                presenter.getSecklii(sessionid,seckill_scene_id);
                break;
        }
    }


    @Override
    public void getSeckillList(Seckill seckill) {
        // A response with a non-zero code or null data is ignored, so the list, the countdown and
        // the tabs keep their previous state.
        if (seckill.getCode()==0 && seckill.getData()!=null) {
            ArrayList<SeckillBean.SeckillProduct> list = seckill.getData().getProduct();
            adapter.setList(list);//商品

            scenes = seckill.getData().getScenes();
            // Status 1 counts down to the sale's start and status 2 to its end. Any other status
            // leaves the tag and the timer as they were.
            if (seckill.getData().getSeckill_status()==1) {
                tv_tag.setText("距离开抢");
                String prefix = " ";
                // prefix is a single space, so setBeforeIndex receives 1.
                tv_time.setNormalText("倒计时控件").setBeforeIndex(prefix.length())
                        .setCountDownClickable(false).setIsShowComplete(false).setShowFormatTime(true)
                        .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                            @Override
                            public void onTick(long untilFinished, String showFormatTime, CountDownTextView countDownTextView) {
                                // Each tick replaces the text with the formatted remaining time.
                                countDownTextView.setText(showFormatTime);
                            }
                        }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        tv_time.setText("倒计时结束");
                    }
                });
                tv_time.startCountDown(seckill.getData().getDiff_seckill_start_time());  //设置倒计时时间
            }else if (seckill.getData().getSeckill_status() == 2){
                tv_tag.setText("距离结束");
                String prefix = " ";
                tv_time.setNormalText("倒计时控件").setBeforeIndex(prefix.length())
                        .setCountDownClickable(false).setIsShowComplete(false).setShowFormatTime(true)
                        .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                            @Override
                            public void onTick(long untilFinished, String showFormatTime, CountDownTextView countDownTextView) {
                                countDownTextView.setText(showFormatTime);
                            }
                        }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        tv_time.setText("倒计时结束");
                    }
                });
                tv_time.startCountDown(seckill.getData().getDiff_seckill_end_time());  //设置倒计时时间
            }
            // The tab titles and ids are refreshed only when there are exactly two scenes. With
            // one or three scenes, the older ids stay in place.
            if(scenes!=null && scenes.size()==2){
                title1.setText(scenes.get(0).getScene_name());
                title2.setText(scenes.get(1).getScene_name());
                seckill_scene_id1 = scenes.get(0).getSeckill_scene_id();
                seckill_scene_id2 = scenes.get(1).getSeckill_scene_id();
                // A null seckill_scene_id matches neither scene. If it matches neither scene, the
                // highlight stays as it was.
                if (seckill_scene_id != null && seckill_scene_id.equals(seckill_scene_id1)){
                    view_left.setVisibility(View.VISIBLE);
                    view_right.setVisibility(View.GONE);
                }
                if (seckill_scene_id != null && seckill_scene_id.equals(seckill_scene_id2)){
                    view_left.setVisibility(View.GONE);
                    view_right.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
