/*
 * Holds the whole set of user-interface strings for one display language as plain String
 * properties, grouped by screen area: bottom tabs, shared prompts and permission tips, login and
 * registration, profile and settings, chat, friends and groups, the discover feed and diaries, the
 * explore matching screens, and location-based demand posts. Each field starts as null, and in
 * this class only its own setter changes it. Each getter returns the last stored reference with no
 * default, trimming or formatting. No method reads another field, so the accessors can be called
 * in any order, and a partly filled instance simply answers null for whatever was never set.
 */
package com.dorromex.nearfriend.entity;

/**
 * No constructor is written, so Java supplies the public no-argument one that both reflective
 * binders and plain new use. Adding a constructor with parameters, without also declaring a
 * no-argument one, would remove it. The class overrides neither equals nor hashCode, so two
 * instances holding identical text are still unequal and hash by identity. It implements no
 * interface, so java.io serialization of an instance throws NotSerializableException.
 */
public class LanguageBean {

	//底部导航栏
	private String tabbar_message;
	private String tabbar_discover;
	private String tabbar_location;
	private String tabbar_explore;
	private String tabbar_mine;
	//通用
	private String main_done;//完成
	private String main_prompt;//提示
	private String main_complete;//完善
	private String main_request_error;//请求错误
	private String main_delete;//删除
	private String main_determine;//确定
	private String main_back;//返回
	private String main_loading;//加载中...
	private String main_confirm;//确认
	/**
	 * Five separate tip strings sit side by side, one per suffix: location, camara, album,
	 * microphone and contact. They share no storage and no lookup by kind. Code that picks a tip
	 * from a permission type must map that type to the matching getter itself, and a new kind
	 * needs a new field plus an accessor pair.
	 */
	private String main_tip_location;
	private String main_tip_camara;
	private String main_tip_album;
	private String main_tip_microphone;
	private String main_tip_contact;

	//注册登录忘记密码
	private String login_get_qq_userinfo_fail;
	/**
	 * This wx text and the qq one just above are parallel failure messages that differ only by
	 * those parts of their names. Each has its own accessor, and filling one leaves the other
	 * null.
	 */
	private String login_get_wx_userinfo_fail;
	private String login_forget_password;
	private String login_next;
	/**
	 * login_forget_login_password here and mine_forget_login_password below are distinct
	 * properties despite their near-identical names, as are login_forget_password and
	 * mine_forget_password. A value supplied for one never fills the other.
	 */
	private String login_forget_login_password;
	private String login_verification_code_cannot_empty;
	//注册登录忘记登录密码
	private String mine_forget_login_password;
	/**
	 * The long_ fields are their own properties, separate from the login_ ones beside them. Input
	 * that keys text by property name must use the long_ spelling exactly, since nothing here
	 * aliases one name to another.
	 */
	private String long_no_account;
	private String long_fast_login;
	private String long_register;
	private String long_login_fail;
	private String long_new_password;
	private String long_enter_again;
	private String long_choose_country;
	private String long_had_account;
	private String long_enter_email;
	private String long_enter_password;

	private String long_enter_password_fail;
	private String long_register_tip;
	private String long_enter_fail_text;
	//登录用到的文本
	private String login_email;
	/**
	 * login_password and login_email just above hold only captions for the login inputs. The
	 * user's actual email and password are never stored on this bean.
	 */
	private String login_password;
	private String login_login;
	/**
	 * Only the wording lives here. No check in this class looks at a password's emptiness or
	 * length, so any limit the greater text mentions has to be kept in step by hand with the code
	 * that enforces it.
	 */
	private String login_password_empty;
	private String login_password_greater;
	//登录失败1-4项
	private String login_failt1;
	/**
	 * The four numbered failure texts count from 1, not from 0 like the numbered option sets
	 * further down. There is no array or index lookup, so code that selects a text by number maps
	 * 1 to getLogin_failt1 through 4 to getLogin_failt4 itself. Any other number has no matching
	 * field.
	 */
	private String login_failt2;
	private String login_failt3;
	private String login_failt4;
	//滑动更多
	private String mine_swipe;//滑动更多
	private String mine_qrcode;//二维码
	private String mine_attentionneed;//关注的需求
	private String mine_mypush;//我的推送
	/**
	 * By its note, one label stands for both states of the video blur switch. The explore screen
	 * instead keeps explore_open_blurry and explore_close_blurry as a pair, so changing the
	 * wording in one place does not change the other.
	 */
	private String mine_videofuzzy;//视频模糊开启/关闭
	private String mine_explore_recorde;//探一探匹配纪录
	private String mine_explore_list;//探一探列表 显示隐藏
	private String mine_recommendtofriend;//分享
	private String mine_setting;//设置
	/**
	 * mine_collect and found_my_collection share one note but are separate properties read by
	 * separate getters, so each must be filled on its own.
	 */
	private String mine_collect;//我的收藏
	//编辑个人信息 及 编辑头像
	private String mine_userinfo_edit;
	/**
	 * mine_edit_head here and mine_avatar_edit just below are separate properties with no link
	 * between them. Whichever a screen uses is read through its own getter.
	 */
	private String mine_edit_head;
	private String mine_avatar_edit;
	private String mine_empty;
	//编辑资料用到的文本
	private String mine_photograph;//拍照
	/**
	 * mine_photograph above and mine_select_from_album here mean the same, by their notes, as
	 * location_getimage_fromcamara and location_getimage_fromalbum. The profile and demand screens
	 * therefore each need their own values filled.
	 */
	private String mine_select_from_album;//从相册选择
	/**
	 * mine_delete is independent of main_delete, so filling the shared one does not supply this
	 * one.
	 */
	private String mine_delete;//删除
	private String mine_save;//保存
	//二维码用到的文本
	private String mine_name;//昵称
	/**
	 * mine_name captions the nickname, and this field is the separate text for when there is no
	 * nickname. This class never inspects a nickname, so whoever reads these fields chooses
	 * between them.
	 */
	private String mine_null_nickname;//没有昵称
	private String mine_signal_length;//signal length
	private String mine_qrcode_text;//扫一扫二维码方便加好友
	//自助更换语言
	private String mine_change_language;//更换语言
	/**
	 * If the stored value keeps the %s shown in its note, it is a format pattern that needs
	 * exactly one argument, as in String.format(getMine_change_language_tip(), languageName).
	 * Shown without formatting, the %s appears literally. The tiptext field below is a plain
	 * sentence with no placeholder.
	 */
	private String mine_change_language_tip;//切换为%s?
	private String mine_change_language_tiptext;//提醒：切换为该语言后APP所有功能将以该语言显示.
	//设置页面用到的文本
	private String mine_account_security;//账户与安全
	private String mine_feedback;//意见反馈
	private String mine_about_yomo;//关于yomo
	private String mine_exit_current_account;//退出当前账户
	/**
	 * This confirmation question sits among the mine_ settings fields but has a tip_ name. Its
	 * property name is tip_are_you_sure_you_want_to_quit, spelled exactly like the field.
	 */
	private String tip_are_you_sure_you_want_to_quit;//确定退出?
	/**
	 * mine_about and mine_quit are separate properties from mine_about_yomo and
	 * mine_exit_current_account above. Both the short and the long forms must be supplied, since
	 * no getter falls back from one to the other.
	 */
	private String mine_about;
	private String mine_quit;
	//反馈页面文本
	private String mine_username;//username
	private String mine_feedbook_tip;//Please write your feedback 。。。
	/**
	 * These are the texts for the email verification flow: register email, code caption, resend,
	 * next and send code. mine_next is independent of login_next, so each flow needs its own
	 * value.
	 */
	private String mine_register_email;//注册邮箱
	private String mine_email_code;//邮箱验证码
	private String mine_send_again;//重新发送
	private String mine_next;//下一步
	private String mine_send_code;//发送验证码
	private String mine_code_send_email;//验证码已发送到您的邮箱
	/**
	 * mine_change_password and mine_confirm_password are separate from the three mine_change_
	 * fields below, which caption the old, new and confirm inputs.
	 */
	private String mine_change_password;//修改密码
	private String mine_confirm_password;//确认密码
	//修改密码用到的文本
	private String mine_change_old_password;
	private String mine_change_new_password;
	private String mine_change_confirm_password;
	//编辑个人信息页面文本
	private String mine_account;//账号
	/**
	 * mine_sex and mine_feeling are headings only. The option texts under each come from the
	 * separate fields in the next two groups.
	 */
	private String mine_sex;//性别
	private String mine_feeling;//感情状态
	private String mine_country;//国家
	private String mine_signature;//个性签名
	private String mine_enter_name;
	//性别
	private String mine_sex_man;
	/**
	 * The three profile gender options are not tied to explore_sex_preference0 through 2, which
	 * hold the match-preference choices. The two screens can therefore word them differently, and
	 * both sets must be filled.
	 */
	private String mine_sex_woman;
	private String mine_sex_secret;
	//感情状态
	private String mine_single;//单身
	/**
	 * These four relationship-status labels have a second, independent set in mine_feeling_status0
	 * through 3 further down. Filling one set leaves the other null, so a screen gets text only
	 * from whichever set the language data actually provides.
	 */
	private String mine_communication_in;//交流中
	private String mine_married;//已婚
	private String mine_divorce;//离异
	/**
	 * mine_feedbook is a different property from mine_feedback above, with its own accessors, even
	 * though the names differ by only a few letters.
	 */
	private String mine_feedbook;

	/**
	 * mine_back is independent of main_back, and each getter returns only its own field.
	 */
	private String mine_back;//mine_back 返回
	private String mine_forget_password;//忘记密码
	/**
	 * These tip_ and hint_ texts belong to the password-setting step. hint_confirm_password_again
	 * and mine_change_confirm_password are distinct properties even though both concern repeating
	 * a password.
	 */
	private String tip_set_passwords_to_better_protect_your_privacy;
	private String hint_please_enter_login_password_authentication_status;
	private String hint_set_independent_password;
	private String hint_confirm_password_again;
	//消息->发现朋友页面用到的文本
	private String message_friend;//发现朋友
	/**
	 * Several messaging fields differ only in word order or a trailing s, for example
	 * message_remark, message_remarks, message_friend_remark and message_friend_remarks. Each one
	 * is a separate property, so a value keyed to the wrong variant lands in a different field
	 * than the one a screen asks for.
	 */
	private String message_remark;//备注
	//扫一扫
	private String message_addgroup_chat;
	private String message_addfriends;
	private String message_swipe;
	/**
	 * message_towcode and mine_scan_twocode are independent of each other, so the scan label on
	 * the chat side and on the profile side must each be supplied.
	 */
	private String message_towcode;
	//消息
	private String message_search;
	private String message_cancel;
	private String message_apply;
	private String message_group;//群聊
	private String message_system_message;
	//消息->添加朋友
	private String message_addfriend;//添加朋友
	/**
	 * There are three similarly named add-friend labels: message_addfriend just above,
	 * message_addfriends in the scan group and message_add_friends in the group-chat block. Each
	 * has its own accessor, and none falls back to another.
	 */
	private String message_choose_contacts;//选择联系人
	private String message_friends_contact;//朋友联系人
	/**
	 * message_contact_friends and message_friends_contact are mirror-image names for separate
	 * properties, as are message_recommend_friends and message_friends_recommend below. The
	 * matching getter must be called exactly as spelled.
	 */
	private String message_contact_friends;
	private String message_friends_recommend;//推荐联系人
	private String message_recommend_friends;//推荐朋友
	//新的朋友
	private String message_new_friends;
	//选择联系人
	private String message_ask_friend;
	//创建群聊
	private String message_created_group;
	private String message_join_public_group;
	//创建群组
	private String message_groupchat;
	//群名称
	private String message_group_name;
	//输入群名称
	private String message_input_groupname;
	//群介绍
	private String message_group_addfriends;
	private String message_input_groupdescripte;
	//群成员
	private String message_group_maxusercount;
	//群聊
	private String message_add_friends;
	private String message_add_groupchat;
	/**
	 * The class keeps no call state, so the choice among message_invite_video,
	 * message_invite_voice, message_invite_iscaller and message_invite_nocaller is made entirely
	 * by the code that reads them.
	 */
	private String message_invite_video;
	private String message_invite_nocaller;
	//被叫视/语//
	private String message_invite_voice;
	private String message_invite_iscaller;
	private String message_remarks;
	//视频聊天
	private String message_agree;
	/**
	 * message_invite and invite_friends are separate properties. invite_friends has no message_
	 * prefix, so its property name is invite_friends.
	 */
	private String message_invite;
	private String invite_friends;
	private String message_video_chat;
	private String message_send_message;
	private String message_my_good_friend;
	private String message_myself_friend;
	/**
	 * These are the friend detail screen actions. message_delete_friend, message_delete_friends
	 * and message_lift_a_friend are three independent properties, each read through its own
	 * getter.
	 */
	private String message_detailed_information;//详细资料
	private String message_delete_friend;//删除联系人
	private String message_lift_a_friend;
	private String message_delete_friends;
	private String message_move_to_black_list;
	private String message_remark_message;//修改备注
	private String message_user_detail;//详情
	private String message_delete_chatrecord;
	private String message_blacklist;
	//聊天设置
	private String message_dissolution_count;
	/**
	 * There are four dissolution texts, suffixed count, group, groupid and groupset, each a
	 * separate string. Any number or id a label refers to is not held in this class.
	 */
	private String message_dissolution_group;
	private String message_dissolution_groupid;
	private String message_dissolution_groupset;
	private String message_leave_group;
	private String message_exit_group;
	/**
	 * The field and both accessors share this spelling, so the property name is
	 * messahe_group_setname. Data that supplies it must use that exact key, and a rename has to
	 * change the field, getter and setter together.
	 */
	private String messahe_group_setname;
	private String message_empty_chat_record;
	private String message_change_group_name;
	private String tip_clear_the_chat_record_for_group;
	/**
	 * Two delete-friend confirmations with the same meaning are kept apart: this one and
	 * message_you_sure_want_delete_friend. Each dialog that uses one gets its own wording.
	 */
	private String message_delete_friend_tip;//确定要删除该好友?
	private String message_you_sure_want_delete_friend;//你确定要删除 此好友?
	/**
	 * This tip and tiptext pair stores the question and its consequence separately. A dialog that
	 * shows both reads two getters, and if only one is filled the other comes back null. The same
	 * pairing recurs for demands, complaints and explore invitations.
	 */
	private String message_deletegroup_tip;//确定要删除 此群组?
	private String message_deletegroup_tiptext;//该群成员将被踢出群聊!!
	private String message_you_want_to_exit_group;//你要退出该群吗?
	/**
	 * message_you_want_to_exit_group and message_leavegroup_tip ask the same thing in different
	 * words and are independent. The dissolve question is a third, unrelated property.
	 */
	private String message_you_want_to_dissolve_group;
	private String message_leavegroup_tip;//你确定要退出该群聊?
	private String message_being_added;//正在加入群聊...
	//返回值提示
	//申请添加好友信息
	private String message_alread_friend;//已经是好友
	/**
	 * The note begins with a measure word and has no number. If the value keeps that form, the
	 * caller must put the count in front of it: a count of 3 followed by the value reads as three
	 * mutual friends. This class never holds or formats the count.
	 */
	private String message_samefriend_count;//个共同好友
	private String message_ignoreed;//已忽略
	/**
	 * message_applyed, message_added, message_alread_friend and message_application_in each
	 * describe a different request state. The class has no state field, so the screen decides
	 * which one applies.
	 */
	private String message_applyed;//已经发出申请，等待对方验证
	private String message_ignore;//忽略
	private String message_get_new_message;//获取到新消息
	private String message_added;//已添加
	private String message_send_apply;//发送申请
	/**
	 * The group rename flow has separate texts for the edit heading, in progress, success and
	 * failure, plus a network-retry line. The success and failure strings are not linked, so both
	 * must be filled for either outcome to show text.
	 */
	private String message_edit_group_name;//编辑群名称
	private String message_modifying_group_name;
	private String message_modified_group_name_success;
	private String message_change_group_name_failed;
	private String message_please_check_network_retry_later;
	/**
	 * The moved and failed strings are the two outcomes of the same blacklist action and are read
	 * independently. message_remove_black_list below is the label for the reverse action.
	 */
	private String message_moved_black_list;//已经加入黑名单
	private String message_failed_move_into_black_list;
	/**
	 * Four confirmations form two opposite pairs: cancel or add a special friend, and remove from
	 * or add to the blacklist. Each direction has its own text and the four share no storage.
	 */
	private String message_sure_want_cancel_friend_special;
	private String message_sure_want_add_friend_special;
	private String message_sure_want_remove_friend_blacklist;
	private String message_sure_want_add_friend_blacklist;
	private String message_remove_black_list;//移出黑名单
	private String message_apply_remark;//好友申请备注

