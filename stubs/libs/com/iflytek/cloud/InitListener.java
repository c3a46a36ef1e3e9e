/*
 * Stand-in for the iFlytek MSC speech SDK (an outside service; not served by any registry): the
 * synthesizer's init result, 0 for success.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
