/*
 * Shows a user's saved delivery addresses in a RecyclerView, one row for each AddressBean.DataBean
 * in the inherited beanList. Each row shows the name, phone number, and area plus street, and
 * marks the default address with the selected icon. Clicks on the delete, default, edit and
 * whole-row areas are all forwarded to the inherited item click listener along with that row's
 * bean, and the listener tells them apart by the clicked view's id.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.AddressBean;
import com.alralix.baihui.ui.main.ParentAdapter;

public class AddressAdapter extends ParentAdapter<AddressBean.DataBean> {

    private Context context;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    public class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_address, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        // Guards against a position beyond the current list; for example, a bind at position 3
        // while the list holds 3 items returns without touching the views.
        if (getItemCount() <= i) return;
        final VH vh = (VH) viewHolder;
        final AddressBean.DataBean dataBean = beanList.get(i);
        vh.name.setText(dataBean.getTrue_name());
        vh.phone.setText(dataBean.getMob_phone());
        // Area info and street are joined with a single space; for example, "Area X" and "No. 5"
        // show as "Area X No. 5".
        vh.address.setText(dataBean.getArea_info() + " " + dataBean.getAddress());
        vh.name.setText(dataBean.getTrue_name());
        // is_default must be non-null; only the exact string "1" shows the selected icon, and any
        // other value shows the unselected one.
        if (dataBean.getIs_default().equals("1")) {
            vh.check.setBackgroundResource(R.drawable.select_addr);
        } else {
            vh.check.setBackgroundResource(R.drawable.unselect_addr);
        }
        // Listeners are replaced on each bind, so a recycled holder reports the bean of its
        // current position; each one checks for a null listener, so clicks made before a listener
        // is added are ignored.
        vh.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });
        vh.defaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });
        vh.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });
        vh.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });
    }

    /**
     * Holds the row's views, looked up once per inflation so that binding needs no findViewById
     * calls.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView name, phone, address;
        public RelativeLayout defaultAddress;
        public RelativeLayout editLayout;
        public RelativeLayout deleteLayout;
        public ImageView check;
        public RelativeLayout parent;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            address = itemView.findViewById(R.id.address);
            defaultAddress = itemView.findViewById(R.id.defaultAddress);
            editLayout = itemView.findViewById(R.id.editLayout);
            deleteLayout = itemView.findViewById(R.id.deleteLayout);
            check = itemView.findViewById(R.id.check);
            parent = itemView.findViewById(R.id.parent);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also makes the bind guard return for any position.
        return beanList == null ? 0 : beanList.size();
    }

}
