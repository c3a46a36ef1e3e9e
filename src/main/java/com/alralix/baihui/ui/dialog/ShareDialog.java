/*
 * Bottom-anchored full-screen dialog that shares a ShareBean.Share item to WeChat through
 * WechatUtil, to Weibo through the Weibo SDK's WbShareHandler, or saves its poster to public
 * storage. setData must run before any share button is pressed, because each share branch reads
 * the share field that setData stores. Each share action first loads an image with Glide as a
 * Bitmap and acts only once that load succeeds, so a failed load does nothing visible. The poster
 * button only shows the preview image, its close button and the save button, and saving writes a
 * JPEG and then asks the media scanner to index it.
 */
package com.alralix.baihui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.wuhenzhizao.titlebar.utils.AppUtils;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.wxapi.WechatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Handles clicks on its own buttons and also receives the Weibo share result callbacks.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, WbShareCallback {
    private Context context;
    private RelativeLayout weixin, pengyouquan, weibo, haibao;
    private TextView cancel, sava;
    private ImageView img_close;
    private Callback callback;
    private ImageView img_hb;
    /**
     * The item being shared; it stays null until setData is called.
     */
    private ShareBean.Share share;
    public static final String SCOPE = "";

    /**
     * Uses the bottom-dialog style resource as the theme.
     */
    public ShareDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    /**
     * Views are bound and the Weibo SDK is registered inside the constructor, so context must be
     * an Activity here, because initWeiBo casts it; any other Context throws ClassCastException
     * during construction.
     */
    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * Binds each clickable control to this dialog's onClick; img_hb is only shown and hidden, so
     * it gets no listener.
     */
    private void initView() {
        setContentView(R.layout.activity_share2);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        weixin = findViewById(R.id.weixin);
        weixin.setOnClickListener(this);
        pengyouquan = findViewById(R.id.pengyouquan);
        pengyouquan.setOnClickListener(this);
        weibo = findViewById(R.id.weibo);
        weibo.setOnClickListener(this);
        haibao = findViewById(R.id.haibao);
        haibao.setOnClickListener(this);
        img_hb = findViewById(R.id.img_hb);
        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        sava = findViewById(R.id.sava);
        sava.setOnClickListener(this);
        initWeiBo();
    }

    /**
     * Stores the item and callback, then starts loading the poster into the preview with
     * GlideRoundTransform(6) after a centre crop. The placeholder shows while loading, the error
     * image replaces it if the load fails, and thumbnail(0.5f) first loads a half-size version so
     * something appears sooner.
     */
    public void setData(ShareBean.Share share, Callback callback) {
        this.callback = callback;
        this.share = share;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(6))
                .placeholder(R.drawable.test)
                .error(R.drawable.test);
        Glide.with(context).load(share.getPoster())
                .thumbnail(0.5f)
                .apply(options)
                .into(img_hb);
    }

    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";


    /**
     * Set in initWeiBo; sendMultiMessage relies on it already being registered.
     */
    WbShareHandler shareHandler;

    /**
     * Installs the SDK with the app key, redirect URL and scope, then registers a share handler
     * bound to the hosting Activity; this must happen before any Weibo share.
     */
    private void initWeiBo() {
        // 创建微博 SDK 接口实例
        WbSdk.install(context, new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE));
        shareHandler = new WbShareHandler((Activity) context);
        shareHandler.registerApp();
    }

    private void sendMessageToWb(boolean hasText, boolean hasImage, String content, Bitmap bitmap) {
        sendMultiMessage(hasText, hasImage, content, bitmap);
    }

    /**
     * Builds one multi-message that holds text, an image or both, as the two flags choose; with
     * both flags false, an empty message is sent.
     */
    private void sendMultiMessage(boolean hasText, boolean hasImage, String content, Bitmap bitmap) {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = getTextObj(content);
        }
        if (hasImage) {
            weiboMessage.imageObject = getImageObj(context, bitmap);
        }
        shareHandler.shareMessage(weiboMessage, false);
    }


    /**
     * Only the text comes from the caller; the title, description and action URL are fixed
     * strings, so each Weibo share carries the same title and link.
     */
    private TextObject getTextObj(String content) {
        TextObject textObject = new TextObject();
        textObject.text = content;
        textObject.title = "你好";
        textObject.description = "description";
        //设置点击微博内容中文本，跳转的页面
        textObject.actionUrl = "http://www.baidu.com";
        return textObject;
    }

    /**
     * Runs the bitmap through WechatUtil.getBitmap(bitmap, 32) before attaching it to the image
     * object.
     */
    private ImageObject getImageObj(Context context, Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();

        //创建并设置 ImageObject 类型描述信息
        imageObject.setImageObject(WechatUtil.getBitmap(bitmap, 32));
        return imageObject;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.cancel://取消退出
                dismiss();
                break;
            case R.id.weixin://微信
                // Loads the item's share image (getImage_url), not the poster, and shares a web
                // page that points at getSkip_url; the two WeChat branches differ only in the
                // final argument, which is 1 here.
                Glide.with(context).asBitmap().load(share.getImage_url()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WechatUtil.getInstance().shareWeb(context, share.getSkip_url(), share.getTitle(), share.getDescribe(), resource, 1);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
                break;
            case R.id.pengyouquan://朋友圈
                // Same as the previous branch, except that 2 is passed as the last argument to
                // shareWeb.
                Glide.with(context).asBitmap().load(share.getImage_url()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WechatUtil.getInstance().shareWeb(context, share.getSkip_url(), share.getTitle(), share.getDescribe(), resource, 2);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
                break;
            case R.id.weibo://微博
                // Weibo uses the poster image, and its text is the title, description and skip URL
                // joined with no separator; for example, "Sale", "Today" and "u" become
                // "SaleTodayu".
                Glide.with(context).asBitmap().load(share.getPoster()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        sendMessageToWb(true, true, share.getTitle() + share.getDescribe() + share.getSkip_url(), resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
                break;
            case R.id.sava://保存
                // There is no failure override here, so if the poster cannot load, nothing is
                // saved and no toast appears.
                Glide.with(context).asBitmap().load(share.getPoster()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });
                break;
            case R.id.haibao://海报
                // Shows the poster preview; the save button is visible only together with it, so
                // saving is reached from the preview.
                img_hb.setVisibility(View.VISIBLE);
                img_close.setVisibility(View.VISIBLE);
                sava.setVisibility(View.VISIBLE);
                break;
            case R.id.img_close:
                img_hb.setVisibility(View.GONE);
                img_close.setVisibility(View.GONE);
                sava.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs once the window exists, which is when getWindow() can be configured: it fills the
     * screen, anchors content to the bottom, removes decor padding so the layout reaches the
     * edges, and makes the bars transparent through AppUtils.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        AppUtils.transparencyBar(getWindow());
    }


    /**
     * The three Weibo result callbacks only log through LogUtils at error level.
     */
    @Override
    public void onWbShareSuccess() {
        LogUtils.e("onWbShare", "onWbShareSuccess");
    }

    @Override
    public void onWbShareCancel() {
        LogUtils.e("onWbShare", "onWbShareCancel");
    }

    @Override
    public void onWbShareFail() {
        LogUtils.e("onWbShare", "onWbShareFail");
    }

    /**
     * n is drawn from 0 to 9, so the file is one of JPEG_down0.jpg to JPEG_down9.jpg, and a later
     * save can overwrite an earlier file of the same name. The directory is the public Pictures
     * path string with "test" appended directly to it; it is created if absent, and if mkdirs
     * fails, nothing is written.
     */
    private void saveImage(Bitmap finalBitmap) {
        Random generator = new Random();
        int n = 10;
        n = generator.nextInt(n);
        String fname = "JPEG_down" + n + ".jpg";
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "test");
        boolean success = true;
        if (!mediaStorageDir.exists()) {
            success = mediaStorageDir.mkdirs();
        }
        if (success) {
            File imageFile = new File(mediaStorageDir, fname);
            String mCurrentPhotoPath = imageFile.getAbsolutePath();
            // A write failure is printed and the save stops there, so no media scan or success
            // toast follows.
            try {
                OutputStream fout = new FileOutputStream(imageFile);
                // Quality 100 is the highest JPEG quality setting, so the bitmap is stored with
                // the least compression loss.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Tells the media scanner about the new file so that gallery apps can list it.
            galleryAddPic(mCurrentPhotoPath);
            Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Broadcasts a media-scan request with a file URI built from the path, sent through the
     * dialog's context.
     */
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    /**
     * Listener type passed to setData and kept in the callback field.
     */
    public interface Callback {
        void onShare();
    }
}
