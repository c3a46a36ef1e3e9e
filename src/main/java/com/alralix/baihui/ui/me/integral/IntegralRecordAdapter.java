/*
 * Binds points record beans to RecyclerView rows. Each row shows the memo cut to eight characters,
 * a time, and a signed amount, and passes row taps to the parent adapter's item click listener.
 * The rows come from the parent's beanList, which getItemCount treats as empty when it is null.
 */
package com.alralix.baihui.ui.me.integral;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.IntegralRecordBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.Utils;
import com.alralix.baihui.utils.XulUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class IntegralRecordAdapter extends ParentAdapter<IntegralRecordBean> {
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_intergral_record, parent, false);
        VH holder = new VH(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH viewHolder = (VH) holder;
        // A position at or past the item count returns without binding anything.
        if (getItemCount() <= position)
            return;

        IntegralRecordBean bean = beanList.get(position);
        viewHolder.tvName.setText(bean.getMemo());

        String create_time = bean.getCreate_time();
        String transaction_time = bean.getTransaction_time();
        // A non-empty transaction_time is shown as it is. Otherwise create_time is read as
        // seconds, and appending "000" turns it into milliseconds for formatting, so "12" becomes
        // 12000.
        if(!TextUtils.isEmpty(transaction_time))
            viewHolder.tvTime.setText(transaction_time+"");
        else{
            String formatUTC = Utils.formatUTC(XulUtils.tryParseLong(create_time +"000"), "yyyy-MM-dd HH:mm:ss");
            viewHolder.tvTime.setText(formatUTC+"");
        }

        String memo = bean.getMemo();
        // Memos longer than eight characters keep their first eight and gain "...", so a
        // ten-character memo shows eight characters plus "...".
        if(memo.length() > 8){
            memo = memo.substring(0, 8) + "...";
        }
        viewHolder.tvName.setText(memo);

        String type = bean.getType();           // 扣：out
        // With no type, the sign comes from flow and the amount gets the "元" suffix. With a type,
        // the sign comes from type and no suffix is added. In both cases "out" gives "-" and any
        // other value gives "+".
        if(TextUtils.isEmpty(type)){
            String flow = bean.getFlow();       // out 减

            String pre = "+";
            if("out".equals(flow))
                pre = "-";
            viewHolder.tvNum.setText(pre + bean.getAmount()+"元");

        }else{
            String pre = "+";
            if("out".equals(type))
                pre = "-";

            viewHolder.tvNum.setText(pre +bean.getAmount());
        }

        // The listener is checked at click time, so one added after binding still receives taps.
        viewHolder.item_view.setOnClickListener(v -> {
            if(itemClickListener != null)
                itemClickListener.itemClick(v, bean);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * Looks up the four row views once per inflated row, so rebinding does not search the layout
     * again.
     */
    public class VH extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final TextView tvNum;
        private final TextView tvTime;
        private final PercentRelativeLayout item_view;

        public VH(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvNum = view.findViewById(R.id.tv_num);
            tvTime = view.findViewById(R.id.tv_time);
            item_view = view.findViewById(R.id.item_view);
        }
    }
}
