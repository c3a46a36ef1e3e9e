/*
 * Gives the app's screens one place to reach the remote service, local preferences and
 * repositories, and bundled assets. Most methods pass their arguments straight to the injected
 * client. The rest first turn each value into a text/plain part in a Map<String, RequestBody>
 * keyed by the server's field names. Static helpers wrap image files as multipart parts, and
 * uploadAvatar uses that path after compressing local images. All fields are final and set once by
 * injection, and the request methods keep no state between calls.
 */
package com.alralix.baihui.data;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alralix.baihui.App;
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
import com.alralix.baihui.bean.UpdateBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.bean.UrlBean;
import com.alralix.baihui.bean.UseCouponBean;
import com.alralix.baihui.bean.UserInfo;
import com.alralix.baihui.bean.WelfareBean;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.data.local.repository.CityRepository;
import com.alralix.baihui.data.local.repository.PersonRepository;
import com.alralix.baihui.data.local.repository.ProductRepository;
import com.alralix.baihui.data.local.repository.SearchRepository;
import com.alralix.baihui.data.local.repository.SupplierRepository;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.data.remote.NodeosApi;
import com.alralix.baihui.logger.LogUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import top.zibin.luban.Luban;

/**
 * One instance is shared per injection scope. Because every field is assigned once in the
 * constructor and never reassigned, callers on different threads see the same dependencies and no
 * request state is carried from one call to the next.
 */
@Singleton
public class DataManager {

    /**
     * Each request method in this class ends by calling this client. The code here only shapes the
     * client's arguments: it reorders them, renames keys or wraps values as request bodies.
     */
    private final NodeosApi mNodeosApi;
    /**
     * Read here only by downloadFile, for the stored autologintoken. It is also handed to callers
     * through getPreferenceHelper.
     */
    private final PreferencesHelper mPrefHelper;
    /**
     * The person, search and city repositories are exposed through getters further down. All five
     * repositories live as long as this instance does.
     */
    private final PersonRepository mPersonRepository;
    private final ProductRepository mProductRepositroy;
    private final SupplierRepository mSupplierRepository;
    private final CityRepository mCityRepository;
    private final SearchRepository mSearchRepository;


    /**
     * Called by the injector with every dependency. Each argument is stored as given, so the
     * fields hold exactly what the dependency graph supplies.
     */
    @Inject
    public DataManager(NodeosApi nodeosApi, PreferencesHelper prefHelper, PersonRepository personRepository
            , ProductRepository productRepositroy, SupplierRepository supplierRepository
            , CityRepository cityRepository, SearchRepository searchRepository) {

        mNodeosApi = nodeosApi;
        mPrefHelper = prefHelper;
        mPersonRepository = personRepository;
        mProductRepositroy = productRepositroy;
        mSupplierRepository = supplierRepository;
        mCityRepository = cityRepository;
        mSearchRepository = searchRepository;
    }

    /**
     * Opens the named asset through the App instance's AssetManager and returns its contents as a
     * String. It returns null whenever opening or reading throws, so a missing asset name gives
     * null rather than an exception.
     */
    public String readAssets(String fileName) {

        InputStream open = null;
        try {
            AssetManager assets = App.getInstance().getResources().getAssets();
            open = assets.open(fileName);
            // The buffer length comes from available() and a single read fills it. An empty asset
            // gives a zero-length buffer and so an empty string.
            int length = open.available();
            byte[] buffer = new byte[length];
            open.read(buffer);

            // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
            // Android.
            return new String(buffer);
        } catch (Exception e) {
            // The exception is only printed. Control then runs the finally block and reaches the
            // trailing return null.
            e.printStackTrace();
        } finally {
            // The close runs on both the success and the failure path. A failing close is only
            // printed and does not change the value already chosen for return.
            try {
                if (open != null) {
                    open.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Callers reach the shared preference store and the person, search and city repositories only
     * through these getters. Each getter returns the injected instance itself.
     */
    public PreferencesHelper getPreferenceHelper() {
        return mPrefHelper;
    }

    public PersonRepository getPersonRepository() {
        return mPersonRepository;
    }

    public SearchRepository getmSearchRepository() {
        return mSearchRepository;
    }

    public CityRepository getCityRepository() {
        return mCityRepository;
    }


    public static MultipartBody.Part fileToMultipartBodyParts(File file, String name) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, file.getName(), requestBody);
        return part;
    }

    /**
     * Every map-building method below wraps its values here, so each field travels as a text/plain
     * part of a multipart form. Most callers prefix the value with an empty string first, which
     * turns a null argument into the four-character text null before it arrives.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    /**
     * Adds every file under the same field name, photo, so the server receives repeated photo
     * parts in list order. Setting the FORM type before build makes the whole body
     * multipart/form-data. OkHttp's build() rejects a body with no parts, so the list must hold at
     * least one file.
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("photo", file.getName(), requestBody);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return multipartBody;
    }


    /**
     * Indexes each field name by list position, so three files become photo[0], photo[1] and
     * photo[2] in that order. The list is presized to the file count, and an empty input gives an
     * empty list.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (int i = 0, size = files.size(); i < size; i++) {
            File file = files.get(i);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("photo[" + i + "]", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Builds a separate multipart body for each file instead of one body with many parts. Field
     * names are numbered from one, so the first file is file1 and the second is file2. Each file
     * is typed application/octet-stream, and an empty input gives an empty list.
     */
    public static List<MultipartBody> fileToRequestBody(List<File> files) {
        int size = files.size();
        List<MultipartBody> parts = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            File file = files.get(i);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody body = new MultipartBody.Builder().setType(MediaType.parse("multipart/form-data"))
                    .addFormDataPart("file" + (i + 1), file.getName(), fileBody)
                    .build();
            parts.add(body);
        }
        return parts;
    }

    /**
     * Unlike the other request methods, this returns a Retrofit Call, which sends nothing until
     * the caller executes or enqueues it. The token is read from preferences when this method
     * runs, so a token saved afterwards does not reach a Call that was already built.
     */
    public Call<ResponseBody> downloadFile(String supplierId){
        String autologintoken = this.mPrefHelper.getString("autologintoken");
        return this.mNodeosApi.downloadFile(autologintoken,supplierId);
    }

    /**
     * Returns UpdateBean, the same type as requestUpdate further down, but through a separate
     * client method.
     */
    public Observable<UpdateBean> getVersion() {
        return this.mNodeosApi.getVersion();
    }

    /**
     * Sends five fields as text parts. Each value is prefixed with an empty string, so a null lat
     * or lng goes out as the text null rather than being left out. page is a String here, while
     * requestCollection and requestOrderList take an int.
     */
    public Observable<IndexBean> getIndex(String page,String city,String lat,String lng,String area) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("city", toRequestBody(""+city));

        map.put("page",toRequestBody(""+page));
        map.put("lat",toRequestBody(""+lat));
        map.put("lng",toRequestBody(""+lng));
        map.put("area",toRequestBody(""+area));

        return this.mNodeosApi.getIndex(map);
    }

