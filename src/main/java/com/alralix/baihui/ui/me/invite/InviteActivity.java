/*
 * Drives the invite screen. On start it reads the stored session id and, if the network is up,
 * asks InvitePresenter for invite data. The presenter's onQrSuccess callback stores the
 * InviteBean, shows its info as a tappable link and loads the same info string into the QR image
 * view. That stored bean then backs the copy-link button and the two share rows of a popup built
 * from dialog_share. stepViews calls the presenter, so it relies on beforeShow having injected and
 * attached it, and onDestroy detaches it.
 */
package com.alralix.baihui.ui.me.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.InviteBean;
import com.alralix.baihui.component.CommonPopupWindow;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.ScreenUtil;

import javax.inject.Inject;

public class InviteActivity extends ParentActivity implements CommonPopupWindow.ViewInterface, InviteMvpView {

    @Inject
    InvitePresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.btn_copy_link)
    Button btnCopyLink;
    @BindView(R.id.tv_invite_link)
    TextView tvInviteLink;
    @BindView(R.id.base_top_bar)
    RelativeLayout topBar;

    /**
     * Built on the first share tap and reused afterwards, so its size is fixed by that first
     * build; the popup's own listeners dismiss it.
     */
    CommonPopupWindow popupWindow = null;

    /**
     * Null until onQrSuccess runs; copyLink and both share handlers check it first and show a
     * toast instead of acting.
     */
    private InviteBean inviteBean;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // With no component, injection and attach are skipped and presenter stays null; onDestroy
        // guards against that.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText(getText(R.string.invite));
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.share);

        // The session id saved in preferences is the only argument the invite request takes.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");

        boolean isConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + isConnected);
        // Without a connection no request is made, so inviteBean stays null and copy or share only
        // show the no-data toast.
        if (isConnected) {
            presenter.requestQrImage(sessionid);
        } else {
            showToast(R.string.network_not_connected);
        }
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    /**
     * Dispatches on the clicked view's id; an id that matches none of the three cases below does
     * nothing.
     */
    @OnClick({2131297487, 2131296730, 2131296351, 2131296805})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showSharePopWindow();
                break;
            case R.id.btn_copy_link:
                copyLink();
                break;
        }
    }

    private void showSharePopWindow() {
        // Height is screen minus top bar minus status bar, e.g. 1920 - 144 - 72 = 1704 pixels.
        int mHeight = ScreenUtil.getScreenHeight();
        int topMenuHeight = topBar.getMeasuredHeight();
        int statusBarHeight = ScreenUtil.getStatusHeight(this);
        if (popupWindow == null) {
            // Popup fills the screen below the top bar and status bar
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.dialog_share)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, mHeight - topMenuHeight - statusBarHeight)
                    .setAnimationStyle(R.style.anima_pop)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
        }
        // Anchored under topBar, which is why the bar's height was subtracted above.
        popupWindow.showAsDropDown(topBar);
    }

    private void copyLink() {
        // A missing bean and an empty info string both count as no data, so nothing reaches the
        // clipboard.
        if (inviteBean == null || TextUtils.isEmpty(inviteBean.info)) {
            showToast("无数据");
            return;
        }
        ClipboardManager myClipboard = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        // The text copied is the same info string shown after the invite-link label.
        ClipData myClip = ClipData.newPlainText("text", inviteBean.info);
        myClipboard.setPrimaryClip(myClip);
        showToast("已复制");
    }

    /**
     * CommonPopupWindow.ViewInterface callback, registered on the builder above. Only dialog_share
     * gets listeners: the place area and cancel both dismiss the popup, and the two share rows
     * differ only in target platform.
     */
    @Override
    public void stepPopWindow(View view, int layoutResId, Object data) {
        if (layoutResId == R.layout.dialog_share) {
            view.findViewById(R.id.place).setOnClickListener(v -> popupWindow.dismiss());
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
            // Shares to a WeChat chat: title and text use the same fixed string, the link is
            // share_url rather than info, and the app icon is decoded as the image.
            view.findViewById(R.id.ll_wecaht).setOnClickListener(v -> {
                if (inviteBean == null) {
                    showToast("无数据");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                String title = "邀请您加入惠笑app，惠优天下，笑赢未来";
                oks.setTitle(title);
                oks.setText(title);
                oks.setUrl(inviteBean.share_url);
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.app_iconnn));
                oks.setPlatform(Wechat.NAME);
                oks.show(this);
            });
            // Same share as above, sent to WeChat Moments instead.
            view.findViewById(R.id.ll_friends).setOnClickListener(v -> {
                if (inviteBean == null) {
                    showToast("无数据");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                String title = "邀请您加入惠笑app，惠优天下，笑赢未来";
                oks.setTitle(title);
                oks.setText(title);
                oks.setUrl(inviteBean.share_url);
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.app_iconnn));
                oks.setPlatform(WechatMoments.NAME);
                oks.show(this);
            });
        }
    }

    @Override
    public void onQrSuccess(InviteBean smsBean) {
        // Stored before the views update so copy and share can use it from now on.
        inviteBean = smsBean;
        tvInviteLink.setText(getResources().getString(R.string.invite_link) + smsBean.info);
        // Linkify.ALL makes the appended info tappable when it is detected as a link, and
        // LinkMovementMethod lets those links respond to taps.
        tvInviteLink.setAutoLinkMask(Linkify.ALL);
        tvInviteLink.setMovementMethod(LinkMovementMethod.getInstance());
        RequestOptions options = RequestOptions.noTransformation()
                .placeholder(R.drawable.test)
                .error(R.drawable.test);
        // Glide shows R.drawable.test while loading and again if the load fails.
        Glide.with(this).load("" + smsBean.info).apply(options).into(ivQrCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when beforeShow found no component, hence the check.
        if (presenter != null)
            presenter.detachView();
    }

}
