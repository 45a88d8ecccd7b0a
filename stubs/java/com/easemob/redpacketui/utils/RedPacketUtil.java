// Stand-in for the red-packet UI kit's RedPacketUtil: turns a "red packet taken" command message into a text
// message in the group conversation of the packet's sender, flagged as the app's conversation list expects
// (is_open_money_msg, money_sender, money_receiver).
package com.easemob.redpacketui.utils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class RedPacketUtil {
    public static final String SENDER_NAME = "money_sender";
    public static final String RECEIVER_NAME = "money_receiver";
    public static final String SENDER_ID = "money_sender_id";
    public static final String GROUP_ID = "money_from_group_id";

    /** Saves the notice only when the current user sent the packet. */
    public static void receiveRedPacketAckMessage(EMMessage cmdMessage) {
        String me = EMClient.getInstance().getCurrentUser();
        String senderId = cmdMessage.getStringAttribute(SENDER_ID, "");
        if (me == null || !me.equals(senderId)) {
            return;
        }
        String senderNick = cmdMessage.getStringAttribute(SENDER_NAME, "");
        String receiverNick = cmdMessage.getStringAttribute(RECEIVER_NAME, "");
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setFrom(cmdMessage.getFrom());
        message.setTo(cmdMessage.getStringAttribute(GROUP_ID, cmdMessage.getTo()));
        message.setMsgId(cmdMessage.getMsgId());
        message.addBody(new EMTextMessageBody(receiverNick + "领取了你的红包"));
        message.setAttribute("is_open_money_msg", true);
        message.setAttribute(SENDER_NAME, senderNick);
        message.setAttribute(RECEIVER_NAME, receiverNick);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setUnread(false);
        EMClient.getInstance().chatManager().saveMessage(message);
    }
}
