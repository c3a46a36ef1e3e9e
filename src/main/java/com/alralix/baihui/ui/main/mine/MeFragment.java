/*
 * Shows the user's profile page, built from values cached in preferences: avatar, nickname,
 * balances, points, two rows of order-status badge counts and a cart-count badge. setUpView sets
 * up pull-to-refresh and draws the labels. A refresh posts an EventBus event, and the page redraws
 * when later events arrive in recieveMsg. Every tap first checks the "islogin" preference and
 * opens SignInActivity for result (request code 1) when the user is logged out. The injected
 * GoodsDetailPresenter is attached in onCreateView and detached in onDestroy, and getCartNum is
 * the only one of its callbacks here that does any work.
 */
package com.alralix.baihui.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CartDeleteBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CartNumBean;
import com.alralix.baihui.bean.CartSuccessBean;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CommentListBean;
import com.alralix.baihui.bean.GoodDetailBean;
import com.alralix.baihui.bean.GoodListBean;
import com.alralix.baihui.bean.IndexBean;
import com.alralix.baihui.bean.PasswordDecodeBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.bean.UrlBean;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.coupon.AgentCouponActivity;
import com.alralix.baihui.ui.coupon.ShareCouponActivity;
import com.alralix.baihui.ui.dailiren.GuHeActivity;
import com.alralix.baihui.ui.dailiren.YueActivity;
import com.alralix.baihui.ui.goods.AddressListActivity;
import com.alralix.baihui.ui.goods.GoodsDetailMvpView;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;
import com.alralix.baihui.ui.goods.PayListActivity;
import com.alralix.baihui.ui.goods.RefundOrderListActivity;
import com.alralix.baihui.ui.goods.ShopCartActivity;
import com.alralix.baihui.ui.goods.ZOrderListActivity2;
import com.alralix.baihui.ui.join.GiftInfoViewActivity;
import com.alralix.baihui.ui.main.index.HomeMvpView;
import com.alralix.baihui.ui.main.shop.goods.ShangPuHuiYuanShopActivity;
import com.alralix.baihui.ui.me.collection.CollectionActivity2;
import com.alralix.baihui.ui.me.distribution.DistributionActivity;
import com.alralix.baihui.ui.me.integral.IntegralActivity;
import com.alralix.baihui.ui.me.merchant.MerchantSettleActivityV2;
import com.alralix.baihui.ui.me.message.MessageCenterActivity;
import com.alralix.baihui.ui.me.order.OrderListActivity;
import com.alralix.baihui.ui.me.purse.PurseActivity;
import com.alralix.baihui.ui.me.reservation.ReservationActivity;
import com.alralix.baihui.ui.me.setting.SettingActivity;
import com.alralix.baihui.ui.scan.CustomScanActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.ui.welfare.XiaofeiBagActivity;
import com.alralix.baihui.ui.widget.CircleImageView;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.web.WebActivity;
import com.alralix.baihui.web.WebActivity4;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements two MVP view interfaces so that it can share a presenter built for goods screens.
 * Only the cart-count callback is used, and the others are left empty to satisfy the interfaces.
 */
public class MeFragment extends ParentFragment implements HomeMvpView, GoodsDetailMvpView {


