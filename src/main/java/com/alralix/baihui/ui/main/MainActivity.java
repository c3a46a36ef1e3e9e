/*
 * Runs the app's main screen: a five-page pager switched by a row of radio-button tabs, and a top
 * bar with the city label, scan and search. Startup work is split between beforeShow, stepViews
 * and doProcess. beforeShow injects and attaches the presenters, works out the city and fires the
 * city, filter, member, coupon, phone-list, area, update and status requests. The presenters
 * answer through the MainMvpView, GoodsDetailMvpView and VoiceMvpView callbacks below. State is
 * shared mostly through the preference helper (sessionid, address, lat, lng, province, city,
 * district) and through EventBus messages keyed by integer result codes. When the speech
 * synthesizer reports a successful init, a timer polls for payment messages and speaks the
 * returned amount; onDestroy stops the timer and releases the synthesizer.
 */
package com.alralix.baihui.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ApkBean;
import com.alralix.baihui.bean.CartDeleteBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CartNumBean;
import com.alralix.baihui.bean.CartSuccessBean;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.bean.CityResult;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CommentListBean;
import com.alralix.baihui.bean.CouponBooleanBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodDetailBean;
import com.alralix.baihui.bean.GoodListBean;
import com.alralix.baihui.bean.Location;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.MyIconNumberBean;
import com.alralix.baihui.bean.PasswordDecodeBean;
import com.alralix.baihui.bean.PayVoiceBean;
import com.alralix.baihui.bean.PhoneList;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.UpdateBean;
import com.alralix.baihui.bean.UseCouponBean;
import com.alralix.baihui.data.local.db.SearchBean;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BaseActivity;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.city.CitySelectActivity;
import com.alralix.baihui.ui.city.ContactInfo;
import com.alralix.baihui.ui.coupon.ShareCouponActivity;
import com.alralix.baihui.ui.goods.GoodsDetailMvpView;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.goods.VoiceMvpView;
import com.alralix.baihui.ui.goods.VoicePresenter;
import com.alralix.baihui.ui.main.category.CategoryFragment;
import com.alralix.baihui.ui.main.health.HealthFragment;
import com.alralix.baihui.ui.main.index.HomeFragment;
import com.alralix.baihui.ui.main.mine.MeFragment;
import com.alralix.baihui.ui.main.phone.PhoneFragment;
import com.alralix.baihui.ui.main.shop.ShopOrderActivity;
import com.alralix.baihui.ui.main.union.BaihuiFragment;
import com.alralix.baihui.ui.scan.CustomScanActivity;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.ui.welfare.GoodsDetailWelfareActivity;
import com.alralix.baihui.utils.ConcatUtil;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.FileUtil;
import com.alralix.baihui.utils.LocationUtils;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.ScreenUtil;
import com.alralix.baihui.utils.StringUtils;
import com.alralix.baihui.utils.TextUtil;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.utils.Utils;
import com.alralix.baihui.utils.XulUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three view interfaces so one activity can receive callbacks from the main,
 * goods-detail and voice presenters. Of the goods-detail callbacks, only onPasswordDecodeBean has
 * a body, because passwordDecode is the only goods-detail request made here.
 */
