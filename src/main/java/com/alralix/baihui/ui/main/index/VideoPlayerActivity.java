/*
 * Shows one video's title and plays its address in a VideoView that carries the standard playback
 * controls. The bean is decoded from the intent in beforeShow, and both stepViews and doProcess
 * read it, so they need ParentActivity to call them after beforeShow.
 */
package com.alralix.baihui.ui.main.index;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.VideoBean;
import com.alralix.baihui.ui.base.ParentActivity;

/**
 * Plays one home-page video; the VideoBean arrives as JSON in the "obj" extra.
 */
public class VideoPlayerActivity extends ParentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.video_view)
    VideoView videoView;

    private VideoBean videoBean;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        videoBean = new Gson().fromJson(getIntent().getStringExtra("obj"), VideoBean.class);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_player;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText(videoBean.getTitle());
        // The MediaController adds play, pause and seek controls and attaches them to the
        // VideoView.
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    public void doProcess() {
        super.doProcess();
        videoView.setVideoURI(Uri.parse(videoBean.getUrl()));
        // start() follows setVideoURI at once; VideoView waits until the source is prepared before
        // it begins playback.
        videoView.start();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy, so the player is released while the view
        // still exists.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
