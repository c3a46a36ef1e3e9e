/*
 * Shows an HTML string in a WebView with JavaScript on and zoom off. The view is inflated in
 * onCreateView, and setContent stores the HTML. The HTML is loaded only when setUpView runs, so
 * setContent must be called before that, and a null value leaves the page blank.
 */
package com.alralix.baihui.ui.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.utils.LogUtils;

public class DetailFragment extends ParentFragment implements View.OnClickListener {

    private WebView tv_content;
    private String content;

    public DetailFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_me_v2333, container, false);

        // tv_content is set only here, so setUpView must run after onCreateView.
        tv_content = (WebView) view.findViewById(R.id.content);


        return view;
    }

    /**
     * Only stores the string; setting it after setUpView has run does not reload the page.
     */
    public void setContent(String content){
        this.content = content;
    }
    @Override
    protected void setUpView(View view) {
        // The zoom settings turn off pinch zoom and the on-screen zoom buttons, so the page keeps
        // a fixed scale.
        final WebSettings webSettings = tv_content.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮

        LogUtils.e("content-----", "" + content);
        if (content!=null){
            // A null base URL and a null history URL load the string as standalone HTML decoded as
            // UTF-8, so relative links in it have no base to resolve against.
            tv_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
