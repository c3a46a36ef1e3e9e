/*
 * Abstract base for screens. onCreate fixes the order in which a subclass sets up, after the
 * status bar and Axis are initialised. Runtime permissions are requested and answered through
 * EasyPermissions, with their results routed back into this class. A shared Handler carries toasts
 * and passes each message to a subclass hook. getResources and onConfigurationChanged together
 * keep the font scale at 1 whatever the system setting. On destroy the handler is emptied and
 * App.isInSign is cleared.
 */
package com.alralix.baihui.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.utils.StatusBarUtil;
import com.alralix.baihui.utils.ToastUtils;

import cube.com.axislibrary.factory.Axis;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *基础Activity
 */

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Points at this activity once onCreate has run; null before that.
     */
    public Context context;

    /**
     * Simple name of the concrete subclass, so a subclass named HomeActivity logs under
     * HomeActivity.
     */
    public String TAG = this.getClass().getSimpleName();

    public static String RATIONALE_COMMON = "为了您能正常使用，请允许相关权限使用";
    public static String RATIONALE_UPDATE = "升级需要存储权限，请同意";
    /**
     * Text checkPermissions shows when asking; null until setRationale is called, and the two
     * RATIONALE_ constants are ready values for it.
     */
    public String rationale; //请求权限原因

    /**
     * Default permission list a subclass can pass to checkPermissions, which only checks the array
     * it is given.
     */
    public String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.REORDER_TASKS, Manifest.permission.VIBRATE, Manifest.permission.WAKE_LOCK,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    public abstract int getLayout();

    /**
     * Runs in onCreate before the content view is set, so no views are bound yet.
     */
    protected abstract void beforeShow(Bundle savedInstance);

    /**
     * Runs after the layout is set and ButterKnife has bound the views.
     */
    public abstract void stepViews();

    /**
     * Runs last in onCreate, after stepViews.
     */
    public abstract void doProcess();
    /**
     * Asks only when some permission in perms is missing; the answer arrives later through
     * onRequestPermissionsResult in onPermissionsGranted or onPermissionsDenied, always under
     * request code 0.
     */
    protected void checkPermissions(String... perms) {
        // Below API 23 permissions are granted at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //API 版本在23以下不用管动态权限
            return;
        }

        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.i(TAG, "已获取权限");
        } else {
            EasyPermissions.requestPermissions(this, rationale, 0, perms);
        }
    }

    /**
     * Checks each permission on its own and stops at the first missing one; with no arguments it
     * returns true. Unlike checkPermissions it never asks the user.
     */
    protected boolean hasPermission(String... perms) {
        for (String s : perms) {
            if (!EasyPermissions.hasPermissions(this, s)) {
                return false;
            }
        }

        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstance) {
        // Order matters: ButterKnife.bind finds views only after setContentView, and stepViews and
        // doProcess rely on bound views. setStatusBar runs before the layout so a subclass
        // override applies from the start.
        super.onCreate(savedInstance);
        setStatusBar();

        int deviceW = 1080;
         int  deviceH = 1920;

        // Passes deviceW 1080 and deviceH 1920 to Axis.init before any layout is inflated.
        Axis.init(this, deviceW, deviceH);

        context = this;

        LogUtil.e("Activity -onCreate---" + getClass().getSimpleName());
        beforeShow(savedInstance);
        setContentView(getLayout());
        ButterKnife.bind(this);
        stepViews();
        doProcess();
    }

    public void showToast(final String msg) {
        // Null or empty text shows nothing; otherwise the toast is posted to handler, so callers
        // on any thread get it shown on the handler's looper.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        handler.post(() -> ToastUtils.showToast(getBaseContext(), msg));

    }

    public void showToast(int rsStrID) {
        // The string lookup happens inside the posted task, so it too runs on the handler's
        // thread, and an unknown id throws there.
        handler.post(() -> {
            String ss = getResources().getString(rsStrID);
            ToastUtils.showToast(getBaseContext(), ss);

        });

    }

    /**
     * 设置状态栏透明
     *  android:fitsSystemWindows 属性是否适应窗口属性(true/false)
     */
    public  void showTranslucentStatusBar(int resourceid){
        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect; the root view then gets fitsSystemWindows so content is
        // laid out below the bar.
        Window window = getWindow();
        //取消设置Window半透明的Flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设置为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏的背景颜色
        window.setStatusBarColor(getResources().getColor(resourceid));

        //设置根布局的参数
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // The content frame has no child until setContentView has run, so an earlier call only
        // colours the bar.
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, true);
        }
    }
    /**
     * 设置状态栏透明
     */
    public  void showTranslucentStatusBar(){
        // Same steps as the overload above, with the fixed colour R.color.orange.
        Window window = getWindow();
        //取消设置Window半透明的Flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设置为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏的背景颜色
        window.setStatusBarColor(getResources().getColor(R.color.orange));

        //设置根布局的参数
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, true);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 在不同的设备登陆时进行弹框提示
     */
    public void showDifferentLogin() {
        // Uses the AppCompat AlertDialog; each button just dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("您的账号在异地登录，如果不是本人操作。您的密码可能已经泄露，修改密码")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void showLoginHintDialog(){
        // Uses the framework AlertDialog, unlike the AppCompat one in showDifferentLogin.
        android.app.AlertDialog.Builder builder =new  android.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您还未登录，现在去登录吗？");

        builder.setPositiveButton("现在就去",new  DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setNegativeButton("稍后再说", new  DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        // Back press cancels the dialog, and this listener then dismisses it.
        builder.setOnCancelListener(new  DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });


        android.app.AlertDialog showDialog = builder.create();
        showDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions splits the result and calls onPermissionsGranted and onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.i(TAG, "onPermissionsGranted " + list);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Log.i(TAG, "获取失败的权限" + list);

        // Only when some denied permission can no longer be requested, such as after the user
        // chose not to be asked again, is the app's system settings screen offered.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).setRationale("为了您能正常使用，请允许相关权限使用").build().show();
        }
    }

    //-------------------------------------------------------------------

    protected void handleChildMsg(Message msg) {

    }

    /**
     * Created during construction with Looper.myLooper(), the constructing thread's looper; every
     * message goes to handleChildMsg for subclasses, while posted Runnables such as the toasts run
     * directly.
     */
    public Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            handleChildMsg(msg);
        }
    };

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * 移掉接收其他账号登录 的消息
     */
    public void removeLoginMessage()
    {
        // Only writes a log line.
        LogUtil.i("removeLoginMessage cur remove activity is " + TAG);

    }

    @Override
    protected void onDestroy() {
        // Drops queued toasts and messages so none runs against a destroyed activity; App.isInSign
        // is then reset so a later expired login can open the sign-in screen again.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        App.isInSign = false;
    }

    /**
     * Reads the manifest meta-data entry named Key for this package and returns its string form;
     * returns an empty string when the entry, the meta-data bundle or the package is missing.
     */
    public static String getMainKey(Context ctx) {
        String keyStr = "";
        String packageName = ctx.getPackageName();
        PackageManager pm = ctx.getPackageManager();
        try {
            ApplicationInfo appIfno = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle bd = appIfno.metaData;
            String permission = appIfno.permission;
            LogUtil.i("permission" + permission);
            if (bd != null) {
                Object key = bd.get("Key");
                if (key != null) {
                    keyStr = key.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return keyStr;
    }




    /**
     * 保持字体大小不随系统设置变化
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources resets the font scale before super handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // When the font scale is not 1, for example 1.15 from large system text, a default
        // Configuration with fontScale 1 is applied, so sp sizes stay as designed.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale!=1){//非默认值
            Configuration newConfig=new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig,res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 设置状态栏背景状态
     */

    protected void setStatusBarColor() {
        // setStatusBarColor exists only from API 21; older devices keep their bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color =Color.parseColor("#000000");
            window.setStatusBarColor(color);
        }
    }

    public void setRationale(String rationale) {
        this.rationale = rationale;
    }

    /**
     * Called from onCreate; a subclass can override it to replace the white bar set through
     * StatusBarUtil.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, 0xFFFFFFFF, 0);
    }


}