public class MainActivity extends ParentActivity implements MainMvpView, GoodsDetailMvpView, VoiceMvpView {
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tab_bar)
    PercentLinearLayout tabBar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.top_bar)
    PercentLinearLayout topBar;
    @BindView(R.id.tv_icon_num)
    TextView tvIconNum;
    @BindView(R.id.iv_float)
    ImageView ivFloat;

    /**
     * Stays null until activityComponent.inject runs in beforeShow. Every presenter call in this
     * class relies on that injection having happened first.
     */
    @Inject
    MainPresenter presenter;
    /**
     * Read once in beforeShow for the startup requests. Later handlers re-read "sessionid" from
     * preferences, so a login after startup is picked up there and not through this field.
     */
    private String sessionid;
    private LocationClient mLocationClient;//百度定位
    private boolean isGoPhone;
    /**
     * Filled only from the launching intent's "city" extra. stepViews reads it to label tvCity, so
     * beforeShow must run before stepViews.
     */
    private CityBean city;
    /**
     * Passed to CitySelectActivity as the "location" extra. Its address is updated whenever a city
     * name is chosen or arrives in the intent.
     */
    private Location location = new Location();
    /**
     * Created in beforeShow. doProcess calls setListener on it, so doProcess depends on beforeShow
     * having run.
     */
    private LocationUtils locUtil;
    @Inject
    GoodsDetailPresenter goodsDetailPresenter;
    private SharedPreferences mSharedPreferences;
    //语音播报
    @Inject
    VoicePresenter voicePresenter;
    /**
     * Created in initMTts. getPayVoice skips speaking while it is null, and onDestroy destroys it.
     */
    private SpeechSynthesizer mTts;//语音合成对象
    /**
     * Sent as the "voice_name" parameter, but only in the cloud branch of setParam.
     */
    private String voicer = "xiaoyan";
    /**
     * Collects the byte arrays from the "buffer" key of synthesizer events whose type is 21001, in
     * arrival order.
     */
    private Vector<byte[]> container = new Vector<byte[]>();
    /**
     * Chooses the branch in setParam. initMTts sets it to "cloud" again before creating the
     * synthesizer.
     */
    private String mEngineType = "cloud";
    /**
     * Gates the payment-voice polling: a nonzero init code is only logged, and the timer starts
     * only when the code is 0. If synthesis fails to initialise, no payment polling happens at
     * all.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != 0) {
                LogUtils.e("语音合成失败,错误码=====",code+",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            } else {
                // 初始化成功，开始定时查询收款播报
                start();
            }
        }
    };


    /**
     * The order matters here: EventBus registration, permissions, location setup, injection, then
     * the network requests. Those requests go through presenters that exist only after the inject
     * call.
     */
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
        // Requests the permission set held in the inherited perms field before any
        // location-specific check is made.
        checkPermissions(perms);
        locUtil = new LocationUtils();
        //get the address info by lat and lon automatically when using location
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locUtil.initLocationOption(getApplicationContext());
        } else {
            checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // Cached here for startup only. onUpdateClick checks the permission again at click time,
        // because the user may grant or revoke it in between.
        hasWritePerm = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Injection and attachView happen only when a component is available. All later presenter
        // calls assume they did.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
            voicePresenter.attachView(this);
            goodsDetailPresenter.attachView(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast straight to CityBean, so a caller must put that type under the
            // "city" key.
            Serializable cityobject = intent.getSerializableExtra("city");
            if (cityobject != null) {
                city = (CityBean) cityobject;
                String id = city.getId();
                LogUtil.e("======> id is " + id);

                if (NetTools.isNetworkConnected(this)) {
                    // With no id the city is looked up by name, and onCityResultSuccess then calls
                    // requestFilter with the id the server returns. For example, a city with id
                    // "12" skips the lookup and goes straight to requestFilter("12", name).
                    if (TextUtils.isEmpty(id)) {
                        presenter.requestCityInfo(city.name);
                    } else {
                        requestFilter("" + id, city.name);
                    }
                } else {
                    showToast(R.string.network_not_connected);
                }
                // The name is stored even when offline, so the location fallback in doProcess can
                // read "address" back later.
                location.address = this.city.name;
                manager.getPreferenceHelper().putString("address", this.city.name);
            }
            // Clears the five cached "type" entries under "city" whenever the city may have
            // changed. doProcess and onActivityResult repeat the same five calls, so keep all
            // three places in step if the set changes. These run whenever an intent exists, even
            // one with no "city" extra.
            Utils.clearObject(getBaseContext(), "city", "type1");
            Utils.clearObject(getBaseContext(), "city", "type2");
            Utils.clearObject(getBaseContext(), "city", "type3");
            Utils.clearObject(getBaseContext(), "city", "type4");
            Utils.clearObject(getBaseContext(), "city", "type5");
        }
        // The city list is loaded on every start, independently of any city carried in the intent.
        if (NetTools.isNetworkConnected(this)) {
            presenter.loadCities();
        } else {
            showToast(R.string.network_not_connected);
        }
        sessionid = manager.getPreferenceHelper().getString("sessionid");
        // With no stored session, the member-info and coupon badge requests and the location
        // upload are skipped entirely.
        if (!TextUtils.isEmpty(sessionid)) {
            presenter.requestMemberInfo(sessionid);
            // 通过三个接口判断优惠券红点
            presenter.getShareCouponNum(sessionid);
            presenter.getMyIconNumber(sessionid);
            presenter.isCoupon(sessionid);
            changeLongitude();
        }



        // These four requests run whether or not the user is logged in. getStatus receives the
        // sessionid as read, which may be empty.
        presenter.loadPhoneList();
        presenter.loadArea();
        presenter.requestUpdate();
        presenter.getStatus(sessionid);
    }

    /**
     * Issues one filter request per type "0", "1" and "2" for the same city. onFilterSuccess posts
     * event 271 only when the reported count equals 3, which matches these three requests.
     */
    public void requestFilter(String cityID, String name) {
        presenter.getFilter(cityID, "0", name);
        presenter.getFilter(cityID, "1", name);
        presenter.getFilter(cityID, "2", name);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main_v2;
    }

    /**
     * Builds the pager and the custom tab row. Tab child i selects page i, so the fragment order
     * here must match the tab order in the layout.
     */
    @Override
    public void stepViews() {

        // Pages in index order: 0 home, 1 health, 2 category, 3 union, 4 mine. The index checks in
        // onPageSelected depend on this order.
        List<Fragment> mainFragments = new ArrayList<>(4);
        mainFragments.add(new HomeFragment());
        mainFragments.add(new HealthFragment());
        mainFragments.add(new CategoryFragment());
        mainFragments.add(new BaihuiFragment());
        mainFragments.add(new MeFragment());
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), mainFragments);

        vpMain.setAdapter(adapter);
        // Only onPageSelected does any work; the other two callbacks are empty.
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("onPageSelected" + position);
                // Pages 2 and 4 hide the top bar and post MESSAGE_FINANCE_PAY. This activity also
                // receives that code in recieveMsg, so selecting either page triggers a member and
                // coupon refresh when a session exists.
                if (position == 4 || position == 2) {
                    //发送消息给我的和优品刷新界面
                    EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
                    topBar.setVisibility(View.GONE);
                    tabBar.setVisibility(View.VISIBLE);
                } else {
                    topBar.setVisibility(View.VISIBLE);
                    tabBar.setVisibility(View.VISIBLE);
                    // On the other pages the pager height is re-measured after the next layout and
                    // stored as "show_height".
                    setPopParam();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 5 covers every other page of the five, so fragments are kept alive and not
        // recreated when switching tabs.
        vpMain.setOffscreenPageLimit(5);
        if (city != null) {
            tvCity.setText(city.name);
        }
        // Every child of tabBar is cast to RadioButton, so the layout must contain only radio
        // buttons there.
        final int childCount = tabBar.getChildCount();
        RadioButton tab = (RadioButton) tabBar.getChildAt(0);
        // The first tab is checked before any listeners are attached, so this does not move the
        // pager; it just marks tab 0 as selected to match page 0.
        tab.setChecked(true);
        for (int i = 0; i < childCount; i++) {
            final int finalI = i;
            RadioButton rb = (RadioButton) tabBar.getChildAt(i);
            // The tabs sit in a PercentLinearLayout and not a RadioGroup, so exclusivity is done
            // by hand. Checking tab i moves the pager without animation and unchecks every other
            // tab. Those unchecks fire this listener again with isChecked false, which is ignored.
            rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    LogUtil.e("isChecked" + finalI);
                    vpMain.setCurrentItem(finalI, false);
                    for (int j = 0; j < childCount; j++)
                        if (finalI != j) {
                            RadioButton child = (RadioButton) tabBar.getChildAt(j);
                            child.setChecked(false);
                        }
                }
            });
            // screenWidth and width are computed on each pass but not used by the drawable reset
            // below.
            int screenWidth = ScreenUtil.getScreenWidth();
            int width = screenWidth / 14;
            // The relative array is ordered start, top, end, bottom, so index 1 is the top icon.
            // Only that icon is kept and re-applied with its existing bounds.
            Drawable[] drawables = rb.getCompoundDrawablesRelative();

            rb.setCompoundDrawables(null, drawables[1], null, null);
        }

        // Synthesizer setup comes last. Its init listener starts the payment polling timer.
        initMTts();
    }

    /**
     * The heights read at the top may still be 0 if layout has not finished. The height that
     * matters is therefore read in a one-shot pre-draw listener, after layout.
     */
    public void setPopParam() {
        int measuredHeight = vpMain.getMeasuredHeight();
        int height = vpMain.getHeight();
        int screenHeight = ScreenUtil.getScreenHeight();
        LogUtil.i("vp_main" + measuredHeight + "height" + height + screenHeight);

        ViewTreeObserver vto = vpMain.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes it fire once per setPopParam call. Without
                // that, every frame would rewrite the preference.
                vpMain.getViewTreeObserver().removeOnPreDrawListener(this);
                int show_height = vpMain.getHeight();
                // Stored as a decimal string; for example a pager height of 1500 px is saved as
                // "1500".
                App.getInstance().getAppComponent().dataManager().getPreferenceHelper().putString("show_height", "" + show_height);


                LogUtil.i("vp_main" + show_height);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * Hooks the location callback after the base processing. locUtil must already exist, so
     * beforeShow has to run first.
     */
    @Override
    public void doProcess() {
        super.doProcess();
        // 获取地理位置
        locUtil.setListener(address -> {

            Utils.clearObject(getBaseContext(), "city", "type1");

            Utils.clearObject(getBaseContext(), "city", "type2");

            Utils.clearObject(getBaseContext(), "city", "type3");

            Utils.clearObject(getBaseContext(), "city", "type4");

            Utils.clearObject(getBaseContext(), "city", "type5");
            // With a resolved address, each location field is saved to preferences, and the city
            // id is looked up again through requestCityInfo. Event 272 is posted with a CityBean
            // that carries only the name, and the new coordinates are uploaded. Without an
            // address, the previously stored "address" is shown and looked up instead, and nothing
            // is uploaded.
            if (address.address != null) {
                tvCity.setText("" + address.address);
                manager.getPreferenceHelper().putString("address", address.address);
                manager.getPreferenceHelper().putString("lat", address.lat);
                manager.getPreferenceHelper().putString("lng", address.lng);
                manager.getPreferenceHelper().putString("province", address.province);
                manager.getPreferenceHelper().putString("city", address.city);
                manager.getPreferenceHelper().putString("district", address.district);
                presenter.requestCityInfo(address.address);
                CityBean cityBean = new CityBean();
                cityBean.setName(address.address);
                EventBus.getDefault().post(new EventCenter<>(cityBean, 272));
                //经纬度给后台提交
                changeLongitude();
            } else {
                String address_local = manager.getPreferenceHelper().getString("address");
                tvCity.setText("" + address_local);
                presenter.requestCityInfo(address_local);
                CityBean cityBean = new CityBean();
                cityBean.setName(address_local);
                EventBus.getDefault().post(new EventCenter<>(cityBean, 272));
            }
        });
    }

    /**
     * Resizes the icon of one bottom-navigation item, assuming the view's first child is its menu
     * view. A missing item or icon throws inside the try and is only printed.
     */
    public void setImageSize(BottomNavigationView view, int width, int height, int position) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(position);
            LogUtil.e("item " + itemView);
            ImageView iconView = (ImageView) itemView.findViewById(R.id.icon);
            LogUtil.e(" " + (iconView == null));

            iconView.getLayoutParams().width = width;
            iconView.getLayoutParams().height = height;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_city, R.id.iv_city, R.id.iv_scan, R.id.tv_search, R.id.iv_float})
    public void onViewClicked(View view) {
        // The intent is filled only for the search case. The other cases navigate without extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_city:
            case R.id.tv_city:
                enterCityActivity();
                break;
            case R.id.iv_scan:
                openQR();
                break;
            case R.id.iv_float:
                goActivity(ShareCouponActivity.class);
                break;
            case R.id.tv_search:
                // Opens search for all item types with "good" as the display type.
                intent.putExtra("type", SearchBean.TYPE_ALL);
                intent.putExtra("show_type", "good");
                goActivity(SearchActivity.class, intent);
                break;
        }
    }

    /**
     * The result comes back in onActivityResult under Constant.CITY_SELECT. "isFromMain" tells the
     * picker it was opened from here.
     */
    private void enterCityActivity() {
        Intent intent = new Intent();
        intent.putExtra("location", location);
        intent.putExtra("isFromMain", true);
        goActivityForResult(CitySelectActivity.class, intent, Constant.CITY_SELECT);
    }

    /**
     * Accepts every barcode format and lets the scanner rotate. The scanned text comes back
     * through IntentIntegrator.parseActivityResult in onActivityResult.
     */
    private void openQR() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("将商家二维码图片移到取景框内即可自动扫描")
                .setOrientationLocked(false)
                .setCaptureActivity(CustomScanActivity.class)
                .initiateScan();
    }

    /**
     * Positions 1, 2 and 3 map to English, simplified Chinese and Russian. Any other position
     * leaves the configuration unchanged but still stores an empty language code and restarts.
     */
    @Override
    public void changeLanguage(int position) {
        String lan = "";
        App instance = App.getInstance();
        Resources mResources = instance.getResources();
        Configuration config = mResources.getConfiguration();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        switch (position) {
            case 1:
                config.locale = Locale.ENGLISH;
                config.setLayoutDirection(Locale.ENGLISH);
                lan = "en";
                break;
            case 2:
                config.locale = Locale.SIMPLIFIED_CHINESE;
                config.setLayoutDirection(Locale.SIMPLIFIED_CHINESE);
                lan = "zn";
                break;
            case 3:
                config.locale = new Locale("RU");
                config.setLayoutDirection(config.locale);
                lan = "ru";
                break;

        }
        // The application resources are updated, so the new locale applies to activities created
        // afterwards. That is why the screen is rebuilt below.
        mResources.updateConfiguration(config, dm);
        App.getInstance().getAppComponent().dataManager().getPreferenceHelper().putString("language", lan);

        // 重启首页使语言生效
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task. Every screen is then
        // recreated with the new locale, and not only this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The member data itself is not used here. Success is only broadcast so subscribers refresh
     * their user views.
     */
    @Override
    public void memberInfoSuccess(MemberInfo.DataBean message) {
        LogUtil.e("用户信息获取成功");
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_REFRESH_USR));
    }

    /**
     * Turns the name lookup into an id: it stores "address_id" and then requests the three filter
     * types. A null city in the result is only logged, and no filters are requested.
     */
    @Override
    public void onCityResultSuccess(CityResult smsBean) {
        CityResult.CityBean city1 = smsBean.getCity();
        if (city1 == null) {
            LogUtil.e("!!!! server data error");
        } else {
            String id = city1.getId();
            String name = city1.getName();
            manager.getPreferenceHelper().putString("address_id", id);
            LogUtil.e("here come in city id is  " + id + "name is " + name);
            requestFilter(id, name);
        }
    }

    @Override
    public void onFilterSuccess(int i) {
        LogUtil.e("onFilterSuccess cnt is " + i);
        if (i == 3) {
            EventBus.getDefault().post(new EventCenter<>("", 271));
        }
    }

    /**
     * Only broadcasts event 294; whatever handles an expired login lives in the subscribers.
     */
    @Override
    public void loginOutDate(MemberInfo smsBean) {
        EventBus.getDefault().post(new EventCenter<>("", 294));
    }

    /**
     * Kept as a field so the cancel listener, onUpdateClick and the download callbacks can dismiss
     * the dialog they share.
     */
    Dialog updateDialog;

    /**
     * Compares versions by deleting every non-digit from the server string and reading the rest as
     * an int against the installed versionCode. For example, "2.1.5" becomes "215": with
     * versionCode 214 the dialog is shown, with 215 or higher it is not. A missing bean, data
     * block or version string returns silently.
     */
    @Override
    public void onCheckUpdateSuccess(UpdateBean smsBean) {
        if (smsBean == null || smsBean.getData() == null) {
            LogUtil.e("doUpdate onError occur");
            return;
        } else {
            String android_version = smsBean.getData().getAndroid_version();
            if (TextUtils.isEmpty(android_version)) {
                LogUtil.e("doUpdate onError occur");
                return;
            }
            String appVersion = android_version;
            String serverVersionInt = appVersion.replaceAll("[^0-9]*", "");
            PackageInfo pi = Utils.getPackageInfo(App.getInstance());
            String curAppVersionName = pi.versionName;
            int curAppVersionInt = pi.versionCode;
            LogUtil.e("serverVersionInt: " + serverVersionInt + "curAppVersionInt: " + curAppVersionInt);
            if (XulUtils.tryParseInt(serverVersionInt) <= curAppVersionInt) {
                LogUtil.e("no need to update ...");
                return;
            }

            LogUtil.e("show update dialog");
            // The dialog cannot be dismissed by back or outside taps. With force set, the cancel
            // button is hidden too, leaving update as the only action.
            updateDialog = new Dialog(this, R.style.CustomProgressDialog);
            updateDialog.setContentView(R.layout.dialog_update);
            updateDialog.show();
            updateDialog.setCancelable(false);
            TextView newVersion = updateDialog.findViewById(R.id.new_version);
            newVersion.setText("V" + appVersion);
            TextView tvUpdateMsg = updateDialog.findViewById(R.id.tv_update_msg);
            tvUpdateMsg.setText("更新说明：" + smsBean.getData().getMsg());
            ProgressBar pbDownLoad = updateDialog.findViewById(R.id.pb_progress);
            pbDownLoad.setMax(100);
            Button btnCancel = updateDialog.findViewById(R.id.btn_cancel);
            Button btnUpdate = updateDialog.findViewById(R.id.btn_update);

            boolean force = smsBean.getData().isForce();
            if (force) {
                btnCancel.setVisibility(View.GONE);
            }

            /**
             * 下载取消
             */
            btnCancel.setOnClickListener(v -> {
                FileUtil.cancelCall(1);
                updateDialog.dismiss();
            });

            // The listener is given the same button, version code, bean and progress bar that
            // onUpdateClick takes.
            btnUpdate.setOnClickListener(new UpdateClickListener(this, btnUpdate, curAppVersionInt, smsBean, pbDownLoad));
        }
    }

    /**
     * Checks the write permission again on every tap. Without it, the permission is requested with
     * the update rationale and nothing else happens, so the user must tap again after granting.
     * With it, the button is disabled to block a second parallel download. A cached package is
     * installed only if it is newer and signed like this app; otherwise a fresh package is
     * downloaded.
     */
    void onUpdateClick(Button btnUpdate, int curAppVersionInt, UpdateBean smsBean, ProgressBar pbDownLoad, View v) {
                hasWritePerm = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                LogUtil.e("hasWritePerm click" + hasWritePerm);
                if (hasWritePerm) {
                    btnUpdate.setEnabled(false);
                    File updateDir = FileUtil.getOwnCacheDirectory(context, FileUtil.updateDir);
                    // The cached package name is the same "tmp.apk" passed to downLoadFile below,
                    // so a finished earlier download is found here.
                    File file = new File(updateDir, "tmp.apk");
                    boolean needDownload = true;
                    if (file.exists()) {
                        // 如果升级包存在
                        ApkBean apkMessage = FileUtil.getApkMessage(context, file.getAbsolutePath());
                        int existApkVersionCode = apkMessage.versionCode;
                        LogUtil.e("existApkVersionCode : " + existApkVersionCode);
                        String curSignatrue = FileUtil.getSign(context);
                        String existSignatrue = FileUtil.getSignApk(context, file.getAbsolutePath());
                        //已下载包的版本高于当前版本时，判断签名
                        if (curAppVersionInt < existApkVersionCode) {
                            LogUtil.e("signatrue equals : " + curSignatrue.equals(existSignatrue));
                            if (curSignatrue != null && curSignatrue.equals(existSignatrue)) {
                                // 如果签名符合，则直接安装这个升级包，无需下载新的
                                needDownload = false;
                                FileUtil.updateApk(context, file);
                                updateDialog.dismiss();
                            } else {
                                // 签名不符合，删除下载的文件，下载新文件
                                file.delete();
                                needDownload = true;
                            }
                        }
                        // A cached package that is not newer than the installed app is deleted.
                        // needDownload is set to true here, so in that case a new download
                        // starts from this click.
                        if (curAppVersionInt >= existApkVersionCode) {
                            // 已下载包不比当前版本新，删除该包
                            needDownload = true;
                            boolean isDelSuccess = file.delete();
                            LogUtil.e(" delete action is success ? : " + isDelSuccess);
                        }
                        // A version code of -1 also satisfies the check above, so such a file is
                        // already deleted before this forces a download.
                        if (existApkVersionCode == -1) {
                            needDownload = true;
                        }
                    }
                    LogUtil.e("needDownload: " + needDownload);
                    if (needDownload) {
                        String url = smsBean.getData().getAndroid_url();
                        // Only http URLs proceed. Otherwise the dialog closes with a toast and no
                        // download starts.
                        if (!StringUtils.isHttpUrl(url)) {
                            showToast("下载链接错误");
                            updateDialog.dismiss();
                            return;
                        }
                        // The callbacks may arrive off the main thread, so every view change is
                        // posted to the handler and guarded by isFinishing.
                        FileUtil.downLoadFile(getBaseContext().getApplicationContext(), url, "tmp.apk", new FileUtil.DownLoadCallBack() {
                            @Override
                            public void downLoadError(Exception e) {
                                LogUtil.e("升级错误");
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isFinishing()) {
                                            btnUpdate.setEnabled(true);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void downLoadSuccess(String fileLocation) {
                                LogUtil.e("downLoadSuccess: " + fileLocation);
                                if (!isFinishing()) {
                                    File apkFile = new File(fileLocation);
                                    String curSign = FileUtil.getSign(context);
                                    String apkSign = FileUtil.getSignApk(context, apkFile.getAbsolutePath());
                                    LogUtil.e("signatrue equals : " + (curSign != null && curSign.equals(apkSign)));
                                    if (curSign == null || !curSign.equals(apkSign)) {
                                        // 签名不符合，删除下载的文件，不安装
                                        apkFile.delete();
                                        getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!isFinishing()) {
                                                    showToast("升级包校验失败");
                                                    btnUpdate.setEnabled(true);
                                                }
                                            }
                                        });
                                        return;
                                    }
                                    // The installer is started before the dialog closes. The
                                    // button is re-enabled in case the user returns without
                                    // installing.
                                    FileUtil.updateApk(context, apkFile);
                                    updateDialog.dismiss();
                                    getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnUpdate.setEnabled(true);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void downLoadProgress(final int downloadLength) {
                                LogUtil.e("downLoadProgress: " + downloadLength);
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isFinishing()) {
                                            pbDownLoad.setProgress(downloadLength);
                                        }
                                    }
                                });
                            }
                        }, 1);
                    }
                } else {
                    setRationale(BaseActivity.RATIONALE_UPDATE);
                    checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
    }

    @Override
    public void onMerchantReBindSuccess(ExeBean smsBean) {
        showToast("绑定成功!");
    }

    /**
     * Posts the toast to the UI thread, so the presenter may deliver this callback from any
     * thread. A null bean shows nothing.
     */
    @Override
    public void onUseCouponSuccess(UseCouponBean bean) {
        if (bean != null) {
            runOnUiThread(() -> showToast(bean.getMessage()));
        }
    }

    /**
     * The badge is shown only for a nonzero count. INVISIBLE, not GONE, keeps its space in the
     * layout when hidden.
     */
    @Override
    public void getMyIconNumberSuccess(MyIconNumberBean bean) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getNumber() != 0) {
                tvIconNum.setVisibility(View.VISIBLE);
                tvIconNum.setText(bean.getData().getNumber() + "");
            } else {
                tvIconNum.setVisibility(View.INVISIBLE);
            }
        } else {
            tvIconNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on the UI thread and reads bean.getData() there, so the bean and its data are expected
     * to be non-null.
     */
    @Override
    public void getMainCouponNum(CouponBooleanBean bean) {
        runOnUiThread(() -> {
            if (bean.getData().getStatus() == 0) {
                ivFloat.setVisibility(View.GONE);
            } else {
                ivFloat.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Needs both contact permissions; without them it does nothing. It runs on a plain background
     * thread because it reads a cache file and the contacts provider. For example, a server list
     * [A, B, C] with B already stored under the fixed contact name leaves [A, C] to insert. If
     * every number is already present, nothing is inserted.
     */
    @Override
    public void onPhoneListSuccess() {
        if (hasPermission(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
            new Thread(() -> {
                String path = App.getInstance().getBaseContext().getCacheDir().getPath();
                LogUtil.e("path is " + path);
                String jsonData = TextUtil.getContent(new File(path + "/phonelist.json"));
                try {
                    PhoneList phoneList = new Gson().fromJson(jsonData, PhoneList.class);
                    List<String> data = phoneList.getData();
                    List<ContactInfo> pList = ConcatUtil.loadContactInfo(getBaseContext(), "惠笑专线");
                    LogUtil.e("data trim====>" + data.size());
                    for (int i = 0; i < pList.size(); i++) {
                        String telPhone = pList.get(i).getTelPhone();
                        // remove(Object) drops only the first equal entry. A number listed twice
                        // by the server keeps one copy and is inserted again.
                        if (data.contains(telPhone)) data.remove(telPhone);
                    }
                    LogUtil.e("data trim====>" + data.size());
                    if (data.size() > 0) ConcatUtil.insert(getBaseContext(), "惠笑专线", data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters and detaches the presenters, then stops the timer before the synthesizer is
        // destroyed, so no new poll request is made while it is released.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        goodsDetailPresenter.detachView();
        stop();
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
    }

    /**
     * Shows the activity dialog once per first login. All four preferences must match, and
     * "is_first_login" is then set to "0", so later resumes skip it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //是否需要弹出活动
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        String is_first_login = preferenceHelper.getString("is_first_login");
        String islogin = preferenceHelper.getString("islogin");
        String activity_url = preferenceHelper.getString("activity_url");
        String activity_image = preferenceHelper.getString("activity_image");

        if (("true").equals(islogin) && "1".equals(is_first_login) && !TextUtils.isEmpty(activity_url) && !TextUtils.isEmpty(activity_image)) {
            ActivityDialog activityDialog = ActivityDialog.newInstance();
            activityDialog.show(getSupportFragmentManager(), "1");
            manager.getPreferenceHelper().putString("is_first_login", "0");
        }
    }

    /**
     * Handles two kinds of result: a city picked in CitySelectActivity, and scanner output parsed
     * by IntentIntegrator.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constant.CITY_SELECT && resultCode == Activity.RESULT_OK) {
            CityBean city = (CityBean) data.getSerializableExtra("city");
            if (city != null) {
                String name = city.getName();
                // An empty name is ignored. Otherwise the city is applied the same way as a
                // location result: cache cleared, label and "address" updated, the id looked up
                // again, and event 272 posted.
                if (!TextUtils.isEmpty(name)) {
                    location.address = name;
                    LogUtil.e("clear clear ");
                    Utils.clearObject(getBaseContext(), "city", "type1");
                    Utils.clearObject(getBaseContext(), "city", "type2");
                    Utils.clearObject(getBaseContext(), "city", "type3");
                    Utils.clearObject(getBaseContext(), "city", "type4");
                    Utils.clearObject(getBaseContext(), "city", "type5");

                    tvCity.setText(name);
                    manager.getPreferenceHelper().putString("address", name);
                    presenter.requestCityInfo(name);
                    EventBus.getDefault().post(new EventCenter<>(city, 272));
                }
            }
        }
        // parseActivityResult returns null for request codes that are not the scanner's. In that
        // case the delayed block below does nothing.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // Scanner handling runs one second later on the handler, and not inside this callback.
        handler.postDelayed(() -> {
            if (intentResult != null) {
                String contents = intentResult.getContents();
                LogUtil.e("contents" + contents);
                // Reads the query after the first "?" as key=value pairs and opens the shop order
                // screen when shop_id is present. For example, "...?shop_id=12&x=3" gives
                // {shop_id: 12, x: 3} and opens shop 12. A pair without "=" is skipped, and
                // anything after a second "=" in a pair is dropped.
                if (!TextUtils.isEmpty(contents) && contents.contains("http://www.merchant-site.example")) {
                    String substring = contents.substring(contents.indexOf("?") + 1);
                    if (!TextUtils.isEmpty(substring)) {
                        String[] split = substring.split("&");
                        HashMap<String, String> map = new HashMap<>();
                        if (split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                String[] pair = split[i].split("=");
                                if (pair.length > 1) {
                                    map.put(pair[0], pair[1]);
                                }
                            }
                        }
                        String shop_id = map.get("shop_id");
                        if (!TextUtils.isEmpty(shop_id)) {
                            Intent intent = new Intent();
                            ShopBean shopBean = new ShopBean();
                            shopBean.setId(shop_id);
                            intent.putExtra("data", shopBean);
                            goActivity(ShopOrderActivity.class, intent);
                        }
                    }
                }
                //使用优惠券
                if (!TextUtils.isEmpty(contents) && contents.contains("ShareCoupon:")) {
                    // The id is the second ":"-separated segment; for example, "ShareCoupon:88"
                    // uses coupon "88". Anything after a further ":" is dropped.
                    String[] sourceStrArray = contents.split(":");
                    if (sourceStrArray.length > 1) {
                        String id = sourceStrArray[1];
                        useCoupon(id);
                    }
                }
                //使用代理商优惠券
                if (!TextUtils.isEmpty(contents) && contents.contains("AgentsCoupon:")) {
                    String[] sourceStrArray = contents.split(":");
                    if (sourceStrArray.length > 1) {
                        String id = sourceStrArray[1];
                        useAgentCoupon(id);
                    }
                }
                //商品详情
                if (!TextUtils.isEmpty(contents) && contents.contains("ProductDetail:")) {
                    String[] sourceStrArray = contents.split(":");
                    if (sourceStrArray.length > 1) {
                        String value = sourceStrArray[1];
                        if (value.split("\\*").length > 1) {
                            String Product_id = value.split("\\*")[0];
                            String Shop_id = value.split("\\*")[1];
                            UIHelper.toActivityCommon(context, GoodsDetailWelfareActivity.class, Product_id + "*" + Shop_id);
                        }
                    }
                }
                //口令解码
                if (!TextUtils.isEmpty(contents) && Utils.findCount(contents, "￥") == 2) {
                    goodsDetailPresenter.passwordDecode(contents);
                }
            }
        }, 1000);
    }

    /**
     * Reads the session fresh from preferences, so a login made after startup is used. The result
     * arrives in onUseCouponSuccess.
     */
    private void useCoupon(String id) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.useCoupon(sessionid, id);
    }

    private void useAgentCoupon(String id) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.useAgentCoupon(sessionid, id);

    }

    /**
     * Empty because GoodsDetailMvpView requires it. This activity only uses the goods-detail
     * presenter for password decoding.
     */
    @Override
    public void getGoodsDetail(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void getGoodsList(GoodListBean goodList) {

    }

    @Override
    public void getCartNum(CartNumBean cartNumBean) {

    }

    @Override
    public void cartDelete(CartDeleteBean cartDeleteBean) {

    }

    @Override
    public void CartSuccess(CartSuccessBean cartSuccessBean) {

    }

    @Override
    public void getCartList(CartListBean cartListBean) {

    }

    @Override
    public void updateCollect(ResponseBean responseBean) {

    }

    @Override
    public void commentList(CommentListBean commentListBean) {

    }

    @Override
    public void onDataSuccess(CollectBean smsBean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_collect_id) {

    }

    @Override
    public void onDataShare(ShareBean shareBean) {

    }

    /**
     * Opens the new goods detail screen only when the decoded data carries a product id. Otherwise
     * nothing happens.
     */
    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean) {
        if (passwordDecodeBean.getData() != null) {
            String product_id = passwordDecodeBean.getData().getProduct_id();
            if (product_id != null) {
                UIHelper.toActivityCommon(context, GoodsDetailnewActivity.class, product_id);
            }
        }
    }

    /**
     * Either location permission is enough to set up the location client, using the application
     * context. A granted READ_CONTACTS is broadcast as event 290 with the full granted list.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) || perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locUtil.initLocationOption(App.getInstance());
        }

        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            hasWritePerm = true;
        }

        if (perms.contains(Manifest.permission.READ_CONTACTS)) {
            EventBus.getDefault().post(new EventCenter<>(perms, 290));
        }
    }

    /**
     * Only the write permission is tracked on denial, so the next update tap requests it again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        LogUtil.e("onPermissionsDenied");
        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            hasWritePerm = false;
        }
    }

    /**
     * Set from beforeShow, onUpdateClick and the two permission callbacks. It is read only inside
     * onUpdateClick, right after being refreshed there.
     */
    private boolean hasWritePerm;

    /**
     * Delivered on the main thread, so the view changes below need no posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        LogUtil.e("msg" + msg.getResultCode());
        // Returns to the home page. Checking tab 0 also unchecks the others through their
        // listeners.
        if (msg.getResultCode() == 292) {
            vpMain.setCurrentItem(0);
            RadioButton tab = (RadioButton) tabBar.getChildAt(0);
            tab.setChecked(true);
        }

        // Also clears the isGoPhone flag if it was set. With a session, it repeats the four
        // startup refresh requests and uploads the stored location.
        if (msg.getResultCode() == 279) {
            if (isGoPhone) {
                isGoPhone = false;
                goActivity(PhoneFragment.class);
            }
            String sessionid1 = manager.getPreferenceHelper().getString("sessionid");
            if (!TextUtils.isEmpty(sessionid1)) {
                //个人信息获取
                presenter.requestMemberInfo(sessionid1);
                // 是否有可用优惠券
                presenter.getShareCouponNum(sessionid1);
                // 是否有可用优惠券
                presenter.getMyIconNumber(sessionid1);
                // 是否有可领优惠券
                presenter.isCoupon(sessionid1);
                //刷新信息需要提交城市信息
                changeLongitude();
            }
        }

        // Payment, order-change, refund and comment events all end in the same refresh. This
        // includes the MESSAGE_FINANCE_PAY that this activity posts itself when page 2 or 4 is
        // selected.
        if (msg.getResultCode() == Constant.MESSAGE_WECHAT_PAY ||
                msg.getResultCode() == Constant.MESSAGE_ALIPAY_PAY ||
                msg.getResultCode() == Constant.MESSAGE_FINANCE_PAY ||
                msg.getResultCode() == Constant.MESSAGE_Z_ODERSLIST_CHANGES ||
                msg.getResultCode() == Constant.MESSAGE_Z_REFUND_SUCCESS ||
                msg.getResultCode() == Constant.MESSAGE_Z_Comment_SUCCESS) {
            String sessionIdNeed = manager.getPreferenceHelper().getString("sessionid");
            LogUtil.e("refresh usr ===========" + sessionIdNeed);
            if (!TextUtils.isEmpty(sessionIdNeed)) {
                //个人信息获取
                presenter.requestMemberInfo(sessionIdNeed);
                // 是否有可用优惠券
                presenter.getShareCouponNum(sessionIdNeed);
                // 是否有可用优惠券
                presenter.getMyIconNumber(sessionIdNeed);
                // 是否有可领优惠券
                presenter.isCoupon(sessionIdNeed);
                //刷新信息需要提交城市信息
                changeLongitude();
            }
        }
    }

    /**
     * Does not call super, so the activity is not finished. Back sends the user to the home screen
     * and leaves this screen in the task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Uploads whatever location fields are stored at call time. Before the first location fix
     * these may be missing, and they are sent as read.
     */
    private void changeLongitude() {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        String lng = manager.getPreferenceHelper().getString("lng");
        String lat = manager.getPreferenceHelper().getString("lat");
        String province = manager.getPreferenceHelper().getString("province");
        String city = manager.getPreferenceHelper().getString("city");
        String district = manager.getPreferenceHelper().getString("district");
        //刷新信息需要提交位置信息
        presenter.changeLongitude(sessionid, lng, lat, province, city, district);
    }


    //////////////以下是语音播报sdk/////////////////
    public void initMTts() {
        // Forces the cloud branch of setParam. createSynthesizer reports through mTtsInitListener,
        // which starts the polling timer only on init code 0.
        mEngineType = "cloud";
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        // Parameters are applied only when creation returned an object. Otherwise getPayVoice
        // skips speaking.
        if (null != mTts) {
            // 设置参数
            setParam();
        }
    }

    /**
     * 参数设置
     */
    private void setParam() {
        //设置参数
        mTts.setParameter("params", null);
        //设置合成
        if (mEngineType.equals("cloud")) {
            // The cloud branch sets the voice and uses 50 for speed, pitch and volume.
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("tts_data_notify", "1");
            //设置发音人
            mTts.setParameter("voice_name", voicer);

            //设置合成语速
            mTts.setParameter("speed", 50 + "");
            //设置合成音调
            mTts.setParameter("pitch", 50 + "");
            //设置合成音量
            mTts.setParameter("volume", 50 + "");
        } else {
            //设置本地合成模式
            mTts.setParameter("engine_type", "local");
            //设置本地合成发音人 voicer为空，默认通过语音+界面指定发音人。
            mTts.setParameter("voice_name", "");
        }

        mTts.setParameter("stream_type", "3");

        //设置播放合成音频打断音乐播放，默认为true
        mTts.setParameter("request_audio_focus", "false");

        //设置音频保存路径，如不需要保存音频，请注释该行代码
        mTts.setParameter("audio_format", "pcm");
        // The audio path is built from the external storage root, so the same path is used for
        // every synthesis.
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");


    }

    //播报回调
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            Log.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onCompleted(SpeechError error) {
            System.out.println("oncompleted");
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

            // Event 20001 carries the synthesis session id under "session_id", which is only
            // logged.
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d(TAG, "session id =" + sid);
            }

            //实时音频流输出参考
            if (21001 == eventType) {
                // Event 21001 carries a chunk of audio under "buffer", which is appended to
                // container in arrival order.
                byte[] buf = obj.getByteArray("buffer");
                Log.e("MscSpeechLog_", "bufis =" + buf.length);
                container.add(buf);

            }
        }
    };

    /**
     * Speaks the amount as plain text; for example, an amount of 12.5 is spoken from "12.5". A
     * nonzero return code is only logged, and missing data is logged without speaking.
     */
    @Override
    public void getPayVoice(PayVoiceBean payVoiceBean) {
        if (payVoiceBean.getData() != null) {
            if (mTts != null) {
                String text = payVoiceBean.getData().getAmount() + "";
                int code = mTts.startSpeaking(text, null);
                if (code != 0) {
                    LogUtils.e("语音合成失败,错误码=====", code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                }
            }
        } else {
            LogUtils.e("payVoiceBean-----", "无数据");
        }
    }

    /**
     * Both are recreated by start and cleared by stop. A cancelled TimerTask cannot be scheduled
     * again, so start needs a fresh one each time.
     */
    private Timer timer = null;
    private MyTimerTask timerTask = null;

    /**
     * Calling stop first means repeated starts never leave two timers polling. The timer is a
     * daemon, so it does not keep the process alive. Its first run comes after 2 seconds, then it
     * repeats every 5 seconds from the end of the previous run: roughly 2 s, 7 s, 12 s.
     */
    public void start() {
        stop();

        LogUtils.e("LogsManager", "定时器开始");
        if (timerTask == null) {
            timerTask = new MyTimerTask();
        }
        if (timer == null) {
            timer = new Timer(true);
        }
        timer.schedule(timerTask, 2 * 1000, 5 * 1000);
    }

    /**
     * Repeated calls are harmless, since both references are nulled after cancelling. It is called
     * from start and onDestroy.
     */
    public void stop() {
        LogUtils.e("LogsManager", "定时器停止");
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Runs on the Timer's background thread, not the main thread. It polls only while the "voice"
     * preference equals "1" and "islogin" is neither empty nor "false", and then sends the stored
     * session to paymessage.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {//每5秒请求一次
            if (manager.getPreferenceHelper().getStrings("voice").equals("1")) {
                String islogin = manager.getPreferenceHelper().getString("islogin");
                if (("false").equals(islogin) || TextUtils.isEmpty(islogin)) {
                    LogUtils.e("payVoiceBean-----", "未登录");
                    return;
                }
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                voicePresenter.paymessage(sessionid);
            }
        }
    }

    /**
     * Empty because the implemented view interfaces require it; collect lists are not shown on
     * this screen.
     */
    @Override
    public void onCollectListFail() {

    }
}
