/*
 * Binds each flash-sale scene to a row that shows the scene name, colours the title labels and
 * time text by the scene's status, and nests a horizontal list of the scene's products. Every bind
 * builds a new SeckillListAdapter and layout manager for the row's inner RecyclerView and fills it
 * from the bean's product list. Status 2 starts the row's CountDownTextView from the bean's
 * end-time difference. The "all" area opens SecKillListActivity with the scene id.
 */
package com.alralix.baihui.ui.main.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.SeckillBean;
import com.alralix.baihui.ui.goods.SecKillListActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.seckill.CountDownTextView;
import com.alralix.baihui.utils.UIHelper;

import java.util.ArrayList;

public class SeckillAdapter extends ParentAdapter<SeckillBean> {
    /**
     * Passed to every nested SeckillListAdapter and to UIHelper when the all area is tapped.
     */
    private Context context;

    public SeckillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SeckillAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_seckill, parent, false);
        SeckillAdapter.VH vh = new SeckillAdapter.VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions past the list, including every position when beanList is null and
        // getItemCount returns 0.
        if (getItemCount() <= position) {
            return;
        }
        SeckillAdapter.VH vh = (SeckillAdapter.VH) holder;
        SeckillBean dataBean = beanList.get(position);
        vh.changci.setText(dataBean.getScene_name());
        // Status 0 (ended) puts back the row's layout colours and stops any countdown that a
        // recycled row still runs, leaving the time empty as in a fresh row.
        if(dataBean.getSeckill_status() == 0 ){
            vh.tv_buying.setTextColor(0xffe60012);
            vh.changci.setTextColor(0xffe60012);
            vh.time.setNormalText("");
        }else if(dataBean.getSeckill_status() == 1 ){
            vh.tv_buying.setTextColor(0xff333333);
            vh.changci.setTextColor(0xffe60012);
            vh.time.setNormalText("即将开始");
        }else if(dataBean.getSeckill_status() == 2 ){
            vh.tv_buying.setTextColor(0xffe60012);
            vh.changci.setTextColor(0xff333333);

            // All settings are chained onto the view before startCountDown below. The before-index
            // is " ".length(), which is 1, and each tick writes the formatted time string straight
            // into the view.
            vh.time.setNormalText("")
                    .setBeforeIndex(" ".length())
                    .setCountDownClickable(false)
                    .setIsShowComplete(false)
                    .setShowFormatTime(true)
                    .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                        @Override
                        public void onTick(long untilFinished, String showTime, CountDownTextView tv) {
                            tv.setText(showTime);
                        }
                    })
                    .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                        @Override
                        public void onFinish() {
                            // The listener uses the vh captured in this bind, so the
                            // countdown-ended text lands on the view that ran the countdown.
                            vh.time.setText("倒计时结束");
                        }
                    });

            // Started only after both listeners are attached. The argument is the bean's
            // diff_seckill_end_time value as given.
            vh.time.startCountDown(dataBean.getDiff_seckill_end_time());
        }
        // A fresh adapter and layout manager are created on every bind, so rebinding a recycled
        // row fully replaces the previous scene's products. The second argument is the string "1".
        SeckillListAdapter adapter = new SeckillListAdapter(context,"1");
        // One span with HORIZONTAL orientation gives a single line of products that scrolls
        // sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        vh.list.setLayoutManager(layoutManager);
        vh.list.setAdapter(adapter);
        ArrayList<SeckillBean.SeckillProduct> product = dataBean.getProduct();
        adapter.setList(product);
        // The listener is replaced on each bind and captures this bean, so a recycled row opens
        // the scene it currently shows.
        vh.tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.toActivityCommon(context, SecKillListActivity.class,dataBean.getSeckill_scene_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which the bind guard relies on.
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * Holds the views looked up once per inflated list_item_seckill row, so binds do not repeat
     * findViewById.
     */
    public class VH extends RecyclerView.ViewHolder {
        public RecyclerView list;
        public TextView changci;
        public CountDownTextView time;
        public TextView tv_buying;
        public RelativeLayout tv_all;

        public VH(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.list);
            changci  = itemView.findViewById(R.id.changci);
            time  = itemView.findViewById(R.id.time);
            tv_buying  = itemView.findViewById(R.id.tv_buying);
            tv_all  = itemView.findViewById(R.id.tv_all);
        }
    }

}
