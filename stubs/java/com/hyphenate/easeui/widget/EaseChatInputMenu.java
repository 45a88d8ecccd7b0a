// Stand-in for the Hyphenate EaseUI kit's EaseChatInputMenu: holds the primary menu (app's fork: public field).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    public EaseChatPrimaryMenuBase chatPrimaryMenu;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chatPrimaryMenu = new EaseChatPrimaryMenuBase(context);
        addView(chatPrimaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        chatPrimaryMenu.setListener(listener);
    }

    public interface ChatInputMenuListener {
        /** The typed text (not blank) when send is pressed; the box is already cleared. */
        void onSendMessage(String content);
    }
}
