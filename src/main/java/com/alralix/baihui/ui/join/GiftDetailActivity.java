/*
 * Binds the title bar, a WebView, and several action views from the gift detail layout. It
 * registers one click handler for the back and next ids. Beyond the parent's stepViews setup, it
 * does no work of its own.
 */
package com.alralix.baihui.ui.join;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;

public class GiftDetailActivity extends ParentActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;

    /**
     * This is the platform android.webkit.WebView, not the com.tencent.smtt WebView that
     * ApplicationFormActivity uses.
     */
    @BindView(R.id.wv_detail)
    WebView wvDetail;

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.iv_right)
    ImageView ivRight;


    @Override
    public int getLayout() {
        return R.layout.activity_gift_detail;
    }

    @Override
    public void stepViews() {
        super.stepViews();

    }

    /**
     * Only iv_back and tv_next are routed here; the other bound views have no click binding in
     * this class.
     */
    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.tv_next:
                break;
        }
    }
}
