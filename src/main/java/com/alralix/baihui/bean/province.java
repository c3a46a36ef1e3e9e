/*
 * Three-level region tree: a province holds its cities in lv_2 and each city holds its areas in
 * lv_3, with every level carrying an id and a name. Only getters exist, so the tree is filled
 * reflectively and any level left out of the source stays null.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class province {

    private String id;
    private String name;
    /**
     * Null, not empty, when the province came without cities.
     */
    private ArrayList<City> lv_2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<City> getLv_2() {
        return lv_2;
    }

    public static class City {

        private String id;
        private String name;
        private ArrayList<Arrea> lv_3;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Arrea> getLv_3() {
            return lv_3;
        }
    }

    public static class Arrea {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
