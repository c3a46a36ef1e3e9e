/*
 * A dialog fragment that builds its whole view tree in code and lists gift coupons for an agent.
 * It uses a root RelativeLayout with a header image, a title, a close button and a content panel
 * that holds a subtitle and a RecyclerView. After injection, setUpView asks AgentGiftPresenter to
 * load coupons using the session and location stored in preferences. The presenter calls onSuccess
 * back, and onSuccess fills the adapter. Dimensions are fixed numbers passed through Axis scaling,
 * and the tags "norm", "list" and "close" label the created views.
 */
package com.alralix.baihui.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.coupon.AgentCouponAdapter2;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import cube.com.axislibrary.factory.Axis;

import javax.inject.Inject;

public class AgentActivityDialog extends ParentFragment implements AgentActivityDialogMvpView {

    @Inject
    AgentGiftPresenter presenter;

    public static AgentActivityDialog newInstance() {
        AgentActivityDialog fragment = new AgentActivityDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Public so that code holding the dialog can reach the close button. Its click only dismisses
     * the dialog.
     */
    public ImageView close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = new RelativeLayout(getContext());

        RelativeLayout content = new RelativeLayout(getContext());
        content.setBackgroundResource(R.drawable.shape_gradient_coner);
        // Width and height both use scaleX, and the top margin uses scaleY, so the panel's
        // position and its size scale along different axes.
        RelativeLayout.LayoutParams content_Params = new RelativeLayout.LayoutParams(Axis.scaleX(928), Axis.scaleX(1036));
        content_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        content_Params.setMargins(0, Axis.scaleY(520), 0, 0);
        view.addView(content, content_Params);


        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(R.drawable.icon_cooooo);
        RelativeLayout.LayoutParams imageView_Params = new RelativeLayout.LayoutParams(Axis.scaleX(883), Axis.scaleX(254));
        imageView_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView_Params.setMargins(0, Axis.scaleY(289), 0, 0);
        view.addView(imageView, imageView_Params);

        TextView norm = new TextView(getContext());
        norm.setTag("norm");
        norm.setText("恭喜你成为银钻合伙人");
        norm.setTextColor(Color.WHITE);
        norm.getPaint().setFakeBoldText(true);
        norm.setTextSize(Axis.scaleTextSize(46));
        RelativeLayout.LayoutParams norm_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        norm_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        norm_Params.setMargins(0, Axis.scaleY(465), 0, 0);
        view.addView(norm, norm_Params);

        // The variable is reused for a second title. This one is added to content, not to the root
        // view, so its top margin of 117 counts from the panel's top edge.
        norm = new TextView(getContext());
        norm.setTag("norm");
        norm.setText("送您一份礼包");
        norm.setTextColor(Color.WHITE);
        norm.getPaint().setFakeBoldText(true);
        norm.setTextSize(Axis.scaleTextSize(52));
        norm_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        norm_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        norm_Params.setMargins(0, Axis.scaleY(117), 0, 0);
        content.addView(norm, norm_Params);


        // Assigned here, before any network result. onSuccess writes into this adapter, so it
        // depends on onCreateView having run first.
        adapter2 = new AgentCouponAdapter2(getContext());
        RecyclerView list = new RecyclerView(getContext());
        list.addItemDecoration(new SpaceItemDecoration(29));
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        list.setLayoutManager(layout);
        layout.setOrientation(RecyclerView.VERTICAL);
        list.setTag("list");
        list.setAdapter(adapter2);
        // The list fills the panel's height apart from a top margin of 224, which leaves room for
        // the subtitle, and a bottom margin of 43.
        RelativeLayout.LayoutParams list_Params = new RelativeLayout.LayoutParams(Axis.scaleX(840), ViewGroup.LayoutParams.MATCH_PARENT);
        list_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        list_Params.setMargins(0, Axis.scaleY(224), 0, Axis.scaleY(43));
        content.addView(list, list_Params);

        close = new ImageView(getContext());
        close.setTag("close");
        close.setBackgroundResource(R.drawable.icon_close);
        RelativeLayout.LayoutParams close_Params = new RelativeLayout.LayoutParams(Axis.scaleX(100), Axis.scaleX(100));
        close_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        close_Params.setMargins(0, Axis.scaleY(1561), 0, 0);
        view.addView(close, close_Params);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The presenter only exists and is attached after injection. setUpView calls it without a
        // check, so a missing component leaves presenter null at that point.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    public AgentCouponAdapter2 adapter2;

    @Override
    protected void setUpView(View view) {
        // Session id and the last stored coordinates are all read as strings and passed unchanged
        // to the coupon request.
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        String lat = preferenceHelper.getString("lat");
        String lng = preferenceHelper.getString("lng");
        presenter.loadAgentCouponList(sessionid, lat, lng);
    }

    /**
     * Reached through the presenter on the UI scheduler. The response's data list replaces
     * whatever the adapter held.
     */
    @Override
    public void onSuccess(AgentCouponListBean agentCouponListBean) {
        LogUtils.e("agentCouponListBean==============","" + JsonHelp.toJson(agentCouponListBean));
        adapter2.setList(agentCouponListBean.getData());
    }


}
