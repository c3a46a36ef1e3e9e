/*
 * Sends the six address-book requests (list, default lookup, set default, delete, add, edit)
 * through the injected `manager` and hands each response to the matching AddressMvpView callback.
 * Each call follows the same path: the request is subscribed on the IO scheduler, its result is
 * observed on the UI scheduler, logged as JSON and passed to `getMvpView()`. Every subscription
 * goes through `addDisposable`, so the base presenter keeps track of it. `manager` is not set by
 * the constructor; it is filled in by member injection after the object is built. The methods
 * share no state and can be called in any order.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.AddressBean;
import com.alralix.baihui.bean.DefaultAddressBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddressListPresenter extends BasePresenter<AddressMvpView>{

    @Inject
    AddressListPresenter(){

    }

    /**
     * Fetches the session's address list; the AddressBean reaches the view through getAddressList.
     */
    public void memberAddress(String sessionid){
        // subscribeOn puts the network work on the IO pool, and observeOn moves onNext back to the
        // UI scheduler, so the view callback can touch widgets. Passing the result to
        // addDisposable lets the base presenter cancel a request that is still pending.
        addDisposable(manager.memberAddress(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<AddressBean>(this) {

                    @Override
                    public void onNext(AddressBean list) {
                        LogUtils.e("AddressBean-----", "" +JsonHelp.toJson(list));
                        getMvpView().getAddressList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to RxCallbackWrapper's own handling; this callback does
                        // not call getAddressList.
                        super.onError(e);
                    }
                }));
    }

    /**
     * Looks up the session's default address and reports it through getDefaultAddress as a
     * DefaultAddressBean, not as a ResponseBean.
     */
    public void getAddressDefault(String sessionid){
        addDisposable(manager.getAddressDefault(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<DefaultAddressBean>(this) {

                    @Override
                    public void onNext(DefaultAddressBean defaultAddressBean) {
                        LogUtils.e("AddressBean-----", "" +JsonHelp.toJson(defaultAddressBean));
                        getMvpView().getDefaultAddress(defaultAddressBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Sends id and is_default to manager.setAddressDefault unchanged as strings; the server's
     * ResponseBean goes back through setDefaultAddress.
     */
    public void setAddressDefault(String sessionid, String id, String is_default){
        addDisposable(manager.setAddressDefault(sessionid,id,is_default )
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {

                    @Override
                    public void onNext(ResponseBean res) {
                        LogUtils.e("responseBean-----", "" +JsonHelp.toJson(res));
                        getMvpView().setDefaultAddress(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Deletes the address with the given id and passes the server's ResponseBean to the view's
     * deleteAddress.
     */
    public void deleteAddress(String sessionid, String id){
        addDisposable(manager.deleteAddress(sessionid,id )
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {

                    @Override
                    public void onNext(ResponseBean res) {
                        LogUtils.e("responseBean-----", "" +JsonHelp.toJson(res));
                        getMvpView().deleteAddress(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Forwards all nine strings by position to manager.addAddress, so the order here must match
     * the order in that method; the view receives the ResponseBean through addAddress.
     */
    public void addAddress(String sessionid, String true_name, String mob_phone, String pid, String cid, String aid,
                              String area_info, String address, String is_default){
        addDisposable(manager.addAddress(sessionid,true_name,mob_phone,pid,cid,aid,area_info, address, is_default )
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {

                    @Override
                    public void onNext(ResponseBean res) {
                        LogUtils.e("responseBean-----", "" +JsonHelp.toJson(res));
                        getMvpView().addAddress(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    /**
     * Takes the same fields as addAddress plus the id of the record to change, which is passed
     * last; the result goes to the view's editAddress.
     */
    public void editAddress(String sessionid, String true_name, String mob_phone, String pid, String cid, String aid,
                              String area_info, String address, String is_default, String id ){
        addDisposable(manager.editAddress(sessionid,true_name,mob_phone,pid,cid,aid,area_info, address, is_default, id )
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {

                    @Override
                    public void onNext(ResponseBean res) {
                        LogUtils.e("AddressBean-----", "" +JsonHelp.toJson(res));
                        getMvpView().editAddress(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

}
