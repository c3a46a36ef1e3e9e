/*
 * Bottom share sheet that shares a web page through WechatUtil.shareWeb. setData stores the share
 * settings and a callback. Each of the two share rows loads the configured image as a Bitmap with
 * Glide, then calls shareWeb with the page's url, title and description. The loaded bitmap is
 * passed along, or null if loading fails, so sharing still goes ahead without an image. The two
 * rows differ only in the final argument, 1 or 2, and cancel dismisses the sheet.
 */
package com.alralix.baihui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wuhenzhizao.titlebar.utils.AppUtils;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.GiftBean;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.wxapi.WechatUtil;

public class Share399Dialog extends Dialog implements View.OnClickListener {
    private Context context;

    public Share399Dialog(Context context) {
        // The one-argument form uses the shared bottom-dialog style.
        this(context, R.style.CommonBottomDialogStyle);
    }

    private TextView cancel;
    private RelativeLayout weixin;
    private RelativeLayout pengyouquan;
    private RelativeLayout weibo;
    private RelativeLayout haibao;
    private GiftBean.ShareConfig share_config;
    private Callback callback;
    public Share399Dialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Layout and click listeners are set up when the dialog is built, before setData supplies
        // the share settings.
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_share);

        // Only cancel and the two share rows get click listeners here.
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        weixin = (RelativeLayout) findViewById(R.id.weixin);
        weixin.setOnClickListener(this);

        pengyouquan = (RelativeLayout) findViewById(R.id.pengyouquan);
        pengyouquan.setOnClickListener(this);
    }

    /**
     * Must be called before a share row is tapped, because both share branches read share_config
     * directly.
     */
    public void setData(GiftBean.ShareConfig share_config,Callback callback) {
        this.callback = callback;
        this.share_config = share_config;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
               dismiss();
                break;
            // Glide loads the image asynchronously, so shareWeb runs from the target callback
            // after this handler has returned, and the sheet stays open.
            case R.id.weixin:
                //分享
                Glide.with(context)
                        .asBitmap()
                        .load(share_config.getImage_url())
                        .into(new SimpleTarget<Bitmap>() {
                            // The loaded bitmap is handed straight to shareWeb along with the page
                            // fields from share_config.
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                //使用resource

                                WechatUtil.getInstance().shareWeb(context, share_config.getUrl(), share_config.getTitle(), share_config.getDescribe(), resource, 1 );


                            }

                            // When the image fails to load, the share still goes ahead with a null
                            // bitmap.
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                LogUtils.e("AAAAAAAAA","BBBBBBBB");

                                WechatUtil.getInstance().shareWeb(context, share_config.getUrl(), share_config.getTitle(), share_config.getDescribe(), null, 1 );
                            }
                        });
                break;
            case R.id.pengyouquan:
                // Same flow as the row above, with 2 as the final shareWeb argument.
                Glide.with(context)
                        .asBitmap()
                        .load(share_config.getImage_url())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                //使用resource

                                WechatUtil.getInstance().shareWeb(context, share_config.getUrl(), share_config.getTitle(), share_config.getDescribe(), resource, 2 );

                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                LogUtils.e("AAAAAAAAA","BBBBBBBB");
                                WechatUtil.getInstance().shareWeb(context, share_config.getUrl(), share_config.getTitle(), share_config.getDescribe(), null, 2 );
                            }
                        });
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // -1 means MATCH_PARENT for width and height; with zero decor padding and bottom gravity,
        // the sheet fills the window from the bottom edge.
        dialogWindow.setLayout(-1, -1);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        AppUtils.transparencyBar(getWindow());
    }

    public interface Callback {
        void onShare();
    }

}
