/*
 * Wraps a Retrofit-generated MeService so that each request from the app becomes an RxJava
 * Observable whose network work runs on the IO scheduler. The constructor builds the Retrofit
 * instance from the supplied OkHttpClient and creates the service proxy once, and every method
 * reuses that proxy. Most key-value requests first pass the caller's map through
 * RequestHelper.getMap (or getStringMap for string maps), while multipart uploads hand their parts
 * straight to the service. No method calls observeOn, so subscribers that touch views must switch
 * threads themselves. One method, getExplore, also sets the shared MyApplication.isExploring flag.
 */
package com.dorromex.nearfriend.api.me;

import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.ApiUtils;
import com.dorromex.nearfriend.components.retrofit.RequestHelper;
import com.dorromex.nearfriend.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MeApi {
    /**
     * Service proxy created in the constructor. Every endpoint method delegates to it, so it must
     * be assigned before any call, and the constructor guarantees that.
     */
    private MeService meService;
    /**
     * Supplies getMap and getStringMap, which turn the caller's parameters into the map actually
     * sent. It is stored as given and not null-checked, so a null helper fails on the first
     * parameterised call rather than at construction.
     */
    private RequestHelper requestHelper;

    public MeApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        this.requestHelper = requestHelper;
        // The Retrofit instance is built around the caller's OkHttpClient, so timeouts and
        // interceptors configured on that client apply to every request this class makes.
        Retrofit retrofit = ApiUtils.initRetrofit(okHttpClient);
        // retrofit.create returns a dynamic proxy implementing MeService. Only the proxy is kept;
        // the Retrofit object itself is not stored.
        meService = retrofit.create(MeService.class);
    }

    public Observable<BaseEntity> countryCode() {
        // No parameters and no RequestHelper step, so the request goes out exactly as MeService
        // declares it. subscribeOn(Schedulers.io()) moves the subscription, and with it the
        // blocking HTTP call, off the subscribing thread.
        return meService.countryCode()
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getUserInfo(Map<String, Object> objectMap) {
        Map<String, Object> mapParameter;
        // getMap turns the caller's map into the parameter map the service receives. Whether the
        // original map is copied or changed is up to RequestHelper.
        mapParameter = requestHelper.getMap(objectMap);
        // Emits BaseEntity, while neighbours such as getUserSpec emit String. The type each method
        // gets follows the return type declared in MeService.
        return meService.getUserInfo(mapParameter)
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> getUserSpec(Map<String, Object> objectMap) {
        Map<String, Object> mapParameter;
        mapParameter = requestHelper.getMap(objectMap);
        // Same steps as getUserInfo, but the response arrives typed as a String rather than a
        // BaseEntity.
        return meService.getUserSpec(mapParameter).subscribeOn(Schedulers.io());
    }

    public Observable<String> updataUserInfo(Map<String, Object> objectMap) {
        Map<String, Object> mapParameter;
        mapParameter = requestHelper.getMap(objectMap);
        return meService.updataUserInfo(mapParameter).subscribeOn(Schedulers.io());
    }

    public Observable<String> getDimenionCode(Map<String, Object> map) {
        Map<String, Object> mapParameter;
        mapParameter = requestHelper.getMap(map);
        // The public name and the service name differ: getDimenionCode forwards to getDimenCode,
        // so search by the service name when tracing this call.
        return meService.getDimenCode(mapParameter).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> changeVagueStatue(Map<String, Object> map) {
        Map<String, Object> mapParameter;
        mapParameter = requestHelper.getMap(map);
        // Forwards to changeVagueStatus. The public method spells it changeVagueStatue, but both
        // names refer to the same request.
        return meService.changeVagueStatus(mapParameter).subscribeOn(Schedulers.io());
    }

    public Observable<String> appUploadImg(List<MultipartBody.Part> parts) {
        // Multipart uploads skip RequestHelper entirely and forward the parts list as the caller
        // built it. Whatever getMap contributes to other requests is not applied here, so every
        // field must already be among the parts.
        return meService.appUploadImg(parts)
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> updateGroupAvatar(List<MultipartBody.Part> parts) {
        // Same multipart path as appUploadImg, sent to a separate service method.
        return meService.updateGroupAvatar(parts)
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> getFriendInfo(Map<String, Object> map) {
        Map<String, Object> map1Parameters;
        map1Parameters = requestHelper.getMap(map);
        // This is not the same request as getfriendinfo further down. This one calls
        // meService.getFriendInfo and emits a String, while getfriendinfo calls
        // meService.friendInfo and emits a BaseEntity.
        return meService.getFriendInfo(map1Parameters).subscribeOn(Schedulers.io());
    }

    public Observable<String> contactList(Map<String, Object> map) {
        Map<String, Object> map2Paramters;
        map2Paramters = requestHelper.getMap(map);
        return meService.contactList(map2Paramters).subscribeOn(Schedulers.io());
    }

    public Observable<String> nearGroupList(Map<String, Object> map) {
        Map<String, Object> map2Paramters;
        map2Paramters = requestHelper.getMap(map);
        return meService.nearGroupList(map2Paramters).subscribeOn(Schedulers.io());
    }

    //关注列表
    public Observable<String> followList(Map<String, Object> map) {
        Map<String, Object> map2Paramters;
        map2Paramters = requestHelper.getMap(map);
        // Each list, delete and clear call from here on repeats the getMap-then-delegate pattern.
        // Only the service method and the declared response type change.
        return meService.followList(map2Paramters).subscribeOn(Schedulers.io());
    }

    //删除关注列表项
    public Observable<String> deleteFollowData(Map<String, Object> map) {
        Map<String, Object> map2Paramters;
        map2Paramters = requestHelper.getMap(map);
        return meService.deleteFollowData(map2Paramters).subscribeOn(Schedulers.io());
    }

    //清空关注列表
    public Observable<String> clearFollowData(Map<String, Object> map) {
        Map<String, Object> map2Paramters;
        map2Paramters = requestHelper.getMap(map);
        return meService.clearFollowData(map2Paramters).subscribeOn(Schedulers.io());
    }

    public Observable<String> getfriendapplylist(Map<String, Object> map) {
        Map<String, Object> map1Parameters;
        map1Parameters = requestHelper.getMap(map);
        // The public name getfriendapplylist forwards to listfriendsapply on the service.
        return meService.listfriendsapply(map1Parameters).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getrecommendfriendlist(Map<String, Object> map) {
        Map<String, Object> mapParamters;
        mapParamters = requestHelper.getMap(map);
        // Forwards to friendrecommend and yields a BaseEntity rather than a String.
        return meService.friendrecommend(mapParamters).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getFriendsList(Map<String, Object> map) {
        Map<String, Object> map1Parameters;
        map1Parameters = requestHelper.getMap(map);
        return meService.getFriendsList(map1Parameters).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getfriendinfo(Map<String, Object> map) {
        Map<String, Object> map1Parameters;
        map1Parameters = requestHelper.getMap(map);
        // Calls meService.friendInfo, not meService.getFriendInfo; getFriendInfo above is the
        // String-typed variant.
        return meService.friendInfo(map1Parameters).subscribeOn(Schedulers.io());
    }

    public Observable<String> friendApply(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // From here the converted map is declared and passed in one statement. Behaviour is the
        // same as the longer form above.
        return meService.friendApply(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> addAlias(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.addAlias(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> secureMailBox(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The public name secureMailBox forwards to secureMailbox, with a lower-case b, on the
        // service.
        return meService.secureMailbox(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> reviewFriend(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.reviewFriend(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> ignoreFriend(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.ignoreFriend(map1).subscribeOn(Schedulers.io());
    }

    //设置好友能否浏览好友空间
    public Observable<String> setDynamicAllow(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.setDynamicAllow(map1).subscribeOn(Schedulers.io());
    }

    //黑名单列表
    public Observable<String> getBlackList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getBlackList(map1).subscribeOn(Schedulers.io());
    }

    //移除黑名单
    public Observable<String> delBlackList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.delBlackList(map1).subscribeOn(Schedulers.io());
    }

    //是否是黑名单接口
    public Observable<BaseEntity> isBlack(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Emits BaseEntity, unlike getBlackList and delBlackList above, which emit String.
        return meService.isBlack(map1).subscribeOn(Schedulers.io());
    }

    //获取当前城市消耗游币
    public Observable<BaseEntity> getCityCoast(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // getCityCoast and costCity further down go to different service methods and declare
        // different response types (BaseEntity here, String there).
        return meService.getCityCoast(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> selectFriendList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.selectFriendList(map1).subscribeOn(Schedulers.io());
    }

    //删除好友
    public Observable<String> deleteFriend(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.deleteFriend(map1).subscribeOn(Schedulers.io());
    }

    //添加／取消互动权限
    public Observable<String> actionPermission(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The method never inspects the map's entries, so the choice between granting and revoking
        // rests entirely on what the caller puts in it.
        return meService.actionPermission(map1).subscribeOn(Schedulers.io());
    }

    //投诉用户
    public Observable<String> complaintUser(List<MultipartBody.Part> parts) {
        // The complaint is sent as multipart parts and bypasses RequestHelper. complaintFriend
        // below sends a converted map instead.
        return meService.complaintUser(parts)
                .subscribeOn(Schedulers.io());
    }

    //忽略推荐好友
    public Observable<BaseEntity> ignoreRecommenFriend(Map<String, String> map) {
        // String-valued parameters go through getStringMap, not getMap, and the service takes
        // Map<String, String>. A caller holding a Map<String, Object> cannot pass it here without
        // converting it first.
        Map<String, String> map1 = requestHelper.getStringMap(map);
        return meService.ignoreRecommendFriend(map1).subscribeOn(Schedulers.io());
    }

    //邀请
    public Observable<String> initation(Map<String, String> map) {
        // Same getStringMap path as ignoreRecommenFriend. The public name initation forwards to
        // invitation on the service.
        Map<String, String> map1 = requestHelper.getStringMap(map);
        return meService.invitation(map1).subscribeOn(Schedulers.io());
    }

    //单发通讯录
    public Observable<String> postContacts(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.postContacts(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> checkUserPW(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Beyond calling getMap, this class adds, removes or transforms nothing in the map. Every
        // field the password check needs must come from the caller.
        return meService.checkUserPW(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> setDiaryPasswrod(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The public name setDiaryPasswrod forwards to setDiaryPassword on the service.
        return meService.setDiaryPassword(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> checkupDiaryPassword(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The public name checkupDiaryPassword forwards to checkDiaryPassword on the service.
        return meService.checkDiaryPassword(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> addSecretDaily(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.addSecretDaily(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> deleteDiary(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Uses meService.deleteCommunity, the same service method that deletCommunity below calls.
        // Both public methods declare String, so for the same input they produce identical
        // requests.
        return meService.deleteCommunity(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getDiaryList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getDiaryList(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getMsgBoardList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getMsgBoardList(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> deleteMsgBoard(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Forwards to the service method spelled delteteMsgBoard.
        return meService.delteteMsgBoard(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> commentMsgBoard(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.commentMsgBoard(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getDetailMsgBoard(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getDetailMsgBoard(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> setMessage(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.setMessage(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> praise(Map<String, Object> stringObjectMap) {
        Map<String, Object> map1 = requestHelper.getMap(stringObjectMap);
        // praise emits String while delPraise emits BaseEntity, so code handling both cannot share
        // one subscriber type.
        return meService.praise(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> delPraise(Map<String, Object> stringObjectMap) {
        Map<String, Object> map1 = requestHelper.getMap(stringObjectMap);
        return meService.delPraise(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> addCommunityComment(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.addCommunityComment(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> delComment(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.delComment(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> getNewsCount(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getNewsCount(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> getPushCount(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getPushCount(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> delDemandComment(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.delDemandComment(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getCommunityCommentList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getCommunityCommentList(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> putReward(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The reward, withdrawal and top-up calls below use the same map path. Amounts and account
        // data travel only as entries in the caller's map, and nothing here checks them.
        return meService.putReward(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> addCollection(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.addCollection(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> requestWithDraw(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.requestWithDraw(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> topUpAliPay(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // topUpAliPay and topUpWeChatPay differ only in the service method they call. Both hand
        // the response back as a String for the caller to read.
        return meService.topUpAliPay(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> topUpWeChatPay(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.topUpWeChatPay(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> delWithDraw(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.delWithDraw(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> addWithDrawAccount(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.addWithDrawAccount(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> getCollectList(Map<String, Object> param) {
        Map<String, Object> map = requestHelper.getMap(param);
        // Here the caller's map is named param and the converted one map; the flow is unchanged.
        return meService.getCollectList(map).subscribeOn(Schedulers.io());
    }

    public Observable<String> getRewardList(Map<String, Object> param) {
        Map<String, Object> map = requestHelper.getMap(param);
        return meService.getRewardList(map).subscribeOn(Schedulers.io());
    }

    public Observable<String> getArticlaRewardList(Map<String, Object> param) {
        Map<String, Object> map = requestHelper.getMap(param);
        return meService.getArticlaRewardList(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> clearCollect(Map<String, Object> param) {
        // The map goes to clearCollection as given, without requestHelper.getMap, so nothing that
        // getMap contributes to other requests is added here.
        return meService.clearCollection(param)
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> sendMsgNear(List<MultipartBody.Part> parts) {
        return meService.sendMsgNear(parts)
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> sendForbidMsg(Map<String, Object> map) {
        // getMap runs inline while the Observable is being built, on the caller's thread. That
        // happens before subscribeOn has any effect, as in every method of this class.
        return meService.sendForbidMsg(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> sendNearMsgTxt(Map<String, Object> map) {
        return meService.sendNearMsgTxt(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> refreshNearChat(Map<String, Object> map) {
        // Because the conversion happens at call time rather than inside the Observable, an
        // exception thrown by getMap reaches the caller directly instead of arriving through
        // onError.
        return meService.refreshNearChat(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> getAttentionMsgList(Map<String, Object> map) {
        return meService.getAttentionMsgList(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> getAttentionMsg(Map<String, Object> map) {
        return meService.getAttentionMsg(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> getCommunityInfo(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getCommunityInfo(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> getMyCommunityList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getMyCommunityList(map1).subscribeOn(Schedulers.io());

    }

    //获取附近动态列表
    public Observable<String> getNearDynamicList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getNearDynamicList(map1).subscribeOn(Schedulers.io());

    }

    //获取与我相关列表
    public Observable<String> getMeRelateList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getMeRelateList(map1).subscribeOn(Schedulers.io());

    }

    //删除动态
    public Observable<String> deletCommunity(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Same service call as deleteDiary above.
        return meService.deleteCommunity(map1).subscribeOn(Schedulers.io());
    }

    //发送动态
    public Observable<String> addCommunityMsg(List<MultipartBody.Part> parts) {
        return meService.addCommunityMsg(parts)
                .subscribeOn(Schedulers.io());
    }

    //眼前亮
    public Observable<String> sendEyeCatchingMsg(List<MultipartBody.Part> parts) {
        return meService.sendEyeCatchingMsg(parts)
                .subscribeOn(Schedulers.io());
    }

    //解散莫得群
    public Observable<String> releaseEyeCatchingMsg(Map<String, Object> map) {
        return meService.releaseEyeCatchingMsg(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    //离开附近群
    public Observable<String> leaveNearChat(Map<String, Object> map) {
        return meService.leaveNearChat(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> costCity(Map<String, Object> map) {
        return meService.costCity(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    //添加相册
    public Observable<String> addAlbum(List<MultipartBody.Part> parts) {
        return meService.addAlbum(parts)
                .subscribeOn(Schedulers.io());
    }

    //获取相册
    public Observable<String> getAlbum(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getAlbum(map1).subscribeOn(Schedulers.io());
    }

    //设置个人认证
    public Observable<String> upAuthentication(List<MultipartBody.Part> parts) {
        return meService.upAuthentication(parts)
                .subscribeOn(Schedulers.io());
    }

    //删除相册
    public Observable<String> delAlbum(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Album reads and deletes use the map path, while addAlbum sends multipart parts.
        return meService.delAlbum(map1).subscribeOn(Schedulers.io());
    }

    //获取动态详情
    public Observable<BaseEntity> getCommunityDetail(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getCommunityDetail(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> uploadImg(List<MultipartBody.Part> parts) {
        // Unlike appUploadImg, this upload declares its result as BaseEntity.
        return meService.uploadImg(parts)
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> mywollat(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The public name mywollat forwards to myWollat on the service.
        return meService.myWollat(map1).subscribeOn(Schedulers.io());
    }

    //删除与我相关列表项
    public Observable<String> delRelatedToMe(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.delRelatedToMe(map1).subscribeOn(Schedulers.io());
    }

    //删除与我相关列表(全部)
    public Observable<String> delRelatedAll(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The public name delRelatedAll forwards to delRelateAll on the service.
        return meService.delRelateAll(map1).subscribeOn(Schedulers.io());
    }

    //航海记录
    public Observable<BaseEntity> recordExplore(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The public name recordExplore forwards to exploreRecord on the service.
        return meService.exploreRecord(map1).subscribeOn(Schedulers.io());
    }

    //航海对象
    public Observable<String> getNearStrongeList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getNearStrongeList(map1).subscribeOn(Schedulers.io());
    }

    //清空航海记录
    public Observable<BaseEntity> delExploreRecord(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.delExploreRecord(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> exploreInit(Map<String, Object> map) {
        // exploreInit, getExplore and exitExplore each send their own request. This class does not
        // enforce any order among them, and only getExplore touches shared state.
        return meService.exploreInit(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getExplore(Map<String, Object> map) {
        // The app-wide flag is set as soon as this method runs, while the Observable is only being
        // assembled. It becomes true even if nothing subscribes or the request fails, and nothing
        // in this class sets it back, exitExplore included.
        MyApplication.isExploring = true;
        return meService.getExplore(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> exitExplore(Map<String, Object> map) {
        return meService.exitExplore(requestHelper.getMap(map))
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> favorExplore(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // The map passes through getMap twice: once into map1, then map1 again as the argument.
        // Whatever getMap does is applied to its own output before the service sees it.
        return meService.favorExplore(requestHelper.getMap(map1))
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> complaintFriend(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Same double pass through getMap as favorExplore.
        return meService.complaintFriend(requestHelper.getMap(map1))
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> feedback(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Same double pass through getMap as favorExplore and complaintFriend.
        return meService.feedback(requestHelper.getMap(map1))
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> getFriendByEChatName(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getFriendByEChatName(map1).subscribeOn(Schedulers.io());
    }

    public Observable<String> getNearFriendList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getNearFriendList(map1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getPushMsgList(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getPushMsgList(map1).subscribeOn(Schedulers.io());
    }

    //创建群组
    public Observable<String> createGroup(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Group creation and edits to the group's name and description send a converted map, while
        // the logo goes as multipart parts through updateGroupLogo.
        return meService.createGroup(map1).subscribeOn(Schedulers.io());
    }

    //更新群LOGO
    public Observable<String> updateGroupLogo(List<MultipartBody.Part> parts) {
        // This is separate from updateGroupAvatar above; the two go to different service methods.
        return meService.updateGroupLogo(parts)
                .subscribeOn(Schedulers.io());
    }

    //群名称,群简介
    public Observable<String> releaseGroup(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.releaseGroup(map1).subscribeOn(Schedulers.io());
    }

    //改变群信息生成状态
    public Observable<String> groupMsgObtainStatueChange(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.groupMsgObtainStatueChange(map1).subscribeOn(Schedulers.io());
    }

    //消息免打扰
    public Observable<String> receiveMsgRight(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.receiveMsgRight(map1).subscribeOn(Schedulers.io());
    }

    //获取群组信息
    public Observable<String> getGroupInfo(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getGroupInfo(map1).subscribeOn(Schedulers.io());
    }

    //获取动态红点
    public Observable<String> getNewDynamicTip(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        return meService.getNewDynamicTip(map1).subscribeOn(Schedulers.io());
    }

    //获取定位城市
    public Observable<String> locationCity(Map<String, Object> map) {
        Map<String, Object> map1 = requestHelper.getMap(map);
        // Like every method here, this returns an Observable at once. With Retrofit's RxJava
        // adapter, the request is not sent until something subscribes.
        return meService.locationCity(map1).subscribeOn(Schedulers.io());
    }

}
