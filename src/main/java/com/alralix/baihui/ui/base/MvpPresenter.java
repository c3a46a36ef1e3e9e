/*
 * Contract for a presenter that attaches, exposes and detaches one view of type V.
 */
package com.alralix.baihui.ui.base;

/**
 * mvp Presenter基础
 *
 */

public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

    V getMvpView();

    boolean isViewAttached();

}
