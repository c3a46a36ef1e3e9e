/*
 * Handles self-update: download a package into the cache's update directory, then read its version
 * and signature. getSign reads the same signature for the running app, and updateApk hands the
 * file to the installer. Downloads share one OkHttpClient built with the app's host interceptor.
 * Each request carries an Integer tag so cancelCall can find it in the dispatcher. Results reach
 * the caller only through DownLoadCallBack, each download ending in one error or success call.
 */
package com.alralix.baihui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.alralix.baihui.App;
import com.alralix.baihui.bean.ApkBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App update: download of the new package, its version and signature, and the hand-over to the
 * installer.
 */
public class FileUtil {

    //升级包所在的缓存子目录
    public static final String updateDir = "update";

    /**
     * Built when the class loads, so App's component must already exist before FileUtil is first
     * used.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(App.getInstance().getAppComponent().hostInterceptor())
            .build();

    public interface DownLoadCallBack {
        void downLoadError(Exception e);

        /**
         * percent 0-100.
         */
        void downLoadProgress(int percent);

        void downLoadSuccess(String fileLocation);
    }

    /**
     * The sub directory dir of the app's cache directory, made when missing.
     */
    public static File getOwnCacheDirectory(Context context, String dir) {
        File cacheDir = new File(context.getCacheDir(), dir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Downloads url into the update directory as fileName. tag names the download for cancelCall.
     * The callbacks run on an OkHttp thread.
     */
    public static void downLoadFile(Context context, String url, String fileName, DownLoadCallBack callBack, int tag) {
        final File file = new File(getOwnCacheDirectory(context, updateDir), fileName);
        // The int tag is boxed to an Integer here, which is what cancelCall compares against with
        // Integer.valueOf(tag).
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.downLoadError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A non-2xx code or a missing body is reported as an error carrying the HTTP code;
                // the response is closed since its body is never read.
                if (!response.isSuccessful() || body == null) {
                    callBack.downLoadError(new IOException("download failed: " + response.code()));
                    response.close();
                    return;
                }
                // contentLength is -1 when the server sends no length; then no progress is
                // reported, only success or error.
                long total = body.contentLength();
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // done * 100 is computed in long, so large files cannot overflow; e.g.
                            // 3,500,000 of 7,000,000 bytes gives 50.
                            int percent = (int) (done * 100 / total);
                            // Reports only when the whole percent changes, so even a large file
                            // gives at most 101 calls rather than one per 8 KB buffer.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                callBack.downLoadProgress(percent);
                            }
                        }
                    }
                } catch (IOException e) {
                    // A partial file is removed so it is never taken for a finished download.
                    file.delete();
                    callBack.downLoadError(e);
                    return;
                }
                // Reached only after try-with-resources has closed both streams, so the file is
                // complete on disk.
                callBack.downLoadSuccess(file.getAbsolutePath());
            }
        });
    }

    /**
     * Cancels the downloads started with this tag.
     */
    public static void cancelCall(int tag) {
        // Both queued and running calls are searched, since a download may not have started yet.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (Integer.valueOf(tag).equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (Integer.valueOf(tag).equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Name, version and signature of the package file; versionCode is -1 when it cannot be read.
     */
    public static ApkBean getApkMessage(Context context, String apkPath) {
        ApkBean apkBean = new ApkBean();
        // -1 marks a file the package manager could not parse; the other fields stay unset then.
        apkBean.versionCode = -1;
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (info != null) {
            apkBean.packageName = info.packageName;
            apkBean.versionName = info.versionName;
            apkBean.versionCode = info.versionCode;
            if (info.applicationInfo != null) {
                // getApplicationLabel loads the label through these paths, so they must point at
                // the archive before it is called.
                info.applicationInfo.sourceDir = apkPath;
                info.applicationInfo.publicSourceDir = apkPath;
                apkBean.appName = String.valueOf(pm.getApplicationLabel(info.applicationInfo));
            }
            apkBean.signature = firstSignature(info);
        }
        return apkBean;
    }

    /**
     * Signing certificate of the running app, or null when it cannot be read.
     */
    public static String getSign(Context context) {
        try {
            // GET_SIGNATURES is what fills info.signatures for firstSignature to read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return firstSignature(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Signing certificate of a package file, or null when it cannot be read.
     */
    public static String getSignApk(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        return info == null ? null : firstSignature(info);
    }

    /**
     * Opens the system installer on the package file, through the app's FileProvider.
     */
    public static void updateApk(Context context, File apkFile) {
        // The authority must match a FileProvider declared as package name + ".fileprovider" and
        // the file must lie under its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-activity context; the read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static String firstSignature(PackageInfo info) {
        if (info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        // Only the first certificate is used; toCharsString gives its hex text, so two signatures
        // can be compared as strings.
        return info.signatures[0].toCharsString();
    }
}
