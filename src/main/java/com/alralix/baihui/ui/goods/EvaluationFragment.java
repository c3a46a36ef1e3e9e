/*
 * Shows the comments for one product, filtered by five tabs. setProductId must be called before
 * setUpView runs, because setUpView sends the first commentList request with product_id and the
 * current type, and product_id starts as null. Each tab tap highlights only that tab, stores its
 * filter in type and requests the list again. The presenter answers through commentList, which
 * fills the adapter and shows the empty view when no comments come back. The fragment registers
 * with EventBus in onCreate; onDestroy detaches the presenter and unregisters.
 */
package com.alralix.baihui.ui.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CartDeleteBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CartNumBean;
import com.alralix.baihui.bean.CartSuccessBean;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CommentListBean;
import com.alralix.baihui.bean.GoodDetailBean;
import com.alralix.baihui.bean.GoodListBean;
import com.alralix.baihui.bean.PasswordDecodeBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.main.SpaceItemDecoration;
import com.alralix.baihui.utils.EventCenter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationFragment extends ParentFragment implements GoodsDetailMvpView {




    @Inject
    GoodsDetailPresenter presenter;
    private CommentAdapter adapter;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rvlist)
    RecyclerView rvlist;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;






    String product_id;
    String sessionid;
    /**
     * Filter sent with each request: "" for all, then "goods", "middle", "bad" or "image" for tv1
     * to tv4.
     */
    String type="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the fragment receives events for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_me_v24444, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection must come first, because presenter is null until it runs.
            activityComponent.inject(this); //注入
            presenter.attachView(this);     //注入V层
        }

        return v;
    }


    /**
     * Stores the id used by every later commentList request; it has no effect on a request already
     * sent.
     */
    public void setProductId(String id){
        this.product_id=id;
        LogUtil.e("product_id is   "+id);

    }

    @Override
    protected void setUpView(View view) {
        // The session id is read before the first request, and every tab request reuses it.
        sessionid= manager.getPreferenceHelper().getString("sessionid");
        adapter = new CommentAdapter(getContext());
        rvlist.setAdapter(adapter);
        rvlist.addItemDecoration(new SpaceItemDecoration(1));
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvlist.setLayoutManager(layoutManager);



        // With nested scrolling off, the list stops passing nested scroll events to a scrolling
        // parent.
        rvlist.setNestedScrollingEnabled(false);


        // The first load uses type, which is still "" at this point, so all comments are
        // requested.
        presenter.commentList(sessionid,product_id,type);

    }


    /**
     * true shows the empty layout and false hides it with GONE, so it takes no space.
     */
    private void showEmpty(boolean bl) {
        if(bl){
            rlEmpty.setVisibility(View.VISIBLE);
        }else{
            rlEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * Each case gives the tapped tab the red background and white text, and gives the other four
     * the gray background and 0xff333333 text. It then records the tab's filter in type and
     * re-requests: tv0 maps to "", tv1 to "goods", tv2 to "middle", tv3 to "bad", and tv4 to
     * "image".
     */
    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.tv0:
                tv0.setBackgroundResource(R.drawable.shape_conner_red_8_no_padding);
                tv1.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv2.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv3.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv4.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);

                tv0.setTextColor(Color.WHITE);
                tv1.setTextColor(0xff333333);
                tv2.setTextColor(0xff333333);
                tv3.setTextColor(0xff333333);
                tv4.setTextColor(0xff333333);
                type="";
                presenter.commentList(sessionid,product_id,"");
                break;
            case R.id.tv1:
                tv0.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv1.setBackgroundResource(R.drawable.shape_conner_red_8_no_padding);
                tv2.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv3.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv4.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);

                tv0.setTextColor(0xff333333);
                tv1.setTextColor(Color.WHITE);
                tv2.setTextColor(0xff333333);
                tv3.setTextColor(0xff333333);
                tv4.setTextColor(0xff333333);
                type="goods";
                presenter.commentList(sessionid,product_id,"goods");
                break;
            case R.id.tv2:
                tv0.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv1.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv2.setBackgroundResource(R.drawable.shape_conner_red_8_no_padding);
                tv3.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv4.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);

                tv0.setTextColor(0xff333333);
                tv1.setTextColor(0xff333333);
                tv2.setTextColor(Color.WHITE);
                tv3.setTextColor(0xff333333);
                tv4.setTextColor(0xff333333);
                type="middle";
                presenter.commentList(sessionid,product_id,"middle");
                break;
            case R.id.tv3:
                tv0.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv1.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv2.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv3.setBackgroundResource(R.drawable.shape_conner_red_8_no_padding);
                tv4.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);

                tv0.setTextColor(0xff333333);
                tv1.setTextColor(0xff333333);
                tv2.setTextColor(0xff333333);
                tv3.setTextColor(Color.WHITE);
                tv4.setTextColor(0xff333333);
                type="bad";
                presenter.commentList(sessionid,product_id,"bad");
                break;
            case R.id.tv4:
                tv0.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv1.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv2.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv3.setBackgroundResource(R.drawable.shape_conner_gray_8_no_padding);
                tv4.setBackgroundResource(R.drawable.shape_conner_red_8_no_padding);

                tv0.setTextColor(0xff333333);
                tv1.setTextColor(0xff333333);
                tv2.setTextColor(0xff333333);
                tv3.setTextColor(0xff333333);
                tv4.setTextColor(Color.WHITE);
                type="image";
                presenter.commentList(sessionid,product_id,"image");
                break;

        }

    }



    //Subscribes, ThreadMode指定调用的线程, EventBus利用注解和反射来获取传递的自定义事件对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgComeIn(EventCenter eventCenter) {
        eventCenter.getResultCode();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached first, then the EventBus registration from onCreate is
        // removed.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getGoodsDetail(GoodDetailBean bean) {

    }

    @Override
    public void getGoodsList(GoodListBean goodList) {

    }

    @Override
    public void getCartNum(CartNumBean cartNumBean) {

    }

    @Override
    public void cartDelete(CartDeleteBean cartDeleteBean) {

    }

    @Override
    public void CartSuccess(CartSuccessBean cartSuccessBean) {

    }

    @Override
    public void getCartList(CartListBean cartListBean) {

    }

    @Override
    public void updateCollect(ResponseBean bean) {

    }

    @Override
    public void commentList(CommentListBean bean) {
        // The new list replaces the adapter's contents. An empty list, such as a filter with no
        // matches, shows rlEmpty; any entries hide it.
        ArrayList<CommentListBean.Commentbean> list=bean.getData();
        adapter.setList(list);
        if(list.size()>0){
            showEmpty(false);
        }else{
            showEmpty(true);

        }
    }


    @Override
    public void onDataSuccess(CollectBean smsBean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean responseBean, String id) {

    }

    @Override
    public void onDataShare(ShareBean shareBean) {

    }

    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean bean) {

    }

    @Override
    public void onCollectListFail() {

    }
}
