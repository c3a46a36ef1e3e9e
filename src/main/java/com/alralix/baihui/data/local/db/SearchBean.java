/*
 * Room entity for the `search` table of cached search terms. Name alone is the primary key, so
 * saving the same term under another type replaces the earlier row and its type.
 */
package com.alralix.baihui.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 为了缓存搜索到的记录
 */
@Entity(tableName = "search")
public class SearchBean {
    @PrimaryKey
    @NonNull
    public String name;

    @NonNull
    public String type;//区别不同的搜索对象（商品，领券中心等）

    /**
     * Stored as text, so SearchDao's ORDER BY time DESC compares the strings character by
     * character.
     */
    public String time;

    public static String TYPE_ALL = "";
    public static String TYPE_GOODS = "1";//1为积分商城普通商品，0为积分商城领券专区,2为联盟商品,3为保健养生商品,4为城市选择
    public static String TYPE_INTEGRAL_GOODS = "0";
    public static String TYPE_INTGERAL_UNION = "2";
    public static String TYPE_INTGERAL_HEALTH = "3";
    public static String TYPE_CITY = "4";
}
