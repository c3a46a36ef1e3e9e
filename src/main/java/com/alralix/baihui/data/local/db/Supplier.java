package com.alralix.baihui.data.local.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Suppliers saved locally per account. The generated id is the key.
 */
@Entity(tableName = "suppliers")
public class Supplier {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String uid;//账户
    public int istq;
    public String supplier_name;
    public String supplier_address;

    public String departure_port;
    public String photo;
    public String createtime;
    public String updatetime;
    public int status;
    /**
     * Unlike uid, the account id here is an int.
     */
    public int account_id;
    public int invoice;
    public int export_license;
    public String contact_phone_1_1;
    public String contact_phone_1_2;
    public String contact_phone_2_1;
    public String contact_phone_2_2;
    public String contact_person_1;
    public String contact_person_2;
}
