/*
 * Shows the about page: the app name with its installed version, links that open the agreement and
 * privacy pages in a WebActivity, a contact dialog, and an update check. A tap on the update row
 * asks the presenter for the server's update info. The presenter answers through
 * onCheckUpdateSuccess, which compares the digits of the server version with the installed
 * versionCode and either shows a toast or opens a non-cancelable update dialog. In that dialog the
 * update button needs storage write permission. It reuses a cached tmp.apk that is newer and
 * carries the app's own signature; otherwise it downloads a new copy and installs it only when the
 * signatures match.
 */
package com.alralix.baihui.ui.me.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ApkBean;
import com.alralix.baihui.bean.UpdateBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BaseActivity;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.FileUtil;
import com.alralix.baihui.utils.StringUtils;
import com.alralix.baihui.utils.Utils;
import com.alralix.baihui.utils.XulUtils;
import com.alralix.baihui.web.WebActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;

import javax.inject.Inject;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends ParentActivity implements AboutAsMvpView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_update)
    PercentRelativeLayout rlUpdate;

    @BindView(R.id.rl_shengming)
    PercentRelativeLayout rlShengming;
    @Inject
    AboutUsPresenter presenter;
    private Dialog updateDialog;
    /**
     * Read in beforeShow and read again on each update tap.
     */
    private boolean hasWritePerm;

    /**
     * Injects the presenter and attaches this activity as its view before the page is shown, so
     * the presenter's replies can reach onCheckUpdateSuccess.
     */
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

        hasWritePerm = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void stepViews() {
        super.stepViews();
    }

    /**
     * Shows the app name, a V and the package's versionName; for example, versionName 1.2.0 gives
     * the app name followed by V1.2.0.
     */
    @Override
    public void doProcess() {
        super.doProcess();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvTitle.setText("关于我们");
        tvVersion.setText(getResources().getText(R.string.app_name) + "V"+packageInfo.versionName);
    }

    /**
     * One handler serves six views. Agreement and privacy open WebActivity with a title, an empty
     * finish extra, refresh turned off and a page url, while the statement row passes only a url.
     */
    @OnClick({R.id.agreement, R.id.iv_back, R.id.privacy, R.id.rl_update, R.id.rl_shengming, R.id.rl_concat_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement:
                Intent agreementIntent = new Intent();
                agreementIntent.putExtra("title", "康悦许可及服务协议");
                agreementIntent.putExtra("finish", "");
                agreementIntent.putExtra("enable_refresh", false);
                agreementIntent.putExtra("url", "http://www.clinic-app.example/home/index/agreement");
                goActivity(WebActivity.class, agreementIntent);
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.privacy:
                Intent privacyIntent = new Intent();
                privacyIntent.putExtra("title", "隐私政策");
                privacyIntent.putExtra("finish", "");
                privacyIntent.putExtra("enable_refresh", false);
                privacyIntent.putExtra("url", "http://www.clinic-app.example/home/index/privacy");
                goActivity(WebActivity.class, privacyIntent);

                break;
            // Only starts the check; the result comes back later through onCheckUpdateSuccess.
            case R.id.rl_update:
                presenter.requestUpdate();
                break;
            case R.id.rl_concat_us:
                showPhoneDialog();
                break;
            case R.id.rl_shengming:
                Intent intent = new Intent();
                intent.putExtra("url","http://www.clinic-app.example/home/index/agreement");
                goActivity(WebActivity.class,intent);
                break;
            default:
                break;
        }
    }

    private void showPhoneDialog() {
        ConcatDialog.newInstance().show(getSupportFragmentManager());
    }

    /**
     * The presenter calls this only for a reply with code 0; a null reply is logged and ignored.
     */
    @Override
    public void onCheckUpdateSuccess(UpdateBean smsBean) {
        if (smsBean == null) {
            LogUtil.e("doUpdate onError occur");
            return;
        }
        String appVersion = smsBean.getData().getAndroid_version();

        // Removing every non-digit turns the version string into a number that can be compared
        // with versionCode. For example, 2.1.3 becomes 213: against an installed versionCode of
        // 212 the dialog opens, while 213 or higher gives the up-to-date toast.
        String serverVersionInt = appVersion.replaceAll("[^0-9]*", "");

        PackageInfo packageInfo = Utils.getPackageInfo(App.getInstance());

        final int curAppVersionCode = packageInfo.versionCode;
        LogUtil.e("serverVersionInt: " + serverVersionInt + "curAppVersionInt: " + curAppVersionCode);
        if (XulUtils.tryParseInt(serverVersionInt) <= curAppVersionCode) {
            LogUtil.e("no need to update ...");
            showToast("已是最新版本");
        } else {
            LogUtil.e("show update dialog");
            // Because the dialog can't be cancelled, it closes only through the cancel button, a
            // direct install of the cached file, a rejected download url or a finished download.
            updateDialog = new Dialog(this, R.style.CustomProgressDialog);
            updateDialog.setContentView(R.layout.dialog_update);
            updateDialog.show();
            updateDialog.setCancelable(false);
            TextView tv_version = (TextView) updateDialog.findViewById(R.id.new_version);
            tv_version.setText("V" + appVersion);
            TextView tv_update_msg = (TextView) updateDialog.findViewById(R.id.tv_update_msg);
            tv_update_msg.setText("更新说明：" + smsBean.getData().getMsg());
            final ProgressBar pbDownLoad = (ProgressBar) updateDialog.findViewById(R.id.pb_progress);
            pbDownLoad.setMax(100);
            final Button btnCancel = (Button) updateDialog.findViewById(R.id.btn_cancel);
            final Button btnUpdate = (Button) updateDialog.findViewById(R.id.btn_update);
            // A forced update hides the cancel button, so the dialog offers only the update
            // action.
            boolean force = smsBean.getData().isForce();
            if (force) {
                btnCancel.setVisibility(View.GONE);
            }
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels using the same number 1 that is passed to downLoadFile below, then
                    // closes the dialog.
                    FileUtil.cancelCall(1);
                    updateDialog.dismiss();
                }
            });
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the permission again here means a grant made through the request in
                    // the else branch takes effect on the next tap.
                    hasWritePerm = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    LogUtil.e("hasWritePerm click" + hasWritePerm);
                    if (hasWritePerm) {
                        // Disabling the button keeps a second tap from starting another download;
                        // both download error and success enable it again.
                        btnUpdate.setEnabled(false);
                        // needDownload ends up false only when a newer cached APK with a matching
                        // signature is installed directly.
                        boolean needDownload = true;
                        File ownCacheDirectory = FileUtil.getOwnCacheDirectory(context, FileUtil.updateDir);
                        File file = new File(ownCacheDirectory, "tmp.apk");
                        // A cached file leads to one of three outcomes: newer with the same
                        // signature, it is installed with no download; newer with another
                        // signature, it is deleted and a download starts; not newer, it is deleted
                        // and a download starts. For example, installed 10 and cached 11 with
                        // matching signatures installs the cached file.
                        if (file.exists()) {
                            ApkBean apkBean = FileUtil.getApkMessage(context, file.getAbsolutePath());
                            int existApkVersionCode = apkBean.versionCode;
                            LogUtil.e("existApkVersionCode : " + existApkVersionCode);
                            String curSignatrue = FileUtil.getSign(context);
                            String existSignatrue = FileUtil.getSignApk(context, file.getAbsolutePath());
                            if (curAppVersionCode < existApkVersionCode) {
                                LogUtil.e("signatrue equals : " + curSignatrue.equals(existSignatrue));
                                if (curSignatrue != null && curSignatrue.equals(existSignatrue)) {
                                    needDownload = false;
                                    FileUtil.updateApk(context, file);
                                    updateDialog.dismiss();
                                } else {
                                    file.delete();
                                    needDownload = true;
                                }
                            }

                            // A cached APK that is not newer is deleted, and needDownload is set
                            // true, so a fresh copy is downloaded on this click.
                            if (curAppVersionCode >= existApkVersionCode) {
                                needDownload = true;
                                boolean delete = file.delete();
                                LogUtil.e(" delete action is success ? : " + delete);
                            }

                            // A version code of -1 from getApkMessage also forces a download.
                            if (existApkVersionCode == -1) {
                                needDownload = true;
                            }
                        } else {
                            needDownload = true;
                        }
                        LogUtil.e("needDownload: " + needDownload);
                        if (needDownload) {
                            String android_url = smsBean.getData().getAndroid_url();
                            // If StringUtils.isHttpUrl rejects the url, a toast is shown, the
                            // dialog closes and no download starts.
                            if (!StringUtils.isHttpUrl(android_url)) {
                                showToast("下载链接错误");
                                updateDialog.dismiss();
                                return;
                            }

                            // Every change the callbacks make to a view is posted through the
                            // activity handler.
                            FileUtil.downLoadFile(getBaseContext().getApplicationContext(), android_url, "tmp.apk", new FileUtil.DownLoadCallBack() {
                                @Override
                                public void downLoadError(Exception e) {
                                    LogUtil.e("升级错误");
                                    getHandler().post((new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isFinishing()) {
                                                btnUpdate.setEnabled(true);
                                            }
                                        }
                                    }));
                                }

                                @Override
                                public void downLoadSuccess(String fileLocation) {
                                    if (!isFinishing()) {
                                        LogUtil.e("downLoadSuccess: " + fileLocation);
                                        File downloadedApk = new File(fileLocation);
                                        String appSignature = FileUtil.getSign(context);
                                        String downloadedSignature = FileUtil.getSignApk(context, fileLocation);
                                        // The downloaded file is installed only when its signature
                                        // equals the running app's; otherwise it is deleted. In
                                        // both cases the dialog then closes.
                                        if (appSignature != null && appSignature.equals(downloadedSignature)) {
                                            FileUtil.updateApk(context, downloadedApk);
                                        } else {
                                            LogUtil.e("signatrue mismatch, discard: " + fileLocation);
                                            downloadedApk.delete();
                                        }
                                        updateDialog.dismiss();
                                        getHandler().post((new Runnable() {
                                            @Override
                                            public void run() {
                                                btnUpdate.setEnabled(true);
                                            }
                                        }));
                                    }
                                }

                                @Override
                                public void downLoadProgress(final int percent) {
                                    LogUtil.e("downLoadProgress: " + percent);
                                    getHandler().post((new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isFinishing()) {
                                                pbDownLoad.setProgress(percent);
                                            }
                                        }
                                    }));
                                }
                            }, 1);
                        }
                    } else {
                        // Without permission, this sets the rationale and requests the permission;
                        // the user then has to tap update again.
                        setRationale(BaseActivity.RATIONALE_UPDATE);
                        checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }


                }
            });
        }
    }
}
