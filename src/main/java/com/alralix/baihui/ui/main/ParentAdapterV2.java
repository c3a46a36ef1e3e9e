/*
 * Same list-holding base adapter as ParentAdapter, except that its click callback also receives
 * the adapter position of the tapped row. setList keeps the caller's list object, addList appends
 * in place, and clearData empties the list; after each change all rows are redrawn.
 */
package com.alralix.baihui.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ParentAdapterV2<T> extends RecyclerView.Adapter{

    protected List<T> beanList = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null list after setList(null) is reported as zero rows rather than failing.
        return beanList == null ? 0 : beanList.size();
    }

    public void setList(List<T> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (beanList != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return beanList;
    }

    protected onItemClickListener itemClickListener;

    public void addItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener<T> {
        void itemClick(View view, T data, int position);
    }

    public void clearData() {
        if (beanList != null) {
            beanList.clear();
            notifyDataSetChanged();
        }
    }
}