	//申请
	private String message_complaints;
	private String message_apply_notification;
	private String message_apply_open;
	/**
	 * message_complaints_apply and message_complaints_applytip are another title-and-detail pair
	 * read through two getters. message_complainted is a separate string again.
	 */
	private String message_complaints_apply;
	private String message_complaints_applytip;
	private String message_complainted;
	//朋友备注
	private String message_friend_remark;//好友备注
	/**
	 * message_friend_remark and message_friend_remarks carry different notes and are different
	 * properties. The plural name does not mean a list; both hold a single String.
	 */
	private String message_friend_remarks;//朋友备注
	private String message_special_friend;//特别朋友
	/**
	 * These are status texts for a relationship, such as an application in progress, being
	 * blocked, a refusal or a dissolved group. None is chosen here; the class only stores the
	 * wording.
	 */
	private String message_application_in;
	private String message_shielding_group_message;
	private String message_has_been_pulled_black;//已被对方拉黑
	private String message_ungroup;//退出群聊
	private String message_club;//俱乐部
	private String message_has_refused;//对方已拒绝
	private String message_has_dissolved;//该群聊已解散



	/**
	 * Each getter returns the field exactly as last stored. Because no field has an initializer, a
	 * getter called before its setter returns null, so the bean cannot tell an unset label from
	 * one explicitly set to null.
	 */
	public String getTabbar_message() {
		return tabbar_message;
	}

	/**
	 * Each setter overwrites without comparison and accepts null or an empty string, so repeated
	 * calls keep only the last value. The fields are neither volatile nor guarded by a lock. A
	 * bean filled on one thread and read on another therefore needs a happens-before handover,
	 * such as a synchronized block or a volatile reference.
	 */
	public void setTabbar_message(String tabbar_message) {
		this.tabbar_message = tabbar_message;
	}

	/**
	 * Property names come from accessor names by the JavaBeans rule: strip get or set, then
	 * lower-case the first letter unless the first two letters are both capitals. So
	 * getTabbar_discover and setTabbar_discover form the property tabbar_discover, which matches
	 * the field name. A binder that works from accessors and one that works from fields see the
	 * same key, as long as a field and its accessor pair are renamed together.
	 */
	public String getTabbar_discover() {
		return tabbar_discover;
	}

	public void setTabbar_discover(String tabbar_discover) {
		this.tabbar_discover = tabbar_discover;
	}

	public String getTabbar_location() {
		return tabbar_location;
	}

	public void setTabbar_location(String tabbar_location) {
		this.tabbar_location = tabbar_location;
	}

	public String getTabbar_explore() {
		return tabbar_explore;
	}

	public void setTabbar_explore(String tabbar_explore) {
		this.tabbar_explore = tabbar_explore;
	}

	public String getTabbar_mine() {
		return tabbar_mine;
	}

	public void setTabbar_mine(String tabbar_mine) {
		this.tabbar_mine = tabbar_mine;
	}

	/**
	 * The accessors are not laid out in field order. Getters for the shared main_ fields appear
	 * here and again much further down, for main_delete and the permission tips, with no
	 * difference in behavior.
	 */
	public String getMain_done() {
		return main_done;
	}

	public void setMain_done(String main_done) {
		this.main_done = main_done;
	}

	public String getMain_prompt() {
		return main_prompt;
	}

	public void setMain_prompt(String main_prompt) {
		this.main_prompt = main_prompt;
	}

	public String getMain_complete() {
		return main_complete;
	}

	public void setMain_complete(String main_complete) {
		this.main_complete = main_complete;
	}

	public String getMain_request_error() {
		return main_request_error;
	}

	public void setMain_request_error(String main_request_error) {
		this.main_request_error = main_request_error;
	}

	public String getMessage_friend() {
		return message_friend;
	}

	public void setMessage_friend(String message_friend) {
		this.message_friend = message_friend;
	}

	public String getMessage_remark() {
		return message_remark;
	}

	public void setMessage_remark(String message_remark) {
		this.message_remark = message_remark;
	}

	public String getMessage_addgroup_chat() {
		return message_addgroup_chat;
	}

	public void setMessage_addgroup_chat(String message_addgroup_chat) {
		this.message_addgroup_chat = message_addgroup_chat;
	}

	public String getMessage_addfriends() {
		return message_addfriends;
	}

	public void setMessage_addfriends(String message_addfriends) {
		this.message_addfriends = message_addfriends;
	}

	public String getMessage_towcode() {
		return message_towcode;
	}

	public void setMessage_towcode(String message_towcode) {
		this.message_towcode = message_towcode;
	}

	public String getMessage_swipe() {
		return message_swipe;
	}

	public void setMessage_swipe(String message_swipe) {
		this.message_swipe = message_swipe;
	}

	public String getMessage_search() {
		return message_search;
	}

	public void setMessage_search(String message_search) {
		this.message_search = message_search;
	}

	public String getMessage_cancel() {
		return message_cancel;
	}

	public void setMessage_cancel(String message_cancel) {
		this.message_cancel = message_cancel;
	}

	public String getMessage_apply() {
		return message_apply;
	}

	public void setMessage_apply(String message_apply) {
		this.message_apply = message_apply;
	}

	public String getMessage_group() {
		return message_group;
	}

	public void setMessage_group(String message_group) {
		this.message_group = message_group;
	}

	public String getMessage_choose_contacts() {
		return message_choose_contacts;
	}

	public void setMessage_choose_contacts(String message_choose_contacts) {
		this.message_choose_contacts = message_choose_contacts;
	}

	public String getMessage_friends_contact() {
		return message_friends_contact;
	}

	public void setMessage_friends_contact(String message_friends_contact) {
		this.message_friends_contact = message_friends_contact;
	}

	public String getMessage_friends_recommend() {
		return message_friends_recommend;
	}

	public void setMessage_friends_recommend(String message_friends_recommend) {
		this.message_friends_recommend = message_friends_recommend;
	}

	public String getMessage_apply_remark() {
		return message_apply_remark;
	}

	public void setMessage_apply_remark(String message_apply_remark) {
		this.message_apply_remark = message_apply_remark;
	}

	public String getMessage_created_group() {
		return message_created_group;
	}

	public void setMessage_created_group(String message_created_group) {
		this.message_created_group = message_created_group;
	}

	public String getMessage_join_public_group() {
		return message_join_public_group;
	}

	public void setMessage_join_public_group(String message_join_public_group) {
		this.message_join_public_group = message_join_public_group;
	}

	public String getMessage_input_groupname() {
		return message_input_groupname;
	}

	public void setMessage_input_groupname(String message_input_groupname) {
		this.message_input_groupname = message_input_groupname;
	}

	public String getMessage_input_groupdescripte() {
		return message_input_groupdescripte;
	}

	public void setMessage_input_groupdescripte(String message_input_groupdescripte) {
		this.message_input_groupdescripte = message_input_groupdescripte;
	}

	public String getMessage_group_addfriends() {
		return message_group_addfriends;
	}

	public void setMessage_group_addfriends(String message_group_addfriends) {
		this.message_group_addfriends = message_group_addfriends;
	}

	public String getMessage_group_maxusercount() {
		return message_group_maxusercount;
	}

	public void setMessage_group_maxusercount(String message_group_maxusercount) {
		this.message_group_maxusercount = message_group_maxusercount;
	}

	public String getMine_collect() {
		return mine_collect;
	}

	public void setMine_collect(String mine_collect) {
		this.mine_collect = mine_collect;
	}

	public String getMine_swipe() {
		return mine_swipe;
	}

	public void setMine_swipe(String mine_swipe) {
		this.mine_swipe = mine_swipe;
	}

	public String getMine_qrcode() {
		return mine_qrcode;
	}

	public void setMine_qrcode(String mine_qrcode) {
		this.mine_qrcode = mine_qrcode;
	}

	public String getMine_attentionneed() {
		return mine_attentionneed;
	}

	public void setMine_attentionneed(String mine_attentionneed) {
		this.mine_attentionneed = mine_attentionneed;
	}

	public String getMine_mypush() {
		return mine_mypush;
	}

	public void setMine_mypush(String mine_mypush) {
		this.mine_mypush = mine_mypush;
	}

	public String getMine_videofuzzy() {
		return mine_videofuzzy;
	}

	public void setMine_videofuzzy(String mine_videofuzzy) {
		this.mine_videofuzzy = mine_videofuzzy;
	}

	public String getMine_explore_list() {
		return mine_explore_list;
	}

	public void setMine_explore_list(String mine_explore_list) {
		this.mine_explore_list = mine_explore_list;
	}

	public String getMine_recommendtofriend() {
		return mine_recommendtofriend;
	}

	public void setMine_recommendtofriend(String mine_recommendtofriend) {
		this.mine_recommendtofriend = mine_recommendtofriend;
	}

	public String getMine_setting() {
		return mine_setting;
	}

	public void setMine_setting(String mine_setting) {
		this.mine_setting = mine_setting;
	}

	public String getMine_userinfo_edit() {
		return mine_userinfo_edit;
	}

	public void setMine_userinfo_edit(String mine_userinfo_edit) {
		this.mine_userinfo_edit = mine_userinfo_edit;
	}

	public String getMine_account() {
		return mine_account;
	}

	public void setMine_account(String mine_account) {
		this.mine_account = mine_account;
	}

	public String getMine_username() {
		return mine_username;
	}

	public void setMine_username(String mine_username) {
		this.mine_username = mine_username;
	}

	public String getMine_sex() {
		return mine_sex;
	}

	public void setMine_sex(String mine_sex) {
		this.mine_sex = mine_sex;
	}

	public String getMine_feeling() {
		return mine_feeling;
	}

	public void setMine_feeling(String mine_feeling) {
		this.mine_feeling = mine_feeling;
	}

	public String getMine_country() {
		return mine_country;
	}

	public void setMine_country(String mine_country) {
		this.mine_country = mine_country;
	}

	public String getMine_signature() {
		return mine_signature;
	}

	public void setMine_signature(String mine_signature) {
		this.mine_signature = mine_signature;
	}

	public String getMine_sex_man() {
		return mine_sex_man;
	}

	public void setMine_sex_man(String mine_sex_man) {
		this.mine_sex_man = mine_sex_man;
	}

	public String getMine_sex_woman() {
		return mine_sex_woman;
	}

	public void setMine_sex_woman(String mine_sex_woman) {
		this.mine_sex_woman = mine_sex_woman;
	}

	public String getMine_sex_secret() {
		return mine_sex_secret;
	}

	public void setMine_sex_secret(String mine_sex_secret) {
		this.mine_sex_secret = mine_sex_secret;
	}

	/**
	 * message_special_friend and mine_speciallyfriend share a meaning by their notes, but this
	 * getter reads only message_special_friend.
	 */
	public String getMessage_special_friend() {
		return message_special_friend;
	}

	public void setMessage_special_friend(String message_special_friend) {
		this.message_special_friend = message_special_friend;
	}

	public String getMessage_ignore() {
		return message_ignore;
	}

	public void setMessage_ignore(String message_ignore) {
		this.message_ignore = message_ignore;
	}

	//发现页面用到的文本
	private String found_title;//发现
	/**
	 * Fields declared after the accessors above are ordinary instance fields like the earlier
	 * ones. With no initializers, their position in the file has no effect on when or how they get
	 * values. found_release and found_already_released carry the same note but are different
	 * properties.
	 */
	private String found_release;//发布
	private String found_launch;
	private String found_keep_diary;//维持日记
	private String found_publish_dynamic;//发布动态
	private String found_please_enter_release_content;//请输入发布内容
	private String found_already_released;//发布
	/**
	 * found_my_collection and mine_collect share one note and are independent fields.
	 * found_please_enter_release_content above and found_please_enter_the_release_content further
	 * down likewise differ only in name and are stored separately.
	 */
	private String found_my_collection;//我的收藏

	//发现导航页用到的文本
	private String found_dynamic;//动态
	private String found_friend_dynamics;//朋友动态
	/**
	 * found_news and found_new_message further down carry different notes and are separate
	 * properties, so the feed tab and the new-message hint each need their own text.
	 */
	private String found_news;//新的消息
	private String found_circle_of_friends;//朋友圈
	private String found_related_to_me;//与我相关
	private String found_private_diary;//私人日记
	private String found_world_circle;//世界圈

