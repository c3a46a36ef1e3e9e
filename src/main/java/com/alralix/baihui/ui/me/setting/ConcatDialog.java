/*
 * A contact dialog on the shared dialog_common layout. setUpView fills in the message and button
 * texts with the service number. The cancel area closes the dialog; the ensure area hands the
 * number to UIHelper.toActivityCall and then closes it.
 */
package com.alralix.baihui.ui.me.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.utils.UIHelper;

/**
 * 联系我们: offers to dial the service number.
 */
public class ConcatDialog extends ParentFragment {

    /**
     * The same constant feeds the message and the dialer, so the two cannot differ.
     */
    private static final String SERVICE_PHONE = "400-000-0000";

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;

    /**
     * The arguments bundle is empty, and nothing in this code reads it.
     */
    public static ConcatDialog newInstance() {
        ConcatDialog fragment = new ConcatDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }
        return view;
    }

    @Override
    protected void setUpView(View view) {
        // The bound views must already be bound when this runs, or these setText calls fail on
        // null.
        tvMsg.setText("客服电话：" + SERVICE_PHONE);
        tvCancel.setText("取消");
        tvEnsure.setText("拨打");
    }

    /**
     * The clicks are bound to the ll_ containers rather than the texts, so the whole area of each
     * button responds.
     */
    @OnClick({R.id.ll_cancel, R.id.ll_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.ll_ensure:
                // Only fills in the dialer; the user places the call.
                UIHelper.toActivityCall(getContext(), SERVICE_PHONE);
                dismiss();
                break;
        }
    }
}
