/*
 * Pairs the presenter and view interfaces of the contacts screen. The presenter takes the
 * comma-separated phone string, back, initView and invitation requests. The view shows and hides
 * loading, receives the server's friend list in updateView and receives invitation text in
 * setInvitationString.
 */
package com.dorromex.nearfriend.ui.news.maillist;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.FriendEntity;

import java.util.List;

public interface LnContactsContract {
             interface Presenter extends BasePresenter<View> {

                 /**
                  * phoneString holds phone numbers joined by commas with spaces removed, as built
                  * by the activity's loadDate.
                  */
                 void getContactList(String phoneString);

                 void back();

                 void initView();

                 /**
                  * 发送短信
                  *
                  * @param phone 手机号
                  */
                 void invitation(String phone);

             }

             interface View extends BaseView {
                 void showLoading();

                 void hideLoading();

                 void back();

                 void initView();

                 void updateView(List<FriendEntity> friendEntities);

                 /**
                  * The activity treats the first argument as the phone number for the SMS and the
                  * second as the message body.
                  */
                 void setInvitationString(String invitation, String invitationString);
             }
}