	//编辑个人主页
	private String mine_homepage;//主页
	private String mine_recommend_friend;//推荐朋友
	private String mine_mine_friend;//我的朋友
	private String mine_homepage_mine;//我的主页
	/**
	 * The note shows a count of 0 inside the text. Whatever number the stored value contains is
	 * fixed text, because this class computes no count.
	 */
	private String mine_homepage_dynamick;//0条动态
	private String mine_homepage_userinfo;//基本信息
	private String mine_homepage_allfriend;//所有朋友
	private String mine_homepage_friend;//朋友
	private String mine_homepage_newdynamic;//最新动态
	/**
	 * mine_my_home_page repeats the note of mine_homepage_mine, and mine_all_friends repeats that
	 * of mine_homepage_allfriend. Each pair is two properties, and the getters never fall back
	 * from one to the other.
	 */
	private String mine_my_home_page;//我的主页
	private String mine_ta_home_page;//他的主页
	private String mine_all_friends;//所有朋友
	/**
	 * mine_possible_friends, found_people_may_know and discover_may_yourfriend all label suggested
	 * contacts in slightly different wording. They are three independent properties.
	 */
	private String mine_possible_friends;//你可能认识的朋友
	private String found_people_may_know ;//你可能认识的人
	private String found_new_message;//有新消息
	private String mine_personal_data;//个人资料
	private String mine_current_address;//当前地址
	/**
	 * mine_speciallyfriend, mine_add_blacklist and mine_blacklist on the profile side match
	 * message_special_friend, message_move_to_black_list and message_blacklist on the chat side in
	 * meaning, but share no storage with them.
	 */
	private String mine_speciallyfriend;//特别朋友
	private String mine_add_blacklist;//加入黑名单
	private String mine_blacklist;//黑名单
	private String mine_remove_friend;
	private String mine_scan_twocode;//扫一扫二维码
	private String mine_address;
	//感情状态
	private String mine_feeling_status0;
	/**
	 * The four numbered relationship statuses count from 0. The class maps no status code to a
	 * field, so code holding a numeric status picks the getter itself, and a value outside 0 to 3
	 * has no field. mine_single through mine_divorce earlier form a parallel, independent set.
	 */
	private String mine_feeling_status1;
	private String mine_feeling_status2;
	private String mine_feeling_status3;
	//cutting
	private String mine_cutting;
	/**
	 * These are two action labels under the cutting heading. No angle, crop size or other
	 * parameter is stored alongside them.
	 */
	private String mine_rotate;
	//发现
	private String found_location;
	/**
	 * By name and note, found_all_visible, found_only_friends_can_see and
	 * found_only_strangers_visible mean the same as discover_see_type0 through 2, and
	 * found_who_can_see matches discover_see_type. They are still filled separately.
	 */
	private String found_who_can_see;
	private String found_all_visible;
	private String found_only_friends_can_see;
	private String found_only_strangers_visible;
	private String found_please_enter_the_release_content;
	//发现
	private String found_no_friend;//还没有加好友，看不到朋友的动态
	/**
	 * The empty-state texts cover having no friends and having no posts. The class does not decide
	 * which applies.
	 */
	private String found_no_dynamic;//还没有动态哦
	//发现
	private String found_sure_want_delete_comment;//确定要删除该评论?
	//发现
	private String found_sure_delete_dynamic;
	/**
	 * These are delete and favorites confirmations for the feed and the collection list.
	 * found_delete_journal below covers diary deletion separately.
	 */
	private String found_sure_want_delete_information;
	private String found_determined_favorites;
	private String found_delete_collection;
	private String found_want_empty_list;
	/**
	 * found_want_remove_requirement keeps its own field, even though the demand screens have
	 * location_delete_demand_tip and location_delete_demand_tiptext for removing demands.
	 */
	private String found_want_remove_requirement;//你确定要移出需要?
	/**
	 * Comment-deletion confirmations exist four times: found_sure_want_delete_comment, this one,
	 * discover_delete_comment and discover_delete_mycomment. They are not linked, so rewording one
	 * leaves the others unchanged.
	 */
	private String found_want_delete_comment;//你确定要移出评论?
	/**
	 * found_view_full_text and discover_see_fullstory form one pair of same-meaning labels, and
	 * found_see_more_comments and discover_more_comments form another. Each label is stored
	 * separately.
	 */
	private String found_view_full_text;//点击查看全文
	private String found_see_more_comments;//查看更多评论
	private String found_comment;//评论
	/**
	 * This text marks the end of a comment list. The bean has no paging state, so it never decides
	 * when the end has been reached.
	 */
	private String found_no_more_comment;//没有更多的评论
	private String found_delete_journal;//确定要删除日志?
	//探一探页面用到的文本
	private String explore_hang_up;//挂断
	/**
	 * explore_skip here and explore_jumpover further down are separate texts for skipping a match.
	 * The hang-up and answer labels beside this one are likewise independent.
	 */
	private String explore_skip;//跳过
	private String explore_answer;//答复
	private String explore_weat_video;
	private String explore_face_lens;//远离镜头
	private String explore_waiting_for;//等待
	/**
	 * This is the heading for the match record list. explore_extch_record further down is the
	 * separate label for viewing that record.
	 */
	private String explore_yomo_match_record_so_far;//yomo匹配到的纪录如下
	/**
	 * The note holds two column labels separated by a tab and spaces. If the value keeps that
	 * whitespace, it is part of the string, and since nothing here pads or splits it, the column
	 * alignment depends on how the screen renders it.
	 */
	private String explore_region;//被匹配人ID	         被匹配人

	//探一探视频界面
	private String explore_looking_for_new_objects;//正在探一探新的对象。。
	/**
	 * explore_in_connection and explore_connecting carry the identical note but are still two
	 * properties. A screen showing one gets nothing from the other being filled.
	 */
	private String explore_in_connection;//连接中
	private String explore_connecting;//连接中
	private String explore_finding;//寻找中
	private String explore_extch_record;//查看匹配纪录
	private String explore_jumpover;//不喜欢，跳过
	/**
	 * The blur toggle uses two labels rather than one label plus a state flag. Code shows
	 * explore_close_blurry or explore_open_blurry according to its own blur state, which this
	 * class does not hold.
	 */
	private String explore_close_blurry;//关闭模糊
	private String explore_open_blurry;//开启模糊
	/**
	 * These invitation texts for video and voice parallel message_invite_video and
	 * message_invite_voice on the chat side but are separate properties.
	 */
	private String explore_video_chat_request;//邀请您一起加入视频聊天
	private String explore_voice_chat_request;//邀请您一起加入语音聊天
	//探一探对方离线
	private String explore_get_apply_tip;//邀请发送成功
	private String explore_get_apply_tiptext;
	//我的探一探好友
	private String explore_explore_count;//共%个探一探好友
	private String explore_explore_newfriend;//探一探新朋友
	private String explore_added_apply;
	private String explore_apply_agree;
	//匹配对方信息
	private String explore_sex;//性别:女
	private String explore_area;
	//对方匹配性别
	private String explore_sex_preference;//对方性别偏好
	private String explore_sex_preference0;//全部
	private String explore_sex_preference1;//男生
	private String explore_sex_preference2;//女生
	//对方地区偏好
	private String explore_area_preference;//地区偏好			全世界
	private String explore_area_world;
	//投诉/反馈
	private String explore_complaints_user;//投诉用户
	private String explore_complaints_type0;//虚假信息
	private String explore_complaints_type1;//不文明用语
	/**
	 * These are connection and call error texts. Whatever selects one of them is not in this
	 * class, which holds no error codes and no mapping.
	 */
	private String explore_instability;
	private String explore_side_not_online;//对方不在线
	private String explore_not_connected_server;//未连接到服务器
	private String explore_user_name_valid;//用户名或密码错误
	private String explore_other_on_phone;//手机端连接
	private String explore_connect_server;//连接服务器出错了
	private String explore_call_mobile;
	private String explore_point_praise;
	private String explore_call_data;
	private String explore_mask_tip;
	private String explore_fuzzy_text;

	//定位页面
	private String location_added_friend;
	private String location_followed;
	//地图
	private String location_map;//地图
	private String location_list;//列表
	private String location_new_demand;//发布了新的需求
	private String location_publishing;//发布中
	private String location_expired;//已过期
	private String location_follow_demand;//我关注的需求
	//需求发布成功
	private String location_republish;//继续发布
	private String location_demand_edit;//编辑需求
	private String location_leave_message;//留言
	private String location_demand_reply;//回复
	private String location_demand_time;
	/**
	 * This field has no location_ prefix, so its bean property name is demand_not_saved, spelled
	 * exactly like the field and its accessors.
	 */
	private String demand_not_saved;

	//需求发布页面
	private String location_publish_address;//地址
	private String location_publish_demand;//发布需求
	private String location_publish_address_choose;//选择地址
	private String location_publish_seetype;//可见图
	private String location_publish_seetype0;//经纬度5km内可见
	private String location_publish_seetype1;//经纬度30km内可见
	private String location_publish_seetype2;//中国区域可见
	//
	private String location_demande_endpublish_tip;//结束发布
	private String location_demande_endpublish_tiptext;//结束此次需求发布？
	private String location_getimage_fromalbum;//从相册中选取
	private String location_getimage_fromcamara;//拍照
	private String location_publish_title_text;//需求标题
	/**
	 * The limit of 20 characters in this note is text only. The class holds the hint, not a title,
	 * and enforces no length.
	 */
	private String location_publish_title_text_out;//不超过20字...
	/**
	 * The note gives about 3 weeks, and the hint below gives a minimum of 10 days and a maximum of
	 * 30. None of these numbers is stored or checked in this class. The hint's accessors keep the
	 * publis spelling of its field.
	 */
	private String location_publish_time;//需求有效期                                      约3周
	private String location_publis_time_text;//(最少10天，最多30天)
	private String location_publish_content;//需求内容
	//
	private String location_delete_demand_tip;//点击删除需要吗
	private String location_delete_demand_tiptext;//删除后将无法挽回哦!
	//定位地址
	private String location_address_location;//定位到当前所处地址 拖动标记设置位置							     	  完成
	private String location_address;
	private String location_enter_current_location;
	/**
	 * This search caption has a partner, location_search_null, for an empty result. The screen
	 * doing the search decides which one to show.
	 */
	private String location_search_address;//搜索位置			取消
	private String location_search_null;//请求空
	//发现
	private String discover_friend_circle;//朋友圈列表
	private String discover_world_circle;//世界圈列表
	private String discover_private_diary;//私密日志列表
	private String discover_mine_follow;//我的关注
	private String discover_related_mine;//与我相关

	/**
	 * By their notes, discover_delete_comment and discover_delete_mycomment differ by whose
	 * comment is being deleted. The class cannot tell which case applies.
	 */
	private String discover_detail;//详情
	private String discover_delete_comment;//确认删除评论?
	private String discover_see_fullstory;//查看全文
	private String discover_delete_mycomment;//确认删除我的评论?
	/**
	 * Post deletion uses a tip, a message and, for diaries, a separate warning that deletion
	 * cannot be undone. Each is read through its own getter.
	 */
	private String discover_delete_dynamic_tip;//点击删除朋友圈动态吗
	private String discover_dynamic_null;//暂时没有任何动态
	private String discover_delete_dynamic_tipmessage;//朋友圈内容删除？
	private String discover_delete_dayly_tipmessage;//删除内容后将不可挽回哦！
	/**
	 * The three visibility labels count from 0, with discover_see_type below as their heading.
	 * Code holding the chosen visibility as a number picks the getter itself; 0, 1 and 2 are the
	 * only indexes with fields.
	 */
	private String discover_see_type0;//所有人可见
	private String discover_see_type1;//仅朋友可见
	private String discover_see_type2;//仅陌生人可见
	//发布朋友圈
	private String discover_publish;//发布
	private String discover_publish_dynamic;//发布动态
	private String discover_dynamic_content;//这一刻的想法...
	private String discover_add_image;//添加图片
	private String discover_address;//所在位置
	private String discover_see_type;//谁可以看

	/**
	 * These are feed source and interaction labels: friend versus world origin, all versus one
	 * piece of world content, and replies to comments or likes. None of them is chosen here.
	 */
	private String discover_may_yourfriend;//好友可能认识的人
	private String discover_friend_dynamic;//朋友动态
	private String discover_new_dynamic;//最新动态
	private String discover_content_notnull;//内容不能为空
	private String discover_more_comments;//查看更多评论
	private String discover_from_friend;//来自朋友
	private String discover_all_content;//所有的内容（世界园）
	private String discover_some_content;//某一个内容（世界园）
	private String discover_from_world;//来自世界
	private String discover_reply_comment;//回复评论
	private String discover_reply_praise;//回复点赞
	private String discover_reply;//回复
	//我的日记
	private String discover_write_diary;//写日记
	private String discover_diary_title;//日记标题
	private String discover_diary_content;//日记内容
	private String discover_diary_password;//同时设置日记密码
	private String discover_set_diary_password_tip;//身份验证
	private String discover_verify_identifier;
	private String discover_set_diary_password;
	private String discover_verify_diary_password;
	/**
	 * By its note this is the caption for a diary without a title, but this class applies no
	 * fallback. A caller that finds an empty title substitutes this text itself.
	 */
	private String discover_none_title;//无主题
	private String discover_diary_title_text;
	//关注列表
	private String discover_follow_time;//关注于
	private String discover_publish_time;//发布于
	private String discover_clear_allfollow;//取消全部关注
	private String discover_clear;//取消关注
	/**
	 * discover_praise and discover_praise_cancel are the two labels of a like toggle. The bean
	 * holds no liked flag, so the caller chooses between them.
	 */
	private String discover_praise;//赞
	/**
	 * If the value keeps the &#x3000; references shown in its note, they only become characters
	 * when the text is parsed as HTML. Set as plain text, they show exactly as written.
	 */
	private String discover_praise_cancel;//&#x3000;&#x3000;取消赞
	/**
	 * discover_title_notnull and discover_content_notnull are the messages for a missing title and
	 * for missing content. This class performs neither check.
	 */
	private String discover_title_notnull;//请填入标题


	public String getFound_related_to_me() {
		return found_related_to_me;
	}

	public void setFound_related_to_me(String found_related_to_me) {
		this.found_related_to_me = found_related_to_me;
	}

	public String getFound_private_diary() {
		return found_private_diary;
	}

	public void setFound_private_diary(String found_private_diary) {
		this.found_private_diary = found_private_diary;
	}

	public String getFound_circle_of_friends() {
		return found_circle_of_friends;
	}

