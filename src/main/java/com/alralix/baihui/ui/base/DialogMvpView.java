/*
 * Adds to MvpView a way to close a dialog with a result string.
 */
package com.alralix.baihui.ui.base;

/**
 * 基础View
 */
public interface DialogMvpView extends MvpView {

    void dismissDialog(String result);
}
