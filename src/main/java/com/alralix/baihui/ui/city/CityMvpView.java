/*
 * View contract for city loading that reports only success or failure.
 */
package com.alralix.baihui.ui.city;

import com.alralix.baihui.ui.base.MvpView;

public interface CityMvpView extends MvpView {

    void onDataSuccess();

    void onDataFail();
}
