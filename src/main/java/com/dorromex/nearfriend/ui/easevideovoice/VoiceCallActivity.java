package com.dorromex.nearfriend.ui.easevideovoice;

import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.EaseHelper;
import com.dorromex.nearfriend.R;

/**
 * 来电界面(语音):显示来电人,接听和挂断都关闭界面。通话本身由聊天服务负责。
 * extra "username": 来电人的环信id。
 */
public class VoiceCallActivity extends BaseActivity implements View.OnClickListener {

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
        ((TextView) findViewById(R.id.tv_call_name)).setText(getIntent().getStringExtra("username"));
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
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        setCalling(false);
        super.onDestroy();
    }
}
