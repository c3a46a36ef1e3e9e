/*
 * Base dialog fragment for screens hosted by a ParentActivity. It keeps that activity between
 * onAttach and onDetach and forwards loading, error, toast, result and keyboard calls to it; these
 * calls do nothing when the host is not a ParentActivity. The content sits in a full-screen,
 * transparent Dialog: onCreateView first runs the beforeShow hook, then onViewCreated binds
 * ButterKnife views and calls setUpView. It also offers navigation helpers, a redirect to sign-in
 * when the session expires, and runtime-permission handling routed through EasyPermissions.
 */
package com.alralix.baihui.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alralix.baihui.App;
import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.sign.SignInActivity;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class ParentFragment extends DialogFragment implements DialogMvpView, EasyPermissions.PermissionCallbacks {

    /**
     * Set through ParentFragment_MembersInjector; logOutOfTime reads preferences through it, so
     * injection must happen before that call.
     */
    @Inject protected DataManager manager;
    /**
     * Used as the tag by show(FragmentManager) and in the permission log lines; it is protected so
     * subclasses can set their own value.
     */
    protected String TAG = "";
    private Unbinder unbinder;
    /**
     * Non-null only between onAttach and onDetach, and only when the host is a ParentActivity; the
     * forwarding UI methods below check it for null.
     */
    private ParentActivity mActivity;

    /**
     * Called from onViewCreated after ButterKnife binding, so bound fields are already filled when
     * a subclass sets up its view.
     */
    protected abstract void setUpView(View view);

    /**
     * Saved in onViewCreated so onHiddenChanged can re-apply window insets to it.
     */
    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mActivity null, so the forwarding methods do nothing and
        // getActivityComponent returns null.
        if (context instanceof ParentActivity) {
            ParentActivity activity = (ParentActivity) context;
            mActivity = activity;
        }
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * Returns null while detached or hosted elsewhere, so a caller that injects through the
     * component must check the result.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout mContainer = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams mLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mContainer.setLayoutParams(mLayoutParam);
        Dialog dialogFragment = new Dialog(getContext());
        // Window features must be requested before setContentView; the platform throws if content
        // has already been added.
        dialogFragment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFragment.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialogFragment.setContentView(mContainer);

        if (dialogFragment.getWindow() != null) {
            // ColorDrawable(0) is a fully transparent color, so only the fragment's own views are
            // drawn, and the window is stretched to MATCH_PARENT in both directions.
            dialogFragment.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialogFragment.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialogFragment;
    }

    /**
     * Hook run at the start of onCreateView, before any view exists; the default does nothing.
     */
    protected void beforeShow() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        beforeShow();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before setUpView so bound fields can be used there; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        setUpView(view);
        mRootView = view;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; each message gets the
     * default handling and is then passed to handleChildMsg.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handleChildMsg(msg);
        }
    };

    protected void handleChildMsg(Message msg) {

    }

    /**
     * Removes any fragment already registered under the same tag and adds this one in the same
     * transaction, so showing twice with one tag leaves one instance; the transaction then goes
     * through the overload below, which adds a back-stack entry of its own.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        show(ft, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        // commitAllowingStateLoss also works after the host has saved its state, but the
        // transaction can then be lost on restore; the return value is the back-stack entry id.
        return transaction.commitAllowingStateLoss();
    }

    /**
     * Calls DialogFragment's own show with TAG instead of the overridden show above, so an earlier
     * fragment with the same tag is not removed.
     */
    public void show(FragmentManager manager) {
        super.show(manager, this.TAG);
    }

    @Override
    public void dismissDialog(String tag) {
        // Dismisses this fragment's dialog; the tag argument is not read.
        dismiss();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (mActivity != null) {
            mActivity.showLoading(isShow);
        }
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void onError(int strResId) {
        if (mActivity != null) {
            mActivity.onError(strResId);
        }
    }

    @Override
    public void showToast(String message) {
        if (mActivity != null) {
            mActivity.showToast(message);
        }
    }

    @Override
    public void showToast(int strResId) {
        if (mActivity != null) {
            mActivity.showToast(strResId);
        }
    }

    @Override
    public void showResult(String title, String desc) {
        if (mActivity != null) {
            mActivity.showResult(title, desc);
        }
    }

    @Override
    public void hideKeyboard() {
        // Hides the soft keyboard for the view that has focus in this dialog's window, then asks
        // the host activity to hide its own.
        View view = getDialog().getCurrentFocus();
        if (view != null) {
            InputMethodManager ipm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            ipm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.i("hidden " + hidden);
        // Turns fitsSystemWindows off while hidden and back on when shown, then asks for insets to
        // be dispatched again so the change takes effect: requestApplyInsets on releases after
        // KitKat, the older requestFitSystemWindows otherwise.
        if (mRootView != null) {
            if (hidden) {
                mRootView.setFitsSystemWindows(false);
            } else {
                mRootView.setFitsSystemWindows(true);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
                mRootView.requestApplyInsets();
            else
                mRootView.requestFitSystemWindows();

        }
    }

    /**
     * 跳转到activity
     */
    public void goActivity(Class activityClass) {
        Intent intent = new Intent(getContext(), activityClass);
        startActivity(intent);
    }

    public void goActivityForResult(Class activityClass, Intent intent, int reqCode) {
        // Keeps the caller's Intent and its extras and only sets the target class; the result
        // comes back to this fragment's onActivityResult with reqCode.
        intent.setClass(getContext(), activityClass);
        startActivityForResult(intent, reqCode);
    }


    public void goActivityAndFinish(Class activityClass) {
        Intent intent = new Intent(getContext(), activityClass);
        startActivity(intent);
        // getBaseActivity is not null-checked here, so both finishing variants must be called
        // while the fragment is attached.
        getBaseActivity().finish();
    }

    public void goActivityAndFinish(Class activityClass, Intent intent) {
        intent.setClass(getBaseActivity(), activityClass);
        startActivity(intent);
        getBaseActivity().finish();
    }

    public void goActivity(Class activityClass, Intent intent) {
        intent.setClass(getContext(), activityClass);
        startActivity(intent);
    }

    @Override
    public void logOutOfTime() {
        // Clears stored preferences, then opens SignInActivity only once: App.isInSign is set
        // before navigating, so later expiry calls only log, and this method never resets the
        // flag.
        LogUtil.e("登录已过期");
        PreferencesHelper helper = manager.getPreferenceHelper();
        helper.clear();
        Intent intent = new Intent();
        if (!App.isInSign) {
            App.isInSign = true;
            goActivity(SignInActivity.class, intent);
        } else {
            LogUtil.e("already go sign ! ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in onViewCreated, so it is null when destroyed before a view
        // was created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void checkPermissions(final String... perms) {
        // Below API 23 permissions are granted at install time, so nothing is checked or
        // requested.
        if (Build.VERSION.SDK_INT < 23)
            return;
        // When every permission is held, only a log line is written; otherwise EasyPermissions
        // requests them with request code 0 and reports back through onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getBaseActivity(), perms)) {
            Log.i(TAG, "已获取权限");
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请赋予权限",
                    0, perms);
        }
    }

    /**
     * Checks each permission on its own and stops at the first missing one; an empty argument list
     * returns true.
     */
    protected boolean hasPermission(final String... perms) {
        for (String permission : perms) {
            if (!EasyPermissions.hasPermissions(getBaseActivity(), permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsGranted " + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(TAG, "获取失败的权限" + perms);
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog opens only when at least one permission was permanently denied;
            // ordinary denials are only logged.
            new AppSettingsDialog.Builder(this)
                    .setRationale("为了您能正常使用，请允许相关权限使用")
                    .build().show();
        }

    }
}
