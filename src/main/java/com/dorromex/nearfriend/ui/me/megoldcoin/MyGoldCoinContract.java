/*
 * Contract between the wallet screen and its presenter: the presenter sets up the view, closes it
 * and fetches the transaction list, and the view shows the list and the loading state.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.PayEntity;

import java.util.List;

public class MyGoldCoinContract {
    interface View extends BaseView {
        void initView();

        void updateView(List<PayEntity> payEntityList);

        void showLoading();

        void hideLoading();
        void back();
    }

    interface Presenter extends BasePresenter<View> {
        void initView();

        void back();

        void getRelatedList();
    }
}
