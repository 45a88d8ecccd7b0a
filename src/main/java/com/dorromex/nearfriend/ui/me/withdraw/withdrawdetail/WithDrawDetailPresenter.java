/*
 * Handles the withdraw-account screen's network calls: saving or deleting an account through
 * MeApi, and requesting and verifying a check code for the logged-in user's phone through
 * LoginApi. Each request builds a parameter map and subscribes with results delivered on the
 * Android main thread. The reply string is parsed with fastjson into BaseEntity and reported
 * through toasts and the attached view. Calls go attachView, then requests, then detachView. A
 * successful checkCode calls the view's doAction, which in the activity leads back into
 * addWithDrawAccount, so saving is verify-then-submit.
 */
package com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.entity.WithDrawEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class WithDrawDetailPresenter implements WithDrawDetailContract.Presenter{
	/**
	 * Set by attachView and cleared by detachView; every callback dereferences it, so callbacks
	 * must not run after detach.
	 */
	private WithDrawDetailContract.View mView;
	/**
	 * Holds the subscription of the most recent request; each request replaces it, so detachView
	 * unsubscribes only the latest one.
	 */
	private Subscription subscriptSpan;
	/**
	 * Used only to resolve the failure text in getCheckCode.
	 */
	private Context mContext;

	private MeApi meApi;
	private LoginApi loginApi;

	/**
	 * Built by WithDrawDetailPresenter_Factory from the values of its Context, MeApi and LoginApi
	 * providers.
	 */
	@Inject
	public WithDrawDetailPresenter(Context context,MeApi meApi,LoginApi loginApi){
		this.mContext = context;
		this.meApi =meApi;
		this.loginApi =loginApi;
	}

	@Override
	public void attachView(@NonNull WithDrawDetailContract.View view) {
		mView = view;
	}

	/**
	 * Unsubscribes first so a reply that arrives later does not reach callbacks that would use the
	 * cleared mView.
	 */
	@Override
	public void detachView() {
		if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
			subscriptSpan.unsubscribe();
		}
		mView = null;
	}

	@Override
	public void initView() {
		mView.initView();
	}

	@Override
	public void back() {
		mView.back();
	}

	/**
	 * The request carries id only when the entity already has a non-empty one; type, account and
	 * account_name are sent every time. The server's msg is toasted whatever the status. Status 1
	 * closes the screen, and any other status leaves the form open. An error only hides loading
	 * and logs.
	 */
	@Override
	public void addWithDrawAccount(WithDrawEntity withDrawEntity) {
		Map<String, Object> map = new HashMap<>();
		if (withDrawEntity.getId() != null && !"".equals(withDrawEntity.getId())) {
			map.put("id", withDrawEntity.getId());
		}
		map.put("type", withDrawEntity.getAccount_type());
		map.put("account", withDrawEntity.getAccount());
		map.put("account_name", withDrawEntity.getAccount_name());

		subscriptSpan = meApi.addWithDrawAccount(map)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<String>() {
					@Override
					public void call(String userData) {
						mView.hideLoading();
						if (userData != null) {
							final BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
							if (baseEntity != null) {
								ToastUtil.showToast(baseEntity.getMsg());
								// Status 1 is the success value; only then does the screen close.
								if (baseEntity.status == 1){
									mView.back();
								}
							}
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						mView.hideLoading();
						LLog.d("收藏删除错误", "" + throwable.toString());
					}
				});
	}

	/**
	 * Sends user_phone when a user is logged in, otherwise an empty map. A non-null reply toasts
	 * the server message whatever its status. A null reply toasts tip_failure_get_checkcode. An
	 * error hides loading and logs.
	 */
	@Override
	public void getCheckCode() {
		Map<String, String> map = new HashMap<>();
		User user = MyApplication.getUser_2();
		if (user != null){
			map.put("user_phone", user.getUser_phone());
		}
		mView.showLoading();
		subscriptSpan = loginApi.getRePWRandNumber(map)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<String>() {
					@Override
					public void call(String userData) {
						mView.hideLoading();
						if (userData != null) {
							final BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
							if (baseEntity != null) {
								ToastUtil.showToast(baseEntity.getMsg());
							}
						}else {
							ToastUtil.showToast(mContext.getString(R.string.tip_failure_get_checkcode));
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						mView.hideLoading();
						LLog.d("修改密码错误", "" + throwable.toString());
					}
				});

	}

	/**
	 * Sends user_phone (when a user exists) with the typed code as v_code. Only a parsed reply
	 * with status 1 proceeds to mView.doAction. A different status or an unparsable reply shows
	 * the incorrect-code toast. A null reply and a thrown error each show their own toast.
	 */
	@Override
	public void checkCode(String code) {
		Map<String, String> map = new HashMap<>();
		User user = MyApplication.getUser_2();
		if (user != null){
			map.put("user_phone", user.getUser_phone());
		}
		map.put("v_code",code);
		mView.showLoading();
		subscriptSpan = loginApi.checkCode(map)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<String>() {
					@Override
					public void call(String userData) {
						mView.hideLoading();
						if (userData != null) {
							final BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
							if (baseEntity != null && baseEntity.status == 1) {
								mView.doAction();
							} else {
								ToastUtil.showToast("验证码不正确");
							}
						} else {
							ToastUtil.showToast("验证码失效");
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						mView.hideLoading();
						ToastUtil.showToast("验证失败，请检查网络");
						LLog.d("修改密码错误", "" + throwable.toString());
					}
				});

	}

	/**
	 * Sends only the entity's id. Reply handling matches addWithDrawAccount: toast the msg, and
	 * close the screen on status 1.
	 */
	@Override
	public void deleteWithDraw(WithDrawEntity withDrawEntity) {
		Map<String, Object> map = new HashMap<>();
		map.put("id",withDrawEntity.getId());
		subscriptSpan = meApi.delWithDraw(map)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<String>() {
					@Override
					public void call(String userData) {
						mView.hideLoading();
						if (userData != null) {
							final BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
							if (baseEntity != null) {
								ToastUtil.showToast(baseEntity.getMsg());
								if (baseEntity.status == 1){
									mView.back();
								}
							}
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						mView.hideLoading();
						LLog.d("删除错误", "" + throwable.toString());
					}
				});
	}

}
