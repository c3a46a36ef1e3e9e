/*
 * Callbacks that CommentPresenter calls on the comment screen: success or failure of the picture
 * upload, and the outcome of the comment request.
 */
package com.alralix.baihui.ui.main.comment;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.ui.base.MvpView;

public interface CommentMvpView extends MvpView{
    void onCommentSuccess(ExeBean smsBean);

    void onCommentFail(Throwable e);

    void onFail();

    void onUploadSuccess(UploadResult uploadResult);
}
