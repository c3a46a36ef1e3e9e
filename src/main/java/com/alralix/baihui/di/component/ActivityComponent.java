/*
 * Declares the activity-level Dagger component, whose generated implementation fills the injected
 * members of each screen, fragment or dialog passed to one of its inject overloads. Its bindings
 * come from ActivityModule plus only what AppComponent exposes through provision methods, so
 * objects here can reach the application Context, Application, DataManager and HostInterceptor but
 * nothing else AppModule builds internally. Bindings with the PerActivity scope are cached once
 * per component instance, so every object injected from the same instance shares those cached
 * objects. The component has to be built with an AppComponent instance, and objects passed to
 * inject get their dependencies from whichever component instance receives them.
 */
package com.alralix.baihui.di.component;

import com.alralix.baihui.di.PerActivity;
import com.alralix.baihui.di.module.ActivityModule;
import com.alralix.baihui.ui.SplashActivity2;
import com.alralix.baihui.ui.city.CitySelectActivity;
import com.alralix.baihui.ui.city.CitySelectActivity2;
import com.alralix.baihui.ui.coupon.AgentCouponActivity;
import com.alralix.baihui.ui.coupon.AgentCouponDetailActivity;
import com.alralix.baihui.ui.coupon.QrCode399Activity;
import com.alralix.baihui.ui.coupon.QrCodeActivity;
import com.alralix.baihui.ui.coupon.ShareCouponActivity;
import com.alralix.baihui.ui.coupon.ShopListActivity;
import com.alralix.baihui.ui.dailiren.CashMethodActivity2;
import com.alralix.baihui.ui.dailiren.FenrunActivity;
import com.alralix.baihui.ui.dailiren.GuHeActivity;
import com.alralix.baihui.ui.dailiren.GudongActivity;
import com.alralix.baihui.ui.dailiren.HehuorenActivity;
import com.alralix.baihui.ui.dailiren.MendianXiaoShouActivity;
import com.alralix.baihui.ui.dailiren.TixianActivity;
import com.alralix.baihui.ui.dailiren.YueActivity;
import com.alralix.baihui.ui.dailiren.fragment.GudongFragment;
import com.alralix.baihui.ui.dailiren.fragment.HehuorenFragment;
import com.alralix.baihui.ui.dailiren.fragment.MendianFragment;
import com.alralix.baihui.ui.dailiren.fragment.TuijianFragment;
import com.alralix.baihui.ui.goods.AddressListActivity;
import com.alralix.baihui.ui.goods.EditAddressActivity;
import com.alralix.baihui.ui.goods.EvaluationFragment;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.goods.GoodsListActivity;
import com.alralix.baihui.ui.goods.LogisticsInfoActivity;
import com.alralix.baihui.ui.goods.OrderCommentActivity;
import com.alralix.baihui.ui.goods.OrderConfirmActivity;
import com.alralix.baihui.ui.goods.OrderRefundActivity;
import com.alralix.baihui.ui.goods.PayListActivity;
import com.alralix.baihui.ui.goods.RefundOrderDetailActivity;
import com.alralix.baihui.ui.goods.RefundOrderListActivity;
import com.alralix.baihui.ui.goods.SecKillListActivity;
import com.alralix.baihui.ui.goods.SeckillGoodsDetailnewActivity;
import com.alralix.baihui.ui.goods.ShopCartActivity;
import com.alralix.baihui.ui.goods.ZOrderDetailActivity;
import com.alralix.baihui.ui.goods.ZOrderListActivity2;
import com.alralix.baihui.ui.join.ApplicationFormActivity;
import com.alralix.baihui.ui.join.GiftInfoActivity;
import com.alralix.baihui.ui.join.GiftInfoViewActivity;
import com.alralix.baihui.ui.join.GiftSelectActivity;
import com.alralix.baihui.ui.join.JoinActivity;
import com.alralix.baihui.ui.join.NationalPromoterActivity;
import com.alralix.baihui.ui.join.NationalPromoterIntroActivity;
import com.alralix.baihui.ui.main.ActivityDialog;
import com.alralix.baihui.ui.main.AgentActivityDialog;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.category.CategoryFragment;
import com.alralix.baihui.ui.main.category.SearchActivity2;
import com.alralix.baihui.ui.main.comment.CommentActivity;
import com.alralix.baihui.ui.main.health.HealthFragment;
import com.alralix.baihui.ui.main.index.HomeFragment;
import com.alralix.baihui.ui.main.mine.MeFragment;
import com.alralix.baihui.ui.main.phone.DialFragment;
import com.alralix.baihui.ui.main.phone.DialStateActivity;
import com.alralix.baihui.ui.main.phone.PhoneDialog;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog;
import com.alralix.baihui.ui.main.phone.TXLFragment;
import com.alralix.baihui.ui.main.phone.TxlRecordActivity;
import com.alralix.baihui.ui.main.shop.GoodDetailActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.OrderEnsureActivity;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.main.shop.Shop399DetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopOrder399Activity;
import com.alralix.baihui.ui.main.shop.ShopOrderActivity;
import com.alralix.baihui.ui.main.shop.goods.BuyLogActivity;
import com.alralix.baihui.ui.main.shop.goods.GoodDetailPageActivity;
import com.alralix.baihui.ui.main.shop.goods.HuiYuanXiangMuActivity;
import com.alralix.baihui.ui.main.shop.goods.IdentiCardActivity;
import com.alralix.baihui.ui.main.shop.goods.MemberServiceActivity;
import com.alralix.baihui.ui.main.shop.goods.SelectServeActivity;
import com.alralix.baihui.ui.main.shop.goods.ShangPuHuiYuanShopActivity;
import com.alralix.baihui.ui.main.shop.goods.ShopGoodLsitActivity;
import com.alralix.baihui.ui.main.shop.goods.WoHuiYuanKaActivity;
import com.alralix.baihui.ui.main.union.BaihuiFragment;
import com.alralix.baihui.ui.main.union.UnionIntegralActivity;
import com.alralix.baihui.ui.me.collection.CollectFragment1;
import com.alralix.baihui.ui.me.collection.CollectFragment2;
import com.alralix.baihui.ui.me.collection.CollectFragment3;
import com.alralix.baihui.ui.me.collection.CollectionActivity;
import com.alralix.baihui.ui.me.collection.CollectionActivity2;
import com.alralix.baihui.ui.me.coupon.CouponActivity;
import com.alralix.baihui.ui.me.coupon.LookCouponActivity;
import com.alralix.baihui.ui.me.distribution.CommissionListActivity;
import com.alralix.baihui.ui.me.distribution.DistributionActivity;
import com.alralix.baihui.ui.me.distribution.FirstLevelFragment;
import com.alralix.baihui.ui.me.integral.IntegralActivity;
import com.alralix.baihui.ui.me.integral.IntegralRecordActivity;
import com.alralix.baihui.ui.me.invite.InviteActivity;
import com.alralix.baihui.ui.me.invite.ShareDialog;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.merchant.MerchantSettleActivity;
import com.alralix.baihui.ui.me.merchant.MerchantSettleActivityV2;
import com.alralix.baihui.ui.me.merchant.NewMerchantActivity;
import com.alralix.baihui.ui.me.merchant.PerfectBusinessInfoActivity;
import com.alralix.baihui.ui.me.message.MessageCenterActivity;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.ui.me.order.OrderFragment;
import com.alralix.baihui.ui.me.order.RefundActivity;
import com.alralix.baihui.ui.me.purse.CashDetailActivity;
import com.alralix.baihui.ui.me.purse.ChargeActivity;
import com.alralix.baihui.ui.me.purse.PurseActivity;
import com.alralix.baihui.ui.me.purse.PurseFragment;
import com.alralix.baihui.ui.me.reservation.ReservationActivity;
import com.alralix.baihui.ui.me.reservation.ReservationAddActivity;
import com.alralix.baihui.ui.me.setting.AboutUsActivity;
import com.alralix.baihui.ui.me.setting.BankDetailActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.ConcatDialog;
import com.alralix.baihui.ui.me.setting.EditActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.ui.me.setting.SettingActivity;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.ui.sign.BindActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.ui.sign.SignUpActivity;
import com.alralix.baihui.ui.splash.SplashActivity;
import com.alralix.baihui.ui.welfare.GoodsDetailWelfareActivity;
import com.alralix.baihui.ui.welfare.OrderConfirmWelfareActivity;
import com.alralix.baihui.ui.welfare.WelfareActivity;
import com.alralix.baihui.ui.welfare.XiaofeiBagActivity;
import com.alralix.baihui.web.WebActivity3;

