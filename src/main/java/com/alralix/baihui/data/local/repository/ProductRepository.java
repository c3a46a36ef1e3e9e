package com.alralix.baihui.data.local.repository;

/**
 * Saved products (products table). Nothing in the app reads or writes them yet.
 */
public interface ProductRepository {
}
