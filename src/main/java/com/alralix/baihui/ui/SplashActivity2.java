/*
 * Splash screen that goes fullscreen, shows splash images in a banner and then leaves once for the
 * main or city selection screen. doProcess reads splash.json from the cache directory and picks
 * the tall-screen or wide-screen URL list by aspect ratio. With an empty cache or list it shows a
 * built-in image instead. When online it asks the presenter for fresh data, which onDataSuccess
 * writes back for the next launch. Except on the first launch, a one-second timer triggers the
 * exit; button taps and taps on the built-in image also lead to decideToGo.
 */
package com.alralix.baihui.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.SplashBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.city.CitySelectActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.ui.splash.SplashMvpView;
import com.alralix.baihui.ui.splash.SplashPresenter;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.ScreenUtil;
import com.alralix.baihui.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 启动页：显示缓存的闪屏图片或默认图片，随后跳转到主页或城市选择页
 */
public class SplashActivity2 extends ParentActivity implements SplashMvpView {

    @BindView(R.id.cb_welcome)
    ConvenientBanner cbWelcome;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Page flip interval in milliseconds for the cached-image banner.
     */
    public static final int AUTO_TURNING_TIME = 2000;
    /**
     * Set when navigation starts, so that later timer ticks and taps return early in decideToGo.
     */
    private boolean hasGO = false;
    /**
     * Shared by the timer thread and the runnable it posts to the handler; starting at 1 means the
     * first tick already meets the exit condition.
     */
    private int count = 1;
    /**
     * Kept so that onDestroy can cancel a countdown that is still pending.
     */
    private Timer goMainTimer;
    @Inject
    SplashPresenter presenter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        ActivityComponent activityComponent = getActivityComponent();
        // The presenter is injected and attached only when a component exists.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //兼容刘海屏
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Short-edges cutout mode exists from Android P; it lets the window extend into the notch
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);

        hide();
        checkPermissions(perms);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    /**
     * 隐藏底部虚拟按键
     */
    public void hide() {
        // API 21 is needed for the status and navigation bar colour setters; the layout flags let
        // content draw behind the hidden navigation bar and the transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void doProcess() {
        LogUtil.i("isFirstIn()" + isFirstIn());
        // Neither branch makes a button visible here; the first launch removes the countdown label
        // from the layout, while later launches keep it invisible but still taking space.
        if (isFirstIn()) {
            tvGo.setVisibility(View.INVISIBLE);
            tvGo.setText("立即体验");
            tvCount.setVisibility(View.GONE);
        } else {
            tvGo.setVisibility(View.INVISIBLE);
            tvCount.setVisibility(View.INVISIBLE);
            tvCount.setText("跳过");
        }

        boolean networkConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + networkConnected);
        // The file is written by onDataSuccess on an earlier run; a missing or empty file falls
        // back to the built-in image.
        String splash = App.getInstance().getCacheDir().getAbsolutePath() + "/splash.json";
        File splashFile = new File(splash);
        String s = TextUtil.getContent(splashFile);
        LogUtil.e("splash " + s);
        if (!TextUtils.isEmpty(s)) {
            SplashBean tmpSplash = new Gson().fromJson(s, SplashBean.class);
            int screenHeight = ScreenUtil.getScreenHeight();
            int screenWidth = ScreenUtil.getScreenWidth();
            List<String> urls = new ArrayList<>();
            // The float cast avoids integer division. 2340x1080 gives about 2.17 and uses
            // minwidth, while 1920x1080 gives about 1.78 and uses maxwidth; integer division would
            // give 2 and 1.
            if ((float) screenHeight / screenWidth > 1.85) {
                urls.addAll(tmpSplash.getData().getMinwidth());
            } else {
                urls.addAll(tmpSplash.getData().getMaxwidth());
            }
            if (urls.size() == 0) {
                showDefaultBanner();
            } else {
                showBanner(urls);
            }
        } else {
            showDefaultBanner();
        }
        // The fetch runs after the cached images are shown, so new splash data only appears on a
        // later launch.
        if (networkConnected) {
            presenter.loadSplash();
        }
    }


    private void showBanner(List<String> urls) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Cached images flip every AUTO_TURNING_TIME ms without looping; unlike the
                // default banner, no item click listener is set.
                cbWelcome.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder<String> createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_splash;
                    }
                }, urls)
                        .startTurning(AUTO_TURNING_TIME)
                        .setCanLoop(false);

                // On a first launch no countdown starts here.
                if (!isFirstIn()) {
                    timerToGoMain();
                }
            }
        });

    }

    private void timerToGoMain() {
        final Timer timer = new Timer();
        goMainTimer = timer;
        // The first run comes after 1000 ms, then one run every 1000 ms until cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the label change is posted
                // through the handler; the text stays 跳过 and only count changes.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (count >= 0) {
                            --count;
                            tvCount.setText(("跳过"));
                        } else {
                            LogUtil.i("count less than zero " + count);
                        }
                    }
                });
                // This check runs on the timer thread, before or after the posted decrement.
                // Starting from 1, count is 1 or 0 on the first tick, so the check passes, the
                // timer stops, and count is reset to 3.
                if (count <= 1) {
                    timer.cancel();
                    decideToGo();
                    count = 3;
                }
            }
        }, 1000, 1000);

    }

    private void showDefaultBanner() {
        getHandler().post(() -> {
            ArrayList<Integer> res = new ArrayList<>();
            int screenHeight = ScreenUtil.getScreenHeight();
            int screenWidth = ScreenUtil.getScreenWidth();
            // Same 1.85 height-to-width test as doProcess: tall screens get app_start_l and other
            // screens get app_start.
            if ((float) screenHeight / screenWidth > 1.85) {
                res.add(R.drawable.app_start_l);
            }else{
                res.add(R.drawable.app_start);
            }
            // A single local page, so no auto turning; tapping it leaves at once through
            // decideToGo.
            cbWelcome.setPages(new CBViewHolderCreator() {
                @Override
                public Holder<Integer> createHolder(View itemView) {
                    return new ImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_splash;
                }
            }, res).setCanLoop(false)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            decideToGo();
                        }
                    });
            if (!isFirstIn()) {
                timerToGoMain();
            }
        });
    }

    @OnClick({R.id.tv_count, R.id.tv_go})
    public void onViewClicked(View view) {
        // Both the skip label and the go button lead to the same one-shot navigation.
        switch (view.getId()) {
            case R.id.tv_count:
                decideToGo();
                break;
            case R.id.tv_go:
                decideToGo();
                break;
        }
    }


    /**
     * 跳转到下一页面（只跳转一次）
     */
    final void decideToGo() {
        // The timer, both buttons and the default image can all reach this method, so this guard
        // limits navigation to one start.
        if (hasGO) {
            return;
        }
        // The login value is only logged; the next screen is always chosen by goMainActivity.
        String isLogin = manager.getPreferenceHelper().getString("islogin");
        LogUtil.e("isLogin " + isLogin);
        goMainActivity();
    }

    private void goLoginActivity() {
        hasGO = true;
        manager.getPreferenceHelper().putString("isFirst", "false");
        goActivityAndFinish(SignInActivity.class);
    }

    private void goMainActivity() {
        // hasGO is set before the activity starts, and isFirst becomes false so that later
        // launches get the countdown.
        hasGO = true;
        manager.getPreferenceHelper().putString("isFirst", "false");
        Intent intent = null;
        // With location permission, the main screen opens directly; otherwise the user picks a
        // city first.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)) { //直接定位
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, CitySelectActivity.class);
        }

        // CLEAR_TOP removes activities above an existing instance of the target, and finish drops
        // the splash from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDataSuccess(SplashBean smsBean) {
        // The data is stored as JSON at the same cache path that doProcess reads, so it takes
        // effect on the next launch.
        Context context = App.getInstance().getBaseContext();
        String filePath = context.getCacheDir().getPath();
        TextUtil.writeTxtToFile(new Gson().toJson(smsBean), filePath, "/splash.json");
    }

    @Override
    public void onDataFail() {

    }

    public boolean isFirstIn() {
        // A missing preference defaults to "true", so a fresh install counts as a first launch;
        // any stored value other than exactly "true" does not.
        return "true".equals(manager.getPreferenceHelper().getString("isFirst", "true"));
    }

    @Override
    protected void onDestroy() {
        // The first-launch flag is also cleared when the screen closes without navigating.
        // Cancelling the timer stops it from calling decideToGo after destruction.
        manager.getPreferenceHelper().putString("isFirst", "false");
        if (goMainTimer != null) {
            goMainTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Banner page for cached URLs: initView binds iv_image, and updateUI loads each URL with
     * Glide, rounding the corners with a 10 px radius.
     */
    public class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void updateUI(String url) {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
            Glide.with(SplashActivity2.this)
                    .load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * Same as LocalImageHolderView, but each page is a drawable resource id instead of a URL.
     */
    public class ImageHolderView extends Holder<Integer> {
        private ImageView imageView;

        public ImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_image);
        }

        /**
         * 更新UI
         *
         * @param data 图片资源id
         */
        @Override
        public void updateUI(Integer data) {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
            Glide.with(SplashActivity2.this)
                    .load(data).apply(requestOptions).into(imageView);
        }
    }
}
