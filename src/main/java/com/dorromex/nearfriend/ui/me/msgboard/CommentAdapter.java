/*
 * List adapter that turns one list of CommentEntity replies into text rows. The owner passes the
 * list through setCommentEntities; the setter does not notify, so the caller has to call
 * notifyDataSetChanged. The Activity is used only as the inflater's context.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 留言下的回复列表，每行“昵称:回复内容”
 */
public class CommentAdapter extends BaseAdapter {

    Activity activity;
    List<CommentEntity> commentEntities;

    @Inject
    public CommentAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCommentEntities(List<CommentEntity> commentEntities) {
        this.commentEntities = commentEntities;
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as empty instead of failing.
        return commentEntities == null ? 0 : commentEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return commentEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and a new one is inflated only when no view is offered. The row
        // layout's root is cast to TextView, so it has to be one.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_msg_comment, parent, false);
        }
        CommentEntity commentEntity = commentEntities.get(position);
        // A null message shows as nothing after the colon rather than as the text "null".
        String content = commentEntity.getForum_comment_message() == null ? "" : commentEntity.getForum_comment_message();
        ((TextView) convertView).setText(BeanUtils.getInstance().getCommentName(commentEntity) + ":" + content);
        return convertView;
    }
}
