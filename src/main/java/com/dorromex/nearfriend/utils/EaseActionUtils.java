/*
 * Wraps Hyphenate IM calls for contacts, blacklists, conversations and groups behind one shared
 * instance, and builds the app's custom text messages. Callers obtain it through getInstance,
 * which also fills the static context that the failure toasts read their texts from. Most
 * operations call the blocking SDK method directly, catch HyphenateException and report success as
 * a boolean or not at all. joinGroup moves its call to a new thread, and groupAcceptApplication
 * uses the SDK's async variant with a logging callback. The message builders read the logged-in
 * user from MyApplication.getUser_2 and attach named attributes that the receiving side reads by
 * key.
 */
package com.dorromex.nearfriend.utils;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.LocationEntity;
import com.dorromex.nearfriend.entity.User;

public class EaseActionUtils {
	/**
	 * Created lazily on the first getInstance call and reused after that.
	 */
	public static EaseActionUtils easeActionUtils;
	/**
	 * Set from the application object rather than an Activity; removeFromBlack, exitGroup and
	 * releasGroup read their toast texts through it.
	 */
	static Context context;

	/**
	 * Both null checks run on every call, so the context is filled even when the instance already
	 * exists.
	 */
	public static final EaseActionUtils getInstance() {
		if (easeActionUtils == null) {
			easeActionUtils = new EaseActionUtils();
		}
		if (context == null) {
			context = MyApplication.getInstance();
		}
		return easeActionUtils;
	}

	/**
	 * Returns false when the SDK rejects the blacklist call; the conversation is then left in
	 * place because the delete after it is skipped.
	 */
	public boolean addToBlack(String chatName) {
		boolean issucess = true;
		try {
			// 第一个参数是用户的username，第二个是若是true 双方都不能接收对方的消息，若是false，
			// 只能看不能接收对方的消息
			EMClient.getInstance().contactManager().addUserToBlackList(chatName, true);

			// The second argument also removes the stored messages, so blocking a user wipes the
			// local chat history with them.
			EMClient.getInstance().chatManager().deleteConversation(chatName, true);
		} catch (HyphenateException e) {
			issucess = false;
			e.printStackTrace();

		}
		return issucess;
	}

	public boolean removeFromBlack(String chatName) {
		boolean issucess = true;
		try {
			EMClient.getInstance().contactManager().removeUserFromBlackList(chatName);
		} catch (HyphenateException e) {
			// Only this method, the group exit and destroy methods and the group join, apply, accept,
			// decline-application and invite methods show a toast on failure. The others just return false.
			ToastUtil.showToast(context.getString(R.string.echat_tip_removeblack_failure));
			issucess = false;
			e.printStackTrace();
		}

		return issucess;
	}

	/**
	 * Returns true only when the SDK call completes without throwing; the local conversation with
	 * that user is not touched.
	 */
	public boolean deleteFriend(String chatName) {
		boolean isSucess = true;
		try {

			EMClient.getInstance().contactManager().deleteContact(chatName);
		} catch (HyphenateException e) {
			isSucess = false;
			e.printStackTrace();

		}

		return isSucess;
	}

	public boolean addFriend(String chatName) {
		boolean issucess = false;
		return issucess;

	}

	public boolean aggressFriend(String chatName) {
		boolean issucess = false;

		return issucess;

	}

	/**
	 * Always reports true, since the delete call here throws no checked exception.
	 */
	public boolean clearConvesition(String username) {
		EMClient.getInstance().chatManager().deleteConversation(username, true);

		return true;
	}

	/**
	 * Looks up the one-to-one conversation by user name and removes a single message by id; the
	 * result is always true.
	 */
	public boolean deleteMsg(String username, String msgId) {
		EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
		conversation.removeMessage(msgId);

		return true;
	}

	/**
	 * Unblocks group messages; clockRecord below does the reverse, and both return false when the
	 * SDK call throws.
	 */
	public boolean unClockRecord(String groupId) {
		boolean issucess = true;
		try {
			EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
		} catch (HyphenateException e) {
			issucess = false;
			e.printStackTrace();
		}

		return issucess;
	}

	public boolean clockRecord(String groupId) {
		boolean issucess = true;
		try {
			EMClient.getInstance().groupManager().blockGroupMessage(groupId);
		} catch (HyphenateException e) {
			issucess = false;
			e.printStackTrace();
		}

		return issucess;
	}

