/*
 * Shows a read-only text screen whose title and body come from the launching Intent's "type" and
 * "content" extras, and closes when the back arrow is tapped.
 */
package com.alralix.baihui.ui.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;

public class AddressDetailsActivity extends ParentActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_adress_detail)
    TextView edAdressDetail;

    @Override
    public int getLayout() {
        return R.layout.activity_adress_details;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
    }

    @Override
    public void stepViews() {
        super.stepViews();

        // Default title, kept when the Intent has no type or a type other than the two checked
        // below.
        tvTitle.setText("银钻合伙人");
        Intent intent = getIntent();
        String type = "";
        String content = "";
        if (intent != null) {
            type = intent.getStringExtra("type");
            content = intent.getStringExtra("content");

        }
        // Content is shown only when a type is present; an unrecognised type such as "other" keeps
        // the default title but still fills the text with content.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("address")) {
                tvTitle.setText("详细地址");

            } else if (type.equals("contactNumber")) {
                tvTitle.setText("快递单号");
            }
            edAdressDetail.setText(content);
        }

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();

    }
}
