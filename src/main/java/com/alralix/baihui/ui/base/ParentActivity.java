/*
 * Concrete base screen that implements MvpView on BaseActivity with empty hooks, so subclasses
 * override only what they need. It lazily builds the Dagger ActivityComponent through which
 * subclasses inject manager, replaces any showing progress dialog when loading is shown again, and
 * wraps Intent starts for navigation. logOutOfTime clears stored preferences, posts an event and
 * opens SignInActivity, guarded by App.isInSign, which BaseActivity.onDestroy clears again.
 */
package com.alralix.baihui.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.di.component.DaggerActivityComponent;
import com.alralix.baihui.di.module.ActivityModule;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.EventCenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础Activity
 */

public class ParentActivity extends BaseActivity implements MvpView {

    /**
     * Set only by injection through the ActivityComponent; logOutOfTime needs it set before it
     * runs.
     */
    @Inject
    public   DataManager    manager ;
    private ActivityComponent mActivityComponent;

    private ProgressDialog        mProgressDlg;
    protected static final int REQ_FILE_CHOOSE = 0x01;  //选择文件返回


    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    protected void beforeShow(Bundle savedInstance) {
    }

    @Override
    public void stepViews() {

    }

    @Override
    public void doProcess() {
    }

    public ActivityComponent getActivityComponent() {
        // Built on first call from an ActivityModule for this activity and the application's
        // component, then reused for the activity's lifetime.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .appComponent(App.getInstance().getAppComponent())
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    public void showLoading(final boolean showOrNot){
        // A dialog already showing is cancelled first, so repeated calls with true leave one on
        // screen and false just hides it.
        if(mProgressDlg != null && mProgressDlg.isShowing()){
            mProgressDlg.cancel();
        }
        if (showOrNot) {
            mProgressDlg = showLoadingDialog(this);
        }
    }

    @Override
    public void onError(final int id) {

    }

    @Override
    public void onError(String message) {
        // Goes through showToast, so an empty message shows nothing.
        showToast(message);
    }


    @Override
    public void showResult(String key, String value) {

    }

    @Override
    public void hideKeyboard(){
    }

    public  ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // show() comes before setContentView because the dialog builds its own layout when first
        // shown, which would otherwise replace R.layout.progress_dialog.
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            // A transparent background leaves only the custom layout visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        // The back key cancels it; touching outside does not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    // 页面跳转
    public void goActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }
    public void goActivityAndFinish(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        // finish() follows startActivity, so this screen leaves the stack once the next one is
        // started.
        finish();
    }
    // 页面跳转,关闭Activity
    public void goActivityAndFinish(Class cls, Intent intent) {
        // Keeps the caller's extras and only sets the target class.
        intent.setClass(this, cls);
        startActivity(intent);
        finish();
    }
    // 带有参数的页面跳转
    public void goActivity(Class cls, Intent intent) {
        intent.setClass(this, cls);
        startActivity(intent);
    }
    // 待返回值的页面跳转
    public void goActivityForResult(Class cls, Intent intent, int requestCode) {
        intent.setClass(this, cls);

        // The result comes back to onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }


    /**
     * 当登陆时间过期，需要重新回到登陆界面
     */
    @Override
    public synchronized  void logOutOfTime(){
        // synchronized on this activity, so two expiry calls on it run one at a time; across
        // activities only App.isInSign stops a second sign-in screen.
        LogUtil.e("登录已过期");
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        // Clears every stored preference through the helper before leaving.
        preferenceHelper.clear();

        Intent multiIntent =new Intent();

        // Posts an EventCenter with an empty payload and the code Constant.MESSAGE_FINANCE_PAY to
        // EventBus subscribers.
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_FINANCE_PAY));

        // 获取当前栈顶的页面
        ActivityManager am = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
        // Top activity of the current task, used here only for logging.
        ComponentName mCurComponentName = am.getRunningTasks(1).get(0).topActivity;

        String activityName = mCurComponentName.getClassName();
        LogUtil.e("activityName"+activityName);


        // 尚未进入登录界面时才跳转
            if(App.isInSign==false)
            {
                // Set before navigating so later expiries only log; BaseActivity.onDestroy sets it
                // back to false.
                App.isInSign=true;
                goActivity(SignInActivity.class,multiIntent);
            }
            else
            {
                LogUtil.e("already go sign ! ");
            }




    }
}
