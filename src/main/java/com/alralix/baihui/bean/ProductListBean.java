/*
 * Models a paged product list: a top-level object extending ExeBean holds a DataBeanX, which pairs
 * one PageBean of paging counters with a list of DataBean product records. Data flows one way, in
 * through setters or public fields and out through getters; apart from toString, no method
 * computes, checks or copies anything. Each product record keeps its attributes as Strings, keeps
 * pictures in two string lists, and adds two flags, uploaded and editable. The nested holders and
 * the product record implement Serializable, so the list objects they hold must be serializable
 * too for Java serialization to succeed.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds the data field and its accessors to whatever ExeBean supplies; whether instances of this
 * top-level class are Serializable depends on ExeBean, since only the nested classes declare it
 * here.
 */
public class ProductListBean extends ExeBean {

    /**
     * Public as well as exposed through getData and setData, so both routes read and write the
     * same reference; it stays null until one of them assigns it.
     */
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Groups the paging counters with the page's records; page and data are set independently, so
     * a holder can carry a PageBean with a count of 2 next to any number of records, or have
     * either part left null.
     */
    public static class DataBeanX implements Serializable {

        /**
         * Null until setPage is called, so readers that go straight to getPage().getCount() must
         * handle that case.
         */
        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        private List<DataBean> data;

        /**
         * Returns the stored list itself, so adding or removing entries through the returned
         * reference changes this holder's contents, and a null result means no list was ever set.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One product record with public fields and matching accessors for most of them; photo is
         * reached through getPhotos and setPhotos, while addPhoto, uploaded and editable have no
         * accessors and can only be reached as public fields.
         */
        public static class DataBean implements Serializable {

            /**
             * Every field from here to order_start_product_unit_id_desc is a String that starts as
             * null, including price, weight, outer_l and createtime, so any arithmetic, sorting or
             * date handling must parse the text first and cope with null or non-numeric values.
             */
            public String id;
            public String account_id;
            public String supplier_id;
            public String supplier_item;
            public String product_name;
            public String desc;
            public String material;
            public String size;
            public String package_id;
            public String weight;
            public String product_unit_id;
            public String set_details;
            public String price;
            public String price_term;
            public String price_comments;
            public String inner_package_type;
            public String inner_package_number;
            public String outer_package_type;
            public String outer_package_number;
            /**
             * nw_ctn, gw_ctn, outer_l, outer_w, outer_h and ctn_cbm are stored side by side with
             * no computation between them; setting outer_l, outer_w or outer_h never changes
             * ctn_cbm, so a caller that edits one must update the others itself.
             */
            public String nw_ctn;
            public String gw_ctn;
            public String outer_l;
            public String outer_w;
            public String outer_h;
            public String ctn_cbm;
            public String order_start_num;
            public String order_start_product_unit_id;
            public String deliverytime;
            public String comments;
            public String createtime;
            public String updatetime;
            public String status;
            /**
             * Each _desc field pairs by name with the field of the same stem, for example
             * package_id with package_id_desc; the two are set separately and nothing here keeps
             * them in step, so changing package_id leaves package_id_desc as it was.
             */
            public String package_id_desc;
            public String product_unit_id_desc;
            public String price_term_desc;
            public String inner_package_type_desc;
            public String outer_package_type_desc;
            public String order_start_product_unit_id_desc;

            /**
             * photo and addPhoto are two separate lists that start as null; nothing here merges
             * them, so code that needs every picture of a record has to read both.
             */
            public List<String> photo;
            public List<String> addPhoto;
            /**
             * Starts false by Java default and is never changed by this class.
             */
            public boolean uploaded;
            /**
             * Starts true whenever the record is created through its constructor, so a new record
             * is editable unless something writes false; Java serialization restores whatever
             * value it had rather than resetting it.
             */
            public  boolean editable = true ;//默认可编辑

