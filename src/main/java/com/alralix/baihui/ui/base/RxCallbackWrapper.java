/*
 * Turns request failures into feedback on the view. onNext and onComplete are left empty for
 * subclasses to override.
 */
package com.alralix.baihui.ui.base;

import com.alralix.baihui.R;
import com.alralix.baihui.di.module.NetworkNotConnectException;
import com.alralix.baihui.logger.LogUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for the presenters' requests. Subclasses handle onNext; onError does the shared part:
 * it hides the loading dialog and tells the view, and a session the server reports as expired
 * (code 100, passed as the message of the cause) sends the user to sign in.
 */
public class RxCallbackWrapper<T> extends DisposableObserver<T> {

    //登录过期
    private static final String CODE_SESSION_EXPIRED = "100";

    private final MvpPresenter<? extends MvpView> mPresenter;

    public RxCallbackWrapper(MvpPresenter<? extends MvpView> presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("request error: " + e);
        // With no view attached, only the log line is written and nothing is shown.
        if (!mPresenter.isViewAttached()) {
            return;
        }
        MvpView view = mPresenter.getMvpView();
        view.showLoading(false);
        // The checks run in order: a missing connection wins over an expired session, and any
        // other error shows its own message, which may be null.
        if (e instanceof NetworkNotConnectException) {
            view.showToast(R.string.network_not_connected);
        } else if (e.getCause() != null && CODE_SESSION_EXPIRED.equals(e.getCause().getMessage())) {
            view.logOutOfTime();
        } else {
            view.onError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
