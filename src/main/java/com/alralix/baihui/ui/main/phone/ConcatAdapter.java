/*
 * Backs a ListView of contacts with a search bar row at position 0 followed by the contact rows.
 * setData inserts a placeholder entry at index 0 of the given list, then walks the list once to
 * record in mLetterPos each contact that starts a new first-letter group, together with its
 * position. getView uses that map to show a letter header above each group start. getPosition
 * reads the same map so an index bar can jump to a letter.
 */
package com.alralix.baihui.ui.main.phone;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.ui.city.ContactInfo;
import com.alralix.baihui.ui.widget.MyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ConcatAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the very list object passed to setData, not a copy, so positions here match the list
     * view's positions, including the search row.
     */
    private List<ContactInfo> mConcats = new ArrayList<>();
    // 存放含有索引字母的联系人和它所在位置的map
    private HashMap<ContactInfo, Integer> mLetterPos = new LinkedHashMap<>();

    /**
     * Row types: position 0 is the search bar and every later position is a contact row.
     */
    private static final int TYPE_SEARCH_VIEW = 0;
    private static final int TYPE_CITY_ITEM = 1;
    private static final int TYPE_VIEW_COUNT = TYPE_CITY_ITEM + 1;

    public ConcatAdapter(Context context){
        mContext = context;
    }

    public void setData(List<ContactInfo> cityList){
        // The caller's list is kept and changed in place: after the next line it holds one extra
        // entry at index 0.
        mConcats = cityList;
        mLetterPos.clear();
        // 位置 0 留给搜索栏
        mConcats.add(0,new ContactInfo());
        mLetterPos.put(cityList.get(0), 1);
        // Example: with the list [search, Ai, An, Bo] and first letters a, a, b, at i = 3 the
        // letters of An and Bo differ, so Bo is mapped to 3, while An at i = 2 shares Ai's letter
        // and gets no entry.
        for (int i = 1; i < mConcats.size(); i++) {
            ContactInfo preCity = mConcats.get(i - 1);
            ContactInfo currentCity = mConcats.get(i);
            // 如果当前联系人的拼音首字母，不等于上一个首字母，则代表从此处需要分割
            if (!TextUtils.equals(preCity.getFirstLetterOfName(), currentCity.getFirstLetterOfName())) {
                mLetterPos.put(currentCity, i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mConcats.size();
    }

    @Override
    public Object getItem(int position) {
        return mConcats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_SEARCH_VIEW:
                // 查找编辑框
                // Notice 这里为了逻辑简单，没有使用 viewHolder
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false);
                break;
            case TYPE_CITY_ITEM:
                // 联系人列表条目
                if (convertView == null || convertView.getTag() == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
                    viewHolder.mTvCity = (MyTextView) view.findViewById(R.id.id_tv_city_name);
                    viewHolder.ivAvater = (ImageView) view.findViewById(R.id.iv_avatar);
                    viewHolder.mTvLetter = (TextView) view.findViewById(R.id.id_tv_letter);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                    view = convertView;
                }

                ContactInfo cityBean = mConcats.get(position);

                // 判断是否需要在当前条目上方显示首字母
                if (mLetterPos.containsKey(cityBean)) {
                    viewHolder.mTvLetter.setVisibility(View.VISIBLE);
                    String letter = cityBean.getFirstLetterOfName();
                    if (!TextUtils.isEmpty(letter)){
                        viewHolder.mTvLetter.setText(letter.toUpperCase());
                    }
                } else {
                    viewHolder.mTvLetter.setVisibility(View.GONE);
                }
                viewHolder.mTvCity.setText(cityBean.getName());

                // 展示头像
                RequestOptions options = RequestOptions.noTransformation()
                            .placeholder(R.drawable.txltx)
                            .error(R.drawable.txltx);
                // Glide shows txltx while loading and also when the photo URI fails to load.
                Glide.with(mContext).load(cityBean.getPhoto_uri()).apply(options).into(viewHolder.ivAvater);

                break;
        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // index = 0 是搜索栏，从 index = 1 开始是联系人列表
        int type;
        if (position < 1) {
            type = TYPE_SEARCH_VIEW;
        } else {
            type = TYPE_CITY_ITEM;
        }
        return type;
    }

    private class ViewHolder {
        private MyTextView<CityBean> mTvCity;
        private ImageView ivAvater;
        private TextView mTvLetter;
    }

    /**
     * Scans group starts in insertion order, which is list order, and returns the position of the
     * first whose first letter matches ignoring case, or -1 when none does; letter must not be
     * null. Example: with groups a at 1 and b at 4, getPosition("B") returns 4.
     */
    public int getPosition(String letter) {
        Set<ContactInfo> keys = mLetterPos.keySet();
        Iterator<ContactInfo> iterator = keys.iterator();
        while (iterator.hasNext()) {
            ContactInfo key = iterator.next();
            // 忽略大小写比较首字母
            String firstName = TextUtils.isEmpty(key.getFirstLetterOfName()) ? "" : key.getFirstLetterOfName();
            if (TextUtils.equals(firstName.toLowerCase(), letter.toLowerCase())) {
                // 返回该字母开始的位置
                return mLetterPos.get(key);
            }
        }

        return -1;
    }
}
