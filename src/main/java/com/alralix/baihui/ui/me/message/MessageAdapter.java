/*
 * Binds messages to rows of title and content, and hands the tapped message's bean to
 * ParentAdapter's listener.
 */
package com.alralix.baihui.ui.me.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.MessageBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Messages: title and the start of the content; a tap passes the message on to be read in full.
 */
public class MessageAdapter extends ParentAdapter<MessageBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the list return without binding.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        MessageBean.DataBean bean = beanList.get(position);
        vh.tvTitle.setText(bean.getTitle());
        // The whole content string is set here; nothing in this code shortens it.
        vh.tvContent.setText(bean.getContent());
        // The listener is rebuilt on each bind, so a reused holder reports its current message,
        // not the one it first showed.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does no view searches.
         */
        TextView tvTitle, tvContent;

        public VH(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
