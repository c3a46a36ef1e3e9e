/*
 * Collects many lists next to a code and a message: banners, notices, ads, a base list, shops,
 * categories, videos, modules and seckill entries. Some lists are private and read through
 * getters. Others (notice, ad, base, shop and categroy) are public fields read directly.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

public class IndexBean {

    private int code;
    private String message;
    private List<BannerBean> banner;
    /**
     * These public lists have no getters, so callers read and may replace the fields directly.
     */
    public List<NoticeBean> notice;
    public List<AdBean> ad;
    /**
     * ad and base hold the same AdBean entry type, so code written for one list also fits the
     * other.
     */
    public List<AdBean> base;
    public List<ShopBean> shop;
    public List<CategroyBean> categroy;
    private List<VideoBean> video;
    private List<ModuleBean> module;
    private List<SeckillBean> seckill;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public List<ModuleBean> getModule() {
        return module;
    }

    public List<SeckillBean> getSeckill() {
        return seckill;
    }

    /**
     * images_src is public and also has a getter, so it can be read either way, while link is
     * reachable only through getLink().
     */
    public static class BannerBean {

        public String images_src;
        private String link;

        public String getImages_src() {
            return images_src;
        }

        public String getLink() {
            return link;
        }
    }

    public static class NoticeBean {

        public String title;
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class AdBean {

        /**
         * Here images_src is only a public field, unlike BannerBean, which also offers a getter
         * for it.
         */
        public String images_src;
        private String link;

        public String getLink() {
            return link;
        }
    }

    /**
     * Serializable, so a single category can be handed on by itself without the rest of the bean.
     */
    public static class CategroyBean implements Serializable {

        private String id;
        private String name;
        private String images_src2x;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImages_src2x() {
            return images_src2x;
        }
    }
}
