/*
 * Sends the goods detail screen's server requests and hands each result to the view. Every public
 * method passes its string arguments unchanged to the manager call of the same purpose and runs
 * the request on RxJava's I/O scheduler. It then moves results to the scheduler from
 * getSchedulerProvider().ui() and registers the subscription through addDisposable. Each response
 * is turned into JSON by JsonHelp.toJson for LogUtils.e and then forwarded to a matching
 * GoodsDetailMvpView method from getMvpView(). Failures go to RxCallbackWrapper's onError, and
 * only getCartNumebr and delete_collect check the response code before forwarding. The class holds
 * no fields of its own, so its methods may be called in any order, and their responses arrive
 * independently.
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
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Typed to GoodsDetailMvpView, so getMvpView() returns that view; manager, addDisposable and
 * getSchedulerProvider are not declared here and come from BasePresenter.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailMvpView> {
    @Inject
    GoodsDetailPresenter() {
    }

    /**
     * All six filters and the page number go to manager.getGoodsList as given; nothing is checked
     * or defaulted here, so the caller chooses the page for each request.
     */
    public void getGoodsList(String sort, String page, String sort_type, String home_module_id, String keyword, String product_category_id) {
        // subscribeOn keeps the request off the calling thread, and observeOn makes onNext and
        // onError, and with them every view call below, run on the ui scheduler instead of an I/O
        // thread.
        addDisposable(manager.getGoodsList(sort, page, sort_type, home_module_id, keyword, product_category_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<GoodListBean>(this) {
                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        LogUtils.e("getGoodsList-----",""+JsonHelp.toJson(goodListBean));
                        // Forwarded whatever code the bean carries; judging success is left to the
                        // view.
                        getMvpView().getGoodsList(goodListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the wrapper's handling runs; unlike collect_list, the view gets no
                        // separate failure call from here.
                        super.onError(e);
                    }
                }));

    }
    public void getGoodsDetail(String sessionid, String product_id) {
        addDisposable(manager.detail(sessionid, product_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<GoodDetailBean>(this) {
                    @Override
                    public void onNext(GoodDetailBean goodDetal) {
                        LogUtils.e("goodDetal-----",""+JsonHelp.toJson(goodDetal));
                        // The detail bean is forwarded with no code check, same as the list above.
                        getMvpView().getGoodsDetail(goodDetal);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }
    /**
     * Asks for the cart count with the session id alone; the result feeds getCartNum on the view.
     */
    public void getCartNumebr(String sessionid) {
        addDisposable(manager.getCartNumebr(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CartNumBean>(this) {
                    @Override
                    public void onNext(CartNumBean cartNumBean) {
                        LogUtils.e("cartNumBean-----",""+JsonHelp.toJson(cartNumBean));
                        // Only a code of 0 reaches getCartNum; any other code is dropped with no
                        // view call and no error, so the view is simply not updated.
                        if (cartNumBean.getCode() == 0)
                        getMvpView().getCartNum(cartNumBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }
    /**
     * product_sku_id, number and type are passed as strings exactly as received; no range or
     * format is checked on the number here.
     */
    public void updateCart(String sessionid,String product_id,String product_sku_id,String number,String type) {
        addDisposable(manager.updateCart(sessionid,product_id,product_sku_id,number,type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CartSuccessBean>(this) {
                    @Override
                    public void onNext(CartSuccessBean successBean) {
                        LogUtils.e("updateCart-----",""+JsonHelp.toJson(successBean));
                        // CartSuccess receives the bean whatever its code, so a server-side
                        // refusal also arrives here and must be told apart by the view.
                        getMvpView().CartSuccess(successBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * Fetches the whole cart for the session; the result goes to getCartList unfiltered.
     */
    public void getCartList(String sessionid) {
        addDisposable(manager.getCartList(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CartListBean>(this) {
                    @Override
                    public void onNext(CartListBean cartListBean) {
                        LogUtils.e("cartListBean-----",""+JsonHelp.toJson(cartListBean));
                        getMvpView().getCartList(cartListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * product_cart_id names the cart entry to remove; the delete result goes to cartDelete with no
     * code check.
     */
    public void cart_delete(String sessionid,String product_cart_id) {
        addDisposable(manager.cart_delete(sessionid,product_cart_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CartDeleteBean>(this) {
                    @Override
                    public void onNext(CartDeleteBean cartDeleteBean) {
                        LogUtils.e("cartDeleteBean-----",""+JsonHelp.toJson(cartDeleteBean));
                        getMvpView().cartDelete(cartDeleteBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }


    /**
     * type is forwarded unchanged to manager.update_collect and is not read by the presenter.
     */
    public void update_collect(String sessionid,String product_id,String type) {
        addDisposable(manager.update_collect(sessionid,product_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        LogUtils.e("responseBean-----",""+JsonHelp.toJson(responseBean));
                        getMvpView().updateCollect(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * page is passed through, so each call fetches one page of saved items and the view combines
     * pages itself.
     */
    public void collect_list(String sessionid, String page) {
        addDisposable(manager.collect_list(sessionid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CollectBean>(this) {
                    @Override
                    public void onNext(CollectBean collectBean) {
                        LogUtils.e("collectBean-----",""+JsonHelp.toJson(collectBean));
                        // onDataSuccess receives the page in collectBean whatever its code.
                        getMvpView().onDataSuccess(collectBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after super.onError, so the wrapper handles the error first and
                        // then the list view gets its own failure call; this is the only method
                        // here that reports a failure to the view directly.
                        getMvpView().onCollectListFail();
                    }
                }));

    }
    public void delete_collect(String sessionid, String product_collect_id) {
        addDisposable(manager.delete_collect(sessionid,product_collect_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        LogUtils.e("responseBean-----",""+JsonHelp.toJson(responseBean));
                        // With code 0 the view also receives product_collect_id, captured from the
                        // enclosing call, so it knows which entry this response belongs to.
                        if (responseBean.getCode() == 0)
                        getMvpView().onDeleteCollect(responseBean,product_collect_id);
                        else onError(new Throwable(responseBean.getMessage(), new Throwable(responseBean.getCode()+"")));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * Needs the session, the product and a type, all forwarded unchanged; commentList gets the
     * bean whatever its code.
     */
    public void commentList(String sessionid, String product_id, String type) {
        addDisposable(manager.commentList(sessionid,product_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CommentListBean>(this) {

                    @Override
                    public void onNext(CommentListBean commentListBean) {
                        LogUtils.e("CommentListBean-----",""+JsonHelp.toJson(commentListBean));
                        getMvpView().commentList(commentListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * Like getGoodsList and passwordDecode, sends no session id; the share settings go to
     * onDataShare unchecked.
     */
    public void shareConfig(String product_id) {
        addDisposable(manager.shareConfig(product_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShareBean>(this) {

                    @Override
                    public void onNext(ShareBean shareBean) {
                        LogUtils.e("shareBean-----",""+JsonHelp.toJson(shareBean));
                        getMvpView().onDataShare(shareBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }


    /**
     * The password string is sent as given, and the decode result goes to onPasswordDecodeBean
     * with no code check.
     */
    public void passwordDecode(String password) {
        addDisposable(manager.passwordDecode(password)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<PasswordDecodeBean>(this) {

                    @Override
                    public void onNext(PasswordDecodeBean passwordDecodeBean) {
                        LogUtils.e("passwordDecodeBean-----",""+JsonHelp.toJson(passwordDecodeBean));
                        getMvpView().onPasswordDecodeBean(passwordDecodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }
}
