/*
 * A two-button message box: newInstance creates it, chained setters store the message, button
 * labels, ensure color and which buttons to show, and setUpView applies them when the view is
 * built. The setters only write fields, so they must run before the view is set up, and the
 * argument bundle stays empty. Either button reports to the listener, with true for cancel, and
 * then dismisses.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;
import com.zhy.android.percent.support.PercentLinearLayout;

public class PhoneDialog extends ParentFragment {

    @BindView(R.id.tv_msg) TextView tvMsg;
    @BindView(R.id.ll_ensure) PercentLinearLayout llEnsure;
    @BindView(R.id.ll_cancel) PercentLinearLayout llcancel;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.tv_ensure) TextView tvEnsure;

    private String msg;
    /**
     * showNav controls the cancel button and showPos the ensure button; both default to shown.
     */
    private boolean showNav = true ;
    private boolean showPos = true ;
    private String cancelText ;
    private String ensureText ;

    /**
     * Parsed with Color.parseColor, which accepts text such as "#FF0000" and throws
     * IllegalArgumentException for text it cannot read.
     */
    private String ensureTextColor ;

    public static PhoneDialog newInstance(){
        PhoneDialog fragment = new PhoneDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_common, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }

        return view ;
    }

    @Override
    protected void setUpView(View view) {
        if(!showNav) {
            llcancel.setVisibility(View.GONE);
        }

        if(!showPos) {
            llEnsure.setVisibility(View.GONE);
        }

        // Null or empty values leave the layout's own text in place.
        if(!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }

        if(!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        if(!TextUtils.isEmpty(ensureText)) {
            tvEnsure.setText(ensureText);
        }

        if(!TextUtils.isEmpty(ensureTextColor)) {
            tvEnsure.setTextColor(Color.parseColor(ensureTextColor));
        }

    }

    public PhoneDialog setShowNav(boolean showNav) {
        this.showNav = showNav;
        return this ;
    }

    public PhoneDialog setShowPos(boolean showPos) {
        this.showPos = showPos;
        return this ;
    }

    public PhoneDialog setMsg(String msg) {
        this.msg = msg;
        return this ;
    }

    @OnClick({R.id.ll_cancel,R.id.ll_ensure})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.ll_cancel:

                if(listener != null) {
                    listener.listen(true);
                }

                dismiss();
                break ;
            case R.id.ll_ensure:

                if(listener != null) {
                    listener.listen(false);
                }

                dismiss();
                break ;

        }

    }

    private Listener listener ;

    public interface Listener{
        void listen(boolean cancel);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * The listener runs only from the two button clicks; onDismiss only calls super, so closing
     * the dialog any other way does not notify it.
     */
    public PhoneDialog setOnDismissListener(Listener l) {
        listener = l ;
        return this ;
    }

    public PhoneDialog setCancelText(String txt) {
        cancelText = txt ;
        return this ;
    }

    public PhoneDialog setEnsureText(String txt) {
        ensureText = txt ;
        return this ;
    }

    public PhoneDialog setEnsureTextColor(String color) {
        ensureTextColor = color ;
        return this ;
    }

}
