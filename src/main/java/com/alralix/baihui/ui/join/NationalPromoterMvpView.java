/*
 * Callbacks the activity gets for the result of the form submission and of the ID-card image
 * upload.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.ui.base.MvpView;

public interface NationalPromoterMvpView extends MvpView {
    void onSuccess(String message);

    void onFail(String message);

    void onUploadSuccess(UploadResult uploadResult);

    void onUploadFail();
}
