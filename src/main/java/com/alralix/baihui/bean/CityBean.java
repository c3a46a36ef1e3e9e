/*
 * Room entity stored in table cities with id as its primary key, plus name and initial columns; it
 * is also Serializable, so a city can be passed as one value.
 */
package com.alralix.baihui.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "cities", indices = {@Index(value = {"id"}, unique = true)})
public class CityBean implements Serializable {
    public String name;
    // Room needs a String primary key to be non-null, hence the NonNull annotation below.
    @PrimaryKey
    @NonNull
    public String id;
    public String initial;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
