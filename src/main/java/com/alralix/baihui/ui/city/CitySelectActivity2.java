/*
 * Offers the same city picking as the single-listener variant: a located address, cached hot
 * cities and a search screen. Picks made in CityPickController2 arrive through the
 * MyTownDeleteDialogListener callback instead of the shared click listener. beforeShow injects the
 * presenter and starts loading, doProcess starts location and draws content, and onDataSuccess
 * redraws it. Located and hot-city picks still branch on isFromMain between returning a result and
 * opening MainActivity, while controller picks are always returned to the caller.
 */
package com.alralix.baihui.ui.city;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.data.local.db.SearchBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.ui.widget.MyTextView;
import com.alralix.baihui.ui.widget.WordWrapView;
import com.alralix.baihui.utils.LocationUtils;
import com.alralix.baihui.utils.Utils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class CitySelectActivity2 extends ParentActivity implements CityMvpView, CityPickController2.MyTownDeleteDialogListener {
    @Inject
    CityPresenter presenter;

    /**
     * Comes from the intent in beforeShow and defaults to false. Only ClickListener and
     * onActivityResult consult it, and the controller callback does not.
     */
    private boolean isFromMain = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_search_city)
    TextView tvSearchCity;
    /**
     * Used by the hot-city labels and the located-city label only, since the controller receives
     * this activity as its listener.
     */
    private ClickListener clickListener = new ClickListener();
    @BindView(R.id.wordWrapView)
    WordWrapView wordWrapView;
    /**
     * Built in doProcess before the first showContent, which calls load on it.
     */
    private CityPickController2 mController;
    @Override
    public int getLayout() {
        return R.layout.activity_city2;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection, and therefore the presenter calls below, depend on getActivityComponent
        // returning a component.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        isFromMain = getIntent().getBooleanExtra("isFromMain", false);
        presenter.loadCities();
    }

    @Override
    public void doProcess() {
        super.doProcess();
        LocationUtils location = new LocationUtils();
        location.initLocationOption(getApplicationContext());
        // A successful fix saves address, lat and lng to preferences. It tags the label with a
        // name-only CityBean and only then makes the label clickable.
        location.setListener(address -> {
            if (address.address != null) {
                tvCity.setText(address.address + "");
                manager.getPreferenceHelper().putString("address", address.address);
                manager.getPreferenceHelper().putString("lat", address.lat);
                manager.getPreferenceHelper().putString("lng", address.lng);
                CityBean cityBean=new CityBean();
                cityBean.name=address.address;
                tvCity.setTag(cityBean);
                tvCity.setOnClickListener(clickListener);
            } else {
                // No tag or listener is added on failure, so the label stays inert.
                tvCity.setText("定位失败");
            }

        });
        // Passing this as the listener routes controller picks to onClick(CityBean, View).
        mController = new CityPickController2(getBaseContext(), findViewById(android.R.id.content),this);
        showContent();


    }

    /**
     * Clears old labels before rebuilding, so the redraw from onDataSuccess replaces the list
     * instead of appending to it. A null cache read yields no labels.
     */
    private void showContent() {
        mController.load();
        wordWrapView.removeAllViews();
        List<CityBean> hotCity = (List<CityBean>) Utils.readObject(App.getInstance(), "city", "hot_city");
        if (hotCity != null) {
            for (CityBean cityBean : hotCity) {
                MyTextView tv = new MyTextView(this);
                tv.setTextSize(14);
                tv.setTextColor(Color.WHITE);
                tv.setTextColor(getResources().getColor(R.color.main_select));
                tv.setText(cityBean.name);
                // getData on the label returns this bean when ClickListener handles the tap.
                tv.setData(cityBean);
                tv.setOnClickListener(clickListener);
                wordWrapView.addView(tv);
            }
        }
    }

    @Override
    public void onDataSuccess() {
        // The view rebuild is posted through the activity's handler.
        handler.post(this::showContent);
    }

    @Override
    public void onDataFail() {
        // A failed load is only logged, and the current labels stay.
        LogUtil.e("onDataFail");
    }

    /**
     * Ignores the view and isFromMain: the picked bean is always set as the result and the screen
     * finishes, even when it was not opened from main.
     */
    @Override
    public void onClick(CityBean cityBean, View view) {
        Intent intent = new Intent();
        intent.putExtra("city", cityBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_search_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens search for a city result under CITY_SELECT, forwarding isFromMain.
            case R.id.tv_search_city:
                Intent intent = new Intent();
                intent.putExtra("type", SearchBean.TYPE_CITY);
                intent.putExtra("show_type", "city");
                intent.putExtra("isFromMain", isFromMain);
                goActivityForResult(SearchActivity.class, intent, Constant.CITY_SELECT);
                break;
        }
    }

    @Override
    public void stepViews() {
        super.stepViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CITY_SELECT result continues, and then it follows the same isFromMain
        // branch as ClickListener.
        if (requestCode == Constant.CITY_SELECT && resultCode == RESULT_OK) {
            CityBean cityBean = (CityBean) data.getSerializableExtra("city");
            Intent intent = new Intent();
            intent.putExtra("city", cityBean);
            if(isFromMain) {
                setResult(RESULT_OK,intent);
                finish();
            }else {
                goActivityAndFinish(MainActivity.class, intent);
            }
        }
    }

    /**
     * Reads the bean from getData on MyTextView labels and from getTag on the located-city label.
     * It then returns the bean or opens MainActivity depending on isFromMain.
     */
    public class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            if(isFromMain){
                if (view instanceof MyTextView){
                    intent.putExtra("city",(Serializable) ((MyTextView) view).getData());
                }else {
                    intent.putExtra("city",(Serializable) view.getTag());
                }
                setResult(RESULT_OK,intent);
                finish();
            }else {
                if (view instanceof MyTextView) {

                    intent.putExtra("city", (Serializable) ((MyTextView) view).getData());

                } else {
                    intent.putExtra("city", (Serializable) view.getTag());
                }
                goActivityAndFinish(MainActivity.class, intent);
            }
        }
    }
}
