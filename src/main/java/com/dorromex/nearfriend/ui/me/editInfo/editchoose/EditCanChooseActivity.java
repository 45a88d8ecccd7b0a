/*
 * Screen where the user picks a region and then a school within it, and returns the chosen school
 * to the caller. Both picks open EditCountryActivity for a result, and onActivityResult stores
 * what comes back. Choosing a school requires a region to be picked first, because the region's id
 * is sent along. The Dagger-injected presenter only forwards calls back to this view, so control
 * goes activity → presenter → activity.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editchoose;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.SchoolEntity;
import com.dorromex.nearfriend.ui.me.editInfo.editcountry.EditCountryActivity;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class EditCanChooseActivity extends BaseActivity implements EditCanChooseContract.View {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.group_address)
    LinearLayout groupAddress;
    @Bind(R.id.tv_schoolname)
    TextView tvSchoolname;
    @Bind(R.id.group_schoolname)
    LinearLayout groupSchoolname;
    @Bind(R.id.btn_action)
    Button btnAction;
    /**
     * Null until initInjector runs the Dagger component, so anything that touches the presenter
     * has to come after injection.
     */
    @Inject
    EditCanChoosePresenter mPresenter;
    public final int REQUEST_ADDRESS = 1;
    public final int REQUEST_SCHOOL = 2;
    /**
     * Region id returned by the address picker. It is sent to the school picker but not put in
     * this screen's result.
     */
    String addressId;
    /**
     * Chosen school. It stays null until a school pick returns a non-null entity.
     */
    SchoolEntity schoolEntity;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_scholl;
    }

    @Override
    public void initInjector() {
        DaggerEditCanChooseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound before initView runs, because initView writes to tvTitle.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.schoolinfo));
        tvTitle.setVisibility(View.VISIBLE);
        initTitleView();
    }

    @Override
    public void initTitleView() {

    }

    @Override
    public void doResult() {
        Intent intent = new Intent();
        // With no school chosen, the result intent carries no extras.
        if (schoolEntity != null) {
            intent.putExtra(Constants.INTENT_ID, schoolEntity.getSchool_id());
            intent.putExtra(Constants.INTENT_MSG, schoolEntity.getSchool_name());
        }
        // Result code 1 is what the caller receives, whether or not a school was chosen. Finishing
        // then goes through the presenter to back().
        setResult(1, intent);
        mPresenter.back();
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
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
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, for example when the picker closes without setting a result, leaves
        // the current choices unchanged.
        if (data != null) {
            if (requestCode == REQUEST_ADDRESS) {
                tvAddress.setText(data.getStringExtra(Constants.INTENT_MSG));
                addressId = data.getStringExtra(Constants.INTENT_ID);
            } else if (requestCode == REQUEST_SCHOOL) {
                // INTENT_MSG carries a plain string for the address result but a serialized
                // SchoolEntity for the school result.
                schoolEntity = (SchoolEntity) data.getSerializableExtra(Constants.INTENT_MSG);
                if (schoolEntity != null) {
                    tvSchoolname.setText(schoolEntity.getSchool_name());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
        } catch (Exception e) {
        }

        // Runs after the presenter is detached, and clears every bound view field.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_action, R.id.group_address, R.id.group_schoolname, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                doResult();
                break;
            case R.id.group_address:
                Intent intent = new Intent(this, EditCountryActivity.class);
                // The two pickers use the same activity and differ only by the INTENT_DIF value,
                // 18 here and 19 for the school pick.
                intent.putExtra(Constants.INTENT_DIF, 18);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.group_schoolname:
                // A blank address label means no region has been picked yet. In that case the
                // screen shows a toast and opens no picker.
                if (tvAddress.getText().toString().trim().equals("")) {
                    ToastUtil.showToast("请选择地区");
                    return;
                }
                Intent intentSchool = new Intent(this, EditCountryActivity.class);
                intentSchool.putExtra(Constants.INTENT_DIF, 19);
                intentSchool.putExtra(Constants.INTENT_ID, addressId);
                startActivityForResult(intentSchool, REQUEST_SCHOOL);
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mPresenter.back();

    }
}
