package com.alralix.baihui.web;

/**
 * Web page opened from 会员专享 in Me. It takes the extras of WebActivity (url, title, finish,
 * enable_refresh) and shows the page as WebActivity does.
 */
public class WebActivity4 extends WebActivity {
}
