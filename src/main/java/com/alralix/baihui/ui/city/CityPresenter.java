/*
 * Loads city data from the DataManager and caches it. The full city list is inserted into the city
 * repository and the hot-city list is stored through Utils.writeObject under the names city and
 * hot_city; after that the view is told of success. A null response goes to onError and then to
 * the view's onDataFail.
 */
package com.alralix.baihui.ui.city;

import com.alralix.baihui.App;
import com.alralix.baihui.bean.City;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CityPresenter extends BasePresenter<CityMvpView> {


    @Inject
    CityPresenter() {

    }

    public void loadCities(){

        addDisposable(
                manager
                .getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<City>(this) {
                    @Override
                    public void onNext(City city) {
                        if (null != city){
                            CityPresenter.this.manager.getCityRepository().insert(city.getCity());
                            List<CityBean> hot_city = city.getHot_city();
                            Utils.writeObject(App.getInstance(),"city","hot_city",hot_city);
                            LogUtil.i("插入城市成功");
                            CityPresenter.this.getMvpView().onDataSuccess();
                        }else{
                            // Both the wrapper's error handling and onDataFail run, so the view
                            // hears of a null response twice.
                            onError(new Exception("数据请求失败"));
                            CityPresenter.this.getMvpView().onDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
