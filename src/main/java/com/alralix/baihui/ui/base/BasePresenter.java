/*
 * Base presenter that holds the view reference, a scheduler provider and the set of running
 * subscriptions. Callers must check isViewAttached before touching the view, because detachView
 * sets it to null. clear() disposes the subscriptions but leaves the composite usable, so the
 * presenter can be attached again and add new work.
 */
package com.alralix.baihui.ui.base;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.utils.rx.AppSchedulerProvider;
import com.alralix.baihui.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * mvp Presenter基础
 * Requests are added with addDisposable; detachView drops the view and cancels those still
 * running, so no answer reaches a closed screen.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * Filled by field injection, so it stays null until the injector has run on this presenter.
     */
    @Inject
    public DataManager manager;

    private final SchedulerProvider mSchedulerProvider = new AppSchedulerProvider();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private V mMvpView;

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mCompositeDisposable.clear();
        mMvpView = null;
    }

    @Override
    public V getMvpView() {
        return mMvpView;
    }

    @Override
    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
