/*
 * Shows toasts and starts activities from a context. String toasts go through showToast, which
 * keeps one shared Toast and a Handler that cancels it after a chosen delay. A new message
 * therefore replaces the text of the one on screen instead of queuing another. The navigation
 * methods build explicit intents and put any argument under the extra key "obj". Several add
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target in the task has the activities
 * above it closed.
 */
package com.alralix.baihui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class UIHelper {
    private static Toast mToast;//Toast变量
    /**
     * Created when the class loads, so it posts r to the looper of the thread that loaded it.
     */
    private static Handler mHandler = new Handler(); //Handler成员变量

    //消除Toast的Runnable
    private static Runnable r = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    /**
     * Example: the message is logged, then shown for 3000 ms before r cancels it.
     */
    public static void ToastMessage(Context cont, String msg) {
        LogUtils.e("ToastMessage  msg:"+msg);
        showToast(cont, msg, 3000);
    }

    public static void ToastMessage(Context cont, int msg) {
        Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessage(Context cont, String msg, int time) {
        Toast.makeText(cont, msg, time).show();
    }

    public static void toActivityCommon(Context ctx, Class<?> clazz) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(ctx, clazz);
        ctx.startActivity(intent);
    }

    /**
     * ctx must be an Activity; any other Context fails the cast.
     */
    public static void toActivityCommonForResult(Context ctx, Class<?> clazz, int requestCode) {

        Intent intent = new Intent();
        intent.setClass(ctx, clazz);
        ((Activity) ctx).startActivityForResult(intent, requestCode);

    }


    /**
     * 带参数跳转
     */
    public static void toActivitySerialCommon(Context context,
                                              Class<?> clazz, Object obj) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // obj must implement Serializable or the cast throws ClassCastException.
        bundle.putSerializable("obj", (Serializable) obj);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    public static void toActivityCommon(Context context, Class<?> clazz,
                                        HashMap<String, Object> obj) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("obj", obj);
        context.startActivity(intent);

    }


    /**
     * 带参数跳转
     */
    public static void toActivityCommon(Context context, Class<?> clazz,
                                        String obj) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("obj", obj);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * Same as the String overload of toActivityCommon but without FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void toActivityCommon2(Context context, Class<?> clazz,
                                         String obj) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        Bundle bundle = new Bundle();
        bundle.putString("obj", obj);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    public static void toActivityCall(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // NEW_TASK lets a non-activity context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //带时间设置的Toast效果
    public static void showToast(Context mContext, String text, int duration) {
        //每次调用前Handler会清空上次Toast的记录
        mHandler.removeCallbacks(r);
        //判断mToast是否为null
        if (mToast != null) {
            //不空，则setText新字符串
            mToast.setText(text);
        } else {
            //为空，则初始化mToast
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        }
        //postDelay后，会执行runnable的r
        mHandler.postDelayed(r, duration);
        //显示mToast
        mToast.show();
    }

    /**
     * Re-shows the toast every 10 ms from a Timer so it stays visible past LENGTH_LONG. After
     * duration ms, a second timer cancels both the toast and the repeating timer.
     */
    public static void CustomTimeToast(final Context context, String string, int duration) {
        final Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 10);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, duration);
    }
}
