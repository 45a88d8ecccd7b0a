/*
 * One screen for editing a short single-line name, whose mode comes from the INTENT_DIF extra and
 * decides the title, hint, length limit and what the action button does. initUiAndListener finds
 * the views, routes both title-bar buttons to one listener, attaches the presenter and reads the
 * mode before calling the presenter's initView. The view's initView, initTitleView and doAction
 * then branch on that stored mode, and onDestroy detaches the presenter again.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editname;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.ToastUtil;

import javax.inject.Inject;

/**
 * 修改名字：INTENT_DIF 4 修改昵称（结果在 INTENT_MSG 带回），3 设置好友备注（INTENT_ID 好友 id），
 * 5 发送好友申请（INTENT_ID 用户 id，INTENT_CHATUSERNAME 聊天账号）
 */
public class EditNameActivity extends BaseActivity implements EditNameContract.View {
    /**
     * Package-private because EditNameActivity_MembersInjector assigns it directly.
     */
    @Inject
    EditNamePresenter mPresenter;
    TextView tvBack;
    TextView tvTitle;
    TextView tvAction;
    EditText editName;
    int dif;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_name;
    }

    @Override
    public void initInjector() {
        DaggerEditNameComponent.builder()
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
        editName = (EditText) findViewById(R.id.edit_name);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tvBack and tvAction use this listener, so any click that is not the back
                // button runs doAction.
                if (v.getId() == R.id.tv_back) {
                    mPresenter.back();
                } else {
                    doAction();
                }
            }
        };
        tvBack.setOnClickListener(listener);
        tvAction.setOnClickListener(listener);
        mPresenter.attachView(this);
        mPresenter.setLanguageBean(languageBean);
        // Read after attachView but before mPresenter.initView, since initView and initTitleView
        // branch on dif; a missing extra falls back to nickname editing rather than the field
        // default of 0.
        dif = getIntent().getIntExtra(Constants.INTENT_DIF, Constants.EDITNAME);
        mPresenter.initView();
    }

    private void doAction() {
        // Trimmed first, so input of only spaces counts as empty. Only the nickname path rejects
        // empty text; remark and request text is passed on even when blank.
        String text = editName.getText().toString().trim();
        if (dif == Constants.REMARK) {
            mPresenter.addFriendAlia(getIntent().getStringExtra(Constants.INTENT_ID), text);
        } else if (dif == Constants.ADDREQUEST) {
            mPresenter.addFriendRequest(getIntent().getStringExtra(Constants.INTENT_CHATUSERNAME),
                    getIntent().getStringExtra(Constants.INTENT_ID), text);
        } else if ("".equals(text)) {
            ToastUtil.showToast("请输入昵称");
        } else {
            mPresenter.doResult();
        }
    }

    @Override
    public void initView() {
        initTitleView();
        String name = getIntent().getStringExtra(Constants.INTENT_MSG);
        // A request starts empty: the INTENT_MSG text is prefilled only in the nickname and remark
        // modes.
        if (dif == Constants.ADDREQUEST) {
            editName.setHint("请输入验证信息");
        } else {
            if (dif == Constants.EDITNAME) {
                // Set before the prefill below, and filters also apply to setText, so a passed-in
                // name of 20 characters shows only its first 16.
                editName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                editName.setHint("填写昵称(不超过16个字符)");
            } else {
                editName.setHint("请输入备注名");
            }
            if (name != null) {
                editName.setText(name);
                // Places the cursor after the prefilled text so typing continues at its end.
                editName.setSelection(editName.getText().length());
            }
        }
    }

    @Override
    public void initTitleView() {
        if (dif == Constants.REMARK) {
            tvTitle.setText("设置备注");
            tvAction.setText("保存");
        } else if (dif == Constants.ADDREQUEST) {
            tvTitle.setText("好友验证");
            tvAction.setText("发送");
        } else {
            tvTitle.setText("修改昵称");
            tvAction.setText("保存");
        }
        tvTitle.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void doResult() {
        // Returns the trimmed text under INTENT_MSG; for example, input of two spaces, Tom, and a
        // space comes back as Tom.
        finishWithResult(Constants.INTENT_MSG, editName.getText().toString().trim());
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
        // progressDialog is inherited from BaseActivity; detachView pairs the attachView in
        // initUiAndListener.
        progressDialog.dismiss();
        mPresenter.detachView();
    }
}
