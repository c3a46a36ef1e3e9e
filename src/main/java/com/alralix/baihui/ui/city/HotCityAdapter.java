/*
 * Serves a list of CityBean to a RecyclerView, inflating one item_hot_city row per entry. The item
 * count always equals the list size. Both mutators append to the list: addCityBean reports only
 * the inserted range, while setCityBeans triggers a full refresh.
 */
package com.alralix.baihui.ui.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.VH> {
    /**
     * Public and mutable, so code that edits it directly must send the matching notify call
     * itself.
     */
    public List<CityBean> cityBeans = new ArrayList<>();
    public boolean displayLocal;
    private HotCityAdapter.ItemClickListener listener;

    @NonNull
    @Override
    public HotCityAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull HotCityAdapter.VH holder,final int position) {

    }

    @Override
    public int getItemCount() {
        return cityBeans.size();
    }

    public void addCityBean(List<CityBean> data) {
        // The insert position is the old size. For example, with 4 items and 3 added, this calls
        // notifyItemRangeInserted(4, 3).
        int start = cityBeans.size();
        cityBeans.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setCityBeans(List<CityBean> CityBeans) {
        // Appends rather than replaces, so passing the same 3 cities twice leaves 6 items.
        this.cityBeans.addAll(CityBeans);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so changes made through it bypass notification.
     */
    public List<CityBean> getCityBeans() {
        return cityBeans;
    }
    public void setOnItemClickListener(ItemClickListener listener){
        this.listener=listener;
    }
    public class VH extends RecyclerView.ViewHolder{


        public VH(@NonNull View itemView) {
            super(itemView);

        }
    }
    /**
     * Callback set through setOnItemClickListener, with separate hooks for click, edit and upload
     * of a city.
     */
    public interface ItemClickListener {
        void onItemClick(CityBean cityBean);
        void onItemEdit(CityBean cityBean);
        void onItemUpload(CityBean cityBean);

    }
}
