/*
 * Issues network requests through the injected DataManager and delivers each result to the
 * attached DooMvpView. Every method follows one pattern: the request runs on the io scheduler and
 * the result is observed on the UI scheduler. An RxCallbackWrapper bound to this presenter logs
 * the result as JSON and forwards it to one view callback, and the subscription is passed to
 * addDisposable. A view must be attached before results arrive, since callbacks go through
 * getMvpView(). The five paged list requests also call onListFail on error; the introduction,
 * order and withdraw requests leave errors to the wrapper's default handling.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.bean.CopartnerBean;
import com.alralix.baihui.bean.CreateOrderBean;
import com.alralix.baihui.bean.JoinBean;
import com.alralix.baihui.bean.RecommendListBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DooPresenter extends BasePresenter<DooMvpView> {


    /**
     * The constructor is empty; the DataManager behind manager is set afterwards by
     * DooPresenter_MembersInjector, so requests work only once injection has run.
     */
    @Inject
    DooPresenter() {

    }

    // 合伙人介绍
    public void copartner_introduce(String shop_id) {
        // subscribeOn moves the request off the main thread; observeOn brings the result back to
        // the UI scheduler so onNext can update the view.
        addDisposable(manager.copartner_introduce(shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CopartnerBean>(this) {
                    @Override
                    public void onNext(CopartnerBean copartnerBean) {
                        LogUtils.e("AddressBean-----", JsonHelp.toJson(copartnerBean) + "");
                        getMvpView().getCopartnerIntroduce(copartnerBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the wrapper's default error handling runs; the view gets no
                        // callback for this failure.
                        super.onError(e);
                    }
                }));
    }

    //  股东介绍
    public void shareholder_introduce(String shop_id) {
        // Same shape as copartner_introduce and delivered to the same getCopartnerIntroduce, so a
        // view that issues both cannot tell the results apart by callback.
        addDisposable(manager.shareholder_introduce(shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CopartnerBean>(this) {
                    @Override
                    public void onNext(CopartnerBean CopartnerBean) {
                        LogUtils.e("CopartnerBean-----", JsonHelp.toJson(CopartnerBean) + "");
                        getMvpView().getCopartnerIntroduce(CopartnerBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    //  提交订单
    public void create_order(String sessionid, String shop_id, String type, String parent_mobile) {
        // All four arguments are forwarded unchanged; the created order goes to
        // getCreateOrderBean.
        addDisposable(manager.create_order(sessionid, shop_id, type, parent_mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CreateOrderBean>(this) {
                    @Override
                    public void onNext(CreateOrderBean createOrderBean) {
                        LogUtils.e("createOrderBean-----", JsonHelp.toJson(createOrderBean) + "");
                        getMvpView().getCreateOrderBean(createOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    //  个人账单
    public void finance_list(String sessionid, String page) {
        // page is forwarded as a string without checks, and each page arrives separately in
        // getfinanceListBean.
        addDisposable(manager.finance_list(sessionid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<financeListBean>(this) {
                    @Override
                    public void onNext(financeListBean financeListBean) {
                        LogUtils.e("financeListBean-----", JsonHelp.toJson(financeListBean) + "");
                        getMvpView().getfinanceListBean(financeListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the wrapper's handling, onListFail lets the view react to the
                        // failure. The same callback serves all five list requests, so the view
                        // cannot tell from the callback alone which one failed.
                        getMvpView().onListFail();
                    }
                }));
    }

    //  销售订单
    public void sale_list(String sessionid, String type, String shop_id, String page) {
        // type, shop_id and page are forwarded unchanged; results go to getSaleBean and failures
        // to onListFail.
        addDisposable(manager.sale_list(sessionid, type, shop_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<SaleBean>(this) {
                    @Override
                    public void onNext(SaleBean saleBean) {
                        LogUtils.e("saleBean-----", JsonHelp.toJson(saleBean) + "");
                        getMvpView().getSaleBean(saleBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onListFail();
                    }
                }));
    }

    //  合伙人分享名单
    public void share_list(String sessionid, String shop_id, String page) {
        // Same paged pattern as finance_list, delivering to getShareListBean.
        addDisposable(manager.share_list(sessionid, shop_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShareListBean>(this) {
                    @Override
                    public void onNext(ShareListBean shareListBean) {
                        LogUtils.e("shareListBean-----", JsonHelp.toJson(shareListBean) + "");
                        getMvpView().getShareListBean(shareListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onListFail();
                    }
                }));
    }

    //  合伙人推荐名单
    public void recommend_list(String sessionid, String shop_id, String page) {
        // Same paged pattern, delivering to getRecommendListBean.
        addDisposable(manager.recommend_list(sessionid, shop_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<RecommendListBean>(this) {
                    @Override
                    public void onNext(RecommendListBean recommendListBean) {
                        LogUtils.e("recommendListBean-----", JsonHelp.toJson(recommendListBean) + "");
                        getMvpView().getRecommendListBean(recommendListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onListFail();
                    }
                }));
    }

    //  加入名单
    public void join_list(String sessionid, String shop_id, String page) {
        // Same paged pattern, delivering to getJoinBean.
        addDisposable(manager.join_list(sessionid, shop_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<JoinBean>(this) {
                    @Override
                    public void onNext(JoinBean joinBean) {
                        LogUtils.e("joinBean-----", JsonHelp.toJson(joinBean) + "");
                        getMvpView().getJoinBean(joinBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onListFail();
                    }
                }));
    }

    //  提现
    public void withdraw(String sessionid, String amount, String withdraw_type) {
        // amount and withdraw_type arrive as the raw text and type string built by the caller. Any
        // reply that parses, whatever its code, reaches getResponseBean, which decides what to do
        // from that code.
        addDisposable(manager.withdraw(sessionid, amount, withdraw_type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        LogUtils.e("responseBean-----", JsonHelp.toJson(responseBean) + "");
                        getMvpView().getResponseBean(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // There is no onListFail here, so a failed withdraw reaches the view
                        // through no callback.
                        super.onError(e);
                    }
                }));
    }

}