	public void setFound_circle_of_friends(String found_circle_of_friends) {
		this.found_circle_of_friends = found_circle_of_friends;
	}

	public String getFound_world_circle() {
		return found_world_circle;
	}

	public void setFound_world_circle(String found_world_circle) {
		this.found_world_circle = found_world_circle;
	}

	/**
	 * This getter reads only mine_forget_password. login_forget_password has its own getter
	 * further down, and neither falls back to the other.
	 */
	public String getMine_forget_password() {
		return mine_forget_password;
	}

	public void setMine_forget_password(String mine_forget_password) {
		this.mine_forget_password = mine_forget_password;
	}

	public String getMine_back() {
		return mine_back;
	}

	public void setMine_back(String mine_back) {
		this.mine_back = mine_back;
	}

	public String getMine_forget_login_password() {
		return mine_forget_login_password;
	}

	public void setMine_forget_login_password(String mine_forget_login_password) {
		this.mine_forget_login_password = mine_forget_login_password;
	}

	public String getTip_set_passwords_to_better_protect_your_privacy() {
		return tip_set_passwords_to_better_protect_your_privacy;
	}

	public void setTip_set_passwords_to_better_protect_your_privacy(String tip_set_passwords_to_better_protect_your_privacy) {
		this.tip_set_passwords_to_better_protect_your_privacy = tip_set_passwords_to_better_protect_your_privacy;
	}

	public String getHint_please_enter_login_password_authentication_status() {
		return hint_please_enter_login_password_authentication_status;
	}

	public void setHint_please_enter_login_password_authentication_status(String hint_please_enter_login_password_authentication_status) {
		this.hint_please_enter_login_password_authentication_status = hint_please_enter_login_password_authentication_status;
	}

	public String getHint_set_independent_password() {
		return hint_set_independent_password;
	}

	public void setHint_set_independent_password(String hint_set_independent_password) {
		this.hint_set_independent_password = hint_set_independent_password;
	}

	public String getHint_confirm_password_again() {
		return hint_confirm_password_again;
	}

	public void setHint_confirm_password_again(String hint_confirm_password_again) {
		this.hint_confirm_password_again = hint_confirm_password_again;
	}

	public String getMine_delete() {
		return mine_delete;
	}

	public void setMine_delete(String mine_delete) {
		this.mine_delete = mine_delete;
	}

	public String getMine_empty() {
		return mine_empty;
	}

	public void setMine_empty(String mine_empty) {
		this.mine_empty = mine_empty;
	}

	public String getMessage_add_friends() {
		return message_add_friends;
	}

	public void setMessage_add_friends(String message_add_friends) {
		this.message_add_friends = message_add_friends;
	}

	public String getMessage_agree() {
		return message_agree;
	}

	public void setMessage_agree(String message_agree) {
		this.message_agree = message_agree;
	}

	public String getInvite_friends() {
		return invite_friends;
	}

	public void setInvite_friends(String invite_friends) {
		this.invite_friends = invite_friends;
	}

	public String getFound_launch() {
		return found_launch;
	}

	public void setFound_launch(String found_launch) {
		this.found_launch = found_launch;
	}

	public String getMessage_group_name() {
		return message_group_name;
	}

	public void setMessage_group_name(String message_group_name) {
		this.message_group_name = message_group_name;
	}

	public String getMessage_empty_chat_record() {
		return message_empty_chat_record;
	}

	public void setMessage_empty_chat_record(String message_empty_chat_record) {
		this.message_empty_chat_record = message_empty_chat_record;
	}

	public String getMessage_change_group_name() {
		return message_change_group_name;
	}

	public void setMessage_change_group_name(String message_change_group_name) {
		this.message_change_group_name = message_change_group_name;
	}

	public String getMessage_shielding_group_message() {
		return message_shielding_group_message;
	}

	public void setMessage_shielding_group_message(String message_shielding_group_message) {
		this.message_shielding_group_message = message_shielding_group_message;
	}

	public String getMessage_ungroup() {
		return message_ungroup;
	}

	public void setMessage_ungroup(String message_ungroup) {
		this.message_ungroup = message_ungroup;
	}

	public String getMessage_exit_group() {
		return message_exit_group;
	}

	public void setMessage_exit_group(String message_exit_group) {
		this.message_exit_group = message_exit_group;
	}

	public String getMessage_move_to_black_list() {
		return message_move_to_black_list;
	}

	public void setMessage_move_to_black_list(String message_move_to_black_list) {
		this.message_move_to_black_list = message_move_to_black_list;
	}

	public String getMessage_delete_friends() {
		return message_delete_friends;
	}

	public void setMessage_delete_friends(String message_delete_friends) {
		this.message_delete_friends = message_delete_friends;
	}

	public String getMessage_send_message() {
		return message_send_message;
	}

	public void setMessage_send_message(String message_send_message) {
		this.message_send_message = message_send_message;
	}

	public String getMessage_video_chat() {
		return message_video_chat;
	}

	public void setMessage_video_chat(String message_video_chat) {
		this.message_video_chat = message_video_chat;
	}

	public String getMessage_lift_a_friend() {
		return message_lift_a_friend;
	}

	public void setMessage_lift_a_friend(String message_lift_a_friend) {
		this.message_lift_a_friend = message_lift_a_friend;
	}

	public String getFound_dynamic() {
		return found_dynamic;
	}

	public void setFound_dynamic(String found_dynamic) {
		this.found_dynamic = found_dynamic;
	}

	public String getMine_personal_data() {
		return mine_personal_data;
	}

	public void setMine_personal_data(String mine_personal_data) {
		this.mine_personal_data = mine_personal_data;
	}

	public String getMine_current_address() {
		return mine_current_address;
	}

	public void setMine_current_address(String mine_current_address) {
		this.mine_current_address = mine_current_address;
	}

	public String getMine_possible_friends() {
		return mine_possible_friends;
	}

	public void setMine_possible_friends(String mine_possible_friends) {
		this.mine_possible_friends = mine_possible_friends;
	}

	public String getMine_all_friends() {
		return mine_all_friends;
	}

	public void setMine_all_friends(String mine_all_friends) {
		this.mine_all_friends = mine_all_friends;
	}

	public String getMine_ta_home_page() {
		return mine_ta_home_page;
	}

	public void setMine_ta_home_page(String mine_ta_home_page) {
		this.mine_ta_home_page = mine_ta_home_page;
	}

	public String getMine_my_home_page() {
		return mine_my_home_page;
	}

	public void setMine_my_home_page(String mine_my_home_page) {
		this.mine_my_home_page = mine_my_home_page;
	}

	public String getFound_news() {
		return found_news;
	}

	public void setFound_news(String found_news) {
		this.found_news = found_news;
	}

	public String getFound_view_full_text() {
		return found_view_full_text;
	}

	public void setFound_view_full_text(String found_view_full_text) {
		this.found_view_full_text = found_view_full_text;
	}

	public String getFound_see_more_comments() {
		return found_see_more_comments;
	}

	public void setFound_see_more_comments(String found_see_more_comments) {
		this.found_see_more_comments = found_see_more_comments;
	}

	public String getMine_edit_head() {
		return mine_edit_head;
	}

	public void setMine_edit_head(String mine_edit_head) {
		this.mine_edit_head = mine_edit_head;
	}

	public String getFound_friend_dynamics() {
		return found_friend_dynamics;
	}

	public void setFound_friend_dynamics(String found_friend_dynamics) {
		this.found_friend_dynamics = found_friend_dynamics;
	}

	public String getFound_location() {
		return found_location;
	}

	public void setFound_location(String found_location) {
		this.found_location = found_location;
	}

	public String getFound_who_can_see() {
		return found_who_can_see;
	}

	public void setFound_who_can_see(String found_who_can_see) {
		this.found_who_can_see = found_who_can_see;
	}

	public String getFound_all_visible() {
		return found_all_visible;
	}

	public void setFound_all_visible(String found_all_visible) {
		this.found_all_visible = found_all_visible;
	}

	public String getFound_only_friends_can_see() {
		return found_only_friends_can_see;
	}

	public void setFound_only_friends_can_see(String found_only_friends_can_see) {
		this.found_only_friends_can_see = found_only_friends_can_see;
	}

	public String getFound_only_strangers_visible() {
		return found_only_strangers_visible;
	}

	public void setFound_only_strangers_visible(String found_only_strangers_visible) {
		this.found_only_strangers_visible = found_only_strangers_visible;
	}

	public String getFound_please_enter_the_release_content() {
		return found_please_enter_the_release_content;
	}

	public void setFound_please_enter_the_release_content(String found_please_enter_the_release_content) {
		this.found_please_enter_the_release_content = found_please_enter_the_release_content;
	}

	public String getMine_photograph() {
		return mine_photograph;
	}

	public void setMine_photograph(String mine_photograph) {
		this.mine_photograph = mine_photograph;
	}

	public String getMine_select_from_album() {
		return mine_select_from_album;
	}

	public void setMine_select_from_album(String mine_select_from_album) {
		this.mine_select_from_album = mine_select_from_album;
	}

	/**
	 * The value is returned with any tab or spacing from the data intact. Callers that lay out
	 * columns must handle that whitespace themselves.
	 */
	public String getExplore_region() {
		return explore_region;
	}

	public void setExplore_region(String explore_region) {
		this.explore_region = explore_region;
	}

	public String getExplore_yomo_match_record_so_far() {
		return explore_yomo_match_record_so_far;
	}

	public void setExplore_yomo_match_record_so_far(String explore_yomo_match_record_so_far) {
		this.explore_yomo_match_record_so_far = explore_yomo_match_record_so_far;
	}

	public String getExplore_looking_for_new_objects() {
		return explore_looking_for_new_objects;
	}

	public void setExplore_looking_for_new_objects(String explore_looking_for_new_objects) {
		this.explore_looking_for_new_objects = explore_looking_for_new_objects;
	}

	public String getExplore_skip() {
		return explore_skip;
	}

	public void setExplore_skip(String explore_skip) {
		this.explore_skip = explore_skip;
	}

	public String getExplore_in_connection() {
		return explore_in_connection;
	}

	public void setExplore_in_connection(String explore_in_connection) {
		this.explore_in_connection = explore_in_connection;
	}

	public String getMine_account_security() {
		return mine_account_security;
	}

	public void setMine_account_security(String mine_account_security) {
		this.mine_account_security = mine_account_security;
	}

	public String getMine_feedback() {
		return mine_feedback;
	}

	public void setMine_feedback(String mine_feedback) {
		this.mine_feedback = mine_feedback;
	}

	public String getMine_about_yomo() {
		return mine_about_yomo;
	}

	public void setMine_about_yomo(String mine_about_yomo) {
		this.mine_about_yomo = mine_about_yomo;
	}

	public String getMine_exit_current_account() {
		return mine_exit_current_account;
	}

	public void setMine_exit_current_account(String mine_exit_current_account) {
		this.mine_exit_current_account = mine_exit_current_account;
	}

	public String getTip_are_you_sure_you_want_to_quit() {
		return tip_are_you_sure_you_want_to_quit;
	}

	public void setTip_are_you_sure_you_want_to_quit(String tip_are_you_sure_you_want_to_quit) {
		this.tip_are_you_sure_you_want_to_quit = tip_are_you_sure_you_want_to_quit;
	}

	public String getMessage_remarks() {
		return message_remarks;
	}

	public void setMessage_remarks(String message_remarks) {
		this.message_remarks = message_remarks;
	}

	public String getFound_my_collection() {
		return found_my_collection;
	}

	public void setFound_my_collection(String found_my_collection) {
		this.found_my_collection = found_my_collection;
	}

	public String getTip_clear_the_chat_record_for_group() {
		return tip_clear_the_chat_record_for_group;
	}

	public void setTip_clear_the_chat_record_for_group(String tip_clear_the_chat_record_for_group) {
		this.tip_clear_the_chat_record_for_group = tip_clear_the_chat_record_for_group;
	}

	public String getMessage_you_want_to_exit_group() {
		return message_you_want_to_exit_group;
	}

	public void setMessage_you_want_to_exit_group(String message_you_want_to_exit_group) {
		this.message_you_want_to_exit_group = message_you_want_to_exit_group;
	}

	public String getMessage_you_want_to_dissolve_group() {
		return message_you_want_to_dissolve_group;
	}

	public void setMessage_you_want_to_dissolve_group(String message_you_want_to_dissolve_group) {
		this.message_you_want_to_dissolve_group = message_you_want_to_dissolve_group;
	}

	public String getMessage_my_good_friend() {
		return message_my_good_friend;
	}

	public void setMessage_my_good_friend(String message_my_good_friend) {
		this.message_my_good_friend = message_my_good_friend;
	}

	public String getMessage_detailed_information() {
		return message_detailed_information;
	}

	public void setMessage_detailed_information(String message_detailed_information) {
		this.message_detailed_information = message_detailed_information;
	}

	public String getMessage_application_in() {
		return message_application_in;
	}

	public void setMessage_application_in(String message_application_in) {
		this.message_application_in = message_application_in;
	}

	public String getMessage_has_refused() {
		return message_has_refused;
	}

	public void setMessage_has_refused(String message_has_refused) {
		this.message_has_refused = message_has_refused;
	}

	public String getMessage_has_been_pulled_black() {
		return message_has_been_pulled_black;
	}

	public void setMessage_has_been_pulled_black(String message_has_been_pulled_black) {
		this.message_has_been_pulled_black = message_has_been_pulled_black;
	}

	public String getMine_single() {
		return mine_single;
	}

	public void setMine_single(String mine_single) {
		this.mine_single = mine_single;
	}

	public String getMine_communication_in() {
		return mine_communication_in;
	}

	public void setMine_communication_in(String mine_communication_in) {
		this.mine_communication_in = mine_communication_in;
	}

	public String getMine_married() {
		return mine_married;
	}

	public void setMine_married(String mine_married) {
		this.mine_married = mine_married;
	}

	public String getMine_divorce() {
		return mine_divorce;
	}

	public void setMine_divorce(String mine_divorce) {
		this.mine_divorce = mine_divorce;
	}

	public String getMessage_friend_remarks() {
		return message_friend_remarks;
	}

	public void setMessage_friend_remarks(String message_friend_remarks) {
		this.message_friend_remarks = message_friend_remarks;
	}

	public String getFound_sure_want_delete_comment() {
		return found_sure_want_delete_comment;
	}

	public void setFound_sure_want_delete_comment(String found_sure_want_delete_comment) {
		this.found_sure_want_delete_comment = found_sure_want_delete_comment;
	}

