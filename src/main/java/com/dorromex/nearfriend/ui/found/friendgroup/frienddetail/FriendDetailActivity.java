/*
 * Shows one friend-group post with its comments and likes, and lets the user comment, reply,
 * delete, report or leave. The activity is the view for FriendDetailPresenter: initUiAndListener
 * binds views, attaches the presenter and asks it for the post whose id arrives as an intent
 * string. The overridden View methods (initView, updateView, updateCommenList, updatePraiseView,
 * back) are the contract the presenter drives. groupEntitie holds the loaded post and is edited in
 * place by comment and like changes, and back hands that object to the previous screen. Comment
 * changes are drawn locally first, then sent to the presenter.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.dialog.ComplaintDialog;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.EditDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.dialog.TwoActionDialog;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.entity.PraiseBean;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.meventbus.DynamicActionEvent;
import com.dorromex.nearfriend.ui.me.report.CreateReportActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FriendDetailActivity extends BaseActivity implements FriendDetailContract.View {

    @Bind(R.id.img_action)
    ImageView imgAction;

    @Inject
    FriendDetailPresenter mPresenter;
    @Inject
    FriendDetailAdapter detailAdapter;

    @Bind(R.id.detail_rv)
    RecyclerView detailRv;

    /**
     * Post id from the INTENT_ID extra, kept as a string and parsed with Integer.parseInt before
     * the request; a non-numeric value throws NumberFormatException.
     */
    String communityId;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int initContentView() {
        return R.layout.activity_friendgroup_detail;
    }

    @Override
    public void initInjector() {
        DaggerFriendDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // Must be set before anything reads activity as a context, such as the layout manager in
        // initView and the dialogs.
        activity = this;
        communityId = getIntent().getStringExtra(Constants.INTENT_ID);
        // Without an id no detail request is made, so groupEntitie stays null and the more-actions
        // button does nothing.
        if (null != communityId) {
            mPresenter.getDetail(Integer.parseInt(communityId));
        }
        mPresenter.initView();
    }

    /* *************头部控件********************/
    public void initHeadView() {
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.detail));
        tvTitle.setVisibility(View.VISIBLE);
        // The user is read here and again in onResume, so a change made while another screen was
        // on top is seen on return; ownership checks for comments and the post compare against it.
        user = MyApplication.getUser_2();
        initHeadView();
        imgAction.setVisibility(View.VISIBLE);
        imgAction.setImageResource(R.mipmap.jinyou_dynamic_detail_ico_more);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailRv.setLayoutManager(linearLayoutManager);
    }

    /**
     * The post being shown; null until updateView runs. Comment and like edits change it in place,
     * and back returns it.
     */
    FriendGroupEntity groupEntitie;

    @Override
    public void updateView(FriendGroupEntity friendGroupEntity) {
        groupEntitie = friendGroupEntity;
        // The adapter takes a list, so the post is wrapped as a single-element list and drawn as
        // one row; the adapter is set again on each update.
        List<FriendGroupEntity> list = new ArrayList<>();
        list.add(friendGroupEntity);
        detailAdapter.setFriendGroupEntityList(list);
        detailRv.setAdapter(detailAdapter);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }


    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    /**
     * editComment and onActionDialogShow skip their user-specific branches when this is null.
     */
    User user;

    @Override
    protected void onResume() {
        super.onResume();
        user = MyApplication.getUser_2();
    }

    /**
     * A negative commentPosition writes a new top-level comment; 0 or more replies to that
     * comment, with the hint being the reply prefix, its author's name and a colon. On confirm the
     * comment is appended to the post's list and shown at once, then sent with the replied user's
     * id, or 0 for no reply. Example: position 2 replies to the third comment and sends that
     * comment's user_id parsed as an int.
     */
    public void toEditComment(final int commentPosition) {
        final EditDialog dialog = new EditDialog(this);
        String hintString = "";
        if (commentPosition >= 0) {
            hintString = "回复" + BeanUtils.getInstance().getCommentName(groupEntitie.getComment().get(commentPosition)) + ":";
            dialog.setHintString(hintString);
        }
        final String finalHintString = hintString;
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                hiddenInput(FriendDetailActivity.this);
                String commentStr = dialog.getContentStr();
                // Text equal to the hint counts as empty, so an unchanged reply prefix is refused
                // with a toast.
                if (StringUtil.isEmpty(commentStr) || commentStr.equals(finalHintString)) {
                    ToastUtil.showToast(getString(R.string.tip_edit_comment));
                } else {
                    List<CommentEntity> commentEntities = groupEntitie.getComment();
                    CommentEntity entity = new CommentEntity();
                    entity.setUser_id(user.getUser_id());
                    entity.setUser_nick_name(BeanUtils.getInstance().getUserName(user, 0));
                    entity.setComment_content(commentStr);
                    entity.setCommunity_id(groupEntitie.getCommunity_id());
                    entity.setUser_logo_thumb(BeanUtils.getInstance().getUserAvatar(user));
                    // Fixed local values for distance and creation time, since the new entry is
                    // drawn before the server has seen it.
                    entity.setComment_distance("0km");
                    entity.setComment_create_time("1秒钟前");
                    if (commentPosition >= 0) {
                        entity.setReply_user_id(commentEntities.get(commentPosition).getUser_id());
                        entity.setReply_user_nick_name(BeanUtils.getInstance().getCommentName(commentEntities.get(commentPosition)));
                    }
                    if (commentEntities == null)
                        commentEntities = new ArrayList<>();
                    commentEntities.add(entity);
                    groupEntitie.setComment(commentEntities);
                    updateCommenList(commentEntities);
                    // The presenter is given the same list object that is drawn.
                    mPresenter.setCommentList(commentEntities);
                    if (commentPosition >= 0) {
                        // The new entry was appended at the end, so commentPosition still points
                        // to the comment being replied to.
                        mPresenter.addCommunityComment(Integer.parseInt(groupEntitie.getCommunity_id()), commentStr, Integer.parseInt(commentEntities.get(commentPosition).getUser_id()));
                    } else {
                        mPresenter.addCommunityComment(Integer.parseInt(groupEntitie.getCommunity_id()), commentStr, 0);
                    }
                }
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * Asks for confirmation, then removes the comment at commentPosition locally and redraws the
     * comment list and count.
     */
    public void deleteComment(final int commentPosition) {
        DeleteBottomeDialog deleteBottomeDialog = new DeleteBottomeDialog(this);
        deleteBottomeDialog.setString(getString(R.string.tip_delete_comment), getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        deleteBottomeDialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                List<CommentEntity> commentEntities = groupEntitie.getComment();
                CommentEntity commentEntity = commentEntities.get(commentPosition);
                // The server delete uses the comment's own id, not its position. The position is
                // read when the user confirms. A comment that got no id back (the server refused it,
                // or the request failed) is only removed here.
                if (!StringUtil.isEmpty(commentEntity.getCommunity_comment_id())) {
                    mPresenter.delComment(Integer.parseInt(commentEntity.getCommunity_comment_id()));
                }
                commentEntities.remove(commentEntity);
                groupEntitie.setComment(commentEntities);
                updateCommenList(commentEntities);
            }

            @Override
            public void cancelAction() {

            }
        });
        deleteBottomeDialog.show();
    }

    /**
     * A tap on a comment branches by author: -1 starts a new comment, the user's own comment opens
     * delete, anyone else's opens a reply. Example: user 7 tapping position 0, written by user 7,
     * gets the delete dialog. Nothing happens if no user is loaded.
     */
    @Override
    public void editComment(int commentPosition) {
        if (user != null) {
            if (-1 == commentPosition) {
                toEditComment(commentPosition);
            } else {
                CommentEntity commentEntity = groupEntitie.getComment().get(commentPosition);
                if (commentEntity != null) {
                    if (commentEntity.getUser_id().equals(user.getUser_id())) {
                        deleteComment(commentPosition);
                    } else {
                        toEditComment(commentPosition);
                    }
                }
            }
        }

    }

    /**
     * Undoes the current user's like: removes the first like carrying their user_id, lowers
     * like_count by one and resets the praise button's icon, color and text. Returns early when
     * the like list is null or empty, or when the row or any of its child views is not found.
     * Example: 3 likes including the user's leave 2, and the button reads the praise label
     * followed by 2.
     */
    @Override
    public void updatePraiseView() {
        List<PraiseBean> praiseBeanList = groupEntitie.getLike();
        if (praiseBeanList != null && !praiseBeanList.isEmpty()) {
            for (int i = 0; i < praiseBeanList.size(); i++)
                if (praiseBeanList.get(i).getUser_id().equals(user.getUser_id())) {
                    praiseBeanList.remove(i);
                    break;
                }
        } else {
            return;
        }

        // The post row is looked up by the Integer tag 0; this method and updateCommenList draw
        // straight into that row's child views instead of rebinding the adapter.
        View itemGroupView = detailRv.findViewWithTag(0);
        if (itemGroupView == null) {
            return;
        }
        TextView itemGood = (TextView) itemGroupView.findViewById(R.id.item_good);
        if (itemGood == null) {
            return;
        }

        LinearLayout groupAvatarPraise = (LinearLayout) itemGroupView.findViewById(R.id.group_avatar_praise);
        if (groupAvatarPraise == null) {
            return;
        }
        RecyclerView itemPraiseAvatarRv = (RecyclerView) itemGroupView.findViewById(R.id.item_praise_avatar_rv);
        if (itemPraiseAvatarRv == null) {
            return;
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        itemGood.setCompoundDrawables(drawable, null, null, null);
        groupEntitie.setLike_count(groupEntitie.getLike_count() - 1);
        if (praiseBeanList.isEmpty()) {
            groupAvatarPraise.setVisibility(View.GONE);
            itemGood.setTextColor(ContextCompat.getColor(this, R.color.text_default_gray));
            itemGood.setText(getString(R.string.praise));
        } else {
            itemGood.setTextColor(ContextCompat.getColor(this, R.color.text_default_gray));
            itemGood.setText(getString(R.string.praise) + String.valueOf(groupEntitie.getLike_count()));
            groupEntitie.setLike(praiseBeanList);
            ((AvatarAdapter) itemPraiseAvatarRv.getAdapter()).setFriendEntityList(praiseBeanList);
            ((AvatarAdapter) itemPraiseAvatarRv.getAdapter()).notifyDataSetChanged();
        }

    }

    @Override
    public void back() {
        // The edited post is reported twice: as a DynamicActionEvent carrying the INTENT_DIF extra
        // (0 if absent), and as a RESULT_OK intent with the post under INTENT_MSG. The activity is
        // then finished through AppManager.
        EventBus.getDefault().post(new DynamicActionEvent(getIntent().getIntExtra(Constants.INTENT_DIF, 0), groupEntitie));
        Intent intent = new Intent();
        intent.putExtra(Constants.INTENT_MSG, groupEntitie);
        setResult(RESULT_OK, intent);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Redraws the comment list and count in the existing row. A null list does nothing, and an
     * empty one shows only the comment label. Example: 4 comments show the label followed by 4.
     */
    @Override
    public void updateCommenList(List<CommentEntity> commentEntities) {
        if (commentEntities == null) {
            return;
        }
        View itemGroupView = detailRv.findViewWithTag(0);
        if (itemGroupView == null) {
            return;
        }
        TextView itemComment = (TextView) itemGroupView.findViewById(R.id.item_comment);
        if (itemComment == null) {
            return;
        }

        MyListView itemListview = (MyListView) itemGroupView.findViewById(R.id.item_listview);
        if (itemListview == null) {
            return;
        }

        if (groupEntitie != null) {
            groupEntitie.setComment(commentEntities);
            // The list adapter is updated and notified only if the list view already has one.
            if (((CommentAdapter) itemListview.getAdapter()) != null) {
                ((CommentAdapter) itemListview.getAdapter()).setCommentEntities(commentEntities);
                ((CommentAdapter) itemListview.getAdapter()).notifyDataSetChanged();
            }

        }
        if (commentEntities.isEmpty()) {
            itemComment.setText(getString(R.string.comment));
        } else {
            itemComment.setText(getString(R.string.comment) + commentEntities.size());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressDialog is inherited from BaseActivity; dismissing it here closes a loading
        // dialog left open when the screen is destroyed.
        progressDialog.dismiss();
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    /**
     * Reached through the ViewBinder's debounced listeners: tv_back is handed to the presenter's
     * back, and img_action opens the more-actions dialog.
     */
    @OnClick({R.id.tv_back, R.id.img_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.img_action:
                onActionDialogShow();
                break;
        }
    }

    /**
     * After confirmation the post id is parsed from its string and passed to the presenter;
     * nothing local changes here.
     */
    public void showDeleteDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        dialog.setActionString(getString(R.string.tip_delete_dynamic_sure), getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                mPresenter.deletDynaminc(Integer.parseInt(groupEntitie.getCommunity_id()));
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * The single action offered depends on ownership: the post's author gets delete, and anyone
     * else, or no user, gets report. The same check runs again when the action is chosen, using
     * the user at that moment.
     */
    public void onActionDialogShow() {
        if (groupEntitie == null) {
            return;
        }
        TwoActionDialog dialog = new TwoActionDialog(activity);
        dialog.setType(1);
        if (user != null && user.getUser_id().equals(groupEntitie.getUser_id())) {
            dialog.setOneActionInfo(activity.getString(R.string.delete), R.mipmap.jinyou_delete);
        } else {
            dialog.setOneActionInfo(activity.getString(R.string.report), R.mipmap.jinyou_dynamic_friend_ico_complaint);
        }
        dialog.setOnActionListener(new TwoActionDialog.OnActionListener() {
            @Override
            public void doOneAction() {
                if (user != null && user.getUser_id().equals(groupEntitie.getUser_id())) {
                    showDeleteDialog();
                } else {
                    complaint();
                }
            }

            @Override
            public void doTwoAction() {

            }
        });
        dialog.show();
    }

    /**
     * The report screen receives INTENT_DIF 1, the post author's id, the post id and the text
     * entered in the complaint dialog.
     */
    public void complaint() {
        ComplaintDialog complaintDialog = new ComplaintDialog(this);
        complaintDialog.setOnActionListener(new ComplaintDialog.ActionListenter() {
            @Override
            public void getContent(String content) {
                Intent intent = new Intent(activity, CreateReportActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 1);
                intent.putExtra(Constants.INTENT_ID, groupEntitie.getUser_id());
                intent.putExtra(Constants.INTENT_INFO, groupEntitie.getCommunity_id());
                intent.putExtra(Constants.INTENT_MSG, content);
                activity.startActivity(intent);
            }

            @Override
            public void onCancle() {

            }
        });
        complaintDialog.show();
    }

    /**
     * Set to this in initUiAndListener and used as the context for initView and the dialogs.
     */
    FriendDetailActivity activity;
}
