/*
 * Screen where a new user enters the verification code sent to their phone, which completes
 * registration. The User built on earlier screens arrives in the launching intent; initView reads
 * it and shows the phone number, and a tap on the action button turns the typed code into an int
 * and hands user and code to EditCodePresenter.regist. When the server accepts, the presenter
 * calls doResult, which returns RESULT_OK and closes the screen.
 */
package com.dorromex.nearfriend.ui.login.register.editcode;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ToastUtil;

import javax.inject.Inject;

/**
 * Description：注册时输入验证码页面
 */
public class EditCodeActivity extends BaseActivity implements EditCodeContract.View {

    /**
     * Request code that, on return, closes this screen with RESULT_OK even when no result data
     * came back.
     */
    private static final int RESIZE_REQUEST_CODE = 2;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.div_view)
    View divView;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.tip_title)
    TextView tipTitle;
    @Bind(R.id.tip_titlecontent)
    TextView tipTitlecontent;
    @Bind(R.id.tip_content)
    TextView tipContent;
    @Bind(R.id.edit_account)
    ClearEditView editAccount;
    @Bind(R.id.div_line)
    View divLine;
    @Bind(R.id.edit_pw)
    ClearEditView editPw;
    @Bind(R.id.div_second_line)
    View divSecondLine;
    @Bind(R.id.btn_action)
    Button btnAction;
    @Bind(R.id.tip_action)
    TextView tipAction;
    @Inject
    EditCodePresenter editCodePresenter;

    String username;
    /**
     * Null when the intent carried no user; the action button then does nothing beyond the
     * empty-code check.
     */
    User userBean;
    @Override
    public int initContentView() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initInjector() {
        DaggerEditCodeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        editCodePresenter.attachView(this);
        editCodePresenter.initView();
    }


    @OnClick({R.id.btn_action, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_action:
                // The code is the trimmed field text; an empty field shows a prompt toast and
                // stops here.
                String phoneCode = editAccount.getText().toString().trim();
                if (phoneCode==null||phoneCode.equals("")){
                    ToastUtil.showToast("请输入验证码");
                    break;
                }
                if (userBean!=null){
                    int code;
                    try {
                        // Example: typing 4821 sends the int 4821, while 12a fails parsing and
                        // shows the same prompt without a request.
                        code = Integer.parseInt(phoneCode);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast("请输入验证码");
                        break;
                    }
                    editCodePresenter.regist(userBean,code);
                }
                break;
            case R.id.tv_back:
                back();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    /**
     * Read from the intent in initView, with 0 as the default when the extra is absent.
     */
    int dif;
    @Override
    public void back() {
        hiddenInput(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void initView() {
        dif = getIntent().getIntExtra(Constants.INTENT_DIF, 0);
        userBean = (User) getIntent().getSerializableExtra(Constants.INTENT_MSG);
        btnAction.setText("完成注册");

        if (userBean!=null) {
            username = userBean.getUser_phone();
        }
        tipTitle.setText("输入验证码");
        // The title keeps its generic text when no phone number came with the user.
        if (username!=null) {
            tipTitle.setText("验证码已经发送到"+username);

        }
        tipContent.setText("验证码");
    }

    @Override
    public void doResult() {
        // Returns RESULT_OK with an empty intent, then closes through the presenter, which calls
        // back on this view.
        setResult(RESULT_OK, new Intent());
        editCodePresenter.back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 2, or any other request that returns data, ends this screen; for
        // example request 5 with null data does nothing.
        if (requestCode == RESIZE_REQUEST_CODE) {
            doResult();
        }else if(data != null){
            doResult();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and detaches, so a pending registration is cancelled and its
        // callbacks no longer reach this activity.
        progressDialog.dismiss();
        editCodePresenter.detachView();
    }
}
