/*
 * Screen where the user edits a group name; the edited text is handed back to the activity that
 * started it. initUiAndListener binds the views and attaches the injected presenter, then asks the
 * presenter to initView, which calls back into this activity's initView. Clicks also go through
 * the presenter, which calls doResult or back here. The presenter holds this activity as its view
 * from attachView until detachView in onDestroy.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;

import javax.inject.Inject;

public class EditGroupNameActivity extends BaseActivity implements EditGroupNameContract.View {
    @Inject
    EditGroupNamePresenter mPresenter;

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tv_sava;
    @Bind(R.id.edit_name)
    EditText editName;

    @Override
    public int initContentView() {
        return R.layout.activity_editgroupname;
    }

    @Override
    public void initInjector() {
        DaggerEditGroupNameComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Binding has to happen before mPresenter.initView, because initView writes to tvBack,
        // tv_sava, tvTitle and editName. Those fields would still be null otherwise.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from detaching is swallowed so that ButterKnife.unbind below still runs.
        try {
            mPresenter.detachView();
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // When languageBean is null, the three labels keep the layout's text. They are made
        // visible either way.
        if (languageBean != null){
            tvBack.setText(languageBean.getMain_back());
            tv_sava.setText(languageBean.getMine_save());
            tvTitle.setText(languageBean.getMessage_edit_group_name());
        }
        tvBack.setVisibility(View.VISIBLE);
        tv_sava.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        // Prefills the box with the name passed under Constants.INTENT_MSG. A missing extra leaves
        // the box as the layout defines it.
        String name = getIntent().getStringExtra(Constants.INTENT_MSG);
        if(name != null){
            editName.setText(name);
        }
    }



    @OnClick({R.id.tv_back, R.id.tv_action})
    public void onClick(View v) {
        if(v.getId() == R.id.tv_back){
            mPresenter.back();
        }else if(v.getId() == R.id.tv_action){
            mPresenter.doResult();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public void doResult() {
        // The result uses the same key as the input, so the caller reads the edited name under
        // Constants.INTENT_MSG. An empty box returns an empty string, not null. The screen is then
        // finished through the presenter.
        setResult(Activity.RESULT_OK , (new Intent()).putExtra(Constants.INTENT_MSG, editName.getText().toString()));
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
}
