/*
 * Describes the app's HTTP backend as a Retrofit service interface, so a Retrofit instance can
 * generate the implementation and callers never build requests by hand. Every method except the
 * two excelout downloads returns an RxJava 2 Observable. That needs an RxJava2 call adapter on the
 * Retrofit instance, sends its request only when subscribed, and emits the converted response
 * bean. Arguments reach the server as form fields, URL query parameters or caller-built multipart
 * parts. The interface holds no state: callers must supply the sessionid argument on every call
 * that takes one.
 */
package com.alralix.baihui.data.remote;

import com.alralix.baihui.bean.AdFontBean;
import com.alralix.baihui.bean.AddressBean;
import com.alralix.baihui.bean.AdvTextBean;
import com.alralix.baihui.bean.AgentAddBean;
import com.alralix.baihui.bean.AgentCouponDetailBean;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.bean.AgentDetailBean;
import com.alralix.baihui.bean.ApplyBean;
import com.alralix.baihui.bean.AuthBean;
import com.alralix.baihui.bean.AuthFaceBean;
import com.alralix.baihui.bean.BankBean;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.bean.CartDeleteBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CartNumBean;
import com.alralix.baihui.bean.CartSuccessBean;
import com.alralix.baihui.bean.CategotyBean;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.bean.City;
import com.alralix.baihui.bean.CityResult;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CollectionBean;
import com.alralix.baihui.bean.CommentListBean;
import com.alralix.baihui.bean.CommissionBean;
import com.alralix.baihui.bean.CommissionInfo;
import com.alralix.baihui.bean.CopartnerBean;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.CouponBeanzzz;
import com.alralix.baihui.bean.CouponBooleanBean;
import com.alralix.baihui.bean.CouponTypeBean;
import com.alralix.baihui.bean.CreateOrderBean;
import com.alralix.baihui.bean.CreateOrderBean2;
import com.alralix.baihui.bean.DefaultAddressBean;
import com.alralix.baihui.bean.DetailBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.GetStatusNewBean;
import com.alralix.baihui.bean.GiftBean;
import com.alralix.baihui.bean.GiftDescriptionBean;
import com.alralix.baihui.bean.GiftDetailBean;
import com.alralix.baihui.bean.GoodDetailBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.GoodListBean;
import com.alralix.baihui.bean.HotkeyBean;
import com.alralix.baihui.bean.IndexBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.IntergralInfoBean;
import com.alralix.baihui.bean.InviteBean;
import com.alralix.baihui.bean.JoinBean;
import com.alralix.baihui.bean.JoinFontBean;
import com.alralix.baihui.bean.LevelBean;
import com.alralix.baihui.bean.ListBean2;
import com.alralix.baihui.bean.LogisticsInfoBean;
import com.alralix.baihui.bean.LookCouponBean;
import com.alralix.baihui.bean.MemberCardBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.MemberProjBean;
import com.alralix.baihui.bean.MemberServiceBean;
import com.alralix.baihui.bean.MerchantBean;
import com.alralix.baihui.bean.MessageBean;
import com.alralix.baihui.bean.MyIconNumberBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPageBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PackageBean;
import com.alralix.baihui.bean.PasswordDecodeBean;
import com.alralix.baihui.bean.PayVoiceBean;
import com.alralix.baihui.bean.PaylistBean;
import com.alralix.baihui.bean.PersonalStep2Bean;
import com.alralix.baihui.bean.PhoneList;
import com.alralix.baihui.bean.PickedUpShopBean;
import com.alralix.baihui.bean.ProvinceBean;
import com.alralix.baihui.bean.QrCodeBean;
import com.alralix.baihui.bean.RecommendListBean;
import com.alralix.baihui.bean.RefundDetailBean;
import com.alralix.baihui.bean.RefundOrderListBean;
import com.alralix.baihui.bean.RegisterBean;
import com.alralix.baihui.bean.ReservationBean;
import com.alralix.baihui.bean.ReservationTime;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.Rewardbean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.bean.Seckill;
import com.alralix.baihui.bean.SelectOptionBean;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.bean.ShareCoupnNumBean;
import com.alralix.baihui.bean.ShareCouponListBean;
import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.bean.ShopInfoBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.bean.SplashBean;
import com.alralix.baihui.bean.SubmitorderResponseBean;
import com.alralix.baihui.bean.SupplierListBean;
import com.alralix.baihui.bean.UpdateBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.bean.UrlBean;
import com.alralix.baihui.bean.UseCouponBean;
import com.alralix.baihui.bean.User;
import com.alralix.baihui.bean.UserInfo;
import com.alralix.baihui.bean.WelfareBean;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.bean.financeListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface NodeosApi {

    /**
     * Shares its path and User result with autoLogin; the two requests differ only in which fields
     * they carry. The int isauto is written into the form body as decimal text, for example 0
     * becomes "0".
     */
    @FormUrlEncoded
    @POST("/account/login")
    Observable<User> login(@Field("username") String username, @Field("password") String password, @Field("isauto") int isauto, @Field("deviceid") String deviceid);

    /**
     * Packs seven values into one form body. auth is an int and is always present, while a null
     * email or phone is dropped from the body instead of being sent as an empty field.
     */
    @FormUrlEncoded
    @POST("/account/register")
    Observable<RegisterBean> regist(@Field("username") String username, @Field("password") String password, @Field("auth") int auth, @Field("nickname") String nickname, @Field("deviceid") String deviceid, @Field("email") String email, @Field("phone") String phone);

    /**
     * Posts to the same path as login but sends autologintoken, isauto and deviceid in place of
     * username and password. Its result has the same User type, so one handler can process both
     * login paths.
     */
    @FormUrlEncoded
    @POST("/account/login")
    Observable<User> autoLogin(@Field("autologintoken") String autologintoken, @Field("isauto") int isauto, @Field("deviceid") String deviceid);

    /**
     * Sends a GET with no parameters. Because the path starts with a slash, it reaches
     * /account/version on the host even when the base URL has a path. requestUpdate returns the
     * same UpdateBean type from a different, relative path.
     */
    @GET("/account/version")
    Observable<UpdateBean> getVersion();

    /**
     * Splits its arguments between URL and body: sId is appended to the URL as a query parameter,
     * while lan goes into the form body. The five methods after it keep this shape and all decode
     * into PackageBean.
     */
    @FormUrlEncoded
    @POST("/product/getPackage")
    Observable<PackageBean> productPackage(@Query("sId") String sId, @Field("lan") String lan);

    /**
     * Matches productPackage in request shape and response type, differing only in path. Code that
     * consumes PackageBean can therefore serve either lookup without change.
     */
    @FormUrlEncoded
    @POST("/product/getOuterPackage")
    Observable<PackageBean> productOutterPackage(@Query("sId") String sId, @Field("lan") String lan);

    /**
     * Same two-argument shape again. An empty lan string is still sent as an empty field, while a
     * null lan drops the field from the body entirely.
     */
    @FormUrlEncoded
    @POST("/product/getInnerPackage")
    Observable<PackageBean> productInnerPackage(@Query("sId") String sId, @Field("lan") String lan);

    @FormUrlEncoded
    @POST("/product/getProductUnit")
    Observable<PackageBean> productUnit(@Query("sId") String sId, @Field("lan") String lan);

    /**
     * Another PackageBean lookup with the same arguments. A screen that needs several of these
     * lists can subscribe to each observable independently, because no request here takes
     * another's result as input.
     */
    @FormUrlEncoded
    @POST("/product/getOrderStartProductUnit")
    Observable<PackageBean> productStartProductUnit(@Query("sId") String sId, @Field("lan") String lan);

    /**
     * Last of the PackageBean family. sId is URL-encoded as a query value, so reserved characters
     * in it cannot break the path.
     */
    @FormUrlEncoded
    @POST("/product/getPriceTerm")
    Observable<PackageBean> productPriceTerm(@Query("sId") String sId, @Field("lan") String lan);

    @GET("/product/excelout")
    @Streaming
    Call<ResponseBody> downloadFile(@Query("sId") String sId, @Query("supplier_id") String supplier_id);

    /**
     * Pages through suppliers with page and getall as ints, each written as decimal text, so page
     * 2 is sent as "2". sId rides on the URL while the paging fields sit in the form body.
     */
    @FormUrlEncoded
    @POST("/supplier/lists")
    Observable<SupplierListBean> supplierList(@Query("sId") String sId, @Field("page") int page, @Field("getall") int getall);

    /**
     * Streaming download like downloadFile, scoped only by sId. Call.execute() runs the request
     * synchronously on the calling thread. Call.enqueue() runs it asynchronously and reports
     * through its callback, and either way the streamed body must be read and closed.
     */
    @GET("/supplier/excelout")
    @Streaming
    Call<ResponseBody> exportSuppliers(@Query("sId") String sId);

    /**
     * Decodes into the same OrderPayInfoBean returned by requestOrderPay and requestNewOrderPay,
     * so code that reads that bean can serve all three payment starts. amount is a String, so the
     * caller's own formatting, such as 10.00, reaches the server unchanged.
     */
    @FormUrlEncoded
    @POST("Recharge/recharge")
    Observable<OrderPayInfoBean> requestCharge(@Field("sessionid") String sessionid, @Field("amount") String amount, @Field("payment_type") String payment_type);

    /**
     * Has no parameters and so is not form-encoded. Retrofit sends the POST with an empty body and
     * decodes the reply as JoinFontBean.
     */
    @POST("agent/JoinFont")
    Observable<JoinFontBean> JoinFont();

    /**
     * Overloaded with the three-argument detail below, and Java picks between them by argument
     * count. Adding or dropping a parameter on either overload can change which endpoint a call
     * site reaches. Here product_id goes into the URL query while sessionid goes into the form
     * body.
     */
    @FormUrlEncoded
    @POST("product/detail")
    Observable<GoodDetailBean> detail(@Field("sessionid") String sessionid, @Query("product_id") String productId);

    /**
     * Shop-scoped product detail. All three values are form fields, and the reply decodes into
     * DetailBean, not the GoodDetailBean of the two-argument overload.
     */
    @FormUrlEncoded
    @POST("ShopProduct/detail")
    Observable<DetailBean> detail(@Field("product_id") String product_id, @Field("sessionid") String sessionid, @Field("shop_id") String shop_id);

    /**
     * Creates a shop-product order and returns CreateOrderBean2, a different type from the
     * CreateOrderBean of create_order. remark and type are passed through as the caller gives
     * them, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("ShopProduct/create")
    Observable<CreateOrderBean2> create(@Field("product_id") String product_id, @Field("sessionid") String sessionid,
                                        @Field("shop_id") String shop_id, @Field("remark") String remark, @Field("type") String type);

    /**
     * Purchase log for one shop. page is a String here, unlike the int page of supplierList, so
     * the caller converts the number itself; for example, 3 must be passed as "3".
     */
    @FormUrlEncoded
    @POST("shopProduct/buylog")
    Observable<BuyLogBean> buylog(@Field("sessionid") String sessionid, @Field("shop_id") String shop_id, @Field("page") String page);

    /**
     * Comments for one product. type is forwarded as plain text with no check on the client, so
     * any value the caller passes reaches the server as is.
     */
    @FormUrlEncoded
    @POST("product/commentList")
    Observable<CommentListBean> commentList(@Field("sessionid") String sessionid, @Field("product_id") String productId, @Field("type") String type);

    /**
     * Paged list decoded into CollectBean. collect_list2 returns the same type from the
     * shopProduct path, so one adapter can render either result.
     */
    @FormUrlEncoded
    @POST("product/collect_list")
    Observable<CollectBean> collect_list(@Field("sessionid") String sessionid, @Field("page") String page);

    /**
     * Same request shape as collect_list on a different path. A null page is dropped from the body
     * rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("shopProduct/collect_list")
    Observable<CollectBean> collect_list2(@Field("sessionid") String sessionid, @Field("page") String page);

    /**
     * The reply is the generic ResponseBean, so the caller learns only the outcome, not an updated
     * list. The entry is addressed by product_id plus type, whereas delete_collect addresses it by
     * product_collect_id.
     */
    @FormUrlEncoded
    @POST("product/update_collect")
    Observable<ResponseBean> update_collect(@Field("sessionid") String sessionid, @Field("product_id") String product_id, @Field("type") String type);

    /**
     * Identifies the entry by product_collect_id, so it takes a different id from the product_id
     * that update_collect sends.
     */
    @FormUrlEncoded
    @POST("product/delete_collect")
    Observable<ResponseBean> delete_collect(@Field("sessionid") String sessionid, @Field("product_collect_id") String product_collect_id);

    /**
     * Shares the product/lists path with getGoodsList but sends only category, shop and keyword,
     * and decodes into ListBean2. Any of the three may be null and is then left out of the body.
     */
    @FormUrlEncoded
    @POST("product/lists")
    Observable<ListBean2> lists(@Field("product_category_id") String product_category_id, @Field("shop_id") String shop_id, @Field("keyword") String keyword);

    /**
     * No fields, so not form-encoded; the POST goes out with an empty body.
     */
    @POST("product/hotkeyword")
    Observable<HotkeyBean> hotkeyword();

    /**
     * Needs no session, only product_id, so it can be called before login.
     */
    @FormUrlEncoded
    @POST("product/shareConfig")
    Observable<ShareBean> shareConfig(@Field("product_id") String product_id);

    /**
     * Sends the given string as the form field named password, form-encoded but otherwise
     * untouched. The result is returned as PasswordDecodeBean.
     */
    @FormUrlEncoded
    @POST("product/passwordDecode")
    Observable<PasswordDecodeBean> passwordDecode(@Field("password") String password);

    /**
     * sessionid is the only input, so the returned cart depends entirely on what the server holds
     * for that session.
     */
    @FormUrlEncoded
    @POST("product/cart_list")
    Observable<CartListBean> getCartList(@Field("sessionid") String sessionid);

    /**
     * Deletes by product_cart_id, which is a cart-entry id rather than a product_id. The reply
     * type is CartDeleteBean, not the generic ResponseBean used by most delete calls here.
     */
    @FormUrlEncoded
    @POST("product/cart_delete")
    Observable<CartDeleteBean> cart_delete(@Field("sessionid") String sessionid, @Field("product_cart_id") String product_cart_id);

    /**
     * Submits an order with eleven form fields, and any that are null are left out. A caller can
     * therefore omit the cart or product fields it does not use. It shares sessionid, submit_type,
     * cart_id, product_sku_id, product_id and number with getConfirmOrderPage. It adds remark,
     * address_id, real_name, id_card and ziti_id.
     */
    @FormUrlEncoded
    @POST("product_order/create")
    Observable<SubmitorderResponseBean> createOrder(@Field("sessionid") String sessionid, @Field("remark") String remark,
                                                    @Field("submit_type") String submit_type, @Field("cart_id") String cart_id, @Field("product_sku_id") String product_sku_id,
                                                    @Field("product_id") String product_id, @Field("number") String number,@Field("address_id") String address_id,@Field("real_name") String real_name,
                                                    @Field("id_card") String id_card,@Field("ziti_id") String ziti_id);

    /**
     * Carries only the item-selection fields plus session: no address, name, ID or pickup id. It
     * reads order page data without the delivery details that createOrder sends.
     */
    @FormUrlEncoded
    @POST("product_order/page")
    Observable<OrderPageBean> getConfirmOrderPage(@Field("sessionid") String sessionid, @Field("submit_type") String submit_type,
                                                        @Field("cart_id") String cart_id, @Field("product_sku_id") String product_sku_id,
                                                        @Field("product_id") String product_id, @Field("number") String number);

    /**
     * Paged shop list tied to the session, decoded into ShopBean2. loadShopList instead posts
     * multipart parts and returns ShopListBean.
     */
    @FormUrlEncoded
    @POST("ShopService/shop")
    Observable<ShopBean2> shop(@Field("sessionid") String sessionid, @Field("page") String page);

    /**
     * Paged services of one shop. It sends no sessionid, so nothing in this request ties the
     * result to a user.
     */
    @FormUrlEncoded
    @POST("ShopService/lists")
    Observable<MemberProjBean> ShopServiceList(@Field("shop_id") String shop_id, @Field("page") String page);

    /**
     * Member cards at one shop: sessionid picks the user, shop_id narrows the list, and page pages
     * it.
     */
    @FormUrlEncoded
    @POST("ShopService/memberCart")
    Observable<MemberCardBean> MyMemberCardList(@Field("sessionid") String sessionid, @Field("shop_id") String shop_id,
                                                @Field("page") String page);

    /**
     * Adds product_order_id to the session, shop and page fields, so the list is scoped to one
     * order at that shop.
     */
    @FormUrlEncoded
    @POST("ShopService/memberService")
    Observable<MemberServiceBean> memberService(@Field("sessionid") String sessionid, @Field("shop_id") String shop_id,
                                                @Field("page") String page, @Field("product_order_id") String product_order_id);

    /**
     * score is a String, so a rating of 5 is sent as "5". images is a single form field, so any
     * set of image references has to be packed into that one string by the caller.
     */
    @FormUrlEncoded
    @POST("ProductOrder/comment")
    Observable<ResponseBean> OrderComment(@Field("sessionid") String sessionid, @Field("product_order_id") String product_order_id,
                                          @Field("score") String score, @Field("comment") String comment, @Field("images") String images);


    /**
     * Paged order list filtered by status and type. Both filters are plain strings, and a null one
     * is left out of the body.
     */
    @FormUrlEncoded
    @POST("product_order/lists")
    Observable<ZOrderListBean> getOrderList(@Field("sessionid") String sessionid, @Field("page") String page, @Field("status") String status
                                           , @Field("type") String type);


    /**
     * Has no page field, so every address for the session comes back in one AddressBean response.
     */
    @FormUrlEncoded
    @POST("memberAddress/index")
    Observable<AddressBean> memberAddress(@Field("sessionid") String sessionid);

    /**
     * Returns just the default entry as DefaultAddressBean, rather than the full AddressBean list
     * that memberAddress returns.
     */
    @FormUrlEncoded
    @POST("memberAddress/getAddressDefault")
    Observable<DefaultAddressBean> getAddressDefault(@Field("sessionid") String sessionid);

    /**
     * Sends realname, phone and address together with the session. The reply is AgentAddBean, a
     * type no other method here returns.
     */
    @FormUrlEncoded
    @POST("agent/agent_add?")
    Observable<AgentAddBean> agentAdd(@Field("sessionid") String sessionid, @Field("realname") String realname,
                                      @Field("phone") String phone, @Field("address") String address);

    /**
     * Posts to agent/getAdFont with no fields and decodes into AdFontBean. getAdFont33 posts to
     * the same path with a type field but decodes into JoinFontBean, so the two expect different
     * response shapes from one path.
     */
    @POST("agent/getAdFont")
    Observable<AdFontBean> getAdvs();


    /**
     * Field-less counterpart of getAdFont22. Both hit agent/getAdFont2, but this one decodes into
     * AdFontBean and that one into JoinFontBean.
     */
    @POST("agent/getAdFont2")
    Observable<AdFontBean> getAdFont2();

    /**
     * Adds type to the agent/getAdFont2 request and decodes as JoinFontBean, the same type that
     * JoinFont returns.
     */
    @FormUrlEncoded
    @POST("agent/getAdFont2")
    Observable<JoinFontBean> getAdFont22(@Field("type") String type);

    /**
     * Typed variant of getAdvs on agent/getAdFont; the only request difference is the added type
     * field.
     */
    @FormUrlEncoded
    @POST("agent/getAdFont")
    Observable<JoinFontBean> getAdFont33(@Field("type") String type);


    /**
     * Only sessionid is sent, and the reply is decoded into AgentDetailBean.
     */
    @FormUrlEncoded
    @POST("agent/getAgentDetail")
    Observable<AgentDetailBean> getAgentDetail(@Field("sessionid") String sessionid);

    /**
     * Sends twelve form fields in one body: session, realname, province/city/area, address, phone,
     * idcard_z, idcard_f and three bank-account fields. Region is given here as province, city and
     * area, whereas personal_step2 uses pid, cid and aid.
     */
    @FormUrlEncoded
    @POST("agent/personal_step1?")
    Observable<ExeBean> personal_step1(@Field("sessionid") String sessionid, @Field("realname") String realname,
                                          @Field("province") String province,@Field("city") String city,@Field("area") String area,
                                       @Field("address") String address,@Field("phone") String phone, @Field("idcard_z") String idcard_z,
                                       @Field("idcard_f") String idcard_f, @Field("bank_name") String bank_name, @Field("card_numbers") String card_numbers,
                                       @Field("account_holder") String account_holder);

    /**
     * Carries gift and type plus an address block in the same true_name, mob_phone, pid, cid, aid
     * and address fields that addAddress uses. It returns PersonalStep2Bean rather than the
     * ExeBean of personal_step1.
     */
    @FormUrlEncoded
    @POST("agent/personal_step2?")
    Observable<PersonalStep2Bean> personal_step2(@Field("sessionid") String sessionid, @Field("gift") String gift,
                                          @Field("true_name") String true_name,@Field("pid") String pid,@Field("cid") String cid,
                                          @Field("aid") String aid,@Field("address") String address,
                                       @Field("mob_phone") String mob_phone, @Field("type") String type, @Field("remark") String remark);

    /**
     * Sends market, by, lat, lng, keyword and page with the session. Coordinates are Strings, so
     * the caller controls their precision; for example, 31.2304 is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("AgentCoupon/lists")
    Observable<AgentCouponListBean> loadAgentCouponList(@Field("sessionid") String sessionid, @Field("market") String market,
                                                        @Field("by") String by, @Field("lat") String lat, @Field("lng") String lng,
                                                        @Field("keyword") String keyword, @Field("page") String page);

    /**
     * getQrCode399 posts the identical request to this same path but decodes the reply into
     * CouponBeanzzz instead of AgentCouponDetailBean.
     */
    @FormUrlEncoded
    @POST("AgentCoupon/detail")
    Observable<AgentCouponDetailBean> loadAgentCoupondetail(@Field("sessionid") String sessionid, @Field("id") String id);

    /**
     * Same path and fields as loadAgentCoupondetail; only the target type differs. The converter
     * fills whatever fields CouponBeanzzz declares from the same server reply.
     */
    @FormUrlEncoded
    @POST("AgentCoupon/detail")
    Observable<CouponBeanzzz> getQrCode399(@Field("sessionid") String sessionid, @Field("id") String id);

    /**
     * Reuses AgentCouponListBean, so its result can go through the same list handling as
     * loadAgentCouponList. It sends only session and coordinates, with no paging.
     */
    @FormUrlEncoded
    @POST("AgentCoupon/agentsGift")
    Observable<AgentCouponListBean> agentsGift(@Field("sessionid") String sessionid, @Field("lat") String lat, @Field("lng") String lng);

    /**
     * Addresses the coupon by id and returns UseCouponBean. useCoupon returns the same type from
     * the ShareCoupon path.
     */
    @FormUrlEncoded
    @POST("AgentCoupon/useCoupon")
    Observable<UseCouponBean> useAgentCoupon(@Field("sessionid") String sessionid, @Field("id") String id);

    /**
     * type, cate and page are ints, each written as decimal text, so page 1 becomes "1". An int
     * cannot be null, so all four fields are present in every request.
     */
    @FormUrlEncoded
    @POST("ShareCoupon/index")
    Observable<ShareCouponListBean> loadCouponList(@Field("sessionid") String sessionid, @Field("type") int type,
                                                   @Field("cate") int cate, @Field("page") int page);

    /**
     * No input; an empty-body POST decoded into CouponTypeBean.
     */
    @POST("ShareCoupon/type")
    Observable<CouponTypeBean> getType();

    /**
     * Only sessionid is sent; the counts come back in ShareCoupnNumBean.
     */
    @FormUrlEncoded
    @POST("ShareCoupon/number")
    Observable<ShareCoupnNumBean> getShareCouponNum(@Field("sessionid") String sessionid);

    /**
     * Addresses one share coupon by id and returns QrCodeBean. getQrCode399 is separate and posts
     * to the AgentCoupon path.
     */
    @FormUrlEncoded
    @POST("ShareCoupon/erweima")
    Observable<QrCodeBean> getQrCode(@Field("sessionid") String sessionid, @Field("id") String id);

    /**
     * Same request shape and reply type as useAgentCoupon, on the ShareCoupon path.
     */
    @FormUrlEncoded
    @POST("ShareCoupon/useCoupon")
    Observable<UseCouponBean> useCoupon(@Field("sessionid") String sessionid, @Field("id") String id);

    /**
     * Only sessionid is sent, and the answer is decoded into CouponBooleanBean.
     */
    @FormUrlEncoded
    @POST("shareCoupon/isCoupon")
    Observable<CouponBooleanBean> isCoupon(@Field("sessionid") String sessionid);


    /**省市区*/
    @POST("shop/get_region")
    Observable<ProvinceBean> loadArea();

    /**
     * 微信登录
     */
    @Multipart
    @POST("member/login?")
    Observable<UserInfo> signInByWechat(@PartMap Map<String, RequestBody> options);


    /**
     * 检查手机号
     */
    @Multipart
    @POST("member/checkByMobile?")
    Observable<ExeBean> checkPhone(@PartMap Map<String, RequestBody> options);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("member/loginByCode?")
    Observable<UserInfo> signInByCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("member/sendSMS?")
    Observable<SMSBean> requestCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 检查验证码
     */
    @Multipart
    @POST("member/checkSmsCode?")
    Observable<ExeBean> checkCode(@PartMap Map<String, RequestBody> options);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("member/loginByPwd?")
    Observable<UserInfo> signInByPsd(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 手机号注册
     */
    @FormUrlEncoded
    @POST("member/register?")
    Observable<UserInfo> signUp(@Field("mobile") String mobile, @Field("password") String password, @Field("repassword") String repassword, @Field("invite_code") String invite_code, @Field("code") String code);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("member/recoverPwd?")
    Observable<UserInfo> findPsd(@Field("mobile") String mobile, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code);

    /**
     * 上传头像
     */
    @Multipart
    @POST("member/uploadImages?")
    @Streaming
    Observable<UploadResult> uploadAvatar(@Part List<MultipartBody.Part> map);

    /**
     * 修改手机号
     */
    @Multipart
    @POST("member/bindMobile?")
    Observable<ExeBean> setNewPhone(@PartMap Map<String, RequestBody> options);

    /**
     * 检查交易密码
     */
    @Multipart
    @POST("member/checkPayPwd?")
    Observable<ExeBean> checkPayPwd(@PartMap Map<String, RequestBody> options);

    /**
     * 设置/修改交易密码
     */
    @Multipart
    @POST("member/updatePayPwd?")
    Observable<ExeBean> requestSetPsd(@PartMap Map<String, RequestBody> options);

    /**
     * 绑定微信
     */
    @Multipart
    @POST("member/bindWeixin?")
    Observable<ExeBean> bindWechat(@PartMap Map<String, RequestBody> options);

    /**
     * 解绑微信
     */
    @Multipart
    @POST("member/unBindWeixin?")
    Observable<ExeBean> unbindWechat(@PartMap Map<String, RequestBody> options);


    /**
     * 获取个人资料
     */
    @FormUrlEncoded
    @POST("member/getMemberInfo?")
    Observable<MemberInfo> requestMemberInfo(@Field("sessionid") String sessionid);

    /**
     * 更新个人资料
     */
    @Multipart
    @POST("member/updateMemberInfo?")
    Observable<ExeBean> updateMemberInfo(@PartMap Map<String, RequestBody> options);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("member/auth")
    Observable<AuthFaceBean> auth(@Field("sessionid") String sessionid, @Field("card_positive") String card_positive,
                                  @Field("card_opposite") String card_opposite, @Field("face_img") String face_img);

    /**
     * 是否已实名认证
     */
    @FormUrlEncoded
    @POST("member/is_auth")
    Observable<AuthBean> is_auth(@Field("sessionid") String sessionid);

    /**
     * 设置支付播报
     */
    @FormUrlEncoded
    @POST("member/setPayBroadcast")
    Observable<ResponseBean> setPayBroadcast(@Field("sessionid") String sessionid, @Field("pay_broadcast") String pay_broadcast);

    /**
     * 申请商家
     */
    @Multipart
    @POST("apply/apply")
    Observable<MerchantBean> requestApply(@PartMap Map<String, RequestBody> options);

    /**
     * 银行卡支付
     */
    @Multipart
    @POST("Order/pays")
    Observable<ExeBean> requestBankPay(@PartMap Map<String, RequestBody> options);

    /**
     * 绑定商家
     */
    @Multipart
    @POST("member/reBindCode?")
    Observable<ExeBean> requestBindMerchant(@PartMap Map<String, RequestBody> options);

    /**
     * 第三方登录设置手机号
     */
    @Multipart
    @POST("member/wechatBindPhone?")
    Observable<UserInfo> bindWechatPhone(@PartMap Map<String, RequestBody> options);

    /**
     * 获取优惠券
     */
    @FormUrlEncoded
    @POST("index/getcoupon")
    Observable<CouponBean> requestCoupon(@Field("sessionid") String sessionid);

    /**
     * 获取商品分类
     */
    @POST("productCategory/index")
    Observable<CategotyBean> getCategoryList();

    /**
     * 获取商品详情
     */
    @Multipart
    @POST("item/detail")
    Observable<GoodInfoBean> getGoodInfo(@PartMap Map<String, RequestBody> options);

    /**
     * 获取新人礼包详情
     */
    @FormUrlEncoded
    @POST("NoviceGift/detail")
    Observable<GiftDetailBean> getGiftDetail(@Field("type") String type);


    /**
     * Category data for one shop, decoded as CategotyBean2. getCategoryList returns CategotyBean
     * from productCategory/index with no shop filter.
     */
    @FormUrlEncoded
    @POST("shop/category")
    Observable<CategotyBean2> category(@Field("shop_id") String shop_id);

    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("product/lists")
    Observable<GoodListBean> getGoodsList(@Field("sort") String sort, @Field("page") String page, @Field("sort_type") String sort_type,
                                          @Field("home_module_id") String home_module_id, @Field("keyword") String keyword, @Field("product_category_id") String product_category_id);

    /**
     * 秒杀列表
     */
    @FormUrlEncoded
    @POST("productSeckill/lists")
    Observable<Seckill> getSecklii(@Field("sessionid") String sessionid, @Field("seckill_scene_id") String seckill_scene_id);

    /**
     * 获取链接
     */
    @Multipart
    @POST("index/get_url")
    Observable<UrlBean> getOtherUrl(@PartMap Map<String, RequestBody> options);

    /**
     * 获取新人礼包列表
     */
    @POST("NoviceGift/index")
    Observable<GiftBean> getGiftList();

    /**
     * 添加银行卡
     */
    @Multipart
    @POST("Bind/bind")
    Observable<BankBean> requestAddBank(@PartMap Map<String, RequestBody> options);

    /**
     * 绑定银行卡列表
     */
    @Multipart
    @POST("Bind/bindlist")
    Observable<BankBean> requestBankList(@PartMap Map<String, RequestBody> options);

    /**
     * 声明
     */
    @FormUrlEncoded
    @POST("NoviceGift/getAdFont")
    Observable<GiftDescriptionBean> getDescription(@Field("type") String type);

    /**
     * 确认绑定
     */
    @Multipart
    @POST("Bind/confirmbind")
    Observable<BankBean> requestCardEnsure(@PartMap Map<String, RequestBody> options);

    /**
     * 解除绑定
     */
    @Multipart
    @POST("Bind/out_bind")
    Observable<ExeBean> requestUnbindCard(@PartMap Map<String, RequestBody> options);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("member/applyWithdraw?")
    Observable<FilterBean> requestWithDraw(@Field("type") String type, @Field("amount") String amount, @Field("account") String account, @Field("bankname") String bankname, @Field("name") String name, @Field("code") String code, @Field("sessionid") String sessionid, @Field("id_cardString") String idcardString, @Field("pay_password") String pay_password);

    /**
     * 提交订单
     */
    @Multipart
    @POST("order/submit")
    Observable<OrderEnsureBean> requestOrderEnsure(@PartMap Map<String, RequestBody> options);

    /**
     * 新的订单支付方式
     */
    @Multipart
    @POST("ProductOrder/pay")
    Observable<OrderPayInfoBean> requestNewOrderPay(@PartMap Map<String, RequestBody> options);

    /**
     * 添加收货地址
     */
    @FormUrlEncoded
    @POST("memberAddress/add")
    Observable<ResponseBean> addAddress(@Field("sessionid") String sessionid, @Field("true_name") String true_name,
                                        @Field("mob_phone") String mob_phone, @Field("pid") String pid,
                                        @Field("cid") String cid, @Field("aid") String aid,
                                        @Field("area_info") String area_info, @Field("address") String address,
                                        @Field("is_default") String is_default);

    /**
     * 编辑收货地址
     */
    @FormUrlEncoded
    @POST("memberAddress/edit")
    Observable<ResponseBean> editAddress(@Field("sessionid") String sessionid,
                                         @Field("true_name") String true_name,
                                         @Field("mob_phone") String mob_phone,
                                         @Field("pid") String pid,
                                         @Field("cid") String cid, @Field("aid") String aid,
                                         @Field("area_info") String area_info, @Field("address") String address,
                                         @Field("is_default") String is_default, @Field("id") String id);
    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("memberAddress/setDefault")
    Observable<ResponseBean> setAddressDefault(@Field("sessionid") String sessionid, @Field("id") String id, @Field("is_default") String is_default);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("memberAddress/del")
    Observable<ResponseBean> deleteAddress(@Field("sessionid") String sessionid, @Field("id") String id);

    /**
     * 收藏商品
     */
    @Multipart
    @POST("shop/addcollect")
    Observable<ExeBean> addCollect(@PartMap Map<String, RequestBody> options);

    /**
     * 提交订单
     */
    @Multipart
    @POST("order/add")
    Observable<IntegralOrderBean> requestOrderAdd(@PartMap Map<String, RequestBody> options);

    /**
     * 取消收藏
     */
    @Multipart
    @POST("shop/delcollect")
    Observable<ExeBean> removeCollect(@PartMap Map<String, RequestBody> options);

    /**
     * 获取积分记录
     */
    @Multipart
    @POST("index/my_score")
    Observable<IntergralInfoBean> requestIntegralList(@PartMap Map<String, RequestBody> options);

    /**
     * 获取订单列表
     */
    @Multipart
    @POST("index/orderList")
    Observable<OrderListBean> requestOrderList(@PartMap HashMap<String, RequestBody> options);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("product_order/receiveGoods")
    Observable<ResponseBean> receiveGoods(@Field("sessionid") String sessionid, @Field("product_order_id") String product_order_id);

    /**
     * 查看物流
     */
    @FormUrlEncoded
    @POST("product_order/getLogisticsInfo")
    Observable<LogisticsInfoBean> getLogisticsInfo(@Field("sessionid") String sessionid, @Field("product_order_id") String product_order_id);

    /**
     * 取消订单
     */
    @Multipart
    @POST("index/cancelOrder")
    Observable<ExeBean> requsetOrderCancel(@PartMap Map<String, RequestBody> options);

    /**
     * 收藏
     */
    @Multipart
    @POST("shop/collect")
    Observable<CollectionBean> requestCollection(@PartMap Map<String, RequestBody> options);

    /**
     * 提交积分兑换
     */
    @Multipart
    @POST("index/change_score")
    Observable<IntergralInfoBean> requestIntegralExchangeList(@PartMap Map<String, RequestBody> options);

    /**
     * 获取提现记录
     */
    @Multipart
    @POST("index/commision_list")
    Observable<CommissionBean> requestCommissionList(@PartMap HashMap<String, RequestBody> options);


    /**
     * 获取佣金信息
     */
    @Multipart
    @POST("index/commision")
    Observable<CommissionInfo> requestCommission(@PartMap HashMap<String, RequestBody> options);

    /**
     * 获取钱包记录
     */
    @FormUrlEncoded
    @POST("index/transaction")
    Observable<IntergralInfoBean> requestPurse(@Field("sessionid") String sessionid, @Field("type") String type, @Field("page") int page);

    /**
     * 下级列表
     */
    @FormUrlEncoded
    @POST("index/junior")
    Observable<LevelBean> requestLevel(@Field("sessionid") String sessionid, @Field("type") String type, @Field("page") int page);

    /**
     * 消息列表
     */
    @Multipart
    @POST("index/messageList")
    Observable<MessageBean> requestMessageList(@PartMap Map<String, RequestBody> options);

    /**
     * 申请售后
     */
    @FormUrlEncoded
    @POST("ProductReturn/apply")
    Observable<ApplyBean> apply(@Field("sessionid") String sessionid, @Field("order_product_id") String order_product_id,
                                @Field("return_type") String return_type, @Field("return_reason") String return_reason, @Field("return_remark") String return_remark,
                                @Field("images") String images);

    /**
     * 售后选项
     */
    @POST("ProductReturn/getSelectOption")
    Observable<SelectOptionBean> getSelectOption();

    /**
     * 是否为代理
     */
    @FormUrlEncoded
    @POST("agent/getstatus")
    Observable<AdvTextBean> getStatus(@Field("sessionid") String sessionid);


    /**
     * role is an int sent as decimal text. The reply is GetStatusNewBean rather than the
     * AdvTextBean that getStatus returns for the same session.
     */
    @FormUrlEncoded
    @POST("agent/getstatus_new")
    Observable<GetStatusNewBean> getStatusNew(@Field("sessionid") String sessionid, @Field("role") int role);


    /**
     * 售后订单列表
     */
    @FormUrlEncoded
    @POST("ProductReturn/lists")
    Observable<RefundOrderListBean> refundOrderList(@Field("sessionid") String sessionid, @Field("page") String page);

    /**
     * 售后订单详情
     */
    @FormUrlEncoded
    @POST("ProductReturn/detail")
    Observable<RefundDetailBean> refundOrderdetail(@Field("sessionid") String sessionid, @Field("product_order_return_id") String product_order_return_id);

    /**
     * 邀请二维码
     */
    @Multipart
    @POST("index/qrcode")
    Observable<InviteBean> requestQrImage(@PartMap Map<String, RequestBody> options);


    /**
     * 积分商品列表
     */
    @Multipart
    @POST("index/goods")
    Observable<ShopListBean> loadIntergralList(@PartMap Map<String, RequestBody> options);

    /**
     * 视频访问记录
     */
    @FormUrlEncoded
    @POST("index/addVideoVisit")
    Observable<ResponseBean> addVideoVisit(@Field("id") String id);

    /**
     * 城市列表
     */
    @POST("index/search_city")
    Observable<City> getCities();

    /**
     * 我的页面角标数量
     */
    @FormUrlEncoded
    @POST("index/myIconNumber")
    Observable<MyIconNumberBean> getMyIconNumber(@Field("sessionid") String sessionid);

    /**
     * 预约时间
     */
    @POST("shop/reserve_time")
    Observable<ReservationTime> requestReservationTime();

    /**
     * 预约
     */
    @Multipart
    @POST("shop/reserve")
    Observable<ExeBean> requestReservationAdd(@PartMap Map<String, RequestBody> options);

    /**
     * 预约列表
     */
    @FormUrlEncoded
    @POST("shop/reserve_list")
    Observable<ReservationBean> requestReservation(@Field("uid") String uid, @Field("page") int page);

    /**
     * 取消预约
     */
    @Multipart
    @POST("shop/cancelReserve")
    Observable<ExeBean> requestReservationDelete(@PartMap Map<String, RequestBody> options);

    /**
     * 删除订单
     */
    @Multipart
    @POST("index/deleteOrder")
    Observable<ExeBean> requestOrderDelete(@PartMap Map<String, RequestBody> options);

    /**
     * 查看订单优惠券
     */
    @Multipart
    @POST("index/orderCoupon")
    Observable<LookCouponBean> requestLookOrderCoupon(@PartMap Map<String, RequestBody> options);

    /**
     * 订单可用优惠券
     */
    @Multipart
    @POST("index/coupon")
    Observable<CouponBean> requestOrderCoupon(@PartMap Map<String, RequestBody> options);

    /**
     * 订单详情
     */
    @Multipart
    @POST("index/orderDetail")
    Observable<OrderInfoBean> requestOrderInfo(@PartMap Map<String, RequestBody> options);

    /**
     * 申请退款
     */
    @Multipart
    @POST("index/applyRefund?")
    Observable<OrderInfoBean> requestOrderRefund(@PartMap Map<String, RequestBody> options);

    /**
     * 海马广播
     */
    @FormUrlEncoded
    @POST("haima/paymessage")
    Observable<PayVoiceBean> paymessage(@Field("sessionid") String sessionid);

    /**
     * 获取回拨手机号
     */
    @POST("member/getCallbackMobile?")
    Observable<PhoneList> loadPhoneList();

    /**
     * 购物车中的数量
     */
    @FormUrlEncoded
    @POST("product/cart_numebr")
    Observable<CartNumBean>  getCartNumebr(@Field("sessionid") String sessionid);

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("product/update_cart")
    Observable<CartSuccessBean> updateCart(@Field("sessionid") String sessionid, @Field("product_id") String product_id,
                                           @Field("product_sku_id") String product_sku_id, @Field("number") String number,
                                           @Field("type") String type);

    /**
     * 更新所在区域
     */
    @FormUrlEncoded
    @POST("member/longitude")
    Observable<ExeBean> changeLongitude(@Field("sessionid") String sessionid, @Field("lng") String lng, @Field("lat") String lat,
                                        @Field("province") String province,@Field("city") String city,@Field("district") String district);

    /**
     * 商家列表
     */
    @POST("shop/index")
    @Multipart
    Observable<ShopListBean> loadShopList(@PartMap Map<String, RequestBody> options);

    /**
     * 筛选
     */
    @POST("shop/screen")
    @Multipart
    Observable<FilterBean> getFilter(@PartMap Map<String, RequestBody> options);

    /**
     * 首页
     */
    @POST("index/index")
    @Multipart
    Observable<IndexBean> getIndex(@PartMap Map<String, RequestBody> options);

    /**
     * 订单支付
     */
    @Multipart
    @POST("order/pay")
    Observable<OrderPayInfoBean> requestOrderPay(@PartMap Map<String, RequestBody> options);

    /**
     * 订单评价
     */
    @Multipart
    @POST("index/orderComment")
    Observable<ExeBean> requestOrderComment(@PartMap Map<String, RequestBody> options);

    /**
     * 检查更新
     */
    @POST("member/version")
    Observable<UpdateBean> requestUpdate();

    /**
     * 获取商家信息
     */
    @POST("shop/info")
    @Multipart
    Observable<ShopInfoBean> getShopInfo(@PartMap Map<String, RequestBody> options);

    /**
     * 获取商家订单信息
     */
    @POST("order/getShopInfo")
    @Multipart
    Observable<ShopOrder> getShopOrderInfo(@PartMap Map<String, RequestBody> options);

    /**
     * 退出登录
     */
    @Multipart
    @POST("member/logout")
    Observable<ExeBean> logOut(@PartMap Map<String, RequestBody> options);

    /**
     * 开屏广告
     */
    @POST("index/firing")
    Observable<SplashBean> loadSplash();

    /**
     * 获取城市信息
     */
    @Multipart
    @POST("index/get_city")
    Observable<CityResult> requestCityInfo(@PartMap Map<String, RequestBody> options);

    /**
     * 检查商家
     */
    @FormUrlEncoded
    @POST("shop/checkUser")
    Observable<ExeBean> checkUser(@Field("username") String accountNumber, @Field("phone") String mobile, @Field("code") String code,
                                  @Field("password") String password, @Field("repassword") String repassword);

    /**
     * 检查商家信息
     */
    @FormUrlEncoded
    @POST("shop/checkShop")
    Observable<ExeBean> checkShop(@Field("shopname") String shopname, @Field("tel") String tel, @Field("price") String price,
                                  @Field("type") String type, @Field("city") String city, @Field("market") String market,
                                  @Field("area") String area, @Field("longitude") String longitude,
                                  @Field("adress") String address, @Field("picker") String picker, @Field("customer_service") String customer_service,
                                  @Field("cate") String cate);

    /**
     * 注册商家
     */
    @FormUrlEncoded
    @POST("shop/register")
    Observable<ExeBean> shopRegister(@Field("username") String accountNumber, @Field("phone") String mobile, @Field("password") String password,
                                     @Field("shopname") String shopName, @Field("tel") String tel, @Field("price") String price, @Field("type") String type,
                                     @Field("city") String city, @Field("market") String market, @Field("area") String area, @Field("longitude") String longitude,
                                     @Field("adress") String address, @Field("picker") String picker, @Field("customer_service") String customer_service, @Field("logo") String logo
                                    , @Field("img") String img, @Field("permit") String permit, @Field("card1") String card1, @Field("card2") String card2, @Field("is_ewm") String is_ewm,
                                     @Field("discount") String discount, @Field("bank_name") String bank_name, @Field("card_numbers") String card_numbers,
                                     @Field("account_holder") String account_holder, @Field("card_no") String card_no, @Field("cate") String cate);

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("shop/delcollect")
    Observable<ExeBean> requestDeleteCollection(@Field("id") String id, @Field("uid") String uid);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("product_order/cancel")
    Observable<ResponseBean> cancelOrder(@Field("sessionid") String sessionid, @Field("product_order_id") String product_order_id);

    /**
     * 奖励
     */
    @FormUrlEncoded
    @POST("order/give_order_reward")
    Observable<Rewardbean> giveOrderReward(@Field("sessionid") String sessionid, @Field("order_id") String order_id);

    /**
     * 福利列表
     */
    @FormUrlEncoded
    @POST("welfare/lists")
    Observable<WelfareBean> getWelfareList(@Field("page") String page);

    /**
     * Paged results tied to one session; product_id narrows them to a single product.
     */
    @FormUrlEncoded
    @POST("welfare/pickedUpShop")
    Observable<PickedUpShopBean> pickedUpShop(@Field("sessionid") String sessionid, @Field("page") String page,
                                              @Field("product_id") String product_id);

    /**
     * 海马列表
     */
    @FormUrlEncoded
    @POST("haima/paylist")
    Observable<PaylistBean> paylist(@Field("sessionid") String sessionid, @Field("page") String page);

    /**
     * Needs no session, only shop_id. shareholder_introduce returns the same CopartnerBean type
     * from its own path.
     */
    @FormUrlEncoded
    @POST("shop_member/copartner_introduce")
    Observable<CopartnerBean> copartner_introduce(@Field("shop_id") String shop_id);

    /**
     * Same request and response shape as copartner_introduce, on the shareholder path.
     */
    @FormUrlEncoded
    @POST("shop_member/shareholder_introduce")
    Observable<CopartnerBean> shareholder_introduce(@Field("shop_id") String shop_id);

    /**
     * Returns CreateOrderBean, not the CreateOrderBean2 of the ShopProduct create. A null
     * parent_mobile is left out of the body, so the caller can omit it.
     */
    @FormUrlEncoded
    @POST("shop_member/create_order")
    Observable<CreateOrderBean> create_order(@Field("sessionid") String sessionid, @Field("shop_id") String shop_id,
                                             @Field("type") String type, @Field("parent_mobile") String parent_mobile);

    /**
     * Paged by page alone, with no type or shop filter; the reply type is financeListBean.
     */
    @FormUrlEncoded
    @POST("shop_member/finance_list")
    Observable<financeListBean> finance_list(@Field("sessionid") String sessionid, @Field("page") String page);

    /**
     * type filters and page pages the list. Both are Strings, so numbers must be passed as text.
     */
    @FormUrlEncoded
    @POST("shop_member/join_list")
    Observable<JoinBean> join_list(@Field("sessionid") String sessionid, @Field("type") String type, @Field("page") String page);

    /**
     * Scoped to one shop as well as the session, and paged.
     */
    @FormUrlEncoded
    @POST("shop_member/recommend_list")
    Observable<RecommendListBean> recommend_list(@Field("sessionid") String sessionid, @Field("shop_id") String shop_id,
                                                 @Field("page") String page);

    /**
     * Takes type, shop_id and page together, all as Strings, with the session.
     */
    @FormUrlEncoded
    @POST("shop_member/sale_list")
    Observable<SaleBean> sale_list(@Field("sessionid") String sessionid, @Field("type") String type, @Field("shop_id") String shop_id,
                                   @Field("page") String page);

    /**
     * Same session, shop and page shape as recommend_list, but decoded into ShareListBean.
     */
    @FormUrlEncoded
    @POST("shop_member/share_list")
    Observable<ShareListBean> share_list(@Field("sessionid") String sessionid, @Field("shop_id") String shop_id,
                                         @Field("page") String page);

    /**
     * amount is text, so 100.50 reaches the server as written, and withdraw_type is forwarded
     * unchanged. Unlike requestWithDraw, it sends no account, bank or pay-password fields.
     */
    @FormUrlEncoded
    @POST("shop_member/withdraw")
    Observable<ResponseBean> withdraw(@Field("sessionid") String sessionid, @Field("amount") String amount,
                                      @Field("withdraw_type") String withdraw_type);

}
