/*
 * Shows a screen titled "消费记录" that reuses the logistics layout and offers only a back button,
 * which finishes the activity. doProcess is empty, so no data is requested or shown.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;

public class XiaoFeiJiLuActivity extends ParentActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
    }

    @Override
    public int getLayout() {
        // The layout must contain tv_title and iv_back, since both are bound here.
        return R.layout.activity_logistics;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("消费记录");
    }

    @Override
    public void doProcess() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
