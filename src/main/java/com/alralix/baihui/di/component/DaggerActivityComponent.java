/*
 * Builds the dependency graph behind ActivityComponent from one DataManager source taken from an
 * AppComponent. Presenter members injectors are wrapped in presenter factories, and one members
 * injector per screen, fragment or dialog type fills that target from those providers. Callers go
 * through builder(), supply an AppComponent and call build(); the private constructor then runs
 * initialize, initialize2 and initialize3 in that order, and later steps read fields that earlier
 * ones set. After that, each inject overload only hands its argument to the stored injector for
 * its type, so injecting does no wiring of its own.
 */
package com.alralix.baihui.di.component;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.di.module.ActivityModule;
import com.alralix.baihui.ui.SplashActivity2;
import com.alralix.baihui.ui.SplashActivity2_MembersInjector;
import com.alralix.baihui.ui.city.CityPresenter;
import com.alralix.baihui.ui.city.CityPresenter_Factory;
import com.alralix.baihui.ui.city.CityPresenter_MembersInjector;
import com.alralix.baihui.ui.city.CitySelectActivity;
import com.alralix.baihui.ui.city.CitySelectActivity2;
import com.alralix.baihui.ui.city.CitySelectActivity2_MembersInjector;
import com.alralix.baihui.ui.city.CitySelectActivity_MembersInjector;
import com.alralix.baihui.ui.coupon.AgentCouponActivity;
import com.alralix.baihui.ui.coupon.AgentCouponActivity_MembersInjector;
import com.alralix.baihui.ui.coupon.AgentCouponDetailActivity;
import com.alralix.baihui.ui.coupon.AgentCouponDetailActivity_MembersInjector;
import com.alralix.baihui.ui.coupon.AgentCouponPresenter;
import com.alralix.baihui.ui.coupon.AgentCouponPresenter_Factory;
import com.alralix.baihui.ui.coupon.AgentCouponPresenter_MembersInjector;
import com.alralix.baihui.ui.coupon.QrCode399Activity;
import com.alralix.baihui.ui.coupon.QrCode399Activity_MembersInjector;
import com.alralix.baihui.ui.coupon.QrCode399Presenter;
import com.alralix.baihui.ui.coupon.QrCode399Presenter_Factory;
import com.alralix.baihui.ui.coupon.QrCode399Presenter_MembersInjector;
import com.alralix.baihui.ui.coupon.QrCodeActivity;
import com.alralix.baihui.ui.coupon.QrCodeActivity_MembersInjector;
import com.alralix.baihui.ui.coupon.QrCodePresenter;
import com.alralix.baihui.ui.coupon.QrCodePresenter_Factory;
import com.alralix.baihui.ui.coupon.QrCodePresenter_MembersInjector;
import com.alralix.baihui.ui.coupon.ShareCouponActivity;
import com.alralix.baihui.ui.coupon.ShareCouponActivity_MembersInjector;
import com.alralix.baihui.ui.coupon.ShareCouponPresenter;
import com.alralix.baihui.ui.coupon.ShareCouponPresenter_Factory;
import com.alralix.baihui.ui.coupon.ShareCouponPresenter_MembersInjector;
import com.alralix.baihui.ui.coupon.ShopListActivity;
import com.alralix.baihui.ui.coupon.ShopListActivity_MembersInjector;
import com.alralix.baihui.ui.dailiren.CashMethodActivity2;
import com.alralix.baihui.ui.dailiren.CashMethodActivity2_MembersInjector;
import com.alralix.baihui.ui.dailiren.DooPresenter;
import com.alralix.baihui.ui.dailiren.DooPresenter_Factory;
import com.alralix.baihui.ui.dailiren.DooPresenter_MembersInjector;
import com.alralix.baihui.ui.dailiren.FenrunActivity;
import com.alralix.baihui.ui.dailiren.FenrunActivity_MembersInjector;
import com.alralix.baihui.ui.dailiren.GuHeActivity;
import com.alralix.baihui.ui.dailiren.GuHeActivity_MembersInjector;
import com.alralix.baihui.ui.dailiren.GudongActivity;
import com.alralix.baihui.ui.dailiren.GudongActivity_MembersInjector;
import com.alralix.baihui.ui.dailiren.HehuorenActivity;
import com.alralix.baihui.ui.dailiren.HehuorenActivity_MembersInjector;
import com.alralix.baihui.ui.dailiren.MendianXiaoShouActivity;
import com.alralix.baihui.ui.dailiren.MendianXiaoShouActivity_MembersInjector;
import com.alralix.baihui.ui.dailiren.TixianActivity;
import com.alralix.baihui.ui.dailiren.TixianActivity_MembersInjector;
import com.alralix.baihui.ui.dailiren.YueActivity;
import com.alralix.baihui.ui.dailiren.YueActivity_MembersInjector;
import com.alralix.baihui.ui.dailiren.fragment.GudongFragment;
import com.alralix.baihui.ui.dailiren.fragment.GudongFragment_MembersInjector;
import com.alralix.baihui.ui.dailiren.fragment.HehuorenFragment;
import com.alralix.baihui.ui.dailiren.fragment.HehuorenFragment_MembersInjector;
import com.alralix.baihui.ui.dailiren.fragment.MendianFragment;
import com.alralix.baihui.ui.dailiren.fragment.MendianFragment_MembersInjector;
import com.alralix.baihui.ui.dailiren.fragment.TuijianFragment;
import com.alralix.baihui.ui.dailiren.fragment.TuijianFragment_MembersInjector;
import com.alralix.baihui.ui.goods.AddressListActivity;
import com.alralix.baihui.ui.goods.AddressListActivity_MembersInjector;
import com.alralix.baihui.ui.goods.AddressListPresenter;
import com.alralix.baihui.ui.goods.AddressListPresenter_Factory;
import com.alralix.baihui.ui.goods.AddressListPresenter_MembersInjector;
import com.alralix.baihui.ui.goods.EditAddressActivity;
import com.alralix.baihui.ui.goods.EditAddressActivity_MembersInjector;
import com.alralix.baihui.ui.goods.EvaluationFragment;
import com.alralix.baihui.ui.goods.EvaluationFragment_MembersInjector;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter_Factory;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter_MembersInjector;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity_MembersInjector;
import com.alralix.baihui.ui.goods.GoodsListActivity;
import com.alralix.baihui.ui.goods.GoodsListActivity_MembersInjector;
import com.alralix.baihui.ui.goods.HaimaPresenter;
import com.alralix.baihui.ui.goods.HaimaPresenter_Factory;
import com.alralix.baihui.ui.goods.HaimaPresenter_MembersInjector;
import com.alralix.baihui.ui.goods.LogisticsInfoActivity;
import com.alralix.baihui.ui.goods.LogisticsInfoActivity_MembersInjector;
import com.alralix.baihui.ui.goods.OrderCommentActivity;
import com.alralix.baihui.ui.goods.OrderCommentActivity_MembersInjector;
import com.alralix.baihui.ui.goods.OrderConfirmActivity;
import com.alralix.baihui.ui.goods.OrderConfirmActivity_MembersInjector;
import com.alralix.baihui.ui.goods.OrderRefundActivity;
import com.alralix.baihui.ui.goods.OrderRefundActivity_MembersInjector;
import com.alralix.baihui.ui.goods.PayListActivity;
import com.alralix.baihui.ui.goods.PayListActivity_MembersInjector;
import com.alralix.baihui.ui.goods.RefundOrderDetailActivity;
import com.alralix.baihui.ui.goods.RefundOrderDetailActivity_MembersInjector;
import com.alralix.baihui.ui.goods.RefundOrderListActivity;
import com.alralix.baihui.ui.goods.RefundOrderListActivity_MembersInjector;
import com.alralix.baihui.ui.goods.SecKillListActivity;
import com.alralix.baihui.ui.goods.SecKillListActivity_MembersInjector;
import com.alralix.baihui.ui.goods.SeckillGoodsDetailnewActivity;
import com.alralix.baihui.ui.goods.SeckillGoodsDetailnewActivity_MembersInjector;
import com.alralix.baihui.ui.goods.SeckillPresenter;
import com.alralix.baihui.ui.goods.SeckillPresenter_Factory;
import com.alralix.baihui.ui.goods.SeckillPresenter_MembersInjector;
import com.alralix.baihui.ui.goods.ShopCartActivity;
import com.alralix.baihui.ui.goods.ShopCartActivity_MembersInjector;
import com.alralix.baihui.ui.goods.VoicePresenter;
import com.alralix.baihui.ui.goods.VoicePresenter_Factory;
import com.alralix.baihui.ui.goods.VoicePresenter_MembersInjector;
import com.alralix.baihui.ui.goods.ZOrderDetailActivity;
import com.alralix.baihui.ui.goods.ZOrderDetailActivity_MembersInjector;
import com.alralix.baihui.ui.goods.ZOrderListActivity2;
import com.alralix.baihui.ui.goods.ZOrderListActivity2_MembersInjector;
import com.alralix.baihui.ui.goods.ZOrderPresenter;
import com.alralix.baihui.ui.goods.ZOrderPresenter_Factory;
import com.alralix.baihui.ui.goods.ZOrderPresenter_MembersInjector;
import com.alralix.baihui.ui.join.ApplicationFormActivity;
import com.alralix.baihui.ui.join.ApplicationFormActivity_MembersInjector;
import com.alralix.baihui.ui.join.ApplicationFormPresenter;
import com.alralix.baihui.ui.join.ApplicationFormPresenter_Factory;
import com.alralix.baihui.ui.join.ApplicationFormPresenter_MembersInjector;
import com.alralix.baihui.ui.join.GiftInfoActivity;
import com.alralix.baihui.ui.join.GiftInfoActivity_MembersInjector;
import com.alralix.baihui.ui.join.GiftInfoPresenter;
import com.alralix.baihui.ui.join.GiftInfoPresenter_Factory;
import com.alralix.baihui.ui.join.GiftInfoPresenter_MembersInjector;
import com.alralix.baihui.ui.join.GiftInfoViewActivity;
import com.alralix.baihui.ui.join.GiftInfoViewActivity_MembersInjector;
import com.alralix.baihui.ui.join.GiftInfoViewPresenter;
import com.alralix.baihui.ui.join.GiftInfoViewPresenter_Factory;
import com.alralix.baihui.ui.join.GiftInfoViewPresenter_MembersInjector;
import com.alralix.baihui.ui.join.GiftSelectActivity;
import com.alralix.baihui.ui.join.GiftSelectActivity_MembersInjector;
import com.alralix.baihui.ui.join.GiftSelectPresenter;
import com.alralix.baihui.ui.join.GiftSelectPresenter_Factory;
import com.alralix.baihui.ui.join.GiftSelectPresenter_MembersInjector;
import com.alralix.baihui.ui.join.JoinActivity;
import com.alralix.baihui.ui.join.JoinActivity_MembersInjector;
import com.alralix.baihui.ui.join.JoinPresenter;
import com.alralix.baihui.ui.join.JoinPresenter_Factory;
import com.alralix.baihui.ui.join.JoinPresenter_MembersInjector;
import com.alralix.baihui.ui.join.NationalPromoterActivity;
import com.alralix.baihui.ui.join.NationalPromoterActivity_MembersInjector;
import com.alralix.baihui.ui.join.NationalPromoterIntroActivity;
import com.alralix.baihui.ui.join.NationalPromoterIntroActivity_MembersInjector;
import com.alralix.baihui.ui.join.NationalPromoterPresenter;
import com.alralix.baihui.ui.join.NationalPromoterPresenter_Factory;
import com.alralix.baihui.ui.join.NationalPromoterPresenter_MembersInjector;
import com.alralix.baihui.ui.main.ActivityDialog;
import com.alralix.baihui.ui.main.ActivityDialog_MembersInjector;
import com.alralix.baihui.ui.main.AgentActivityDialog;
import com.alralix.baihui.ui.main.AgentActivityDialog_MembersInjector;
import com.alralix.baihui.ui.main.AgentGiftPresenter;
import com.alralix.baihui.ui.main.AgentGiftPresenter_Factory;
import com.alralix.baihui.ui.main.AgentGiftPresenter_MembersInjector;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.MainActivity_MembersInjector;
import com.alralix.baihui.ui.main.MainPresenter;
import com.alralix.baihui.ui.main.MainPresenter_Factory;
import com.alralix.baihui.ui.main.MainPresenter_MembersInjector;
import com.alralix.baihui.ui.main.category.CategoryFragment;
import com.alralix.baihui.ui.main.category.CategoryFragment_MembersInjector;
import com.alralix.baihui.ui.main.category.CategoryPresenter;
import com.alralix.baihui.ui.main.category.CategoryPresenter_Factory;
import com.alralix.baihui.ui.main.category.CategoryPresenter_MembersInjector;
import com.alralix.baihui.ui.main.category.SearchActivity2;
import com.alralix.baihui.ui.main.category.SearchActivity2_MembersInjector;
import com.alralix.baihui.ui.main.comment.CommentActivity;
import com.alralix.baihui.ui.main.comment.CommentActivity_MembersInjector;
import com.alralix.baihui.ui.main.comment.CommentPresenter;
import com.alralix.baihui.ui.main.comment.CommentPresenter_Factory;
import com.alralix.baihui.ui.main.comment.CommentPresenter_MembersInjector;
import com.alralix.baihui.ui.main.health.HealthFragment;
import com.alralix.baihui.ui.main.health.HealthFragment_MembersInjector;
import com.alralix.baihui.ui.main.index.HomeFragment;
import com.alralix.baihui.ui.main.index.HomeFragment_MembersInjector;
import com.alralix.baihui.ui.main.index.HomePresenter;
import com.alralix.baihui.ui.main.index.HomePresenter_Factory;
import com.alralix.baihui.ui.main.index.HomePresenter_MembersInjector;
import com.alralix.baihui.ui.main.mine.MeFragment;
import com.alralix.baihui.ui.main.mine.MeFragment_MembersInjector;
import com.alralix.baihui.ui.main.phone.DialFragment;
import com.alralix.baihui.ui.main.phone.DialFragment_MembersInjector;
import com.alralix.baihui.ui.main.phone.DialStateActivity;
import com.alralix.baihui.ui.main.phone.DialStateActivity_MembersInjector;
import com.alralix.baihui.ui.main.phone.PhoneDialog;
import com.alralix.baihui.ui.main.phone.PhoneDialog_MembersInjector;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog_MembersInjector;
import com.alralix.baihui.ui.main.phone.TXLFragment;
import com.alralix.baihui.ui.main.phone.TXLFragment_MembersInjector;
import com.alralix.baihui.ui.main.phone.TxlRecordActivity;
import com.alralix.baihui.ui.main.phone.TxlRecordActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.GoodDetailActivity;
import com.alralix.baihui.ui.main.shop.GoodDetailActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.GoodPresenter;
import com.alralix.baihui.ui.main.shop.GoodPresenter_Factory;
import com.alralix.baihui.ui.main.shop.GoodPresenter_MembersInjector;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.InputPsdDialog_MembersInjector;
import com.alralix.baihui.ui.main.shop.OrderEnsureActivity;
import com.alralix.baihui.ui.main.shop.OrderEnsureActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.Shop399DetailActivity;
import com.alralix.baihui.ui.main.shop.Shop399DetailActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.ShopOrder399Activity;
import com.alralix.baihui.ui.main.shop.ShopOrder399Activity_MembersInjector;
import com.alralix.baihui.ui.main.shop.ShopOrderActivity;
import com.alralix.baihui.ui.main.shop.ShopOrderActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.ShopPresenter;
import com.alralix.baihui.ui.main.shop.ShopPresenter_Factory;
import com.alralix.baihui.ui.main.shop.ShopPresenter_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.BuyLogActivity;
import com.alralix.baihui.ui.main.shop.goods.BuyLogActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.GoodDetailPageActivity;
import com.alralix.baihui.ui.main.shop.goods.GoodDetailPageActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.HuiYuanXiangMuActivity;
import com.alralix.baihui.ui.main.shop.goods.HuiYuanXiangMuActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.IdentiCardActivity;
import com.alralix.baihui.ui.main.shop.goods.IdentiCardActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.MemberServiceActivity;
import com.alralix.baihui.ui.main.shop.goods.MemberServiceActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.NewPresenter;
import com.alralix.baihui.ui.main.shop.goods.NewPresenter_Factory;
import com.alralix.baihui.ui.main.shop.goods.NewPresenter_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.SelectServeActivity;
import com.alralix.baihui.ui.main.shop.goods.SelectServeActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.ShangPuHuiYuanShopActivity;
import com.alralix.baihui.ui.main.shop.goods.ShangPuHuiYuanShopActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.ShopGoodLsitActivity;
import com.alralix.baihui.ui.main.shop.goods.ShopGoodLsitActivity_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.WoHuiYuanKaActivity;
import com.alralix.baihui.ui.main.shop.goods.WoHuiYuanKaActivity_MembersInjector;
import com.alralix.baihui.ui.main.union.BaihuiFragment;
import com.alralix.baihui.ui.main.union.BaihuiFragment_MembersInjector;
import com.alralix.baihui.ui.main.union.UnionIntegralActivity;
import com.alralix.baihui.ui.main.union.UnionIntegralActivity_MembersInjector;
import com.alralix.baihui.ui.main.union.UnionPresenter;
import com.alralix.baihui.ui.main.union.UnionPresenter_Factory;
import com.alralix.baihui.ui.main.union.UnionPresenter_MembersInjector;
import com.alralix.baihui.ui.me.collection.CollectFragment1;
import com.alralix.baihui.ui.me.collection.CollectFragment1_MembersInjector;
import com.alralix.baihui.ui.me.collection.CollectFragment2;
import com.alralix.baihui.ui.me.collection.CollectFragment2_MembersInjector;
import com.alralix.baihui.ui.me.collection.CollectFragment3;
import com.alralix.baihui.ui.me.collection.CollectFragment3_MembersInjector;
import com.alralix.baihui.ui.me.collection.CollectionActivity;
import com.alralix.baihui.ui.me.collection.CollectionActivity2;
import com.alralix.baihui.ui.me.collection.CollectionActivity2_MembersInjector;
import com.alralix.baihui.ui.me.collection.CollectionActivity_MembersInjector;
import com.alralix.baihui.ui.me.collection.CollectionPresenter;
import com.alralix.baihui.ui.me.collection.CollectionPresenter_Factory;
import com.alralix.baihui.ui.me.collection.CollectionPresenter_MembersInjector;
import com.alralix.baihui.ui.me.coupon.CouponActivity;
import com.alralix.baihui.ui.me.coupon.CouponActivity_MembersInjector;
import com.alralix.baihui.ui.me.coupon.CouponPresenter;
import com.alralix.baihui.ui.me.coupon.CouponPresenter_Factory;
import com.alralix.baihui.ui.me.coupon.CouponPresenter_MembersInjector;
import com.alralix.baihui.ui.me.coupon.LookCouponActivity;
import com.alralix.baihui.ui.me.coupon.LookCouponActivity_MembersInjector;
import com.alralix.baihui.ui.me.distribution.CommissionListActivity;
import com.alralix.baihui.ui.me.distribution.CommissionListActivity_MembersInjector;
import com.alralix.baihui.ui.me.distribution.CommissionPresenter;
import com.alralix.baihui.ui.me.distribution.CommissionPresenter_Factory;
import com.alralix.baihui.ui.me.distribution.CommissionPresenter_MembersInjector;
import com.alralix.baihui.ui.me.distribution.DistributionActivity;
import com.alralix.baihui.ui.me.distribution.DistributionActivity_MembersInjector;
import com.alralix.baihui.ui.me.distribution.FirstLevelFragment;
import com.alralix.baihui.ui.me.distribution.FirstLevelFragment_MembersInjector;
import com.alralix.baihui.ui.me.distribution.LevelPresenter;
import com.alralix.baihui.ui.me.distribution.LevelPresenter_Factory;
import com.alralix.baihui.ui.me.distribution.LevelPresenter_MembersInjector;
import com.alralix.baihui.ui.me.integral.IntegralActivity;
import com.alralix.baihui.ui.me.integral.IntegralActivity_MembersInjector;
import com.alralix.baihui.ui.me.integral.IntegralPresenter;
import com.alralix.baihui.ui.me.integral.IntegralPresenter_Factory;
import com.alralix.baihui.ui.me.integral.IntegralPresenter_MembersInjector;
import com.alralix.baihui.ui.me.integral.IntegralRecordActivity;
import com.alralix.baihui.ui.me.integral.IntegralRecordActivity_MembersInjector;
import com.alralix.baihui.ui.me.invite.InviteActivity;
import com.alralix.baihui.ui.me.invite.InviteActivity_MembersInjector;
import com.alralix.baihui.ui.me.invite.InvitePresenter;
import com.alralix.baihui.ui.me.invite.InvitePresenter_Factory;
import com.alralix.baihui.ui.me.invite.InvitePresenter_MembersInjector;
import com.alralix.baihui.ui.me.invite.ShareDialog;
import com.alralix.baihui.ui.me.invite.ShareDialog_MembersInjector;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity_MembersInjector;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessPresenter;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessPresenter_Factory;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessPresenter_MembersInjector;
import com.alralix.baihui.ui.me.merchant.MerchantSettleActivity;
import com.alralix.baihui.ui.me.merchant.MerchantSettleActivityV2;
import com.alralix.baihui.ui.me.merchant.MerchantSettleActivityV2_MembersInjector;
import com.alralix.baihui.ui.me.merchant.MerchantSettleActivity_MembersInjector;
import com.alralix.baihui.ui.me.merchant.MerchantSettlePresenter;
import com.alralix.baihui.ui.me.merchant.MerchantSettlePresenterV2;
import com.alralix.baihui.ui.me.merchant.MerchantSettlePresenterV2_Factory;
import com.alralix.baihui.ui.me.merchant.MerchantSettlePresenterV2_MembersInjector;
import com.alralix.baihui.ui.me.merchant.MerchantSettlePresenter_Factory;
import com.alralix.baihui.ui.me.merchant.MerchantSettlePresenter_MembersInjector;
import com.alralix.baihui.ui.me.merchant.NewMerchantActivity;
import com.alralix.baihui.ui.me.merchant.NewMerchantActivity_MembersInjector;
import com.alralix.baihui.ui.me.merchant.NewMerchantPresenter;
import com.alralix.baihui.ui.me.merchant.NewMerchantPresenter_Factory;
import com.alralix.baihui.ui.me.merchant.NewMerchantPresenter_MembersInjector;
import com.alralix.baihui.ui.me.merchant.PerfectBusinessInfoActivity;
import com.alralix.baihui.ui.me.merchant.PerfectBusinessInfoActivity_MembersInjector;
import com.alralix.baihui.ui.me.merchant.PerfectBusinessInfoPresenter;
import com.alralix.baihui.ui.me.merchant.PerfectBusinessInfoPresenter_Factory;
import com.alralix.baihui.ui.me.merchant.PerfectBusinessInfoPresenter_MembersInjector;
import com.alralix.baihui.ui.me.message.MessageCenterActivity;
import com.alralix.baihui.ui.me.message.MessageCenterActivity_MembersInjector;
import com.alralix.baihui.ui.me.message.MessagePresenter;
import com.alralix.baihui.ui.me.message.MessagePresenter_Factory;
import com.alralix.baihui.ui.me.message.MessagePresenter_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.ui.me.order.OrderDetailActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderFragment;
import com.alralix.baihui.ui.me.order.OrderFragment_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;
import com.alralix.baihui.ui.me.order.OrderPresenter_Factory;
import com.alralix.baihui.ui.me.order.OrderPresenter_MembersInjector;
import com.alralix.baihui.ui.me.order.RefundActivity;
import com.alralix.baihui.ui.me.order.RefundActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.RefundPresenter;
import com.alralix.baihui.ui.me.order.RefundPresenter_Factory;
import com.alralix.baihui.ui.me.order.RefundPresenter_MembersInjector;
import com.alralix.baihui.ui.me.purse.CashDetailActivity;
import com.alralix.baihui.ui.me.purse.CashDetailActivity_MembersInjector;
import com.alralix.baihui.ui.me.purse.CashPresenter;
import com.alralix.baihui.ui.me.purse.CashPresenter_Factory;
import com.alralix.baihui.ui.me.purse.CashPresenter_MembersInjector;
import com.alralix.baihui.ui.me.purse.ChargeActivity;
import com.alralix.baihui.ui.me.purse.ChargeActivity_MembersInjector;
import com.alralix.baihui.ui.me.purse.PurseActivity;
import com.alralix.baihui.ui.me.purse.PurseActivity_MembersInjector;
import com.alralix.baihui.ui.me.purse.PurseFragment;
import com.alralix.baihui.ui.me.purse.PurseFragment_MembersInjector;
import com.alralix.baihui.ui.me.purse.PursePresenter;
import com.alralix.baihui.ui.me.purse.PursePresenter_Factory;
import com.alralix.baihui.ui.me.purse.PursePresenter_MembersInjector;
import com.alralix.baihui.ui.me.reservation.ReservationActivity;
import com.alralix.baihui.ui.me.reservation.ReservationActivity_MembersInjector;
import com.alralix.baihui.ui.me.reservation.ReservationAddActivity;
import com.alralix.baihui.ui.me.reservation.ReservationAddActivity_MembersInjector;
import com.alralix.baihui.ui.me.reservation.ReservationPresenter;
import com.alralix.baihui.ui.me.reservation.ReservationPresenter_Factory;
import com.alralix.baihui.ui.me.reservation.ReservationPresenter_MembersInjector;
import com.alralix.baihui.ui.me.setting.AboutUsActivity;
import com.alralix.baihui.ui.me.setting.AboutUsActivity_MembersInjector;
import com.alralix.baihui.ui.me.setting.AboutUsPresenter;
import com.alralix.baihui.ui.me.setting.AboutUsPresenter_Factory;
import com.alralix.baihui.ui.me.setting.AboutUsPresenter_MembersInjector;
import com.alralix.baihui.ui.me.setting.BankDetailActivity;
import com.alralix.baihui.ui.me.setting.BankDetailActivity_MembersInjector;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity_MembersInjector;
import com.alralix.baihui.ui.me.setting.BankPresenter;
import com.alralix.baihui.ui.me.setting.BankPresenter_Factory;
import com.alralix.baihui.ui.me.setting.BankPresenter_MembersInjector;
import com.alralix.baihui.ui.me.setting.ConcatDialog;
import com.alralix.baihui.ui.me.setting.ConcatDialog_MembersInjector;
import com.alralix.baihui.ui.me.setting.EditActivity;
import com.alralix.baihui.ui.me.setting.EditActivity_MembersInjector;
import com.alralix.baihui.ui.me.setting.EditPresenter;
import com.alralix.baihui.ui.me.setting.EditPresenter_Factory;
import com.alralix.baihui.ui.me.setting.EditPresenter_MembersInjector;
import com.alralix.baihui.ui.me.setting.PsdPresenter;
import com.alralix.baihui.ui.me.setting.PsdPresenter_Factory;
import com.alralix.baihui.ui.me.setting.PsdPresenter_MembersInjector;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity_MembersInjector;
import com.alralix.baihui.ui.me.setting.SettingActivity;
import com.alralix.baihui.ui.me.setting.SettingActivity_MembersInjector;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.ui.search.SearchActivity_MembersInjector;
import com.alralix.baihui.ui.search.SearchPresenter;
import com.alralix.baihui.ui.search.SearchPresenter_Factory;
import com.alralix.baihui.ui.search.SearchPresenter_MembersInjector;
import com.alralix.baihui.ui.sign.BindActivity;
import com.alralix.baihui.ui.sign.BindActivity_MembersInjector;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.ui.sign.SignInActivity_MembersInjector;
import com.alralix.baihui.ui.sign.SignPresenter;
import com.alralix.baihui.ui.sign.SignPresenter_Factory;
import com.alralix.baihui.ui.sign.SignPresenter_MembersInjector;
import com.alralix.baihui.ui.sign.SignUpActivity;
import com.alralix.baihui.ui.sign.SignUpActivity_MembersInjector;
import com.alralix.baihui.ui.splash.SplashActivity;
import com.alralix.baihui.ui.splash.SplashActivity_MembersInjector;
import com.alralix.baihui.ui.splash.SplashPresenter;
import com.alralix.baihui.ui.splash.SplashPresenter_Factory;
import com.alralix.baihui.ui.splash.SplashPresenter_MembersInjector;
import com.alralix.baihui.ui.welfare.GoodsDetailWelfareActivity;
import com.alralix.baihui.ui.welfare.GoodsDetailWelfareActivity_MembersInjector;
import com.alralix.baihui.ui.welfare.OrderConfirmWelfareActivity;
import com.alralix.baihui.ui.welfare.OrderConfirmWelfareActivity_MembersInjector;
import com.alralix.baihui.ui.welfare.WelfareActivity;
import com.alralix.baihui.ui.welfare.WelfareActivity_MembersInjector;
import com.alralix.baihui.ui.welfare.WelfarePresenter;
import com.alralix.baihui.ui.welfare.WelfarePresenter_Factory;
import com.alralix.baihui.ui.welfare.WelfarePresenter_MembersInjector;
import com.alralix.baihui.ui.welfare.XiaofeiBagActivity;
import com.alralix.baihui.ui.welfare.XiaofeiBagActivity_MembersInjector;
import com.alralix.baihui.web.WebActivity3;
import com.alralix.baihui.web.WebActivity3_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the whole graph in fields so it is built once per component object and then reused by
 * every inject call on that object. Two components built from different AppComponents hold
 * separate provider and injector objects, because each one is created inside the constructor
 * rather than kept in static state.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Root provider for the graph: each view injector and presenter members injector below receives
   * it, so initialize assigns it first. Its get() asks the AppComponent on every call (see
   * DataManagerProvider), so this class never keeps a DataManager of its own.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Built from dataManagerProvider alone. SplashActivity2's injector is the one that also takes
   * splashPresenterProvider, so the two splash screens are wired differently.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Takes psdPresenterProvider as well as the DataManager provider, which is why initialize
   * creates the PsdPresenter injector and factory just before this one.
   */
  private MembersInjector<PayMethodSelectActivity> payMethodSelectActivityMembersInjector;

  /**
   * Puts the DataManager into PsdPresenter objects; no inject overload uses it directly, it is
   * only passed to PsdPresenter_Factory so the presenters that factory hands out arrive with their
   * own dependencies filled.
   */
  private MembersInjector<PsdPresenter> psdPresenterMembersInjector;

  /**
   * Shared by the PayMethodSelectActivity injector in initialize and the PsdSettingActivity
   * injector in initialize2. It therefore has to be set before initialize2 runs, and this field is
   * how the value crosses between the two steps.
   */
  private Provider<PsdPresenter> psdPresenterProvider;

  /**
   * Combines four providers: DataManager plus the Main, Voice and GoodsDetail presenter providers,
   * and initialize builds all three of those before creating this injector.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  /**
   * Read only by the MainActivity injector; MainPresenter_Factory gets
   * mainPresenterMembersInjector so each presenter it yields has had its DataManager injected.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<VoicePresenter> voicePresenterMembersInjector;

  /**
   * Like mainPresenterProvider, consumed only by the MainActivity injector.
   */
  private Provider<VoicePresenter> voicePresenterProvider;

  private MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector;

  /**
   * One of the most widely shared providers: the injectors for MainActivity,
   * GoodsDetailWelfareActivity, SeckillGoodsDetailnewActivity, HomeFragment, CollectFragment1,
   * MeFragment, EvaluationFragment, GoodsDetailnewActivity, GoodsListActivity and ShopCartActivity
   * all take it. Replacing it changes all of those screens at once.
   */
  private Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

  /**
   * Takes DataManager and NewPresenter providers, the same pair as the other shop goods screens
   * that follow it.
   */
  private MembersInjector<ShopGoodLsitActivity> shopGoodLsitActivityMembersInjector;

  private MembersInjector<NewPresenter> newPresenterMembersInjector;

  /**
   * Shared by the ShopGoodLsitActivity, HuiYuanXiangMuActivity, WoHuiYuanKaActivity,
   * BuyLogActivity, MemberServiceActivity, GoodDetailPageActivity, ShangPuHuiYuanShopActivity,
   * CollectFragment3, SelectServeActivity and IdentiCardActivity injectors, all created in
   * initialize right after it.
   */
  private Provider<NewPresenter> newPresenterProvider;

  private MembersInjector<HuiYuanXiangMuActivity> huiYuanXiangMuActivityMembersInjector;

  private MembersInjector<WoHuiYuanKaActivity> woHuiYuanKaActivityMembersInjector;

  private MembersInjector<BuyLogActivity> buyLogActivityMembersInjector;

  private MembersInjector<MemberServiceActivity> memberServiceActivityMembersInjector;

  private MembersInjector<GoodDetailPageActivity> goodDetailPageActivityMembersInjector;

  private MembersInjector<ShangPuHuiYuanShopActivity> shangPuHuiYuanShopActivityMembersInjector;

  /**
   * Although it sits in the collection package, this fragment is wired to newPresenterProvider;
   * CollectFragment2 and CollectionActivity are the ones given collectionPresenterProvider.
   */
  private MembersInjector<CollectFragment3> collectFragment3MembersInjector;

  private MembersInjector<SelectServeActivity> selectServeActivityMembersInjector;

  private MembersInjector<EditPresenter> editPresenterMembersInjector;

  /**
   * Used by IdentiCardActivity and EditActivity in initialize and by SettingActivity in
   * initialize2, so it too must be assigned before initialize2 starts.
   */
  private Provider<EditPresenter> editPresenterProvider;

  /**
   * Needs both NewPresenter and EditPresenter providers, so initialize creates it only after the
   * EditPresenter injector and factory.
   */
  private MembersInjector<IdentiCardActivity> identiCardActivityMembersInjector;

  private MembersInjector<WelfarePresenter> welfarePresenterMembersInjector;

  /**
   * Consumed by the WelfareActivity and GoodsDetailWelfareActivity injectors.
   */
  private Provider<WelfarePresenter> welfarePresenterProvider;

  private MembersInjector<WelfareActivity> welfareActivityMembersInjector;

  private MembersInjector<ZOrderPresenter> zOrderPresenterMembersInjector;

  /**
   * Shared by the injectors for XiaofeiBagActivity, OrderConfirmWelfareActivity,
   * OrderConfirmActivity, ZOrderDetailActivity, LogisticsInfoActivity, OrderCommentActivity,
   * OrderRefundActivity and ZOrderListActivity2; the last six are created in initialize3 from this
   * field.
   */
  private Provider<ZOrderPresenter> zOrderPresenterProvider;

  private MembersInjector<OrderPresenter> orderPresenterMembersInjector;

  /**
   * The order presenter provider most screens share: XiaofeiBag, OrderConfirmWelfare,
   * WebActivity3, Gudong, Hehuoren, OrderFragment, OrderEnsure, ShopOrder, OrderDetail,
   * ShopOrder399, OrderConfirm, ZOrderDetail and ZOrderList2 injectors all receive it, across all
   * three initialize steps.
   */
  private Provider<OrderPresenter> orderPresenterProvider;

  /**
   * Receives the ZOrder and Order presenter providers together, so both pairs must exist before it
   * is created.
   */
  private MembersInjector<XiaofeiBagActivity> xiaofeiBagActivityMembersInjector;

  /**
   * Mixes the GoodsDetail and Welfare presenter providers; initialize orders the welfare pair
   * earlier so both are ready here.
   */
  private MembersInjector<GoodsDetailWelfareActivity> goodsDetailWelfareActivityMembersInjector;

  private MembersInjector<AddressListPresenter> addressListPresenterMembersInjector;

  /**
   * Passed to the OrderConfirmWelfareActivity, OrderConfirmActivity, AddressListActivity and
   * EditAddressActivity injectors.
   */
  private Provider<AddressListPresenter> addressListPresenterProvider;

  /**
   * Takes four providers in the order DataManager, ZOrder, AddressList, Order;
   * OrderConfirmActivity's injector in initialize3 takes the same four in the same order.
   */
  private MembersInjector<OrderConfirmWelfareActivity> orderConfirmWelfareActivityMembersInjector;

  /**
   * Gets the DataManager and Order presenter providers; no web-specific presenter exists in this
   * graph.
   */
  private MembersInjector<WebActivity3> webActivity3MembersInjector;

  private MembersInjector<CategoryPresenter> categoryPresenterMembersInjector;

  /**
   * Shared by SearchActivity2 and CategoryFragment; SearchActivity itself uses
   * searchPresenterProvider instead.
   */
  private Provider<CategoryPresenter> categoryPresenterProvider;

  private MembersInjector<SearchActivity2> searchActivity2MembersInjector;

  private MembersInjector<HaimaPresenter> haimaPresenterMembersInjector;

  /**
   * Only PayListActivity's injector consumes this provider.
   */
  private Provider<HaimaPresenter> haimaPresenterProvider;

  private MembersInjector<PayListActivity> payListActivityMembersInjector;

  /**
   * Built from goodsDetailPresenterProvider, not seckillPresenterProvider; the seckill provider
   * goes only to SecKillListActivity.
   */
  private MembersInjector<SeckillGoodsDetailnewActivity>
      seckillGoodsDetailnewActivityMembersInjector;

  private MembersInjector<SeckillPresenter> seckillPresenterMembersInjector;

  private Provider<SeckillPresenter> seckillPresenterProvider;

  private MembersInjector<SecKillListActivity> secKillListActivityMembersInjector;

  private MembersInjector<DooPresenter> dooPresenterMembersInjector;

  /**
   * Shared by the injectors of GudongActivity, HehuorenActivity, YueActivity,
   * MendianXiaoShouActivity, TixianActivity, the Mendian, Tuijian, Gudong and Hehuoren fragments,
   * and CashMethodActivity2.
   */
  private Provider<DooPresenter> dooPresenterProvider;

  /**
   * Gets Order presenter as well as Doo presenter, as HehuorenActivity does; the other Doo screens
   * get Doo only.
   */
  private MembersInjector<GudongActivity> gudongActivityMembersInjector;

  private MembersInjector<HehuorenActivity> hehuorenActivityMembersInjector;

  private MembersInjector<YueActivity> yueActivityMembersInjector;

  private MembersInjector<MendianXiaoShouActivity> mendianXiaoShouActivityMembersInjector;

  private MembersInjector<TixianActivity> tixianActivityMembersInjector;

  /**
   * Takes only dataManagerProvider, unlike its neighbours that also receive dooPresenterProvider.
   */
  private MembersInjector<FenrunActivity> fenrunActivityMembersInjector;

  /**
   * Same as FenrunActivity: DataManager only, no presenter.
   */
  private MembersInjector<GuHeActivity> guHeActivityMembersInjector;

  private MembersInjector<MendianFragment> mendianFragmentMembersInjector;

  private MembersInjector<TuijianFragment> tuijianFragmentMembersInjector;

  private MembersInjector<GudongFragment> gudongFragmentMembersInjector;

  private MembersInjector<HehuorenFragment> hehuorenFragmentMembersInjector;

  private MembersInjector<CashMethodActivity2> cashMethodActivity2MembersInjector;

  /**
   * Dialog injectors such as this one and ConcatDialog take only the DataManager provider.
   */
  private MembersInjector<ActivityDialog> activityDialogMembersInjector;

  private MembersInjector<ConcatDialog> concatDialogMembersInjector;

  private MembersInjector<SignPresenter> signPresenterMembersInjector;

  /**
   * Shared by the SignUpActivity, SignInActivity and BindActivity injectors; BindActivity is wired
   * in initialize2 from this field.
   */
  private Provider<SignPresenter> signPresenterProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  /**
   * PurseActivity gets only DataManager; pursePresenterProvider goes to PurseFragment instead.
   */
  private MembersInjector<PurseActivity> purseActivityMembersInjector;

  private MembersInjector<DialStateActivity> dialStateActivityMembersInjector;

  /**
   * Like DialStateActivity, filled from the DataManager provider alone.
   */
  private MembersInjector<TxlRecordActivity> txlRecordActivityMembersInjector;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  /**
   * Consumed only by the HomeFragment injector.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Takes Home and GoodsDetail presenter providers alongside DataManager, all prepared earlier in
   * initialize.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<CollectFragment1> collectFragment1MembersInjector;

  private MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;

  /**
   * Used by CollectFragment2 in initialize and CollectionActivity in initialize2;
   * CollectionActivity2 receives no presenter at all.
   */
  private Provider<CollectionPresenter> collectionPresenterProvider;

  private MembersInjector<CollectFragment2> collectFragment2MembersInjector;

  private MembersInjector<UnionPresenter> unionPresenterMembersInjector;

  /**
   * Shared by the BaihuiFragment, HealthFragment, UnionIntegralActivity and ShopListActivity
   * injectors.
   */
  private Provider<UnionPresenter> unionPresenterProvider;

  private MembersInjector<BaihuiFragment> baihuiFragmentMembersInjector;

  private MembersInjector<HealthFragment> healthFragmentMembersInjector;

  /**
   * Wired to goodsDetailPresenterProvider rather than a dedicated presenter.
   */
  private MembersInjector<MeFragment> meFragmentMembersInjector;

  /**
   * Takes the shared orderPresenterProvider.
   */
  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  /**
   * Uses goodsDetailPresenterProvider, the same provider as the goods detail screens.
   */
  private MembersInjector<EvaluationFragment> evaluationFragmentMembersInjector;

  private MembersInjector<CategoryFragment> categoryFragmentMembersInjector;

  private MembersInjector<ShopPresenter> shopPresenterMembersInjector;

  /**
   * Shared by ShopDetailActivity and Shop399DetailActivity.
   */
  private Provider<ShopPresenter> shopPresenterProvider;

  private MembersInjector<ShopDetailActivity> shopDetailActivityMembersInjector;

  private MembersInjector<Shop399DetailActivity> shop399DetailActivityMembersInjector;

  /**
   * ShareDialog is filled from DataManager alone, even though an InvitePresenter provider exists
   * for the invite package.
   */
  private MembersInjector<ShareDialog> shareDialogMembersInjector;

  private MembersInjector<LevelPresenter> levelPresenterMembersInjector;

  /**
   * Consumed only by FirstLevelFragment.
   */
  private Provider<LevelPresenter> levelPresenterProvider;

  private MembersInjector<FirstLevelFragment> firstLevelFragmentMembersInjector;

  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  /**
   * Consumed only by SearchActivity.
   */
  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<EditActivity> editActivityMembersInjector;

  private MembersInjector<CashPresenter> cashPresenterMembersInjector;

  /**
   * Its injector is created at the end of initialize, and this provider at the start of
   * initialize2; the field cashPresenterMembersInjector carries the value across, so initialize
   * must run first.
   */
  private Provider<CashPresenter> cashPresenterProvider;

  private MembersInjector<CashDetailActivity> cashDetailActivityMembersInjector;

  private MembersInjector<ChargeActivity> chargeActivityMembersInjector;

  /**
   * Takes collectionPresenterProvider, which was created in initialize.
   */
  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private MembersInjector<ReservationPresenter> reservationPresenterMembersInjector;

  /**
   * Shared by ReservationActivity and ReservationAddActivity.
   */
  private Provider<ReservationPresenter> reservationPresenterProvider;

  private MembersInjector<ReservationActivity> reservationActivityMembersInjector;

  private MembersInjector<CouponPresenter> couponPresenterMembersInjector;

  /**
   * Shared by CouponActivity and LookCouponActivity.
   */
  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  private MembersInjector<CommissionPresenter> commissionPresenterMembersInjector;

  /**
   * Shared by CommissionListActivity and DistributionActivity.
   */
  private Provider<CommissionPresenter> commissionPresenterProvider;

  private MembersInjector<CommissionListActivity> commissionListActivityMembersInjector;

  /**
   * Reuses editPresenterProvider from initialize rather than a settings presenter of its own.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<CityPresenter> cityPresenterMembersInjector;

  /**
   * Shared by CitySelectActivity in initialize2 and CitySelectActivity2 in initialize3.
   */
  private Provider<CityPresenter> cityPresenterProvider;

  private MembersInjector<CitySelectActivity> citySelectActivityMembersInjector;

  private MembersInjector<MerchantSettlePresenter> merchantSettlePresenterMembersInjector;

  /**
   * Serves only MerchantSettleActivity; MerchantSettleActivityV2 gets
   * merchantSettlePresenterV2Provider instead.
   */
  private Provider<MerchantSettlePresenter> merchantSettlePresenterProvider;

  private MembersInjector<MerchantSettleActivity> merchantSettleActivityMembersInjector;

  private MembersInjector<ReservationAddActivity> reservationAddActivityMembersInjector;

  private MembersInjector<GoodPresenter> goodPresenterMembersInjector;

  /**
   * Consumed only by GoodDetailActivity.
   */
  private Provider<GoodPresenter> goodPresenterProvider;

  private MembersInjector<GoodDetailActivity> goodDetailActivityMembersInjector;

  private MembersInjector<OrderEnsureActivity> orderEnsureActivityMembersInjector;

  /**
   * Takes signPresenterProvider, like the sign-up and sign-in screens.
   */
  private MembersInjector<BindActivity> bindActivityMembersInjector;

  private MembersInjector<InvitePresenter> invitePresenterMembersInjector;

  /**
   * Consumed only by InviteActivity.
   */
  private Provider<InvitePresenter> invitePresenterProvider;

  private MembersInjector<InviteActivity> inviteActivityMembersInjector;

  private MembersInjector<ShopOrderActivity> shopOrderActivityMembersInjector;

  private MembersInjector<IntegralPresenter> integralPresenterMembersInjector;

  /**
   * Shared by IntegralActivity and IntegralRecordActivity.
   */
  private Provider<IntegralPresenter> integralPresenterProvider;

  private MembersInjector<IntegralActivity> integralActivityMembersInjector;

  private MembersInjector<IntegralRecordActivity> integralRecordActivityMembersInjector;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  /**
   * Consumed only by CommentActivity.
   */
  private Provider<CommentPresenter> commentPresenterProvider;

  private MembersInjector<CommentActivity> commentActivityMembersInjector;

  private MembersInjector<UnionIntegralActivity> unionIntegralActivityMembersInjector;

  private MembersInjector<DistributionActivity> distributionActivityMembersInjector;

  private MembersInjector<LookCouponActivity> lookCouponActivityMembersInjector;

  private MembersInjector<RefundPresenter> refundPresenterMembersInjector;

  /**
   * Provider for the me.order RefundPresenter, used only by RefundActivity; the goods package has
   * a separate RefundPresenter with its own fields further down.
   */
  private Provider<RefundPresenter> refundPresenterProvider;

  private MembersInjector<RefundActivity> refundActivityMembersInjector;

  private MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector;

  /**
   * Consumed only by AboutUsActivity.
   */
  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  private MembersInjector<AgentGiftPresenter> agentGiftPresenterMembersInjector;

  /**
   * Consumed only by AgentActivityDialog.
   */
  private Provider<AgentGiftPresenter> agentGiftPresenterProvider;

  private MembersInjector<AgentActivityDialog> agentActivityDialogMembersInjector;

  /**
   * PhoneDialog, TXLFragment and PhoneListSelectDialog are all filled from DataManager alone.
   */
  private MembersInjector<PhoneDialog> phoneDialogMembersInjector;

  private MembersInjector<TXLFragment> tXLFragmentMembersInjector;

  private MembersInjector<PhoneListSelectDialog> phoneListSelectDialogMembersInjector;

  /**
   * Takes psdPresenterProvider, created back in initialize.
   */
  private MembersInjector<PsdSettingActivity> psdSettingActivityMembersInjector;

  /**
   * Filled from DataManager alone; no PsdPresenter is passed in.
   */
  private MembersInjector<InputPsdDialog> inputPsdDialogMembersInjector;

  private MembersInjector<BankPresenter> bankPresenterMembersInjector;

  /**
   * Shared by BankListActivity and BankDetailActivity.
   */
  private Provider<BankPresenter> bankPresenterProvider;

  private MembersInjector<BankListActivity> bankListActivityMembersInjector;

  private MembersInjector<BankDetailActivity> bankDetailActivityMembersInjector;

  private MembersInjector<JoinPresenter> joinPresenterMembersInjector;

  /**
   * Shared by NationalPromoterIntroActivity, ApplicationFormActivity and JoinActivity.
   */
  private Provider<JoinPresenter> joinPresenterProvider;

  private MembersInjector<NationalPromoterIntroActivity>
      nationalPromoterIntroActivityMembersInjector;

  private MembersInjector<ApplicationFormPresenter> applicationFormPresenterMembersInjector;

  private Provider<ApplicationFormPresenter> applicationFormPresenterProvider;

  /**
   * Takes ApplicationForm and Join presenter providers in that order, after both have been created
   * in initialize2.
   */
  private MembersInjector<ApplicationFormActivity> applicationFormActivityMembersInjector;

  private MembersInjector<NationalPromoterPresenter> nationalPromoterPresenterMembersInjector;

  /**
   * Consumed only by NationalPromoterActivity.
   */
  private Provider<NationalPromoterPresenter> nationalPromoterPresenterProvider;

  private MembersInjector<NationalPromoterActivity> nationalPromoterActivityMembersInjector;

  private MembersInjector<GiftInfoPresenter> giftInfoPresenterMembersInjector;

  /**
   * Consumed only by GiftInfoActivity; GiftInfoViewActivity has its own presenter provider.
   */
  private Provider<GiftInfoPresenter> giftInfoPresenterProvider;

  private MembersInjector<GiftInfoActivity> giftInfoActivityMembersInjector;

  private MembersInjector<GiftInfoViewPresenter> giftInfoViewPresenterMembersInjector;

  private Provider<GiftInfoViewPresenter> giftInfoViewPresenterProvider;

  private MembersInjector<GiftInfoViewActivity> giftInfoViewActivityMembersInjector;

  /**
   * DialFragment gets DataManager only.
   */
  private MembersInjector<DialFragment> dialFragmentMembersInjector;

  private MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  /**
   * Consumed only by MessageCenterActivity.
   */
  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityMembersInjector;

  private MembersInjector<ShareCouponPresenter> shareCouponPresenterMembersInjector;

  /**
   * Consumed only by ShareCouponActivity.
   */
  private Provider<ShareCouponPresenter> shareCouponPresenterProvider;

  private MembersInjector<ShareCouponActivity> shareCouponActivityMembersInjector;

  private MembersInjector<AgentCouponPresenter> agentCouponPresenterMembersInjector;

  /**
   * Shared by AgentCouponActivity in initialize2 and AgentCouponDetailActivity in initialize3.
   */
  private Provider<AgentCouponPresenter> agentCouponPresenterProvider;

  private MembersInjector<AgentCouponActivity> agentCouponActivityMembersInjector;

  private MembersInjector<JoinActivity> joinActivityMembersInjector;

  private MembersInjector<PursePresenter> pursePresenterMembersInjector;

  /**
   * Consumed only by PurseFragment.
   */
  private Provider<PursePresenter> pursePresenterProvider;

  private MembersInjector<PurseFragment> purseFragmentMembersInjector;

  /**
   * Reuses unionPresenterProvider even though the screen sits in the coupon package.
   */
  private MembersInjector<ShopListActivity> shopListActivityMembersInjector;

  private MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector;

  /**
   * QrCode and QrCode399 screens each have their own presenter provider; neither is shared.
   */
  private Provider<QrCodePresenter> qrCodePresenterProvider;

  private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

  private MembersInjector<QrCode399Presenter> qrCode399PresenterMembersInjector;

  private Provider<QrCode399Presenter> qrCode399PresenterProvider;

  private MembersInjector<QrCode399Activity> qrCode399ActivityMembersInjector;

  private MembersInjector<CommittedSuccessPresenter> committedSuccessPresenterMembersInjector;

  /**
   * Consumed only by CommittedSuccessActivity.
   */
  private Provider<CommittedSuccessPresenter> committedSuccessPresenterProvider;

  private MembersInjector<CommittedSuccessActivity> committedSuccessActivityMembersInjector;

  private MembersInjector<PerfectBusinessInfoPresenter>
      perfectBusinessInfoPresenterMembersInjector;

  /**
   * Set as the last step of initialize2 and read by the first step of initialize3, so those two
   * methods must keep this order.
   */
  private Provider<PerfectBusinessInfoPresenter> perfectBusinessInfoPresenterProvider;

  private MembersInjector<PerfectBusinessInfoActivity>
      perfectBusinessInfoActivityMembersInjector;

  private MembersInjector<MerchantSettlePresenterV2>
      merchantSettlePresenterV2MembersInjector;

  /**
   * Consumed only by MerchantSettleActivityV2.
   */
  private Provider<MerchantSettlePresenterV2> merchantSettlePresenterV2Provider;

  private MembersInjector<MerchantSettleActivityV2>
      merchantSettleActivityV2MembersInjector;

  private MembersInjector<NewMerchantPresenter> newMerchantPresenterMembersInjector;

  /**
   * Consumed only by NewMerchantActivity.
   */
  private Provider<NewMerchantPresenter> newMerchantPresenterProvider;

  private MembersInjector<NewMerchantActivity> newMerchantActivityMembersInjector;

  private MembersInjector<GiftSelectPresenter> giftSelectPresenterMembersInjector;

  /**
   * Consumed only by GiftSelectActivity.
   */
  private Provider<GiftSelectPresenter> giftSelectPresenterProvider;

  private MembersInjector<GiftSelectActivity> giftSelectActivityMembersInjector;

  /**
   * Takes orderPresenterProvider rather than a 399-specific presenter.
   */
  private MembersInjector<ShopOrder399Activity> shopOrder399ActivityMembersInjector;

  private MembersInjector<AgentCouponDetailActivity> agentCouponDetailActivityMembersInjector;

  private MembersInjector<CitySelectActivity2> citySelectActivity2MembersInjector;

  /**
   * Another consumer of goodsDetailPresenterProvider.
   */
  private MembersInjector<GoodsDetailnewActivity> goodsDetailnewActivityMembersInjector;

  /**
   * Same four providers, in the same order, as orderConfirmWelfareActivityMembersInjector.
   */
  private MembersInjector<OrderConfirmActivity> orderConfirmActivityMembersInjector;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  private MembersInjector<GoodsListActivity> goodsListActivityMembersInjector;

  private MembersInjector<EditAddressActivity> editAddressActivityMembersInjector;

  private MembersInjector<ShopCartActivity> shopCartActivityMembersInjector;

  private MembersInjector<ZOrderDetailActivity> zOrderDetailActivityMembersInjector;

  /**
   * LogisticsInfo, OrderComment and OrderRefund screens each take only the ZOrder presenter
   * besides DataManager.
   */
  private MembersInjector<LogisticsInfoActivity> logisticsInfoActivityMembersInjector;

  private MembersInjector<OrderCommentActivity> orderCommentActivityMembersInjector;

  private MembersInjector<OrderRefundActivity> orderRefundActivityMembersInjector;

  /**
   * Takes both ZOrder and Order presenter providers, as ZOrderDetailActivity does.
   */
  private MembersInjector<ZOrderListActivity2> zOrderListActivity2MembersInjector;

  /**
   * Written with its full package name because RefundPresenter from me.order is already imported
   * under the short name; the goods prefix in the field name keeps the two apart.
   */
  private MembersInjector<com.alralix.baihui.ui.goods.RefundPresenter>
      goodsRefundPresenterMembersInjector;

  /**
   * Shared by RefundOrderListActivity and RefundOrderDetailActivity.
   */
  private Provider<com.alralix.baihui.ui.goods.RefundPresenter> goodsRefundPresenterProvider;

  private MembersInjector<RefundOrderListActivity> refundOrderListActivityMembersInjector;

  private MembersInjector<RefundOrderDetailActivity> refundOrderDetailActivityMembersInjector;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  /**
   * Consumed only by SplashActivity2.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity2> splashActivity2MembersInjector;

  /**
   * Filled from DataManager alone, unlike CollectionActivity, which also gets
   * collectionPresenterProvider.
   */
  private MembersInjector<CollectionActivity2> collectionActivity2MembersInjector;

  /**
   * Private, so Builder.build is the only path in, and build has already rejected a missing
   * AppComponent. The three initialize calls split the wiring, and each one reads fields the one
   * before it assigned.
   */
  private DaggerActivityComponent(Builder builder) {
    // Must come first: it sets dataManagerProvider and providers such as orderPresenterProvider,
    // editPresenterProvider and cashPresenterMembersInjector, which the later steps pass on.
    initialize(builder);
    // Depends on initialize and, in turn, sets perfectBusinessInfoPresenterProvider,
    // cityPresenterProvider, agentCouponPresenterProvider and others that initialize3 reads.
    initialize2(builder);
    // Runs last; after it returns, each injector field used by an inject overload has been
    // assigned.
    initialize3(builder);
  }

  /**
   * Each call yields a fresh Builder with no AppComponent set, so builders never share state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First wiring step: creates the DataManager provider, then for each presenter its members
   * injector followed by its factory, and only then the view injectors that need those factories.
   * Moving a view injector above its presenter factory would hand it a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.appComponent, which build has already checked is non-null; the Builder is not
    // consulted again after construction.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(dataManagerProvider);
    this.psdPresenterMembersInjector =
        PsdPresenter_MembersInjector.create(dataManagerProvider);
    // Pattern repeated for every presenter: the factory is built from that presenter's members
    // injector, so the injector line has to come first.
    this.psdPresenterProvider = PsdPresenter_Factory.create(psdPresenterMembersInjector);
    this.payMethodSelectActivityMembersInjector =
        PayMethodSelectActivity_MembersInjector.create(
            dataManagerProvider, psdPresenterProvider);
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(dataManagerProvider);
    this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);
    this.voicePresenterMembersInjector =
        VoicePresenter_MembersInjector.create(dataManagerProvider);
    this.voicePresenterProvider = VoicePresenter_Factory.create(voicePresenterMembersInjector);
    this.goodsDetailPresenterMembersInjector =
        GoodsDetailPresenter_MembersInjector.create(dataManagerProvider);
    this.goodsDetailPresenterProvider =
        GoodsDetailPresenter_Factory.create(goodsDetailPresenterMembersInjector);
    // Arguments follow the order of MainActivity_MembersInjector.create: DataManager, then Main,
    // Voice and GoodsDetail presenter providers.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            dataManagerProvider, mainPresenterProvider, voicePresenterProvider, goodsDetailPresenterProvider);
    this.newPresenterMembersInjector =
        NewPresenter_MembersInjector.create(dataManagerProvider);
    this.newPresenterProvider = NewPresenter_Factory.create(newPresenterMembersInjector);
    this.shopGoodLsitActivityMembersInjector =
        ShopGoodLsitActivity_MembersInjector.create(
            dataManagerProvider, newPresenterProvider);
    this.huiYuanXiangMuActivityMembersInjector =
        HuiYuanXiangMuActivity_MembersInjector.create(dataManagerProvider, newPresenterProvider);
    this.woHuiYuanKaActivityMembersInjector =
        WoHuiYuanKaActivity_MembersInjector.create(dataManagerProvider, newPresenterProvider);
    this.buyLogActivityMembersInjector =
        BuyLogActivity_MembersInjector.create(dataManagerProvider, newPresenterProvider);
    this.memberServiceActivityMembersInjector =
        MemberServiceActivity_MembersInjector.create(dataManagerProvider, newPresenterProvider);
    this.goodDetailPageActivityMembersInjector =
        GoodDetailPageActivity_MembersInjector.create(dataManagerProvider, newPresenterProvider);
    this.shangPuHuiYuanShopActivityMembersInjector =
        ShangPuHuiYuanShopActivity_MembersInjector.create(dataManagerProvider, newPresenterProvider);
    this.collectFragment3MembersInjector =
        CollectFragment3_MembersInjector.create(dataManagerProvider, newPresenterProvider);
    this.selectServeActivityMembersInjector =
        SelectServeActivity_MembersInjector.create(dataManagerProvider, newPresenterProvider);
    this.editPresenterMembersInjector =
        EditPresenter_MembersInjector.create(dataManagerProvider);
    this.editPresenterProvider = EditPresenter_Factory.create(editPresenterMembersInjector);
    // Created only now because it is the first view injector that needs editPresenterProvider,
    // assigned just above.
    this.identiCardActivityMembersInjector =
        IdentiCardActivity_MembersInjector.create(
            dataManagerProvider, newPresenterProvider, editPresenterProvider);
    this.welfarePresenterMembersInjector =
        WelfarePresenter_MembersInjector.create(dataManagerProvider);
    this.welfarePresenterProvider = WelfarePresenter_Factory.create(welfarePresenterMembersInjector);
    this.welfareActivityMembersInjector =
        WelfareActivity_MembersInjector.create(dataManagerProvider, welfarePresenterProvider);
    this.zOrderPresenterMembersInjector =
        ZOrderPresenter_MembersInjector.create(dataManagerProvider);
    this.zOrderPresenterProvider = ZOrderPresenter_Factory.create(zOrderPresenterMembersInjector);
    this.orderPresenterMembersInjector =
        OrderPresenter_MembersInjector.create(dataManagerProvider);
    this.orderPresenterProvider = OrderPresenter_Factory.create(orderPresenterMembersInjector);
    // Both ZOrder and Order presenter providers were assigned in the lines just before, which this
    // call needs.
    this.xiaofeiBagActivityMembersInjector =
        XiaofeiBagActivity_MembersInjector.create(
            dataManagerProvider, zOrderPresenterProvider, orderPresenterProvider);
    this.goodsDetailWelfareActivityMembersInjector =
        GoodsDetailWelfareActivity_MembersInjector.create(
            dataManagerProvider, goodsDetailPresenterProvider, welfarePresenterProvider);
    this.addressListPresenterMembersInjector =
        AddressListPresenter_MembersInjector.create(dataManagerProvider);
    this.addressListPresenterProvider =
        AddressListPresenter_Factory.create(addressListPresenterMembersInjector);
    // Order matters here: DataManager, ZOrder, AddressList, then Order presenter providers.
    this.orderConfirmWelfareActivityMembersInjector =
        OrderConfirmWelfareActivity_MembersInjector.create(
            dataManagerProvider,
            zOrderPresenterProvider,
            addressListPresenterProvider,
            orderPresenterProvider);
    this.webActivity3MembersInjector =
        WebActivity3_MembersInjector.create(dataManagerProvider, orderPresenterProvider);
    this.categoryPresenterMembersInjector =
        CategoryPresenter_MembersInjector.create(dataManagerProvider);
    this.categoryPresenterProvider =
        CategoryPresenter_Factory.create(categoryPresenterMembersInjector);
    this.searchActivity2MembersInjector =
        SearchActivity2_MembersInjector.create(dataManagerProvider, categoryPresenterProvider);
    this.haimaPresenterMembersInjector =
        HaimaPresenter_MembersInjector.create(dataManagerProvider);
    this.haimaPresenterProvider =
        HaimaPresenter_Factory.create(haimaPresenterMembersInjector);
    this.payListActivityMembersInjector =
        PayListActivity_MembersInjector.create(dataManagerProvider, haimaPresenterProvider);
    this.seckillGoodsDetailnewActivityMembersInjector =
        SeckillGoodsDetailnewActivity_MembersInjector.create(
            dataManagerProvider, goodsDetailPresenterProvider);
    this.seckillPresenterMembersInjector =
        SeckillPresenter_MembersInjector.create(dataManagerProvider);
    this.seckillPresenterProvider =
        SeckillPresenter_Factory.create(seckillPresenterMembersInjector);
    this.secKillListActivityMembersInjector =
        SecKillListActivity_MembersInjector.create(dataManagerProvider, seckillPresenterProvider);
    this.dooPresenterMembersInjector =
        DooPresenter_MembersInjector.create(dataManagerProvider);
    this.dooPresenterProvider = DooPresenter_Factory.create(dooPresenterMembersInjector);
    // Reuses orderPresenterProvider from earlier in this method alongside the new
    // dooPresenterProvider.
    this.gudongActivityMembersInjector =
        GudongActivity_MembersInjector.create(
            dataManagerProvider, dooPresenterProvider, orderPresenterProvider);
    this.hehuorenActivityMembersInjector =
        HehuorenActivity_MembersInjector.create(
            dataManagerProvider, dooPresenterProvider, orderPresenterProvider);
    this.yueActivityMembersInjector =
        YueActivity_MembersInjector.create(dataManagerProvider, dooPresenterProvider);
    this.mendianXiaoShouActivityMembersInjector =
        MendianXiaoShouActivity_MembersInjector.create(dataManagerProvider, dooPresenterProvider);
    this.tixianActivityMembersInjector =
        TixianActivity_MembersInjector.create(dataManagerProvider, dooPresenterProvider);
    // No presenter is passed, so FenrunActivity receives only what DataManagerProvider supplies.
    this.fenrunActivityMembersInjector =
        FenrunActivity_MembersInjector.create(dataManagerProvider);
    this.guHeActivityMembersInjector =
        GuHeActivity_MembersInjector.create(dataManagerProvider);
    this.mendianFragmentMembersInjector =
        MendianFragment_MembersInjector.create(dataManagerProvider, dooPresenterProvider);
    this.tuijianFragmentMembersInjector =
        TuijianFragment_MembersInjector.create(dataManagerProvider, dooPresenterProvider);
    this.gudongFragmentMembersInjector =
        GudongFragment_MembersInjector.create(dataManagerProvider, dooPresenterProvider);
    this.hehuorenFragmentMembersInjector =
        HehuorenFragment_MembersInjector.create(dataManagerProvider, dooPresenterProvider);
    this.cashMethodActivity2MembersInjector =
        CashMethodActivity2_MembersInjector.create(dataManagerProvider, dooPresenterProvider);
    this.activityDialogMembersInjector =
        ActivityDialog_MembersInjector.create(dataManagerProvider);
    this.concatDialogMembersInjector = ConcatDialog_MembersInjector.create(dataManagerProvider);
    this.signPresenterMembersInjector =
        SignPresenter_MembersInjector.create(dataManagerProvider);
    this.signPresenterProvider = SignPresenter_Factory.create(signPresenterMembersInjector);
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(dataManagerProvider, signPresenterProvider);
    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(dataManagerProvider, signPresenterProvider);
    this.purseActivityMembersInjector =
        PurseActivity_MembersInjector.create(dataManagerProvider);
    this.dialStateActivityMembersInjector =
        DialStateActivity_MembersInjector.create(dataManagerProvider);
    this.txlRecordActivityMembersInjector =
        TxlRecordActivity_MembersInjector.create(dataManagerProvider);
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(dataManagerProvider);
    this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector);
    // HomeFragment gets three providers; homePresenterProvider is assigned on the line above.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            dataManagerProvider, homePresenterProvider, goodsDetailPresenterProvider);
    this.collectFragment1MembersInjector =
        CollectFragment1_MembersInjector.create(dataManagerProvider, goodsDetailPresenterProvider);
    this.collectionPresenterMembersInjector =
        CollectionPresenter_MembersInjector.create(dataManagerProvider);
    this.collectionPresenterProvider =
        CollectionPresenter_Factory.create(collectionPresenterMembersInjector);
    this.collectFragment2MembersInjector =
        CollectFragment2_MembersInjector.create(dataManagerProvider, collectionPresenterProvider);
    this.unionPresenterMembersInjector =
        UnionPresenter_MembersInjector.create(dataManagerProvider);
    this.unionPresenterProvider = UnionPresenter_Factory.create(unionPresenterMembersInjector);
    this.baihuiFragmentMembersInjector =
        BaihuiFragment_MembersInjector.create(dataManagerProvider, unionPresenterProvider);
    this.healthFragmentMembersInjector =
        HealthFragment_MembersInjector.create(dataManagerProvider, unionPresenterProvider);
    this.meFragmentMembersInjector =
        MeFragment_MembersInjector.create(dataManagerProvider, goodsDetailPresenterProvider);
    this.orderFragmentMembersInjector =
        OrderFragment_MembersInjector.create(dataManagerProvider, orderPresenterProvider);
    this.evaluationFragmentMembersInjector =
        EvaluationFragment_MembersInjector.create(dataManagerProvider, goodsDetailPresenterProvider);
    this.categoryFragmentMembersInjector =
        CategoryFragment_MembersInjector.create(dataManagerProvider, categoryPresenterProvider);
    this.shopPresenterMembersInjector =
        ShopPresenter_MembersInjector.create(dataManagerProvider);
    this.shopPresenterProvider = ShopPresenter_Factory.create(shopPresenterMembersInjector);
    this.shopDetailActivityMembersInjector =
        ShopDetailActivity_MembersInjector.create(dataManagerProvider, shopPresenterProvider);
    this.shop399DetailActivityMembersInjector =
        Shop399DetailActivity_MembersInjector.create(dataManagerProvider, shopPresenterProvider);
    this.shareDialogMembersInjector = ShareDialog_MembersInjector.create(dataManagerProvider);
    this.levelPresenterMembersInjector =
        LevelPresenter_MembersInjector.create(dataManagerProvider);
    this.levelPresenterProvider = LevelPresenter_Factory.create(levelPresenterMembersInjector);
    this.firstLevelFragmentMembersInjector =
        FirstLevelFragment_MembersInjector.create(dataManagerProvider, levelPresenterProvider);
    this.searchPresenterMembersInjector =
        SearchPresenter_MembersInjector.create(dataManagerProvider);
    this.searchPresenterProvider = SearchPresenter_Factory.create(searchPresenterMembersInjector);
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(dataManagerProvider, searchPresenterProvider);
    this.editActivityMembersInjector =
        EditActivity_MembersInjector.create(dataManagerProvider, editPresenterProvider);
    // Only the members injector is made here; CashPresenter_Factory is created at the top of
    // initialize2 from this field.
    this.cashPresenterMembersInjector =
        CashPresenter_MembersInjector.create(dataManagerProvider);
  }

  /**
   * Second wiring step, continuing with the same presenter-then-view order. It reads fields set in
   * initialize, such as cashPresenterMembersInjector, collectionPresenterProvider,
   * editPresenterProvider, orderPresenterProvider, signPresenterProvider, unionPresenterProvider
   * and psdPresenterProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Completes the CashPresenter pair begun at the end of initialize.
    this.cashPresenterProvider = CashPresenter_Factory.create(cashPresenterMembersInjector);
    this.cashDetailActivityMembersInjector =
        CashDetailActivity_MembersInjector.create(dataManagerProvider, cashPresenterProvider);
    this.chargeActivityMembersInjector =
        ChargeActivity_MembersInjector.create(dataManagerProvider, cashPresenterProvider);
    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(dataManagerProvider, collectionPresenterProvider);
    this.reservationPresenterMembersInjector =
        ReservationPresenter_MembersInjector.create(dataManagerProvider);
    this.reservationPresenterProvider =
        ReservationPresenter_Factory.create(reservationPresenterMembersInjector);
    this.reservationActivityMembersInjector =
        ReservationActivity_MembersInjector.create(dataManagerProvider, reservationPresenterProvider);
    this.couponPresenterMembersInjector =
        CouponPresenter_MembersInjector.create(dataManagerProvider);
    this.couponPresenterProvider = CouponPresenter_Factory.create(couponPresenterMembersInjector);
    this.couponActivityMembersInjector =
        CouponActivity_MembersInjector.create(dataManagerProvider, couponPresenterProvider);
    this.commissionPresenterMembersInjector =
        CommissionPresenter_MembersInjector.create(dataManagerProvider);
    this.commissionPresenterProvider =
        CommissionPresenter_Factory.create(commissionPresenterMembersInjector);
    this.commissionListActivityMembersInjector =
        CommissionListActivity_MembersInjector.create(
            dataManagerProvider, commissionPresenterProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(dataManagerProvider, editPresenterProvider);
    this.cityPresenterMembersInjector =
        CityPresenter_MembersInjector.create(dataManagerProvider);
    this.cityPresenterProvider = CityPresenter_Factory.create(cityPresenterMembersInjector);
    this.citySelectActivityMembersInjector =
        CitySelectActivity_MembersInjector.create(dataManagerProvider, cityPresenterProvider);
    this.merchantSettlePresenterMembersInjector =
        MerchantSettlePresenter_MembersInjector.create(dataManagerProvider);
    this.merchantSettlePresenterProvider =
        MerchantSettlePresenter_Factory.create(merchantSettlePresenterMembersInjector);
    this.merchantSettleActivityMembersInjector =
        MerchantSettleActivity_MembersInjector.create(
            dataManagerProvider, merchantSettlePresenterProvider);
    // Reuses reservationPresenterProvider created a few lines above for ReservationActivity.
    this.reservationAddActivityMembersInjector =
        ReservationAddActivity_MembersInjector.create(dataManagerProvider, reservationPresenterProvider);
    this.goodPresenterMembersInjector =
        GoodPresenter_MembersInjector.create(dataManagerProvider);
    this.goodPresenterProvider = GoodPresenter_Factory.create(goodPresenterMembersInjector);
    this.goodDetailActivityMembersInjector =
        GoodDetailActivity_MembersInjector.create(dataManagerProvider, goodPresenterProvider);
    this.orderEnsureActivityMembersInjector =
        OrderEnsureActivity_MembersInjector.create(dataManagerProvider, orderPresenterProvider);
    this.bindActivityMembersInjector =
        BindActivity_MembersInjector.create(dataManagerProvider, signPresenterProvider);
    this.invitePresenterMembersInjector =
        InvitePresenter_MembersInjector.create(dataManagerProvider);
    this.invitePresenterProvider = InvitePresenter_Factory.create(invitePresenterMembersInjector);
    this.inviteActivityMembersInjector =
        InviteActivity_MembersInjector.create(dataManagerProvider, invitePresenterProvider);
    this.shopOrderActivityMembersInjector =
        ShopOrderActivity_MembersInjector.create(dataManagerProvider, orderPresenterProvider);
    this.integralPresenterMembersInjector =
        IntegralPresenter_MembersInjector.create(dataManagerProvider);
    this.integralPresenterProvider =
        IntegralPresenter_Factory.create(integralPresenterMembersInjector);
    this.integralActivityMembersInjector =
        IntegralActivity_MembersInjector.create(dataManagerProvider, integralPresenterProvider);
    this.integralRecordActivityMembersInjector =
        IntegralRecordActivity_MembersInjector.create(
            dataManagerProvider, integralPresenterProvider);
    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(dataManagerProvider, orderPresenterProvider);
    this.commentPresenterMembersInjector =
        CommentPresenter_MembersInjector.create(dataManagerProvider);
    this.commentPresenterProvider = CommentPresenter_Factory.create(commentPresenterMembersInjector);
    this.commentActivityMembersInjector =
        CommentActivity_MembersInjector.create(dataManagerProvider, commentPresenterProvider);
    this.unionIntegralActivityMembersInjector =
        UnionIntegralActivity_MembersInjector.create(dataManagerProvider, unionPresenterProvider);
    this.distributionActivityMembersInjector =
        DistributionActivity_MembersInjector.create(dataManagerProvider, commissionPresenterProvider);
    this.lookCouponActivityMembersInjector =
        LookCouponActivity_MembersInjector.create(dataManagerProvider, couponPresenterProvider);
    this.refundPresenterMembersInjector =
        RefundPresenter_MembersInjector.create(dataManagerProvider);
    this.refundPresenterProvider = RefundPresenter_Factory.create(refundPresenterMembersInjector);
    this.refundActivityMembersInjector =
        RefundActivity_MembersInjector.create(dataManagerProvider, refundPresenterProvider);
    this.aboutUsPresenterMembersInjector =
        AboutUsPresenter_MembersInjector.create(dataManagerProvider);
    this.aboutUsPresenterProvider = AboutUsPresenter_Factory.create(aboutUsPresenterMembersInjector);
    this.aboutUsActivityMembersInjector =
        AboutUsActivity_MembersInjector.create(dataManagerProvider, aboutUsPresenterProvider);
    this.agentGiftPresenterMembersInjector =
        AgentGiftPresenter_MembersInjector.create(dataManagerProvider);
    this.agentGiftPresenterProvider =
        AgentGiftPresenter_Factory.create(agentGiftPresenterMembersInjector);
    this.agentActivityDialogMembersInjector =
        AgentActivityDialog_MembersInjector.create(dataManagerProvider, agentGiftPresenterProvider);
    this.phoneDialogMembersInjector = PhoneDialog_MembersInjector.create(dataManagerProvider);
    this.tXLFragmentMembersInjector = TXLFragment_MembersInjector.create(dataManagerProvider);
    this.phoneListSelectDialogMembersInjector =
        PhoneListSelectDialog_MembersInjector.create(dataManagerProvider);
    // psdPresenterProvider comes from initialize; this is its second consumer.
    this.psdSettingActivityMembersInjector =
        PsdSettingActivity_MembersInjector.create(dataManagerProvider, psdPresenterProvider);
    this.inputPsdDialogMembersInjector = InputPsdDialog_MembersInjector.create(dataManagerProvider);
    this.bankPresenterMembersInjector =
        BankPresenter_MembersInjector.create(dataManagerProvider);
    this.bankPresenterProvider = BankPresenter_Factory.create(bankPresenterMembersInjector);
    this.bankListActivityMembersInjector =
        BankListActivity_MembersInjector.create(dataManagerProvider, bankPresenterProvider);
    this.bankDetailActivityMembersInjector =
        BankDetailActivity_MembersInjector.create(dataManagerProvider, bankPresenterProvider);
    this.joinPresenterMembersInjector = JoinPresenter_MembersInjector.create(dataManagerProvider);
    this.joinPresenterProvider = JoinPresenter_Factory.create(joinPresenterMembersInjector);
    this.nationalPromoterIntroActivityMembersInjector =
        NationalPromoterIntroActivity_MembersInjector.create(
            dataManagerProvider, joinPresenterProvider);
    this.applicationFormPresenterMembersInjector =
        ApplicationFormPresenter_MembersInjector.create(dataManagerProvider);
    this.applicationFormPresenterProvider =
        ApplicationFormPresenter_Factory.create(applicationFormPresenterMembersInjector);
    // ApplicationForm presenter first, then Join presenter, matching
    // ApplicationFormActivity_MembersInjector.create.
    this.applicationFormActivityMembersInjector =
        ApplicationFormActivity_MembersInjector.create(
            dataManagerProvider, applicationFormPresenterProvider, joinPresenterProvider);
    this.nationalPromoterPresenterMembersInjector =
        NationalPromoterPresenter_MembersInjector.create(dataManagerProvider);
    this.nationalPromoterPresenterProvider =
        NationalPromoterPresenter_Factory.create(nationalPromoterPresenterMembersInjector);
    this.nationalPromoterActivityMembersInjector =
        NationalPromoterActivity_MembersInjector.create(
            dataManagerProvider, nationalPromoterPresenterProvider);
    this.giftInfoPresenterMembersInjector =
        GiftInfoPresenter_MembersInjector.create(dataManagerProvider);
    this.giftInfoPresenterProvider = GiftInfoPresenter_Factory.create(giftInfoPresenterMembersInjector);
    this.giftInfoActivityMembersInjector =
        GiftInfoActivity_MembersInjector.create(dataManagerProvider, giftInfoPresenterProvider);
    this.giftInfoViewPresenterMembersInjector =
        GiftInfoViewPresenter_MembersInjector.create(dataManagerProvider);
    this.giftInfoViewPresenterProvider =
        GiftInfoViewPresenter_Factory.create(giftInfoViewPresenterMembersInjector);
    this.giftInfoViewActivityMembersInjector =
        GiftInfoViewActivity_MembersInjector.create(
            dataManagerProvider, giftInfoViewPresenterProvider);
    this.dialFragmentMembersInjector = DialFragment_MembersInjector.create(dataManagerProvider);
    this.messagePresenterMembersInjector =
        MessagePresenter_MembersInjector.create(dataManagerProvider);
    this.messagePresenterProvider = MessagePresenter_Factory.create(messagePresenterMembersInjector);
    this.messageCenterActivityMembersInjector =
        MessageCenterActivity_MembersInjector.create(dataManagerProvider, messagePresenterProvider);
    this.shareCouponPresenterMembersInjector =
        ShareCouponPresenter_MembersInjector.create(dataManagerProvider);
    this.shareCouponPresenterProvider =
        ShareCouponPresenter_Factory.create(shareCouponPresenterMembersInjector);
    this.shareCouponActivityMembersInjector =
        ShareCouponActivity_MembersInjector.create(dataManagerProvider, shareCouponPresenterProvider);
    this.agentCouponPresenterMembersInjector =
        AgentCouponPresenter_MembersInjector.create(dataManagerProvider);
    this.agentCouponPresenterProvider =
        AgentCouponPresenter_Factory.create(agentCouponPresenterMembersInjector);
    this.agentCouponActivityMembersInjector =
        AgentCouponActivity_MembersInjector.create(
            dataManagerProvider, agentCouponPresenterProvider);
    this.joinActivityMembersInjector =
        JoinActivity_MembersInjector.create(dataManagerProvider, joinPresenterProvider);
    this.pursePresenterMembersInjector =
        PursePresenter_MembersInjector.create(dataManagerProvider);
    this.pursePresenterProvider = PursePresenter_Factory.create(pursePresenterMembersInjector);
    this.purseFragmentMembersInjector =
        PurseFragment_MembersInjector.create(dataManagerProvider, pursePresenterProvider);
    this.shopListActivityMembersInjector =
        ShopListActivity_MembersInjector.create(dataManagerProvider, unionPresenterProvider);
    this.qrCodePresenterMembersInjector =
        QrCodePresenter_MembersInjector.create(dataManagerProvider);
    this.qrCodePresenterProvider = QrCodePresenter_Factory.create(qrCodePresenterMembersInjector);
    this.qrCodeActivityMembersInjector =
        QrCodeActivity_MembersInjector.create(dataManagerProvider, qrCodePresenterProvider);
    this.qrCode399PresenterMembersInjector =
        QrCode399Presenter_MembersInjector.create(dataManagerProvider);
    this.qrCode399PresenterProvider =
        QrCode399Presenter_Factory.create(qrCode399PresenterMembersInjector);
    this.qrCode399ActivityMembersInjector =
        QrCode399Activity_MembersInjector.create(dataManagerProvider, qrCode399PresenterProvider);
    this.committedSuccessPresenterMembersInjector =
        CommittedSuccessPresenter_MembersInjector.create(dataManagerProvider);
    this.committedSuccessPresenterProvider =
        CommittedSuccessPresenter_Factory.create(committedSuccessPresenterMembersInjector);
    this.committedSuccessActivityMembersInjector =
        CommittedSuccessActivity_MembersInjector.create(
            dataManagerProvider, committedSuccessPresenterProvider);
    this.perfectBusinessInfoPresenterMembersInjector =
        PerfectBusinessInfoPresenter_MembersInjector.create(dataManagerProvider);
    // Last line of initialize2; its result is needed right away by the first line of initialize3.
    this.perfectBusinessInfoPresenterProvider =
        PerfectBusinessInfoPresenter_Factory.create(perfectBusinessInfoPresenterMembersInjector);
  }

  /**
   * Final wiring step: merchant, gift-select and the goods order, address, cart and refund
   * screens, plus SplashActivity2 and CollectionActivity2. It reads fields set by both earlier
   * steps, including zOrderPresenterProvider, addressListPresenterProvider and
   * goodsDetailPresenterProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {
    // Reads perfectBusinessInfoPresenterProvider, assigned at the end of initialize2.
    this.perfectBusinessInfoActivityMembersInjector =
        PerfectBusinessInfoActivity_MembersInjector.create(
            dataManagerProvider, perfectBusinessInfoPresenterProvider);
    this.merchantSettlePresenterV2MembersInjector =
        MerchantSettlePresenterV2_MembersInjector.create(dataManagerProvider);
    this.merchantSettlePresenterV2Provider =
        MerchantSettlePresenterV2_Factory.create(merchantSettlePresenterV2MembersInjector);
    this.merchantSettleActivityV2MembersInjector =
        MerchantSettleActivityV2_MembersInjector.create(
            dataManagerProvider, merchantSettlePresenterV2Provider);
    this.newMerchantPresenterMembersInjector =
        NewMerchantPresenter_MembersInjector.create(dataManagerProvider);
    this.newMerchantPresenterProvider =
        NewMerchantPresenter_Factory.create(newMerchantPresenterMembersInjector);
    this.newMerchantActivityMembersInjector =
        NewMerchantActivity_MembersInjector.create(dataManagerProvider, newMerchantPresenterProvider);
    this.giftSelectPresenterMembersInjector =
        GiftSelectPresenter_MembersInjector.create(dataManagerProvider);
    this.giftSelectPresenterProvider =
        GiftSelectPresenter_Factory.create(giftSelectPresenterMembersInjector);
    this.giftSelectActivityMembersInjector =
        GiftSelectActivity_MembersInjector.create(dataManagerProvider, giftSelectPresenterProvider);
    // orderPresenterProvider here is the same object created in initialize.
    this.shopOrder399ActivityMembersInjector =
        ShopOrder399Activity_MembersInjector.create(dataManagerProvider, orderPresenterProvider);
    this.agentCouponDetailActivityMembersInjector =
        AgentCouponDetailActivity_MembersInjector.create(
            dataManagerProvider, agentCouponPresenterProvider);
    this.citySelectActivity2MembersInjector =
        CitySelectActivity2_MembersInjector.create(dataManagerProvider, cityPresenterProvider);
    this.goodsDetailnewActivityMembersInjector =
        GoodsDetailnewActivity_MembersInjector.create(dataManagerProvider, goodsDetailPresenterProvider);
    // Uses the three presenter providers made in initialize, in the same order as the welfare
    // order-confirm injector.
    this.orderConfirmActivityMembersInjector =
        OrderConfirmActivity_MembersInjector.create(
            dataManagerProvider,
            zOrderPresenterProvider,
            addressListPresenterProvider,
            orderPresenterProvider);
    this.addressListActivityMembersInjector =
        AddressListActivity_MembersInjector.create(dataManagerProvider, addressListPresenterProvider);
    this.goodsListActivityMembersInjector =
        GoodsListActivity_MembersInjector.create(dataManagerProvider, goodsDetailPresenterProvider);
    this.editAddressActivityMembersInjector =
        EditAddressActivity_MembersInjector.create(dataManagerProvider, addressListPresenterProvider);
    this.shopCartActivityMembersInjector =
        ShopCartActivity_MembersInjector.create(dataManagerProvider, goodsDetailPresenterProvider);
    this.zOrderDetailActivityMembersInjector =
        ZOrderDetailActivity_MembersInjector.create(
            dataManagerProvider, zOrderPresenterProvider, orderPresenterProvider);
    this.logisticsInfoActivityMembersInjector =
        LogisticsInfoActivity_MembersInjector.create(dataManagerProvider, zOrderPresenterProvider);
    this.orderCommentActivityMembersInjector =
        OrderCommentActivity_MembersInjector.create(dataManagerProvider, zOrderPresenterProvider);
    this.orderRefundActivityMembersInjector =
        OrderRefundActivity_MembersInjector.create(dataManagerProvider, zOrderPresenterProvider);
    this.zOrderListActivity2MembersInjector =
        ZOrderListActivity2_MembersInjector.create(
            dataManagerProvider, zOrderPresenterProvider, orderPresenterProvider);
    // Fully qualified for the same reason as its field: the short name RefundPresenter already
    // refers to the me.order type.
    this.goodsRefundPresenterMembersInjector =
        com.alralix.baihui.ui.goods.RefundPresenter_MembersInjector.create(dataManagerProvider);
    this.goodsRefundPresenterProvider =
        com.alralix.baihui.ui.goods.RefundPresenter_Factory.create(goodsRefundPresenterMembersInjector);
    this.refundOrderListActivityMembersInjector =
        RefundOrderListActivity_MembersInjector.create(dataManagerProvider, goodsRefundPresenterProvider);
    this.refundOrderDetailActivityMembersInjector =
        RefundOrderDetailActivity_MembersInjector.create(
            dataManagerProvider, goodsRefundPresenterProvider);
    this.splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(dataManagerProvider);
    this.splashPresenterProvider = SplashPresenter_Factory.create(splashPresenterMembersInjector);
    // splashPresenterProvider is created on the line above, so these two lines must stay in this
    // order.
    this.splashActivity2MembersInjector =
        SplashActivity2_MembersInjector.create(dataManagerProvider, splashPresenterProvider);
    // CollectionActivity2 gets DataManager only.
    this.collectionActivity2MembersInjector =
        CollectionActivity2_MembersInjector.create(dataManagerProvider);
  }

  /**
   * Overloads are chosen by the static type of the argument, so a subclass passed through a
   * variable of a listed type gets that type's injector.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PayMethodSelectActivity activity) {
    payMethodSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // MainActivity receives DataManager plus Main, Voice and GoodsDetail presenters through this
    // injector.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShopGoodLsitActivity activity) {
    shopGoodLsitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HuiYuanXiangMuActivity activity) {
    huiYuanXiangMuActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WoHuiYuanKaActivity activity) {
    woHuiYuanKaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BuyLogActivity activity) {
    buyLogActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MemberServiceActivity activity) {
    memberServiceActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodDetailPageActivity activity) {
    goodDetailPageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangPuHuiYuanShopActivity activity) {
    shangPuHuiYuanShopActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CollectFragment3 activity) {
    collectFragment3MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectServeActivity activity) {
    selectServeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IdentiCardActivity activity) {
    identiCardActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WelfareActivity activity) {
    welfareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(XiaofeiBagActivity activity) {
    xiaofeiBagActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsDetailWelfareActivity activity) {
    goodsDetailWelfareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderConfirmWelfareActivity activity) {
    // Supplies DataManager, ZOrder, AddressList and Order presenters to the welfare order-confirm
    // screen.
    orderConfirmWelfareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebActivity3 activity) {
    webActivity3MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchActivity2 activity) {
    searchActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PayListActivity activity) {
    payListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SeckillGoodsDetailnewActivity activity) {
    seckillGoodsDetailnewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SecKillListActivity activity) {
    secKillListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GudongActivity activity) {
    // GudongActivity ends up with both Doo and Order presenters.
    gudongActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HehuorenActivity activity) {
    hehuorenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(YueActivity activity) {
    yueActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MendianXiaoShouActivity activity) {
    mendianXiaoShouActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TixianActivity activity) {
    tixianActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FenrunActivity activity) {
    // Injects DataManager only.
    fenrunActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuHeActivity activity) {
    guHeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MendianFragment activity) {
    mendianFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TuijianFragment activity) {
    tuijianFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GudongFragment activity) {
    gudongFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HehuorenFragment activity) {
    hehuorenFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CashMethodActivity2 activity) {
    cashMethodActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActivityDialog dialog) {
    // Dialogs go through the same ActivityComponent interface as activities and fragments; this
    // one receives DataManager only.
    activityDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ConcatDialog dialog) {
    concatDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SignUpActivity dialog) {
    signUpActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SignInActivity dialog) {
    signInActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(PurseActivity dialog) {
    purseActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(DialStateActivity dialog) {
    dialStateActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(TxlRecordActivity dialog) {
    txlRecordActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(HomeFragment dialog) {
    // HomeFragment gets DataManager plus Home and GoodsDetail presenters.
    homeFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CollectFragment1 dialog) {
    collectFragment1MembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CollectFragment2 dialog) {
    collectFragment2MembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BaihuiFragment dialog) {
    baihuiFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(HealthFragment dialog) {
    healthFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(MeFragment dialog) {
    meFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(OrderFragment dialog) {
    orderFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(EvaluationFragment dialog) {
    evaluationFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CategoryFragment dialog) {
    categoryFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ShopDetailActivity dialog) {
    shopDetailActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(Shop399DetailActivity dialog) {
    shop399DetailActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ShareDialog dialog) {
    shareDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(FirstLevelFragment dialog) {
    firstLevelFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SearchActivity dialog) {
    searchActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(EditActivity dialog) {
    editActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CashDetailActivity dialog) {
    cashDetailActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ChargeActivity dialog) {
    chargeActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CollectionActivity dialog) {
    // CollectionActivity gets collectionPresenterProvider; CollectionActivity2 below does not.
    collectionActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ReservationActivity dialog) {
    reservationActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CouponActivity dialog) {
    couponActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CommissionListActivity dialog) {
    commissionListActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SettingActivity dialog) {
    settingActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CitySelectActivity dialog) {
    citySelectActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(MerchantSettleActivity dialog) {
    merchantSettleActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ReservationAddActivity dialog) {
    reservationAddActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(GoodDetailActivity dialog) {
    goodDetailActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(OrderEnsureActivity dialog) {
    orderEnsureActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BindActivity dialog) {
    bindActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(InviteActivity dialog) {
    inviteActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ShopOrderActivity dialog) {
    shopOrderActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(IntegralActivity dialog) {
    integralActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(IntegralRecordActivity dialog) {
    integralRecordActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(OrderDetailActivity dialog) {
    orderDetailActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(CommentActivity dialog) {
    commentActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(UnionIntegralActivity dialog) {
    unionIntegralActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(DistributionActivity dialog) {
    distributionActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(LookCouponActivity dialog) {
    lookCouponActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(RefundActivity dialog) {
    refundActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(AboutUsActivity dialog) {
    aboutUsActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(AgentActivityDialog dialog) {
    agentActivityDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(PhoneDialog dialog) {
    phoneDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(TXLFragment dialog) {
    tXLFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(PhoneListSelectDialog dialog) {
    phoneListSelectDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(PsdSettingActivity dialog) {
    psdSettingActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(InputPsdDialog dialog) {
    inputPsdDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BankListActivity dialog) {
    bankListActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BankDetailActivity dialog) {
    bankDetailActivityMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(NationalPromoterIntroActivity activity) {
    nationalPromoterIntroActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ApplicationFormActivity activity) {
    // ApplicationFormActivity receives both ApplicationForm and Join presenters.
    applicationFormActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NationalPromoterActivity activity) {
    nationalPromoterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GiftInfoActivity activity) {
    giftInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GiftInfoViewActivity activity) {
    giftInfoViewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DialFragment activity) {
    dialFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageCenterActivity activity) {
    messageCenterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareCouponActivity activity) {
    shareCouponActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AgentCouponActivity activity) {
    agentCouponActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(JoinActivity activity) {
    joinActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PurseFragment activity) {
    purseFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShopListActivity activity) {
    shopListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QrCodeActivity activity) {
    qrCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QrCode399Activity activity) {
    qrCode399ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommittedSuccessActivity activity) {
    committedSuccessActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PerfectBusinessInfoActivity activity) {
    // Relies on the injector that initialize3 built from the provider set in initialize2.
    perfectBusinessInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MerchantSettleActivityV2 activity) {
    merchantSettleActivityV2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewMerchantActivity activity) {
    newMerchantActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GiftSelectActivity activity) {
    giftSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShopOrder399Activity activity) {
    shopOrder399ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AgentCouponDetailActivity activity) {
    agentCouponDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CitySelectActivity2 activity) {
    citySelectActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsDetailnewActivity activity) {
    goodsDetailnewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderConfirmActivity activity) {
    // OrderConfirmActivity receives the same four dependencies as OrderConfirmWelfareActivity.
    orderConfirmActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddressListActivity activity) {
    addressListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsListActivity activity) {
    goodsListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditAddressActivity activity) {
    editAddressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShopCartActivity activity) {
    shopCartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ZOrderDetailActivity activity) {
    zOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LogisticsInfoActivity activity) {
    logisticsInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderCommentActivity activity) {
    orderCommentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderRefundActivity activity) {
    orderRefundActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ZOrderListActivity2 activity) {
    zOrderListActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RefundOrderListActivity activity) {
    // Uses the goods RefundPresenter provider, not the me.order one used by RefundActivity.
    refundOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RefundOrderDetailActivity activity) {
    refundOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity2 activity) {
    // SplashActivity2 gets DataManager and SplashPresenter, while SplashActivity gets DataManager
    // alone.
    splashActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CollectionActivity2 activity) {
    // Last overload; the injector passes only DataManager.
    collectionActivity2MembersInjector.injectMembers(activity);
  }

  /**
   * Adapts AppComponent.dataManager() to the Provider interface so every create call can take a
   * provider instead of the AppComponent itself.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    /**
     * Final and set once in the constructor, so the provider always asks the same AppComponent.
     */
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.dataManager() on every get and stores nothing, so whether repeated calls
     * return one DataManager depends on AppComponent. A null from it raises a NullPointerException
     * carrying the given message instead of letting null reach an injected field.
     */
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single required input, the AppComponent, before construction. It is mutable and
   * not tied to any component it builds, so calling build twice yields two independent components.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build checks exactly this field.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Fails fast instead of building a graph whose DataManagerProvider would hold null and fail
     * only on the first injection.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        // The message uses the canonical class name of AppComponent, so it names the missing
        // dependency precisely.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still rejects a null argument with a NullPointerException even though the module is
      // otherwise ignored.
      Preconditions.checkNotNull(activityModule);
      // Returns the same builder, so it can sit in a call chain without changing anything.
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected right here rather than at build time; calling this again replaces the
      // earlier AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
