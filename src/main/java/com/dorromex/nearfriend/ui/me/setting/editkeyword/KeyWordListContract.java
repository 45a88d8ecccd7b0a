/*
 * Pairs the keyword list view, which shows entries, loading state and closing, with a presenter
 * whose getDatas supplies the entries the view receives through updateView.
 */
package com.dorromex.nearfriend.ui.me.setting.editkeyword;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.KeyWoreEntity;

import java.util.List;

public class KeyWordListContract {

    interface Presenter extends BasePresenter<View> {

        void getDatas();
    }

    interface View extends BaseView {

        void initView();

        void updateView(List<KeyWoreEntity> msgs);

        void showLoading();

        void hideLoading();

        void back();
    }
}
