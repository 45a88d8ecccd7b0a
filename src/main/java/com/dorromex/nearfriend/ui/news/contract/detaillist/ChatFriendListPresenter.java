/*
 * Loads friend data through MeApi and acts on it for a single attached view: the list of new
 * friend applications, page by page; contacts matched from a phone string; the blacklist; and
 * requests to review an application or remove someone from the blacklist. Each request shows the
 * loading indicator, subscribes to the API observable with results delivered on the main thread,
 * parses the JSON with fastjson into a BaseEntity and then into FriendEntity lists, and pushes
 * them to the view. Every success callback returns early once detachView has cleared mView.
 * Reviewing an application also accepts or declines the matching chat invitation through EMClient.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class ChatFriendListPresenter implements ChatFriendListContract.Presenter {

    /**
     * Null until attachView and again after detachView. The public methods call it without a
     * check, so they need an attached view.
     */
    ChatFriendListContract.View mView;
    Context context;
    /**
     * Holds only the most recent request. Starting a new one replaces the reference without
     * cancelling the earlier request, so detachView can cancel only the last one.
     */
    private Subscription subscriptSpan;
    private MeApi meApi;
    /**
     * Collects application pages across calls. It is created on the first response and cleared
     * whenever page 1 comes back.
     */
    List<FriendEntity> totalFriendList;
    /**
     * The last page number requested; 0 means none yet, so the next getNewFriendList asks for page
     * 1.
     */
    int page=0;
    User user;

    @Inject
    public ChatFriendListPresenter(Context context, MeApi meApi) {
        this.context = context;
        this.meApi = meApi;
        user = MyApplication.getUser_2();
    }


    @Override
    public void getNewFriendList() {
        mView.showLoading();
        // The page is incremented before the request goes out: from 0, the first call sends page 1
        // and the next sends page 2. The error handler undoes the step.
        page++;
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        subscriptSpan = meApi.getfriendapplylist(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if(totalFriendList==null){
                            totalFriendList=new ArrayList<>();
                        }
                        // Page 1 means a fresh load, for example after reviewFriend has reset page
                        // to 0, so all earlier pages are dropped before the new results are added.
                        if(page==1){
                            totalFriendList.clear();
                        }
                        // The view gets the list before parsing as well as after, so on page 1 it
                        // first shows the cleared list, then the new entries.
                        mView.updateView(totalFriendList);
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            // Null, empty or "[]" data means there are no more entries. The empty
                            // state is shown only for the first page, and the early return skips
                            // the second updateView, so later pages leave the list as it was.
                            if(baseEntity.getData()==null||baseEntity.getData().equals("[]")||baseEntity.getData().equals("")){
                                if(page==1){
                                    mView.onEmpty();
                                }

                                return ;
                            }
                            LLog.d("新朋友信息",baseEntity.getData());
                            // New entries are appended in the order the server sent them; a null
                            // parse adds nothing.
                            List<FriendEntity> friendEntities=JSON.parseArray(baseEntity.getData(),FriendEntity.class);
                            if(friendEntities!=null){
                                totalFriendList.addAll(friendEntities);
                            }

                        }
                        mView.updateView(totalFriendList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                        // page is stepped back after an error, so the next call asks for the same
                        // page again.
                        page--;
                        LLog.d("新朋友错误", "" + throwable.toString());
                    }
                });
    }

    /**
     * Sends the whole contacts string in one request and replaces the view's contact list with the
     * result. This list is not stored in totalFriendList.
     */
    public void getPhoneFriendList(String phoneString) {
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("contacts",phoneString);
        subscriptSpan = meApi.postContacts(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        List<FriendEntity> friendEntityList = new ArrayList<>();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            // Only status 1 counts as success. Any other response sends the empty
                            // list made above, so the view's contact list is cleared, not left as
                            // it was.
                            if (baseEntity != null && baseEntity.status == 1) {
                                friendEntityList = JSON.parseArray(baseEntity.getContacts(), FriendEntity.class);
                            }
                        }
                        mView.updateContactList(friendEntityList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());
                    }
                });
    }


    @Override
    public void attachView(@NonNull ChatFriendListContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops the pending request's callbacks; clearing mView makes any callback
        // that still arrives return at its null check.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed())
            subscriptSpan.unsubscribe();
        mView =null;
    }

    /**
     * initView and back just forward to the view, so callers can drive those view actions through
     * the presenter.
     */
    public void initView() {
        mView.initView();
    }

    public void back() {
        mView.back();
    }



    @Override
    public void reviewFriend(final String chatusername,String idFavor, String alias, String reason, String fromMemberAlias, String type) {
        Map<String, Object> map = new HashMap<>();
        // A null type stays 0: neither extra field is added and no chat action follows. A type
        // that is not a number makes parseInt throw NumberFormatException before any request is
        // sent. Example: "1" adds from_member_alias and accepts the invitation on success; "2"
        // adds an empty to_answer_msg and declines it.
        int typeDif=0;
        if(type!=null) {
            typeDif=Integer.parseInt(type);
        }if(typeDif==2){
            map.put("to_answer_msg","");
        }else if(typeDif==1){
            map.put("from_member_alias",fromMemberAlias);
        }
        map.put("friend_apply_id",idFavor);
        map.put("type",type);
        // Copied into a final local so the anonymous callback can read it.
        final int finalTypeDif = typeDif;

        mView.showLoading();
        subscriptSpan = meApi.reviewFriend(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        // Resets to page 1 and reloads on every response, before status is
                        // checked, so the list refreshes even when the review failed. A screen
                        // already left gets no reload, but the chat-side accept or decline below
                        // still runs.
                        page=0;
                        if (mView != null) {
                            getNewFriendList();
                            mView.hideLoading();
                        }
                        BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                        // The chat-side action runs only when the server reports status 1; other
                        // statuses change nothing beyond the reload above.
                        if (baseEntity.status == 1) {
                            if(finalTypeDif ==1) {
                                try {
                                    // The invitation is accepted through the chat SDK first. If
                                    // that throws HyphenateException, the agreement message and
                                    // the toast are skipped and only the stack trace is printed.
                                    EMClient.getInstance().contactManager().acceptInvitation(chatusername);
                                    EaseActionUtils.getInstance().sendAgreedMsg(chatusername,"我通过了你的朋友验证请求,现在我们可以开始聊天了");
                                    ToastUtil.showToast(baseEntity.getMsg());
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }

                            }else if(finalTypeDif ==2){
                                try {
                                    // Declining follows the same pattern: a HyphenateException
                                    // skips the toast.
                                    EMClient.getInstance().contactManager().declineInvitation(chatusername);
                                    ToastUtil.showToast(baseEntity.getMsg());

                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("申请好友错误", "" + throwable.toString());
                    }
                });
    }

    /**
     * Sends an empty parameter map and expects the whole blacklist in one response, which goes
     * straight to the view without being added to totalFriendList.
     */
    @Override
    public void getBlackList() {
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        subscriptSpan = meApi.getBlackList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();

                        if (userData == null) {
                            mView.onEmpty();
                            return;
                        }
                        BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                        // Unlike getNewFriendList, a "[]" data string is not treated as empty
                        // here: it is parsed and passed to updateView.
                        if(baseEntity==null||baseEntity.getData()==null){
                            mView.onEmpty();
                            return ;
                        }else {


                            LLog.d("获取黑名单", baseEntity.getData());
                            List<FriendEntity> friendEntities = JSON.parseArray(baseEntity.getData(), FriendEntity.class);
                            if (friendEntities != null) {
                                mView.updateView(friendEntities);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        // Errors only hide the loading indicator and log; the view keeps whatever
                        // list it last received.
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("获取黑名单错误", "" + throwable.toString());
                    }
                });
    }

    @Override
    public void actionBlack(Map<String, Object> map, final String hx_user) {
        mView.showLoading();
        subscriptSpan = meApi.delBlackList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if(baseEntity!=null) {
                                ToastUtil.showToast(baseEntity.getMsg());
                                if (baseEntity.status == 1 ) {
                                    // The reload replaces subscriptSpan with its own request.
                                    getBlackList();

                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("移除黑名单错误", "" + throwable.toString());
                    }
                });
    }

}
