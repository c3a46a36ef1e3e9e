/*
 * Callbacks through which a presenter delivers goods-detail, goods-list, cart, collect, comment,
 * share and password-decode results to a view. Each method receives the parsed response bean for
 * its request. An implementer handles the calls it needs: EvaluationFragment acts only on
 * commentList and leaves the rest empty.
 */
package com.alralix.baihui.ui.goods;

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
import com.alralix.baihui.ui.base.MvpView;

public interface GoodsDetailMvpView extends MvpView {


    void getGoodsDetail(GoodDetailBean bean);

    void getGoodsList(GoodListBean goodList);

    void getCartNum(CartNumBean cartNumBean);

    void cartDelete(CartDeleteBean cartDeleteBean);

    void CartSuccess(CartSuccessBean cartSuccessBean);

    void getCartList(CartListBean cartListBean);
    void updateCollect(ResponseBean bean);
    /**
     * Receives the comment list for the product and filter a view requested; EvaluationFragment
     * reads getData from it into its adapter.
     */
    void commentList(CommentListBean bean);

    void onDataSuccess(CollectBean smsBean);

    /**
     * Called when the collect list request fails.
     */
    void onCollectListFail();

    /**
     * Besides the response, passes the favorite_id string so the view knows which entry the result
     * refers to.
     */
    void onDeleteCollect(ResponseBean responseBean,String favorite_id);

    void onDataShare(ShareBean shareBean);

    void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean);
}
