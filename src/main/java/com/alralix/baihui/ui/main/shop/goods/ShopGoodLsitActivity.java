/*
 * Lets the user browse one shop's goods by category, with categories in a left list and that
 * category's products in a right list, plus a keyword search. The shop id comes from the launching
 * intent, and doProcess asks the presenter for the categories. getCategotyBean2 then fills both
 * lists and selects the first category. Tapping a category swaps the right list from data already
 * loaded. Search calls the presenter, and getListBean2 replaces the right list with the results.
 * The selected category id lives in product_category_id, shared by the category callback, the left
 * click handler and the search button.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.AuthBean;
import com.alralix.baihui.bean.AuthFaceBean;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CreateOrderBean2;
import com.alralix.baihui.bean.DetailBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ListBean2;
import com.alralix.baihui.bean.MemberCardBean;
import com.alralix.baihui.bean.MemberProjBean;
import com.alralix.baihui.bean.MemberServiceBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.category.LeftListAdapter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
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

public class ShopGoodLsitActivity extends ParentActivity implements NewMvpView {
    @Inject
    NewPresenter presenter;
    @BindView(R.id.left_list)
    RecyclerView left_list;
    @BindView(R.id.right_list)
    RecyclerView right_list;
    @BindView(R.id.et_search)
    AppCompatEditText et_search;
    private LeftListAdapter2 leftListAdapter;
    private RightListAdapter2 rightListAdapter;
    /**
     * Categories from the last category response. Each entry carries its own products, and its
     * checked flag marks the selected one.
     */
    private ArrayList<CategotyBean2.DataBean> leftlist;
    String shop_id;
    /**
     * Category id used by search, set from the first category on load and from each tapped
     * category.
     */
    String product_category_id;
    String keyword;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // EventBus rejects registration of a class with no @Subscribe method, and onMsgComeIn
        // supplies one. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null){
            // The shop id is expected as a String under the "obj" extra; any other stored type
            // fails the cast with ClassCastException.
            shop_id = (String) intent.getSerializableExtra("obj");
        }

    }

    @Override
    public int getLayout() {

        return R.layout.activity_shop_good_list;
    }

    @Override
    public void stepViews() {
        super.stepViews();

        leftListAdapter = new LeftListAdapter2(context);
        left_list.setAdapter(leftListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//纵向
        left_list.setLayoutManager(linearLayoutManager);
        left_list.setNestedScrollingEnabled(false);


        // Spacing of 20 on every side of each product item, keyed by side name for
        // RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> spaceHash = new HashMap<>();
        spaceHash.put("bottom_decoration", 20);
        spaceHash.put("top_decoration", 20);
        spaceHash.put("left_decoration", 20);
        spaceHash.put("right_decoration", 20);
        right_list.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceHash));

        rightListAdapter = new RightListAdapter2(context);
        right_list.setAdapter(rightListAdapter);
        // A grid with a span count of 1, so products are laid out one per row.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 1);
        right_list.setLayoutManager(gridLayoutManager2);
        right_list.setNestedScrollingEnabled(false);


        leftListAdapter.addItemClickListener(new LeftListAdapter2.onItemClickListener() {
            @Override
            public void itemClick(View view, Object obj, int position) {
                CategotyBean2.DataBean chlildBen = (CategotyBean2.DataBean) obj;
                // Only the tapped position ends up checked and every other one is unchecked, so
                // one category stays highlighted. The whole adapter is refreshed because the
                // previous selection may be anywhere in the list.
                for (int i = 0; i < leftlist.size(); i++) {
                    if (position == i) {
                        leftlist.get(i).setChecked(true);
                        product_category_id=chlildBen.getProduct_category_id();
                    } else {
                        leftlist.get(i).setChecked(false);
                    }
                }
                leftListAdapter.notifyDataSetChanged();
                // Products come from the category data already loaded, so switching category sends
                // no request.
                rightListAdapter.setList(leftlist.get(position).getProducts());
            }
        });
        rightListAdapter.addItemClickListener(new LeftListAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object obj, int position) {
                CategotyBean2.ChlildBean chlildBen = (CategotyBean2.ChlildBean) obj;
                // The extra joins product id and shop id with an underscore: product "12" in shop
                // "5" gives "12_5".
                UIHelper.toActivityCommon(context, GoodDetailPageActivity.class, chlildBen.getProduct_id()+"_"+shop_id);
            }
        });




    }

    @Override
    public void doProcess() {
        // Asks for the categories of the shop taken from the intent; the result arrives in
        // getCategotyBean2.
        presenter.category(shop_id);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgComeIn(EventCenter<String> strEventCenter) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the register and attachView calls in beforeShow.
        presenter.detachView();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                LogUtils.e("---AAAA---------", "product_category_id:" + product_category_id + "  shop_id：" + shop_id + "  key:" + et_search.getText());
                // Searches the selected category of this shop with the typed text, and the results
                // arrive in getListBean2. If no category was ever selected, product_category_id is
                // still null when it is sent.
                presenter.lists(product_category_id, shop_id, et_search.getText().toString());

                break;
        }
    }

    @Override
    public void getMembers(MemberProjBean memberProjBean) {

    }

    @Override
    public void getMemberCards(MemberCardBean memberCardBean) {

    }

    @Override
    public void getBuyLogs(BuyLogBean bean) {

    }

    @Override
    public void getgetMemberService(MemberServiceBean bean) {

    }

    @Override
    public void getCategotyBean2(CategotyBean2 bean) {
        LogUtils.e("CategotyBean-----",""+ JsonHelp.toJson(bean));
        leftlist = bean.getData();
        // With no categories, nothing is selected or shown and product_category_id keeps its
        // previous value.
        if (leftlist.size() > 0) {
            leftlist.get(0).setChecked(true);
            product_category_id = leftlist.get(0).getProduct_category_id();
            leftListAdapter.setList(leftlist);
            rightListAdapter.setList(leftlist.get(0).getProducts());
        }
    }

    @Override
    public void getListBean2(ListBean2 bean) {
        // Search results are converted to CategotyBean2.ChlildBean so the right adapter and its
        // click handler work with the same item type as category products. Only price, id, image,
        // stock and name are copied. An empty result leaves the previous products on screen.
        if (bean.getData().size() > 0) {
            ArrayList<CategotyBean2.ChlildBean> listData = new ArrayList<>();
            for (ListBean2.DataBean dataBean : bean.getData()) {
                CategotyBean2.ChlildBean chlildBean = new CategotyBean2.ChlildBean();
                chlildBean.setPrice(dataBean.getPrice());
                chlildBean.setProduct_id(dataBean.getProduct_id());
                chlildBean.setProduct_image(dataBean.getProduct_image());
                chlildBean.setStock_number(dataBean.getStock_number());
                chlildBean.setProduct_name(dataBean.getProduct_name());
                listData.add(chlildBean);
            }

            rightListAdapter.setList(listData);
        }

    }

    @Override
    public void getDetailBean(DetailBean bean) {

    }

    @Override
    public void getCreateOrderBean2(CreateOrderBean2 bean) {

    }

    @Override
    public void getShopBean2(ShopBean2 bean) {

    }

    @Override
    public void onDataSuccess(CollectBean smsBean) {

    }

    @Override
    public void AuthBean(AuthBean smsBean) {

    }

    @Override
    public void AuthFaceBean(AuthFaceBean smsBean) {

    }

    @Override
    public void getResponseBean(ResponseBean bean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_collect_id) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {

    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    @Override
    public void onDataFail(Throwable e) {

    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }
}
