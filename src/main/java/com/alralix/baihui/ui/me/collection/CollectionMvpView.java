/*
 * Callbacks a presenter uses to hand the collection list, delete results or their failures to the
 * screen.
 */
package com.alralix.baihui.ui.me.collection;

import com.alralix.baihui.bean.CollectionBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.ui.base.MvpView;

public interface CollectionMvpView extends MvpView {


    void onDataSuccess(CollectionBean collectionBean);


    void onDataFail();

    void onCollectionDeleteSuccess(ExeBean exeBean, String id);

    void onCollectionDeleteFail(ExeBean exeBean);

}
