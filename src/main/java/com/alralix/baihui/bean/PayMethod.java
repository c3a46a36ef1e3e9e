/*
 * Pairs a payment method string with an order id, both set by the constructor.
 */
package com.alralix.baihui.bean;

public class PayMethod {

    public PayMethod(String payMethod,String order_id){

        this.payMethod = payMethod;
        this.order_id = order_id;
    }

    public String payMethod;

    public String order_id;

}
