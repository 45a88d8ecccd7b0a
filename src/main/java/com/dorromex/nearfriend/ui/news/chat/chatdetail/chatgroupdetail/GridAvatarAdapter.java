/*
 * Shows a grid of at most five chat members, each as a round avatar with a name; in group mode it
 * adds one more cell at the end that opens a contact picker. The host sets friendEntities, group
 * and groupId through the setters and then refreshes the grid. getCount decides the layout: when
 * group is set, the last position is the "add" cell and every earlier position maps straight onto
 * friendEntities. Tapping a member opens ChatDetailActivity. Outside group mode, tapping the
 * current user's own cell opens UserCenterActivity instead.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.util.EMLog;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.chatgroup.creatgroup.GroupPickContactsActivity;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GridAvatarAdapter extends BaseAdapter{
    /**
     * Kept as an Activity rather than a Context because the add cell calls startActivityForResult,
     * which Context does not offer.
     */
    Activity context;

    @Inject
    public GridAvatarAdapter(Activity context) {
        this.context = context;
        // These strings are final fields, so they must be read from resources here in the
        // constructor, once per adapter.
        notDeleteMyselfString = context.getResources().getString(R.string.not_delete_myself);
        areRemovedString = context.getResources().getString(R.string.Are_removed);
        deleteFailedString = context.getResources().getString(R.string.Delete_failed);
        confirmTheMembersString = context.getResources().getString(R.string.confirm_the_members);
    }

    /**
     * Capped copy built by setFriendEntities. It stays null only until that setter first runs;
     * after that it is never null.
     */
    List<FriendEntity> friendEntities;
    /**
     * A non-null group switches getCount and getView into group mode, where the trailing add cell
     * appears.
     */
    EMGroup group;
    final String notDeleteMyselfString;
    final String areRemovedString;
    final String deleteFailedString;
    final String confirmTheMembersString;
    /**
     * Passed to GroupPickContactsActivity under the "groupId" extra. It must be set before the add
     * cell is tapped.
     */
    String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroup(EMGroup group) {
        this.group = group;
    }

    /**
     * Copies only indexes 0 to 4 into a new list, so later adds or removes on the caller's list do
     * not show here. For example, 8 members give 5 member cells, or 6 cells in group mode. A null
     * argument gives an empty list, not null.
     */
    public void setFriendEntities(List<FriendEntity> friendEntities) {
        List<FriendEntity> nameList = new ArrayList<>();
        if (friendEntities == null) {
            this.friendEntities = nameList;
        } else {
            for (int i = 0; i < friendEntities.size(); i++) {
                // The loop still walks the whole input, but from index 5 on it adds nothing.
                if (i <= 4) nameList.add(friendEntities.get(i));
            }
            this.friendEntities = nameList;
        }
    }
    boolean isNear;

    @Override
    public int getCount() {
        // Adds one slot for the add cell. For example, 5 members give 6 cells, and a null list in
        // group mode gives 1, which is only the add cell.
        if (group != null) {
            return friendEntities == null ? 1 : friendEntities.size() + 1;
        } else {
            // Without a group there is no extra slot, and a null list shows nothing.
            return friendEntities == null ? 0 : friendEntities.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Expects friendEntities to be set and the position to be a member index. getView handles
        // group mode's last position without calling this.
        return friendEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the ID, so IDs are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and caches the child views only for a new row. Recycled rows reuse the holder
        // stored in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.em_grid, parent, false);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_avatar);
            holder.textView = (TextView) view.findViewById(R.id.tv_name);
            holder.badgeDeleteView = (ImageView) view.findViewById(R.id.badge_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ViewHolder finalHolder = holder;
        // Looked up on every bind because the holder does not cache it.
        LinearLayout button = (LinearLayout) view.findViewById(R.id.button_avatar);

        if (group == null) {//多人聊天
            // In this mode every position is a member, so no add cell is reserved.
            final FriendEntity friendEntity = (FriendEntity) getItem(position);
            view.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            // Glide decodes the avatar as a center-cropped bitmap. The overridden setResource then
            // wraps it in a circular RoundedBitmapDrawable instead of setting the bitmap as it is.
            Glide.with(context).load(BeanUtils.getInstance().getFriendAvatar(friendEntity)).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    finalHolder.imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
            holder.textView.setText(BeanUtils.getInstance().getFriendName(friendEntity));
            // INVISIBLE hides the delete badge but keeps its space in the layout.
            view.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Your own cell leads to your profile page; any other member's cell leads to a
                    // chat with that member.
                    boolean isMySelf = BeanUtils.getInstance().isMySelfById(friendEntity.getUser_id());
                    if (isMySelf) {
                        User user = MyApplication.getUser_2();
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.putExtra(Constants.INTENT_ID, user.getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ChatDetailActivity.class);
                        intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_id());
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            // The last slot is the add cell. For example, with 3 members getCount is 4, so
            // position 3 is the add cell.
            if (position == getCount() - 1) {
                holder.textView.setText("");
                // A fixed add icon, loaded without the circular crop.
                Glide.with(context).load(R.mipmap.jinyou_message_group_detail_avaner_add).asBitmap().centerCrop().into((ImageView) holder.imageView);
                if (group == null) {
                    view.setVisibility(View.VISIBLE);
                    holder.badgeDeleteView.setVisibility(View.GONE);
                } else {
                    if (group.isAllowInvites() || group.getOwner().equals(EMClient.getInstance().getCurrentUser())) {
                        // members may invite, or the current user owns the group: show the 'add' button
                        view.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
                    } else {
                        // Users who may not invite get a GONE cell, but getCount still counts this
                        // slot.
                        view.setVisibility(View.GONE);
                        holder.badgeDeleteView.setVisibility(View.GONE);
                    }
                }
                final String addButtonClickedString = context.getResources().getString(R.string.Add_a_button_was_clicked);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        EMLog.d("StaggeredGridManager", addButtonClickedString
                        );
                        // Uses request code 0. The picker's result goes to the host Activity's
                        // onActivityResult.
                        context.startActivityForResult(
                                (new Intent(context, GroupPickContactsActivity.class).putExtra("groupId", groupId)),
                                0);
                    }
                });
            } else { // members
                // Positions 0 to getCount()-2 map one to one onto friendEntities.
                final FriendEntity friendEntity = (FriendEntity) getItem(position);
                view.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                Glide.with(context).load(BeanUtils.getInstance().getFriendAvatar(friendEntity)).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        finalHolder.imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
                holder.textView.setText(BeanUtils.getInstance().getFriendName(friendEntity));
                view.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the branch without a group, this one does not check for the
                        // current user: every member opens ChatDetailActivity.
                        Intent intent = new Intent(context, ChatDetailActivity.class);
                        intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_id());
                        context.startActivity(intent);
                    }
                });
            }
        }
        return view;
    }


    protected void addUserToBlackList(final String username) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            public void run() {
            }
        }).start();

    }

    /**
     * Holds the views found when a row is inflated, so a recycled row skips findViewById for them.
     */
    class ViewHolder {
        ImageView badgeDeleteView;
        ImageView imageView;
        TextView textView;
    }

}
