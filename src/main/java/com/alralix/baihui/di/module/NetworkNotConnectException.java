package com.alralix.baihui.di.module;

/***
 * 网络为链接的异常
 *
 */
public class NetworkNotConnectException extends Exception {


}
