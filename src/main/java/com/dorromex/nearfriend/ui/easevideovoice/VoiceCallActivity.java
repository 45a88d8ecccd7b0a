/*
 * Sets a calling flag when the screen is set up and clears it in onDestroy, so the flag spans the
 * screen's life. Subclasses change the label and the flag through getCallType and setCalling.
 */
package com.dorromex.nearfriend.ui.easevideovoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.EaseHelper;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.LLog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;

/**
 * 来电界面(语音):显示来电人(头像和昵称),接听后显示通话中,挂断拒接或结束通话并关闭界面。通话本身由聊天服务负责。
 * extra "username": 来电人的环信id。
 */
public class VoiceCallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only after answerCall returns without throwing; it decides whether hang-up ends the call
     * or rejects it.
     */
    private boolean answered;

    @Override
    public int initContentView() {
        return R.layout.activity_call;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initUiAndListener() {
        setCalling(true);
        ((TextView) findViewById(R.id.tv_call_type)).setText(getCallType());
        EaseUserUtils.showUser(this, getIntent().getStringExtra("username"), (ImageView) findViewById(R.id.iv_call_avatar), (TextView) findViewById(R.id.tv_call_name));
        findViewById(R.id.btn_answer).setOnClickListener(this);
        findViewById(R.id.btn_hangup).setOnClickListener(this);
    }

    protected int getCallType() {
        return R.string.call_voice;
    }

    protected void setCalling(boolean calling) {
        EaseHelper.getInstance().isVoiceCalling = calling;
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btn_answer) {
                // If answerCall throws, answered stays false, the error is logged and the screen
                // closes as it would on hang-up.
                EMClient.getInstance().callManager().answerCall();
                answered = true;
                ((TextView) findViewById(R.id.tv_call_type)).setText(R.string.call_going);
                // Hiding the answer button leaves hang-up as the only button.
                view.setVisibility(View.GONE);
                return;
            }
            // Reached only from the hang-up button, since the answer branch returns above.
            if (answered) {
                EMClient.getInstance().callManager().endCall();
            } else {
                EMClient.getInstance().callManager().rejectCall();
            }
        } catch (HyphenateException e) {
            LLog.e("call", e.getMessage());
        }
        // Runs after both the success path and the logged-failure path, so hang-up closes the
        // screen either way.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        setCalling(false);
        super.onDestroy();
    }
}
