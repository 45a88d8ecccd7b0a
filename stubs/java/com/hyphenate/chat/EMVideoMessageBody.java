// Stand-in for the Hyphenate chat SDK's EMVideoMessageBody.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration, long fileLength) {
        super(videoPath);
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return duration;
    }
}
