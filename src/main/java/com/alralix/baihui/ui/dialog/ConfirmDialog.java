/*
 * Builds a two-button confirmation dialog entirely in code. It shows a message, then a horizontal
 * divider, then a row with cancel on the left and confirm on the right, split by a vertical
 * divider. The constructor only stores the texts, the listener and the display metrics, and
 * onCreate builds the views. Cancel dismisses the dialog itself, while confirm is passed through
 * onClick to the listener, which decides what happens next. Sizes go through Axis scaling calls,
 * not fixed pixel values.
 */
package com.alralix.baihui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alralix.baihui.R;

import cube.com.axislibrary.factory.Axis;

public class ConfirmDialog extends Dialog implements View.OnClickListener{

	// MyTownDeleteDialogListener对象
	private MyTownDeleteDialogListener listener;
	// Context对象
	private Context context;
	
	
	/**
	 * Kept for scaledDensity, which turns scaled pixel sizes into the sp values that setTextSize
	 * expects.
	 */
	private DisplayMetrics dm;
	
	private String str;
	private String cancelStr;
	private String okStr;
	private RelativeLayout parent;
	public ConfirmDialog(Context context, MyTownDeleteDialogListener listener,String string,String cancelStr,String okStr) {
		super(context, R.style.dialogs);
		this.context = context;
		this.listener = listener;
		this.str = string;
		this.cancelStr = cancelStr;
		this.okStr = okStr;
		//屏幕信息辅助类
		dm = context.getResources().getDisplayMetrics();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature request below must come before setContentView, which is why the
		// content is set only at the end of onCreate.
		super.onCreate(savedInstanceState);
		//去掉显示框标题部分
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		/**
		 * 初始化一个布局 从上到下依次为
		 * 
		 * LinearLayout:
		 * 
		 * 		[ 消息 ]
		 * 		[一根线]
		 * 		RelativeLayout:
		 * 			[一根线] //水平居中
		 * 			[取消](center vertical) [确定](center vertical, align parent right)
		 * 
		 */
		//初始化父布局对象
		parent= new RelativeLayout(context);
		// The background drawable sits on the outer RelativeLayout, which wraps the fixed-width
		// column.
		parent.setBackgroundResource(R.drawable.layout_rectangle);
		
		LinearLayout LL = new LinearLayout(context);
		LL.setOrientation(LinearLayout.VERTICAL);
		LL.setGravity(Gravity.CENTER_HORIZONTAL);
		// The column width is fixed by Axis.scaleX(780), and its height follows the content.
		LinearLayout.LayoutParams LL_params = new LinearLayout.LayoutParams(Axis.scaleX(780), LinearLayout.LayoutParams.WRAP_CONTENT);
		parent.addView(LL,LL_params);
		
		//消息框 
		TextView description = new TextView(context);
		// The views are created in code without ids, so tags give each one a name that can be
		// checked.
		description.setTag("description");
		description.setText(str);
		description.setTextColor(0xff333333);
		// setTextSize(float) takes sp, so the scaled pixel size is divided by scaledDensity. For
		// example, a scaled value of 90 with a scaledDensity of 3 gives 30sp, which renders as 90
		// pixels.
		description.setTextSize(Axis.scale(45)/ dm.scaledDensity);
		LinearLayout.LayoutParams description_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		description_params.setMargins(Axis.scale(72), Axis.scale(72), Axis.scale(72), Axis.scale(72));
		LL.addView(description, description_params);
		
		//一根线
		View line = new View(context);
		line.setBackgroundColor(0xffe3e5e6);
		// A height of 1 is one raw, unscaled pixel, which makes a hairline divider.
		LinearLayout.LayoutParams line_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		LL.addView(line, line_params);
		
		//RelativeLayout
		RelativeLayout Rl = new RelativeLayout(context);
		LinearLayout.LayoutParams Rl_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Axis.scaleX(138));
		LL.addView(Rl, Rl_params);
		
		//一根线
		View line2 = new View(context);;
		RelativeLayout.LayoutParams line2_params = new RelativeLayout.LayoutParams(Axis.scaleY(2), RelativeLayout.LayoutParams.MATCH_PARENT);
		line2.setBackgroundColor(0xffe3e5e6);
		// Centring the divider horizontally places it between the two buttons.
		line2_params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		Rl.addView(line2, line2_params);
		
		//取消
		TextView cancel = new TextView(context);
		cancel.setTag("cancel");
		cancel.setText(cancelStr);
		cancel.setTextColor(0xff474747);
		cancel.setGravity(Gravity.CENTER);
		cancel.setTextSize(Axis.scale(42)/ dm.scaledDensity);
		RelativeLayout.LayoutParams cancel_params = new RelativeLayout.LayoutParams(Axis.scaleX(350), Axis.scaleX(133));
		cancel_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		// Cancel has no alignment rule, so it sits at the left edge plus its margin.
		cancel_params.setMargins(Axis.scaleX(20),  0, Axis.scaleX(20), 0);
		Rl.addView(cancel, cancel_params);
		// Cancel dismisses the dialog directly and never reaches the listener.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfirmDialog.this.dismiss();
			}
		});
		
		
		//确定
		TextView confirm = new TextView(context);
		confirm.setTag("confirm");
		confirm.setText(okStr);
		confirm.setTextColor(0xffe60012);
		confirm.setGravity(Gravity.CENTER);
		confirm.setTextSize(Axis.scale(42)/ dm.scaledDensity);
		RelativeLayout.LayoutParams confirm_params = new RelativeLayout.LayoutParams(Axis.scaleX(350), Axis.scaleX(133));
		confirm_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		confirm_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		confirm_params.setMargins(Axis.scaleX(20),  0, Axis.scaleX(20), 0);
		Rl.addView(confirm, confirm_params);
		// Only confirm is routed through onClick, so the listener only ever receives the confirm
		// view.
		confirm.setOnClickListener(this);
		
		this.setContentView(parent);
	}
	
	/**
	 * 监听Dialog中的点击事件 并传递给listener
	 */
	@Override
	public void onClick(View v) {
		// Passes the dialog itself so the listener can dismiss it.
		listener.onClick(this, v);
	}

	/**
	 * android跟Dialog绑定的点击监听接口
	 */
	public interface MyTownDeleteDialogListener {
		public void onClick(ConfirmDialog MyTownDeleteDialog, View view);
	}
}
