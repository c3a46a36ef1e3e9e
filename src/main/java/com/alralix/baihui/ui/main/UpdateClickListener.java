/*
 * Click listener that captures the update button, the current app version code, the update details
 * and a progress bar when it is built. On a click it passes them, together with the clicked view,
 * to MainActivity.onUpdateClick. It keeps no other state and does no work of its own.
 */
package com.alralix.baihui.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.alralix.baihui.bean.UpdateBean;

public final class UpdateClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final Button button;
    public final int curAppVersionInt;
    public final UpdateBean updateBean;
    public final ProgressBar progressBar;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public UpdateClickListener(MainActivity mainActivity, Button button, int curAppVersionInt, UpdateBean updateBean, ProgressBar progressBar) {
        this.mainActivity = mainActivity;
        this.button = button;
        this.curAppVersionInt = curAppVersionInt;
        this.updateBean = updateBean;
        this.progressBar = progressBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes the button, version code, bean and progress bar exactly as they were when this
        // listener was created.
        this.mainActivity.onUpdateClick(this.button, this.curAppVersionInt, this.updateBean, this.progressBar, view);
    }
}
