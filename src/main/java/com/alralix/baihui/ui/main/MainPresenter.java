/*
 * Drives the main screen's network and local-cache work for a MainMvpView. Requests usually take
 * an observable from the inherited manager, subscribe on Schedulers.io(), observe on the scheduler
 * provider's ui or io scheduler, and hand a RxCallbackWrapper tied to this presenter to
 * addDisposable. Several handlers treat response code 0 as success and call the matching view
 * callback, routing other codes into the wrapper's onError. Results are also kept locally: cities
 * and filter lists through Utils.writeObject, region and phone data as JSON files in the cache
 * directory, and member fields in the preference helper.
 */
package com.alralix.baihui.ui.main;

import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AdvTextBean;
import com.alralix.baihui.bean.City;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.bean.CityResult;
import com.alralix.baihui.bean.CouponBooleanBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.MyIconNumberBean;
import com.alralix.baihui.bean.PhoneList;
import com.alralix.baihui.bean.ProvinceBean;
import com.alralix.baihui.bean.ShareCoupnNumBean;
import com.alralix.baihui.bean.UpdateBean;
import com.alralix.baihui.bean.UseCouponBean;
import com.alralix.baihui.data.local.db.Person;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.StringUtils;
import com.alralix.baihui.utils.TextUtil;
import com.alralix.baihui.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<MainMvpView> {

    @Inject
    MainPresenter() {

    }

    /**
     * Only relays the language type to the view; no request or caching happens here.
     */
    public void changeLanguage(int type) {
        getMvpView().changeLanguage(type);
    }


    /**
     * The body is empty, so this one-argument overload neither validates nor stores anything; the
     * two-argument overload does the insert.
     */
    public void addPerson(String name) {

    }

    /**
     * Counts filter responses handled by getFilter across separate calls and wraps back to 0 after
     * reaching 3. For a set of three filter loads the view sees 1, 2 and 3, and the next set
     * starts again at 1.
     */
    public int cnt = 0;

    public void addPerson(final String name, final String device) {
        // A name that StringUtils.isEmpty rejects skips the insert and only shows the empty-name
        // toast.
        if (!StringUtils.isEmpty(name)) {
            final Person person = new Person(name, device);
            // observeOn(Schedulers.io()) moves onNext, and with it the repository insert, onto an
            // io thread. The Disposable given to onSubscribe is neither kept nor passed to
            // addDisposable.
            Observable.just(person)
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Person>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Person person) {
                            // Reaches the person repository through the App component rather than
                            // the inherited manager.
                            App.getInstance().getAppComponent()
                                    .dataManager().getPersonRepository()
                                    .addPerson(person.name, person.device);
                        }

                        // Insert failures end here with no toast or log.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            getMvpView().showToast(R.string.empty_person_name);
        }
    }

    public void loadCities() {
        // Results are observed on the provider's io scheduler, not ui, so the database insert and
        // hot-city file write in onNext run there, and no view method is called.
        addDisposable(manager.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<City>(this) {
                    @Override
                    public void onNext(City city) {
                        // Only a non-null City is stored; a null one is turned into an error
                        // through the wrapper's onError.
                        if (city != null) {
                            manager.getCityRepository()
                                    .insert(city.getCity());
                            //refresh city data
                            List<CityBean> list = city.getHot_city();
                            // The hot-city list is written through Utils.writeObject with "city"
                            // and "hot_city", separately from the full list inserted into the city
                            // repository.
                            Utils.writeObject(App.getInstance(), "city", "hot_city", list);
                            LogUtil.i("插入城市成功");
                        } else {
                            onError(new Exception("数据请求失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void loadArea() {
        addDisposable(manager.loadArea()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<ProvinceBean>(this) {
                    @Override
                    public void onNext(ProvinceBean city) {
                        if (city != null) {
                            // The ProvinceBean is serialized with Gson and written by TextUtil,
                            // which gets the cache directory path and "/region.txt".
                            String fileSave = App.getInstance().getBaseContext().getCacheDir().getPath();
                            // 把对象写在本地
                            Gson gson = new Gson();
                            LogUtil.e("path is " + fileSave);
                            TextUtil.writeTxtToFile(gson.toJson(city), fileSave, "/region.txt");
                        } else {
                            onError(new Exception("数据请求失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void requestCityInfo(String cityName) {
        // Code 0 hands the whole CityResult to onCityResultSuccess; any other code becomes an
        // error carrying the server's message.
        addDisposable(manager.requestCityInfo(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CityResult>(this) {
                    @Override
                    public void onNext(CityResult smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onCityResultSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage()));
                        }
                        // This runs after both branches, so on a non-zero code loading is hidden
                        // twice: once by the onError override below and again here.
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));

    }

    public void requestMemberInfo(String sessionid) {
        // The session id identifies the member whose profile is fetched and copied into
        // preferences.
        addDisposable(manager.requestMemberInfo(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MemberInfo>(this) {
                    @Override
                    public void onNext(MemberInfo smsBean) {
                        super.onNext(smsBean);
                        LogUtils.e("MemberInfo-------", "" + JsonHelp.toJson(smsBean));
                        int code = smsBean.getCode();
                        // Code 100 notifies loginOutDate, but because 100 is not 0 the same
                        // response then falls into the else branch below. The view therefore gets
                        // both the logout callback and the expired-login error.
                        if (code == 100) {
                            getMvpView().loginOutDate(smsBean);
                        }
                        if (code == 0) {
                            MemberInfo.DataBean message = smsBean.getData();
                            LogUtil.e("psj:"+new Gson().toJson(message));
                            // On code 0 the member fields are copied into preferences as strings.
                            // The "" + prefix turns numbers into text and a null into the text
                            // "null", so a null Weixin nickname is stored as "null". Fields
                            // without the prefix are passed as returned.
                            PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
                            preferenceHelper.putString("uid", message.getUid());
                            preferenceHelper.putString("mobile", message.getMobile());
                            preferenceHelper.putString("nickname", message.getNickname());
                            preferenceHelper.putString("avatar", message.getAvatar());
                            preferenceHelper.putString("score", message.getScore());
                            preferenceHelper.putString("tips", message.getTips());
                            preferenceHelper.putString("status", message.getStatus());
                            preferenceHelper.putString("sex", message.getSex());
                            preferenceHelper.putString("finance", message.getFinance());
                            preferenceHelper.putString("shop_finance", message.getShop_finance());
                            preferenceHelper.putString("intro", message.getIntro());
                            preferenceHelper.putString("weixin_nickname", "" + message.getWeixin_nickname());
                            preferenceHelper.putString("is_bind_wechat", "" + message.getIs_bind_wechat());
                            preferenceHelper.putString("is_pwd", "" + message.getIs_pwd());
                            preferenceHelper.putString("brokerage", "" + message.getBrokerage());
                            preferenceHelper.putString("mobile_fee", "" + message.getMobile_fee());
                            preferenceHelper.putString("shopping_gold", "" + message.getShopping_gold());
                            // The logged-in flag is written only on this code 0 path.
                            preferenceHelper.putString("islogin", "true");
                            preferenceHelper.putString("mobile_fee_url", "" + message.getMobile_fee_url());

                            preferenceHelper.putString("is_did_set_pay_pwd", "" + message.getIs_did_set_pay_pwd());
                            preferenceHelper.putString("shopping_gold_url", "" + message.getShopping_gold_url());
                            preferenceHelper.putString("activitie_url", "" + message.getActivitie_url());

                            LogUtil.e("shop_coupons" + message.getShop_coupons());

                            preferenceHelper.putString("shop_coupons", "" + message.getShop_coupons());
                            preferenceHelper.putString("role_type", "" + message.getRole_type());
                            preferenceHelper.putString("role_name", "" + message.getRole_name());
                            // Stored under "role_icon" although the value comes from
                            // getRole_icon_new.
                            preferenceHelper.putString("role_icon", "" + message.getRole_icon_new());
                            preferenceHelper.putString("open_agents_coupon", "" + message.getOpen_agents_coupon());

                            //客户订单信息
                            preferenceHelper.putString("wait_paid_number", "" + message.getOrder().getWait_paid_number());
                            // These customer order counts come from getOrder(), which is
                            // dereferenced without a null check. The wait-use count is stored
                            // under the key "wait_user_number".
                            preferenceHelper.putString("wait_user_number", "" + message.getOrder().getWait_use_number());
                            preferenceHelper.putString("wait_comment_number", "" + message.getOrder().getWait_comment_number());
                            preferenceHelper.putString("return_number", "" + message.getOrder().getReturn_number());


                            //商品订单信息
                            preferenceHelper.putString("wait_paid_num_new", "" + message.getProduct_order().getWait_paid_number());
                            // Product order counts come from getProduct_order() and use keys
                            // ending in _new, which keeps them apart from the customer order keys
                            // above.
                            preferenceHelper.putString("wait_shipping_num_new", "" + message.getProduct_order().getWait_shipping_number());
                            preferenceHelper.putString("wait_receiving_num_new", "" + message.getProduct_order().getWait_receiving_number());
                            preferenceHelper.putString("wait_comment_num_new", "" + message.getProduct_order().getWait_comment_number());
                            preferenceHelper.putString("return_num_new", "" + message.getProduct_order().getReturn_number());
                            preferenceHelper.putString("taoquan_url", "" + message.getTaoquan_url());

                            LogUtils.e("taoquan_url----", "" + message.getTaoquan_url());


                            // The view is notified only after every preference above has been
                            // written.
                            getMvpView().memberInfoSuccess(message);
                        } else {
                            // Any non-zero code, including 100, reports the expired-login message
                            // through onError.
                            onError(new Throwable("登录已过期，请重新登录"));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);

                    }
                }));
    }

    public void getFilter(final String cityId, final String type, final String name) {
        // type selects which list is loaded and cached: "0" and "1" get an extra leading entry,
        // and other types are stored as returned. name is used only for the type "1" entry.
        addDisposable(manager.getFilter(cityId, type)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<FilterBean>(this) {
                    @Override
                    public void onNext(FilterBean indexBean) {
                        super.onNext(indexBean);
                        int code = indexBean.getCode();
                        LogUtil.e(indexBean.getMessage());
                        if (code == 0) {
                            List<FilterBean.ListBean> list = indexBean.getList();
                            // Type "0" prepends an entry with an empty id and a fixed
                            // all-categories label.
                            if ("0".equals(type)) {
                                FilterBean.ListBean listBean = new FilterBean.ListBean();
                                listBean.setId("");
                                listBean.setName("全部分类");
                                list.add(0, listBean);
                            } else if ("1".equals(type)) {
                                LogUtil.e("size" + list.size());
                                FilterBean.ListBean listBean = new FilterBean.ListBean();
                                listBean.setId(cityId);
                                listBean.setName(name);
                                list.add(0, listBean);
                                LogUtil.e("size" + list.size());

                            }
                            // The stored list is cleared and then rewritten under "category" +
                            // type; for example, type "1" uses "category1".
                            Utils.clearObject(App.getInstance(), "city", "category" + type);
                            Utils.writeObject(App.getInstance(), "city", "category" + type, list);
                            // cnt is incremented before onFilterSuccess, so three calls deliver 1,
                            // 2 and 3, after which cnt returns to 0.
                            cnt++;
                            getMvpView().onFilterSuccess(cnt);
                            LogUtil.e("cnt is " + cnt);
                            if (cnt == 3) {
                                cnt = 0;
                            }
                        } else if (code == 1) {
                            LogUtil.e("code error " + code);
                            if ("1".equals(type)) {
                                List<FilterBean.ListBean> list = new ArrayList<FilterBean.ListBean>();
                                FilterBean.ListBean listBean = new FilterBean.ListBean();
                                listBean.setId(cityId);
                                listBean.setName(name);
                                list.add(0, listBean);
                                Utils.clearObject(App.getInstance(), "city", "category" + type);
                                Utils.writeObject(App.getInstance(), "city", "category" + type, list);
                                cnt++;
                                getMvpView().onFilterSuccess(cnt);
                            }
                            if (cnt == 3) {
                                cnt = 0;
                            }
                        } else {
                            // Any other code removes the stored list for this type before
                            // reporting the server message as an error.
                            Utils.clearObject(App.getInstance(), "city", "category" + type);
                            onError(new Throwable(indexBean.getMessage()));
                        }
                        // Loading is hidden for every response code, while the onError override
                        // below adds no showLoading call of its own.
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void requestUpdate() {
        // Follows the same code-0 pattern: onCheckUpdateSuccess on success, the server message as
        // an error otherwise, and loading hidden in both cases.
        addDisposable(manager.requestUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UpdateBean>(this) {
                    @Override
                    public void onNext(UpdateBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onCheckUpdateSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    public void requestBindMerchant(String shopId) {
        // Unlike its neighbours, this handler never calls showLoading(false) and keeps the
        // wrapper's default onError.
        addDisposable(manager.requestBindMerchant(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onMerchantReBindSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage()));
                        }
                    }
                }));
    }


    public void getStatus(String sessionId) {
        // The response code is not checked and super.onNext is not called.
        addDisposable(manager.getStatus(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<AdvTextBean>(this) {
                    @Override
                    public void onNext(AdvTextBean bean) {
                        int data = bean.getStatus();
                        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
                        // The status number is stored as text, so a status of 2 is saved as "2".
                        preferenceHelper.putString("applyStatus", "" + data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );

    }

    /**
     * Each call starts its own timer. Flowable.interval ticks on RxJava's computation scheduler by
     * default, and every tick subscribes a new request.
     */
    public void loadPhoneList() {
        // reload the phone list now and then every 300 seconds
        Disposable disposable = Flowable.interval(0, 300, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick adds another request disposable through addDisposable, so the
                        // number of added disposables grows by one every tick.
                        addDisposable(manager.loadPhoneList()
                                .subscribeOn(Schedulers.io())
                                .observeOn(getSchedulerProvider().io())
                                .subscribeWith(new RxCallbackWrapper<PhoneList>(MainPresenter.this) {

                                    @Override
                                    public void onNext(PhoneList city) {
                                        LogUtil.e("come in");
                                        if (city != null) {
                                            String fileSave = App.getInstance().getBaseContext().getCacheDir().getPath();
                                            // 把对象写在本地
                                            Gson gson = new Gson();
                                            // A non-null PhoneList is serialized with Gson and
                                            // written by TextUtil with the cache directory path
                                            // and "/phonelist.json".
                                            TextUtil.writeTxtToFile(gson.toJson(city), fileSave, "/phonelist.json");
                                            // Because results are observed on the provider's io
                                            // scheduler, onPhoneListSuccess is called from that
                                            // scheduler rather than ui.
                                            getMvpView().onPhoneListSuccess();
                                        } else {
                                            onError(new Exception("数据请求失败"));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                })
                        );
                    }
                });
        // The timer's own disposable is added as well, not only the per-tick requests.
        addDisposable(disposable);
    }

    public void getShareCouponNum(String sessionId) {
        // No response code is checked, and the count goes to the default EventBus rather than to
        // the view.
        addDisposable(manager.getShareCouponNum(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShareCoupnNumBean>(this) {
                    @Override
                    public void onNext(ShareCoupnNumBean bean) {
                        super.onNext(bean);
                        ShareCoupnNumBean sb = bean;
                        if (sb != null && sb.getData() != null) {
                            // The count is posted as an EventCenter tagged 293, and only when both
                            // the bean and its data are non-null.
                            EventBus.getDefault().post(new EventCenter<>(sb.getData().getNumber(), 293));
                            LogUtil.e("优惠券个数：" + (sb.getData().getNumber()));
                        }
                        // Loading is hidden even when data is null and nothing was posted.
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                })
        );
    }

    public void useCoupon(String sessionId, String id) {
        // A non-null response is passed to onUseCouponSuccess without checking its code.
        addDisposable(manager.useCoupon(sessionId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UseCouponBean>(this) {
                    @Override
                    public void onNext(UseCouponBean bean) {
                        super.onNext(bean);
                        UseCouponBean sb = bean;
                        if (sb != null) {
                            getMvpView().onUseCouponSuccess(sb);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    public void useAgentCoupon(String sessionId, String id) {
        // Mirrors useCoupon but calls manager.useAgentCoupon, and reports through the same
        // onUseCouponSuccess callback, so the callback alone does not show which request answered.
        addDisposable(manager.useAgentCoupon(sessionId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UseCouponBean>(this) {
                    @Override
                    public void onNext(UseCouponBean bean) {
                        super.onNext(bean);
                        UseCouponBean sb = bean;
                        if (sb != null) {
                            getMvpView().onUseCouponSuccess(sb);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    public void getMyIconNumber(String sessionId) {
        // With data present, the view gets the bean first and the count is then posted on EventBus
        // tagged 296; a null bean or null data does neither.
        addDisposable(manager.getMyIconNumber(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MyIconNumberBean>(this) {
                    @Override
                    public void onNext(MyIconNumberBean bean) {
                        super.onNext(bean);
                        MyIconNumberBean sb = bean;
                        if (sb != null && sb.getData() != null) {
                            getMvpView().getMyIconNumberSuccess(sb);
                            LogUtil.e("红点个数");
                            EventBus.getDefault().post(new EventCenter<>(sb.getData().getNumber(), 296));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    public void changeLongitude(String sessionId, String lng, String lat, String address_province, String address_city, String address_area) {
        // Sends the coordinates and address fields. The reply is only logged and nothing reaches
        // the view.
        addDisposable(manager.changeLongitude(sessionId, lng, lat, address_province, address_city, address_area)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean bean) {
                        super.onNext(bean);
                        LogUtil.e("修改用户经纬度地址接口");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    public void isCoupon(String sessionId) {
        // Passes the bean to getMainCouponNum only when its data is non-null; otherwise it only
        // logs, and the view is not told.
        addDisposable(manager.isCoupon(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CouponBooleanBean>(this) {
                    @Override
                    public void onNext(CouponBooleanBean bean) {
                        super.onNext(bean);
                        if (bean.getData() != null) {
                            getMvpView().getMainCouponNum(bean);
                            LogUtil.e("isCoupon: " + bean.getData().getStatus());
                        } else {
                            LogUtil.e("isCoupon: 数据异常");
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