	public String getFound_new_message() {
		return found_new_message;
	}

	public void setFound_new_message(String found_new_message) {
		this.found_new_message = found_new_message;
	}

	public String getFound_people_may_know() {
		return found_people_may_know;
	}

	public void setFound_people_may_know(String found_people_may_know) {
		this.found_people_may_know = found_people_may_know;
	}

	public String getExplore_hang_up() {
		return explore_hang_up;
	}

	public void setExplore_hang_up(String explore_hang_up) {
		this.explore_hang_up = explore_hang_up;
	}

	public String getExplore_answer() {
		return explore_answer;
	}

	public void setExplore_answer(String explore_answer) {
		this.explore_answer = explore_answer;
	}

	public String getFound_title() {
		return found_title;
	}

	public void setFound_title(String found_title) {
		this.found_title = found_title;
	}

	public String getFound_release() {
		return found_release;
	}

	public void setFound_release(String found_release) {
		this.found_release = found_release;
	}

	public String getFound_keep_diary() {
		return found_keep_diary;
	}

	public void setFound_keep_diary(String found_keep_diary) {
		this.found_keep_diary = found_keep_diary;
	}

	public String getFound_publish_dynamic() {
		return found_publish_dynamic;
	}

	public void setFound_publish_dynamic(String found_publish_dynamic) {
		this.found_publish_dynamic = found_publish_dynamic;
	}

	public String getFound_please_enter_release_content() {
		return found_please_enter_release_content;
	}

	public void setFound_please_enter_release_content(String found_please_enter_release_content) {
		this.found_please_enter_release_content = found_please_enter_release_content;
	}

	public String getFound_already_released() {
		return found_already_released;
	}

	public void setFound_already_released(String found_already_released) {
		this.found_already_released = found_already_released;
	}

	public String getExplore_waiting_for() {
		return explore_waiting_for;
	}

	public void setExplore_waiting_for(String explore_waiting_for) {
		this.explore_waiting_for = explore_waiting_for;
	}

	public String getExplore_face_lens() {
		return explore_face_lens;
	}

	public void setExplore_face_lens(String explore_face_lens) {
		this.explore_face_lens = explore_face_lens;
	}

	public String getExplore_video_chat_request() {
		return explore_video_chat_request;
	}

	public void setExplore_video_chat_request(String explore_video_chat_request) {
		this.explore_video_chat_request = explore_video_chat_request;
	}

	public String getExplore_voice_chat_request() {
		return explore_voice_chat_request;
	}

	public void setExplore_voice_chat_request(String explore_voice_chat_request) {
		this.explore_voice_chat_request = explore_voice_chat_request;
	}

	/**
	 * This getter reads main_delete only. mine_delete has its own accessors, and the two never
	 * share a value.
	 */
	public String getMain_delete() {
		return main_delete;
	}

	public void setMain_delete(String main_delete) {
		this.main_delete = main_delete;
	}

	public String getMain_determine() {
		return main_determine;
	}

	public void setMain_determine(String main_determine) {
		this.main_determine = main_determine;
	}

	public String getMain_back() {
		return main_back;
	}

	public void setMain_back(String main_back) {
		this.main_back = main_back;
	}

	public String getMain_loading() {
		return main_loading;
	}

	public void setMain_loading(String main_loading) {
		this.main_loading = main_loading;
	}

	public String getMain_confirm() {
		return main_confirm;
	}

	public void setMain_confirm(String main_confirm) {
		this.main_confirm = main_confirm;
	}

	public String getMessage_invite_video() {
		return message_invite_video;
	}

	public void setMessage_invite_video(String message_invite_video) {
		this.message_invite_video = message_invite_video;
	}

	public String getMessage_invite_voice() {
		return message_invite_voice;
	}

	public void setMessage_invite_voice(String message_invite_voice) {
		this.message_invite_voice = message_invite_voice;
	}

	public String getMessage_invite_nocaller() {
		return message_invite_nocaller;
	}

	public void setMessage_invite_nocaller(String message_invite_nocaller) {
		this.message_invite_nocaller = message_invite_nocaller;
	}

	public String getMessage_invite_iscaller() {
		return message_invite_iscaller;
	}

	public void setMessage_invite_iscaller(String message_invite_iscaller) {
		this.message_invite_iscaller = message_invite_iscaller;
	}

	public String getMessage_add_groupchat() {
		return message_add_groupchat;
	}

	public void setMessage_add_groupchat(String message_add_groupchat) {
		this.message_add_groupchat = message_add_groupchat;
	}

	public String getMessage_new_friends() {
		return message_new_friends;
	}

	public void setMessage_new_friends(String message_new_friends) {
		this.message_new_friends = message_new_friends;
	}

	public String getMessage_groupchat() {
		return message_groupchat;
	}

	public void setMessage_groupchat(String message_groupchat) {
		this.message_groupchat = message_groupchat;
	}

	public String getMessage_contact_friends() {
		return message_contact_friends;
	}

	public void setMessage_contact_friends(String message_contact_friends) {
		this.message_contact_friends = message_contact_friends;
	}

	public String getMessage_invite() {
		return message_invite;
	}

	public void setMessage_invite(String message_invite) {
		this.message_invite = message_invite;
	}

	public String getMessage_recommend_friends() {
		return message_recommend_friends;
	}

	public void setMessage_recommend_friends(String message_recommend_friends) {
		this.message_recommend_friends = message_recommend_friends;
	}

	public String getMessage_addfriend() {
		return message_addfriend;
	}

	public void setMessage_addfriend(String message_addfriend) {
		this.message_addfriend = message_addfriend;
	}

	public String getMessage_applyed() {
		return message_applyed;
	}

	public void setMessage_applyed(String message_applyed) {
		this.message_applyed = message_applyed;
	}

	public String getMessage_alread_friend() {
		return message_alread_friend;
	}

	public void setMessage_alread_friend(String message_alread_friend) {
		this.message_alread_friend = message_alread_friend;
	}

	public String getMessage_samefriend_count() {
		return message_samefriend_count;
	}

	public void setMessage_samefriend_count(String message_samefriend_count) {
		this.message_samefriend_count = message_samefriend_count;
	}

	public String getMessage_ignoreed() {
		return message_ignoreed;
	}

	public void setMessage_ignoreed(String message_ignoreed) {
		this.message_ignoreed = message_ignoreed;
	}

	public String getMessage_get_new_message() {
		return message_get_new_message;
	}

	public void setMessage_get_new_message(String message_get_new_message) {
		this.message_get_new_message = message_get_new_message;
	}

	public String getMessage_complaints() {
		return message_complaints;
	}

	public void setMessage_complaints(String message_complaints) {
		this.message_complaints = message_complaints;
	}

	public String getMessage_apply_notification() {
		return message_apply_notification;
	}

	public void setMessage_apply_notification(String message_apply_notification) {
		this.message_apply_notification = message_apply_notification;
	}

	public String getMessage_apply_open() {
		return message_apply_open;
	}

	public void setMessage_apply_open(String message_apply_open) {
		this.message_apply_open = message_apply_open;
	}

	public String getMessage_complaints_apply() {
		return message_complaints_apply;
	}

	public void setMessage_complaints_apply(String message_complaints_apply) {
		this.message_complaints_apply = message_complaints_apply;
	}

	public String getMessage_complaints_applytip() {
		return message_complaints_applytip;
	}

	public void setMessage_complaints_applytip(String message_complaints_applytip) {
		this.message_complaints_applytip = message_complaints_applytip;
	}

	public String getMessage_added() {
		return message_added;
	}

	public void setMessage_added(String message_added) {
		this.message_added = message_added;
	}

	public String getMessage_complainted() {
		return message_complainted;
	}

	public void setMessage_complainted(String message_complainted) {
		this.message_complainted = message_complainted;
	}

	public String getMessage_send_apply() {
		return message_send_apply;
	}

	public void setMessage_send_apply(String message_send_apply) {
		this.message_send_apply = message_send_apply;
	}

	public String getMessage_friend_remark() {
		return message_friend_remark;
	}

	public void setMessage_friend_remark(String message_friend_remark) {
		this.message_friend_remark = message_friend_remark;
	}

	public String getMessage_remark_message() {
		return message_remark_message;
	}

	public void setMessage_remark_message(String message_remark_message) {
		this.message_remark_message = message_remark_message;
	}

	public String getMessage_user_detail() {
		return message_user_detail;
	}

	public void setMessage_user_detail(String message_user_detail) {
		this.message_user_detail = message_user_detail;
	}

	public String getMessage_delete_chatrecord() {
		return message_delete_chatrecord;
	}

	public void setMessage_delete_chatrecord(String message_delete_chatrecord) {
		this.message_delete_chatrecord = message_delete_chatrecord;
	}

	public String getMessage_blacklist() {
		return message_blacklist;
	}

	public void setMessage_blacklist(String message_blacklist) {
		this.message_blacklist = message_blacklist;
	}

	public String getMessage_delete_friend() {
		return message_delete_friend;
	}

	public void setMessage_delete_friend(String message_delete_friend) {
		this.message_delete_friend = message_delete_friend;
	}

	public String getMessage_dissolution_groupid() {
		return message_dissolution_groupid;
	}

	public void setMessage_dissolution_groupid(String message_dissolution_groupid) {
		this.message_dissolution_groupid = message_dissolution_groupid;
	}

	public String getMessage_dissolution_count() {
		return message_dissolution_count;
	}

	public void setMessage_dissolution_count(String message_dissolution_count) {
		this.message_dissolution_count = message_dissolution_count;
	}

	public String getMessage_dissolution_groupset() {
		return message_dissolution_groupset;
	}

	public void setMessage_dissolution_groupset(String message_dissolution_groupset) {
		this.message_dissolution_groupset = message_dissolution_groupset;
	}

	public String getMessage_dissolution_group() {
		return message_dissolution_group;
	}

	public void setMessage_dissolution_group(String message_dissolution_group) {
		this.message_dissolution_group = message_dissolution_group;
	}

	public String getMessage_leave_group() {
		return message_leave_group;
	}

	public void setMessage_leave_group(String message_leave_group) {
		this.message_leave_group = message_leave_group;
	}

	public String getMessahe_group_setname() {
		return messahe_group_setname;
	}

	public void setMessahe_group_setname(String messahe_group_setname) {
		this.messahe_group_setname = messahe_group_setname;
	}

	public String getMessage_delete_friend_tip() {
		return message_delete_friend_tip;
	}

	public void setMessage_delete_friend_tip(String message_delete_friend_tip) {
		this.message_delete_friend_tip = message_delete_friend_tip;
	}

	public String getMessage_deletegroup_tip() {
		return message_deletegroup_tip;
	}

	public void setMessage_deletegroup_tip(String message_deletegroup_tip) {
		this.message_deletegroup_tip = message_deletegroup_tip;
	}

	public String getMessage_deletegroup_tiptext() {
		return message_deletegroup_tiptext;
	}

	public void setMessage_deletegroup_tiptext(String message_deletegroup_tiptext) {
		this.message_deletegroup_tiptext = message_deletegroup_tiptext;
	}

	public String getMessage_leavegroup_tip() {
		return message_leavegroup_tip;
	}

	public void setMessage_leavegroup_tip(String message_leavegroup_tip) {
		this.message_leavegroup_tip = message_leavegroup_tip;
	}

	public String getDiscover_friend_circle() {
		return discover_friend_circle;
	}

	public void setDiscover_friend_circle(String discover_friend_circle) {
		this.discover_friend_circle = discover_friend_circle;
	}

	public String getDiscover_world_circle() {
		return discover_world_circle;
	}

	public void setDiscover_world_circle(String discover_world_circle) {
		this.discover_world_circle = discover_world_circle;
	}

	public String getDiscover_private_diary() {
		return discover_private_diary;
	}

	public void setDiscover_private_diary(String discover_private_diary) {
		this.discover_private_diary = discover_private_diary;
	}

	public String getDiscover_mine_follow() {
		return discover_mine_follow;
	}

	public void setDiscover_mine_follow(String discover_mine_follow) {
		this.discover_mine_follow = discover_mine_follow;
	}

	public String getDiscover_related_mine() {
		return discover_related_mine;
	}

	public void setDiscover_related_mine(String discover_related_mine) {
		this.discover_related_mine = discover_related_mine;
	}

	public String getDiscover_detail() {
		return discover_detail;
	}

	public void setDiscover_detail(String discover_detail) {
		this.discover_detail = discover_detail;
	}

	public String getDiscover_delete_comment() {
		return discover_delete_comment;
	}

	public void setDiscover_delete_comment(String discover_delete_comment) {
		this.discover_delete_comment = discover_delete_comment;
	}

	public String getDiscover_see_fullstory() {
		return discover_see_fullstory;
	}

	public void setDiscover_see_fullstory(String discover_see_fullstory) {
		this.discover_see_fullstory = discover_see_fullstory;
	}

	public String getDiscover_delete_mycomment() {
		return discover_delete_mycomment;
	}

	public void setDiscover_delete_mycomment(String discover_delete_mycomment) {
		this.discover_delete_mycomment = discover_delete_mycomment;
	}

	public String getDiscover_delete_dynamic_tip() {
		return discover_delete_dynamic_tip;
	}

	public void setDiscover_delete_dynamic_tip(String discover_delete_dynamic_tip) {
		this.discover_delete_dynamic_tip = discover_delete_dynamic_tip;
	}

	public String getDiscover_dynamic_null() {
		return discover_dynamic_null;
	}

	public void setDiscover_dynamic_null(String discover_dynamic_null) {
		this.discover_dynamic_null = discover_dynamic_null;
	}

	public String getDiscover_delete_dynamic_tipmessage() {
		return discover_delete_dynamic_tipmessage;
	}

	public void setDiscover_delete_dynamic_tipmessage(String discover_delete_dynamic_tipmessage) {
		this.discover_delete_dynamic_tipmessage = discover_delete_dynamic_tipmessage;
	}

	public String getDiscover_delete_dayly_tipmessage() {
		return discover_delete_dayly_tipmessage;
	}

	public void setDiscover_delete_dayly_tipmessage(String discover_delete_dayly_tipmessage) {
		this.discover_delete_dayly_tipmessage = discover_delete_dayly_tipmessage;
	}

	public String getDiscover_see_type0() {
		return discover_see_type0;
	}

	public void setDiscover_see_type0(String discover_see_type0) {
		this.discover_see_type0 = discover_see_type0;
	}

	public String getDiscover_see_type1() {
		return discover_see_type1;
	}

	public void setDiscover_see_type1(String discover_see_type1) {
		this.discover_see_type1 = discover_see_type1;
	}

