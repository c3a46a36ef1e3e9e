/*
 * Drives the contact list screen. It finds the list, the letter side bar and the overlay text
 * inside the given root view, loads device contacts on an IO thread and shows them on the main
 * thread. Picking a letter scrolls to that letter's first row, and tapping a row passes the
 * matching contact to the listener supplied by the caller.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.city.ContactInfo;
import com.alralix.baihui.ui.city.LetterSideBar;
import com.alralix.baihui.utils.ConcatUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 通讯录数据处理控制类
 */

public class PhoneListController implements LetterSideBar.OnTouchLetterListener {

    private TextView mTvMask;
    private LetterSideBar mLsSidebar;
    private ListView mLvConcatList;
    private ConcatAdapter mAdapter;
    private View mRootView;
    private Context mContext;
    /**
     * Holds the same list last given to the adapter, so a clicked row index maps to its contact.
     * It stays empty until load delivers.
     */
    private List<ContactInfo> mContact = new ArrayList<>();
    private final TxlListActivity.MyClickListener mListener;

    public PhoneListController(Context context, View rootView,TxlListActivity.MyClickListener listener) {
        mRootView = rootView;
        mContext = context;
        mListener = listener;
        // initView must run first, because it assigns the list view that the adapter is set on.
        initView();
        mAdapter = new ConcatAdapter(mContext);
        mLvConcatList.setAdapter(mAdapter);
    }

    public void load() {
        // The value 1 only starts the chain. The map ignores it, loads all contacts and trims them
        // through ConcatUtil, and the result is handed to the adapter on the main thread.
        Flowable.just(1).observeOn(Schedulers.io()).map(contact -> {
            List<ContactInfo> contacts = ConcatUtil.loadContactInfo(mContext);
            List<ContactInfo> contactInfos = ConcatUtil.loadTrimContactInfo(contacts);
            return contactInfos;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(data->{
            mAdapter.setData(data);
            mContact = data;
        });
    }


    private void initView() {
        mTvMask = (TextView) mRootView.findViewById(R.id.id_tv_mask);
        mLsSidebar = (LetterSideBar) mRootView.findViewById(R.id.id_ls_sidebar);
        mLvConcatList = (ListView) mRootView.findViewById(R.id.lv_concat);
        mLsSidebar.setOverLayTextView(mTvMask);
        mLsSidebar.setOnTouchLetterListener(this);
        mLvConcatList.setOnItemClickListener((adapterView, view, i, l) -> {
            ContactInfo cityBean=mContact.get(i);
            mListener.onClick(view,cityBean);
        });
    }

    @Override
    public void onLetterSelected(String letter) {
        // A result of -1 means the adapter has no row for that letter, so the list keeps its
        // current position.
        int position = mAdapter.getPosition(letter);
        if(position != -1){
            mLvConcatList.setSelection(position);
        }
    }

}
