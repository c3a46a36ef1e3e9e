/*
 * Presenter for the search screen: it asks the data manager for shop or points listings and for
 * cities matching a name, and reports each result to the attached SearchMvpView. The two list
 * loaders follow one pattern. The request runs on the io scheduler and the reply is handled on the
 * UI scheduler. A null reply or a nonzero code is turned into an error, so the view gets
 * onDataFail. Each subscription is passed to addDisposable.
 */
package com.alralix.baihui.ui.search;

import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchMvpView> {

    /**
     * Empty constructor marked for injection; any injected fields are filled afterwards by the
     * members injector that SearchPresenter_Factory applies.
     */
    @Inject
    SearchPresenter() {

    }

    /**
     * Parameters pass straight to manager.loadShopList in the same order; nothing is validated
     * here, so empty filters reach the data layer as given.
     */
    public void loadShopList(int page, String city, String lat, String lng, String cate,
                             String keyword, String area, String sort, String type){
        addDisposable(manager.loadShopList(page, city, lat, lng,  cate,keyword, area, sort, type)
            .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShopListBean>(this) {

                    @Override
                    public void onNext(ShopListBean smsBean) {
                        // Three outcomes: a null reply and a nonzero code both call this wrapper's
                        // own onError, and only code 0 reaches onDataSuccess; for example code 1
                        // with message m becomes an Exception carrying m.
                        if(smsBean!=null){
                            if(smsBean.getCode()!=0){
                                onError(new Exception(smsBean.getMessage()));
                            }else {
                                getMvpView().onDataSuccess(smsBean);
                            }
                        }else{
                            onError(new Exception("数据请求失败"));
                        }


                    }

                    // Runs the wrapper's base error handling first, then notifies the view, so
                    // transport failures and rejected replies end the same way.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail();
                    }
                }));
    }

    /**
     * Mirrors loadShopList but calls manager.loadIntergralList; the reply type, the checks and the
     * view callbacks are the same.
     */
    public void loadIntergralList(int page, String status, String uid, String keywords,
                                  String type, String city, String catid){
        addDisposable(manager.loadIntergralList(page, status, keywords, uid,  type,city, catid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShopListBean>(this) {

                    @Override
                    public void onNext(ShopListBean smsBean) {
                        if(smsBean!=null){
                            if(smsBean.getCode()!=0){
                                onError(new Exception(smsBean.getMessage()));
                            }else {
                                getMvpView().onDataSuccess(smsBean);
                            }
                        }else{
                            onError(new Exception("数据请求失败"));
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail();
                    }
                }));
    }


    /**
     * Looks up cities by name in the city repository and hands the resulting list to
     * onCityDataSuccess.
     */
    public void loadCityList(String keyword){
        // observeOn sits before map, so the repository query in apply runs on the io scheduler;
        // subscribeOn only affects where just emits the keyword.
        Disposable disposable = Flowable.just(keyword)
                .observeOn(getSchedulerProvider().io())
                .map(new Function<String, List<CityBean>>() {
                    @Override
                    public List<CityBean> apply(String name) {
                        List<CityBean> result = manager.getCityRepository().getCityByName(name);
                        LogUtil.e("name "+result.size());
                        return result;
                    }
                })
                .subscribeOn(getSchedulerProvider().ui())
                .subscribe(cityBeans -> getMvpView().onCityDataSuccess(cityBeans));
        addDisposable(disposable);

    }
}
