/*
 * Wires the group detail screen's layout views into the fields of a ChatGroupDetailActivity, and
 * clears them again. bind looks up each required id through the Finder, casts the view to the
 * field's declared type and stores it on the target. For eleven of those ids it also installs a
 * click listener that hands the clicked view to the target's single onClick method, which chooses
 * the action from the view id. unbind sets the same thirty-nine fields that bind fills back to
 * null.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.MyGridView;

public class ChatGroupDetailActivity$$ViewBinder<T extends ChatGroupDetailActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * The bound T lets this binder fill the activity or any subclass of it. Every lookup goes
     * through the Finder, so the same code works for whatever source object the Finder searches.
     * If an id is missing, findRequiredView throws with the quoted description naming the field,
     * so the binder fails instead of leaving a null field behind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below must be attached before the
        // next findRequiredView overwrites this variable.
        View view;
        // The description names both the field and onClick because this id feeds a field and a
        // click handler. The text only appears in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // DebouncingOnClickListener drops a tap that arrives before the re-enable step posted by
        // the previous tap has run, and passes the rest to doClick. doClick forwards the view
        // unchanged to the activity's onClick, which switches on view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
        target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");
        view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction'");
        target.imgAction = (ImageView) finder.castView(view, R.id.img_action, "field 'imgAction'");
        // div_view is stored without a cast because its field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.div_view, "field 'divView'");
        target.divView = view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = (RelativeLayout) finder.castView(view, R.id.title_bar, "field 'titleBar'");
        // The cast requires a MyGridView here because the activity registers a blank-touch
        // listener that only that class offers. A plain GridView under this id would fail in
        // castView.
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = (MyGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.tv_group_nick, "field 'tvGroupNick'");
        target.tvGroupNick = (TextView) finder.castView(view, R.id.tv_group_nick, "field 'tvGroupNick'");
        view = finder.findRequiredView(source, R.id.tv_group_nick_value, "field 'tvGroupNickValue'");
        target.tvGroupNickValue = (TextView) finder.castView(view, R.id.tv_group_nick_value, "field 'tvGroupNickValue'");
        view = finder.findRequiredView(source, R.id.rl_group_nick, "field 'rlGroupNick'");
        target.rlGroupNick = (RelativeLayout) finder.castView(view, R.id.rl_group_nick, "field 'rlGroupNick'");
        view = finder.findRequiredView(source, R.id.tv_group_owner, "field 'tvGroupOwner'");
        target.tvGroupOwner = (TextView) finder.castView(view, R.id.tv_group_owner, "field 'tvGroupOwner'");
        view = finder.findRequiredView(source, R.id.tv_group_owner_value, "field 'tvGroupOwnerValue'");
        target.tvGroupOwnerValue = (TextView) finder.castView(view, R.id.tv_group_owner_value, "field 'tvGroupOwnerValue'");
        view = finder.findRequiredView(source, R.id.rl_group_owner, "field 'rlGroupOwner'");
        target.rlGroupOwner = (RelativeLayout) finder.castView(view, R.id.rl_group_owner, "field 'rlGroupOwner'");
        // The click is bound to the whole RelativeLayout row, so a tap anywhere on it, not only on
        // its text, reaches onClick.
        view = finder.findRequiredView(source, R.id.clear_all_history, "field 'clearAllHistory' and method 'onClick'");
        target.clearAllHistory = (RelativeLayout) finder.castView(view, R.id.clear_all_history, "field 'clearAllHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_change_group_name, "field 'rlChangeGroupName'");
        target.rlChangeGroupName = (RelativeLayout) finder.castView(view, R.id.rl_change_group_name, "field 'rlChangeGroupName'");
        // switch_btn gets no listener of its own. Its state is changed by the activity in response
        // to clicks on the surrounding rl_switch_block_groupmsg row, which is bound next.
        view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
        target.switchBtn = (EaseSwitchButton) finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
        view = finder.findRequiredView(source, R.id.rl_switch_block_groupmsg, "field 'rlSwitchBlockGroupmsg' and method 'onClick'");
        target.rlSwitchBlockGroupmsg = (RelativeLayout) finder.castView(view, R.id.rl_switch_block_groupmsg, "field 'rlSwitchBlockGroupmsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The exit button forwards its click like the rows do. The activity then decides between
        // leaving and dissolving the group by comparing the button's current text.
        view = finder.findRequiredView(source, R.id.btn_exit_grp, "field 'btnExitGrp' and method 'onClick'");
        target.btnExitGrp = (Button) finder.castView(view, R.id.btn_exit_grp, "field 'btnExitGrp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clear_record, "field 'tvClearRecord'");
        target.tvClearRecord = (TextView) finder.castView(view, R.id.tv_clear_record, "field 'tvClearRecord'");
        view = finder.findRequiredView(source, R.id.tv_change_group_name, "field 'tvChangeGroupName'");
        target.tvChangeGroupName = (TextView) finder.castView(view, R.id.tv_change_group_name, "field 'tvChangeGroupName'");
        view = finder.findRequiredView(source, R.id.tv_close_msg_accept, "field 'tvCloseMsgAccept'");
        target.tvCloseMsgAccept = (TextView) finder.castView(view, R.id.tv_close_msg_accept, "field 'tvCloseMsgAccept'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
        target.submit = (TextView) finder.castView(view, R.id.submit, "field 'submit'");
        view = finder.findRequiredView(source, R.id.tv_change_group_logo, "field 'tvChangeGroupLogo'");
        target.tvChangeGroupLogo = (TextView) finder.castView(view, R.id.tv_change_group_logo, "field 'tvChangeGroupLogo'");
        // group_logo must be a Fresco SimpleDraweeView. The cast fails if the layout puts a plain
        // ImageView under this id.
        view = finder.findRequiredView(source, R.id.group_logo, "field 'groupLogo'");
        target.groupLogo = (SimpleDraweeView) finder.castView(view, R.id.group_logo, "field 'groupLogo'");
        view = finder.findRequiredView(source, R.id.rl_change_group_logo, "field 'rlChangeGroupLogo' and method 'onClick'");
        target.rlChangeGroupLogo = (RelativeLayout) finder.castView(view, R.id.rl_change_group_logo, "field 'rlChangeGroupLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_group_qrcode, "field 'tvGroupQrcode'");
        target.tvGroupQrcode = (TextView) finder.castView(view, R.id.tv_group_qrcode, "field 'tvGroupQrcode'");
        view = finder.findRequiredView(source, R.id.rl_group_qrcode, "field 'rlGroupQrcode' and method 'onClick'");
        target.rlGroupQrcode = (RelativeLayout) finder.castView(view, R.id.rl_group_qrcode, "field 'rlGroupQrcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_goto, "field 'imgGoto'");
        target.imgGoto = (ImageView) finder.castView(view, R.id.img_goto, "field 'imgGoto'");
        view = finder.findRequiredView(source, R.id.tv_group_detail, "field 'tvGroupDetail'");
        target.tvGroupDetail = (TextView) finder.castView(view, R.id.tv_group_detail, "field 'tvGroupDetail'");
        view = finder.findRequiredView(source, R.id.tv_group_detail_tip, "field 'tvGroupDetailTip'");
        target.tvGroupDetailTip = (TextView) finder.castView(view, R.id.tv_group_detail_tip, "field 'tvGroupDetailTip'");
        view = finder.findRequiredView(source, R.id.rl_group_detail, "field 'rlGroupDetail' and method 'onClick'");
        target.rlGroupDetail = (RelativeLayout) finder.castView(view, R.id.rl_group_detail, "field 'rlGroupDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // goto_next is the only arrow image that takes a click. The similar img_goto and
        // img_goto_change_info images are bound without listeners.
        view = finder.findRequiredView(source, R.id.goto_next, "field 'gotoNext' and method 'onClick'");
        target.gotoNext = (ImageView) finder.castView(view, R.id.goto_next, "field 'gotoNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The avatar container also forwards its taps to onClick, in the same way as the rows.
        view = finder.findRequiredView(source, R.id.group_avatar_parent, "field 'groupAvatarParent' and method 'onClick'");
        target.groupAvatarParent = (LinearLayout) finder.castView(view, R.id.group_avatar_parent, "field 'groupAvatarParent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_group_info, "field 'tvGroupInfo'");
        target.tvGroupInfo = (TextView) finder.castView(view, R.id.tv_group_info, "field 'tvGroupInfo'");
        view = finder.findRequiredView(source, R.id.tv_group_info_tip, "field 'tvGroupInfoTip'");
        target.tvGroupInfoTip = (TextView) finder.castView(view, R.id.tv_group_info_tip, "field 'tvGroupInfoTip'");
        view = finder.findRequiredView(source, R.id.rl_group_info, "field 'rlGroupInfo' and method 'onClick'");
        target.rlGroupInfo = (RelativeLayout) finder.castView(view, R.id.rl_group_info, "field 'rlGroupInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_goto_change_info, "field 'imgGotoChangeInfo'");
        target.imgGotoChangeInfo = (ImageView) finder.castView(view, R.id.img_goto_change_info, "field 'imgGotoChangeInfo'");
        view = finder.findRequiredView(source, R.id.tv_eyeattentionmsg, "field 'tvEyeattentionmsg'");
        target.tvEyeattentionmsg = (TextView) finder.castView(view, R.id.tv_eyeattentionmsg, "field 'tvEyeattentionmsg'");
        // This is the last listener. With it, eleven ids forward clicks, the same eleven that are
        // listed in the activity's OnClick annotation.
        view = finder.findRequiredView(source, R.id.rl_group_eyeattentionmsg, "field 'rlGroupEyeattentionmsg' and method 'onClick'");
        target.rlGroupEyeattentionmsg = (RelativeLayout) finder.castView(view, R.id.rl_group_eyeattentionmsg, "field 'rlGroupEyeattentionmsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    /**
     * The activity's onDestroy reaches this through ButterKnife.unbind. It drops every view
     * reference that bind stored, so any code that reads these fields afterwards sees null. The
     * click listeners set in bind are not removed here; they stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvTitle = null;
        target.tvAction = null;
        target.imgAction = null;
        target.divView = null;
        target.titleBar = null;
        target.gridview = null;
        target.tvGroupNick = null;
        target.tvGroupNickValue = null;
        target.rlGroupNick = null;
        target.tvGroupOwner = null;
        target.tvGroupOwnerValue = null;
        target.rlGroupOwner = null;
        target.clearAllHistory = null;
        target.rlChangeGroupName = null;
        target.switchBtn = null;
        target.rlSwitchBlockGroupmsg = null;
        target.btnExitGrp = null;
        target.tvClearRecord = null;
        target.tvChangeGroupName = null;
        target.tvCloseMsgAccept = null;
        target.submit = null;
        target.tvChangeGroupLogo = null;
        target.groupLogo = null;
        target.rlChangeGroupLogo = null;
        target.tvGroupQrcode = null;
        target.rlGroupQrcode = null;
        target.imgGoto = null;
        target.tvGroupDetail = null;
        target.tvGroupDetailTip = null;
        target.rlGroupDetail = null;
        target.gotoNext = null;
        target.groupAvatarParent = null;
        target.tvGroupInfo = null;
        target.tvGroupInfoTip = null;
        target.rlGroupInfo = null;
        target.imgGotoChangeInfo = null;
        target.tvEyeattentionmsg = null;
        target.rlGroupEyeattentionmsg = null;
    }
}
