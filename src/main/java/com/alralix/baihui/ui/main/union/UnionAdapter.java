/*
 * BaihuiAdapter built without a context; the row form still comes from type alone.
 */
package com.alralix.baihui.ui.main.union;

/**
 * Rows of the union points screen; the same two row forms as BaihuiAdapter (0 merchants, 1 goods
 * bought with points).
 */
public class UnionAdapter extends BaihuiAdapter {

    public UnionAdapter(int type) {
        super(type, null);
    }
}
