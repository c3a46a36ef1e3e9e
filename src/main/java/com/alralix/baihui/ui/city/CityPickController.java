/*
 * Drives a city list screen. It looks up an overlay TextView, a LetterSideBar and a ListView
 * inside a given root view, attaches a CityAdapter, and scrolls the list when a sidebar letter is
 * touched. load fetches every city from the city repository on an IO thread and hands the result
 * to the adapter on the main thread. Tapping a row attaches that row's CityBean to the clicked
 * view as its tag and passes the view to the ClickListener.
 */
package com.alralix.baihui.ui.city;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.logger.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityPickController implements LetterSideBar.OnTouchLetterListener {


    private TextView mTvMask;
    private LetterSideBar mLsSidebar;
    private ListView mLvCityList;

    private Context mContext;
    private CityAdapter mAdapter;
    /**
     * Replaced with the same list the adapter receives, so a clicked row position indexes the same
     * city; it is empty until load delivers.
     */
    private List<CityBean> mCities = new ArrayList<>();
    private final CitySelectActivity.ClickListener mListener;

    private View mRootView;

    public CityPickController(Context context , View view , CitySelectActivity.ClickListener listener ){
        mRootView = view;
        mContext = context;
        mListener = listener;
        // initView must run first because it assigns mLvCityList, which the adapter is set on
        // next.
        initView();
        mAdapter = new CityAdapter(mContext);
        mLvCityList.setAdapter(mAdapter);
    }

    public void load(){
        List<CityBean> list = new ArrayList<>();
        // The empty list only starts the chain; map ignores it and returns the repository's
        // cities, and only the subscribe step runs on the main thread, where it touches the
        // adapter.
        Flowable
                .just(list)
                .observeOn(Schedulers.io())
                .map(cityBeans -> {
                    return  App.getInstance().getAppComponent().dataManager().getCityRepository().getCities();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityBeans -> {
                    LogUtil.i("ThreadA" + Thread.currentThread().getName());
                    mCities = cityBeans;
                    mAdapter.setData(cityBeans);
                });
    }

    private void initView() {
        mTvMask = (TextView) mRootView.findViewById(R.id.id_tv_mask);
        mLsSidebar = (LetterSideBar) mRootView.findViewById(R.id.id_ls_sidebar);
        mLvCityList = (ListView) mRootView.findViewById(R.id.id_lv_citys);
        mLsSidebar.setOverLayTextView(mTvMask);
        mLsSidebar.setOnTouchLetterListener(this);
        mLvCityList.setOnItemClickListener((adapterView, view, i, l) -> {
            CityBean cityBean = mCities.get(i);
            // The CityBean travels to the listener as the view's tag, because ClickListener
            // receives only the view.
            view.setTag(cityBean);
            mListener.onClick(view);
        });
    }

    @Override
    public void onLetterSelected(final String letter) {
        int position = mAdapter.getPosition(letter);
        // A position of -1 leaves the list where it is; any other position scrolls that row to the
        // top.
        if (position != -1) {
            mLvCityList.setSelection(position);
        }
    }

}
