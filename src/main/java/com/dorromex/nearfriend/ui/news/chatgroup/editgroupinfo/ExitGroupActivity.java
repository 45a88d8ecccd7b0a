/*
 * Confirmation screen for leaving a group. It shows an exit button labelled with text from the
 * caller and reports RESULT_OK only when that button is pressed. On startup it binds the views and
 * attaches the presenter. The presenter then calls back into initData, which reads the extra, and
 * then initView, which applies it. Cancel finishes the screen without setting any result.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;

import javax.inject.Inject;

public class ExitGroupActivity extends BaseActivity implements ExitGroupContract.View {
    @Inject
    ExitGroupPresenter mPresenter;


    /**
     * Label for the exit button. initData reads it from the "deleteToast" extra and initView
     * applies it.
     */
    String toast;

    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.btn_cancle)
    Button btnCancle;


    @Override
    public int initContentView() {
        return R.layout.activity_exitgroup;
    }

    @Override
    public void initInjector() {
        DaggerExitGroupComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // initData has to run before initView; otherwise the button is labelled from a toast that
        // is still null.
        mPresenter.initData();
        mPresenter.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mPresenter.detachView();
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }

    @Override
    public void initData() {
        // Stays null when the caller passes no "deleteToast" extra.
        toast = getIntent().getStringExtra("deleteToast");

    }

    @Override
    public void initView() {
        btnExit.setText(toast);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doResult() {
        // Only a result code is returned, with no data intent.
        setResult(Activity.RESULT_OK);
        mPresenter.back();
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @OnClick({R.id.btn_exit, R.id.btn_cancle})
    public void onClick(View view) {
        if(view.getId() == R.id.btn_exit){
            mPresenter.doResult();
        }else if(view.getId() == R.id.btn_cancle){
            // Cancel just finishes. Since no setResult call is made, the caller sees
            // RESULT_CANCELED.
            mPresenter.back();
        }
    }
}