    /**
     * Avatar image. setLabels fills it from preferences, and recieveMsg can replace it with a URL
     * carried by an event.
     */
    @BindView(R.id.iv_use_ava)
    CircleImageView ivUseAva;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_name)
    ImageView ivUserName;
    @BindView(R.id.tv_user_dir)
    TextView tvUserDir;
    @BindView(R.id.tv_purse)
    TextView tvPurse;
    @BindView(R.id.tv_yuer)
    TextView tv_yuer;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.setting)
    ImageView setting;
    /**
     * The first badge of this row is hidden in setUpView. The other four show counts read from the
     * wait_paid_number, wait_user_number, wait_comment_number and return_number preferences.
     */
    @BindView(R.id.tv_icon_num_1)
    TextView tv_icon_num_1;
    @BindView(R.id.tv_icon_num_2)
    TextView tv_icon_num_2;
    @BindView(R.id.tv_icon_num_3)
    TextView tv_icon_num_3;
    @BindView(R.id.tv_icon_num_4)
    TextView tv_icon_num_4;
    @BindView(R.id.tv_icon_num_5)
    TextView tv_icon_num_5;
    /**
     * Filled only by componentActivity.inject in onCreateView, so it is null until that call runs.
     */
    @Inject
    GoodsDetailPresenter presenter;
    /**
     * Second row of order badges. Unlike the row above, all five are driven by the *_new
     * preference keys, starting with this first one.
     */
    @BindView(R.id.tv_icon_num_1_new)
    TextView tv_icon_num_1_new;
    @BindView(R.id.tv_icon_num_2_new)
    TextView tv_icon_num_2_new;
    @BindView(R.id.tv_icon_num_3_new)
    TextView tv_icon_num_3_new;
    @BindView(R.id.tv_icon_num_4_new)
    TextView tv_icon_num_4_new;
    @BindView(R.id.tv_icon_num_5_new)
    TextView tv_icon_num_5_new;
    /**
     * Cart badge. It is updated both by the presenter's getCartNum callback and by event 308 in
     * recieveMsg, and both use the same hide-on-"0" rule.
     */
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;

    @BindView(R.id.rl_bind_qrCode)
    TextView bindQrCode;

    @BindView(R.id.rl_go_person_setting)
    TextView rlGoPersonSetting;

    @BindView(R.id.rl_share_coupon)
    TextView rlShareCoupon;

    @BindView(R.id.rl_iv_national_promoter)
    TextView rlIvNationalPromoter;


    @BindView(R.id.rl_go_giftbag)
    TextView rl_go_giftbag;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_me_v2, container, false);
        // Injection must finish before attachView, because presenter is null until the component
        // sets it.
        ActivityComponent componentActivity = getActivityComponent();
        if (componentActivity != null) {
            componentActivity.inject(this);
            presenter.attachView(this);
        }
        // Registered with each new view and unregistered in onDestroyView, so a view recreated
        // without a new onCreate still gets refresh events.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    protected void setUpView(final View view) {

        // Pull-to-refresh does not reload anything here directly. A logged-in refresh only posts
        // an event and waits for another event to redraw the page.
        srl_layout.setOnRefreshListener(refreshLayout ->
        {
            // Logged-out means the value is missing, empty or exactly "false". Any other string
            // counts as logged in, in this check and in the others in this class.
            String islogin1 = manager.getPreferenceHelper().getString("islogin");  //false 未登录
            if ("false".equals(islogin1) || TextUtils.isEmpty(islogin1)) {
                LogUtil.e( "GoActivity");
                goActivityForResult(SignInActivity.class, new Intent(), 1);
                // The spinner is stopped at once when sign-in opens, so it does not keep spinning
                // behind the sign-in screen.
                srl_layout.finishRefresh();
            } else {
                String sessionid1 = manager.getPreferenceHelper().getString("sessionid");
                if (TextUtils.isEmpty(sessionid1)) {
                    // With no session id nothing is requested, so the refresh just ends.
                    srl_layout.finishRefresh();
                } else {
                    // Posts with an empty payload. recieveMsg later finishes the refresh and
                    // redraws when MESSAGE_REFRESH_USR arrives, and finishRefresh(1000) closes the
                    // spinner after 1000 ms if that event never comes.
                    EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
                    srl_layout.finishRefresh(1000);
                }
            }
        });
        tv_icon_num_1.setVisibility(View.GONE);
        // Draws the cached values first, so the page shows data before any network result comes
        // back.
        setLabels();

        String islogin = manager.getPreferenceHelper().getString("islogin"); //false 未登录
        // The cart count is requested only for a logged-in user. The reply comes back through
        // getCartNum.
        if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {

        } else {
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            presenter.getCartNumebr(sessionid);

        }
    }

    /**
     * Reads only from preferences and makes no network call. It is rerun from recieveMsg whenever
     * other code has stored fresh values.
     */
    private void setLabels() {
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        String wait_paid_number = preferenceHelper.getString("wait_paid_number");
        // Badge rule used for all nine counts: the raw string is shown unless it is empty or
        // exactly "0". For example, "12" shows "12", "0" hides the badge, and "00" shows "00"
        // because the comparison is on the string, not the number. INVISIBLE keeps the badge's
        // space in the layout.
        if (!TextUtils.isEmpty(wait_paid_number) && !(TextUtils.equals("0", wait_paid_number))) {
            tv_icon_num_2.setVisibility(View.VISIBLE);
            tv_icon_num_2.setText(wait_paid_number);
        } else {
            tv_icon_num_2.setVisibility(View.INVISIBLE);
        }

        String wait_user_number = preferenceHelper.getString("wait_user_number");
        if (!TextUtils.isEmpty(wait_user_number) && !(TextUtils.equals("0", wait_user_number))) {
            tv_icon_num_3.setVisibility(View.VISIBLE);
            tv_icon_num_3.setText(wait_user_number);
        } else {
            tv_icon_num_3.setVisibility(View.INVISIBLE);
        }

        String wait_comment_number = preferenceHelper.getString("wait_comment_number");
        if (!TextUtils.isEmpty(wait_comment_number) && !(TextUtils.equals("0", wait_comment_number))) {
            tv_icon_num_4.setVisibility(View.VISIBLE);
            tv_icon_num_4.setText(wait_comment_number);
        } else {
            tv_icon_num_4.setVisibility(View.INVISIBLE);
        }

        String return_number = preferenceHelper.getString("return_number");
        if (!TextUtils.isEmpty(return_number) && !(TextUtils.equals("0", return_number))) {
            tv_icon_num_5.setVisibility(View.VISIBLE);
            tv_icon_num_5.setText(return_number);
        } else {
            tv_icon_num_5.setVisibility(View.INVISIBLE);
        }
        // The second row maps wait_paid_num_new to badge 1, then shipping, receiving, comment and
        // return to badges 2 through 5.
        String wait_paid_num_new = preferenceHelper.getString("wait_paid_num_new");
        if (!TextUtils.isEmpty(wait_paid_num_new) && !(TextUtils.equals("0", wait_paid_num_new))) {
            tv_icon_num_1_new.setVisibility(View.VISIBLE);
            tv_icon_num_1_new.setText(wait_paid_num_new);
        } else {
            tv_icon_num_1_new.setVisibility(View.INVISIBLE);
        }
        String wait_shipping_num_new = preferenceHelper.getString("wait_shipping_num_new");
        if (!TextUtils.isEmpty(wait_shipping_num_new) && !(TextUtils.equals("0", wait_shipping_num_new))) {
            tv_icon_num_2_new.setVisibility(View.VISIBLE);
            tv_icon_num_2_new.setText(wait_shipping_num_new);
        } else {
            tv_icon_num_2_new.setVisibility(View.INVISIBLE);
        }
        String wait_receiving_num_new = preferenceHelper.getString("wait_receiving_num_new");
        if (!TextUtils.isEmpty(wait_receiving_num_new) && !(TextUtils.equals("0", wait_receiving_num_new))) {
            tv_icon_num_3_new.setVisibility(View.VISIBLE);
            tv_icon_num_3_new.setText(wait_receiving_num_new);
        } else {
            tv_icon_num_3_new.setVisibility(View.INVISIBLE);
        }
        String wait_comment_num_new = preferenceHelper.getString("wait_comment_num_new");
        if (!TextUtils.isEmpty(wait_comment_num_new) && !(TextUtils.equals("0", wait_comment_num_new))) {
            tv_icon_num_4_new.setVisibility(View.VISIBLE);
            tv_icon_num_4_new.setText(wait_comment_num_new);
        } else {
            tv_icon_num_4_new.setVisibility(View.INVISIBLE);
        }
        String return_num_new = preferenceHelper.getString("return_num_new");
        if (!TextUtils.isEmpty(return_num_new) && !(TextUtils.equals("0", return_num_new))) {
            tv_icon_num_5_new.setVisibility(View.VISIBLE);
            tv_icon_num_5_new.setText(return_num_new);
        } else {
            tv_icon_num_5_new.setVisibility(View.INVISIBLE);
        }

        // Avatar choice. A non-default avatar URL is loaded as is. When the URL contains the
        // default image name, headimgurl is preferred and loaded with a 0.3 thumbnail. An empty
        // avatar falls back to headimgurl, then to the bundled default drawable.
        String avatar = preferenceHelper.getString("avatar");
        if (!TextUtils.isEmpty(avatar)) {
            if (avatar.contains("avatar-default.png")) {
                String headimgurl = preferenceHelper.getString("headimgurl");
                if (!TextUtils.isEmpty(headimgurl)) {
                    Glide.with(getContext()).load(headimgurl).thumbnail(0.3f).into(ivUseAva);
                } else Glide.with(getContext()).load(avatar).into(ivUseAva);
            }else Glide.with(getContext()).load(avatar).into(ivUseAva);

        } else {
            String headimgurl = preferenceHelper.getString("headimgurl");
            if (!TextUtils.isEmpty(headimgurl)) {
                Glide.with(getContext()).load(headimgurl).into(ivUseAva);
            } else
                Glide.with(getContext()).load(R.drawable.avatar_default).into(ivUseAva);
        }

        String intro = preferenceHelper.getString("intro");
        if (!TextUtils.isEmpty(intro)) {
            // Strings longer than 18 characters are cut to 15 and get "..." added. For example, a
            // 20-character intro becomes 15 + 3 = 18 characters.
            if (intro.length() > 18) {
                intro = intro.substring(0, 15) + "...";
            }
        }


        String nickname = preferenceHelper.getString("nickname");
        String role_type = preferenceHelper.getString("role_type");
        String role_name = preferenceHelper.getString("role_name");
        String roleIcon = preferenceHelper.getString("role_icon");

        tvUserName.setText(role_name);
        // The role icon is shown only when a URL is stored, and is removed from the layout
        // otherwise.
        if (TextUtils.isEmpty(roleIcon)) {
            ivUserName.setVisibility(View.GONE);
        } else {
            ivUserName.setVisibility(View.VISIBLE);
            Glide.with(this).load(roleIcon).into(ivUserName);
        }
        // The nickname line falls back to a "not logged in" prompt when no nickname is cached. In
        // both branches the role-name text is set to GONE.
        if (!TextUtils.isEmpty(nickname)) {
            tvUserDir.setText(nickname);
            tvUserName.setVisibility(View.GONE);
        } else {
            tvUserDir.setText("您还没有登录");
            tvUserName.setVisibility(View.GONE);
        }
        String finance = preferenceHelper.getString("finance");
        LogUtil.e("finance" + finance);
        // Each balance shows its value over a label on a second line. A missing value shows "--"
        // in place of the number.
        if (!TextUtils.isEmpty(finance)) {
            tvPurse.setText(finance + "\n我的金额(元)");
        } else {
            tvPurse.setText("--" + "\n我的金额(元)");
        }

        String shop_finance = preferenceHelper.getString("shop_finance");
        LogUtil.e("shop_finance" + shop_finance);
        if (!TextUtils.isEmpty(shop_finance)) {
            tv_yuer.setText(shop_finance + "\n商家余额(元)");
        } else {
            tv_yuer.setText("--" + "\n商家余额(元)");
        }


        String score = preferenceHelper.getString("score");
        if (!TextUtils.isEmpty(score)) {
            tvIntegral.setText(score + "\n积分");
        } else {
            tvIntegral.setText("--" + "\n积分");
        }
    }

    /**
     * A single handler for every listed id. The login gate runs before the switch, so no
     * destination opens for a logged-out user.
     */
    @OnClick({R.id.shouhoudingdan, R.id.tv_purse, R.id.tv_integral, R.id.tv_yuer, R.id.rl_go_person_setting, R.id.rl_bind_qrCode, R.id.rl_share_coupon, R.id.shopping_balance, R.id.iv_message, R.id.rl_go_giftbag, R.id.rl_iv_national_promoter, R.id.shangpuhuiyuan, R.id.iv_use_ava, R.id.tv_user_dir, R.id.rl_go_collection, R.id.setting, R.id.rl_go_mall, R.id.rl_go_reservation, R.id.tv_address, R.id.tv_taoquan,
            R.id.tv_xiaofei, R.id.tv_call_balance,
            R.id.ll_all_order, R.id.ll_use, R.id.ll_sale, R.id.ll_payment, R.id.ll_comment, R.id.daisouhuo, R.id.daifahuo, R.id.daipingjia, R.id.daifukuan, R.id.all_orders, R.id.rl_iv_go_merchants,R.id.gudong,
            R.id.rl_distribution_center, R.id.tv_soukuan
    })
    public void onViewClicked(View view) {
        String islogin = manager.getPreferenceHelper().getString("islogin");  //false 未登录
        if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
            goActivityForResult(SignInActivity.class, new Intent(), 1);
        } else {
            // This intent is shared by the cases that only add an "index" or "url" extra.
            // tv_taoquan and tv_call_balance build their own intents.
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.iv_message:
                    goActivity(MessageCenterActivity.class);
                    break;
                case R.id.shangpuhuiyuan:
                    UIHelper.toActivityCommon(getBaseActivity(), ShangPuHuiYuanShopActivity.class);
                    break;
                case R.id.rl_go_giftbag:
                    // Opens the agent coupon page only when the flag is exactly "1". Any other
                    // value shows a toast.
                    String open_agents_coupon = manager.getPreferenceHelper().getString("open_agents_coupon");
                    if (TextUtils.equals("1", open_agents_coupon)) {
                        goActivity(AgentCouponActivity.class);
                    } else {
                        UIHelper.ToastMessage(getActivity(), "您还没有开通399");
                    }

                    break;
                case R.id.rl_iv_go_merchants:
                    goActivity(MerchantSettleActivityV2.class);
                    break;
                case R.id.shouhoudingdan:
                    goActivity(RefundOrderListActivity.class);

                    break;
                case R.id.gudong:
                    goActivity(GuHeActivity.class);
                    break;
                case R.id.rl_iv_national_promoter:
                    // "0" shows a pending toast, "1" opens the gift info page and "100" shows a
                    // rejected toast. Any other or empty status does nothing.
                    String applyStatus = manager.getPreferenceHelper().getString("applyStatus");
                    if (!TextUtils.isEmpty(applyStatus)){
                        if (applyStatus.equals("0")){
                            UIHelper.ToastMessage(getBaseActivity(),"申请中");
                        }else if (applyStatus.equals("1")){
                                goActivity(GiftInfoViewActivity.class);
                        }else if (applyStatus.equals("100")){
                            UIHelper.ToastMessage(getBaseActivity(),"审核不通过");
                        }
                    }
                    break;
                case R.id.shopping_balance:
                    // The web page address comes from preferences, not from the layout, and is
                    // passed as the "url" extra.
                    intent.putExtra("url", manager.getPreferenceHelper().getString("shopping_gold_url"));
                    goActivity(WebActivity.class, intent);
                    break;
                case R.id.iv_use_ava:
                    goActivity(SettingActivity.class);
                    break;
                case R.id.tv_user_dir:
                    goActivity(SettingActivity.class);
                    break;
                case R.id.tv_address:
                    UIHelper.toActivityCommon(getActivity(), AddressListActivity.class);
                    break;
                case R.id.rl_bind_qrCode:
                    openQR();
                    break;
                case R.id.rl_go_person_setting:
                    goActivity(SettingActivity.class);
                    break;
                case R.id.rl_share_coupon:
                    goActivity(ShareCouponActivity.class);
                    break;
                case R.id.rl_go_collection:
                    goActivity(CollectionActivity2.class);
                    break;
                case R.id.rl_distribution_center:
                    goActivity(DistributionActivity.class);
                    break;
                case R.id.rl_go_mall:
                    UIHelper.toActivityCommon(getActivity(), ShopCartActivity.class);
                    break;
                case R.id.rl_go_reservation:
                    goActivity(ReservationActivity.class);
                    break;
                case R.id.tv_xiaofei:
                    UIHelper.toActivityCommon(getBaseActivity(), XiaofeiBagActivity.class);
                    break;
                // ZOrderListActivity2 tab indexes: all orders 0, awaiting payment 1, daifahuo 2,
                // daisouhuo 3, daipingjia 4. Note that daisouhuo comes before daifahuo in the
                // switch but uses index 3.
                case R.id.all_orders:
                    intent.putExtra("index", 0);
                    goActivity(ZOrderListActivity2.class, intent);
                    break;
                case R.id.daifukuan:
                    intent.putExtra("index", 1);
                    goActivity(ZOrderListActivity2.class, intent);
                    break;
                case R.id.daisouhuo:
                    intent.putExtra("index", 3);
                    goActivity(ZOrderListActivity2.class, intent);
                    break;
                case R.id.daifahuo:
                    intent.putExtra("index", 2);
                    goActivity(ZOrderListActivity2.class, intent);
                    break;
                case R.id.daipingjia:
                    intent.putExtra("index", 4);
                    goActivity(ZOrderListActivity2.class, intent);
                    break;
                case R.id.tv_yuer:
                    UIHelper.toActivityCommon(getActivity(), YueActivity.class);

                    break;
                case R.id.tv_purse:
                    goActivity(PurseActivity.class);
                    break;
                case R.id.tv_integral:
                    goActivity(IntegralActivity.class);
                    break;
                case R.id.tv_taoquan:
                    String taoquan_url = manager.getPreferenceHelper().getString("taoquan_url");
                    // WebActivity4 receives a fixed title, the string "true" under "finish", the
                    // stored taoquan_url and a boolean false under "enable_refresh".
                    Intent intent55 = new Intent();
                    intent55.putExtra("title", "会员专享");
                    intent55.putExtra("finish", "true");

                    intent55.putExtra("url", taoquan_url);
                    intent55.putExtra("enable_refresh", false);
                    goActivity(WebActivity4.class, intent55);
                    break;
                case R.id.setting:
                    goActivity(SettingActivity.class);
                    break;
                case R.id.tv_call_balance:
                    Intent intent2 = new Intent();
                    intent2.putExtra("url", manager.getPreferenceHelper().getString("mobile_fee_url"));
                    goActivity(WebActivity.class, intent2);
                    break;
                // OrderListActivity tab indexes: all 0, payment 1, use 2, comment 3, sale 4. These
                // differ from the ZOrderListActivity2 mapping above.
                case R.id.ll_all_order:
                    intent.putExtra("index", 0);
                    goActivity(OrderListActivity.class, intent);
                    break;
                case R.id.ll_use:
                    intent.putExtra("index", 2);
                    goActivity(OrderListActivity.class, intent);
                    break;
                case R.id.ll_payment:
                    intent.putExtra("index", 1);
                    goActivity(OrderListActivity.class, intent);
                    break;
                case R.id.ll_sale:
                    intent.putExtra("index", 4);
                    goActivity(OrderListActivity.class, intent);
                    break;
                case R.id.ll_comment:
                    intent.putExtra("index", 3);
                    goActivity(OrderListActivity.class, intent);
                    break;
                case R.id.tv_soukuan:
                    UIHelper.toActivityCommon(getActivity(), PayListActivity.class);
                    break;
            }
        }

    }

    /**
     * Starts a ZXing scan using CustomScanActivity as the capture screen, accepting all barcode
     * formats and allowing rotation. Because the integrator is built with the activity, the scan
     * result is returned to that activity's onActivityResult, not to this fragment.
     */
    private void openQR() {
        IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        //设置提示语
        integrator.setPrompt("将商家二维码图片移到取景框内即可自动扫描");
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(CustomScanActivity.class);

        integrator.initiateScan();
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the bound views can be touched here
     * directly. The checks below are separate ifs, so one code can run more than one block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        LogUtil.e("msg" + msg);
        int resultCode = msg.getResultCode();
        if (resultCode == 263) {
            // For code 263 the payload is cast to a String and loaded as the avatar URL.
            String msg1 = (String) msg.getMsg();
            Glide.with(getContext()).load(msg1).into(ivUseAva);
        }

        if (resultCode == 272) {
            LogUtil.e("hheheeha " );
        }

        if (resultCode == 275) {
            setLabels();
        }

        // Codes 275, 279 and 294 only redraw from preferences. Code 279 also requests a new cart
        // count further down.
        if (resultCode == 279 || resultCode == 294) {
            setLabels();
        }

        if (resultCode == Constant.MESSAGE_REFRESH_USR) {
            // Ends the spinner started by a pull-to-refresh, then redraws with the values that
            // were just stored.
            srl_layout.finishRefresh();
            setLabels();
        }

        if (resultCode == 279) {
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            presenter.getCartNumebr(sessionid);
        }
        if (resultCode == 308) {
            // For code 308 the payload is a CartNum object, handled with the same rule as
            // getCartNum: exactly "0" hides the badge (GONE), and anything else is shown as text.
            CartNumBean.CartNum bean = (CartNumBean.CartNum) msg.getMsg();
            if (bean.getNumber().equals("0")) {
                tv_car_num.setVisibility(View.GONE);
            } else {
                tv_car_num.setVisibility(View.VISIBLE);
                tv_car_num.setText(bean.getNumber());

            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the view is gone stops events from touching unbound views. This is
        // the counterpart of the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the fragment is destroyed, not when its view is, so it
        // stays attached across view recreation.
        presenter.detachView();
    }


    /**
     * These view callbacks, up to the end of the class, are empty except getCartNum. This screen
     * ignores them.
     */
    @Override
    public void onIndexDataSuccess(IndexBean indexBean) {
    }

    @Override
    public void onOtherUrlSuccess(UrlBean indexBean) {

    }

    @Override
    public void onIndexDataFail() {

    }

    @Override
    public void getGoodsDetail(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void getGoodsList(GoodListBean goodList) {

    }

    @Override
    public void getCartNum(CartNumBean cartNumBean) {
        // The badge is hidden only when the number is exactly "0". Otherwise the raw string is
        // shown, and GONE removes the badge from the layout instead of keeping its space.
        CartNumBean.CartNum bean = cartNumBean.getData();
        if (bean.getNumber().equals("0")) {
            tv_car_num.setVisibility(View.GONE);
        } else {
            tv_car_num.setVisibility(View.VISIBLE);
            tv_car_num.setText(bean.getNumber());
        }
    }

    @Override
    public void cartDelete(CartDeleteBean cartDeleteBean) {

    }

    @Override
    public void CartSuccess(CartSuccessBean cartSuccessBean) {

    }

    @Override
    public void updateCollect(ResponseBean responseBean) {

    }

    @Override
    public void getCartList(CartListBean cartListBean) {

    }


    @Override
    public void onDataSuccess(CollectBean lifeService) {

    }

    @Override
    public void commentList(CommentListBean commentListBean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean lifeService, String product_collect_id) {

    }

    @Override
    public void onDataShare(ShareBean lifeService) {

    }

    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean){}

    /**
     * Empty: a failed collect-list load causes no change on this screen.
     */
    @Override
    public void onCollectListFail() {

    }
}
