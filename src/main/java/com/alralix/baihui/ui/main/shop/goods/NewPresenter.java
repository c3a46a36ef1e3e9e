/*
 * Issues shop, member, collection, order, payment and identity requests through the injected data
 * manager and routes each answer to a NewMvpView. Every method follows one pattern: build the
 * call, run it on the io scheduler, deliver it on the UI scheduler, and register the subscription
 * with addDisposable. Most handlers check the response code and pass only code 0 to the view;
 * other codes become a Throwable fed to that handler's own onError, so transport errors and server
 * refusals share one path. collect_list, is_auth and auth skip the code check. The methods keep no
 * state of their own beyond what BasePresenter holds.
 */
package com.alralix.baihui.ui.main.shop.goods;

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
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewPresenter extends BasePresenter<NewMvpView>{
    @Inject
    NewPresenter() {

    }
    /**
     * Loads one page of a shop's member projects; code 0 goes to getMembers, anything else goes to
     * onDataFail.
     */
    public void ShopServiceList(String shop_id, String page) {
        // The request runs on an io thread and its callbacks run on the UI scheduler, so the view
        // methods can touch widgets.
        addDisposable(manager.ShopServiceList(shop_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MemberProjBean>(this) {
                    @Override
                    public void onNext(MemberProjBean memberProjBean) {
                        LogUtils.e("memberProjBean-----", "" + JsonHelp.toJson(memberProjBean));
                        int code = memberProjBean.getCode();
                        if (code == 0) {
                            getMvpView().getMembers(memberProjBean);
                        } else {
                            // A non-zero code becomes a Throwable whose message is the server
                            // message and whose cause carries the code as text; for code 3 and
                            // message "m", getMessage() is "m" and getCause().getMessage() is "3".
                            // Calling onError directly sends it through the override below, so the
                            // view sees it as a failure.
                            onError(new Throwable(memberProjBean.getMessage(), new Throwable(memberProjBean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the view is told through onDataFail.
                        super.onError(e);
                        getMvpView().onDataFail(e);
                    }
                }));
    }
    /**
     * Same flow for the user's member cards in one shop, paged; success goes to getMemberCards.
     */
    public void MyMemberCardList(String session_id, String shop_id, String page) {
        addDisposable(manager.MyMemberCardList(session_id, shop_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MemberCardBean>(this) {
                    @Override
                    public void onNext(MemberCardBean memberCardBean) {
                        LogUtils.e("memberCardBean-----", "" + JsonHelp.toJson(memberCardBean));
                        int code = memberCardBean.getCode();
                        if (code == 0) {
                            getMvpView().getMemberCards(memberCardBean);

                        } else {
                            onError(new Throwable(memberCardBean.getMessage(), new Throwable(memberCardBean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                    }
                }));
    }
    /**
     * Fetches one page of member services tied to a product order; MemberServiceActivity calls it
     * from loadData. Only code 0 reaches getgetMemberService; every other outcome, refusal or
     * transport error, reaches onDataFail, which that activity uses to close its spinner and undo
     * a load-more page step.
     */
    public void memberService(String session_id, String shop_id, String page,String product_order_id) {
        addDisposable(manager.memberService(session_id, shop_id, page,product_order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MemberServiceBean>(this) {
                    @Override
                    public void onNext(MemberServiceBean bean) {
                        LogUtils.e("MemberServiceBean-----", "" + JsonHelp.toJson(bean));
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().getgetMemberService(bean);

                        } else {
                            onError(new Throwable(bean.getMessage(), new Throwable(bean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                    }
                }));
    }
    /**
     * Paged purchase log for a shop; success goes to getBuyLogs and failures go to onDataFail.
     */
    public void buylog(String session_id, String shop_id, String page) {
        addDisposable(manager.buylog(session_id, shop_id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<BuyLogBean>(this) {
                    @Override
                    public void onNext(BuyLogBean bean) {
                        LogUtils.e("bean-----", "" + JsonHelp.toJson(bean));
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().getBuyLogs(bean);

                        } else {
                            onError(new Throwable(bean.getMessage(), new Throwable(bean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                    }
                }));
    }
    /**
     * Loads a shop's product categories; code 0 goes to getCategotyBean2.
     */
    public void category(String shop_id) {
        addDisposable(manager.category(shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CategotyBean2>(this) {
                    @Override
                    public void onNext(CategotyBean2 bean) {
                        LogUtils.e("bean-----", "" + JsonHelp.toJson(bean));
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().getCategotyBean2(bean);

                        } else {
                            onError(new Throwable(bean.getMessage(), new Throwable(bean.getCode() + "")));
                        }
                    }
                    // Unlike the paged requests above, failures here stop at super.onError and no
                    // onDataFail call is made.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * Searches products by category id, shop and keyword; as with category, errors are not
     * forwarded to onDataFail.
     */
    public void lists(String product_category_id,String shop_id,String keyword) {
        addDisposable(manager.lists(product_category_id,shop_id,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ListBean2>(this) {
                    @Override
                    public void onNext(ListBean2 bean) {
                        LogUtils.e("bean-----", "" + JsonHelp.toJson(bean));
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().getListBean2(bean);

                        } else {
                            onError(new Throwable(bean.getMessage(), new Throwable(bean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * Loads one product's details for a session and shop; success goes to getDetailBean, and
     * errors stay in the wrapper.
     */
    public void detail(String product_id,String session_id,String shop_id) {
        addDisposable(manager.detail(product_id,session_id,shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<DetailBean>(this) {
                    @Override
                    public void onNext(DetailBean bean) {
                        LogUtils.e("bean-----", "" + JsonHelp.toJson(bean));
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().getDetailBean(bean);

                        } else {
                            onError(new Throwable(bean.getMessage(), new Throwable(bean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * Paged shop list for a session; unlike the catalogue calls above, its errors do reach
     * onDataFail.
     */
    public void shop(String session_id,String page) {
        addDisposable(manager.shop(session_id,page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShopBean2>(this) {
                    @Override
                    public void onNext(ShopBean2 bean) {
                        LogUtils.e("bean-----", "" + JsonHelp.toJson(bean));
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().getShopBean2(bean);

                        } else {
                            onError(new Throwable(bean.getMessage(), new Throwable(bean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                    }
                }));
    }
    /**
     * Sends a collect change for a product with the given type; on code 0 the plain ResponseBean
     * goes to getResponseBean.
     */
    public void update_collect(String product_id,String session_id,String type) {
        addDisposable(manager.update_collect(product_id,session_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {
                    @Override
                    public void onNext(ResponseBean bean) {
                        LogUtils.e("bean-----", "" + JsonHelp.toJson(bean));
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().getResponseBean(bean);

                        } else {
                            onError(new Throwable(bean.getMessage(), new Throwable(bean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * Deletes one collected entry. product_collect_id is captured by the inner callback, which
     * needs it to be effectively final, and is handed back with the answer so the view knows which
     * entry it belongs to.
     */
    public void delete_collect(String session_id, String product_collect_id) {
        addDisposable(manager.delete_collect(session_id,product_collect_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        LogUtils.e("responseBean-----", "" + JsonHelp.toJson(responseBean));
                        if (responseBean.getCode() == 0) {
                            getMvpView().onDeleteCollect(responseBean,product_collect_id);
                        } else {
                            onError(new Throwable(responseBean.getMessage(), new Throwable(responseBean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * Creates an order for a product in a shop with a remark and a type; success goes to
     * getCreateOrderBean2, and errors stay in the wrapper.
     */
    public void create(String product_id,String session_id,String shop_id,String remark,String type) {
        addDisposable(manager.create(product_id,session_id,shop_id,remark,type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CreateOrderBean2>(this) {
                    @Override
                    public void onNext(CreateOrderBean2 bean) {
                        LogUtils.e("bean-----", "" + JsonHelp.toJson(bean));
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().getCreateOrderBean2(bean);

                        } else {
                            onError(new Throwable(bean.getMessage(), new Throwable(bean.getCode() + "")));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * Pays an existing product order with the given payment type and pay password; payment_type is
     * final so the callback can return it to the view. The loading indicator is shown before the
     * request and hidden on both the success and the error path.
     */
    public void requestNewOrderPay(String sessionId, final String product_order_id, final String payment_type, String pay_password) {
        getMvpView().showLoading(true);
        addDisposable(manager.requestNewOrderPay(sessionId, product_order_id, payment_type, pay_password)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderPayInfoBean>(this) {
                    @Override
                    public void onNext(OrderPayInfoBean smsBean) {
                        super.onNext(smsBean);
                        LogUtils.e("OrderPayInfoBean----新支付---", "" + JsonHelp.toJson(smsBean));
                        // Code 0 passes the pay info plus payment_type back, code 2 sends the view
                        // to onBankBind, and any other code is raised as an error that reaches
                        // onDataFail.
                        switch (smsBean.getCode()) {
                            case 0:
                                getMvpView().onOrderPayInfoSuccess(smsBean, payment_type);
                                break;
                            case 2:
                                // no bank card bound yet
                                getMvpView().onBankBind();
                                break;
                            default:
                                onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode() + "")));
                                break;
                        }
                        // Runs after every branch, including the default one whose onError has
                        // already hidden the indicator.
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }
    /**
     * Confirms a bank payment with a data string and a password. subscribeOn still moves the
     * request to the io scheduler although it is written after observeOn, because RxJava applies
     * subscribeOn to the source wherever it appears in the chain.
     */
    public void requestBankPay(String data_str, String psd) {

        addDisposable(manager.requestBankPay(data_str,psd)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this){

                    @Override
                    public void onNext(ExeBean shopOrder) {
                        super.onNext(shopOrder);
                        switch (shopOrder.getCode()){
                            case 0:
                                getMvpView().onBankPaySuccess(shopOrder);

                                break;
                            default:
                                // Here the Throwable carries only the server message, with no code
                                // as its cause, and it ends at onBankPayFail rather than
                                // onDataFail.
                                onError(new Throwable(shopOrder.getMessage()));
                                break;
                        }
                        // The indicator is cleared after any code; onError itself makes no
                        // showLoading call.
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onBankPayFail(e);
                    }
                }));
    }
    /**
     * Loads one page of collected products through collect_list2 and passes the bean to
     * onDataSuccess without checking its code, so any code reaches the view; errors go to
     * onDataFail.
     */
    public void collect_list(String sessionid, String page) {
        addDisposable(manager.collect_list2(sessionid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CollectBean>(this) {
                    @Override
                    public void onNext(CollectBean collectBean) {
                        LogUtils.e("collectBean-----", "" + JsonHelp.toJson(collectBean));
                        getMvpView().onDataSuccess(collectBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                    }

                }));
    }
    /**
     * Asks for the session's auth state; the answer goes to AuthBean whatever its code, and errors
     * are not passed on to the view.
     */
    public void is_auth(String sessionid) {
        addDisposable(manager.is_auth(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<AuthBean>(this) {
                    @Override
                    public void onNext(AuthBean authBean) {
                        LogUtils.e("authBean-----", "" + JsonHelp.toJson(authBean));
                        getMvpView().AuthBean(authBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }
    /**
     * Submits card_positive, card_opposite and face_img for the session; the result goes to
     * AuthFaceBean without a code check, and errors stay in the wrapper.
     */
    public void auth(String sessionid, String card_positive, String card_opposite, String face_img) {
        addDisposable(manager.auth(sessionid,card_positive,card_opposite,face_img)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<AuthFaceBean>(this) {
                    @Override
                    public void onNext(AuthFaceBean authFaceBean) {
                        LogUtils.e("authFaceBean-----", "" + JsonHelp.toJson(authFaceBean));
                        getMvpView().AuthFaceBean(authFaceBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }
}
