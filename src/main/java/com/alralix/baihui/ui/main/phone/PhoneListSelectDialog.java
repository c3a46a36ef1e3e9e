/*
 * Shows a message and an optional list of phone numbers with cancel and confirm buttons, and
 * reports the outcome through one Listener. Callers configure it with chained setters that only
 * store values; setUpView reads them later, so they must be called before the view is set up.
 * Cancel reports cancel=true, while confirm and a row tap report cancel=false, and a row tap also
 * passes the tapped number. Each path calls the listener only when one is set, then dismisses the
 * dialog.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.ScreenUtil;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class PhoneListSelectDialog extends ParentFragment {

    @BindView(R.id.ll_cancel)
    PercentLinearLayout llcancel;
    @BindView(R.id.ll_ensure)
    PercentLinearLayout llEnsure;
    @BindView(R.id.ll_bottom)
    PercentLinearLayout llBottom;
    @BindView(R.id.rv_content)
    PercentRelativeLayout rvConetent;
    /**
     * Both buttons are shown by default; hiding both also hides the bottom bar that holds them.
     */
    private boolean showNav = true;
    private boolean showPos = true;
    private String msg;
    private String selectPhone = "";//记录选择的号码
    /**
     * When true, setUpView pins the content block to the bottom with margins.
     */
    private boolean bottom;
    /**
     * The arguments are an empty Bundle; all configuration goes through the setters.
     */
    public static PhoneListSelectDialog newInstance() {
        PhoneListSelectDialog fragment = new PhoneListSelectDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private List<String> data;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list_select, container, false);
        //注入
        ActivityComponent fragmentComponent = getActivityComponent();
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
        }
        return view;
    }

    @Override
    protected void setUpView(View view) {
        if (!showNav) {
            llcancel.setVisibility(View.GONE);
        }
        if (!showPos) {
            llEnsure.setVisibility(View.GONE);
        }
        if (!showNav && !showPos) {
            llBottom.setVisibility(View.GONE);
        }
        // A null or empty message keeps the text from the layout.
        if (!TextUtils.isEmpty(this.msg)) {
            tvMsg.setText(msg);
        }
        // Without a list no adapter is attached, so the dialog shows only the message and the
        // buttons.
        if (data != null) {
            PhoneListSelectAdapter listSelectAdapter = new PhoneListSelectAdapter();
            listSelectAdapter.setList(data);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvList.setLayoutManager(layoutManager);
            // A row tap counts as a confirm carrying the tapped number, then closes the dialog.
            listSelectAdapter.addItemClickListener((ParentAdapter.onItemClickListener<String>) (view1, data) -> {
                if (listener != null) {
                    listener.listen(false, data);
                }
                dismiss();
            });
            rvList.setAdapter(listSelectAdapter);
        }
        // Replaces the content block's layout params with full width, height wrapping its content,
        // alignment to the parent's bottom, and 20 dp converted to pixels on every side.
        if(bottom){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            int margin = ScreenUtil.dip2px(getContext(),20);
            layoutParams.setMargins(margin,margin,margin,margin);
            rvConetent.setLayoutParams(layoutParams);
        }
    }

    public PhoneListSelectDialog setShowNav(boolean showNav) {
        this.showNav = showNav;
        return this;
    }

    public PhoneListSelectDialog setShowPos(boolean showPos) {
        this.showPos = showPos;
        return this;
    }

    public PhoneListSelectDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PhoneListSelectDialog setList(List<String> data){
        this.data = data;
        return this;
    }

    /**
     * Both buttons pass selectPhone rather than a list row; only the cancel flag differs between
     * them.
     */
    @OnClick({R.id.ll_cancel, R.id.ll_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                if (listener != null) {
                    listener.listen(true, selectPhone);
                }
                dismiss();
                break;
            case R.id.ll_ensure:
                if (listener != null) {
                    listener.listen(false, selectPhone);
                }
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private Listener listener;

    public interface Listener {
        void listen(boolean cancel, String phone);
    }

    /**
     * Sets the result listener used by the buttons and the row taps; a later call replaces the
     * earlier listener.
     */
    public PhoneListSelectDialog setOnDismissListener(final Listener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Passing true pins the content block to the bottom; the layout change is applied in
     * setUpView.
     */
    public PhoneListSelectDialog setRules(boolean bottom) {
        this.bottom = bottom;
        return this;
    }

}
