// Stand-in for the Hyphenate EaseUI kit's EaseUser: the display data of a chat user (app's fork: no-arg ctor, nickname).
package com.hyphenate.easeui.domain;

public class EaseUser {
    private String username;
    private String nick;
    private String nickname;
    private String avatar;

    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nick, else the nickname, else the username. */
    public String getNick() {
        return nick != null ? nick : nickname != null ? nickname : username;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
