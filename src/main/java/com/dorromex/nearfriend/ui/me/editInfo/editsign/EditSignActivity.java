/*
 * A multi-line text editor whose INTENT_DIF mode sets the title, hint and maximum length, and
 * decides whether the action button returns the text or submits it as feedback. initUiAndListener
 * wires both title-bar buttons to one listener, attaches the presenter and stores the mode before
 * the presenter's initView runs. The view's initView and initTitleView then branch on that mode,
 * and onDestroy detaches the presenter.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editsign;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;

import javax.inject.Inject;

/**
 * 多行文字编辑：INTENT_DIF 1 个性签名，2 群简介（两者结果在 INTENT_MSG 带回），3 意见反馈（直接提交）
 */
public class EditSignActivity extends BaseActivity implements EditSignContract.View {
    /**
     * Filled when initInjector injects through DaggerEditSignComponent.
     */
    @Inject
    EditSignPresenter mPresenter;
    TextView tvBack;
    TextView tvTitle;
    TextView tvAction;
    EditText editContent;
    int dif;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_sign;
    }

    @Override
    public void initInjector() {
        DaggerEditSignComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAction = (TextView) findViewById(R.id.tv_action);
        editContent = (EditText) findViewById(R.id.edit_content);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read at click time. Mode 3 sends the trimmed text to feedBack and
                // never reaches doResult, while every other mode goes through the presenter's
                // doResult; neither path rejects empty text.
                if (v.getId() == R.id.tv_back) {
                    mPresenter.back();
                } else if (dif == 3) {
                    mPresenter.feedBack(editContent.getText().toString().trim());
                } else {
                    mPresenter.doResult();
                }
            }
        };
        tvBack.setOnClickListener(listener);
        tvAction.setOnClickListener(listener);
        mPresenter.attachView(this);
        mPresenter.setLanguageBean(languageBean);
        // A missing extra means 1, the signature mode.
        dif = getIntent().getIntExtra(Constants.INTENT_DIF, 1);
        mPresenter.initView();
    }

    @Override
    public void initView() {
        initTitleView();
        // The signature length is the fallback, so any mode other than 2 or 3 gets the signature
        // limit and hint.
        int length = Constants.USER_SING_LENGTH;
        if (dif == 2) {
            length = Constants.GROUP_INFO_LENGTH;
            editContent.setHint("请输入群简介");
        } else if (dif == 3) {
            length = Constants.USER_FEEDBACK_LENGTH;
            editContent.setHint("请输入反馈信息");
        } else {
            editContent.setHint("请输入个性签名");
        }
        // Set before the prefill below, and filters also apply to setText, so passed-in text
        // longer than the limit is cut down to it.
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        String text = getIntent().getStringExtra(Constants.INTENT_MSG);
        // Feedback always starts empty, even when INTENT_MSG was passed.
        if (text != null && dif != 3) {
            editContent.setText(text);
            editContent.setSelection(editContent.getText().length());
        }
    }

    @Override
    public void initTitleView() {
        if (dif == 2) {
            tvTitle.setText("群简介");
            tvAction.setText("保存");
        } else if (dif == 3) {
            tvTitle.setText("意见反馈");
            tvAction.setText("提交");
        } else {
            tvTitle.setText("个性签名");
            tvAction.setText("保存");
        }
        tvTitle.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void doResult() {
        // The trimmed text goes back under INTENT_MSG, the same key the prefill was read from.
        finishWithResult(Constants.INTENT_MSG, editContent.getText().toString().trim());
    }

    @Override
    public void back() {
        // Hides the soft keyboard before leaving the screen.
        hiddenInput(this);
        super.back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the attachView in initUiAndListener.
        mPresenter.detachView();
    }
}
