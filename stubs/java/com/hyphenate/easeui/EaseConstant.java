// Stand-in for the Hyphenate EaseUI kit's EaseConstant: the argument keys and chat types of the chat screen.
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
}
