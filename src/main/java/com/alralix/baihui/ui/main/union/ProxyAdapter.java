/*
 * RecyclerView adapter that forwards view creation, binding and the item count to the
 * BaihuiAdapter it wraps, so the wrapped adapter's rows can be shown through a separate adapter
 * object.
 */
package com.alralix.baihui.ui.main.union;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that hands every call on to the BaihuiAdapter it wraps.
 */
public class ProxyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaihuiAdapter adapter;

    public ProxyAdapter(BaihuiAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The wrapped adapter decides the layout from its own type and ignores viewType.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Only the count is forwarded and change notifications are not. When the wrapped list
        // changes, the proxy itself must be notified before a RecyclerView that shows it will
        // redraw.
        return adapter.getItemCount();
    }
}
