/*
 * Lists phone numbers as RecyclerView rows, reading them from the beanList kept by ParentAdapter.
 * Each row shows the number and two icons. A tap on either icon hands the same number to the
 * shared item click listener, so the receiver tells the icons apart by the clicked view.
 */
package com.alralix.baihui.ui.main.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.ScreenUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class TXLConcatAdapter extends ParentAdapter<String> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_concat, parent, false);
        // Row height is a fifteenth of the screen height; for example, a 1920-pixel screen gives
        // rows 128 pixels tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(ScreenUtil.getScreenHeight() /15));
        view.setLayoutParams(layoutParams);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // Positions at or past the item count are left unbound.
        if (getItemCount() <= position) return;
        String dataBean = beanList.get(position);
        //号码
        vh.tvPhone.setText(dataBean);
        //短信
        vh.ivMessage.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
        //详情
        vh.ivAction.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return beanList == null ? 0 : beanList.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.rl_content)
        PercentRelativeLayout rlContent;
        @BindView(R.id.iv_action)
        ImageView ivAction;
        public VH(View itemView) {
            super(itemView);
            // ButterKnife fills these fields through TXLConcatAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
