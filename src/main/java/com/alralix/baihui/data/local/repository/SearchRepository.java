/*
 * Declares access to search history, with each operation scoped by a type string: read all, add
 * one, clear all.
 */
package com.alralix.baihui.data.local.repository;

import com.alralix.baihui.data.local.db.SearchBean;

import java.util.List;

/**
 * Search history, kept apart per search type.
 */
public interface SearchRepository {

    List<SearchBean> getAll(String type);

    void insert(SearchBean searchBean);

    void clear(String type);
}
