/*
 * Plays one video named by the intent's "path" extra in a VideoView with standard controls. It
 * chooses URI or file playback by the path's prefix and pauses the video when the screen leaves
 * the foreground.
 */
package com.dorromex.nearfriend.ui.recordvideo.playrecoredview;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.ToastUtil;

/**
 * 播放视频：extra "path" 是本地文件路径或网络地址
 */
public class PlayVideoActivity extends BaseActivity {

    VideoView videoView;

    @Override
    public int initContentView() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initUiAndListener() {
        ((TextView) findViewById(R.id.tv_title)).setText("视频");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(PlayVideoActivity.this);
            }
        });
        String path = getIntent().getStringExtra("path");
        // An empty or absent path closes the screen before videoView is assigned, which is why
        // onPause checks it for null.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast("播放路径为空");
            AppManager.getAppManager().finishActivity(this);
            return;
        }
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.showToast("视频播放失败");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
        // Any path starting with "http", https included, is treated as a network address;
        // everything else is a local file path.
        if (path.startsWith("http")) {
            videoView.setVideoURI(Uri.parse(path));
        } else {
            videoView.setVideoPath(path);
        }
        // start() may be called before preparation finishes; VideoView begins playback once the
        // source is ready.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
}
