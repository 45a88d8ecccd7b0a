/*
 * Shows a list of message-board entries, each row with avatar, nickname, message text and a nested
 * list of its comments. Callers set the list with setRelateEntityList and read it back with
 * getRelateEntityList, and the count is zero while it is null. Tapping a row's delete text opens a
 * two-action dialog: the first action asks the host activity's presenter to edit that entry, the
 * second opens a confirmation that asks it to delete the entry by id. Setting difAction to 1 hides
 * the delete text in every row bound afterwards.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.dialog.TwoActionDialog;
import com.dorromex.nearfriend.entity.MsgBoradEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.List;

import javax.inject.Inject;

public class MsgBoradAdaper extends RecyclerView.Adapter<BaseHolder> {
    public Activity activity;

    /**
     * The adapter keeps the caller's list reference, so entries another class adds to that list
     * show up here after a notify.
     */
    List<MsgBoradEntity>relateEntityList;

    /**
     * Only the value 1 means anything: refreshData hides the delete text when it is 1 and leaves
     * its visibility alone otherwise.
     */
    int difAction;
    User user;
    @Inject
    public MsgBoradAdaper(Activity context) {
        activity=context;

        // The user is read once here, so onActionDialogShow compares entry owners with the user as
        // it was when the adapter was built.
        user= MyApplication.getUser_2();
    }

    public void setDifAction(int difAction) {
        this.difAction = difAction;
    }

    public void setRelateEntityList(List<MsgBoradEntity> relateEntityList) {
        this.relateEntityList = relateEntityList;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.adapter_item_msg_board, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The holder receives the entry, but refreshData also reads it again from relateEntityList
        // by position, so the two must agree.
        holder.refreshData(relateEntityList.get(position), position);

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes whenever entries are inserted or removed
        // ahead of it.
        return position;
    }

    public List<MsgBoradEntity> getRelateEntityList() {
        return relateEntityList;
    }

    @Override
    public int getItemCount() {
        return relateEntityList == null ? 0 : relateEntityList.size();
    }

    /**
     * Inner, not static, so the holder can reach the adapter's list, activity and difAction
     * directly.
     */
    class ViewHolder extends BaseHolder {

        @Bind(R.id.group_div)
        View divGroup;
        @Bind(R.id.user_pic)
        SimpleDraweeView userPic;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.item_time)
        TextView itemTime;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.group_item)
        LinearLayout groupItem;

        @Bind(R.id.item_content)
        TextView itemContent;
        @Bind(R.id.item_lv)
        MyListView itemLv;

        CommentAdapter commenAdapter;
        MsgBoradEntity relateEntity;

        public ViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            ButterKnife.bind(this, itemView);
        }
        int groupPosition;
        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);
            groupPosition = position;
            // The row is tagged with its position so a screen can find it again with
            // findViewWithTag(position).
            groupItem.setTag(position);
            // The divider is drawn above every row except the first.
            if (position == 0) {
                divGroup.setVisibility(View.GONE);
            } else {
                divGroup.setVisibility(View.VISIBLE);
            }

                relateEntity = relateEntityList.get(position);
                if (relateEntity != null) {
                    userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getMsgBoardAvatar(relateEntity)));
                    userName.setText(relateEntity.getUser_nick_name());
                    itemContent.setText(relateEntity.getMessage());

                    //评论适配器
                    commenAdapter = new CommentAdapter(activity);
                    // Each bind installs a fresh CommentAdapter, so a recycled row never keeps the
                    // comments of the entry it showed before.
                    itemLv.setAdapter(commenAdapter);

                    // A null or empty comment list hides the nested list entirely.
                    if (relateEntity.getComment_message() != null && !relateEntity.getComment_message().isEmpty()) {
                        commenAdapter.setCommentEntities(relateEntity.getComment_message());
                        itemLv.setVisibility(View.VISIBLE);
                    } else {
                        itemLv.setVisibility(View.GONE);

                    }

                }


            if (difAction==1)
            {
                tvDelete.setVisibility(View.GONE);
            }




        }

        @OnClick(R.id.tv_delete)
        public void onClick(View view) {
            // The position comes from the most recent bind, which is why refreshData stores it.
            int position=groupPosition;
            switch (view.getId()) {
                case R.id.tv_delete:
                    onActionDialogShow(position);
                    break;

            }
        }
    }

    /**
     * Sets the dialog to type 1 when a user is known and the entry has an owner id that differs
     * from that user's id; for example user "a" viewing an entry by "b" gets type 1, while the
     * owner keeps the default type.
     */
    public void onActionDialogShow(final int position)
    {
        TwoActionDialog dialog=new TwoActionDialog(activity);
        if (user!=null&&relateEntityList.get(position).getUser_id()!=null&&!user.getUser_id().equals(relateEntityList.get(position).getUser_id()))
        {
            dialog.setType(1);
        }
        dialog.setOnActionListener(new TwoActionDialog.OnActionListener() {
            // Both callbacks cast the activity to MsgBoardActivity, so the host must be that
            // activity for either action to reach its presenter.
            @Override
            public void doOneAction() {
                ((MsgBoardActivity)activity).mPresenter.updateEditView(position);
            }

            @Override
            public void doTwoAction() {
                // The entry id is looked up when the action fires, using the list as it is at that
                // moment.
                onDeleteDialogShow(relateEntityList.get(position).getId());
            }
        });
        dialog.show();
    }

    /**
     * Nothing is deleted until the user confirms; cancelling does nothing.
     */
    public void onDeleteDialogShow(final String id)
    {
        DeleteBottomeDialog dialog=new DeleteBottomeDialog(activity);
        dialog.setString("确定要删除该条留言吗?",activity.getString(R.string.pickerview_submit),activity.getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                ((MsgBoardActivity)activity).mPresenter.deleteMsg(id);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }
}
