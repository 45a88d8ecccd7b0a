/*
 * Shows the end of registration, with the user's code passed in by the caller, and closes with
 * RESULT_OK when the back view or the action button is tapped. initInjector builds the Dagger
 * component that fills mPresenter. initUiAndListener then binds views, attaches this view to the
 * presenter and formats the code text. onDestroy undoes both the binding and the attachment.
 */
package com.dorromex.nearfriend.ui.login.register.registcomplate;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;

import javax.inject.Inject;

public class RegistComplateActivity extends BaseActivity implements RegistComplateContract.View{
    /**
     * Filled by initInjector; it must be set before initUiAndListener calls attachView on it.
     */
    @Inject RegistComplatePresenter mPresenter;
    @Bind(R.id.tip_view)TextView tipView;
    @Bind(R.id.tv_code)TextView tvCode;
    @Bind(R.id.btn_action)Button btnAction;
    @Override
    public int initContentView() {
        return R.layout.activity_regsit_complate;
    }

    @Override
    public void initInjector() {
        DaggerRegistComplateComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // The extra may be missing; then the code line keeps its layout text.
        String strUserCode= getIntent().getStringExtra(Constants.INTENT_MSG);
        if(strUserCode!=null){
            // The append_usercode resource is a format string that takes the code as its single
            // argument.
            tvCode.setText(String.format(getString(R.string.append_usercode),strUserCode));
        }
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_back,R.id.btn_action})
    public void onClick(View v){
        // Both ids lead to the same result, so back and the action button close the screen in the
        // same way.
        switch (v.getId()){
            case R.id.tv_back:
                doResult();
                break;
            case R.id.btn_action:
                doResult();
                break;
        }
    }

    @Override
    public void doResult(){
        Intent intent = new Intent();
        // An empty but non-null Intent is returned on purpose: RegistInfoActivity calls its own
        // doResult only when data is non-null.
        setResult(RESULT_OK, intent);
        back();
    }
    @Override
    public void back(){
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before views are unbound and the presenter is detached.
        progressDialog.dismiss();
        ButterKnife.unbind(this);
        mPresenter.detachView();
    }
}
