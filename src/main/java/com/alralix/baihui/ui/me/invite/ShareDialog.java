/*
 * Shows the dialog_share layout and closes it when the backdrop view or the cancel text is tapped;
 * the shown code handles no other taps.
 */
package com.alralix.baihui.ui.me.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alralix.baihui.R;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;

/**
 * The invite share sheet as a dialog fragment; the backdrop and cancel close it.
 */
public class ShareDialog extends ParentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        // Injection is skipped when no activity component is available; the fragment declares no
        // injected fields of its own to miss.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }
        return view;
    }

    @Override
    protected void setUpView(View view) {
        view.findViewById(R.id.place).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
