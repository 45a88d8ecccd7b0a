// Stand-in for the Yixia recorder SDK's MediaObject: the path of one recording.
package com.yixia.camera.model;

public class MediaObject {
    private final String mOutputTempVideoPath;

    public MediaObject(String outputTempVideoPath) {
        mOutputTempVideoPath = outputTempVideoPath;
    }

    public String getOutputTempVideoPath() {
        return mOutputTempVideoPath;
    }
}
