// Stand-in for the Hyphenate EaseUI kit's EaseEmojiconGroupEntity: a set of emojicons (the emojicons themselves are
// not kept: nothing here shows them).
package com.hyphenate.easeui.domain;

import java.util.List;

public class EaseEmojiconGroupEntity {
    private int icon;
    private EaseEmojicon.Type type;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
    }

    public EaseEmojicon.Type getType() {
        return type;
    }

    public void setType(EaseEmojicon.Type type) {
        this.type = type;
    }
}
