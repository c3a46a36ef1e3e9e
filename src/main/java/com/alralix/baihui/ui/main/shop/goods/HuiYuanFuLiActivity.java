/*
 * Shows a screen titled 会员福利 and loads no data: doProcess is empty, and the only handler closes
 * the page when iv_back is tapped.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;

public class HuiYuanFuLiActivity extends ParentActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
    }

    @Override
    public int getLayout() {
        // Reuses the activity_logistics layout, which must contain tv_title and iv_back for
        // binding to succeed.
        return R.layout.activity_logistics;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("会员福利");

    }

    @Override
    public void doProcess() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
