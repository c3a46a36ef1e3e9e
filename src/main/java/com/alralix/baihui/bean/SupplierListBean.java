/*
 * Empty class with no fields; an instance carries nothing.
 */
package com.alralix.baihui.bean;

public class SupplierListBean {
}
