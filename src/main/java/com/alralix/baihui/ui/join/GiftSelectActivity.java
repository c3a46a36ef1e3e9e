/*
 * Gift selection screen. stepViews styles the top bar, shows the share button and asks the
 * presenter for the gift list and the banner description. The list result fills a four-column grid
 * and stores the share config, the description loads the top banner, and tapping a gift image
 * fetches that gift's detail, which opens WebActivity2 with its HTML, title and type. The share
 * button opens a dialog only once a share config has arrived.
 */
package com.alralix.baihui.ui.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.GiftBean;
import com.alralix.baihui.bean.GiftDescriptionBean;
import com.alralix.baihui.bean.GiftDetailBean;
import com.alralix.baihui.component.SpaceItemDecoration;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.Share399Dialog;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.web.WebActivity2;

import javax.inject.Inject;

public class GiftSelectActivity extends ParentActivity implements GiftSelectMvpview {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_right2)
    RelativeLayout rl_right2;
    @BindView(R.id.iv_right2)
    ImageView iv_right2;
    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;
    @BindView(R.id.gift_top)
    ImageView giftTop;
    @BindView(R.id.gift_list)
    RecyclerView giftList;
    /**
     * Injected in beforeShow, where this view is also attached to it.
     */
    @Inject
    GiftSelectPresenter presenter;

    /**
     * Replaced by a new dialog on each share tap.
     */
    private Share399Dialog dialog;
    /**
     * HTML body of the last gift detail, written on the UI thread when a detail arrives.
     */
    private String giftDetail;
    /**
     * Share settings from the gift list result; null until that result arrives, and while null the
     * share button does nothing.
     */
    GiftBean.ShareConfig share_config;

    @Override
    public int getLayout() {
        return R.layout.activity_gift_select;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = this.getActivityComponent();
        if (null != component) {
            component.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public void stepViews() {
        super.stepViews();
        rl_right2.setVisibility(View.VISIBLE);
        iv_right2.setBackgroundResource(R.drawable.share_w);
        ivBack.setImageResource(R.drawable.left_white);
        tvTitle.setText("礼品选择");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextSize(getResources().getDimension(R.dimen.dp_8));
        // This value carries a full alpha byte, so the color is opaque.
        baseTopBar.setBackgroundColor(0xfff33342);
        lineView.setBackgroundColor(0xfff33342);
        // Both requests are sent each time stepViews runs and are independent, so their answers
        // can arrive in either order.
        presenter.getGiftList();
        presenter.getDescription();
    }

    @OnClick({R.id.iv_back, R.id.rl_right2,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_right2:
                if (share_config != null) {
                    showShareDialog(share_config);
                }
                break;
        }
    }

    private void showShareDialog(GiftBean.ShareConfig shareConfig) {
        if (null == shareConfig) {
            return;
        }
        dialog = new Share399Dialog(this);
        // The callback body is empty, so this screen takes no action after a share.
        dialog.setData(shareConfig, new Share399Dialog.Callback() {
            @Override
            public void onShare() {

            }
        });
        dialog.show();
    }

    @Override
    public void onGiftListResult(GiftBean s) {
        LogUtil.e(s.getData().size() + "");
        // Stored on the delivering thread before the grid is built, so the share button works as
        // soon as the list result has arrived.
        share_config = s.getShare_config();
        if (share_config != null) {
            LogUtils.e("ShareConfig====", JsonHelp.toJson(share_config));
        }
        runOnUiThread(() -> {
            // Four columns, vertical; nested scrolling is turned off so the grid does not scroll
            // on its own inside a scrolling parent.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
            giftList.setLayoutManager(mLayoutManager);
            giftList.setNestedScrollingEnabled(false);
            GiftListAdapter adapter = new GiftListAdapter(R.layout.gift_item_layout, s.getData());
            giftList.setAdapter(adapter);
            // The spacing is the dp_20 dimension converted to whole pixels, passed along with the
            // same column count of 4.
            giftList.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_20), 4));
            // Fires for taps on the image child; position indexes the same list given to the
            // adapter, so tapping the third image reads element 2 and requests the detail for that
            // item's type.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                GiftBean.DataBean item = s.getData().get(position);
                presenter.getGiftDetail(item.getType());
            });
        });
    }

    @Override
    public void onGetDescription(GiftDescriptionBean s) {
        LogUtils.e("onGetDescription===========", "" + s.getData().getBanner());
        if (s != null) {
            // The banner is loaded on the UI thread with the memory cache left enabled and no
            // animation on display.
            runOnUiThread(() -> Glide
                    .with(context)
                    .load(s.getData().getBanner())
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(giftTop));
        }
    }

    @Override
    public void onGiftDetail(GiftDetailBean giftDetailBean) {
        if (giftDetailBean != null) {
            runOnUiThread(() -> {
                giftDetail = giftDetailBean.getData().getGift_content();
                // A null or empty HTML body shows a toast and opens nothing.
                if (TextUtils.isEmpty(giftDetail)) {
                    showToast("没有详情html");
                    return;
                }

                // WebActivity2 receives the HTML as content, the gift name as title and the gift
                // type.
                Intent intent = new Intent();
                intent.putExtra("content", giftDetail);
                intent.putExtra("title", giftDetailBean.getData().getGift_name());
                intent.putExtra("giftType", giftDetailBean.getData().getType());
                goActivity(WebActivity2.class, intent);
            });
        }
    }
}
