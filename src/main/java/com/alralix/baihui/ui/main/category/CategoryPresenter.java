/*
 * Presenter for the category and search screens. Each method requests data from the DataManager on
 * an io thread, delivers the result on the UI scheduler, and registers the subscription with
 * addDisposable. A response with code 0 goes to the attached view. Any other code becomes a
 * Throwable carrying the server message, with the code as the text of its cause, and goes to the
 * wrapper's error handling.
 */
package com.alralix.baihui.ui.main.category;

import com.alralix.baihui.bean.CategotyBean;
import com.alralix.baihui.bean.HotkeyBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CategoryPresenter extends BasePresenter<CategotyMvpView> {

    @Inject
    CategoryPresenter() {
    }

    public void getCategoryList() {
        addDisposable(manager.getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CategotyBean>(this) {
                    @Override
                    public void onNext(CategotyBean categotyBean) {
                        // 0 is the only success code; code 1 with message m becomes Throwable(m,
                        // Throwable("1")).
                        if (categotyBean.getCode() == 0) {
                            getMvpView().getCategoryList(categotyBean);
                        } else {
                            onError(new Throwable(categotyBean.getMessage(), new Throwable("" + categotyBean.getCode())));
                        }

                    }

                    // Only calls the inherited handling, so both server-code errors and stream
                    // errors end there.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void hotkeyword() {
        addDisposable(manager.hotkeyword()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<HotkeyBean>(this) {
                    @Override
                    public void onNext(HotkeyBean hotkeyBean) {
                        if (hotkeyBean.getCode() == 0) {
                            getMvpView().getHotkeyBean(hotkeyBean);
                        } else {
                            onError(new Throwable(hotkeyBean.getMessage(), new Throwable("" + hotkeyBean.getCode())));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
