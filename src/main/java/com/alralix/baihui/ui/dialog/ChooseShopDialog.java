/*
 * Bottom dialog that lists pickup shops and lets the user pick one and confirm it. setData
 * supplies the list and the callback. Tapping a row marks only that row as checked and remembers
 * it. The buy-now button hands the remembered row to the callback, or shows a toast when no row
 * has been picked. The cancel icon dismisses the dialog, but confirming does not, so closing it is
 * left to the callback.
 */
package com.alralix.baihui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wuhenzhizao.titlebar.utils.AppUtils;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.PickedUpShopBean;
import com.alralix.baihui.ui.welfare.PicUpListAdapter;
import com.alralix.baihui.utils.UIHelper;

import java.util.ArrayList;

public class ChooseShopDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PicUpListAdapter adapter;
    private RecyclerView recyclerView;
    public ChooseShopDialog(Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }
    private ImageView cancel;
    private TextView buy_now;
    private Callback callback;
    private ArrayList<PickedUpShopBean.DataBean> list;
    private PickedUpShopBean.DataBean dataBean;
    public ChooseShopDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Views are found and wired in the constructor, so they exist before setData is called.
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_choose_shop);
        cancel = (ImageView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        buy_now = (TextView) findViewById(R.id.buy_now);
        buy_now.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.list);
        adapter = new PicUpListAdapter(context);
        recyclerView.setAdapter(adapter);
        // A one-column vertical staggered grid lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list does not take part in a parent's nested
        // scroll.
        recyclerView.setNestedScrollingEnabled(false);


        adapter.addItemClickListener(new PicUpListAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object object, int position) {
                // Keeps a single choice by unchecking every row except the tapped one; for
                // example, tapping position 2 of 4 leaves only row 2 checked. The list must have
                // been set through setData before any tap.
                for (int i=0;i<list.size();i++){
                    if(i==position){
                        list.get(i).setChecked(true);
                        dataBean = list.get(i);
                    }else{
                        list.get(i).setChecked(false);
                    }
                }
                // Refreshes the whole list because the row that was checked before can be anywhere
                // in it.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setData(ArrayList<PickedUpShopBean.DataBean> list,Callback callback) {
        this.callback = callback;
        this.list = list;
        adapter.setList(list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.buy_now:
                // With no callback the button does nothing. With a callback, dataBean stays null
                // until a row is tapped, and until then the toast is shown instead.
                if (callback != null) {
                    if (dataBean != null) {
                        callback.choose(dataBean);
                    } else {
                        UIHelper.ToastMessage(context,"请选择自提门店");
                    }
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // -1 is MATCH_PARENT for both width and height; with zero decor padding and bottom
        // gravity, the content can reach the window edges.
        dialogWindow.setLayout(-1, -1);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        AppUtils.transparencyBar(getWindow());
    }

    public interface Callback {
        void choose(PickedUpShopBean.DataBean checked);
    }
}
