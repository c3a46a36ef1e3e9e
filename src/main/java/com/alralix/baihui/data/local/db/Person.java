/*
 * Room entity for the `persons` table, one row per account name with its device type. Name is the
 * primary key, so saving another Person with the same name replaces the stored device.
 */
package com.alralix.baihui.data.local.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 为了缓存用户使用过的账户
 */
@Entity(tableName = "persons")
public class Person {
    @PrimaryKey
    public String name;

    public String device;//当前device_type

    @Ignore
    public static Person from(String name,String device) {
        return new Person(name,device);
    }


    public Person(String name, String device) {
        this.name = name;
        this.device = device;
    }

    /**
     * Combines both fields with factor 31, with null counting as 0. For example, both fields null
     * gives 0.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (device != null ? device.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "name " + name + " device " + device;
    }
}
