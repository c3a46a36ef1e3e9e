/*
 * Immutable pair of a payload and an int code; subscribers check the code to know how to cast and
 * use the payload.
 */
package com.alralix.baihui.utils;

/**
 * Message posted on EventBus: a payload and a result code (see Constant) that says what it is.
 */
public class EventCenter<T> {

    private final T msg;
    private final int resultCode;

    public EventCenter(T msg, int resultCode) {
        this.msg = msg;
        this.resultCode = resultCode;
    }

    public T getMsg() {
        return msg;
    }

    public int getResultCode() {
        return resultCode;
    }
}
