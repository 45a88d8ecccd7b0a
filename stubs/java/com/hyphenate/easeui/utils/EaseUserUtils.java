// Stand-in for the Hyphenate EaseUI kit's EaseUserUtils: user and group display data through the app's
// EaseUserProfileProvider (app's fork: setUserNick with a prefix, group rows).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EMGroupEntity;

public class EaseUserUtils {

    /** The provider's user, or one showing the chat name when the provider knows none. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        return user != null ? user : new EaseUser(username);
    }

    /** Puts prefix + nick into the view; an EditText gets it inserted at the cursor. */
    public static void setUserNick(String username, TextView view, String prefix) {
        String text = (prefix == null ? "" : prefix) + getUserInfo(username).getNick() + " ";
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            int start = Math.max(edit.getSelectionStart(), 0);
            edit.getText().insert(start, text);
            edit.requestFocus();
        } else if (view != null) {
            view.setText(text);
        }
    }

    /** Shows a user's nick and avatar; the provider may fill both later. */
    public static void showUser(Context context, String username, ImageView avatarView, TextView nickView) {
        nickView.setText(username);
        avatarView.setImageResource(R.drawable.ease_default_avatar);
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username, avatarView, nickView);
        if (user != null) {
            nickView.setText(user.getNick());
            loadImage(context, user.getAvatar(), avatarView, R.drawable.ease_default_avatar);
        }
    }

    /** Shows a group's name and logo; the provider may fill both later. */
    public static void showGroup(Context context, String groupId, ImageView logoView, TextView nameView) {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        nameView.setText(group != null ? group.getGroupName() : groupId);
        logoView.setImageResource(R.drawable.ease_group_icon);
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        if (provider == null) {
            return;
        }
        EMGroupEntity entity = provider.getGroup(groupId, nameView);
        if (entity != null) {
            nameView.setText(entity.getGroup_name());
        }
        entity = provider.getGroup(groupId, logoView);
        if (entity != null) {
            loadImage(context, entity.getGroup_logo(), logoView, R.drawable.ease_group_icon);
        }
    }

    private static void loadImage(Context context, String url, ImageView view, int fallback) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).placeholder(fallback).error(fallback).into(view);
        }
    }
}
