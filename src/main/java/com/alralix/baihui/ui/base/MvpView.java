/*
 * Callbacks a presenter uses to drive its screen: toasts, a loading indicator, errors, results,
 * keyboard and session expiry.
 */
package com.alralix.baihui.ui.base;

/**
 * 基础View
 */
public interface MvpView {

    void showToast(String text) ;

    void showToast(int text) ;

    void showLoading(boolean showOrNot) ;

    void onError(int id);

    void onError(String message);

    void showResult(String key,String value) ;

    void hideKeyboard();

    void logOutOfTime();
}