	/**
	 * Leaving and destroying a group show the same failure toast text.
	 */
	public boolean exitGroup(String groupId) {
		boolean issucess = true;
		try {
			EMClient.getInstance().groupManager().leaveGroup(groupId);
		} catch (HyphenateException e) {
			e.printStackTrace();
			ToastUtil.showToast(context.getString(R.string.echat_tip_deletegroup_failure));
			issucess = false;
		}
		return issucess;
	}

	public boolean releasGroup(String groupId) {

		boolean issucess = true;
		try {
			EMClient.getInstance().groupManager().destroyGroup(groupId);
		} catch (HyphenateException e) {
			e.printStackTrace();
			ToastUtil.showToast(context.getString(R.string.echat_tip_deletegroup_failure));
			issucess = false;
		}
		return issucess;
	}

	/**
	 * 更新群组名字
	 * 
	 * @return
	 */
	public boolean updateGroupName(String groupId, String groupName) {

		// A failed rename returns false with no toast.
		boolean issucess = true;
		try {
			EMClient.getInstance().groupManager().changeGroupName(groupId, groupName);
		} catch (HyphenateException e) {
			e.printStackTrace();
			issucess = false;
		}
		return issucess;
	}

	/**
	 * Clears the messages of the group's conversation but keeps the conversation itself; a group
	 * with no local conversation is ignored.
	 */
	public void clearGroupRecord(EMGroup group) {

		EMConversation conversation = EMClient.getInstance().chatManager().getConversation(group.getGroupId(),
				EMConversation.EMConversationType.GroupChat);
		if (conversation != null) {
			conversation.clearAllMessages();
		}

	}

