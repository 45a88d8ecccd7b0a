/*
 * Reuses the voice call screen, changing only the label shown and which EaseHelper calling flag is
 * set and cleared.
 */
package com.dorromex.nearfriend.ui.easevideovoice;

import com.dorromex.nearfriend.EaseHelper;
import com.dorromex.nearfriend.R;

/**
 * 来电界面(视频),其余同语音来电。
 */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    protected int getCallType() {
        return R.string.call_video;
    }

    @Override
    protected void setCalling(boolean calling) {
        EaseHelper.getInstance().isVideoCalling = calling;
    }
}