	public String getDiscover_see_type2() {
		return discover_see_type2;
	}

	public void setDiscover_see_type2(String discover_see_type2) {
		this.discover_see_type2 = discover_see_type2;
	}

	public String getDiscover_publish() {
		return discover_publish;
	}

	public void setDiscover_publish(String discover_publish) {
		this.discover_publish = discover_publish;
	}

	public String getDiscover_publish_dynamic() {
		return discover_publish_dynamic;
	}

	public void setDiscover_publish_dynamic(String discover_publish_dynamic) {
		this.discover_publish_dynamic = discover_publish_dynamic;
	}

	public String getDiscover_dynamic_content() {
		return discover_dynamic_content;
	}

	public void setDiscover_dynamic_content(String discover_dynamic_content) {
		this.discover_dynamic_content = discover_dynamic_content;
	}

	public String getDiscover_add_image() {
		return discover_add_image;
	}

	public void setDiscover_add_image(String discover_add_image) {
		this.discover_add_image = discover_add_image;
	}

	public String getDiscover_address() {
		return discover_address;
	}

	public void setDiscover_address(String discover_address) {
		this.discover_address = discover_address;
	}

	public String getDiscover_see_type() {
		return discover_see_type;
	}

	public void setDiscover_see_type(String discover_see_type) {
		this.discover_see_type = discover_see_type;
	}

	public String getDiscover_may_yourfriend() {
		return discover_may_yourfriend;
	}

	public void setDiscover_may_yourfriend(String discover_may_yourfriend) {
		this.discover_may_yourfriend = discover_may_yourfriend;
	}

	public String getDiscover_friend_dynamic() {
		return discover_friend_dynamic;
	}

	public void setDiscover_friend_dynamic(String discover_friend_dynamic) {
		this.discover_friend_dynamic = discover_friend_dynamic;
	}

	public String getDiscover_new_dynamic() {
		return discover_new_dynamic;
	}

	public void setDiscover_new_dynamic(String discover_new_dynamic) {
		this.discover_new_dynamic = discover_new_dynamic;
	}

	public String getDiscover_content_notnull() {
		return discover_content_notnull;
	}

	public void setDiscover_content_notnull(String discover_content_notnull) {
		this.discover_content_notnull = discover_content_notnull;
	}

	public String getDiscover_more_comments() {
		return discover_more_comments;
	}

	public void setDiscover_more_comments(String discover_more_comments) {
		this.discover_more_comments = discover_more_comments;
	}

	public String getDiscover_from_friend() {
		return discover_from_friend;
	}

	public void setDiscover_from_friend(String discover_from_friend) {
		this.discover_from_friend = discover_from_friend;
	}

	public String getDiscover_all_content() {
		return discover_all_content;
	}

	public void setDiscover_all_content(String discover_all_content) {
		this.discover_all_content = discover_all_content;
	}

	public String getDiscover_some_content() {
		return discover_some_content;
	}

	public void setDiscover_some_content(String discover_some_content) {
		this.discover_some_content = discover_some_content;
	}

	public String getDiscover_from_world() {
		return discover_from_world;
	}

	public void setDiscover_from_world(String discover_from_world) {
		this.discover_from_world = discover_from_world;
	}

	public String getDiscover_reply_comment() {
		return discover_reply_comment;
	}

	public void setDiscover_reply_comment(String discover_reply_comment) {
		this.discover_reply_comment = discover_reply_comment;
	}

	public String getDiscover_reply_praise() {
		return discover_reply_praise;
	}

	public void setDiscover_reply_praise(String discover_reply_praise) {
		this.discover_reply_praise = discover_reply_praise;
	}

	public String getDiscover_reply() {
		return discover_reply;
	}

	public void setDiscover_reply(String discover_reply) {
		this.discover_reply = discover_reply;
	}

	public String getDiscover_write_diary() {
		return discover_write_diary;
	}

	public void setDiscover_write_diary(String discover_write_diary) {
		this.discover_write_diary = discover_write_diary;
	}

	public String getDiscover_diary_title() {
		return discover_diary_title;
	}

	public void setDiscover_diary_title(String discover_diary_title) {
		this.discover_diary_title = discover_diary_title;
	}

	public String getDiscover_diary_content() {
		return discover_diary_content;
	}

	public void setDiscover_diary_content(String discover_diary_content) {
		this.discover_diary_content = discover_diary_content;
	}

	public String getDiscover_diary_password() {
		return discover_diary_password;
	}

	public void setDiscover_diary_password(String discover_diary_password) {
		this.discover_diary_password = discover_diary_password;
	}

	public String getDiscover_set_diary_password_tip() {
		return discover_set_diary_password_tip;
	}

	public void setDiscover_set_diary_password_tip(String discover_set_diary_password_tip) {
		this.discover_set_diary_password_tip = discover_set_diary_password_tip;
	}

	public String getDiscover_verify_identifier() {
		return discover_verify_identifier;
	}

	public void setDiscover_verify_identifier(String discover_verify_identifier) {
		this.discover_verify_identifier = discover_verify_identifier;
	}

	public String getDiscover_set_diary_password() {
		return discover_set_diary_password;
	}

	public void setDiscover_set_diary_password(String discover_set_diary_password) {
		this.discover_set_diary_password = discover_set_diary_password;
	}

	public String getDiscover_verify_diary_password() {
		return discover_verify_diary_password;
	}

	public void setDiscover_verify_diary_password(String discover_verify_diary_password) {
		this.discover_verify_diary_password = discover_verify_diary_password;
	}

	public String getDiscover_none_title() {
		return discover_none_title;
	}

	public void setDiscover_none_title(String discover_none_title) {
		this.discover_none_title = discover_none_title;
	}

	public String getDiscover_follow_time() {
		return discover_follow_time;
	}

	public void setDiscover_follow_time(String discover_follow_time) {
		this.discover_follow_time = discover_follow_time;
	}

	public String getDiscover_publish_time() {
		return discover_publish_time;
	}

	public void setDiscover_publish_time(String discover_publish_time) {
		this.discover_publish_time = discover_publish_time;
	}

	public String getDiscover_clear_allfollow() {
		return discover_clear_allfollow;
	}

	public void setDiscover_clear_allfollow(String discover_clear_allfollow) {
		this.discover_clear_allfollow = discover_clear_allfollow;
	}

	public String getDiscover_clear() {
		return discover_clear;
	}

	public void setDiscover_clear(String discover_clear) {
		this.discover_clear = discover_clear;
	}

	public String getDiscover_praise() {
		return discover_praise;
	}

	public void setDiscover_praise(String discover_praise) {
		this.discover_praise = discover_praise;
	}

	public String getDiscover_praise_cancel() {
		return discover_praise_cancel;
	}

	public void setDiscover_praise_cancel(String discover_praise_cancel) {
		this.discover_praise_cancel = discover_praise_cancel;
	}

	public String getLocation_list() {
		return location_list;
	}

	public void setLocation_list(String location_list) {
		this.location_list = location_list;
	}

	public String getLocation_search_address() {
		return location_search_address;
	}

	public void setLocation_search_address(String location_search_address) {
		this.location_search_address = location_search_address;
	}

	public String getLocation_search_null() {
		return location_search_null;
	}

	public void setLocation_search_null(String location_search_null) {
		this.location_search_null = location_search_null;
	}

	public String getLocation_address_location() {
		return location_address_location;
	}

	public void setLocation_address_location(String location_address_location) {
		this.location_address_location = location_address_location;
	}

	public String getLocation_demand_edit() {
		return location_demand_edit;
	}

	public void setLocation_demand_edit(String location_demand_edit) {
		this.location_demand_edit = location_demand_edit;
	}

	public String getLocation_leave_message() {
		return location_leave_message;
	}

	public void setLocation_leave_message(String location_leave_message) {
		this.location_leave_message = location_leave_message;
	}

	public String getLocation_demand_reply() {
		return location_demand_reply;
	}

	public void setLocation_demand_reply(String location_demand_reply) {
		this.location_demand_reply = location_demand_reply;
	}

	public String getLocation_publish_address() {
		return location_publish_address;
	}

	public void setLocation_publish_address(String location_publish_address) {
		this.location_publish_address = location_publish_address;
	}

	public String getLocation_publish_address_choose() {
		return location_publish_address_choose;
	}

	public void setLocation_publish_address_choose(String location_publish_address_choose) {
		this.location_publish_address_choose = location_publish_address_choose;
	}

	public String getLocation_address() {
		return location_address;
	}

	public void setLocation_address(String location_address) {
		this.location_address = location_address;
	}

	public String getLocation_publish_seetype() {
		return location_publish_seetype;
	}

	public void setLocation_publish_seetype(String location_publish_seetype) {
		this.location_publish_seetype = location_publish_seetype;
	}

	public String getLocation_publish_seetype0() {
		return location_publish_seetype0;
	}

	public void setLocation_publish_seetype0(String location_publish_seetype0) {
		this.location_publish_seetype0 = location_publish_seetype0;
	}

	public String getLocation_publish_seetype1() {
		return location_publish_seetype1;
	}

	public void setLocation_publish_seetype1(String location_publish_seetype1) {
		this.location_publish_seetype1 = location_publish_seetype1;
	}

	public String getLocation_publish_seetype2() {
		return location_publish_seetype2;
	}

	public void setLocation_publish_seetype2(String location_publish_seetype2) {
		this.location_publish_seetype2 = location_publish_seetype2;
	}

	public String getLocation_publish_demand() {
		return location_publish_demand;
	}

	public void setLocation_publish_demand(String location_publish_demand) {
		this.location_publish_demand = location_publish_demand;
	}

	public String getLocation_demande_endpublish_tip() {
		return location_demande_endpublish_tip;
	}

	public void setLocation_demande_endpublish_tip(String location_demande_endpublish_tip) {
		this.location_demande_endpublish_tip = location_demande_endpublish_tip;
	}

	public String getLocation_demande_endpublish_tiptext() {
		return location_demande_endpublish_tiptext;
	}

	public void setLocation_demande_endpublish_tiptext(String location_demande_endpublish_tiptext) {
		this.location_demande_endpublish_tiptext = location_demande_endpublish_tiptext;
	}

	public String getLocation_getimage_fromalbum() {
		return location_getimage_fromalbum;
	}

	public void setLocation_getimage_fromalbum(String location_getimage_fromalbum) {
		this.location_getimage_fromalbum = location_getimage_fromalbum;
	}

	public String getLocation_getimage_fromcamara() {
		return location_getimage_fromcamara;
	}

	public void setLocation_getimage_fromcamara(String location_getimage_fromcamara) {
		this.location_getimage_fromcamara = location_getimage_fromcamara;
	}

	public String getLocation_publish_title_text() {
		return location_publish_title_text;
	}

	public void setLocation_publish_title_text(String location_publish_title_text) {
		this.location_publish_title_text = location_publish_title_text;
	}

	public String getLocation_publish_title_text_out() {
		return location_publish_title_text_out;
	}

	public void setLocation_publish_title_text_out(String location_publish_title_text_out) {
		this.location_publish_title_text_out = location_publish_title_text_out;
	}

	public String getLocation_publish_time() {
		return location_publish_time;
	}

	public void setLocation_publish_time(String location_publish_time) {
		this.location_publish_time = location_publish_time;
	}

	public String getLocation_publis_time_text() {
		return location_publis_time_text;
	}

	public void setLocation_publis_time_text(String location_publis_time_text) {
		this.location_publis_time_text = location_publis_time_text;
	}

	public String getLocation_publish_content() {
		return location_publish_content;
	}

	public void setLocation_publish_content(String location_publish_content) {
		this.location_publish_content = location_publish_content;
	}

	public String getLocation_delete_demand_tip() {
		return location_delete_demand_tip;
	}

	public void setLocation_delete_demand_tip(String location_delete_demand_tip) {
		this.location_delete_demand_tip = location_delete_demand_tip;
	}

	public String getLocation_delete_demand_tiptext() {
		return location_delete_demand_tiptext;
	}

	public void setLocation_delete_demand_tiptext(String location_delete_demand_tiptext) {
		this.location_delete_demand_tiptext = location_delete_demand_tiptext;
	}

	public String getLocation_map() {
		return location_map;
	}

	public void setLocation_map(String location_map) {
		this.location_map = location_map;
	}

	public String getLocation_new_demand() {
		return location_new_demand;
	}

	public void setLocation_new_demand(String location_new_demand) {
		this.location_new_demand = location_new_demand;
	}

	public String getLocation_publishing() {
		return location_publishing;
	}

	public void setLocation_publishing(String location_publishing) {
		this.location_publishing = location_publishing;
	}

	public String getLocation_expired() {
		return location_expired;
	}

	public void setLocation_expired(String location_expired) {
		this.location_expired = location_expired;
	}

	public String getLocation_followed() {
		return location_followed;
	}

	public void setLocation_followed(String location_followed) {
		this.location_followed = location_followed;
	}

	public String getLocation_added_friend() {
		return location_added_friend;
	}

	public void setLocation_added_friend(String location_added_friend) {
		this.location_added_friend = location_added_friend;
	}

	public String getLocation_follow_demand() {
		return location_follow_demand;
	}

	public void setLocation_follow_demand(String location_follow_demand) {
		this.location_follow_demand = location_follow_demand;
	}

	public String getLocation_republish() {
		return location_republish;
	}

	public void setLocation_republish(String location_republish) {
		this.location_republish = location_republish;
	}

	public String getExplore_extch_record() {
		return explore_extch_record;
	}

	public void setExplore_extch_record(String explore_extch_record) {
		this.explore_extch_record = explore_extch_record;
	}

	public String getExplore_finding() {
		return explore_finding;
	}

	public void setExplore_finding(String explore_finding) {
		this.explore_finding = explore_finding;
	}

	public String getExplore_connecting() {
		return explore_connecting;
	}

	public void setExplore_connecting(String explore_connecting) {
		this.explore_connecting = explore_connecting;
	}

	public String getExplore_jumpover() {
		return explore_jumpover;
	}

	public void setExplore_jumpover(String explore_jumpover) {
		this.explore_jumpover = explore_jumpover;
	}

	public String getExplore_weat_video() {
		return explore_weat_video;
	}

	public void setExplore_weat_video(String explore_weat_video) {
		this.explore_weat_video = explore_weat_video;
	}

	public String getExplore_close_blurry() {
		return explore_close_blurry;
	}

	public void setExplore_close_blurry(String explore_close_blurry) {
		this.explore_close_blurry = explore_close_blurry;
	}

	public String getExplore_open_blurry() {
		return explore_open_blurry;
	}

