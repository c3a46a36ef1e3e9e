/*
 * Loads a province, city and district tree from the cities.json asset once, and answers selection
 * lists from it as ChoiceItem name and id pairs. The first getinstance call creates the single
 * instance and parses the asset into addressList. getProvince lists the top-level entries,
 * getCities lists the lv_2 children of one province id, and getAreas lists the lv_3 children of
 * one city id. listToarray reduces any of these lists to its names.
 */
package com.alralix.baihui.ui.goods;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.alralix.baihui.App;
import com.alralix.baihui.bean.ChoiceItem;
import com.alralix.baihui.bean.province;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MYunAddressDataCache {

    private static MYunAddressDataCache instance;
    /**
     * The parsed tree, shared by all lookups and set once by initJsonData.
     */
    private ArrayList<province> addressList;

    public static MYunAddressDataCache getinstance() {
        if (instance == null) {
            synchronized (MYunAddressDataCache.class) {
                if (instance == null) {
                    // The asset is read and parsed inside the lock on the first call; later calls
                    // skip the lock and return the cached instance.
                    instance = new MYunAddressDataCache();
                    instance.initJsonData();
                }
            }
        }
        return instance;
    }

    //获取 省
    public ArrayList<ChoiceItem> getProvince() {
        ArrayList<ChoiceItem> dataStrings = new ArrayList<ChoiceItem>();
        // Each call builds a fresh list, so callers may change it without touching the cache.
        for (province bean : addressList) {
            ChoiceItem item = new ChoiceItem();
            item.setName(bean.getName());
            item.setId(bean.getId());
            dataStrings.add(item);
        }
        return dataStrings;
    }

    //省下的所有市
    public ArrayList<ChoiceItem> getCities(String ProvinceId) {
        ArrayList<ChoiceItem> dataStrings = new ArrayList<ChoiceItem>();
        for (province bean : addressList) {
            // TextUtils.equals tolerates a null id. An id that matches no province leaves the
            // result empty.
            if (!TextUtils.equals(ProvinceId, bean.getId())) continue;
            ArrayList<province.City> lv_2 = bean.getLv_2();
            for (province.City city : lv_2) {
                ChoiceItem item = new ChoiceItem();
                item.setName(city.getName());
                item.setId(city.getId());
                dataStrings.add(item);
            }
            // Stops after the first province whose id matches.
            break;
        }
        return dataStrings;

    }

    //市下的所有区
    public ArrayList<ChoiceItem> getAreas(String CityId) {
        ArrayList<ChoiceItem> dataStrings = new ArrayList<ChoiceItem>();
        // City ids are searched across every province, because the caller passes no province.
        for (province bean : addressList) {
            ArrayList<province.City> lv_2 = bean.getLv_2();
            for (province.City city : lv_2) {
                if (!TextUtils.equals(CityId, city.getId())) continue;
                ArrayList<province.Arrea> lv_3 = city.getLv_3();
                for (province.Arrea arrea : lv_3) {
                    ChoiceItem item = new ChoiceItem();
                    item.setName(arrea.getName());
                    item.setId(arrea.getId());
                    dataStrings.add(item);
                }
                // This break only leaves the current province's city loop. The outer loop still
                // visits the remaining provinces, so a city id found under two provinces adds
                // districts from both.
                break;
            }

        }
        return dataStrings;
    }


    /**
     * Keeps the input order. For example, items named A and B give ["A", "B"], and an empty input
     * gives an empty list.
     */
    public static List<String> listToarray(List<ChoiceItem> data) {
        List<String> refStrings = new ArrayList<String>();
        for (final ChoiceItem ques : data)
            refStrings.add(ques.getName());
        return refStrings;
    }


    private void initJsonData() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStreamReader inputReader = new InputStreamReader(App.getInstance().getAssets().open("cities.json"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";

            // Lines are joined without separators; JSON between tokens does not need the dropped
            // newlines.
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }

            inputReader.close();


            // The anonymous TypeToken subclass keeps the generic ArrayList<province> type, which a
            // plain class literal would lose.
            addressList = JsonHelp.json2Bean(sb.toString(), new TypeToken<ArrayList<province>>() {
            }.getType());
            LogUtils.e("addressList====", "" + JsonHelp.toJson(addressList));
        } catch (IOException e) {
            // On an IOException the stack trace is printed and addressList is not assigned.
            e.printStackTrace();
        }
    }


}
