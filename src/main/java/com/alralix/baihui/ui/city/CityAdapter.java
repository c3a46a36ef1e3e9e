/*
 * Backs a ListView of cities. setData stores the list and builds a map from each upper-cased
 * initial to the index of its first city; getView uses that map to show the letter header and
 * getPosition uses it to jump to a letter. The map is only rebuilt in setData, so the list must
 * already be sorted by initial and must not change afterwards without another setData. An empty or
 * null initial maps to the key "" and never gets a header.
 */
package com.alralix.baihui.ui.city;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CityBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * City list sorted by initial; the first city of each initial shows the letter above its name.
 */
public class CityAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityBean> mCities = new ArrayList<>();
    // 首字母和它第一个城市所在的位置
    private Map<String, Integer> mLetterPos = new LinkedHashMap<>();

    public CityAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CityBean> cityList) {
        // Kept by reference and not sorted here, so the caller's ordering is what the headers
        // follow.
        mCities = cityList;
        mLetterPos.clear();
        for (int i = 0; i < mCities.size(); i++) {
            String letter = letterOf(mCities.get(i));
            // Only the first index of each letter is kept; for initials A, A, B the map holds A→0
            // and B→2, so the second A city shows no header.
            if (!mLetterPos.containsKey(letter)) {
                mLetterPos.put(letter, i);
            }
        }
        notifyDataSetChanged();
    }

    private String letterOf(CityBean cityBean) {
        return TextUtils.isEmpty(cityBean.initial) ? "" : cityBean.initial.toUpperCase();
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // The pick controller tags a clicked row with its city, so only a ViewHolder tag is reused.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_pick, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mTvLetter = view.findViewById(R.id.id_tv_letter);
            viewHolder.mTvCity = view.findViewById(R.id.id_tv_city_name);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CityBean cityBean = mCities.get(position);
        String letter = letterOf(cityBean);
        Integer first = mLetterPos.get(letter);
        // The null check comes before first == position because that comparison unboxes the
        // Integer.
        if (first != null && first == position && !TextUtils.isEmpty(letter)) {
            viewHolder.mTvLetter.setVisibility(View.VISIBLE);
            viewHolder.mTvLetter.setText(letter);
        } else {
            // Hidden explicitly because a recycled row may still show a header from its previous
            // position.
            viewHolder.mTvLetter.setVisibility(View.GONE);
        }
        viewHolder.mTvCity.setText(cityBean.name);
        return view;
    }

    /**
     * Position of the first city with this initial, ignoring case, or -1 when there is none.
     */
    public int getPosition(String letter) {
        // The letter must not be null. It is upper-cased to match the keys built in setData, so
        // "b" finds the entry stored under "B", while "#" is found only if some city's initial is
        // "#".
        Integer position = mLetterPos.get(letter.toUpperCase());
        return position == null ? -1 : position;
    }

    private class ViewHolder {
        private TextView mTvLetter;
        private TextView mTvCity;
    }
}
