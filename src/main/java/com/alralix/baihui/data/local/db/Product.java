/*
 * Room entity for the `products` table. It holds pricing, packaging and carton measurements,
 * mostly stored as text even when numeric, such as weight "0.3". uid scopes rows to an account in
 * ProductDao queries, and supplier_id links a product to its supplier.
 */
package com.alralix.baihui.data.local.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "products")
public class Product {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign a fresh id. Under ProductDao's
     * REPLACE insert, an existing nonzero id overwrites that row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String uid;//账户
    public String account_id;

    public String supplier_id;

    public String order_start_num;
    public String order_start_product_unit_id;
    public String order_start_product_unit_id_desc;
    public String price;
    public String price_term;
    public String price_term_desc;
    public String price_comments;
    public String product_name;//"cabbage",
    public String photo;
    public String desc;
    public String size;//200*120*70*2
    public String weight;//0.3
    public String product_unit_id;
    public String product_unit_id_desc;
    public String supplier_item;
    public String comments;//"首单为空运费用备注",
    public String status;

    public String package_id;
    public String package_id_desc;

    public String createtime;
    public String updatetime;

    /**
     * Room stores this boolean as INTEGER 0 or 1.
     */
    public boolean uploaded;//商品是否要刷新到服务器

    public String set_details;
    public String material;//口罩棉, 鞋底耐磨棉布, 耐吸汗鞋垫+干爽无菌胶囊, 尼龙材质, 牛皮格艇
    public String gw_ctn;//2.8
    public String nw_ctn;//2.3
    public String ctn_cbm;//0.62
    public String inner_package_number; //10
    public String inner_package_type;//同package类型,1,2,3,
    public String inner_package_type_desc;
    public String outer_package_number;
    public String outer_package_type;
    public String outer_package_type_desc;
    public String outer_l;
    public String outer_w;
    public String outer_h;
    public String deliverytime;
}