            /**
             * From here on, each getter returns its field unchanged and each setter stores its
             * argument as given, with no trimming, validation or null check, so an empty string
             * and null stay distinct.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getSupplier_item() {
                return supplier_item;
            }

            public void setSupplier_item(String supplier_item) {
                this.supplier_item = supplier_item;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getProduct_unit_id() {
                return product_unit_id;
            }

            public void setProduct_unit_id(String product_unit_id) {
                this.product_unit_id = product_unit_id;
            }

            public String getSet_details() {
                return set_details;
            }

            public void setSet_details(String set_details) {
                this.set_details = set_details;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_term() {
                return price_term;
            }

            public void setPrice_term(String price_term) {
                this.price_term = price_term;
            }

            public String getPrice_comments() {
                return price_comments;
            }

            public void setPrice_comments(String price_comments) {
                this.price_comments = price_comments;
            }

            public String getInner_package_type() {
                return inner_package_type;
            }

            public void setInner_package_type(String inner_package_type) {
                this.inner_package_type = inner_package_type;
            }

            public String getInner_package_number() {
                return inner_package_number;
            }

            public void setInner_package_number(String inner_package_number) {
                this.inner_package_number = inner_package_number;
            }

            public String getOuter_package_type() {
                return outer_package_type;
            }

            public void setOuter_package_type(String outer_package_type) {
                this.outer_package_type = outer_package_type;
            }

            public String getOuter_package_number() {
                return outer_package_number;
            }

            public void setOuter_package_number(String outer_package_number) {
                this.outer_package_number = outer_package_number;
            }

            public String getNw_ctn() {
                return nw_ctn;
            }

            public void setNw_ctn(String nw_ctn) {
                this.nw_ctn = nw_ctn;
            }

            public String getGw_ctn() {
                return gw_ctn;
            }

            public void setGw_ctn(String gw_ctn) {
                this.gw_ctn = gw_ctn;
            }

            public String getOuter_l() {
                return outer_l;
            }

            public void setOuter_l(String outer_l) {
                this.outer_l = outer_l;
            }

            public String getOuter_w() {
                return outer_w;
            }

            public void setOuter_w(String outer_w) {
                this.outer_w = outer_w;
            }

            public String getOuter_h() {
                return outer_h;
            }

            public void setOuter_h(String outer_h) {
                this.outer_h = outer_h;
            }

            public String getCtn_cbm() {
                return ctn_cbm;
            }

            public void setCtn_cbm(String ctn_cbm) {
                this.ctn_cbm = ctn_cbm;
            }

            public String getOrder_start_num() {
                return order_start_num;
            }

            public void setOrder_start_num(String order_start_num) {
                this.order_start_num = order_start_num;
            }

            public String getOrder_start_product_unit_id() {
                return order_start_product_unit_id;
            }

            public void setOrder_start_product_unit_id(String order_start_product_unit_id) {
                this.order_start_product_unit_id = order_start_product_unit_id;
            }

            public String getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(String deliverytime) {
                this.deliverytime = deliverytime;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPackage_id_desc() {
                return package_id_desc;
            }

            public void setPackage_id_desc(String package_id_desc) {
                this.package_id_desc = package_id_desc;
            }

            public String getProduct_unit_id_desc() {
                return product_unit_id_desc;
            }

            public void setProduct_unit_id_desc(String product_unit_id_desc) {
                this.product_unit_id_desc = product_unit_id_desc;
            }

            public String getPrice_term_desc() {
                return price_term_desc;
            }

            public void setPrice_term_desc(String price_term_desc) {
                this.price_term_desc = price_term_desc;
            }

            public String getInner_package_type_desc() {
                return inner_package_type_desc;
            }

            public void setInner_package_type_desc(String inner_package_type_desc) {
                this.inner_package_type_desc = inner_package_type_desc;
            }

            public String getOuter_package_type_desc() {
                return outer_package_type_desc;
            }

            public void setOuter_package_type_desc(String outer_package_type_desc) {
                this.outer_package_type_desc = outer_package_type_desc;
            }

            public String getOrder_start_product_unit_id_desc() {
                return order_start_product_unit_id_desc;
            }

            public void setOrder_start_product_unit_id_desc(String order_start_product_unit_id_desc) {
                this.order_start_product_unit_id_desc = order_start_product_unit_id_desc;
            }

            /**
             * Named getPhotos although the field is photo, so tools that read properties from
             * accessor names see photos while tools that read field names see photo; renaming
             * either side changes which name those tools use.
             */
            public List<String> getPhotos() {
                return photo;
            }

