/*
 * Shows an order's detail and starts payment for it. beforeShow keeps the order_id extra.
 * ensure_pay stops with a toast when that id is null or empty; otherwise it opens
 * PayMethodSelectActivity for result with request code 1, passing the id on. When result code -3
 * comes back, the returned method and order_id are copied into a new intent and set as this
 * activity's own -3 result, so its caller gets the same outcome.
 */
package com.alralix.baihui.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alralix.baihui.R;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;

// 全民订单详情，确认后进入支付方式选择
public class QuanminOrderDetailActivity extends ParentActivity {

    String id;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        try {
            id = getIntent().getStringExtra("order_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_quanmin_order_detail;
    }

    @Override
    public void stepViews() {
        super.stepViews();

    }

    public void ensure_pay(View view) {
        if (TextUtils.isEmpty(id)) {
            showToast("订单id为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra("order_id", id);
            goActivityForResult(PayMethodSelectActivity.class, intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is tested, not requestCode; any other code leaves this screen open.
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> "+order_id);
            Intent intent = new Intent();
            LogUtil.e("cash method .... is method is  > " + method);
            intent.putExtra("method", method);
            intent.putExtra("order_id", order_id);
            setResult(-3, intent);
            finish();
        }
    }
}
