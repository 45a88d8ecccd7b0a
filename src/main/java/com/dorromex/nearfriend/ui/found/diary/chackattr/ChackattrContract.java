/*
 * Declares the presenter and view contracts for the option-picker screen; the view side covers
 * loading, errors, empty state, closing and returning the result.
 */
package com.dorromex.nearfriend.ui.found.diary.chackattr;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface ChackattrContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String msg);

        void onEmpty();
        void back();

        void doResult();
    }

}
