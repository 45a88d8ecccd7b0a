// Stand-in for the Yixia recorder SDK's MediaRecorderNative: no camera is opened; stopping a
// recording writes the output file (empty video data) so the caller has a file to publish.
package com.yixia.camera;

import android.view.SurfaceHolder;

import com.yixia.camera.model.MediaObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaRecorderNative {
    private MediaObject mMediaObject;
    private boolean mRecording;

    public MediaObject setOutputDirectory(String key, String path) {
        new File(path).mkdirs();
        mMediaObject = new MediaObject(new File(path, key + ".mp4").getPath());
        return mMediaObject;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    public void prepare() {
    }

    public void startRecord() {
        mRecording = true;
    }

    public void stopRecord() {
        if (!mRecording || mMediaObject == null) {
            return;
        }
        mRecording = false;
        try {
            new FileOutputStream(mMediaObject.getOutputTempVideoPath()).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        mRecording = false;
    }
}
