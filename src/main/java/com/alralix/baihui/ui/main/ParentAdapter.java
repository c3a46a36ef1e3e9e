/*
 * Base RecyclerView adapter that keeps the items in a list and reports that list's size as the row
 * count. It also stores one click callback for subclasses to call from their bind code. setList
 * keeps the caller's own list object, addList appends to the held list in place, and clearData
 * empties it; after each change every row is redrawn.
 */
package com.alralix.baihui.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ParentAdapter<T> extends RecyclerView.Adapter {

    protected List<T> beanList = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null list, as left by setList(null), counts as zero rows.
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

    public void addItemClickListener(onItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener<T> {
        void itemClick(View view, T data);
    }

    public void clearData() {
        if (beanList != null) {
            beanList.clear();
            notifyDataSetChanged();
        }
    }

}
