/*
 * Pairs the view and presenter interfaces for the withdraw-detail screen; the activity implements
 * View and the presenter calls it back after each reply.
 */
package com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.WithDrawEntity;

public class WithDrawDetailContract {

	interface View extends BaseView {

		void initView();
		
		void updateView();

		void showLoading();

		void hideLoading();
		
		void back();
		
		/**
		 * Runs once the presenter has accepted the entered check code; the activity then submits
		 * the account.
		 */
		void doAction();
	}

	interface Presenter extends BasePresenter<View> {

		void initView();
		
		void back();
		
		void addWithDrawAccount(WithDrawEntity entity);
		
		void getCheckCode();
		
		void checkCode(String code);
		
		void deleteWithDraw(WithDrawEntity entity);
	}
}
