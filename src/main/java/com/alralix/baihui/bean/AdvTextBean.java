/*
 * Keeps only an int status from its body; as a Java int it reads 0 when the field is absent.
 */
package com.alralix.baihui.bean;

public class AdvTextBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
