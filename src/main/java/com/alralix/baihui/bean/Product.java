/*
 * Carries a main image reference, a selling price as text and a list of Sku objects, all
 * replaceable through plain setters.
 */
package com.alralix.baihui.bean;

import com.wuhenzhizao.sku.bean.Sku;

import java.util.List;

/**
 * Model of the SKU dialog (ProductSkuDialog.setData), not the Room entity data.local.db.Product.
 */
public class Product {
    private String mainImage;
    /**
     * The price is a String, so any arithmetic on it needs parsing first.
     */
    private String sellingPrice;
    private List<Sku> skus;

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getSkus.
     */
    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }
}