            /**
             * Stores the given list itself rather than a copy, so later changes to the caller's
             * list show up in this record.
             */
            public void setPhotos(List<String> photo) {
                this.photo = photo;
            }

            /**
             * Prints every String field in declaration order, each in single quotes, then photo
             * and addPhoto through the list's own toString; uploaded and editable are left out. A
             * null field is printed as the word null inside quotes, so with only id set to 7 the
             * output begins DataBean{id='7', account_id='null', and a null field cannot be told
             * apart from the text null.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "id='" + id + '\'' +
                        ", account_id='" + account_id + '\'' +
                        ", supplier_id='" + supplier_id + '\'' +
                        ", supplier_item='" + supplier_item + '\'' +
                        ", product_name='" + product_name + '\'' +
                        ", desc='" + desc + '\'' +
                        ", material='" + material + '\'' +
                        ", size='" + size + '\'' +
                        ", package_id='" + package_id + '\'' +
                        ", weight='" + weight + '\'' +
                        ", product_unit_id='" + product_unit_id + '\'' +
                        ", set_details='" + set_details + '\'' +
                        ", price='" + price + '\'' +
                        ", price_term='" + price_term + '\'' +
                        ", price_comments='" + price_comments + '\'' +
                        ", inner_package_type='" + inner_package_type + '\'' +
                        ", inner_package_number='" + inner_package_number + '\'' +
                        ", outer_package_type='" + outer_package_type + '\'' +
                        ", outer_package_number='" + outer_package_number + '\'' +
                        ", nw_ctn='" + nw_ctn + '\'' +
                        ", gw_ctn='" + gw_ctn + '\'' +
                        ", outer_l='" + outer_l + '\'' +
                        ", outer_w='" + outer_w + '\'' +
                        ", outer_h='" + outer_h + '\'' +
                        ", ctn_cbm='" + ctn_cbm + '\'' +
                        ", order_start_num='" + order_start_num + '\'' +
                        ", order_start_product_unit_id='" + order_start_product_unit_id + '\'' +
                        ", deliverytime='" + deliverytime + '\'' +
                        ", comments='" + comments + '\'' +
                        ", createtime='" + createtime + '\'' +
                        ", updatetime='" + updatetime + '\'' +
                        ", status='" + status + '\'' +
                        ", package_id_desc='" + package_id_desc + '\'' +
                        ", product_unit_id_desc='" + product_unit_id_desc + '\'' +
                        ", price_term_desc='" + price_term_desc + '\'' +
                        ", inner_package_type_desc='" + inner_package_type_desc + '\'' +
                        ", outer_package_type_desc='" + outer_package_type_desc + '\'' +
                        ", order_start_product_unit_id_desc='" + order_start_product_unit_id_desc + '\'' +
                        ", photo=" + photo +
                        ", addPhoto=" + addPhoto +
                        '}';
            }
        }

        /**
         * Holds four paging counters, all int and 0 until set; no method derives one from another,
         * so allpage is not recalculated when count or limit change, and a caller must not assume
         * the four agree.
         */
        public static class PageBean implements Serializable {
            /**
             * count : 2
             * allpage : 1
             * nowpage : 1
             * limit : 10
             */

            private int count;
            private int allpage;
            /**
             * Stored as given with no bounds check, so a value of 0 or one above allpage is kept
             * unchanged; any paging logic must clamp it itself.
             */
            private int nowpage;
            /**
             * A limit of 0 is accepted as is, so any code that divides count by limit to work out
             * pages must guard against it first.
             */
            private int limit;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getAllpage() {
                return allpage;
            }

            public void setAllpage(int allpage) {
                this.allpage = allpage;
            }

            public int getNowpage() {
                return nowpage;
            }

            public void setNowpage(int nowpage) {
                this.nowpage = nowpage;
            }

            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }
        }
    }
}
