/*
 * Pairs the near-detail screen's view callbacks with its presenter. The Presenter adds no methods
 * beyond BasePresenter, so the screen's own calls all go from the presenter to the View.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat.neardetail;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface NearDetailContract {
	interface  View extends BaseView {


		void initView();

		void initData();
		void back();
		/**
		 * Takes the id of the user whose detail screen should open.
		 */
		void showDetailActivity(String userId);
		void showLoading();
		void hideLoading();


	}

	interface Presenter extends BasePresenter<View>{

	}

}
