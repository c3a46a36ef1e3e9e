/*
 * Shows the user's cart in a RecyclerView, keeps a price total for the selected items, and hands
 * that selection on to order confirmation. Data goes through GoodsDetailPresenter: doProcess
 * requests the list and getCartList fills the adapter. Deletions, quantity edits and count
 * refreshes also go through the presenter, each with the session id read again from preferences.
 * Events posted with codes 303, 304 and 307 arrive in recieveMsg, and the cart count is posted out
 * with code 308. Selection lives on each CartBean inside the adapter's list, and both totalPrice
 * and isCheckAll are recomputed from it.
 */
package com.alralix.baihui.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CartDeleteBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CartListBean.CartBean;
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
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.ConfirmDialog;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.SpaceItemDecoration;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartActivity extends ParentActivity implements GoodsDetailMvpView {
	@Inject
	GoodsDetailPresenter presenter;
	@BindView(R.id.cart_list)
	RecyclerView cartList;
	@BindView(R.id.rl_empty)
	RelativeLayout rlEmpty;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tvtotalprice)
	TextView tvTotalPrice;

	@BindView(R.id.imageCheckall)
	ImageView imageCheckall;

	ShopCartAdapter adapter;
	/**
	 * Tracks whether every item is selected; the check-all button toggles it and event 303
	 * recomputes it.
	 */
	private boolean isCheckAll;
	/**
	 * Running sum used by Caculation, kept as a string for the Utils arithmetic. Every caller
	 * resets it to 0.00 before recomputing; otherwise the new sum would be added onto the old one.
	 */
	private String totalPrice="0.00";
	/**
	 * Usually the adapter's own list cast to ArrayList, so changing selection on these items
	 * changes what the adapter shows.
	 */
	private ArrayList<CartBean> product;

	@Override
	protected void beforeShow(Bundle savedInstanceState) {
		// Registering with EventBus here pairs with the unregister in onDestroy. The presenter is
		// only injected and attached when an activity component is available.
		super.beforeShow(savedInstanceState);
		EventBus.getDefault().register(this);
		ActivityComponent component = getActivityComponent();
		if (component != null) {
			component.inject(this);
			presenter.attachView(this);
		}
		getIntent();
	}

	@Override
	public int getLayout() {
		return R.layout.activity_shop_cart;
	}

	@Override
	public void stepViews() {
		super.stepViews();
		tv_title.setText("购物车");
		adapter = new ShopCartAdapter(context);
		cartList.setAdapter(adapter);
		cartList.addItemDecoration(new SpaceItemDecoration(1));
		LinearLayoutManager layout = new LinearLayoutManager(this);
		layout.setOrientation(LinearLayoutManager.VERTICAL);
		cartList.setLayoutManager(layout);
		cartList.setNestedScrollingEnabled(false);

		// Only clicks on the delete view are handled. After the user confirms, the row's
		// product_cart_id is sent to cart_delete, and the result comes back in cartDelete.
		adapter.addItemClickListener((ParentAdapter.onItemClickListener<CartBean>) (view, data) -> {
			switch (view.getId()) {
			case R.id.delete:
				new ConfirmDialog(context, new ConfirmDialog.MyTownDeleteDialogListener() {
					@Override
					public void onClick(ConfirmDialog dialog, View view) {
						dialog.dismiss();
						String sessionid = manager.getPreferenceHelper().getString("sessionid");
						presenter.cart_delete(sessionid, data.getProduct_cart_id());
					}
				}, "是否删除?", "取消", "删除").show();

				break;
			}
		});
	}

	@OnClick({R.id.submit_order, R.id.iv_back, R.id.checkAll})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.submit_order:
			// Collects the selected items and passes them as JSON to OrderConfirmActivity; if none
			// are selected, only a toast is shown.
			product = (ArrayList<CartBean>) adapter.getList();
			ArrayList<CartBean> checkedList = new ArrayList<>();
			for (CartBean cartBean : product) {
				if (cartBean.isSelect()) {
					checkedList.add(cartBean);
				}
			}
			if (checkedList.size() == 0) {
				UIHelper.ToastMessage(context, "请选择商品");
				return;
			}
			UIHelper.toActivityCommon2(context, OrderConfirmActivity.class, JsonHelp.toJson(checkedList));
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.checkAll:
			// Toggles the flag, copies it onto every item, redraws the rows and recomputes the
			// total from zero. For example, two items at price 2.5 × 2 and 1 × 3 give 5 + 3 = 8
			// when all are selected, and 0.00 when all are cleared.
			totalPrice = "0.00";
			if (isCheckAll) {
				isCheckAll = false;
				imageCheckall.setBackgroundResource(R.drawable.unselect_addr);
			} else {
				isCheckAll = true;
				imageCheckall.setBackgroundResource(R.drawable.select_addr);
			}
			product = (ArrayList<CartBean>) adapter.getList();
			for (CartBean cartBean : product) {
				cartBean.setSelect(isCheckAll);
			}
			adapter.notifyDataSetChanged();
			Caculation(product);
			break;
		}
	}

	private void showEmpty(boolean empty) {
		if (empty) {
			rlEmpty.setVisibility(View.VISIBLE);
		} else {
			rlEmpty.setVisibility(View.GONE);
		}
	}

	@Override
	public void doProcess() {
		super.doProcess();
		String sessionid = manager.getPreferenceHelper().getString("sessionid");
		presenter.getCartList(sessionid);
	}

	@Override
	public void getGoodsDetail(GoodDetailBean Bean) {

	}

	@Override
	public void getGoodsList(GoodListBean PageBean) {

	}

	@Override
	public void getCartNum(CartNumBean cartNumBean) {
		// The count data is forwarded to other EventBus subscribers under code 308 instead of
		// being shown here.
		CartNumBean.CartNum bean = cartNumBean.getData();
		EventBus.getDefault().post(new EventCenter<>(bean, 308));
	}

	@Override
	public void cartDelete(CartDeleteBean cartDeleteBean) {
		// After a delete, the check-all image and the shown total are reset, then both the list
		// and the cart count are requested again; they arrive in getCartList and getCartNum.
		imageCheckall.setBackgroundResource(R.drawable.unselect_addr);
		totalPrice = "0.00";
		tvTotalPrice.setText("￥"+totalPrice);
		String sessionid = manager.getPreferenceHelper().getString("sessionid");
		presenter.getCartList(sessionid);
		presenter.getCartNumebr(sessionid);
	}

	@Override
	public void CartSuccess(CartSuccessBean cartSuccessBean) {
		// Only the cart count is refreshed here; the list stays as it is.
		String sessionid = manager.getPreferenceHelper().getString("sessionid");
		presenter.getCartNumebr(sessionid);
	}

	@Override
	public void getCartList(CartListBean listBean) {
		// A null product list leaves the adapter and the empty view untouched. Otherwise the empty
		// view shows only when the list has no items.
		product = listBean.getData().getProduct();
		if (product != null) {
			if (product.size() == 0) {
				showEmpty(true);
			} else {
				showEmpty(false);
			}
			adapter.setList(product);
		}
	}

	@Override
	public void updateCollect(ResponseBean bean) {

	}

	@Override
	public void commentList(CommentListBean commentListBean) {

	}


	@Override
	public void onDataSuccess(CollectBean collectBean) {

	}

	@Override
	public void onDeleteCollect(ResponseBean bean, String product_collect_id) {


	}


	@Override
	public void onDataShare(ShareBean shareBean) {

	}

	@Override
	public void onPasswordDecodeBean(PasswordDecodeBean decodeBean) {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void recieveMsg(EventCenter msg) {
		int resultCode = msg.getResultCode();
		// Recomputes check-all from the items: isall stays true unless some item is unselected.
		// With an empty list, check-all is therefore shown as selected and the total is 0.00.
		if (resultCode == 303) {
			product = (ArrayList<CartBean>) adapter.getList();
			boolean isall = true;
			totalPrice = "0.00";
			for (CartBean cartBean : product) {
				if (!cartBean.isSelect()) {
					isall = false;
					break;
				}
			}
			if (isall) {
				isCheckAll = true;
			} else {
				isCheckAll = false;
			}
			if (isCheckAll) {
				imageCheckall.setBackgroundResource(R.drawable.select_addr);
			} else {
				imageCheckall.setBackgroundResource(R.drawable.unselect_addr);
			}
			Caculation(product);
		} else if (resultCode == 304) {
			// The message carries the changed CartBean, and its product id, sku id and current
			// quantity are sent as an edit update.
			CartBean dataBean = (CartBean) msg.getMsg();
			String sessionid = manager.getPreferenceHelper().getString("sessionid");
			String product_id = dataBean.getProduct_id() + "";
			String product_sku_id = dataBean.getProduct_sku_id();
			String num = dataBean.getNumber() + "";
			String flag = "edit";
			presenter.updateCart(sessionid, product_id, product_sku_id, num, flag);
		} else if (resultCode == 307) {
			// Clears the shown selection and total, then reloads only the list and not the count.
			imageCheckall.setBackgroundResource(R.drawable.unselect_addr);
			totalPrice = "0.00";
			tvTotalPrice.setText("￥"+totalPrice);
			String sessionid = manager.getPreferenceHelper().getString("sessionid");
			presenter.getCartList(sessionid);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	//计算总价
	private void Caculation(ArrayList<CartBean> product) {
		// Adds price × number for each selected item to whatever totalPrice already holds, using
		// the string arithmetic in Utils, then shows the result with a ￥ prefix.
		for (CartBean productBean : product) {
			if (productBean.isSelect()) {
				totalPrice = Utils.add(totalPrice, Utils.mul(productBean.getPrice(), productBean.getNumber()));
			}
		}
		tvTotalPrice.setText("￥"+totalPrice);
	}

	@Override
	public void onCollectListFail() {

	}
}
