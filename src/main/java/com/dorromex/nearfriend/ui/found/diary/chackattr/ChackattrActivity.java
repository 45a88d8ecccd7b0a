/*
 * Screen where the user picks one of two options and returns the choice to the caller. The type
 * field holds 0 or 1, and the tap handler flips it and swaps which check icon is visible.
 * Submitting packs type and the chosen option's label into the result intent, then closes through
 * the presenter, which calls back into back().
 */
package com.dorromex.nearfriend.ui.found.diary.chackattr;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;

import javax.inject.Inject;

public class ChackattrActivity extends BaseActivity implements ChackattrContract.View {
    @Inject
    ChackattrPresenter mPresenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.tv_check_all)
    TextView tvCheckAll;
    @Bind(R.id.img_check_all)
    ImageView imgCheckAll;
    @Bind(R.id.tv_check_friend)
    TextView tvCheckFriend;
    @Bind(R.id.img_check_friend)
    ImageView imgCheckFriend;
    /**
     * 0 selects the tv_check_all option and 1 the tv_check_friend option; it starts at 0, matching
     * the check icon shown in initUiAndListener.
     */
    int type=0;

    @Override
    public void onNetError() {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_checkattr;
    }

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ChackattrActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initInjector() {
        DaggerChackattrComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {

        // Binding has to happen first, because the lines below use the bound views.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.looksign));
        tvAction.setText(getString(R.string.pickerview_submit));
        tvAction.setVisibility(View.VISIBLE);
        // Only the first option's icon is made visible, matching the initial type 0.
        imgCheckAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * For type 0 the result message is the trimmed text of tv_check_all, for type 1 that of
     * tv_check_friend; the id extra carries the type itself.
     */
    @Override
    public void doResult() {
        Intent intent = new Intent();
        intent.putExtra(Constants.INTENT_ID, type);
        if(type==0) {
            intent.putExtra(Constants.INTENT_MSG,tvCheckAll.getText().toString().trim());
        }else if(type==1){
            intent.putExtra(Constants.INTENT_MSG,tvCheckFriend.getText().toString().trim());
        }

        // The result is set before the presenter closes the activity, so it is in place when the
        // activity finishes.
        setResult(RESULT_OK, intent);

        mPresenter.back();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions from dismissing the dialog or detaching the presenter are caught and dropped.
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.tv_back,R.id.tv_action, R.id.tv_check_all, R.id.tv_check_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_all:
                // Tapping the option already selected changes nothing; only a switch updates type
                // and the icons.
                if(type==1){
                    type=0;
                    imgCheckAll.setVisibility(View.VISIBLE);
                    imgCheckFriend.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_check_friend:
                if(type==0){
                    type=1;
                    imgCheckFriend.setVisibility(View.VISIBLE);
                    imgCheckAll.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_action:
               doResult();
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;

        }

    }
}
