/*
 * Shows a popup with three side-by-side wheels for province, city and district, builds its whole
 * view tree in code, and reports the chosen items through AddressSubmitCallBack. The constructor
 * runs initView to create the wheels and their adapters, then initData to fill them from the
 * address cache starting at index 0. When the province wheel stops scrolling, its listener reloads
 * the cities and then calls the city listener, which reloads the districts, so the lower lists
 * follow the wheel above them. setSelece stores a level flag and shows only the wheels for that
 * level, and the flag is passed back unchanged on confirm.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.ChoiceItem;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import cube.com.axislibrary.factory.Axis;
import cube.com.axislibrary.factory.Factory;

import java.util.ArrayList;

import widget.OnWheelScrollListener;
import widget.WheelView;

public class SelectPCDPopWindow extends PopupWindow implements View.OnClickListener {
	Context context;
	WheelView wv_provinces;
	WheelView wv_city;
	WheelView wv_area;

	TextAdapter adapter_provinces;
	TextAdapter adapter_city;
	TextAdapter adapter_area;

	private ArrayList<ChoiceItem> provinceDatas; //省
	private ArrayList<ChoiceItem> cityDatas;//市
	private ArrayList<ChoiceItem> areaDatas;//县
	/**
	 * Level flag set by setSelece and returned as the last callback argument; it stays null if
	 * setSelece is never called.
	 */
	private String select;

	AddressSubmitCallBack callBack;

	public SelectPCDPopWindow(Context context, AddressSubmitCallBack addressSubmitCallBack) {
		super(context);
		this.context = context;
		callBack = addressSubmitCallBack;
		initView();
		initData();
	}

	/**
	 * Receives the popup itself plus the selected province, city and third-level item. The popup
	 * does not dismiss itself on confirm, so the receiver decides when to close it.
	 */
	public interface AddressSubmitCallBack {
		public void callBack(SelectPCDPopWindow selectPCDPopWindow, ChoiceItem province, ChoiceItem city, ChoiceItem area, String select);
	}

	private void initView() {
		LinearLayout ll_main = new LinearLayout(context);
		ll_main.setBackgroundColor(Color.WHITE);
		ll_main.setOrientation(LinearLayout.VERTICAL);

		View v_line = new View(context);   //上部线
		v_line.setBackgroundColor(Color.parseColor("#dedede"));
		Factory.addToLinearLayout(ll_main, v_line, Factory.createLinearLayoutParams(0, 0, -1, 3));

		int textColor = Color.parseColor("#666666");
		RelativeLayout rl_top = new RelativeLayout(context);
		ll_main.addView(rl_top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		TextView tv_cancle = new TextView(context);
		// The ids set here on the two header texts are what onClick switches on: selectPCD1
		// dismisses and selectPCD2 confirms.
		tv_cancle.setId(R.id.selectPCD1);
		tv_cancle.setTextSize(Axis.scaleTextSize(45));
		tv_cancle.setTextColor(textColor);
		tv_cancle.setText("取消");
		Factory.addToRelativeLayout(rl_top, tv_cancle, Factory.createRelativeLayoutParams(20, 20, -2, -2));
		tv_cancle.setOnClickListener(this);

		TextView tv_submit = new TextView(context);
		tv_submit.setId(R.id.selectPCD2);
		tv_submit.setTextSize(Axis.scaleTextSize(45));
		tv_submit.setTextColor(textColor);
		tv_submit.setText("确定");
		tv_submit.setOnClickListener(this);
		RelativeLayout.LayoutParams rl_params = Factory.createRelativeLayoutParams(0, 20, -2, -2);
		rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		rl_params.rightMargin = Axis.scaleX(20);
		Factory.addToRelativeLayout(rl_top, tv_submit, rl_params);
		tv_submit.setOnClickListener(this);

		View v_line1 = new View(context);   //上部线
		v_line1.setBackgroundColor(Color.parseColor("#dedede"));
		Factory.addToLinearLayout(ll_main, v_line1, Factory.createLinearLayoutParams(0, 20, -1, 3));

		LinearLayout ll_wv = new LinearLayout(context);
		ll_wv.setOrientation(LinearLayout.HORIZONTAL);

		ll_main.addView(ll_wv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Axis.scaleY(400)));
		// One weighted params object is shared by all three wheels, so the visible wheels split
		// the row width equally; a wheel set to GONE by setSelece gives its share to the others.
		LinearLayout.LayoutParams lp_wv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		lp_wv.weight = 1;

		wv_provinces = new WheelView(context);
		// Adapters start with no data; initData supplies their lists before the popup can be
		// shown.
		adapter_provinces = new TextAdapter(context, null);
		adapter_provinces.setTextSize(Axis.scaleTextSize(43));
		adapter_provinces.setTextColor(textColor);
		ll_wv.addView(wv_provinces, lp_wv);

		wv_city = new WheelView(context);
		adapter_city = new TextAdapter(context, null);
		adapter_city.setTextSize(Axis.scaleTextSize(43));
		adapter_city.setTextColor(textColor);
		ll_wv.addView(wv_city, lp_wv);

		wv_area = new WheelView(context);
		adapter_area = new TextAdapter(context, null);
		adapter_area.setTextSize(Axis.scaleTextSize(43));
		adapter_area.setTextColor(textColor);
		ll_wv.addView(wv_area, lp_wv);

		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setContentView(ll_main);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.PopupAnimation);
		// A background drawable is set together with outside-touchable because on older platform
		// versions PopupWindow needs one for outside touches and back presses to dismiss it.
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selectPCD1:
			dismiss();
			break;
		case R.id.selectPCD2:
			ArrayList<ChoiceItem> list;
			WheelView w_list;
			// A city without districts leaves areaDatas empty. The city list and wheel are then
			// used again for the third argument, so for such a city the area and city parameters
			// are the same item.
			if (areaDatas.size() == 0) {
				list = cityDatas;
				w_list = wv_city;
			} else {
				list = areaDatas;
				w_list = wv_area;
			}
			// Each get indexes the list most recently loaded by initData or a scroll listener with
			// that wheel's current position, so the lists and the wheel positions must stay in
			// step.
			callBack.callBack(this, provinceDatas.get(wv_provinces.getCurrentItem()), cityDatas.get(wv_city.getCurrentItem()),
				list.get(w_list.getCurrentItem()), select);
			break;
		}
	}

	/**
	 * 滑动结束监听
	 */
	private OnWheelScrollListener provincesChangedListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		// Runs when the province wheel stops. It loads cityDatas for the province now selected,
		// resets the city wheel to its first entry, and then calls the city listener directly so
		// the districts follow that first city.
		@Override
		public void onScrollingFinished(WheelView wheel) {
			//滑动选择省后重新赋值并刷新
			cityDatas = MYunAddressDataCache.getinstance().getCities(provinceDatas.get(wv_provinces.getCurrentItem()).getId());
			adapter_city.setDatas(MYunAddressDataCache.listToarray(cityDatas));
			wv_city.setViewAdapter(adapter_city);
			wv_city.setCurrentItem(0);
			// cityDatas must already hold the new province's cities here, because the city
			// listener indexes it with wv_city's current item.
			cityChangedListener.onScrollingFinished(wv_city);
		}

	};

	private OnWheelScrollListener cityChangedListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
		}

		// Runs when the city wheel stops, or when the province listener calls it. It reloads
		// areaDatas for the selected city and resets the district wheel to its first entry.
		@Override
		public void onScrollingFinished(WheelView wheel) {
			// 滑动选择市后重新赋值并刷新
			areaDatas = MYunAddressDataCache.getinstance().getAreas(cityDatas.get(wv_city.getCurrentItem()).getId());
			adapter_area.setDatas(MYunAddressDataCache.listToarray(areaDatas));
			wv_area.setViewAdapter(adapter_area);
			wv_area.setCurrentItem(0);
		}
	};

	/**
	 * Field initialisers run before the constructor body, so both listener objects exist by the
	 * time they are registered here. The first province and its first city seed the lower wheels,
	 * which needs the cache to return at least one of each; get(0) throws otherwise.
	 */
	private void initData() {
		//初始化默认选中项
		provinceDatas = MYunAddressDataCache.getinstance().getProvince();
		adapter_provinces.setDatas(MYunAddressDataCache.listToarray(provinceDatas));
		wv_provinces.setViewAdapter(adapter_provinces);
		wv_provinces.addScrollingListener(provincesChangedListener);

		cityDatas = MYunAddressDataCache.getinstance().getCities(provinceDatas.get(0).getId());
		adapter_city.setDatas(MYunAddressDataCache.listToarray(cityDatas));
		wv_city.setViewAdapter(adapter_city);
		wv_city.addScrollingListener(cityChangedListener);

		areaDatas = MYunAddressDataCache.getinstance().getAreas(cityDatas.get(0).getId());
		adapter_area.setDatas(MYunAddressDataCache.listToarray(areaDatas));
		wv_area.setViewAdapter(adapter_area);
		LogUtils.e("provinceDatas----", "" + JsonHelp.toJson(provinceDatas));
		LogUtils.e("cityDatas----", "" + JsonHelp.toJson(cityDatas));
		LogUtils.e("areaDatas----", "" + JsonHelp.toJson(areaDatas));
	}

	/**
	 * With "p" only provinces show, "c" adds cities and "d" shows all three wheels. Any other
	 * value is still stored but leaves visibility unchanged. Hidden wheels keep their positions,
	 * and onClick reads all three lists whatever the flag is.
	 */
	public void setSelece(String flag) {
		this.select = flag;
		switch (flag) {
		case "p":
			wv_provinces.setVisibility(View.VISIBLE);
			wv_city.setVisibility(View.GONE);
			wv_area.setVisibility(View.GONE);
			break;
		case "c":
			wv_provinces.setVisibility(View.VISIBLE);
			wv_city.setVisibility(View.VISIBLE);
			wv_area.setVisibility(View.GONE);
			break;
		case "d":
			wv_provinces.setVisibility(View.VISIBLE);
			wv_city.setVisibility(View.VISIBLE);
			wv_area.setVisibility(View.VISIBLE);
			break;
		}
	}
}
