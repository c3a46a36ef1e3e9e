package com.alralix.baihui.data.local.repository;

/**
 * Saved suppliers (suppliers table). Nothing in the app reads or writes them yet.
 */
public interface SupplierRepository {
}
