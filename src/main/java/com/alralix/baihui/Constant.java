package com.alralix.baihui;

/**
 * Result codes of EventCenter messages and request codes; each value only has to differ from the
 * others and from the plain numbers the screens use.
 */
public class Constant {

    //选择城市的请求码
    public static final int CITY_SELECT = 0x10;

    //用户信息已刷新
    public static final int MESSAGE_REFRESH_USR = 281;

    //余额支付
    public static final int MESSAGE_FINANCE_PAY = 282;

    //支付宝支付
    public static final int MESSAGE_ALIPAY_PAY = 283;

    //微信支付
    public static final int MESSAGE_WECHAT_PAY = 284;

    //商城订单列表有变化
    public static final int MESSAGE_Z_ODERSLIST_CHANGES = 285;

    //退款申请成功
    public static final int MESSAGE_Z_REFUND_SUCCESS = 286;

    //评价成功
    public static final int MESSAGE_Z_Comment_SUCCESS = 287;
}
