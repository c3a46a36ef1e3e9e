/*
 * Base of responses that carry only a numeric code and a message; BankBean extends it.
 */
package com.alralix.baihui.bean;

import java.io.Serializable;

public class ExeBean implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