    /**
     * Passes mobile and code straight through. Like most methods down to editAddress, it adds
     * nothing beyond choosing the client method.
     */
    public Observable<SMSBean> requestCode(String mobile, String code) {
        return this.mNodeosApi.requestCode(mobile, code);
    }

    /**
     * The client receives phone, password, confirmation, invite code and verification code
     * positionally, in exactly this order, so swapping two String arguments at a call site
     * compiles but sends the wrong values.
     */
    public Observable<UserInfo> signUp(String phone, String psd, String ensurePsd, String invite_code, String code) {
        return this.mNodeosApi.signUp(phone, psd, ensurePsd, invite_code,code);
    }

    /**
     * Has the same shape as signUp without the invite code, and both return UserInfo.
     */
    public Observable<UserInfo> findPsd(String phone, String psd, String ensurePsd, String code) {
        return this.mNodeosApi.findPsd(phone, psd, ensurePsd, code);
    }

    /**
     * One of two sign-in routes: by verification code here, and by password in signInByPsd. Both
     * yield UserInfo.
     */
    public Observable<UserInfo> signInByCode(String phone, String code) {
        return this.mNodeosApi.signInByCode(phone, code);
    }

    public Observable<UserInfo> signInByPsd(String phone, String psd) {
        return this.mNodeosApi.signInByPsd(phone, psd);
    }

    /**
     * shop_id and page are wrapped without the empty-string prefix, so they reach toRequestBody
     * exactly as passed. uid is added only when TextUtils.isEmpty says it has content: a null or
     * empty uid leaves the key out, while a value such as 42 adds it.
     */
    public Observable<ShopInfoBean> getShopInfo(String shop_id, String page, String uid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("shop_id", toRequestBody(shop_id));
        map.put("page", toRequestBody(page));
        if(!TextUtils.isEmpty(uid)){
            map.put("uid", toRequestBody(uid));
        }

        return this.mNodeosApi.getShopInfo(map);
    }

    /**
     * getCities, loadArea and loadPhoneList take no arguments and simply forward to the client.
     */
    public Observable<City> getCities() {
        return this.mNodeosApi.getCities();
    }

    public Observable<ProvinceBean> loadArea(){
        return  this.mNodeosApi.loadArea();
    }

    public Observable<PhoneList> loadPhoneList(){
        return  this.mNodeosApi.loadPhoneList();
    }

