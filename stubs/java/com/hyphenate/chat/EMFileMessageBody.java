// Stand-in for the Hyphenate chat SDK's EMFileMessageBody: a body backed by a local file (no upload).
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
