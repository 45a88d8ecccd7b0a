/*
 * Contract for the push-message list screen. The presenter's onLoad fetches messages and hands
 * each list to View.updateView. The View also shows and hides loading state and handles leaving
 * the screen.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.PushMsg;

import java.util.List;

public interface PushMsgContract {
	interface  View extends BaseView {

		void initView();
		void initData();
		void updateView(List<PushMsg> data);
		void back();
		void showLoading();
		void hideLoading();
	}

	interface Presenter extends BasePresenter<View>{
		void onLoad();
		void toCheck( int id);

	}

}
