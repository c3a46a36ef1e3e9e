/*
 * Holds one module id, a banner with a url, title and image, and an ArrayList of ProductBean
 * entries.
 */
package com.alralix.baihui.bean;

import java.util.ArrayList;

public class ModuleBean {

    private String home_module_id;
    private BannerBean banner;
    /**
     * The getter returns this same ArrayList, so changes a caller makes show up in the bean.
     */
    private ArrayList<ProductBean> product;

    public String getHome_module_id() {
        return home_module_id;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public ArrayList<ProductBean> getProduct() {
        return product;
    }

    /**
     * Shares its name with banner types in other beans but is its own class, with url, title and
     * image fields.
     */
    public static class BannerBean {

        private String url;
        private String title;
        private String image;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