	public void setExplore_open_blurry(String explore_open_blurry) {
		this.explore_open_blurry = explore_open_blurry;
	}

	public String getExplore_explore_count() {
		return explore_explore_count;
	}

	public void setExplore_explore_count(String explore_explore_count) {
		this.explore_explore_count = explore_explore_count;
	}

	public String getExplore_explore_newfriend() {
		return explore_explore_newfriend;
	}

	public void setExplore_explore_newfriend(String explore_explore_newfriend) {
		this.explore_explore_newfriend = explore_explore_newfriend;
	}

	public String getExplore_added_apply() {
		return explore_added_apply;
	}

	public void setExplore_added_apply(String explore_added_apply) {
		this.explore_added_apply = explore_added_apply;
	}

	public String getExplore_apply_agree() {
		return explore_apply_agree;
	}

	public void setExplore_apply_agree(String explore_apply_agree) {
		this.explore_apply_agree = explore_apply_agree;
	}

	public String getExplore_get_apply_tip() {
		return explore_get_apply_tip;
	}

	public void setExplore_get_apply_tip(String explore_get_apply_tip) {
		this.explore_get_apply_tip = explore_get_apply_tip;
	}

	public String getExplore_get_apply_tiptext() {
		return explore_get_apply_tiptext;
	}

	public void setExplore_get_apply_tiptext(String explore_get_apply_tiptext) {
		this.explore_get_apply_tiptext = explore_get_apply_tiptext;
	}

	public String getExplore_complaints_user() {
		return explore_complaints_user;
	}

	public void setExplore_complaints_user(String explore_complaints_user) {
		this.explore_complaints_user = explore_complaints_user;
	}

	public String getExplore_complaints_type0() {
		return explore_complaints_type0;
	}

	public void setExplore_complaints_type0(String explore_complaints_type0) {
		this.explore_complaints_type0 = explore_complaints_type0;
	}

	public String getExplore_complaints_type1() {
		return explore_complaints_type1;
	}

	public void setExplore_complaints_type1(String explore_complaints_type1) {
		this.explore_complaints_type1 = explore_complaints_type1;
	}

	public String getExplore_sex() {
		return explore_sex;
	}

	public void setExplore_sex(String explore_sex) {
		this.explore_sex = explore_sex;
	}

	public String getExplore_area() {
		return explore_area;
	}

	public void setExplore_area(String explore_area) {
		this.explore_area = explore_area;
	}

	public String getExplore_sex_preference() {
		return explore_sex_preference;
	}

	public void setExplore_sex_preference(String explore_sex_preference) {
		this.explore_sex_preference = explore_sex_preference;
	}

	public String getExplore_sex_preference0() {
		return explore_sex_preference0;
	}

	public void setExplore_sex_preference0(String explore_sex_preference0) {
		this.explore_sex_preference0 = explore_sex_preference0;
	}

	public String getExplore_sex_preference1() {
		return explore_sex_preference1;
	}

	public void setExplore_sex_preference1(String explore_sex_preference1) {
		this.explore_sex_preference1 = explore_sex_preference1;
	}

	public String getExplore_sex_preference2() {
		return explore_sex_preference2;
	}

	public void setExplore_sex_preference2(String explore_sex_preference2) {
		this.explore_sex_preference2 = explore_sex_preference2;
	}

	public String getExplore_area_preference() {
		return explore_area_preference;
	}

	public void setExplore_area_preference(String explore_area_preference) {
		this.explore_area_preference = explore_area_preference;
	}

	public String getExplore_area_world() {
		return explore_area_world;
	}

	public void setExplore_area_world(String explore_area_world) {
		this.explore_area_world = explore_area_world;
	}

	public String getMine_recommend_friend() {
		return mine_recommend_friend;
	}

	public void setMine_recommend_friend(String mine_recommend_friend) {
		this.mine_recommend_friend = mine_recommend_friend;
	}

	public String getMine_name() {
		return mine_name;
	}

	public void setMine_name(String mine_name) {
		this.mine_name = mine_name;
	}

	public String getMine_null_nickname() {
		return mine_null_nickname;
	}

	public void setMine_null_nickname(String mine_null_nickname) {
		this.mine_null_nickname = mine_null_nickname;
	}

	public String getMine_mine_friend() {
		return mine_mine_friend;
	}

	public void setMine_mine_friend(String mine_mine_friend) {
		this.mine_mine_friend = mine_mine_friend;
	}

	public String getMine_homepage_dynamick() {
		return mine_homepage_dynamick;
	}

	public void setMine_homepage_dynamick(String mine_homepage_dynamick) {
		this.mine_homepage_dynamick = mine_homepage_dynamick;
	}

	public String getMine_homepage_userinfo() {
		return mine_homepage_userinfo;
	}

	public void setMine_homepage_userinfo(String mine_homepage_userinfo) {
		this.mine_homepage_userinfo = mine_homepage_userinfo;
	}

	public String getMine_homepage_allfriend() {
		return mine_homepage_allfriend;
	}

	public void setMine_homepage_allfriend(String mine_homepage_allfriend) {
		this.mine_homepage_allfriend = mine_homepage_allfriend;
	}

	public String getMine_homepage_friend() {
		return mine_homepage_friend;
	}

	public void setMine_homepage_friend(String mine_homepage_friend) {
		this.mine_homepage_friend = mine_homepage_friend;
	}

	public String getMine_homepage_newdynamic() {
		return mine_homepage_newdynamic;
	}

	public void setMine_homepage_newdynamic(String mine_homepage_newdynamic) {
		this.mine_homepage_newdynamic = mine_homepage_newdynamic;
	}

	public String getMine_avatar_edit() {
		return mine_avatar_edit;
	}

	public void setMine_avatar_edit(String mine_avatar_edit) {
		this.mine_avatar_edit = mine_avatar_edit;
	}

	public String getMine_homepage_mine() {
		return mine_homepage_mine;
	}

	public void setMine_homepage_mine(String mine_homepage_mine) {
		this.mine_homepage_mine = mine_homepage_mine;
	}

	public String getMine_remove_friend() {
		return mine_remove_friend;
	}

	public void setMine_remove_friend(String mine_remove_friend) {
		this.mine_remove_friend = mine_remove_friend;
	}

	public String getMine_scan_twocode() {
		return mine_scan_twocode;
	}

	public void setMine_scan_twocode(String mine_scan_twocode) {
		this.mine_scan_twocode = mine_scan_twocode;
	}

	public String getMine_explore_recorde() {
		return mine_explore_recorde;
	}

	public void setMine_explore_recorde(String mine_explore_recorde) {
		this.mine_explore_recorde = mine_explore_recorde;
	}

	public String getMine_address() {
		return mine_address;
	}

	public void setMine_address(String mine_address) {
		this.mine_address = mine_address;
	}

	public String getMine_homepage() {
		return mine_homepage;
	}

	public void setMine_homepage(String mine_homepage) {
		this.mine_homepage = mine_homepage;
	}

	public String getMine_speciallyfriend() {
		return mine_speciallyfriend;
	}

	public void setMine_speciallyfriend(String mine_speciallyfriend) {
		this.mine_speciallyfriend = mine_speciallyfriend;
	}

	public String getMine_add_blacklist() {
		return mine_add_blacklist;
	}

	public void setMine_add_blacklist(String mine_add_blacklist) {
		this.mine_add_blacklist = mine_add_blacklist;
	}

	public String getMine_blacklist() {
		return mine_blacklist;
	}

	public void setMine_blacklist(String mine_blacklist) {
		this.mine_blacklist = mine_blacklist;
	}

	public String getMine_feeling_status0() {
		return mine_feeling_status0;
	}

	public void setMine_feeling_status0(String mine_feeling_status0) {
		this.mine_feeling_status0 = mine_feeling_status0;
	}

	public String getMine_feeling_status1() {
		return mine_feeling_status1;
	}

	public void setMine_feeling_status1(String mine_feeling_status1) {
		this.mine_feeling_status1 = mine_feeling_status1;
	}

	public String getMine_feeling_status2() {
		return mine_feeling_status2;
	}

	public void setMine_feeling_status2(String mine_feeling_status2) {
		this.mine_feeling_status2 = mine_feeling_status2;
	}

	public String getMine_feeling_status3() {
		return mine_feeling_status3;
	}

	public void setMine_feeling_status3(String mine_feeling_status3) {
		this.mine_feeling_status3 = mine_feeling_status3;
	}

	public String getMine_save() {
		return mine_save;
	}

	public void setMine_save(String mine_save) {
		this.mine_save = mine_save;
	}

	public String getMine_qrcode_text() {
		return mine_qrcode_text;
	}

	public void setMine_qrcode_text(String mine_qrcode_text) {
		this.mine_qrcode_text = mine_qrcode_text;
	}

	public String getMine_change_language() {
		return mine_change_language;
	}

	public void setMine_change_language(String mine_change_language) {
		this.mine_change_language = mine_change_language;
	}

	public String getMine_feedbook() {
		return mine_feedbook;
	}

	public void setMine_feedbook(String mine_feedbook) {
		this.mine_feedbook = mine_feedbook;
	}

	public String getMine_feedbook_tip() {
		return mine_feedbook_tip;
	}

	public void setMine_feedbook_tip(String mine_feedbook_tip) {
		this.mine_feedbook_tip = mine_feedbook_tip;
	}

	public String getMine_about() {
		return mine_about;
	}

	public void setMine_about(String mine_about) {
		this.mine_about = mine_about;
	}

	public String getMine_quit() {
		return mine_quit;
	}

	public void setMine_quit(String mine_quit) {
		this.mine_quit = mine_quit;
	}

	public String getMine_enter_name() {
		return mine_enter_name;
	}

	public void setMine_enter_name(String mine_enter_name) {
		this.mine_enter_name = mine_enter_name;
	}

	public String getMine_change_password() {
		return mine_change_password;
	}

	public void setMine_change_password(String mine_change_password) {
		this.mine_change_password = mine_change_password;
	}

	public String getMine_confirm_password() {
		return mine_confirm_password;
	}

	public void setMine_confirm_password(String mine_confirm_password) {
		this.mine_confirm_password = mine_confirm_password;
	}

	public String getMine_change_old_password() {
		return mine_change_old_password;
	}

	public void setMine_change_old_password(String mine_change_old_password) {
		this.mine_change_old_password = mine_change_old_password;
	}

	public String getMine_change_new_password() {
		return mine_change_new_password;
	}

	public void setMine_change_new_password(String mine_change_new_password) {
		this.mine_change_new_password = mine_change_new_password;
	}

	public String getMine_change_confirm_password() {
		return mine_change_confirm_password;
	}

	public void setMine_change_confirm_password(String mine_change_confirm_password) {
		this.mine_change_confirm_password = mine_change_confirm_password;
	}

	public String getMine_send_code() {
		return mine_send_code;
	}

	public void setMine_send_code(String mine_send_code) {
		this.mine_send_code = mine_send_code;
	}

	public String getMine_register_email() {
		return mine_register_email;
	}

	public void setMine_register_email(String mine_register_email) {
		this.mine_register_email = mine_register_email;
	}

	public String getMine_email_code() {
		return mine_email_code;
	}

	public void setMine_email_code(String mine_email_code) {
		this.mine_email_code = mine_email_code;
	}

	public String getMine_code_send_email() {
		return mine_code_send_email;
	}

	public void setMine_code_send_email(String mine_code_send_email) {
		this.mine_code_send_email = mine_code_send_email;
	}

	public String getMine_next() {
		return mine_next;
	}

	public void setMine_next(String mine_next) {
		this.mine_next = mine_next;
	}

	/**
	 * This returns the stored pattern unformatted. Each caller supplies the argument for any
	 * placeholder it contains, and a value without a placeholder passes through String.format
	 * unchanged apart from any percent signs.
	 */
	public String getMine_change_language_tip() {
		return mine_change_language_tip;
	}

	public void setMine_change_language_tip(String mine_change_language_tip) {
		this.mine_change_language_tip = mine_change_language_tip;
	}

	public String getMine_change_language_tiptext() {
		return mine_change_language_tiptext;
	}

	public void setMine_change_language_tiptext(String mine_change_language_tiptext) {
		this.mine_change_language_tiptext = mine_change_language_tiptext;
	}

	public String getMine_send_again() {
		return mine_send_again;
	}

	public void setMine_send_again(String mine_send_again) {
		this.mine_send_again = mine_send_again;
	}

	public String getLogin_forget_password() {
		return login_forget_password;
	}

	public void setLogin_forget_password(String login_forget_password) {
		this.login_forget_password = login_forget_password;
	}

	public String getLogin_next() {
		return login_next;
	}

	public void setLogin_next(String login_next) {
		this.login_next = login_next;
	}

	public String getLogin_forget_login_password() {
		return login_forget_login_password;
	}

	public void setLogin_forget_login_password(String login_forget_login_password) {
		this.login_forget_login_password = login_forget_login_password;
	}

	public String getLogin_email() {
		return login_email;
	}

	public void setLogin_email(String login_email) {
		this.login_email = login_email;
	}

	public String getLogin_password() {
		return login_password;
	}

	public void setLogin_password(String login_password) {
		this.login_password = login_password;
	}

	public String getLogin_login() {
		return login_login;
	}

	public void setLogin_login(String login_login) {
		this.login_login = login_login;
	}

	public String getLong_no_account() {
		return long_no_account;
	}

	public void setLong_no_account(String long_no_account) {
		this.long_no_account = long_no_account;
	}

	public String getLong_fast_login() {
		return long_fast_login;
	}

	public void setLong_fast_login(String long_fast_login) {
		this.long_fast_login = long_fast_login;
	}

	public String getLong_register() {
		return long_register;
	}

	public void setLong_register(String long_register) {
		this.long_register = long_register;
	}

	public String getLong_login_fail() {
		return long_login_fail;
	}

	public void setLong_login_fail(String long_login_fail) {
		this.long_login_fail = long_login_fail;
	}

	public String getLong_new_password() {
		return long_new_password;
	}

	public void setLong_new_password(String long_new_password) {
		this.long_new_password = long_new_password;
	}

	public String getLong_enter_again() {
		return long_enter_again;
	}

	public void setLong_enter_again(String long_enter_again) {
		this.long_enter_again = long_enter_again;
	}

	public String getLong_choose_country() {
		return long_choose_country;
	}

	public void setLong_choose_country(String long_choose_country) {
		this.long_choose_country = long_choose_country;
	}

	public String getLong_had_account() {
		return long_had_account;
	}

	public void setLong_had_account(String long_had_account) {
		this.long_had_account = long_had_account;
	}

