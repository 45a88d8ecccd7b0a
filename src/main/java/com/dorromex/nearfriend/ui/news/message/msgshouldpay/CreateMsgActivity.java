/*
 * Screen for composing one text message, handing it to the presenter for upload, and returning the
 * new message's id and text to the caller. After injection, initUiAndListener attaches the view,
 * reads the kind and group id from the intent, and asks the presenter to set up the views. A tap
 * on the action button starts the upload. The presenter reports back through isAllowToPublish and
 * doResult.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.ui.addpic.ImageItem;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 发送醒目消息(付费)。INTENT_DIF: 0附近 1同城 2同行;INTENT_ID: 群id(附近聊天没有)。
 * 成功后返回 INTENT_ID(消息id) 和 INTENT_MSG(消息内容)。
 */
public class CreateMsgActivity extends BaseActivity implements CreateMsgContract.View, View.OnClickListener {
    @Inject
    CreateMsgPresenter mPresenter;
    EditText editContent;
    TextView tvAction;
    int difData;
    String groupId;
    boolean isAllow = true;//防止重复提交

    @Override
    public int initContentView() {
        return R.layout.activity_create_msg;
    }

    @Override
    public void initInjector() {
        DaggerCreateMsgComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        // Without INTENT_DIF the kind defaults to ATTENTION_MSG_NEAR. INTENT_ID may be absent,
        // which leaves groupId null.
        difData = getIntent().getIntExtra(Constants.INTENT_DIF, Constants.ATTENTION_MSG_NEAR);
        groupId = getIntent().getStringExtra(Constants.INTENT_ID);
        mPresenter.initView();
    }

    @Override
    public void initView() {
        editContent = (EditText) findViewById(R.id.edit_content);
        tvAction = (TextView) findViewById(R.id.tv_action);
        ((TextView) findViewById(R.id.tv_tip)).setText(getString(R.string.tip_create_msg, String.valueOf(Constants.PAY_ATTENTION_MSG)));
        findViewById(R.id.tv_back).setOnClickListener(this);
        tvAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            mPresenter.back();
        } else if (view.getId() == R.id.tv_action && isAllow) {
            // The flag is cleared before the upload starts. Further taps are ignored until the
            // presenter calls isAllowToPublish(true).
            isAllow = false;
            hiddenInput(this);
            // A fresh empty image list is passed, so this screen sends text only. The content is
            // trimmed, so whitespace-only input reaches the presenter as an empty string.
            mPresenter.uploadImg(new ArrayList<ImageItem>(), editContent.getText().toString().trim(), difData, groupId);
        }
    }

    @Override
    public void updateView() {
    }

    @Override
    public void doResult(String msg) {
        // The message id from the presenter is returned under INTENT_ID. The text is read again,
        // trimmed, from the edit box at result time.
        Intent intent = new Intent();
        intent.putExtra(Constants.INTENT_ID, msg);
        intent.putExtra(Constants.INTENT_MSG, editContent.getText().toString().trim());
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void isAllowToPublish(boolean isAllow) {
        this.isAllow = isAllow;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        progressDialog.dismiss();
    }
}
