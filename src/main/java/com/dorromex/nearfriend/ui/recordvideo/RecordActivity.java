/*
 * Runs a one-button video recorder screen. initUiAndListener prepares the native recorder on the
 * surface view, and each tap on the record label toggles between startRecord and stopRecord
 * through the recording flag. startRecord also schedules stopRunnable on the handler. stopRecord
 * cancels that timer, stops the recorder and either returns the temp video path or reports
 * failure.
 */
package com.dorromex.nearfriend.ui.recordvideo;

import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.yixia.camera.MediaRecorderNative;
import com.yixia.camera.model.MediaObject;

/**
 * 录制小视频：点一下开始，再点一下（或满 10 秒）结束，视频文件路径放在 INTENT_MSG 返回
 */
public class RecordActivity extends BaseActivity {

    /**
     * In milliseconds, as postDelayed expects: 10 * 1000 = 10000.
     */
    private static final int MAX_DURATION = 10 * 1000;

    MediaRecorderNative mMediaRecorder;
    MediaObject mMediaObject;
    TextView tvRecord;
    boolean recording;
    Handler handler = new Handler();
    Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopRecord();
        }
    };

    @Override
    public int initContentView() {
        return R.layout.activity_record;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initUiAndListener() {
        ((TextView) findViewById(R.id.tv_title)).setText("拍摄视频");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(RecordActivity.this);
            }
        });
        tvRecord = (TextView) findViewById(R.id.tv_record);
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
        // One millisecond key is passed both as the recording's name and as its folder under
        // Constants.VIDEO_PATH, so each opening of the screen writes to a folder of its own.
        String key = String.valueOf(System.currentTimeMillis());
        mMediaRecorder = new MediaRecorderNative();
        mMediaObject = mMediaRecorder.setOutputDirectory(key, Constants.VIDEO_PATH + "/" + key);
        mMediaRecorder.setSurfaceHolder(((SurfaceView) findViewById(R.id.surface_view)).getHolder());
        mMediaRecorder.prepare();
    }

    private void startRecord() {
        recording = true;
        mMediaRecorder.startRecord();
        tvRecord.setText("完成");
        handler.postDelayed(stopRunnable, MAX_DURATION);
    }

    private void stopRecord() {
        // Returns early when not recording, so stopRecord has no effect if called again or before
        // startRecord.
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(stopRunnable);
        mMediaRecorder.stopRecord();
        String path = mMediaObject.getOutputTempVideoPath();
        // A null temp path means no video was produced: the user sees a toast, the label returns
        // to its start text and the screen stays open.
        if (path == null) {
            ToastUtil.showToast("视频录制失败");
            tvRecord.setText("开始录制");
            return;
        }
        finishWithResult(Constants.INTENT_MSG, path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending timer is dropped so stopRecord cannot run after destruction; the recorder is
        // null only if initUiAndListener never reached its creation.
        handler.removeCallbacks(stopRunnable);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }
    }
}
