/*
 * Drives the main screen: it forwards view calls such as showing a fragment, allows app exit only
 * on a second back press within two seconds, and sends account requests through MeApi. Results are
 * handled on the Android main thread and parsed with fastjson. Friend lists that parse are cached
 * in ACache under fixed keys, deletes and accepted location reports post events on the greenrobot
 * EventBus, and praise results reach the view. attachView must run before the methods that forward
 * to the view, since it sets the view and registers with the Otto bus. detachView cancels the last
 * stored subscription, unregisters from the bus and clears the view.
 */
package com.dorromex.nearfriend.ui.main;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.meventbus.DynamicDeleteEvent;
import com.dorromex.nearfriend.meventbus.LocationEvent;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.squareup.otto.Bus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class MainPresenter implements MainContract.Presenter {

    private Bus mBus;

    private Activity mContext;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at zero,
     * so the first press shows the prompt.
     */
    private long mExitTime = 0;

    /**
     * Holds only the most recently started request: every request method except locationCity
     * overwrites it, so detachView can cancel only that one.
     */
    private Subscription subscriptSpan;

    /**
     * Null before attachView and after detachView; methods that forward to it need an attached
     * view.
     */
    private MainContract.View mMainView;

    private MeApi meApi;

    /**
     * Dependencies arrive by injection; the view is supplied later through attachView.
     */
    @Inject
    public MainPresenter(Bus mBus, Activity mContext, MeApi meApi) {
        this.mBus = mBus;
        this.mContext = mContext;
        this.meApi = meApi;
    }

    @Override
    public void attachView(@NonNull MainContract.View view) {
        this.mMainView = view;
        // Registering lets the Otto bus deliver events to this presenter until detachView
        // unregisters it.
        mBus.register(this);
    }

    @Override
    public void exist() {
        if (isCanExit()) {
            // Reached only when isCanExit reports a second press within the two-second window.
            AppManager.getAppManager().AppExit(mContext);
        }
    }

    @Override
    public void getExploreList() {

        // The explore request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>();

        subscriptSpan = meApi.recordExplore(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity userData) {

                        // Status 1 marks success; the data string is then parsed as a JSON array
                        // of FriendEntity.
                        if (userData != null && 1 == userData.status) {
                            if (userData.getData() != null) {

                                List<FriendEntity> relateEntities = JSON.parseArray(userData.getData(), FriendEntity.class);

                                if (relateEntities != null) {
                                    // Written only when parsing yields a list; a failed or empty
                                    // response leaves any earlier entry under this key in place.
                                    ACache.get(mContext).put("acache_explore_friend", (Serializable) relateEntities);
                                }

                            }
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Errors are only printed and logged; nothing is cached or shown to the
                        // user.
                        LLog.d("探索记录数据获取错误", "" + throwable.toString());
                    }
                });
    }

    @Override
    public void getContactList() {
        Map<String, Object> map = new HashMap<>();
        // Unlike getExploreList, the response arrives as a raw string and is parsed into
        // BaseEntity here, and its status is not checked before the list is cached.
        subscriptSpan = meApi.contactList(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {

                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity != null) {
                                if (baseEntity.getData() != null) {
                                    List<FriendEntity> friendEntityList = JSON.parseArray(baseEntity.getData(), FriendEntity.class);
                                    if (friendEntityList != null) {
                                        ACache.get(mContext).put("contactlist", (Serializable) friendEntityList);
                                    }
                                }
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("联系人获取数据错误", "" + throwable.toString());
                    }
                });

    }


    /**
     * 删除动态
     * @param communityId
     */
    public void deletDynaminc(int communityId, final int difShow) {

        Map<String, Object> objectMap = new HashMap();
        // The id is sent under community_id; difShow is not sent and is only carried into the
        // DynamicDeleteEvent.
        objectMap.put("community_id", communityId);
        subscriptSpan = meApi.deletCommunity(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null) {

                                // The server message is shown whether or not the delete succeeded;
                                // only status 1 posts the event.
                                ToastUtil.showToast(baseEntity.getMsg());

                                if (baseEntity.status == 1) {
                                    EventBus.getDefault().post(new DynamicDeleteEvent(difShow));
                                }

                            }

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });


    }

    @Override
    public boolean isLogin() {
        return false;
    }

    private boolean isCanExit() {
        boolean isCanExit = false;
        // Example: with mExitTime at 0, a press at 10000 ms gives a gap above 2000, so the prompt
        // shows and mExitTime becomes 10000. A press at 11500 gives a gap of 1500 and exits. A gap
        // of exactly 2000 also exits.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showToast("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            isCanExit = true;
        }
        return isCanExit;
    }

    public void showFragment(int position) {
        // Forwards to the attached view, so it needs a prior attachView.
        mMainView.showFragment(position);
    }

    @Override
    public void detachView() {
        // Cancels only the subscription stored last; the location request is never stored, so it
        // is not cancelled here.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mBus.unregister(this);
        mMainView = null;
    }

    public void initFragmentList() {
        mMainView.initFragmentList();
    }

    public void initView() {
        mMainView.initView();
    }

    /**
     * 上报当前定位城市
     */
    public void locationCity(final String cityName) {
        // No request is sent unless the stored login flag is set.
        if (SettingPrefUtil.getisLogin(mContext)) {
            Map<String, Object> map = new HashMap<>();
            map.put("city_name", cityName);
            meApi.locationCity(map).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Action1<String>() {
                        @Override
                        public void call(String data) {

                            if (data != null) {
                                BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                                if (baseEntity != null) {

                                    if (1 == baseEntity.status) {

                                        // A non-empty city_cost is read with Integer.parseInt into
                                        // a shared constant, so it must be decimal digits.
                                        if (!StringUtil.isEmpty(baseEntity.getCity_cost())) {
                                            Constants.PAY_NOMAL_MSG = Integer.parseInt(baseEntity.getCity_cost());
                                        }

                                        EventBus.getDefault().post(new LocationEvent(true));
                                        // The city name is saved only after the server accepts the
                                        // report.
                                        SettingPrefUtil.setSameCityGroupName(mContext, cityName);
                                    }
                                }

                                // The shared isChangingCityGroupName flag is cleared for any
                                // non-null response, whether or not it succeeded, and again in the
                                // error handler.
                                MyApplication.getInstance().isChangingCityGroupName = false;
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            MyApplication.getInstance().isChangingCityGroupName = false;
                            LLog.d("错误", "" + throwable.toString());
                        }
                    });
        }
    }

    /**
     * 查询是否被禁言
     */
    public void isForbid(String friendId) {
        Map<String, Object> map = new HashMap<>();
        map.put("friend_id", friendId);
        subscriptSpan = meApi.isBlack(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity userData) {
                        // Does nothing when no user is loaded. Otherwise status 201 sets the
                        // forbid flag, any other status clears it, and the updated user is written
                        // back to ACache under userInfo.
                        User user = MyApplication.getUser_2();
                        if (user != null) {
                            if (userData.status == 201) {
                                LLog.d("是否被禁言", userData.getData());

                                user.setForbid(true);
                            } else {

                                user.setForbid(false);
                            }

                            ACache.get(mContext).put("userInfo", user);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // The error is logged only while a view is attached.
                        if (mMainView != null) {
                            LLog.d("错误", "" + throwable.toString());
                        }
                    }
                });

    }

    /**
     * 点赞
     *
     * @param communityId
     */
    public void praise(int communityId, final int dif, final int position) {
        Map<String, Object> objectMap = new HashMap();
        // Only the id is sent; dif and position stay local and are passed only to
        // updatePraiseView.
        objectMap.put("community_id", communityId);
        subscriptSpan = meApi.praise(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null) {
                                // A status other than 1 calls updatePraiseView with dif and
                                // position; both branches show the server message.
                                if (baseEntity.status != 1) {

                                    mMainView.updatePraiseView(dif, position);

                                    ToastUtil.showToast(baseEntity.getMsg());
                                } else {
                                    ToastUtil.showToast(baseEntity.getMsg());
                                }
                            }

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
