/*
 * Declares the app's HTTP API for profile, friends, groups, community posts, nearby chat,
 * payments, diaries and exploration as a Retrofit service interface, with no logic of its own.
 * Retrofit builds the implementation at runtime: each method becomes a POST to a path that is
 * resolved against the base URL of the Retrofit instance that creates it. Most methods send a
 * form-encoded body built from a map. The rest send a list of multipart parts, a single named
 * field, or, for countryCode, no body at all. Results come back as RxJava 1 Observables. Those
 * typed String carry the raw response text for the caller to parse, while those typed BaseEntity
 * need a converter that can build that type.
 */
package com.dorromex.nearfriend.api.me;

import com.dorromex.nearfriend.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface MeService {

    /**
     * 修改个人信息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/User/editUserInfo")
    Observable<String> updataUserInfo(@FieldMap Map<String, Object> params);
    /**
     * 搜索好友
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/searchFriends")
    Observable<String> selectFriendList(@FieldMap Map<String, Object> params);
    /**
     * 申请添加好友
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/post_apply_friend")
    Observable<String> friendApply(@FieldMap Map<String, Object> params);
    /**
     * 返回好友申请列表
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/get_apply_friends_list")
    Observable<String> listfriendsapply(@FieldMap Map<String, Object> params);
    /**
     * 忽略好友请求
     * @return
     */
    @FormUrlEncoded
    @POST("User/Friend/reviewed_friends")
    Observable<String> ignoreFriend(@FieldMap Map<String, Object> params);
    /**
     * 发布动态
     * @return
     */
    @Multipart
    @POST("index.php/Api/Community/post_update")
    Observable<String> addCommunityMsg(@Part List<MultipartBody.Part> parts);
    /**
     *获取我的动态的通知提示
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Community/newsCount")
    Observable<String> getNewDynamicTip(@FieldMap Map<String, Object> params);
    /**
     *动态消息数量
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/newsCount")
    Observable<String> getNewsCount(@FieldMap Map<String, Object> params);
    /**
     *上传群头像
     * @return
     */
    @Multipart
    @POST("index.php/Group/Group/post_update")
    Observable<String> updateGroupAvatar(@Part List<MultipartBody.Part> parts);

    /**
     * 发表动态评论
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/CommunityComment/post_update")
    Observable<String> addCommunityComment(@FieldMap Map<String, Object> params);

    /**
     *新建群组
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Group/Group/post_update")
    Observable<String> createGroup(@FieldMap Map<String, Object> params);
    /**
     *解散群
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Group/Group/post_delete")
    Observable<String> releaseGroup(@FieldMap Map<String, Object> params);
    /**
     *好友列表
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/get_user_friend_list")
    Observable<String> contactList(@FieldMap Map<String, Object> params);
    /**
     * 拒绝/添加黑名单
     * @return
     */
    @FormUrlEncoded
    @POST("User/Friend/setFriend")
    Observable<String> setBlackList(@FieldMap Map<String, Object> params);
    /**
     * 移出黑名单
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/setFriend")
    Observable<String> delBlackList(@FieldMap Map<String, Object> params);
    /**
     * 动态操作权限设置
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Community/communityPermissionSet")
    Observable<String> setDynamicAllow(@FieldMap Map<String, Object> params);
    /**
     * 是否收消息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/mask_message")
    Observable<String> receiveMsgRight(@FieldMap Map<String, Object> params);
    /**
     * 查看黑名单列表
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/getBlacklist")
    Observable<String> getBlackList(@FieldMap Map<String, Object> params);
    /**
     * 获取提现账号列表
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Payment/list_account")
    Observable<String> getCollectList(@FieldMap Map<String, Object> params);
    /**
     * 获取关注和粉丝的列表
     * @return
     */
    @FormUrlEncoded
    @POST("User/Friend/getMyFollowAndFansList")
    Observable<String> followList(@FieldMap Map<String, Object> params);
    /**
     * 动态操作权限设置
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/communityPermissionSet")
    Observable<String> actionPermission(@FieldMap Map<String, Object> params);
    /**
     * 城市聊天费用
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/cost_message")
    Observable<String> costCity(@FieldMap Map<String, Object> params);
    /**
     * 位置聊天
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/city_chat")
    Observable<String> locationCity(@FieldMap Map<String, Object> params);
    /**
     * 刷新位置聊天
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/flush_location")
    Observable<String> refreshNearChat(@FieldMap Map<String, Object> params);
    /**
     * 退出位置聊天
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/quit_nearby")
    Observable<String> leaveNearChat(@FieldMap Map<String, Object> params);
    /**
     * 我的钱包
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Payment/youbi")
    Observable<String> myWollat(@FieldMap Map<String, Object> params);
    /**
     * 附近的人
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/get_nearby_user")
    Observable<String> getNearFriendList(@FieldMap Map<String, Object> params);
    /**
     * 附近的陌生人
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/User/nearPeople")
    Observable<String> getNearStrongeList(@FieldMap Map<String, Object> params);
    /**
     * 收到的赞/评论/@
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/relatedToMe")
    Observable<String> getMeRelateList(@FieldMap Map<String, Object> params);
    /**
     * 附近动态
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/nearSharing")
    Observable<String> getNearDynamicList(@FieldMap Map<String, Object> params);
    /**
     * 删除我发的一条动态
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/post_delete")
    Observable<String> deleteCommunity(@FieldMap Map<String, Object> params);
    /**
     * 评论删除
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/CommunityComment/post_delete")
    Observable<String> delComment(@FieldMap Map<String, Object> params);
    /**
     * 删除共享动态及其评论
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/delAll")
    Observable<String> delRelateAll(@FieldMap Map<String, Object> params);
    /**
     * 删除相关动态及其评论
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Community/delRelatedToMe")
    Observable<String> delRelatedToMe(@FieldMap Map<String, Object> params);
    /**
     * 动态点赞
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/CommunityLike/post_update")
    Observable<String> praise(@FieldMap Map<String, Object> params);
    /**
     * 获取广播消息列表
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/User/get_push_list")
    Observable<BaseEntity> getPushMsgList(@FieldMap Map<String, Object> params);

    /**
     * 广播消息提醒
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/User/newsCount")
    Observable<String> getPushCount(@FieldMap Map<String, Object> params);

    /**
     * 投诉用户
     * @return
     */
    @Multipart
    @POST("index.php/Api/User/complaintUser")
    Observable<String> complaintUser(@Part List<MultipartBody.Part> parts);
    /**
     * 意见反馈
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/User/feedBack")
    Observable<BaseEntity> feedback(@FieldMap Map<String, Object> params);
    /**
     * 用户个性爱好
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/User/userWorkAndHobby")
    Observable<String> getUserSpec(@FieldMap Map<String, Object> params);
    /**
     * 邀请好友
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Public/get_send_invite_sms")
    Observable<String> invitation(@FieldMap Map<String, String> params);
    /**
     * 添加秘密邮箱
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/User/secureMailbox")
    Observable<String> secureMailbox(@FieldMap Map<String, Object> params);
    /**
     * 登陆的获取列表接口
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/get_community_list_1_1")
    Observable<String> getMyCommunityList(@FieldMap Map<String, Object> params);
    /**
     * 我的动态列表
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/get_my_community_list_1_1")
    Observable<String> getCommunityInfo(@FieldMap Map<String, Object> params);
    /**群信息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Group/Group/get_group_info")
    Observable<String> getGroupInfo(@FieldMap Map<String, Object> params);

    /**
     * 取消点赞
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Community/delPraise")
    Observable<BaseEntity> delPraise(@FieldMap Map<String, Object> params);
    /**
     * 是否开启群消息提示
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Group/Group/blockedGroupNotifications")
    Observable<String> groupMsgObtainStatueChange(@FieldMap Map<String, Object> params);
    /**
     * 黑名单号码状态
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/User/is_forbid")
    Observable<BaseEntity> isBlack(@FieldMap Map<String, Object> params);
    /**
     *设置备注
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/addAlias")
    Observable<String> addAlias(@FieldMap Map<String, Object> params);

    /**
     *上传个人相册
     * @return
     */
    @Multipart
    @POST("index.php/User/User/up_user_photo")
    Observable<String> addAlbum(@Part List<MultipartBody.Part> parts);
   /**
     *删除个人相册
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/User/del_user_photo")
    Observable<String> delAlbum(@FieldMap Map<String, Object> params);
    /**
     *个人相册
     * @return
     */
    @FormUrlEncoded
    @POST("User/User/get_user_photo")
    Observable<String> getAlbum(@FieldMap Map<String, Object> params);

    /**
     *查看广场话题
     * @return
     */
    @FormUrlEncoded
    @POST("User/User/myForum")
    Observable<BaseEntity> getMsgBoardList(@FieldMap Map<String, Object> params);

    /**
     *话题详情
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/User/showForum")
    Observable<BaseEntity> getDetailMsgBoard(@FieldMap Map<String, Object> params);


    /**
     *刪除话题
     * @return
     */
    @FormUrlEncoded
    @POST("User/User/delForum")
    Observable<BaseEntity> delteteMsgBoard(@FieldMap Map<String, Object> params);

    /**
     *發布話題評論
     * @return
     */
    @FormUrlEncoded
    @POST("User/User/forumComment")
    Observable<BaseEntity> commentMsgBoard(@FieldMap Map<String, Object> params);
    /**
     *投诉好友
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Friends/Complaint")
    Observable<BaseEntity> complaintFriend(@FieldMap Map<String, Object> params);
    /**
     *用户个人信息
     * @return
     */
    @FormUrlEncoded
    @POST("Api/UsersCenter/selectUserInfo")
    Observable<BaseEntity> getUserInfo(@FieldMap Map<String, Object> params);

    /**
     *修改模糊状态
     * @return
     */
    @FormUrlEncoded
    @POST("Api/UsersCenter/changeVagueStatus")
    Observable<BaseEntity> changeVagueStatus(@FieldMap Map<String, Object> params);

    /**
     *校验秘密日记密码
     * @return
     */
    @FormUrlEncoded
    @POST("Api/UsersCenter/checkupDiaryPassword")
    Observable<BaseEntity> checkDiaryPassword(@FieldMap Map<String, Object> params);
    /**
     *校验用户密码
     * @return
     */
    @FormUrlEncoded
    @POST("Api/UsersCenter/checkUserPassword")
    Observable<BaseEntity> checkUserPW(@FieldMap Map<String, Object> params);
    /**
     *發布秘密日記
     * @return
     */
    @FormUrlEncoded
    @POST("Api/SecretDaily/addSecretDaily")
    Observable<BaseEntity> addSecretDaily(@FieldMap Map<String, Object> params);

    /**
     *修改秘密日记密码
     * @return
     */
    @FormUrlEncoded
    @POST("Api/UsersCenter/setDiaryPassword")
    Observable<BaseEntity> setDiaryPassword(@FieldMap Map<String, Object> params);

    /**
     *上传修改头像
     * @return
     */
    @Multipart
    @POST("User/User/updateAvatar")
    Observable<String> appUploadImg(@Part List<MultipartBody.Part> parts);
    /**
     *联系人列表
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Community/friends")
    Observable<BaseEntity> getFriendsList(@FieldMap Map<String, Object> params);
    /**
     *联系人推荐
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Friends/friends_recommend")
    Observable<BaseEntity> friendrecommend(@FieldMap Map<String, Object> params);
    /**
     *设为好友特权
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Friends/set_favour_friends")
    Observable<BaseEntity> setFavoFriend(@FieldMap Map<String, Object> params);
    /**
     *设置消息
     * @return
     */
    @FormUrlEncoded
    @POST("User/Friend/setMessage")
    Observable<BaseEntity> setMessage(@FieldMap Map<String, Object> params);
    /**
     *获得评论
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Community/getCommunityCommentList")
    Observable<BaseEntity> getCommunityCommentList(@FieldMap Map<String, Object> params);
    /**
     *忽略推荐好友
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Friends/pass_friends")
    Observable<BaseEntity> ignoreRecommendFriend(@FieldMap Map<String, String> params);
    /**
     *动态详情
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Community/details")
    Observable<BaseEntity> getCommunityDetail(@FieldMap Map<String, Object> params);
    /**
     *根据环信账号获取好友信息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/User/getUserInfo")
    Observable<String> getFriendByEChatName(@FieldMap Map<String, Object> params);
    /**
     *获取好友信息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/User/getUserInfo")
    Observable<BaseEntity> friendInfo(@FieldMap Map<String, Object> params);
    /**
     *删除好友
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/delFriend")
    Observable<String> deleteFriend(@FieldMap Map<String, Object> params);
    /**
     *删除好友的一条信息
     * @return
     */
    @FormUrlEncoded
    @POST("User/Friend/delOneRecord")
    Observable<String> deleteFollowData(@FieldMap Map<String, Object> params);
    /**
     *清空信息*/
    @FormUrlEncoded
    @POST("User/Friend/delAllRecord")
    Observable<String> clearFollowData(@FieldMap Map<String, Object> params);
    /**
     *拒绝好友验证
     * @return
     */
    @FormUrlEncoded
    @POST("User/Friend/reviewed_friends")
    Observable<String> reviewFriend(@FieldMap Map<String, Object> params);
    /**
     *关注的消息列表
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/get_light")
    Observable<String> getAttentionMsgList(@FieldMap Map<String, Object> params);
    /**
     *关注的消息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/get_onelight")
    Observable<String> getAttentionMsg(@FieldMap Map<String, Object> params);
    /**
     *撒狗粮
     * @return
     */
    @Multipart
    @POST("index.php/Api/Nearby/send_light")
    Observable<String> sendEyeCatchingMsg(@Part List<MultipartBody.Part> parts);
    /**
     *发布关注的消息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/send_light")
    Observable<String> releaseEyeCatchingMsg(@FieldMap Map<String, Object> params);
    /**
     *发布聊天消息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/send_message")
    Observable<String> sendNearMsgTxt(@FieldMap Map<String, Object> params);
    /**
     *附近发布语音聊天
     * @return
     */
    @Multipart
    @POST("index.php/Api/Nearby/send_message")
    Observable<String> sendMsgNear(@Part List<MultipartBody.Part> parts);
    /**
     *敏感词过滤
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Nearby/word_filter")
    Observable<String> sendForbidMsg(@FieldMap Map<String, Object> params);
    /**
     *国家区号
     * @return
     */
    @POST("Api/User/countryCode")
    Observable<BaseEntity> countryCode();
    /**
     *获取好友信息
     * @return
     */
    @FormUrlEncoded
    @POST("Api/User/getUserInfo")
    Observable<String> getFriendInfo(@FieldMap Map<String, Object> params);
    /**
     *支付宝充值
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Api/Alipay/doalipay")
    Observable<String> topUpAliPay(@FieldMap Map<String, Object> params);
    /**
     *请求提现
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Payment/bill_cash")
    Observable<String> requestWithDraw(@FieldMap Map<String, Object> params);
    /**
     *添加提现账号
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Payment/edit_account")
    Observable<String> addWithDrawAccount(@FieldMap Map<String, Object> params);
    /**
     *删除提现账号
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Payment/del_account")
    Observable<String> delWithDraw(@FieldMap Map<String, Object> params);
    /**
     *获取二维码
     * @return
     */
    @FormUrlEncoded
    @POST("Api/User/qrcode")
    Observable<String> getDimenCode(@FieldMap Map<String, Object> params);
    /**
     *实名认证
     * @return
     */
    @Multipart
    @POST("User/User/authentication")
    Observable<String> upAuthentication(@Part List<MultipartBody.Part> parts);
    /**
     *微信充值
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wxpay/dopay")
    Observable<String> topUpWeChatPay(@FieldMap Map<String, Object> params);
    /**
     *上传群头像
     * @return
     */
    @Multipart
    @POST("Group/Group/post_update")
    Observable<String> updateGroupLogo(@Part List<MultipartBody.Part> parts);
    /**
     *搜索群
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Group/Group/searchInterestGroup")
    Observable<String> nearGroupList(@FieldMap Map<String, Object> params);

    /**
     *删除提现账号
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Payment/del_account")
    Observable<BaseEntity> delWithDrawal(@FieldMap Map<String, Object> params);
    /**
     *上传图片
     * @return
     */
    @Multipart
    @POST("Api/File/upload")
    Observable<BaseEntity> uploadImg(@Part List<MultipartBody.Part> parts);
    /**
     *获得日记
     * @return
     */
    @FormUrlEncoded
    @POST("Api/SecretDaily/daily")
    Observable<BaseEntity> getDiaryList(@FieldMap Map<String, Object> params);
    /**
     *提交通讯录
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/User/Friend/post_contacts")
    Observable<String> postContacts(@FieldMap Map<String, Object> params);
    /**
     *查看自己相关文章的赞赏
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Reward/get_reward")
    Observable<String> getRewardList(@FieldMap Map<String, Object> params);
    /**
     *文章打赏
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Reward/put_reward")
    Observable<String> putReward(@FieldMap Map<String, Object> params);
    /**
     *查看自己对别人的文章打赏记录
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Reward/getArticleReward")
    Observable<String> getArticlaRewardList(@FieldMap Map<String, Object> params);

    /**
     *上传日记照片
     * @return
     */
    @FormUrlEncoded
    @POST("Api/File/uploadDailyImg")
    Observable<BaseEntity> uploadDiaryImg(@Field("key") String dataStr);

    /**
     *发起探索
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Member/explore")
    Observable<BaseEntity> exploreInit(@FieldMap Map<String, Object> params);

    /**
     *获得用户信息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/Member/MemberApi/getMemberInfo")
    Observable<BaseEntity> getMemberInfo(@Field("code") String data);

    /**
     *探索记录
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Member/explorationRecord")
    Observable<BaseEntity> exploreRecord(@FieldMap Map<String, Object> params);

    /**
     *探索对像
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Member/getList")
    Observable<BaseEntity> getExplore(@FieldMap Map<String, Object> params);

    /**
     *退出探索
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Member/outlogin")
    Observable<BaseEntity> exitExplore(@FieldMap Map<String, Object> params);

    /**
     *现金点赞
     * @return
     */
    @FormUrlEncoded
    @POST("Api/UsersCenter/giveSomeonePraise")
    Observable<BaseEntity> favorExplore(@FieldMap Map<String, Object> params);

    /**
     *删除探索记录
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Member/delExplorationRecord")
    Observable<BaseEntity> delExploreRecord(@FieldMap Map<String, Object> params);

    /**
     *探索城市费用
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Nearby/getCityCost")
    Observable<BaseEntity> getCityCoast(@FieldMap Map<String, Object> params);
    /**
     *添加收藏
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Follow/addFollow")
    Observable<BaseEntity> addCollection(@FieldMap Map<String, Object> params);
    /**
     *删除收藏
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Follow/delAll")
    Observable<BaseEntity> clearCollection(@FieldMap Map<String, Object> params);
    /**
     *删除需求评论
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Demand/delComment")
    Observable<BaseEntity> delDemandComment(@FieldMap Map<String, Object> params);

}
