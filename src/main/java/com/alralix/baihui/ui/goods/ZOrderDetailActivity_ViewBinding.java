/*
 * Binds the views of an order-detail screen to fields of the activity, and sends clicks on two
 * buttons and the back icon to the activity's onViewClicked. The constructor looks up each view by
 * id under a root view and stores it on the target. The three clickable views are also kept here
 * so that unbind can detach their listeners. unbind clears every field and listener, and any later
 * call throws.
 */
package com.alralix.baihui.ui.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alralix.baihui.R;

public class ZOrderDetailActivity_ViewBinding implements Unbinder {
    private ZOrderDetailActivity target;
    /**
     * The three clickable views, kept only so that unbind can remove the listeners set on them.
     */
    private View view2131296424;
    private View view2131296429;
    private View view2131296743;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups below fail.
     */
    public ZOrderDetailActivity_ViewBinding(ZOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or the view has the wrong type, and the
     * quoted text names the field in that error message.
     */
    public ZOrderDetailActivity_ViewBinding(final ZOrderDetailActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.addr_name = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'addr_name'", TextView.class);
        target.addr_phone = Utils.findRequiredViewAsType(source, R.id.addr_phone, "field 'addr_phone'", TextView.class);
        target.addr_area = Utils.findRequiredViewAsType(source, R.id.addr_area, "field 'addr_area'", TextView.class);
        target.shippingFree = Utils.findRequiredViewAsType(source, R.id.shippingFree, "field 'shippingFree'", TextView.class);
        target.odertotal = Utils.findRequiredViewAsType(source, R.id.odertotal, "field 'odertotal'", TextView.class);
        target.product_total = Utils.findRequiredViewAsType(source, R.id.product_total, "field 'product_total'", TextView.class);
        target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
        target.getText_status_describe = Utils.findRequiredViewAsType(source, R.id.getText_status_describe, "field 'getText_status_describe'", TextView.class);
        target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.product_order_sn = Utils.findRequiredViewAsType(source, R.id.product_order_sn, "field 'product_order_sn'", TextView.class);
        // One lookup serves both the field and the click listener, and castView then checks that
        // the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.buttonfirst, "field 'buttonfirst' and method 'onViewClicked'");
        target.buttonfirst = Utils.castView(view, R.id.buttonfirst, "field 'buttonfirst'", TextView.class);
        view2131296424 = view;
        // The debouncing listener drops repeat clicks that arrive before it resets, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call this same method and pass the clicked view, which lets
                // the activity tell them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonsecond, "field 'buttonsecond' and method 'onViewClicked'");
        target.buttonsecond = Utils.castView(view, R.id.buttonsecond, "field 'buttonsecond'", TextView.class);
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
        target.addresslayout = Utils.findRequiredViewAsType(source, R.id.addresslayout, "field 'addresslayout'", RelativeLayout.class);
        target.cartList = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'cartList'", RecyclerView.class);
        // The back icon gets only a listener and is not stored in any field on the target.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZOrderDetailActivity target = this.target;
        // Nulling target first makes a second unbind fail at once instead of running on cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.addr_name = null;
        target.addr_phone = null;
        target.addr_area = null;
        target.shippingFree = null;
        target.odertotal = null;
        target.product_total = null;
        target.text_status = null;
        target.getText_status_describe = null;
        target.create_time = null;
        target.tv_remark = null;
        target.product_order_sn = null;
        target.buttonfirst = null;
        target.buttonsecond = null;
        target.bottomLayout = null;
        target.addresslayout = null;
        target.cartList = null;

        // Removing each listener drops the view's reference to the activity through the anonymous
        // listener.
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296743.setOnClickListener(null);
        view2131296743 = null;
    }
}
