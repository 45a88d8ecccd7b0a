/*
 * Pairs the view interface the presenter calls back into with the presenter interface the activity
 * drives. The top-up methods exist only on the concrete presenter, not here.
 */
package com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.WeChatPayEntity;

public class MoneyActionContract {

    interface View extends BaseView {
        public void back();

        public void initView();

        public void showLoading();

        public void hideLoading();

        public void updateView();

        void showAliPayActivity(String infoString);

        void showWeChatPayActivity(WeChatPayEntity entity);
    }

    interface Presenter extends BasePresenter<View> {
        public void initView();

        public void back();

        /**
         * pid comes from the withdrawal entity's id, and pw is the integer parsed from the
         * password dialog.
         */
        public void withDrawMoney(String moneyString, int pid, int pw);
    }
}