    /**
     * The cityId argument goes out under the key id, not city. Both values are wrapped unprefixed.
     */
    public Observable<FilterBean> getFilter(String cityId, String type) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("id", toRequestBody(cityId));
        map.put("type", toRequestBody(type));
        return this.mNodeosApi.getFilter(map);
    }

    /**
     * Forwards nine withdrawal fields positionally, with the password last. The later withdraw
     * method sends only the session id, the amount and the withdraw type.
     */
    public Observable<FilterBean>  requestWithDraw(String type,String amount,String account,String bankname,String name,String code,String sessionid,String id_card,String psd){
        return this.mNodeosApi.requestWithDraw(type,amount,account,bankname,name,code,sessionid,id_card,psd);
    }

    /**
     * Yields OrderPayInfoBean, the same result type as requestOrderPay and requestNewOrderPay.
     */
    public Observable<OrderPayInfoBean>  requestCharge(String sessionid,String chargeNum,String payment_type){
        return this.mNodeosApi.requestCharge(sessionid,chargeNum,payment_type);
    }

    /**
     * page is an int here and is forwarded as an int, not converted to text.
     */
    public Observable<LevelBean>  requestLevel(String sessionid,String type,int page){
        return this.mNodeosApi.requestLevel(sessionid,type,page);
    }

    /**
     * Has the same argument shape as requestLevel, but returns IntergralInfoBean through its own
     * client method.
     */
    public Observable<IntergralInfoBean>  requestPurse(String sessionid,String type,int page){
        return this.mNodeosApi.requestPurse(sessionid,type,page);
    }

    /**
     * This two-argument overload takes the session id first. The three-argument detail further
     * down takes product_id first and returns DetailBean, so overload resolution depends only on
     * the argument count.
     */
    public Observable<GoodDetailBean> detail(String sessionid,String product_id){
        return this.mNodeosApi.detail(sessionid,product_id);
    }

    public Observable<CartNumBean> getCartNumebr(String sessionid){
        return this.mNodeosApi.getCartNumebr(sessionid);
    }

    /**
     * Identifies the cart line by product_id and product_sku_id together. number is passed as a
     * String.
     */
    public Observable<CartSuccessBean> updateCart(String sessionid,String product_id,String product_sku_id,String number,String type){
        return this.mNodeosApi.updateCart(sessionid,product_id,product_sku_id,number,type);
    }

    public Observable<CartListBean> getCartList(String sessionid){
        return this.mNodeosApi.getCartList(sessionid);
    }

    /**
     * Forwards eleven fields positionally. submit_type, cart_id, product_sku_id, product_id and
     * number appear in the same relative order as in getConfirmOrderPage, with remark inserted
     * after the session id.
     */
    public Observable<SubmitorderResponseBean> createOrder(String sessionid, String remark, String submit_type, String cart_id, String product_sku_id, String product_id, String number, String address_id,String real_name,String id_card,String ziti_id){
        return this.mNodeosApi.createOrder(sessionid,remark, submit_type, cart_id, product_sku_id, product_id, number, address_id,real_name,id_card,ziti_id);
    }

    public Observable<RefundOrderListBean> refundOrderList(String sessionid,String page){
        return this.mNodeosApi.refundOrderList(sessionid,page);
    }

    /**
     * ShopServiceList, MyMemberCardList, memberService and buylog are all scoped by shop_id and
     * paged by a String page.
     */
    public Observable<MemberProjBean> ShopServiceList(String shop_id,String page){
        return this.mNodeosApi.ShopServiceList(shop_id,page);
    }

    public Observable<MemberCardBean> MyMemberCardList(String sessionid,String shop_id,String page) {
        return this.mNodeosApi.MyMemberCardList(sessionid, shop_id, page);
    }

    public Observable<MemberServiceBean> memberService(String sessionid,String shop_id,String page,String product_order_id){
        return this.mNodeosApi.memberService(sessionid, shop_id, page, product_order_id);
    }

    public Observable<BuyLogBean> buylog(String sessionid,String shop_id,String page){
        return this.mNodeosApi.buylog(sessionid, shop_id, page);
    }

    /**
     * category and lists both take shop_id. lists adds a category id and a keyword as separate
     * arguments.
     */
    public Observable<CategotyBean2> category (String shop_id){
        return this.mNodeosApi.category(shop_id);
    }

    public Observable<ListBean2> lists (String product_category_id,String shop_id,String keyword){
        return this.mNodeosApi.lists(product_category_id,shop_id,keyword);
    }

    /**
     * Takes product_id before sessionid, the reverse of the two-argument detail above.
     */
    public Observable<DetailBean> detail (String product_id,String sessionid,String shop_id){
        return this.mNodeosApi.detail(product_id,sessionid,shop_id);
    }

    public Observable<ShopBean2> shop(String sessionid,String page){
        return this.mNodeosApi.shop(sessionid,page);
    }

    /**
     * Forwards five fields and returns CreateOrderBean2. create_order further down goes to a
     * different client method and returns CreateOrderBean.
     */
    public Observable<CreateOrderBean2> create (String product_id,String sessionid,String shop_id,String remark,String type){
        return this.mNodeosApi.create(product_id,sessionid,shop_id,remark,type);
    }

    public Observable<RefundDetailBean> refundOrderdetail(String sessionid,String product_order_return_id){
        return this.mNodeosApi.refundOrderdetail(sessionid, product_order_return_id);
    }

    /**
     * Shares its last five arguments with createOrder, in the same order.
     */
    public Observable<OrderPageBean> getConfirmOrderPage(String sessionid, String submit_type, String cart_id, String product_sku_id, String product_id, String number){
        return this.mNodeosApi.getConfirmOrderPage(sessionid,submit_type, cart_id, product_sku_id, product_id, number);
    }

    /**
     * Returns ZOrderListBean. requestOrderList further down returns OrderListBean through a
     * form-part map.
     */
    public Observable<ZOrderListBean> getOrderList(String sessionid,String page,String status,String type){
        return this.mNodeosApi.getOrderList(sessionid,page,status,type);
    }

    public Observable<ResponseBean> cancelOrder(String sessionid,String product_order_id){
        return this.mNodeosApi.cancelOrder(sessionid,product_order_id);
    }

    public Observable<ResponseBean> receiveGoods(String sessionid,String product_order_id){
        return this.mNodeosApi.receiveGoods(sessionid,product_order_id);
    }

    public Observable<LogisticsInfoBean> getLogisticsInfo(String sessionid,String product_order_id){
        return this.mNodeosApi.getLogisticsInfo(sessionid,product_order_id);
    }

    /**
     * images is a single String passed as given. Any joining of several images happens at the call
     * site.
     */
    public Observable<ApplyBean> apply(String sessionid,String order_product_id,String return_type,String return_reason,String return_remark,String images){
        return this.mNodeosApi.apply(sessionid,order_product_id,return_type,return_reason,return_remark,images);
    }

    /**
     * Positional order comment. requestOrderComment further down sends a differently keyed
     * form-part map to another client method.
     */
    public Observable<ResponseBean> OrderComment(String sessionid,String product_order_id,String score,String comment,String images){
        return this.mNodeosApi.OrderComment(sessionid,product_order_id,score,comment,images);
    }

    public Observable<SelectOptionBean> getSelectOption(){
        return this.mNodeosApi.getSelectOption();
    }

    public Observable<CopartnerBean> copartner_introduce(String shop_id){
        return this.mNodeosApi.copartner_introduce(shop_id);
    }

    public Observable<CopartnerBean> shareholder_introduce(String shop_id){
        return this.mNodeosApi.shareholder_introduce(shop_id);
    }

    /**
     * parent_mobile is the last argument. All four values pass straight through.
     */
    public Observable<CreateOrderBean> create_order(String sessionid,String shop_id,String type,String parent_mobile){
        return this.mNodeosApi.create_order(sessionid,shop_id,type,parent_mobile);
    }

    public Observable<CartDeleteBean> cart_delete(String sessionid,String product_cart_id){
        return this.mNodeosApi.cart_delete(sessionid,product_cart_id);
    }

    /**
     * update_collect, delete_collect, addCollect and removeCollect each reach a different client
     * method.
     */
    public Observable<ResponseBean> update_collect(String sessionid,String product_id,String type){
        return this.mNodeosApi.update_collect(sessionid,product_id,type);
    }

    public Observable<CollectBean> collect_list(String sessionid,String page){
        return this.mNodeosApi.collect_list(sessionid,page);
    }

    /**
     * Shares its argument list and result type with collect_list but goes to a separate client
     * method.
     */
    public Observable<CollectBean> collect_list2(String sessionid,String page){
        return this.mNodeosApi.collect_list2(sessionid,page);
    }

    public Observable<AuthBean> is_auth(String sessionid){
        return this.mNodeosApi.is_auth(sessionid);
    }

    /**
     * The three image arguments are plain Strings, so files must be uploaded or encoded by the
     * caller beforehand.
     */
    public Observable<AuthFaceBean> auth(String sessionid,String card_positive,String card_opposite,String face_img){
        return this.mNodeosApi.auth(sessionid,card_positive,card_opposite,face_img);
    }

    public Observable<ResponseBean> delete_collect(String sessionid,String product_collect_id){
        return this.mNodeosApi.delete_collect(sessionid,product_collect_id);
    }

    public Observable<CommentListBean> commentList(String sessionid,String product_id,String type){
        return this.mNodeosApi.commentList(sessionid,product_id,type);
    }

    public Observable<ShareBean>  shareConfig(String  product_id){
        return this.mNodeosApi.shareConfig(product_id);
    }

    public Observable<PasswordDecodeBean>  passwordDecode(String  password){
        return this.mNodeosApi.passwordDecode(password);
    }


    /**
     * The argument order here (sort, page, sort_type, home_module_id, keyword,
     * product_category_id) is passed through unchanged.
     */
    public Observable<GoodListBean> getGoodsList(String sort, String page, String sort_type,String home_module_id, String keyword, String product_category_id){
        return this.mNodeosApi.getGoodsList(sort,page,sort_type,home_module_id,keyword,product_category_id);
    }

    public Observable<WelfareBean> getWelfareList(String page){
        return this.mNodeosApi.getWelfareList(page);
    }

    /**
     * The first parameter is named session here, but like sessionid elsewhere it goes first to the
     * client.
     */
    public Observable<PickedUpShopBean>pickedUpShop(String session,String shop_id,String product_id){
        return this.mNodeosApi.pickedUpShop(session,shop_id,product_id);
    }

    public Observable<CategotyBean> getCategoryList(){
        return this.mNodeosApi.getCategoryList();
    }

    public Observable<HotkeyBean> hotkeyword(){
        return this.mNodeosApi.hotkeyword();
    }

    public Observable<PayVoiceBean>paymessage(String sessionid){
        return this.mNodeosApi.paymessage(sessionid);
    }

    public Observable<AddressBean> memberAddress(String sessionid){
        return this.mNodeosApi.memberAddress(sessionid);
    }

    /**
     * Takes the session id and a seckill_scene_id and returns the client's Seckill result.
     */
    public Observable<Seckill> getSecklii(String sessionid,String seckill_scene_id){
        return this.mNodeosApi.getSecklii(sessionid,seckill_scene_id);
    }

    public Observable<PaylistBean>paylist(String sessionid,String page){
        return this.mNodeosApi.paylist(sessionid,page);
    }

    public Observable<financeListBean> finance_list(String sessionid,String page){
        return this.mNodeosApi.finance_list(sessionid,page);
    }

    public Observable<SaleBean> sale_list(String sessionid,String type,String shop_id,String page){
        return this.mNodeosApi.sale_list(sessionid,type,shop_id,page);
    }

    public Observable<ShareListBean> share_list(String sessionid,String shop_id,String page){
        return this.mNodeosApi.share_list(sessionid,shop_id,page);
    }

    public Observable<RecommendListBean> recommend_list(String sessionid,String shop_id,String page){
        return this.mNodeosApi.recommend_list(sessionid,shop_id,page);
    }

    public Observable<JoinBean> join_list(String sessionid,String type,String page){
        return this.mNodeosApi.join_list(sessionid,type,page);
    }

    /**
     * Sends only the session id, the amount and the withdraw type. Compare requestWithDraw above.
     */
    public Observable<ResponseBean> withdraw(String sessionid,String amount,String withdraw_type){
        return this.mNodeosApi.withdraw(sessionid,amount,withdraw_type);
    }

    public Observable<DefaultAddressBean> getAddressDefault(String sessionid){
        return this.mNodeosApi.getAddressDefault(sessionid);
    }

    public Observable<ResponseBean> deleteAddress(String sessionid,String id){
        return this.mNodeosApi.deleteAddress(sessionid,id);
    }

    public Observable<ResponseBean>  setPayBroadcast(String sessionid,String pay_broadcast){
        return this.mNodeosApi.setPayBroadcast(sessionid,pay_broadcast);
    }

    public Observable<ResponseBean>  addVideoVisit(String id){
        return this.mNodeosApi.addVideoVisit(id);
    }

    /**
     * is_default is a String and is forwarded unchanged.
     */
    public Observable<ResponseBean>  setAddressDefault(String sessionid,String id,String is_default){
        return this.mNodeosApi.setAddressDefault(sessionid,id,is_default);
    }

    /**
     * editAddress takes these same nine fields in the same order, plus the address id last.
     */
    public Observable<ResponseBean>  addAddress(String sessionid,String true_name,String mob_phone,String pid,String cid,String aid,String area_info,String address,String is_default){
        return this.mNodeosApi.addAddress(sessionid,true_name,mob_phone,pid,cid,aid,area_info,address,is_default);
    }

    public Observable<ResponseBean>  editAddress(String sessionid,String true_name,String mob_phone,String pid,String cid,String aid,String area_info,String address,String is_default,String id){
        return this.mNodeosApi.editAddress(sessionid,true_name,mob_phone,pid,cid,aid,area_info,address,is_default,id);
    }

    /**
     * pageIndex is an int turned into text by concatenation, so 2 is sent as the part 2. Each of
     * the four values is prefixed, so a null lat becomes the text null.
     */
    public Observable<CollectionBean> requestCollection(String uid, int pageIndex, String lat, String lng) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody("" + uid));
        map.put("page", toRequestBody("" + pageIndex));
        map.put("lat", toRequestBody("" + lat));
        map.put("lng", toRequestBody("" + lng));
        return this.mNodeosApi.requestCollection(map);
    }

    public Observable<ExeBean> requestDeleteCollection(String id, String uid) {
        return this.mNodeosApi.requestDeleteCollection(id, uid);
    }

    /**
     * pageIndex is forwarded as an int, unlike requestCollection, which wraps it as text.
     */
    public Observable<ReservationBean> requestReservation(String uid, int pageIndex) {
        return this.mNodeosApi.requestReservation(uid, pageIndex);
    }

    public Observable<CouponBean> requestCoupon(String sessionid) {
        return this.mNodeosApi.requestCoupon(sessionid);
    }

    /**
     * sessionid and type are wrapped unprefixed. Only the int page goes through the empty-string
     * concatenation to become text.
     */
    public Observable<OrderListBean> requestOrderList(String sessionid, String type, int page) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody(sessionid));
        map.put("type", toRequestBody(type));
        map.put("page", toRequestBody("" + page));
        return this.mNodeosApi.requestOrderList(map);
    }

    /**
     * Same pattern as requestOrderList, minus the type field.
     */
    public Observable<CommissionBean> requestCommissionList(String sessionid, int page) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody(sessionid));
        map.put("page", toRequestBody("" + page));
        return this.mNodeosApi.requestCommissionList(map);
    }

    /**
     * Sends only the session id, wrapped unprefixed.
     */
    public Observable<CommissionInfo> requestCommission(String sessionid) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody(sessionid));
        return this.mNodeosApi.requestCommission(map);
    }

    /**
     * Compresses the local images from the given paths and uploads them all in one multipart
     * request. Result: UploadResult.
     */
    public Observable<UploadResult> uploadAvatar(List<String> path) {
        List<File> files = new ArrayList<>();

        // remote URLs are skipped; only local images are compressed and uploaded
        List<String> filterPhotos = new ArrayList<>();
        // A null list skips the loop, so nothing is compressed and the request goes out with no
        // file parts.
        if (path != null) {
            for (int i = 0; i < path.size(); i++) {
                String pathname = path.get(i);
                // The prefix test also matches https paths, so any path starting with those four
                // letters is treated as remote.
                if (!pathname.startsWith("http")) {
                    filterPhotos.add(pathname);
                }
            }
        }

        try {
            // Compression runs here on the calling thread, and the Observable is created only
            // after it has finished for every kept path.
            List<File> files1 = Luban.with(App.getInstance())
                    .load(filterPhotos)
                    .get();

            // Only logs each compressed file's size and name; the files are not changed.
            for (File f : files1) {
                LogUtil.i("file len " + f.length() + "file name" + f.getName());
            }

            files.addAll(files1);
        } catch (IOException e) {
            // If compression throws, files stays empty. The request is still built and sent with
            // no file parts.
            e.printStackTrace();
        }

        // Each compressed file becomes its own multipart body, named file1, file2 and so on, in
        // the order the paths were given; their parts go out together in one multipart request.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (MultipartBody body : fileToRequestBody(files)) {
            // Each body from fileToRequestBody holds one part, and that part is taken out of its
            // body so that all of them travel together in the single list passed to the client.
            parts.addAll(body.parts());
        }

        return this.mNodeosApi.uploadAvatar(parts);
    }

    /**
     * getShareCouponNum, useCoupon and useAgentCoupon follow the same direct-forwarding pattern.
     * useCoupon and useAgentCoupon both return UseCouponBean through separate client methods.
     */
    public Observable<MemberInfo> requestMemberInfo(String sessionid) {
        return this.mNodeosApi.requestMemberInfo(sessionid);
    }

    public Observable<ShareCoupnNumBean> getShareCouponNum(String sessionid) {
        return this.mNodeosApi.getShareCouponNum(sessionid);
    }

    public Observable<UseCouponBean> useCoupon(String sessionid,String id) {
        return this.mNodeosApi.useCoupon(sessionid,id);
    }

    public Observable<UseCouponBean> useAgentCoupon(String sessionid, String id) {
        return this.mNodeosApi.useAgentCoupon(sessionid,id);
    }

    /**
     * Copies every entry of map into a text part under the same key, then adds sessionid last. A
     * sessionid key already in map is therefore replaced: given nickname A and sessionid old, with
     * argument new, the request sends nickname A and sessionid new. map must not be null, and its
     * values are wrapped unprefixed.
     */
    public Observable<ExeBean> updateMemberInfo(String sessionid, Map<String, String> map) {
        Map<String, RequestBody> reqMap = new HashMap<>();
        Set<String> keys = map.keySet();

        for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
            String next = iterator.next();
            reqMap.put(next, toRequestBody(map.get(next)));
        }

        reqMap.put("sessionid", toRequestBody(sessionid));
        return this.mNodeosApi.updateMemberInfo(reqMap);
    }

    /**
     * Sends the city name as its only part, unprefixed.
     */
    public Observable<CityResult> requestCityInfo(String city) {

        RequestBody requestBody = toRequestBody(city);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("city", requestBody);
        return this.mNodeosApi.requestCityInfo(map);
    }

    /**
     * Builds the shop list query. Every field except cate is always present, with null arguments
     * sent as the text null.
     */
    public Observable<ShopListBean> loadShopList(int page, String city, String lat, String lng, String cate, String keyword, String area, String sort, String type) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("page", toRequestBody("" + page));
        map.put("city", toRequestBody("" + city));
        map.put("lat", toRequestBody("" + lat));
        map.put("lng", toRequestBody("" + lng));
        // cate is the only optional key here: null or empty leaves it out, while a value such as 3
        // sends it.
        if (!TextUtils.isEmpty(cate)) {
            map.put("cate", toRequestBody("" + cate));
        }

        // keyword is sent even when empty, as an empty text part, or as the text null when the
        // argument is null.
        map.put("keyword", toRequestBody("" + keyword));
        map.put("area", toRequestBody("" + area));
        map.put("sort", toRequestBody("" + sort));
        map.put("type", toRequestBody("" + type));

        return this.mNodeosApi.loadShopList(map);
    }

    /**
     * Uses the same client method as loadShopList but sends the caller's map as it is, with no
     * keys added or checked.
     */
    public Observable<ShopListBean> loadShopListV2(Map<String, RequestBody> map) {
        return this.mNodeosApi.loadShopList(map);
    }


    /**
     * Maps merchant application fields onto server keys; some keys differ from the parameter
     * names.
     */
    public Observable<MerchantBean> requestApply(String name, String type, String address, String detailAdd, String cocPhone, String uid, String sessionid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("name", toRequestBody("" + name));
        map.put("type", toRequestBody("" + type));

        // address goes out under the key city and detailAdd under the key adress, spelled as
        // written. uid goes under user_id.
        map.put("city", toRequestBody("" + address));
        map.put("adress", toRequestBody("" + detailAdd));
        map.put("phone", toRequestBody("" + cocPhone));
        map.put("user_id", toRequestBody("" + uid));
        map.put("sessionid", toRequestBody("" + sessionid));


        return this.mNodeosApi.requestApply(map);
    }

    public Observable<ReservationTime> requestReservationTime() {
        return this.mNodeosApi.requestReservationTime();
    }

    /**
     * phone is sent under mobile and id under shop_id. create_time and num are passed as text.
     */
    public Observable<ExeBean> requestReservationAdd(String uid, String phone, String create_time, String id, String num) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody("" + uid));
        map.put("mobile", toRequestBody("" + phone));
        map.put("create_time", toRequestBody("" + create_time));
        map.put("shop_id", toRequestBody("" + id));
        map.put("num", toRequestBody("" + num));
        return this.mNodeosApi.requestReservationAdd(map);
    }

    /**
     * Every value is prefixed, so all four keys are always present.
     */
    public Observable<GoodInfoBean> getGoodInfo(String item_id, String uid, String type, String page) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody("" + uid));
        map.put("item_id", toRequestBody("" + item_id));
        map.put("type", toRequestBody("" + type));
        map.put("page", toRequestBody("" + page));

        return this.mNodeosApi.getGoodInfo(map);
    }

    /**
     * This three-argument overload returns CouponBean. The two-argument requestOrderCoupon further
     * down reaches a different client method and returns LookCouponBean.
     */
    public Observable<CouponBean> requestOrderCoupon(String sessionid, String goods_id, String number) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("goods_id", toRequestBody("" + goods_id));
        map.put("number", toRequestBody("" + number));
        return this.mNodeosApi.requestOrderCoupon(map);
    }


    /**
     * The seven-field form of the order confirmation request. The overload below adds
     * share_coupon_user_id.
     */
    public Observable<OrderEnsureBean> requestOrderEnsure(String sessionid, String type, String shop_id, String item_id, String total_price, String total_quantity, String coupon_id) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("type", toRequestBody("" + type));
        map.put("shop_id", toRequestBody("" + shop_id));
        map.put("item_id", toRequestBody("" + item_id));
        map.put("total_price", toRequestBody("" + total_price));
        map.put("total_quantity", toRequestBody("" + total_quantity));
        map.put("coupon_id", toRequestBody("" + coupon_id));

        return this.mNodeosApi.requestOrderEnsure(map);

    }

    /**
     * Same as the seven-field overload, with share_coupon_user_id as an eighth key.
     */
    public Observable<OrderEnsureBean> requestOrderEnsure(String sessionid, String type, String shop_id, String item_id, String total_price, String total_quantity, String coupon_id, String share_coupon_user_id) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("type", toRequestBody("" + type));
        map.put("shop_id", toRequestBody("" + shop_id));
        map.put("item_id", toRequestBody("" + item_id));
        map.put("total_price", toRequestBody("" + total_price));
        map.put("total_quantity", toRequestBody("" + total_quantity));
        map.put("coupon_id", toRequestBody("" + coupon_id));
        map.put("share_coupon_user_id", toRequestBody("" + share_coupon_user_id));

        return this.mNodeosApi.requestOrderEnsure(map);

    }

    /**
     * Sends the eight fields of the overload above plus agents_coupon_id, to the same client
     * method requestOrderEnsure, so the two differ only by that extra key.
     */
    public Observable<OrderEnsureBean> requestOrder399Ensure(String sessionid ,String agents_coupon_id,String type, String shop_id, String item_id, String total_price, String total_quantity, String coupon_id, String share_coupon_user_id) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("agents_coupon_id", toRequestBody("" + agents_coupon_id));
        map.put("type", toRequestBody("" + type));
        map.put("shop_id", toRequestBody("" + shop_id));
        map.put("item_id", toRequestBody("" + item_id));
        map.put("total_price", toRequestBody("" + total_price));
        map.put("total_quantity", toRequestBody("" + total_quantity));
        map.put("coupon_id", toRequestBody("" + coupon_id));
        map.put("share_coupon_user_id", toRequestBody("" + share_coupon_user_id));

        return this.mNodeosApi.requestOrderEnsure(map);

    }

    /**
     * Wraps the session id as the only part.
     */
    public Observable<ExeBean> logOut(String sessionid){
        Map<String,RequestBody> map=new HashMap<>();
        map.put("sessionid",toRequestBody(""+sessionid));
        return this.mNodeosApi.logOut(map);
    }


    /**
     * wx_openid goes out under the key openid, next to platform and access_token.
     */
    public Observable<UserInfo>signInByWechat(String platform,String wx_openid,String access_token){
        Map<String, RequestBody> map = new HashMap<>();
        map.put("platform", toRequestBody("" + platform));
        map.put("openid", toRequestBody("" + wx_openid));
        map.put("access_token", toRequestBody("" + access_token));

        return this.mNodeosApi.signInByWechat(map);
    }

    /**
     * Sends the same platform, openid and access_token keys as signInByWechat, plus the session id
     * of the account being bound.
     */
    public Observable<ExeBean>bindWechat(String platform,String sessionid,String access_token,String openid){
        Map<String, RequestBody> map = new HashMap<>();
        map.put("platform", toRequestBody("" + platform));
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("access_token", toRequestBody("" + access_token));

        map.put("openid", toRequestBody("" + openid));
        return this.mNodeosApi.bindWechat(map);
    }

    /**
     * Combines a mobile number and verification code with the platform credentials and returns
     * UserInfo, like the other sign-in methods.
     */
    public Observable<UserInfo> bindWechatPhone(String mobile, String code, String platform, String openid, String access_token) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("mobile", toRequestBody("" + mobile));
        map.put("code", toRequestBody("" + code));
        map.put("platform", toRequestBody("" + platform));
        map.put("openid", toRequestBody("" + openid));
        map.put("access_token", toRequestBody("" + access_token));
        return this.mNodeosApi.bindWechatPhone(map);


    }

    /**
     * item_id, uid and type go out under their own names.
     */
    public Observable<ExeBean> addCollect(String item_id, String uid,String type) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("item_id", toRequestBody("" + item_id));
        map.put("uid", toRequestBody("" + uid));
        map.put("type", toRequestBody("" + type));
        return this.mNodeosApi.addCollect(map);
    }


    /**
     * item_id is sent under the key id, not item_id as in addCollect.
     */
    public Observable<ExeBean> removeCollect(String item_id, String uid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("id", toRequestBody("" + item_id));
        map.put("uid", toRequestBody("" + uid));
        return this.mNodeosApi.removeCollect(map);
    }

    /**
     * Sends only the session id and returns InviteBean.
     */
    public Observable<InviteBean> requestQrImage(String sessionid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        return this.mNodeosApi.requestQrImage(map);
    }

    /**
     * page is a String and is prefixed, so a null page is sent as the text null.
     */
    public Observable<IntergralInfoBean> requestIntegralList(String sessionid,String page) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("page", toRequestBody("" + page));
        return this.mNodeosApi.requestIntegralList(map);
    }

    /**
     * Same two keys as requestIntegralList, through a different client method.
     */
    public Observable<IntergralInfoBean> requestIntegralExchangeList(String sessionid,String page) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("page", toRequestBody("" + page));
        return this.mNodeosApi.requestIntegralExchangeList(map);
    }

    public Observable<ExeBean> unbindWechat(String sessionid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        return this.mNodeosApi.unbindWechat(map);
    }

    /**
     * psd is sent under pay_password, and the order is identified by order_id.
     */
    public Observable<OrderPayInfoBean> requestOrderPay(String sessionid, String order_id, String payment_type,String psd) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("order_id", toRequestBody("" + order_id));
        map.put("payment_type", toRequestBody("" + payment_type));
        map.put("pay_password", toRequestBody("" + psd));

        return this.mNodeosApi.requestOrderPay(map);
    }

    /**
     * Same as requestOrderPay but identifies the order by product_order_id and uses a separate
     * client method.
     */
    public Observable<OrderPayInfoBean> requestNewOrderPay(String sessionid, String product_order_id, String payment_type,String pay_password) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("product_order_id", toRequestBody("" + product_order_id));
        map.put("payment_type", toRequestBody("" + payment_type));
        map.put("pay_password", toRequestBody("" + pay_password));

        return this.mNodeosApi.requestNewOrderPay(map);
    }

    /**
     * checkPhone and setNewPhone send identical keys (sessionid, mobile, code) and differ only in
     * the client method they call.
     */
    public Observable<ExeBean> checkPhone(String phone, String sessionid, String code) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("mobile", toRequestBody("" + phone));
        map.put("code", toRequestBody("" + code));
        return this.mNodeosApi.checkPhone(map);
    }

    public Observable<ExeBean> setNewPhone(String phone, String sessionid, String code) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("mobile", toRequestBody("" + phone));
        map.put("code", toRequestBody("" + code));
        return this.mNodeosApi.setNewPhone(map);
    }

    /**
     * requestOrderInfo, requsetOrderCancel and requestOrderDelete each send sessionid and order_id
     * to their own client method.
     */
    public Observable<OrderInfoBean> requestOrderInfo(String sessionid, String order_id) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("order_id", toRequestBody("" + order_id));
        return this.mNodeosApi.requestOrderInfo(map);
    }

    public Observable<ExeBean> requsetOrderCancel(String sessionid, String order_id) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("order_id", toRequestBody("" + order_id));
        return this.mNodeosApi.requsetOrderCancel(map);
    }

    public Observable<ExeBean> requestOrderDelete(String sessionid, String order_id) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("order_id", toRequestBody("" + order_id));
        return this.mNodeosApi.requestOrderDelete(map);
    }

    /**
     * Sends coupon_id and content with the session id and returns OrderInfoBean.
     */
    public Observable<OrderInfoBean> requestOrderRefund(String sessionid, String coupon_id, String content) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("coupon_id", toRequestBody("" + coupon_id));
        map.put("content", toRequestBody("" + content));
        return this.mNodeosApi.requestOrderRefund(map);
    }

    /**
     * Returns ShopListBean, like loadShopList. keywords and catid are optional: either is left out
     * when null or empty, while the other five keys are always sent.
     */
    public Observable<ShopListBean> loadIntergralList(int page, String status, String keywords, String uid, String type, String city, String catid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("page", toRequestBody("" + page));
        map.put("status", toRequestBody("" + status));
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", toRequestBody("" + keywords));
        }

        map.put("uid", toRequestBody("" + uid));
        map.put("type", toRequestBody("" + type));
        map.put("city", toRequestBody("" + city));
        if (!TextUtils.isEmpty(catid)) {
            map.put("catid", toRequestBody("" + catid));
        }

        return this.mNodeosApi.loadIntergralList(map);
    }

    /**
     * pic_ids is a single String, so several image ids must be joined by the caller.
     */
    public Observable<ExeBean> requestOrderComment(String sessionid, String order_id, String item_id, String star_amount, String content, String pic_ids) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("order_id", toRequestBody("" + order_id));
        map.put("item_id", toRequestBody("" + item_id));
        map.put("star_amount", toRequestBody("" + star_amount));
        map.put("content", toRequestBody("" + content));
        map.put("pic_ids", toRequestBody("" + pic_ids));
        return this.mNodeosApi.requestOrderComment(map);
    }

    /**
     * item_id is sent under the key id.
     */
    public Observable<IntegralOrderBean> requestOrderAdd(String sessionid, String type, String item_id, String number, String coupon_id) {
        Map<String, RequestBody> map = new HashMap<>();

        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("type", toRequestBody("" + type));
        map.put("id", toRequestBody("" + item_id));
        map.put("number", toRequestBody("" + number));
        map.put("coupon_id", toRequestBody("" + coupon_id));

        return this.mNodeosApi.requestOrderAdd(map);
    }


    /**
     * loadSplash takes no arguments and simply forwards.
     */
    public Observable<SplashBean> loadSplash() {
        return this.mNodeosApi.loadSplash();
    }

    /**
     * Sends shop_id as the only part.
     */
    public Observable<ShopOrder> getShopOrderInfo(String shop_id) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("shop_id", toRequestBody("" + shop_id));
        return this.mNodeosApi.getShopOrderInfo(map);
    }

    /**
     * data_str is sent under uniquecode and psd under code.
     */
    public Observable<ExeBean> requestBankPay(String data_str, String psd) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uniquecode", toRequestBody("" + data_str));
        map.put("code", toRequestBody("" + psd));
        return this.mNodeosApi.requestBankPay(map);
    }

    public Observable<UpdateBean> requestUpdate() {
        return this.mNodeosApi.requestUpdate();
    }

    /**
     * Two-argument overload: reaches the client's requestLookOrderCoupon and returns
     * LookCouponBean, unlike the three-argument requestOrderCoupon above.
     */
    public Observable<LookCouponBean> requestOrderCoupon(String sessionid, String order_id) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("order_id", toRequestBody("" + order_id));
        return this.mNodeosApi.requestLookOrderCoupon(map);
    }


    /**
     * Sends mobile and code without a session id.
     */
    public Observable<ExeBean> checkCode(String phone, String code) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("mobile", toRequestBody("" + phone));
        map.put("code", toRequestBody("" + code));

        return this.mNodeosApi.checkCode(map);
    }

    /**
     * Sends only shop_id, with no session id.
     */
    public Observable<ExeBean> requestBindMerchant(String shopId) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("shop_id", toRequestBody("" + shopId));
        return this.mNodeosApi.requestBindMerchant(map);
    }

    /**
     * mobile, sessionid, code and password all go out under their own names.
     */
    public Observable<ExeBean> requestSetPsd(String mobile, String sessionid, String code, String password) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("mobile", toRequestBody("" + mobile));
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("code", toRequestBody("" + code));
        map.put("password", toRequestBody("" + password));
        return this.mNodeosApi.requestSetPsd(map);
    }

    /**
     * Sends only the session id and returns UrlBean.
     */
    public Observable<UrlBean> getOtherUrl(String sessionid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        return this.mNodeosApi.getOtherUrl(map);
    }

    /**
     * psd is sent under password, and the client method called is checkPayPwd.
     */
    public Observable<ExeBean> checkPayPsd(String sessionid, String psd) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("password", toRequestBody("" + psd));
        return this.mNodeosApi.checkPayPwd(map);
    }

    /**
     * requestBankList and requestUnbindCard each send only the session id.
     */
    public Observable<BankBean> requestBankList(String sessionid) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        return this.mNodeosApi.requestBankList(map);
    }

    public Observable<ExeBean> requestUnbindCard(String sessionid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        return this.mNodeosApi.requestUnbindCard(map);
    }

    /**
     * account is sent under number, idNum under idNumber and phone under phoneNumber. name keeps
     * its own key.
     */
    public Observable<BankBean> requestAddBank(String sessionid, String account, String bankName, String name, String idNum, String phone) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("number", toRequestBody("" + account));
        map.put("name", toRequestBody("" + name));
        map.put("idNumber", toRequestBody("" + idNum));
        map.put("phoneNumber", toRequestBody("" + phone));

        return this.mNodeosApi.requestAddBank(map);
    }

    /**
     * Sends code and sys with the session id and returns BankBean, like requestAddBank.
     */
    public Observable<BankBean> requestCardEnsure(String sessionid, String code, String sys) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("code", toRequestBody("" + code));
        map.put("sys", toRequestBody("" + sys));
        return this.mNodeosApi.requestCardEnsure(map);
    }

    /**
     * The reservation is identified by id alongside the session id.
     */
    public Observable<ExeBean> requestReservationDelete(String sessionid, String id) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("id", toRequestBody("" + id));
        return this.mNodeosApi.requestReservationDelete(map);
    }


    /**
     * The int page is sent under the key p rather than page.
     */
    public Observable<MessageBean> requestMessageList(String sessionid, int page) {

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionid", toRequestBody("" + sessionid));
        map.put("p", toRequestBody("" + page));
        return this.mNodeosApi.requestMessageList(map);
    }

    /**
     * Calls the client's getAdvs and returns AdFontBean, the same type as getAdFont2.
     */
    public Observable<AdFontBean> getAdvText() {
        return this.mNodeosApi.getAdvs();
    }

    /**
     * Forwards the four agent fields positionally.
     */
    public Observable<AgentAddBean> agentAdd(String sessionid, String realname, String phone, String address) {

        return this.mNodeosApi.agentAdd(sessionid, realname, phone, address);
    }

    /**
     * Forwards twelve fields positionally, ending with the bank name, card number and account
     * holder. The result is ExeBean.
     */
    public Observable<ExeBean> personal_step1(String sessionid, String realname, String province, String city, String area, String address, String phone, String idcard_z, String idcard_f, String bank_name, String card_numbers, String account_holder){

        return this.mNodeosApi.personal_step1(sessionid, realname, province, city, area, address, phone, idcard_z, idcard_f, bank_name, card_numbers, account_holder);
    }

    /**
     * Forwards ten fields positionally and returns PersonalStep2Bean. pid, cid and aid appear in
     * the same order as in addAddress.
     */
    public Observable<PersonalStep2Bean> personal_step2(String sessionid, String gift, String true_name, String pid, String cid, String aid, String address, String mob_phone, String type,String remark) {

        return this.mNodeosApi.personal_step2(sessionid, gift, true_name, pid, cid, aid, address, mob_phone, type,remark);
    }

    public Observable<AgentDetailBean> getAgentDetail(String sessionid) {

        return this.mNodeosApi.getAgentDetail(sessionid);
    }

    public Observable<AdFontBean> getAdFont2() {
        return this.mNodeosApi.getAdFont2();
    }

    /**
     * getStatus returns AdvTextBean. getStatusNew also takes an int role and returns
     * GetStatusNewBean.
     */
    public Observable<AdvTextBean> getStatus(String sessionid) {

        return this.mNodeosApi.getStatus(sessionid);
    }

    public Observable<GetStatusNewBean> getStatusNew(String sessionid,int role) {

        return this.mNodeosApi.getStatusNew(sessionid,role);
    }

    /**
     * JoinFont, getAdFont22 and getAdFont33 all return JoinFontBean. The last two pass a type
     * String.
     */
    public Observable<JoinFontBean> JoinFont() {

        return this.mNodeosApi.JoinFont();
    }

    public Observable<JoinFontBean> getAdFont22(String type) {

        return this.mNodeosApi.getAdFont22(type);
    }

    public Observable<JoinFontBean> getAdFont33(String type) {

        return this.mNodeosApi.getAdFont33(type);
    }


    /**
     * type, cate and page are ints and are forwarded as ints.
     */
    public Observable<ShareCouponListBean> loadCouponList(String sessionid, int type, int cate, int page) {
        return this.mNodeosApi.loadCouponList(sessionid, type, cate, page);
    }

    /**
     * Forwards seven String values; lat comes before lng here.
     */
    public Observable<AgentCouponListBean> loadAgentCouponList(String sessionid, String area, String by, String lat, String lng, String keyword, String page) {
        return this.mNodeosApi.loadAgentCouponList(sessionid, area, by, lat, lng, keyword, page);
    }

    public Observable<AgentCouponDetailBean> loadAgentCoupondetail(String sessionid, String area) {

        return this.mNodeosApi.loadAgentCoupondetail(sessionid, area);
    }

    /**
     * Returns AgentCouponListBean, like loadAgentCouponList, but takes only the session id and
     * coordinates.
     */
    public Observable<AgentCouponListBean> agentsGift(String sessionid, String lat, String lng) {

        return this.mNodeosApi.agentsGift(sessionid, lat, lng);
    }

	/**
	 * getType takes no arguments and forwards to the client.
	 */
	public Observable<CouponTypeBean> getType(){
		return this.mNodeosApi.getType();
	}

    public Observable<QrCodeBean> getQrCode(String sessionid, String id) {
        return this.mNodeosApi.getQrCode(sessionid, id);
    }

    /**
     * Same arguments as getQrCode but a separate client method, returning CouponBeanzzz instead of
     * QrCodeBean.
     */
    public Observable<CouponBeanzzz> getQrCode399(String sessionid, String id) {
        return this.mNodeosApi.getQrCode399(sessionid, id);
    }

    public Observable<MyIconNumberBean> getMyIconNumber(String sessionid) {
        return this.mNodeosApi.getMyIconNumber(sessionid);
    }

    /**
     * The order here is lng before lat, the reverse of requestCollection and loadAgentCouponList.
     */
    public Observable<ExeBean> changeLongitude(String sessionid, String lng, String lat, String province, String city, String district) {

        return this.mNodeosApi.changeLongitude(sessionid, lng, lat, province, city, district);
    }

    public Observable<CouponBooleanBean> isCoupon(String sessionid) {
        return this.mNodeosApi.isCoupon(sessionid);
    }

    /**
     * Sends the session id and order id and returns Rewardbean.
     */
    public Observable<Rewardbean> giveOrderReward(String sessionid,String order_id){
        return this.mNodeosApi.giveOrderReward(sessionid,order_id);
    }

    /**
     * Forwards username, phone, code, password and repassword in that order.
     */
    public Observable<ExeBean> checkUser(String username, String phone, String code, String password, String repassword) {

        return this.mNodeosApi.checkUser(username, phone, code, password, repassword);

    }

    /**
     * Takes the same shop fields that shopRegister carries from shopname to customer_service, in
     * the same order, plus cate last.
     */
    public Observable<ExeBean> checkShop(String shopname, String tel, String price, String type, String city, String market, String area, String longitude, String adress, String picker, String customer_service, String cate) {

        return this.mNodeosApi.checkShop(shopname, tel, price, type, city, market, area, longitude, adress, picker, customer_service, cate);
    }

    /**
     * Combines the user fields of checkUser, without code and repassword, with the shop fields of
     * checkShop and the image, discount and bank fields, twenty-six arguments in all.
     */
    public Observable<ExeBean> shopRegister(String username, String phone, String password, String shopname, String tel, String price,String type, String city, String market, String area, String longitude, String adress, String picker, String customer_service, String logo, String img, String permit, String card1, String card2, String is_ewm, String discount, String bank_name, String card_numbers, String account_holder, String card_no, String cate) {

        // The password, phone, card number, account holder and identity number are written to the
        // log as asterisks. The other registration fields are logged as given.
        LogUtil.e(username + "\n" + "******" + "\n" + "******" + "\n" + shopname + "\n" + tel + "\n" + price + "\n" + type + "\n" + city + "\n" + market + "\n" + area + "\n" + longitude + "\n" + adress + "\n" + picker + "\n" + customer_service + "\n" + logo + "\n" + img + "\n" + permit + "\n" + card1 + "\n" + card2 + "\n" + is_ewm + "\n" + discount + "\n" + bank_name + "\n" + "******" + "\n" + "******" + "\n" + "******" + "\n" + cate);
        // All twenty-six values are forwarded positionally and unmasked, in the order they are
        // declared.
        return this.mNodeosApi.shopRegister(username, phone, password, shopname, tel, price, type, city, market, area, longitude, adress, picker, customer_service, logo, img, permit, card1, card2, is_ewm, discount, bank_name, card_numbers, account_holder, card_no, cate);

    }

    /**
     * getGiftList takes no arguments. getDescription and getGiftDetail each pass a type String and
     * return their own result types.
     */
    public Observable<GiftBean> getGiftList() {
        return this.mNodeosApi.getGiftList();
    }

    public Observable<GiftDescriptionBean> getDescription(String type) {

        return this.mNodeosApi.getDescription(type);
    }

    public Observable<GiftDetailBean> getGiftDetail(String type) {
        return this.mNodeosApi.getGiftDetail(type);
    }

}
