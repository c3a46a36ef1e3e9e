/*
 * Settings screen that shows the member profile cached in preferences and sends each change
 * through the injected EditPresenter. The presenter's callbacks on this view write results back to
 * preferences and refresh the views. beforeShow must run first: it injects and attaches the
 * presenter and registers on EventBus, and onDestroy unregisters. An avatar change runs from the
 * image picker through onActivityResult, setSupplierBitmap and the upload, then onUploadSuccess
 * stores the image and sends a member update. A WeChat bind starts a WeChat login and continues
 * when an event with code 274 and message "success" arrives.
 */
package com.alralix.baihui.ui.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.component.CommonPopupWindow;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.widget.CircleImageView;
import com.alralix.baihui.ui.widget.wheelview.adapter.ArrayWheelAdapter;
import com.alralix.baihui.ui.widget.wheelview.widget.WheelView;
import com.alralix.baihui.utils.DataCleanManager;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.ScreenUtil;
import com.alralix.baihui.utils.XulUtils;
import com.alralix.baihui.wxapi.WechatUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends ParentActivity implements CommonPopupWindow.ViewInterface,EditMvpView {

    @BindView(R.id.base_top_bar)
    RelativeLayout topBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_use_ava)
    CircleImageView ivUseAva;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.rl_sex)
    PercentRelativeLayout rlSex;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.iv_clear_cache)
    ImageView ivClearCache;
    @BindView(R.id.rl_clear_cache)
    PercentRelativeLayout rlClearCache;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.iv_bind_wechat)
    ImageView ivBindWechat;
    @BindView(R.id.rl_bind_wechat)
    PercentRelativeLayout rlBindWechat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_person_name)
    ImageView ivPersonName;
    @BindView(R.id.rl_person_name)
    PercentRelativeLayout rlPersonName;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.iv_change_phone)
    ImageView ivChangePhone;
    @BindView(R.id.rl_change_phone)
    PercentRelativeLayout rlChangePhone;
    @BindView(R.id.iv_change_psd)
    ImageView ivChangePsd;
    @BindView(R.id.rl_change_psd)
    PercentRelativeLayout rlChangePsd;
    @BindView(R.id.btn_sign_out)
    Button btnSignOut;
    @BindView(R.id.tv_qiangming)
    TextView tvQiangming;
    @BindView(R.id.iv_qianming)
    ImageView ivQianming;
    @BindView(R.id.rl_iv_qianming)
    PercentRelativeLayout rlIvQianming;

    @Inject
    EditPresenter presenter;
    @BindView(R.id.iv_check_update)
    ImageView ivCheckUpdate;
    @BindView(R.id.rl_check_update)
    PercentRelativeLayout rlCheckUpdate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rl_avatar)
    PercentRelativeLayout rlAvatar;
    /**
     * Set in stepViews; every later read of it in updateUserInfo, onClick and setPayBroadcast
     * depends on stepViews having run.
     */
    PreferencesHelper preferenceHelper;
    @BindView(R.id.img_voice)
    ImageView img_voice;
    private CommonPopupWindow popWindow;
    /**
     * Local copy of the payment voice switch, "0" or "1". onClick flips it before the request, and
     * setPayBroadcast stores it under "voice" once the server answers.
     */
    private String pay_broadcast="0";
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        // The presenter is injected and attached only when an activity component is available.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }

        // Paired with the unregister in onDestroy; this registration is what lets recieveMsg get
        // the 264 and 274 events.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void stepViews() {
        preferenceHelper = manager.getPreferenceHelper();
        tvTitle.setText(getText(R.string.setting));
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        String avatar = preferenceHelper.getString("avatar");
        // A stored avatar is used unless it contains "avatar-default.png", in which case the
        // WeChat headimgurl wins when present. With no stored avatar, headimgurl and then the
        // bundled drawable are the fallbacks. Example: avatar ".../avatar-default.png" with a
        // headimgurl set loads the headimgurl.
        if (!TextUtils.isEmpty(avatar)) {
            if (avatar.contains("avatar-default.png")){
                String headimgurl = preferenceHelper.getString("headimgurl");
                LogUtil.e("headimgurl"+headimgurl);
                if (!TextUtils.isEmpty(headimgurl)){
                    Glide.with(getBaseContext()).load(headimgurl).into(ivUseAva);
                }else {
                    Glide.with(getBaseContext()).load(avatar).into(ivUseAva);
                }
            }else {
                Glide.with(getBaseContext()).load(avatar).into(ivUseAva);
            }
        } else {
            String headimgurl = preferenceHelper.getString("headimgurl");
            if (!TextUtils.isEmpty(headimgurl)){
                Glide.with(getBaseContext()).load(headimgurl).into(ivUseAva);
            }else {
                Glide.with(getBaseContext()).load(R.drawable.test).into(ivUseAva);
            }
        }
        updateUserInfo();
    }

    /**
     * Redraws every profile row from preferences, so callers only need to update preferences
     * before calling it. It runs on first show, after member info loads, after an unbind and on
     * event 264.
     */
    private void updateUserInfo() {
        String  intro = preferenceHelper.getString("intro");
        if (!TextUtils.isEmpty(intro)){
            // Signatures longer than 18 characters are cut to their first 15 plus "...". A
            // 20-character text shows 15 characters and the ellipsis, while an 18-character one is
            // shown whole.
            if(intro.length()>18){
                intro = intro.substring(0,15)+"...";
            }
        }
        tvQiangming.setText(intro);
        String  nickname = preferenceHelper.getString("nickname");
        tvPhone.setText(nickname);
        String mobile = preferenceHelper.getString("mobile");
        tvChangePhone.setText(mobile);
        String sex = preferenceHelper.getString("sex");
        // The stored sex string is an index into the sex array (0 保密, 1 男, 2 女), the same index
        // the wheel sends back on confirm.
        int sexInt = XulUtils.tryParseInt(sex);
        LogUtil.e("sexInt "+sexInt + " sex "+this.sex[sexInt]);
        if (sexInt<=2){
            tvSex.setText(this.sex[sexInt]);
        }

        String is_bind_wechat = preferenceHelper.getString("is_bind_wechat");
        String weixin_nickname = preferenceHelper.getString("weixin_nickname");
        // The WeChat nickname is shown only when is_bind_wechat is exactly "1". Any other value,
        // including a missing one, leaves the label empty.
        if ("1".equals(is_bind_wechat)){
            tvWechat.setText(""+weixin_nickname);
        }else {
            tvWechat.setText("");
        }
        String totalCacheSize = "";
        // A failure while measuring the cache leaves the label empty instead of stopping the
        // refresh.
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(getBaseContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCache.setText(totalCacheSize);
        pay_broadcast = preferenceHelper.getStrings("voice");
        // Any value other than "0" or "1" leaves the icon background as it was.
        if(pay_broadcast.equals("0")){
            img_voice.setBackgroundResource(R.drawable.ic_voice_close);
        }else if(pay_broadcast.equals("1")){
            img_voice.setBackgroundResource(R.drawable.ic_voice_open);
        }

    }

    /**
     * Labels indexed by the numeric sex value that is stored in preferences and sent to the
     * server.
     */
    private String[] sex = {"保密", "男", "女"};
    /**
     * Paths returned by the image picker; the list is replaced on each pick.
     */
    private List<String> selectFile = new ArrayList<>();
    private boolean hasChangedPhoto = false;
    private AlertDialog alertDialog;
    /**
     * A row's text, icon and container all lead to the same action.
     */
    @OnClick({R.id.btn_sign_out,R.id.img_voice, R.id.iv_avatar,R.id.iv_use_ava, R.id.rl_avatar, R.id.iv_back, R.id.iv_bind_wechat, R.id.rl_bind_wechat, R.id.tv_wechat, R.id.iv_sex, R.id.rl_sex,R.id.rl_about_us,R.id.rl_bank,R.id.rl_psd_set, R.id.tv_sex, R.id.tv_qiangming, R.id.iv_qianming, R.id.rl_iv_qianming, R.id.iv_clear_cache, R.id.rl_clear_cache, R.id.tv_cache, R.id.iv_person_name, R.id.rl_person_name, R.id.tv_phone, R.id.iv_change_phone, R.id.rl_change_phone, R.id.tv_change_phone,
            R.id.iv_change_psd, R.id.rl_change_psd, R.id.iv_check_update, R.id.rl_check_update, R.id.tv_version})
    public void onClick(View view) {
        // Only the EditActivity cases fill this intent. Its "type" extra selects which field that
        // screen edits, and "value" carries the starting text where one is given.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_voice:
                String session = preferenceHelper.getString("sessionid");
                LogUtils.e("img_voice---","img_voice   "+session);
                    // The field flips at once and the new value is sent. The icon and the stored
                    // "voice" value change only later, in setPayBroadcast.
                    if(pay_broadcast.equals("0")){
                        pay_broadcast="1";
                        presenter.setPayBroadcast(session,pay_broadcast);//1打开，0是关闭

                    }else if(pay_broadcast.equals("1")){
                        pay_broadcast="0";
                        presenter.setPayBroadcast(session,pay_broadcast);//1打开，0是关闭
                    }
                break;
            case R.id.rl_about_us:
                goActivity(AboutUsActivity.class);
                break;
            case R.id.rl_bank:
                goActivity(BankListActivity.class);
                break;
            case R.id.rl_psd_set:
                goActivity(PsdSettingSelectActivity.class);
                break;
            case R.id.btn_sign_out:
                doLogout();
                break;
            case R.id.iv_clear_cache:
            case R.id.rl_clear_cache:
            case R.id.tv_cache:
                initclearDialog();
                break;
            case R.id.iv_change_phone:
            case R.id.rl_change_phone:
            case R.id.tv_change_phone:
                intent.putExtra("type", "phone");
                goActivity(EditActivity.class, intent);
                break;
            case R.id.iv_change_psd:
            case R.id.rl_change_psd:
                intent.putExtra("type", "psd");
                goActivity(EditActivity.class, intent);
                break;
            case R.id.iv_person_name:
            case R.id.rl_person_name:
            case R.id.tv_phone:
                intent.putExtra("type", "name");
                // The nickname currently on screen is passed as the starting value.
                intent.putExtra("value", tvPhone.getText().toString());
                goActivity(EditActivity.class, intent);
                break;
            case R.id.iv_qianming:
            case R.id.rl_iv_qianming:
            case R.id.tv_qiangming:
                intent.putExtra("type", "qiangming");

                // The full stored signature is passed, not the shortened text shown in
                // tvQiangming.
                intent.putExtra("value", manager.getPreferenceHelper().getString("intro"));
                goActivity(EditActivity.class, intent);

                break;
            case R.id.iv_sex:
            case R.id.rl_sex:
            case R.id.tv_sex:
                showSexTypePopWindow();
                break;

            case R.id.rl_bind_wechat:
            case R.id.iv_bind_wechat:
            case R.id.tv_wechat:
                bindWechat();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_use_ava:
            case R.id.iv_avatar:
            case R.id.rl_avatar:
                openFileChooser();
                break;
        }
    }

    /**
     * The positive slot carries the 取消 label and only dismisses. The negative slot carries 确定 and
     * clears the cache.
     */
    public void initclearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要清除？");
        //取消
        builder.setPositiveButton("取消", (x, y) -> {


            // alertDialog is assigned before show(), so it is already set when a button is
            // pressed.
            alertDialog.dismiss();
        });
        //确定
        builder.setNegativeButton("确定", (x, y) -> {
           // After clearing, the size is measured again so the label shows what remains.
           DataCleanManager.clearAllCache(getBaseContext());
            String totalCacheSize = null;
            try {
                totalCacheSize = DataCleanManager.getTotalCacheSize(getBaseContext());
                LogUtil.e("totalCacheSize"+totalCacheSize);
                tvCache.setText(totalCacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * Acts as a toggle. A bound account ("1") is unbound through the presenter, and
     * onUnbindSuccess clears the flag. Otherwise a WeChat login starts, and binding continues in
     * recieveMsg.
     */
    private void bindWechat() {
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        String is_bind_wechat = preferenceHelper.getString("is_bind_wechat");
        String weixin_nickname = preferenceHelper.getString("weixin_nickname");
        String sessionid = preferenceHelper.getString("sessionid");
        String access_token = preferenceHelper.getString("access_token");
        String openid = preferenceHelper.getString("openid");
        if ("1".equals(is_bind_wechat)) {
            presenter.unbindWechat( sessionid);
        } else {
            WechatUtil instance = WechatUtil.getInstance();
            instance.wxLogin();
        }
    }

    private void doLogout() {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.logOut(sessionid);
    }


    public void openFileChooser() {
        // Request code 1 is the one onActivityResult checks. With crop on and a maximum of one
        // image, one path is expected back.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setSingle(false)  //设置是否单选
                .setViewImage(true) //是否点击放大图片查看,，默认为true
                .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                .start(this, 1); // 打开相册
    }
    private void showSexTypePopWindow() {
        int tbHeight = topBar.getHeight();
        int statusHeight = ScreenUtil.getStatusHeight(context);
        int hh = ScreenUtil.getScreenHeight();
        // Built on first open and reused on later ones. stepPopWindow is the ViewInterface
        // callback passed to the builder through setViewOnclickListener.
        if (popWindow == null) {
            popWindow = new CommonPopupWindow
                    .Builder(this)
                    .setView(R.layout.pop_merchant_type)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, hh)
                    .setAnimationStyle(R.style.anima_pop)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
        }
        // The window is as tall as the screen and drops below the top bar.
        popWindow.showAsDropDown(topBar);
    }
    @Override
    public void stepPopWindow(View view, int layoutResId, Object tag) {
        // Only the sex picker layout is handled here.
        if (layoutResId == R.layout.pop_merchant_type) {
            WheelView wheelView = view.findViewById(R.id.wheel_view);
            wheelView.setWheelBackground(R.color.white);
            wheelView.setViewAdapter(new ArrayWheelAdapter<>(this, sex));
            String s = tvSex.getText().toString();
            // The wheel first points at the entry whose label matches the shown text. The stored
            // index then overrides it whenever the stored string is non-empty.
            for (int i = 0; i < sex.length; i++) {
                if (sex[i].equals(s)){
                    wheelView.setCurrentItem(i);
                }
            }
            String sexStr = manager.getPreferenceHelper().getString("sex");
            int sexInt = XulUtils.tryParseInt(sexStr);
            if (!TextUtils.isEmpty(sexStr)){
                wheelView.setCurrentItem(sexInt);
            }
            // Confirm shows the chosen label at once and sends its index under "sex", with false
            // as the finish flag. onUpdateMemberInfo stores the entries of the map it receives in
            // preferences.
            view.findViewById(R.id.ensure).setOnClickListener(v -> {
                int currentItem = wheelView.getCurrentItem();
                tvSex.setText(sex[currentItem]);
                String sessionId = manager.getPreferenceHelper().getString("sessionid");
                Map<String, String> map = new HashMap<>();
                map.put("sex", currentItem + "");
              presenter.updateMemberInfo(sessionId, map, false);
                popWindow.dismiss();
            });
            view.findViewById(R.id.cancel).setOnClickListener(v -> popWindow.dismiss());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1, from openFileChooser, is handled here; other codes go to the
        // parent. Null data or a missing list leaves the avatar unchanged.
        if (requestCode == 1) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                LogUtils.e("images------------", ""+ JsonHelp.toJson(images));
                if (images != null) {
                    // selectFile is replaced, not appended to, so path.get(0) in setSupplierBitmap
                    // is the newest pick.
                    selectFile.clear();
                    selectFile.addAll(images);
                    setSupplierBitmap(selectFile);
                    hasChangedPhoto = true;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows the local file right away, before the upload finishes; the list must not be empty.
     */
    public void setSupplierBitmap(List<String> path) {
        Glide.with(this).load(new File(path.get(0))).into(ivUseAva);
        presenter.uploadAvatar( path);
    }

    @Override
    @Deprecated
    public void onSMSCode(SMSBean data) {

    }

    @Override
    public void onUploadSuccess(UploadResult uploadResult) {
        // Posted to the handler, so the preference writes, the event and the next request all run
        // through it.
        handler.post(() -> {
            List<UploadResult.ImagesBean> images = uploadResult.getImages();
            LogUtils.e("images------------", ""+ JsonHelp.toJson(images));
            //首先要存到本地，然后再post
            UploadResult.ImagesBean imagesBean = images.get(0);
            // The id is what the server update below sends; the URL is what stepViews loads next
            // time.
            manager.getPreferenceHelper().putString("avatar_id", imagesBean.getId());
            manager.getPreferenceHelper().putString("avatar", imagesBean.getUrl());
            // Screens listening for code 263 receive the new URL.
            EventBus.getDefault().post(new EventCenter<>(imagesBean.getUrl(),263));
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            HashMap<String, String> map = new HashMap<>();
            map.put("avatar", imagesBean.getId());
            presenter.updateMemberInfo(sessionid, map, true);
        });
    }

    @Override
    public void onFail() {
        LogUtil.e("upload failed...");
    }

    @Override
    public void memberInfoSuccess(MemberInfo.DataBean message) {
        // The returned DataBean is not read; the redraw uses preferences only.
        updateUserInfo();
    }

    @Override
    public void onUpdateMemberInfo(ExeBean exeBean, boolean finish, Map<String, String> map) {
        showToast("更新成功");
        //save memberInfo to Local
        Set<String> keys = map.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            // The avatar value sent here is the image id. The id and URL are already stored in
            // onUploadSuccess.
            if ("avatar".equals(next)) continue;
            manager.getPreferenceHelper().putString(next, map.get(next));
        }
    }

    @Override
    public void logoutSuccess(ExeBean exeBean) {
        LogUtil.e("msg " + exeBean.getMessage());
        // Posts code 275 with an empty message, then closes this screen.
        EventBus.getDefault().post(new EventCenter<>("", 275));
        finish();
    }


    @Override
    public void onBindSuccess() {
        // After a bind, member info is reloaded so memberInfoSuccess can redraw the WeChat row.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestMemberInfo(sessionid);
        showToast("绑定成功");
    }



    @Override
    public void onUnbindSuccess() {
        // Removing the flag makes updateUserInfo show an empty WeChat label, and the next tap
        // starts a login again.
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        preferenceHelper.remove("is_bind_wechat");//微信绑定："0"未绑定；"1"已绑定
        preferenceHelper.remove("weixin_nickname");
        showToast("解绑成功");
        updateUserInfo();
    }

    @Override
    @Deprecated
    public void checkPhoneSuccess(ExeBean userInfo) {

    }

    @Override
    public void setPhoneSuccess(ExeBean userInfo) {

    }

    @Override
    public void setPayBroadcast(ResponseBean responseBean) {
        // Stored only once the server answers, using the value already flipped in onClick.
        preferenceHelper.putString("voice",pay_broadcast);
        if(pay_broadcast.equals("0")){
            img_voice.setBackgroundResource(R.drawable.ic_voice_close);
        }else if(pay_broadcast.equals("1")){
            img_voice.setBackgroundResource(R.drawable.ic_voice_open);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter<String> msg) {
        int resultCode = msg.getResultCode();
        // Code 264 redraws the profile from preferences.
        if (resultCode == 264) {
            updateUserInfo();
        }
        // Code 274 with "success" finishes a bind started by bindWechat. It sends bind type "2"
        // with the session, access_token and openid read from preferences.
        if (resultCode == 274) {
            String msg1 = msg.getMsg();
            LogUtil.e("msg1 is " + msg1);
            if ("success".equals(msg1)) {
                PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
                String sessionid = preferenceHelper.getString("sessionid");
                String access_token = preferenceHelper.getString("access_token");
                String openid = preferenceHelper.getString("openid");
                presenter.bindWechat( "2", sessionid, access_token, openid);

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
