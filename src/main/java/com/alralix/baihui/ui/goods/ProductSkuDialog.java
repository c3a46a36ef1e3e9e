/*
 * Each row represents one attribute key, and a value can be chosen only while some stocked SKU
 * still agrees with it. The constructor builds the sheet and labels the confirm button from
 * buytype. setData must come before any tap, because the availability check reads product. setData
 * collects the keys, builds one row of value views per key, preselects a lone SKU and calls
 * update. Every value tap changes the selected map and calls update, which recomputes selectedSku
 * and restyles all rows. The quantity buttons and confirm check quantity and selectedSku against
 * stock before calling the callback.
 */
package com.alralix.baihui.ui.goods;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.titlebar.utils.AppUtils;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.Product;
import com.alralix.baihui.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet for choosing a SKU and a quantity. One row of values per attribute key; a value is
 * offered only if some SKU in stock has it together with the values already chosen. Confirming
 * hands the matching SKU, the quantity and the buy type ("cart" or "buynow") to the callback.
 */
public class ProductSkuDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * "cart" labels the confirm button 加入购物车; any other value, null included, gives 立即购买. The
     * value itself goes back unchanged through the callback.
     */
    private String buytype;
    private Product product;
    private Callback callback;

    private ImageView image;
    private TextView price;
    private TextView stock;
    private TextView selectedText;
    private TextView num;
    private LinearLayout attrLayout;

    /**
     * Attribute keys in the order they first appear in the SKU list.
     */
    private List<String> keys = new ArrayList<>();
    /**
     * Maps key to chosen value. LinkedHashMap keeps tap order, so 已选 lists values in the order
     * they were picked. Clearing and re-picking a key moves it to the end. Example: picking S then
     * 红 shows "已选：S 红".
     */
    private Map<String, String> selected = new LinkedHashMap<>();
    /**
     * Per key, the value views in row order; each view's tag holds its value for update to read.
     */
    private Map<String, List<TextView>> valueViews = new HashMap<>();
    /**
     * The SKU matching every chosen value; null while a key is still open.
     */
    private Sku selectedSku;
    /**
     * Never drops below 1; it is raised by the add button and capped by the chosen SKU's stock.
     */
    private int quantity = 1;

    public ProductSkuDialog(Context context, String buytype) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.buytype = buytype;
        // The layout and views exist as soon as the dialog is built, before setData fills the
        // attribute rows.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_product_sku);
        image = (ImageView) findViewById(R.id.iv_sku_image);
        price = (TextView) findViewById(R.id.tv_sku_price);
        stock = (TextView) findViewById(R.id.tv_sku_stock);
        selectedText = (TextView) findViewById(R.id.tv_sku_selected);
        attrLayout = (LinearLayout) findViewById(R.id.ll_sku_attrs);
        num = (TextView) findViewById(R.id.num);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.minus).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        TextView buy_now = (TextView) findViewById(R.id.buy_now);
        buy_now.setOnClickListener(this);
        buy_now.setText("cart".equals(buytype) ? "加入购物车" : "立即购买");
    }

    public void setData(Product product, Callback callback) {
        this.product = product;
        this.callback = callback;
        // Nothing here clears keys, selected or attrLayout, so each call adds to what earlier
        // calls built.
        List<Sku> skus = product.getSkus();
        for (Sku sku : skus) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                // Keys keep first-seen order. SKUs {颜色:红,尺码:S} and {颜色:蓝,尺码:M} give keys [颜色, 尺码],
                // and rows appear in that order.
                if (!keys.contains(attribute.getKey())) {
                    keys.add(attribute.getKey());
                }
            }
        }
        for (String key : keys) {
            addAttributeRow(key, skus);
        }
        // With a single SKU there is nothing to choose, so its values start selected.
        if (skus.size() == 1) {
            // The lone SKU's values are set without a stock check, so a single SKU with zero stock
            // is still chosen; add and confirm then report 库存不足.
            for (SkuAttribute attribute : skus.get(0).getAttributes()) {
                selected.put(attribute.getKey(), attribute.getValue());
            }
        }
        update();
    }

    /**
     * Adds a key title and a horizontally scrolling row with one view per distinct value, in SKU
     * order. A SKU without this key adds nothing. Padding and margins are in pixels.
     */
    private void addAttributeRow(String key, List<Sku> skus) {
        TextView title = new TextView(context);
        title.setText(key);
        title.setTextSize(14);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(0, 24, 0, 12);
        attrLayout.addView(title);

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(row);
        attrLayout.addView(scrollView);

        List<TextView> views = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (Sku sku : skus) {
            String value = valueOf(sku, key);
            if (value != null && !values.contains(value)) {
                values.add(value);
                TextView item = new TextView(context);
                item.setText(value);
                item.setTextSize(13);
                item.setGravity(Gravity.CENTER);
                item.setPadding(30, 12, 30, 12);
                item.setTag(value);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 24, 0);
                row.addView(item, params);
                // The lambda captures this row's key and value, so each view reports its own pair.
                item.setOnClickListener(v -> onValueClick(key, value));
                views.add(item);
            }
        }
        valueViews.put(key, views);
    }

    /**
     * Tapping the chosen value clears it; tapping an unavailable value does nothing.
     */
    private void onValueClick(String key, String value) {
        if (value.equals(selected.get(key))) {
            selected.remove(key);
        } else if (isAvailable(key, value)) {
            selected.put(key, value);
        } else {
            // A rejected tap leaves the selection as it was and skips the restyle.
            return;
        }
        update();
    }

    /**
     * Returns the first value stored under the key, or null if the SKU lacks that key. A null
     * never equals a value, so such a SKU never matches that key.
     */
    private static String valueOf(Sku sku, String key) {
        for (SkuAttribute attribute : sku.getAttributes()) {
            if (key.equals(attribute.getKey())) {
                return attribute.getValue();
            }
        }
        return null;
    }

    /**
     * True if a SKU in stock has this value and agrees with the values chosen for the other keys.
     */
    private boolean isAvailable(String key, String value) {
        for (Sku sku : product.getSkus()) {
            // Out-of-stock SKUs and SKUs with a different value for this key cannot make the value
            // available.
            if (sku.getStockQuantity() <= 0 || !value.equals(valueOf(sku, key))) {
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, String> entry : selected.entrySet()) {
                // The key being tested is left out, so another value in the same row is judged
                // only against the other rows. Example: with {颜色:红, 尺码:S} chosen, 尺码 M is
                // available only if a stocked SKU has 尺码 M and 颜色 红.
                if (!entry.getKey().equals(key) && !entry.getValue().equals(valueOf(sku, entry.getKey()))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    private Sku findSku() {
        // selected only gets keys drawn from keys, so equal sizes mean every key has a value;
        // until then there is no SKU.
        if (selected.size() < keys.size()) {
            return null;
        }
        for (Sku sku : product.getSkus()) {
            boolean match = true;
            for (String key : keys) {
                // selected.get(key) cannot be null here, since the size check above ensured every
                // key is chosen. Stock is not checked, and the first SKU matching all keys wins.
                if (!selected.get(key).equals(valueOf(sku, key))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return sku;
            }
        }
        return null;
    }

    private void update() {
        // The SKU is recomputed before the restyle, and the header below reads it.
        selectedSku = findSku();
        for (String key : keys) {
            for (TextView item : valueViews.get(key)) {
                String value = (String) item.getTag();
                // The chosen value of each key is shown red and fully opaque, whatever its stock.
                if (value.equals(selected.get(key))) {
                    item.setBackgroundResource(R.drawable.shape_conner_red_16);
                    item.setTextColor(Color.WHITE);
                    item.setAlpha(1f);
                } else {
                    item.setBackgroundResource(R.drawable.shape_conner_gray_16);
                    item.setTextColor(Color.parseColor("#333333"));
                    // Values without stock in the current combination are dimmed.
                    item.setAlpha(isAvailable(key, value) ? 1f : 0.4f);
                }
            }
        }
        // With a full match, the header shows that SKU's price, stock and image; otherwise it
        // falls back to the product's price and image with no stock line.
        if (selectedSku != null) {
            price.setText("￥" + selectedSku.getSellingPrice());
            stock.setText("库存" + selectedSku.getStockQuantity());
            Glide.with(context).load(selectedSku.getMainImage()).into(image);
            selectedText.setText("已选：" + TextUtils.join(" ", selected.values()));
        } else {
            price.setText("￥" + product.getSellingPrice());
            stock.setText("");
            Glide.with(context).load(product.getMainImage()).into(image);
            // Lists the keys still unchosen, in key order. With keys [颜色, 尺码] and only 颜色 chosen,
            // the text reads "请选择 尺码".
            List<String> open = new ArrayList<>();
            for (String key : keys) {
                if (!selected.containsKey(key)) {
                    open.add(key);
                }
            }
            selectedText.setText("请选择 " + TextUtils.join(" ", open));
        }
        // The quantity is kept as chosen; a change of SKU does not lower it to the new stock.
        num.setText(quantity + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.minus:
                // Minus stops at 1.
                if (quantity > 1) {
                    quantity--;
                    num.setText(quantity + "");
                }
                break;
            case R.id.add:
                // The stock cap applies only once a SKU is chosen. With stock 3, add at quantity 3
                // shows 库存不足. With no SKU chosen, add has no limit.
                if (selectedSku != null && quantity >= selectedSku.getStockQuantity()) {
                    UIHelper.ToastMessage(context, "库存不足");
                } else {
                    quantity++;
                    num.setText(quantity + "");
                }
                break;
            case R.id.buy_now:
                // Confirm checks stock again, since quantity may have been raised before a SKU was
                // chosen. Example: quantity 5, then a SKU with stock 2 gives 库存不足.
                if (selectedSku == null) {
                    UIHelper.ToastMessage(context, "请选择规格");
                } else if (quantity > selectedSku.getStockQuantity()) {
                    UIHelper.ToastMessage(context, "库存不足");
                } else {
                    // A missing callback still closes the sheet; the choice is then dropped.
                    if (callback != null) {
                        callback.onAdded(selectedSku, quantity, buytype);
                    }
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sets the sheet on the bottom edge, full width (-1 is MATCH_PARENT) and only as tall as
        // its content (-2 is WRAP_CONTENT), with the decor padding removed so it reaches both
        // sides.
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(-1, -2);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        AppUtils.transparencyBar(getWindow());
    }

    /**
     * Receives the chosen SKU, a quantity from 1 up to that SKU's stock, and the buytype given to
     * the constructor.
     */
    public interface Callback {
        void onAdded(Sku sku, int quantity, String buytype);
    }
}
