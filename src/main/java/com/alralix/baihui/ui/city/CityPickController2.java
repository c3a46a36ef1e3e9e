/*
 * Same city list screen as CityPickController: a letter sidebar with an overlay scrolls a ListView
 * backed by a CityAdapter, and load fills it with repository cities fetched on an IO thread and
 * delivered on the main thread. Row taps pass the selected CityBean and the clicked view to a
 * MyTownDeleteDialogListener, so the view's tag is not used. The listener interface is declared at
 * the end of the class.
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

public class CityPickController2 implements LetterSideBar.OnTouchLetterListener {


    private TextView mTvMask;
    private LetterSideBar mLsSidebar;
    private ListView mLvCityList;
    private Context mContext;
    private CityAdapter mAdapter;
    /**
     * Holds the same list the adapter shows so click positions map to the right city; it stays
     * empty until load completes.
     */
    private List<CityBean> mCities = new ArrayList<>();
    private MyTownDeleteDialogListener mListener;
    private View mRootView;

    public CityPickController2(Context context , View view ,MyTownDeleteDialogListener listener ){
        mRootView = view;
        mContext = context;
        mListener = listener;
        // initView assigns mLvCityList, so it has to run before the adapter is attached.
        initView();
        mAdapter = new CityAdapter(mContext);
        mLvCityList.setAdapter(mAdapter);
    }

    public void load(){
        List<CityBean> list = new ArrayList<>();
        // Only the just() item starts the chain; the empty list is discarded by map, which queries
        // the repository on the IO scheduler.
        Flowable
                .just(list)
                .observeOn(Schedulers.io())
                .map(cityBeans -> {
                    return App.getInstance().getAppComponent().dataManager().getCityRepository().getCities();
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
            // The listener gets the CityBean as an argument rather than through the view's tag.
            mListener.onClick(cityBean,view);
        });
    }

    @Override
    public void onLetterSelected(final String letter) {
        int position = mAdapter.getPosition(letter);
        // -1 means the adapter gave no position for the letter, so the list is not moved.
        if (position != -1) {
            mLvCityList.setSelection(position);
        }
    }

    /**
     * Callback for a tapped city, receiving both the city and the row view that was clicked.
     */
    public interface MyTownDeleteDialogListener {
        void onClick(CityBean cityBean,View view);
    }
}
