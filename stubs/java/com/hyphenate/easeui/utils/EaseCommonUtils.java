// Stand-in for the Hyphenate EaseUI kit's EaseCommonUtils: the one-line digest of a message.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    /** The text of a text message, a bracketed label for the other kinds. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                String text = ((EMTextMessageBody) message.getBody()).getMessage();
                return text == null ? "" : text;
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return message.direct() == EMMessage.Direct.RECEIVE ? "[位置]"
                        : "[位置]" + ((EMLocationMessageBody) message.getBody()).getAddress();
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }
}
