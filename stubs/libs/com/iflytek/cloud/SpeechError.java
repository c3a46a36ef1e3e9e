/*
 * Stand-in for the iFlytek MSC speech SDK (an outside service; not served by any registry): a
 * synthesis error. The stand-in never fails, so none is ever made.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
