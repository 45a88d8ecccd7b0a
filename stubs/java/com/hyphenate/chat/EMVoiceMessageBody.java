// Stand-in for the Hyphenate chat SDK's EMVoiceMessageBody.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