import dagger.Component;

/**
 * Because the AppComponent dependency carries the Singleton scope, Dagger requires this component
 * to carry a different scope, which PerActivity supplies. Any binding in ActivityModule annotated
 * with a scope other than PerActivity is rejected at compile time. The generated builder takes the
 * AppComponent and the module, and its build step throws if the AppComponent was not supplied.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Dagger picks the overload by the static type of the argument and injects only the members of
     * that declared class and its superclasses. A subclass passed as its parent type therefore
     * gets none of its own injected fields, so each injectable class needs an overload naming it
     * exactly.
     */
    void inject(SplashActivity2 activity);

    /**
     * Numbered variants such as this one are separate classes to Dagger and need their own
     * overloads. If one is removed, a call with that type either fails to compile or, when a
     * listed supertype exists, silently resolves to the supertype overload and skips the
     * subclass's own fields.
     */
    void inject(CitySelectActivity2 activity);

    void inject(CitySelectActivity activity);

    void inject(AgentCouponActivity activity);

    void inject(AgentCouponDetailActivity activity);

    void inject(QrCode399Activity activity);

    void inject(QrCodeActivity activity);

    void inject(ShareCouponActivity activity);

    void inject(ShopListActivity activity);

    void inject(CashMethodActivity2 activity);

    void inject(FenrunActivity activity);

    void inject(GuHeActivity activity);

    void inject(GudongActivity activity);

    void inject(HehuorenActivity activity);

    void inject(MendianXiaoShouActivity activity);

    void inject(TixianActivity activity);

    void inject(YueActivity activity);

    /**
     * Fragments go through the same member injection as activities. A fragment handed its host
     * activity's component instance shares that host's PerActivity objects, while one handed a
     * fresh instance gets its own copies.
     */
    void inject(GudongFragment fragment);

    void inject(HehuorenFragment fragment);

    void inject(MendianFragment fragment);

    void inject(TuijianFragment fragment);

    /**
     * The order of these overloads has no effect on the generated code or on which overload a call
     * resolves to, so new targets can go anywhere in the list.
     */
    void inject(AddressListActivity activity);

    void inject(EditAddressActivity activity);

    void inject(EvaluationFragment fragment);

    void inject(GoodsDetailnewActivity activity);

    void inject(GoodsListActivity activity);

    void inject(LogisticsInfoActivity activity);

    void inject(OrderCommentActivity activity);

    void inject(OrderConfirmActivity activity);

    void inject(OrderRefundActivity activity);

    void inject(PayListActivity activity);

    void inject(RefundOrderDetailActivity activity);

    void inject(RefundOrderListActivity activity);

    void inject(SecKillListActivity activity);

    void inject(SeckillGoodsDetailnewActivity activity);

    void inject(ShopCartActivity activity);

    void inject(ZOrderDetailActivity activity);

    void inject(ZOrderListActivity2 activity);

    void inject(ApplicationFormActivity activity);

    void inject(GiftInfoActivity activity);

    void inject(GiftInfoViewActivity activity);

    void inject(GiftSelectActivity activity);

    void inject(JoinActivity activity);

    void inject(NationalPromoterActivity activity);

    void inject(NationalPromoterIntroActivity activity);

    /**
     * Dialogs are injected like screens. If a listed class declares no injected members, Dagger
     * still accepts the overload and the call does nothing.
     */
    void inject(ActivityDialog dialog);

    void inject(AgentActivityDialog dialog);

    void inject(MainActivity activity);

    void inject(CategoryFragment fragment);

    void inject(SearchActivity2 activity);

    void inject(CommentActivity activity);

    void inject(HealthFragment fragment);

    void inject(HomeFragment fragment);

    void inject(MeFragment fragment);

    void inject(DialFragment fragment);

    void inject(DialStateActivity activity);

    void inject(PhoneDialog dialog);

    void inject(PhoneListSelectDialog dialog);

    void inject(TXLFragment fragment);

    void inject(TxlRecordActivity activity);

    void inject(GoodDetailActivity activity);

    void inject(InputPsdDialog dialog);

    void inject(OrderEnsureActivity activity);

    void inject(PayMethodSelectActivity activity);

    void inject(Shop399DetailActivity activity);

    void inject(ShopDetailActivity activity);

    void inject(ShopOrder399Activity activity);

    void inject(ShopOrderActivity activity);

    void inject(BuyLogActivity activity);

    void inject(GoodDetailPageActivity activity);

    void inject(HuiYuanXiangMuActivity activity);

    void inject(IdentiCardActivity activity);

    void inject(MemberServiceActivity activity);

    void inject(SelectServeActivity activity);

    void inject(ShangPuHuiYuanShopActivity activity);

    void inject(ShopGoodLsitActivity activity);

    void inject(WoHuiYuanKaActivity activity);

    void inject(BaihuiFragment fragment);

    void inject(UnionIntegralActivity activity);

    /**
     * The three numbered collection fragments are distinct targets with independently generated
     * injectors, so adding an injected field to one changes nothing for the others.
     */
    void inject(CollectFragment1 fragment);

    void inject(CollectFragment2 fragment);

    void inject(CollectFragment3 fragment);

    void inject(CollectionActivity2 activity);

    void inject(CollectionActivity activity);

    void inject(CouponActivity activity);

    void inject(LookCouponActivity activity);

    void inject(CommissionListActivity activity);

    void inject(DistributionActivity activity);

    void inject(FirstLevelFragment fragment);

    void inject(IntegralActivity activity);

    void inject(IntegralRecordActivity activity);

    void inject(InviteActivity activity);

    void inject(ShareDialog dialog);

    void inject(CommittedSuccessActivity activity);

    void inject(MerchantSettleActivity activity);

    void inject(MerchantSettleActivityV2 activity);

    void inject(NewMerchantActivity activity);

    void inject(PerfectBusinessInfoActivity activity);

    void inject(MessageCenterActivity activity);

    void inject(OrderDetailActivity activity);

    void inject(OrderFragment fragment);

    void inject(RefundActivity activity);

    void inject(CashDetailActivity activity);

    void inject(ChargeActivity activity);

    void inject(PurseActivity activity);

    void inject(PurseFragment fragment);

    void inject(ReservationActivity activity);

    void inject(ReservationAddActivity activity);

    void inject(AboutUsActivity activity);

    void inject(BankDetailActivity activity);

    void inject(BankListActivity activity);

    /**
     * Every dependency reachable from these targets must be bound either in ActivityModule or by
     * an AppComponent provision method. Asking for something AppModule provides but AppComponent
     * does not expose fails at compile time here, not at runtime.
     */
    void inject(ConcatDialog dialog);

    void inject(EditActivity activity);

    void inject(PsdSettingActivity activity);

    void inject(SettingActivity activity);

    void inject(SearchActivity activity);

    void inject(BindActivity activity);

    void inject(SignInActivity activity);

    void inject(SignUpActivity activity);

    void inject(SplashActivity activity);

    void inject(GoodsDetailWelfareActivity activity);

    void inject(OrderConfirmWelfareActivity activity);

    void inject(WelfareActivity activity);

    void inject(XiaofeiBagActivity activity);

    /**
     * There is no generic fallback overload, so a class missing from this list cannot be injected
     * by this component at all; passing it fails to compile unless a listed supertype matches.
     */
    void inject(WebActivity3 activity);
}
