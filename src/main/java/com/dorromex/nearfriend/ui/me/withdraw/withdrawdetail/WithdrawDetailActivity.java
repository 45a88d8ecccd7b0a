/*
 * Screen for adding or editing one withdrawal account; a WithDrawEntity passed as an extra
 * switches it to edit mode with a delete action. mPresenter is set only by initInjector, so that
 * has to run before initUiAndListener, which binds views, attaches the presenter and fills the
 * form. Saving takes two steps: tv_get_code requests a check code, and btn_action verifies the
 * typed code. On success the presenter calls doAction, which copies the form into the entity and
 * submits it. onDestroy dismisses the dialog, detaches the presenter and unbinds the views.
 */
package com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.entity.WithDrawEntity;

import javax.inject.Inject;

public class WithdrawDetailActivity extends BaseActivity implements WithDrawDetailContract.View, RadioGroup.OnCheckedChangeListener {

	/**
	 * account_type values written by doAction; updateView reads "1" as radioZhifubao and any other
	 * value as radioWechat.
	 */
	public static final int PAY_WECHAT = 0;
	public static final int PAY_ALI = 1;

	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_action)
	TextView tvAction;
	@Bind(R.id.tv_tip_phone)
	TextView tvTipPhone;
	@Bind(R.id.edit_phone)
	ClearEditView editPhone;
	@Bind(R.id.radio_zhifubao)
	RadioButton radioZhifubao;
	@Bind(R.id.radio_wechat)
	RadioButton radioWechat;
	@Bind(R.id.edit_pay_account)
	ClearEditView editPayAccount;
	@Bind(R.id.edit_account)
	ClearEditView editAccount;
	@Bind(R.id.tip_account)
	TextView tipAccount;
	@Bind(R.id.radiogroup_v)
	RadioGroup radioGroupV;
	@Bind(R.id.img_action)
	ImageView imgAction;
	@Bind(R.id.submit)
	TextView submit;
	@Bind(R.id.div_view)
	View divView;
	@Bind(R.id.title_bar)
	RelativeLayout titleBar;
	@Bind(R.id.tv_get_code)
	TextView tvGetCode;
	@Bind(R.id.btn_action)
	Button btnAction;

	@Inject
	WithDrawDetailPresenter mPresenter;

	/**
	 * Null when the screen opens without an extra; doAction then creates one, so a new account is
	 * submitted without an id.
	 */
	WithDrawEntity withDrawEntity;

	@Override
	public int initContentView() {
		return R.layout.activity_get_wollet;
	}

	@Override
	public void initInjector() {
		DaggerWithDrawDetailComponent.builder().
				applicationComponent(getApplicationComponent()).
				activityModule(getActivityModule()).
				build().inject(this);
	}

	@Override
	public void initUiAndListener() {
		ButterKnife.bind(this);
		mPresenter.attachView(this);
		withDrawEntity = (WithDrawEntity) getIntent().getSerializableExtra(Constants.INTENT_MSG);

		// initView sets the default tip and registers the radio listener first; updateView then
		// overrides both with the entity's values.
		mPresenter.initView();
		if (withDrawEntity != null) {
			updateView();
			tvAction.setVisibility(View.VISIBLE);
			tvAction.setText(getString(R.string.delete));
		}
		User user = MyApplication.getUser_2();
		if (user != null){
			// substring(7) keeps the phone from its eighth character on; for example 01234567890
			// yields 7890 in the tip.
			tvTipPhone.setText(String.format(getString(R.string.tip_account_withdrawal),user.getUser_phone().substring(7)));
		}
	}

	@Override
	public void initView() {
		tvBack.setText("我的提现账户");
		tipAccount.setText(String.format(getString(R.string.form_withdraw_account), radioZhifubao.getText()));
		radioGroupV.setOnCheckedChangeListener(this);
	}

	@Override
	public void updateView() {
		// Type "1" (PAY_ALI) selects radioZhifubao; any other value, including "0" from
		// PAY_WECHAT, selects radioWechat. Checking a radio also fires onCheckedChanged, which
		// sets the same tip text.
		if (withDrawEntity.getAccount_type().equals(String.valueOf(1))) {
			tipAccount.setText(String.format(getString(R.string.form_withdraw_account), radioZhifubao.getText()));
			radioZhifubao.setChecked(true);
		} else {
			tipAccount.setText(String.format(getString(R.string.form_withdraw_account), radioWechat.getText()));
			radioWechat.setChecked(true);
		}
		editAccount.setText(withDrawEntity.getAccount_name());
		editPayAccount.setText(withDrawEntity.getAccount());
	}

	@Override
	public void showLoading() {
		progressDialog.show();
	}

	@Override
	public void hideLoading() {
		// hide keeps the dialog for reuse by later requests; onDestroy dismisses it.
		progressDialog.hide();
	}

	@Override
	public void back() {
		AppManager.getAppManager().finishActivity(this);
	}

	/**
	 * Reuses the opened entity so its id stays and the presenter sends it along; both fields are
	 * trimmed. radioWechat checked gives "0", and anything else gives "1".
	 */
	@Override
	public void doAction() {
		if (withDrawEntity == null) {
			withDrawEntity = new WithDrawEntity();
		}
		withDrawEntity.setAccount(editPayAccount.getText().toString().trim());
		withDrawEntity.setAccount_name(editAccount.getText().toString().trim());
		if(radioWechat.isChecked()){
			withDrawEntity.setAccount_type(String.valueOf(PAY_WECHAT));
		}else {
			withDrawEntity.setAccount_type(String.valueOf(PAY_ALI));
		}
		mPresenter.addWithDrawAccount(withDrawEntity);
	}

	@Override
	public void onEmpty() {

	}

	/**
	 * tv_get_code also reveals tvTipPhone with the masked number; btn_action passes the trimmed
	 * code, possibly empty, to checkCode.
	 */
	@OnClick({R.id.tv_back, R.id.tv_action, R.id.tv_get_code, R.id.btn_action})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back:
				mPresenter.back();
				break;
			case R.id.tv_action:
				deleteWithDrawDialog();
				break;
			case R.id.tv_get_code:
				mPresenter.getCheckCode();
				tvTipPhone.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_action:
				mPresenter.checkCode(editPhone.getText().toString().trim());
				break;
		}
	}

	@Override
	public void onNetError() {

	}

	/**
	 * Reached only from tvAction, which initUiAndListener makes visible in edit mode, so
	 * deleteWithDraw receives the opened entity.
	 */
	public void deleteWithDrawDialog() {
		DeleteBottomeDialog dialog = new DeleteBottomeDialog(this);
		dialog.setString("确定要删除该提现用户吗?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
		dialog.setOnActionListener(new OnActionListener() {
			@Override
			public void doAction() {
				mPresenter.deleteWithDraw(withDrawEntity);
			}

			@Override
			public void cancelAction() {

			}
		});
		dialog.show();
	}

	/**
	 * Dismissing the dialog prevents a leaked window. detachView cancels the pending request
	 * before unbind nulls the views that its callbacks use.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		progressDialog.dismiss();
		mPresenter.detachView();
		ButterKnife.unbind(this);
	}

	/**
	 * Rewrites the tip to name the newly checked option; any other checked id leaves the tip
	 * unchanged.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group.getCheckedRadioButtonId() == R.id.radio_zhifubao) {
			tipAccount.setText(String.format(getString(R.string.form_withdraw_account), radioZhifubao.getText()));
		} else if (group.getCheckedRadioButtonId() == R.id.radio_wechat) {
			tipAccount.setText(String.format(getString(R.string.form_withdraw_account), radioWechat.getText()));
		}
	}
}
