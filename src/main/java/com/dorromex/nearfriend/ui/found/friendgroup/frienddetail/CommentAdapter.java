/*
 * Fills list rows with comments. A caller sets the list through setCommentEntities. getView then
 * binds one recycled row per position, showing avatar, name, a time and distance line, and the
 * content; replies are prefixed with the replied-to name. Each row's ViewHolder remembers the
 * CommentEntity it last showed, so tapping the avatar opens ChatDetailActivity for that comment's
 * user_id. The list is held by reference, and setting it does not call notifyDataSetChanged.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.StringUtil;

import java.util.List;

import javax.inject.Inject;

public class CommentAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to start the detail activity when an avatar is tapped.
     */
    Activity activity;
    /**
     * Null until setCommentEntities is called. While it is null, getCount reports 0.
     */
    List<CommentEntity> commentEntities;

    @Inject
    public CommentAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCommentEntities(List<CommentEntity> commentEntities) {
        this.commentEntities = commentEntities;
    }

    public List<CommentEntity> getCommentEntities() {
        return commentEntities;
    }

    @Override
    public int getCount() {
        return commentEntities==null?0:commentEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects a list to have been set, and a position from 0 to getCount() - 1.
        return commentEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets a fresh ViewHolder stored as its tag. A recycled row gets its holder back
        // from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_dynamic_comment, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The avatar's tag is reset to this row's position on every bind, including for recycled
        // rows.
        viewHolder.userPic.setTag(position);
        CommentEntity commentEntity = commentEntities.get(position);

        // A null entry returns the view with the row cleared.
        if(commentEntity==null){
            // Clearing the holder's entity makes a tap on this recycled avatar do nothing, instead
            // of opening the user from the row's previous binding.
            viewHolder.commentEntity = null;
            clearRow(viewHolder);
            return convertView;
        }

        // This is set before the content check, so an avatar tap still opens the right user when
        // content is null and the rest of the row is left blank.
        viewHolder.commentEntity = commentEntity;
        if(commentEntity.getComment_content() == null){
            // clearRow leaves itemTime's visibility alone, so a row that was hidden before stays
            // GONE here.
            clearRow(viewHolder);
            return convertView;
        }

        // BeanUtils chooses the avatar URL string and the display name. Whatever string comes back
        // is passed to Uri.parse.
        viewHolder.userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getCommentAvatar(commentEntity)));
        viewHolder.userName.setText(BeanUtils.getInstance().getCommentName(commentEntity));
        //时间和距离
        viewHolder.itemTime.setVisibility(View.VISIBLE);
        // When both values are non-empty they are joined with a middle dot: "3min" and "1.2km"
        // give "3min·1.2km". Either one alone is shown by itself. With neither, the line is
        // hidden, which is why visibility was set back to VISIBLE first.
        if(!StringUtil.isEmpty(commentEntity.getComment_create_time())) {
            if(!StringUtil.isEmpty(commentEntity.getComment_distance())) {
                viewHolder.itemTime.setText(commentEntity.getComment_create_time() + "·" + commentEntity.getComment_distance());
            }else{
                viewHolder.itemTime.setText(commentEntity.getComment_create_time());
            }
        }else if(!StringUtil.isEmpty(commentEntity.getComment_distance())) {
            viewHolder.itemTime.setText(commentEntity.getComment_distance());
        }else{
            viewHolder.itemTime.setVisibility(View.GONE);
        }

        String nameString = BeanUtils.getInstance().getCommentName(commentEntity);
        String replayNameString = BeanUtils.getInstance().getCommentReplyName(commentEntity);
        // A null or empty reply name means a plain comment, shown unchanged. Otherwise a reply to
        // A saying hi becomes 回复A:hi.
        if(replayNameString == null || "".equals(replayNameString)){
            String totalString = commentEntity.getComment_content();
            viewHolder.itemContent.setText(totalString);
        }else {
            //回复     如果此评论是回复，内容前面需要加一段话，给谁回复
            String actionStr = "回复" + replayNameString + ":" + commentEntity.getComment_content();
            viewHolder.itemContent.setText(actionStr);
        }
        return convertView;


    }

    /**
     * Blanks the four views that carry data. groupItem and itemTime's visibility are not touched.
     */
    private void clearRow(ViewHolder viewHolder) {
        viewHolder.userPic.setImageURI((Uri) null);
        viewHolder.userName.setText("");
        viewHolder.itemTime.setText("");
        viewHolder.itemContent.setText("");
    }

    class ViewHolder {
        /**
         * Written by getView on each bind and read by onClick. When it is null, the tap is
         * ignored.
         */
        CommentEntity commentEntity;
        @Bind(R.id.user_pic)
        SimpleDraweeView userPic;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.item_time)
        TextView itemTime;
        @Bind(R.id.item_content)
        TextView itemContent;
        @Bind(R.id.group_item)
        LinearLayout groupItem;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.user_pic)
        public void onClick(View view) {
            if (commentEntity == null) {
                return;
            }

            // The comment author's user_id is passed under Constants.INTENT_ID. The detail screen
            // is started from the adapter's activity.
            Intent intent_detail = new Intent(activity, ChatDetailActivity.class);
            intent_detail.putExtra(Constants.INTENT_ID, commentEntity.getUser_id());
            activity.startActivity(intent_detail);

        }

    }


}
