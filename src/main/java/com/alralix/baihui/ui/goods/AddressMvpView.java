/*
 * Callbacks through which AddressListPresenter returns each address request's result. There is one
 * method per presenter call, and every method is invoked on the UI scheduler.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.AddressBean;
import com.alralix.baihui.bean.DefaultAddressBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.ui.base.MvpView;

public interface AddressMvpView extends MvpView {

    void getAddressList(AddressBean listBean);

    void setDefaultAddress(ResponseBean responseBean);
    void getDefaultAddress(DefaultAddressBean responseBean);
    void deleteAddress(ResponseBean responseBean);
    void addAddress(ResponseBean responseBean);
    void editAddress(ResponseBean responseBean);

}