	/**
	 * Same effect as clearGroupRecord for callers that hold only the group id.
	 */
	public void clearGroupRecordById(String groupId) {

		EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId,
				EMConversation.EMConversationType.GroupChat);
		if (conversation != null) {
			conversation.clearAllMessages();
		}

	}

	/**
	 * create group
	 * 
	 * @param groupname
	 * @param desc
	 * @param allMembers
	 * @return
	 */
	public EMGroup createGroup(String groupname, String desc, String[] allMembers) {

		// Stays null if creation throws, so callers get null instead of an exception on failure.
		EMGroup group = null;
		try {
			EMGroupManager.EMGroupOptions option = new EMGroupManager.EMGroupOptions();
			// Caps membership at 500 and makes the group public, with approval needed to join.
			option.maxUsers = 500;
			option.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval;
			// The invitation text sent to allMembers starts with the current user's name from
			// BeanUtils.getUserName with argument 0, followed by fixed text and the group name.
			group = EMClient
					.getInstance().groupManager().createGroup(groupname, desc, allMembers,
							(BeanUtils.getInstance().getUserName(MyApplication.getUser_2(), 0) + "邀请你加入群组:" + groupname),
							option);
		} catch (HyphenateException e) {
			e.printStackTrace();

		}

		return group;

	}

	/**
	 * 加入公开群
	 * 
	 * @param groupid
	 */
	public void joinGroup(final String groupid) {
		// The join runs on a new thread, so this method returns before the join finishes and
		// callers get no result.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					EMClient.getInstance().groupManager().joinGroup(groupid);
				} catch (HyphenateException e) {
					e.printStackTrace();
					ToastUtil.showToast("加入群组失败");
				}
			}
		}).start();
	}

	/**
	 * 申请加入公开群
	 * 
	 * @param groupId
	 * @param reson
	 */
	public void groupJoinPulblicGroup(String groupId, String reson) {
		try {
			// Sends the join request with the given reason; on failure the only signal is the
			// toast.
			EMClient.getInstance().groupManager().applyJoinToGroup(groupId, reson);
		} catch (HyphenateException e) {
			e.printStackTrace();
			ToastUtil.showToast("申请加入群组失败");
		}
	}

	public void groupAcceptInvitaion(String groupId, String inviter) {
		try {
			EMClient.getInstance().groupManager().acceptInvitation(groupId, inviter);
		} catch (HyphenateException e) {
			e.printStackTrace();
			ToastUtil.showToast("接受群组邀请失败");
		}
	}

	public void groupDeclineInvitaion(String groupId, String inviter, String reason) {
		try {
			EMClient.getInstance().groupManager().declineInvitation(groupId, inviter, reason);
		} catch (HyphenateException e) {
			e.printStackTrace();
		}
	}

	public void groupAcceptApplication(final String userName,final String groupId) {

		// The async call returns at once; success and failure are only written to the log, so
		// callers cannot learn the outcome.
		EMClient.getInstance().groupManager().asyncAcceptApplication(userName, groupId, new EMCallBack() {

			@Override
			public void onSuccess() {
				Log.e("sucess","--");
			}

			@Override
			public void onError(int i, String s) {
				Log.e("onError","onError--"+s+"--i--"+i);
			}

			@Override
			public void onProgress(int i, String s) {
				Log.e("onProgress","onProgress");

			}

		});
	}

	public void groupDeclineApplication(String username, String groupId, String reason) {
		try {
			EMClient.getInstance().groupManager().declineApplication(username, groupId, reason);
		} catch (HyphenateException e) {
			e.printStackTrace();
			ToastUtil.showToast("拒绝群组申请失败");
		}
	}

	/**
	 * Every name in the array is invited in one SDK call, all with the same reason.
	 */
	public void groupInviteUser(String groupId, String[] beInvitedUserName, String reason) {
		try {
			EMClient.getInstance().groupManager().inviteUser(groupId, beInvitedUserName, reason);
		} catch (HyphenateException e) {
			e.printStackTrace();
			ToastUtil.showToast("邀请群成员失败");
		}
	}

	/**
	 * 名片 emChat的名字，头像，昵称，个性签名
	 * 
	 * @param toChatUSerName
	 * @param friendEntity
	 */
	public void sendCustomeMsg(String toChatUSerName, FriendEntity friendEntity) {
		User user = MyApplication.getUser_2();

		// Builds a text message whose attributes describe the friend: share_type "Card" marks its
		// kind, share_id carries the friend's user id, and the friend's avatar goes into both
		// share_image and share_user_head. It is sent immediately.
		EMMessage message = EMMessage.createTxtSendMessage("名片", toChatUSerName);
		message.setAttribute("share_type", "Card");
		message.setAttribute("share_id", friendEntity.getUser_id());
		message.setAttribute("share_image", BeanUtils.getInstance().getFriendAvatar(friendEntity));
		message.setAttribute("share_title", BeanUtils.getInstance().getFriendName(friendEntity));
		message.setAttribute("share_detail", friendEntity.getUser_signature());
		message.setAttribute("share_user_head", BeanUtils.getInstance().getFriendAvatar(friendEntity));
		EMClient.getInstance().chatManager().sendMessage(message);

	}

	/**
	 * 分享图标,标题,详情
	 * 
	 * @param friendEntity
	 * @param locationEntity
	 */
	public void sendCustomeShareMsg(FriendEntity friendEntity, LocationEntity locationEntity) {
		User user = MyApplication.getUser_2();
		// Addressed to the friend's Hyphenate name and tagged share_type "Task"; image, title and
		// detail come from the location entity.
		EMMessage message = EMMessage.createTxtSendMessage("分享", friendEntity.getUser_emchat_name());
		message.setAttribute("share_type", "Task");
		message.setAttribute("share_image", locationEntity.getUser_logo_thumb());
		message.setAttribute("share_title", locationEntity.getType());
		message.setAttribute("share_detail", locationEntity.getShare());
		EMClient.getInstance().chatManager().sendMessage(message);

	}

	/**
	 * A plain text message with no attributes, sent immediately.
	 */
	public void sendAgreedMsg(String toChatUserName, String content) {
		EMMessage message = EMMessage.createTxtSendMessage(content, toChatUserName);
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	/**
	 * 参数action, id, time, title, user_logo_thumb, user_nick_name,
	 * user_emchat_name
	 * 
	 * @param msgId
	 * @param groupId
	 * @param content
	 */
	public EMMessage sendCustomeAttentionMsg(String msgId, String groupId, String content) {
		// With no logged-in user nothing is built and null is returned.
		User user = MyApplication.getUser_2();
		if (user == null) {
			return null;
		}
		// Addressed to groupId. The message is built but not sent here; the caller receives it and
		// sends it when needed.
		EMMessage message = EMMessage.createTxtSendMessage("醒目", groupId);
		message.setAttribute("action", "醒目");
		message.setAttribute("id", msgId);
		// The time is taken in whole seconds, e.g. 1700000000123 ms becomes "1700000000", and then
		// formatted by StringUtil.stampToDate2.
		message.setAttribute("time", StringUtil.stampToDate2((System.currentTimeMillis() / 1000) + ""));
		message.setAttribute("title", content);
		message.setAttribute("user_logo_thumb", BeanUtils.getInstance().getUserAvatar(user));
		message.setAttribute("user_nick_name", BeanUtils.getInstance().getUserName(user, 0));
		// Drops the last character of the user's Hyphenate name and then trims, so "bob9" becomes
		// "bob"; an empty name makes substring throw.
		message.setAttribute("user_emchat_name", user.getUser_emchat_name().substring(0, user.getUser_emchat_name().length() - 1).trim());

		return message;
	}

}
