/*
 * Describes one record with an order id, a memo, two timestamps, a type, a flow and an amount, all
 * kept as strings.
 */
package com.alralix.baihui.bean;

public class IntegralRecordBean {

    private String order_id;
    private String memo;
    /**
     * Both times are raw strings, and no parsing or time-zone handling happens in this class.
     */
    private String create_time;
    private String transaction_time;
    private String type;
    private String flow;
    /**
     * amount is text, so totalling records requires parsing each entry first.
     */
    private String amount;

    public String getOrder_id() {
        return order_id;
    }

    public String getMemo() {
        return memo;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTransaction_time() {
        return transaction_time;
    }

    public String getType() {
        return type;
    }

    public String getFlow() {
        return flow;
    }

    public String getAmount() {
        return amount;
    }
}
