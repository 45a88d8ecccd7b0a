// Stand-in for the Hyphenate EaseUI kit's EaseEmojicon: one emoji or big expression (a big one's icon, path and code
// are not kept: nothing here shows them).
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    public enum Type {
        NORMAL,
        BIG_EXPRESSION
    }

    private int icon;
    private String emojiText;
    private String name;
    private Type type;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setBigIcon(int bigIcon) {
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setBigIconPath(String bigIconPath) {
    }

    public void setIdentityCode(String identityCode) {
    }
}
