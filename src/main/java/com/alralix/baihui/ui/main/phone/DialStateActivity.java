/*
 * Call-progress screen that asks a server to place the call (the SERVERCALL action) instead of
 * dialing on the device. beforeShow reads number, name and photo from the launching intent,
 * stepViews shows them with a calling status, and doProcess starts callPhone. callPhone sends one
 * signed GET request and turns the JSON reply's code and msg into a PhoneDialog. Network callbacks
 * touch views only through handler.post, and the isCalling flag blocks a second request while one
 * is pending.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.OkHttpUtils;
import com.alralix.baihui.utils.XulUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class DialStateActivity extends ParentActivity {

    @BindView(R.id.iv_avatar) ImageView ivAvatar;
    @BindView(R.id.tv_person_name) TextView tvPersonName;
    @BindView(R.id.tv_phone_num) TextView tvPhoneNum;
    @BindView(R.id.tv_dial_state) TextView tvDialState;
    @BindView(R.id.iv_dial) ImageView ivDial;

    private String phone ;
    private String name ;
    /**
     * Optional; a missing or failing photo URL falls back to the txltx drawable in stepViews.
     */
    private String photo ;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);

        setStatusBarColor();

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        name = intent.getStringExtra("name");
        photo = intent.getStringExtra("photo");
        // DialFragment passes an empty name, and the literal text "null" is also treated as no
        // name.
        name = TextUtils.isEmpty(name)||"null".equals(name)?"":name;

    }

    @Override
    public int getLayout() {
        return R.layout.activity_dial;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // Relies on beforeShow having filled phone and name first.
        tvPersonName.setText(name);
        tvPhoneNum.setText(phone);
        tvDialState.setText("呼叫中");

        RequestOptions options = RequestOptions.noTransformation()
                .placeholder(R.drawable.txltx)
                .error(R.drawable.txltx);
        Glide.with(this).load(photo).apply(options).into(ivAvatar);
    }

    @Override
    public void doProcess() {
        super.doProcess();
        callPhone();
    }

    @OnClick({R.id.iv_dial,R.id.iv_back})
    public void onClick(View v){
        // Both the dial icon and back only close the screen; they do not cancel a request already
        // sent.
        switch (v.getId()){
            case R.id.iv_dial :
            case R.id.iv_back :
                finish();
                break ;
        }
    }

    /**
     * Written from the request callbacks and read in callPhone; once set, only a finished request
     * clears it.
     */
    boolean isCalling = false ;


    private void callPhone() {

        if(isCalling) {
            showToast("拨号中...");
            return ;
        }

        isCalling = true ;
        ivDial.setEnabled(false);

        String mobile = manager.getPreferenceHelper().getString("mobile");
        // Query parameters are the caller's number from preferences, the callee number, and an MD5
        // code computed over the caller's number with a fixed suffix appended; neither number is
        // URL-encoded here.
        String req = "action=SERVERCALL&phone=" + mobile + "&called=" + phone + "&code=" + XulUtils.calMD5(mobile + "CALL_SIGN_SECRET") ;

        // When offline, no request is made: the dialog says so, and closing it with either button
        // finishes the activity.
        if(NetTools.isNetworkConnected(this)) {
            // 签名 code 不写入日志
            LogUtil.e("request url "+req.substring(0, req.indexOf("&code=")));
            OkHttpUtils.getInstance().get(req, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.e("error");
                    isCalling = false ;
                    // Views change only inside the posted runnable; the button is re-enabled and
                    // the status shows the failure.
                    handler.post(()->{
                        ivDial.setEnabled(true);
                        tvDialState.setText("呼叫失败");
                        showToast("呼叫失败，请稍后重试");
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    isCalling = false ;
                    // The body is read in full on the callback thread before posting, so only the
                    // bytes cross to the handler.
                    final byte[] bytes = response.body().bytes();
                    handler.post(()->{

                        ivDial.setEnabled(true);
                        // Decoded with the platform default charset.
                        String res = new String(bytes);

                        LogUtil.e("res "+res);

                        try {

                            JSONObject object = new JSONObject(res);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // The server's msg becomes the status line whatever the code is.
                            tvDialState.setText(msg);

                            // Code 1 closes the screen once its dialog is dismissed; 20, 5 and any
                            // other code show msg and leave the screen open.
                            switch (code){
                                case "20" :
                                    PhoneDialog.newInstance().setShowNav(false).setMsg(msg).show(getSupportFragmentManager());
                                    break;
                                case "5" :
                                    LogUtil.e("余额不足");
                                    PhoneDialog.newInstance().setShowNav(false).setMsg(msg).show(getSupportFragmentManager());
                                    break;
                                case "1" :
                                    LogUtil.e("呼叫成功");
                                    String m = "呼叫成功,请耐心等待示例专线回拨。";
                                    PhoneDialog.newInstance().setShowNav(false).setMsg(m).setOnDismissListener(new PhoneDialog.Listener() {
                                        @Override
                                        public void listen(boolean cancel) {
                                            finish();
                                        }
                                    }).show(getSupportFragmentManager());
                                    break;
                                default:
                                    PhoneDialog.newInstance().setShowNav(false).setMsg(msg).show(getSupportFragmentManager());
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached when the reply cannot be parsed as JSON; the server's text
                            // is then not shown.
                            tvDialState.setText("呼叫失败");
                            showToast("呼叫失败，请稍后重试");
                        }
                    });
                }
            });
        }else {
            PhoneDialog.newInstance().setShowNav(false).setMsg("网络未连接").setOnDismissListener(cancel-> {
                finish();
            }).show(getSupportFragmentManager());
        }

    }

}
