// Stand-in for the Hyphenate chat SDK's EMMessage: an in-process chat message (one body, string/boolean attributes).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String msgId = EMClient.nextId();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.to = EMClient.getInstance().getCurrentUser();
        return m;
    }

    private static EMMessage create(Type type, String to, EMMessageBody body) {
        EMMessage m = createSendMessage(type);
        m.to = to;
        m.body = body;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, to, new EMTextMessageBody(content));
    }

    /**
     * imagePath and sendOriginal are ignored and the body holds no file, unlike the SDK, whose
     * image message carries the local image file and the send-original flag.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginal, String to) {
        return create(Type.IMAGE, to, new EMImageMessageBody());
    }

    /**
     * filePath is ignored and only length is kept, unlike the SDK, whose voice body also carries
     * the audio file.
     */
    public static EMMessage createVoiceSendMessage(String filePath, int length, String to) {
        return create(Type.VOICE, to, new EMVoiceMessageBody(length));
    }

    /**
     * All path and length arguments are ignored and the body is empty, while the SDK's video body
     * carries the video file, thumbnail and length.
     */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int length, String to) {
        return create(Type.VIDEO, to, new EMVideoMessageBody());
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return create(Type.LOCATION, to, new EMLocationMessageBody(address, latitude, longitude));
    }

    /** The copy a recipient gets: same id, received and unread. */
    EMMessage receivedCopy() {
        EMMessage c = new EMMessage(type, Direct.RECEIVE);
        c.msgId = msgId;
        c.from = from;
        c.to = to;
        c.chatType = chatType;
        c.msgTime = msgTime;
        c.body = body;
        c.status = Status.SUCCESS;
        c.attributes.putAll(attributes);
        return c;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object v = attributes.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Override
    public String toString() {
        return "msg{id:" + msgId + ", from:" + from + ", to:" + to + ", type:" + type + ", chat:" + chatType
                + ", direct:" + direct + ", status:" + status + ", body:" + body + ", attrs:" + attributes + "}";
    }
}
