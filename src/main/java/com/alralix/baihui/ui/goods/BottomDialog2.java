/*
 * Shows a list of strings in a dialog anchored to the bottom of the screen, opened and closed with
 * the R.style.DialogBottom animation. The constructor stores the strings, and onCreate builds the
 * views in code: a white outer LinearLayout holds a vertical LinearLayout, which holds a ListView.
 * Each row is a ReportDialogItemView showing one string. A tap on a row is passed to the
 * OnItemClicked callback along with the string at that position. show() widens the window after it
 * appears.
 */
package com.alralix.baihui.ui.goods;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alralix.baihui.R;

import cube.com.axislibrary.factory.Axis;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog2 extends Dialog{

    private Context context;
    private ArrayList<String> itemStrs;
    private int[] colors;
    private LinearLayout outView;
    private LinearLayout inView;
    private ListView listView;
    private OnItemClicked onItemClicked;
    private List<View.OnClickListener> clickListeners;
    private final int PADING = 0;
    public BottomDialog2(Context context) {
        super(context);

    }

    /**
     * Applies R.style.dialogs and stores the strings used as rows. The colors and listener list
     * are kept in fields but are not read in this file's code.
     */
    public BottomDialog2(Context context, ArrayList<String> itemStrs, int[] colors, List<View.OnClickListener> mlistener) {
        super(context, R.style.dialogs);
        this.context = context;
        this.itemStrs = itemStrs;
        this.colors = colors;
        this.clickListeners = mlistener;
    }


    public class DialogAdapter extends BaseAdapter{
        private Context context;
        private ArrayList<String> areaString;

        public DialogAdapter(Context context, ArrayList<String> areaString) {
            this.context = context;
            this.areaString = areaString;
        }

        @Override
        public int getCount() {
            return areaString == null ? 0 : areaString.size();
        }

        /**
         * Returns null for every row; the click handler reads itemStrs directly, so the item
         * string reaches the callback anyway.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new row view and sets its text on every call; convertView is never reused.
            ReportDialogItemView reportDialogItemView = new ReportDialogItemView(context);
            reportDialogItemView.setTextViewText(areaString.get(position));
            return reportDialogItemView;
        }
    }


    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects window-feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //无title

        outView = new LinearLayout(context);
        outView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams outView_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        outView.setLayoutParams(outView_lp);

        inView = new LinearLayout(context);
        inView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams inView_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        outView.addView(inView,inView_lp);

        listView = new ListView(context);
        listView.setFastScrollEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDivider(null);
        // Single-choice mode lets the list track one checked row. The zero cache colour hint and
        // the transparent selector below stop any colour from showing behind rows while scrolling
        // or on press.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setCacheColorHint(0);

        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout.LayoutParams listView_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        inView.addView(listView,listView_lp);

        DialogAdapter adapter = new DialogAdapter(context, itemStrs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If no OnItemClicked is set, taps do nothing. The id passed on is always 0,
                // because getItemId returns 0.
                if (onItemClicked != null){
                    onItemClicked.itemClicked(parent,view,position,id,itemStrs.get(position));
                }
            }
        });



        Window window = getWindow();
        // Gravity is set on the window before the content view is attached, so the dialog opens
        // docked to the bottom edge.
        window.setGravity(Gravity.BOTTOM); //dialog显示在底部
        window.setWindowAnimations(R.style.DialogBottom); //添加动画
        // A touch outside the list dismisses the dialog.
        setCanceledOnTouchOutside(true);
        setContentView(outView);


    }

    public interface OnItemClicked{
        public void itemClicked(AdapterView<?> parent, View view, int position, long id, String item);
    }
    @Override
    public void show() {
        // The width is changed only after super.show(), so the new value replaces the attributes
        // applied while showing; it is set to Axis.scaleX(1080).
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (Axis.scaleX(1080));
        dialogWindow.setAttributes(lp);
    }
}
