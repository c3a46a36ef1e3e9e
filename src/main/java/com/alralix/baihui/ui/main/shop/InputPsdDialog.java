/*
 * Shows a password or number entry dialog whose parts are switched on or off by chained setters.
 * Each setter only stores a field and returns this. setUpView reads those fields once to hide
 * views, change the input type or move the content box, so settings need to be in place before it
 * runs. Clicks on cancel, confirm and forgot-password go through onClick, which either dismisses
 * the dialog or calls the Listener.
 */
package com.alralix.baihui.ui.main.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.utils.ScreenUtil;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

/**
 * 输入密码对话框
 */
public class InputPsdDialog extends ParentFragment {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.ll_bottom)
    PercentLinearLayout llBottom;
    @BindView(R.id.ll_ensure)
    PercentLinearLayout llEnsure;
    @BindView(R.id.rv_content)
    PercentRelativeLayout rvContent;

    private Listener listener;

    private boolean showForget;
    private String msg;
    /**
     * Both buttons are shown by default. The bottom bar disappears only when this flag and showPos
     * are both false.
     */
    private boolean showNav = true;
    private boolean showPos = true;
    /**
     * When false, setUpView forces a plain number input type; when true, the layout's own input
     * type is kept.
     */
    private boolean isPsd;
    /**
     * When true, setUpView pins the content box to the bottom of its parent with equal margins on
     * all sides.
     */
    private boolean bottom;


    /**
     * Attaches an empty arguments Bundle; every option comes from the setters instead.
     */
    public static InputPsdDialog newInstance() {
        InputPsdDialog dialogFragment = new InputPsdDialog();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    private List<String> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_psd, container, false);
        // Injection is skipped when no activity component is available, which leaves the injected
        // fields unset.
        ActivityComponent mActivityComponent = getActivityComponent();
        if (mActivityComponent != null) {
            mActivityComponent.inject(this);
        }
        return view;
    }


    @Override
    protected void setUpView(View view) {
        if (!showPos) {
            llEnsure.setVisibility(View.GONE);
        }

        if (!showNav && !showPos)
            llBottom.setVisibility(View.GONE);
        // A null or empty msg keeps whatever text the layout gives tvMsg.
        if (!TextUtils.isEmpty(msg))
            tvMsg.setText(msg);

        if (!showForget) {
            tvForgetPsd.setVisibility(View.GONE);
        }

        if (!isPsd) {
            etPsd.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (bottom) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // 20 dp is converted to pixels for the current screen and used for all four margins.
            // The width matches the parent and the height wraps the content.
            int px = ScreenUtil.dip2px(getContext(), 20);
            params.setMargins(px, px, px, px);
            rvContent.setLayoutParams(params);
        }

        // Focus goes to the input so typing can start at once.
        etPsd.requestFocus();

    }

    public InputPsdDialog setShowNav(boolean showNav) {
        this.showNav = showNav;
        return this;
    }

    public InputPsdDialog setShowPos(boolean showPos) {
        this.showPos = showPos;
        return this;
    }

    public InputPsdDialog setIsPsd(boolean isPsd) {
        this.isPsd = isPsd;
        return this;
    }


    public InputPsdDialog setShowForget(boolean shouForget) {
        this.showForget = shouForget;
        return this;
    }

    public InputPsdDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public InputPsdDialog setList(List<String> list) {
        this.data = list;
        return this;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Sets the Listener used for confirm and forgot-password clicks.
     */
    public InputPsdDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }


    @OnClick({R.id.iv_cancel, R.id.ll_ensure, R.id.tv_forget_psd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.ll_ensure:
                String psd = etPsd.getText().toString();
                // Input shorter than six characters, such as "12345", shows a toast and leaves the
                // dialog open, while "123456" passes.
                if (TextUtils.isEmpty(psd) || psd.length() < 6) {
                    showToast("请输入完整密码！");
                    return;
                }
                // The listener is called without a null check here, unlike forgetPsd, so confirm
                // needs setListener called first; isTotal is always false from this dialog.
                listener.listen(false, etPsd.getText().toString());
                dismiss();
                break;
            // Forgot-password does not dismiss the dialog, and it does nothing when no listener
            // was set.
            case R.id.tv_forget_psd:
                if (listener != null)
                    listener.forgetPsd();
                break;
        }
    }

    public InputPsdDialog setRules(boolean bottom) {
        this.bottom = bottom;
        return this;
    }


    /**
     * Receives the confirmed text through listen and forgot-password taps through forgetPsd.
     */
    public interface Listener {
        void listen(boolean isTotal, String psd);

        void forgetPsd();
    }



}
