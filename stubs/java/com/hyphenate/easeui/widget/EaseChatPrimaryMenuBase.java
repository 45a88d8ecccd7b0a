// Stand-in for the Hyphenate EaseUI kit's EaseChatPrimaryMenuBase: the text box and send button of the chat input.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

/**
 * This stub is a concrete class with only a text box and a send button. In EaseUI,
 * EaseChatPrimaryMenuBase is abstract, and its subclass adds voice and emoji input.
 */
public class EaseChatPrimaryMenuBase extends LinearLayout {
    private final EditText editText;
    private EaseChatInputMenu.ChatInputMenuListener listener;

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = (EditText) findViewById(R.id.ease_et_sendmessage);
        findViewById(R.id.ease_btn_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.trim().isEmpty()) {
                    return;
                }
                editText.setText("");
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    void setListener(EaseChatInputMenu.ChatInputMenuListener listener) {
        this.listener = listener;
    }
}
