/*
 * Stand-in for the wuhenzhizao SKU selector bean (not served by any registry): one SKU of a
 * product, with the members the app calls. Prices are strings, as the app's beans give them.
 */
package com.wuhenzhizao.sku.bean;

import java.util.List;

public class Sku {
    private String id;
    private String mainImage;
    private int stockQuantity;
    private String originPrice;
    private String sellingPrice;
    private List<SkuAttribute> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    /**
     * No getter for the origin price exists here; the library's bean has getOriginPrice.
     */
    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