	public String getLong_enter_email() {
		return long_enter_email;
	}

	public void setLong_enter_email(String long_enter_email) {
		this.long_enter_email = long_enter_email;
	}

	public String getLong_enter_password() {
		return long_enter_password;
	}

	public void setLong_enter_password(String long_enter_password) {
		this.long_enter_password = long_enter_password;
	}

	public String getLong_enter_password_fail() {
		return long_enter_password_fail;
	}

	public void setLong_enter_password_fail(String long_enter_password_fail) {
		this.long_enter_password_fail = long_enter_password_fail;
	}

	public String getLong_register_tip() {
		return long_register_tip;
	}

	public void setLong_register_tip(String long_register_tip) {
		this.long_register_tip = long_register_tip;
	}

	public String getLong_enter_fail_text() {
		return long_enter_fail_text;
	}

	public void setLong_enter_fail_text(String long_enter_fail_text) {
		this.long_enter_fail_text = long_enter_fail_text;
	}

	public String getLogin_failt1() {
		return login_failt1;
	}

	public void setLogin_failt1(String login_failt1) {
		this.login_failt1 = login_failt1;
	}

	public String getLogin_failt2() {
		return login_failt2;
	}

	public void setLogin_failt2(String login_failt2) {
		this.login_failt2 = login_failt2;
	}

	public String getLogin_failt3() {
		return login_failt3;
	}

	public void setLogin_failt3(String login_failt3) {
		this.login_failt3 = login_failt3;
	}

	public String getLogin_failt4() {
		return login_failt4;
	}

	public void setLogin_failt4(String login_failt4) {
		this.login_failt4 = login_failt4;
	}

	public String getMessage_edit_group_name() {
		return message_edit_group_name;
	}

	public void setMessage_edit_group_name(String message_edit_group_name) {
		this.message_edit_group_name = message_edit_group_name;
	}

	public String getMessage_myself_friend() {
		return message_myself_friend;
	}

	public void setMessage_myself_friend(String message_myself_friend) {
		this.message_myself_friend = message_myself_friend;
	}

	public String getLogin_password_empty() {
		return login_password_empty;
	}

	public void setLogin_password_empty(String login_password_empty) {
		this.login_password_empty = login_password_empty;
	}

	public String getLogin_password_greater() {
		return login_password_greater;
	}

	public void setLogin_password_greater(String login_password_greater) {
		this.login_password_greater = login_password_greater;
	}

	public String getExplore_point_praise() {
		return explore_point_praise;
	}

	public void setExplore_point_praise(String explore_point_praise) {
		this.explore_point_praise = explore_point_praise;
	}

	public String getExplore_call_data() {
		return explore_call_data;
	}

	public void setExplore_call_data(String explore_call_data) {
		this.explore_call_data = explore_call_data;
	}

	public String getExplore_instability() {
		return explore_instability;
	}

	public void setExplore_instability(String explore_instability) {
		this.explore_instability = explore_instability;
	}

	public String getExplore_side_not_online() {
		return explore_side_not_online;
	}

	public void setExplore_side_not_online(String explore_side_not_online) {
		this.explore_side_not_online = explore_side_not_online;
	}

	public String getExplore_not_connected_server() {
		return explore_not_connected_server;
	}

	public void setExplore_not_connected_server(String explore_not_connected_server) {
		this.explore_not_connected_server = explore_not_connected_server;
	}

	public String getExplore_user_name_valid() {
		return explore_user_name_valid;
	}

	public void setExplore_user_name_valid(String explore_user_name_valid) {
		this.explore_user_name_valid = explore_user_name_valid;
	}

	public String getExplore_other_on_phone() {
		return explore_other_on_phone;
	}

	public void setExplore_other_on_phone(String explore_other_on_phone) {
		this.explore_other_on_phone = explore_other_on_phone;
	}

	public String getExplore_connect_server() {
		return explore_connect_server;
	}

	public void setExplore_connect_server(String explore_connect_server) {
		this.explore_connect_server = explore_connect_server;
	}

	public String getExplore_call_mobile() {
		return explore_call_mobile;
	}

	public void setExplore_call_mobile(String explore_call_mobile) {
		this.explore_call_mobile = explore_call_mobile;
	}

	public String getFound_delete_collection() {
		return found_delete_collection;
	}

	public void setFound_delete_collection(String found_delete_collection) {
		this.found_delete_collection = found_delete_collection;
	}

	public String getFound_determined_favorites() {
		return found_determined_favorites;
	}

	public void setFound_determined_favorites(String found_determined_favorites) {
		this.found_determined_favorites = found_determined_favorites;
	}

	public String getFound_delete_journal() {
		return found_delete_journal;
	}

	public void setFound_delete_journal(String found_delete_journal) {
		this.found_delete_journal = found_delete_journal;
	}

	public String getFound_no_more_comment() {
		return found_no_more_comment;
	}

	public void setFound_no_more_comment(String found_no_more_comment) {
		this.found_no_more_comment = found_no_more_comment;
	}

	public String getFound_sure_delete_dynamic() {
		return found_sure_delete_dynamic;
	}

	public void setFound_sure_delete_dynamic(String found_sure_delete_dynamic) {
		this.found_sure_delete_dynamic = found_sure_delete_dynamic;
	}

	public String getFound_sure_want_delete_information() {
		return found_sure_want_delete_information;
	}

	public void setFound_sure_want_delete_information(String found_sure_want_delete_information) {
		this.found_sure_want_delete_information = found_sure_want_delete_information;
	}

	public String getFound_want_empty_list() {
		return found_want_empty_list;
	}

	public void setFound_want_empty_list(String found_want_empty_list) {
		this.found_want_empty_list = found_want_empty_list;
	}

	public String getLogin_verification_code_cannot_empty() {
		return login_verification_code_cannot_empty;
	}

	public void setLogin_verification_code_cannot_empty(String login_verification_code_cannot_empty) {
		this.login_verification_code_cannot_empty = login_verification_code_cannot_empty;
	}

	public String getMessage_club() {
		return message_club;
	}

	public void setMessage_club(String message_club) {
		this.message_club = message_club;
	}

	public String getMessage_has_dissolved() {
		return message_has_dissolved;
	}

	public void setMessage_has_dissolved(String message_has_dissolved) {
		this.message_has_dissolved = message_has_dissolved;
	}

	public String getMine_rotate() {
		return mine_rotate;
	}

	public void setMine_rotate(String mine_rotate) {
		this.mine_rotate = mine_rotate;
	}

	public String getMine_cutting() {
		return mine_cutting;
	}

	public void setMine_cutting(String mine_cutting) {
		this.mine_cutting = mine_cutting;
	}

	public String getExplore_mask_tip() {
		return explore_mask_tip;
	}

	public void setExplore_mask_tip(String explore_mask_tip) {
		this.explore_mask_tip = explore_mask_tip;
	}

	public String getExplore_fuzzy_text() {
		return explore_fuzzy_text;
	}

	public void setExplore_fuzzy_text(String explore_fuzzy_text) {
		this.explore_fuzzy_text = explore_fuzzy_text;
	}

	public String getMessage_you_sure_want_delete_friend() {
		return message_you_sure_want_delete_friend;
	}

	public void setMessage_you_sure_want_delete_friend(String message_you_sure_want_delete_friend) {
		this.message_you_sure_want_delete_friend = message_you_sure_want_delete_friend;
	}

	public String getMessage_being_added() {
		return message_being_added;
	}

	public void setMessage_being_added(String message_being_added) {
		this.message_being_added = message_being_added;
	}

	public String getMessage_modifying_group_name() {
		return message_modifying_group_name;
	}

	public void setMessage_modifying_group_name(String message_modifying_group_name) {
		this.message_modifying_group_name = message_modifying_group_name;
	}

	public String getMessage_modified_group_name_success() {
		return message_modified_group_name_success;
	}

	public void setMessage_modified_group_name_success(String message_modified_group_name_success) {
		this.message_modified_group_name_success = message_modified_group_name_success;
	}

	public String getMessage_change_group_name_failed() {
		return message_change_group_name_failed;
	}

	public void setMessage_change_group_name_failed(String message_change_group_name_failed) {
		this.message_change_group_name_failed = message_change_group_name_failed;
	}

	public String getMessage_please_check_network_retry_later() {
		return message_please_check_network_retry_later;
	}

	public void setMessage_please_check_network_retry_later(String message_please_check_network_retry_later) {
		this.message_please_check_network_retry_later = message_please_check_network_retry_later;
	}

	public String getMessage_moved_black_list() {
		return message_moved_black_list;
	}

	public void setMessage_moved_black_list(String message_moved_black_list) {
		this.message_moved_black_list = message_moved_black_list;
	}

	public String getMessage_failed_move_into_black_list() {
		return message_failed_move_into_black_list;
	}

	public void setMessage_failed_move_into_black_list(String message_failed_move_into_black_list) {
		this.message_failed_move_into_black_list = message_failed_move_into_black_list;
	}

	public String getMessage_sure_want_cancel_friend_special() {
		return message_sure_want_cancel_friend_special;
	}

	public void setMessage_sure_want_cancel_friend_special(String message_sure_want_cancel_friend_special) {
		this.message_sure_want_cancel_friend_special = message_sure_want_cancel_friend_special;
	}

	public String getMessage_sure_want_add_friend_special() {
		return message_sure_want_add_friend_special;
	}

	public void setMessage_sure_want_add_friend_special(String message_sure_want_add_friend_special) {
		this.message_sure_want_add_friend_special = message_sure_want_add_friend_special;
	}

	public String getMessage_sure_want_remove_friend_blacklist() {
		return message_sure_want_remove_friend_blacklist;
	}

	public void setMessage_sure_want_remove_friend_blacklist(String message_sure_want_remove_friend_blacklist) {
		this.message_sure_want_remove_friend_blacklist = message_sure_want_remove_friend_blacklist;
	}

	public String getMessage_sure_want_add_friend_blacklist() {
		return message_sure_want_add_friend_blacklist;
	}

	public void setMessage_sure_want_add_friend_blacklist(String message_sure_want_add_friend_blacklist) {
		this.message_sure_want_add_friend_blacklist = message_sure_want_add_friend_blacklist;
	}

	public String getMain_tip_location() {
		return main_tip_location;
	}

	public void setMain_tip_location(String main_tip_location) {
		this.main_tip_location = main_tip_location;
	}

	public String getMain_tip_camara() {
		return main_tip_camara;
	}

	public void setMain_tip_camara(String main_tip_camara) {
		this.main_tip_camara = main_tip_camara;
	}

	public String getMain_tip_album() {
		return main_tip_album;
	}

	public void setMain_tip_album(String main_tip_album) {
		this.main_tip_album = main_tip_album;
	}

	public String getMain_tip_microphone() {
		return main_tip_microphone;
	}

	public void setMain_tip_microphone(String main_tip_microphone) {
		this.main_tip_microphone = main_tip_microphone;
	}

	public String getFound_want_delete_comment() {
		return found_want_delete_comment;
	}

	public void setFound_want_delete_comment(String found_want_delete_comment) {
		this.found_want_delete_comment = found_want_delete_comment;
	}

	public String getFound_want_remove_requirement() {
		return found_want_remove_requirement;
	}

	public void setFound_want_remove_requirement(String found_want_remove_requirement) {
		this.found_want_remove_requirement = found_want_remove_requirement;
	}

	public String getMessage_ask_friend() {
		return message_ask_friend;
	}

	public void setMessage_ask_friend(String message_ask_friend) {
		this.message_ask_friend = message_ask_friend;
	}

	public String getLocation_enter_current_location() {
		return location_enter_current_location;
	}

	public void setLocation_enter_current_location(String location_enter_current_location) {
		this.location_enter_current_location = location_enter_current_location;
	}

	public String getMessage_remove_black_list() {
		return message_remove_black_list;
	}

	public void setMessage_remove_black_list(String message_remove_black_list) {
		this.message_remove_black_list = message_remove_black_list;
	}

	public String getDiscover_diary_title_text() {
		return discover_diary_title_text;
	}

	public void setDiscover_diary_title_text(String discover_diary_title_text) {
		this.discover_diary_title_text = discover_diary_title_text;
	}

	public String getMain_tip_contact() {
		return main_tip_contact;
	}

	public void setMain_tip_contact(String main_tip_contact) {
		this.main_tip_contact = main_tip_contact;
	}

	public String getMine_signal_length() {
		return mine_signal_length;
	}

	public void setMine_signal_length(String mine_signal_length) {
		this.mine_signal_length = mine_signal_length;
	}

	public String getLogin_get_qq_userinfo_fail() {
		return login_get_qq_userinfo_fail;
	}

	public void setLogin_get_qq_userinfo_fail(String login_get_qq_userinfo_fail) {
		this.login_get_qq_userinfo_fail = login_get_qq_userinfo_fail;
	}

	public String getLogin_get_wx_userinfo_fail() {
		return login_get_wx_userinfo_fail;
	}

	public void setLogin_get_wx_userinfo_fail(String login_get_wx_userinfo_fail) {
		this.login_get_wx_userinfo_fail = login_get_wx_userinfo_fail;
	}

	public String getDiscover_title_notnull() {
		return discover_title_notnull;
	}

	public void setDiscover_title_notnull(String discover_title_notnull) {
		this.discover_title_notnull = discover_title_notnull;
	}

	public String getLocation_demand_time() {
		return location_demand_time;
	}

	public void setLocation_demand_time(String location_demand_time) {
		this.location_demand_time = location_demand_time;
	}

	public String getFound_comment() {
		return found_comment;
	}

	public void setFound_comment(String found_comment) {
		this.found_comment = found_comment;
	}

	public String getFound_no_dynamic() {
		return found_no_dynamic;
	}

	public void setFound_no_dynamic(String found_no_dynamic) {
		this.found_no_dynamic = found_no_dynamic;
	}

	public String getFound_no_friend() {
		return found_no_friend;
	}

	public void setFound_no_friend(String found_no_friend) {
		this.found_no_friend = found_no_friend;
	}

	public String getMessage_system_message() {
		return message_system_message;
	}

	public void setMessage_system_message(String message_system_message) {
		this.message_system_message = message_system_message;
	}

	/**
	 * This is the last accessor pair. The class has no methods beyond get/set pairs, so there is
	 * no toString, validation or copy method for callers to rely on.
	 */
	public String getDemand_not_saved() {
		return demand_not_saved;
	}

	public void setDemand_not_saved(String demand_not_saved) {
		this.demand_not_saved = demand_not_saved;
	}
}
