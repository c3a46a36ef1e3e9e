/*
 * A dialog-style fragment that shows a promotional image and a button that opens a linked page.
 * The image address and the link are read from preferences under the keys "activity_image" and
 * "activity_url". onCreateView inflates the layout and injects the DataManager, and setUpView then
 * uses it to load the image through Glide and to wire the two buttons.
 */
package com.alralix.baihui.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.web.WebActivity3;

public class ActivityDialog extends ParentFragment {


    public static ActivityDialog newInstance() {
        ActivityDialog fragment = new ActivityDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ActivityDialog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_activity, container, false);
        // setUpView reads manager, so it depends on this injection having run. If no component is
        // available, injection is skipped.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }
        return view;
    }

    @Override
    protected void setUpView(View view) {
        ImageView ivImage = view.findViewById(R.id.iv_image);
        // Read once during setup. A value that changes later is not reflected in the shown image.
        String activity_image = manager.getPreferenceHelper().getString("activity_image");
        LogUtil.e("图片是否为空" + activity_image);
        Glide.with(getActivity()).load(activity_image).into(ivImage);
        view.findViewById(R.id.btn_go_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time rather than during setup, so the latest stored
                // value is used.
                String activity_url = manager.getPreferenceHelper().getString("activity_url");
                LogUtil.e("链接是否为空" + (TextUtils.isEmpty(activity_url) ? "是" : "否"));
                Intent intent = new Intent();
                intent.putExtra("title", "活动");
                intent.putExtra("url", activity_url);
                goActivity(WebActivity3.class, intent);
                // Dismissed after starting the web screen, so the promotion does not reappear when
                // the user goes back.
                dismiss();
            }
        });
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
