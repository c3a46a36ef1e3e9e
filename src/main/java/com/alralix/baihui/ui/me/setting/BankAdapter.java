/*
 * Binds bound bank cards to rows of bank name, holder name and a masked card number. It reads the
 * public fields of BankBean.Bank directly and passes the tapped card to ParentAdapter's listener.
 */
package com.alralix.baihui.ui.me.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.BankBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Bound bank cards: bank, holder and the card number with all but the last four digits hidden;
 * a tap passes the card on for unbinding.
 */
public class BankAdapter extends ParentAdapter<BankBean.Bank> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bank, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        BankBean.Bank bank = beanList.get(position);
        vh.tvBankName.setText(bank.bankname);
        vh.tvName.setText(bank.name);
        // A missing card number is treated as empty, so the masking below cannot throw.
        String card = bank.card == null ? "" : bank.card;
        // For example 6222020012345678 shows as **** **** **** 5678.
        vh.tvCard.setText(card.length() > 4 ? "**** **** **** " + card.substring(card.length() - 4) : card);
        // The listener is set on each bind, so a recycled row reports the card it now shows.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bank);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tvBankName, tvName, tvCard;

        public VH(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCard = itemView.findViewById(R.id.tv_card);
        }
    }
}
