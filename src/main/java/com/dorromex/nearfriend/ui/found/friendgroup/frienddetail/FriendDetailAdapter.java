/*
 * Binds a list of friend-group posts to RecyclerView rows. Each row shows an avatar, a name, the
 * time with distance or visibility, the text with emoji, a photo grid, a video thumbnail, like
 * avatars and comments. The post list is a static field, so every adapter instance and every
 * caller of the static getter share one list. A row holder keeps its post in refreshData and
 * renders it in updateHeadView. Its onClick then changes that same post in place: it toggles the
 * current user's like locally through addPraiseName and removePraiseName before asking the host
 * activity's presenter to send it, or it opens chat, video playback or the comment editor.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.NotScrollGridView;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.entity.PraiseBean;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.found.friendgroup.PhotoAdapter;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.recordvideo.playrecoredview.PlayVideoActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FriendDetailAdapter extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Used both as a context and, in the click handlers, cast to FriendDetailActivity, so the host
     * must be that activity.
     */
    public Activity activity;
    /**
     * Static, so setting it on one adapter replaces the list seen by every instance; null gives
     * zero rows.
     */
    public static List<FriendGroupEntity> friendGroupEntityList;
    /**
     * The current user is read at construction and read again on each bind and each comment click.
     * Null makes both like-list helpers return without changes.
     */
    User user;

    @Inject
    public FriendDetailAdapter(Activity activity) {
        this.activity = activity;
        user = MyApplication.getUser_2();

    }

    public void setFriendGroupEntityList(List<FriendGroupEntity> friendGroupEntityList) {
        FriendDetailAdapter.friendGroupEntityList = friendGroupEntityList;
    }

    public static List<FriendGroupEntity> getFriendGroupEntityList() {
        return friendGroupEntityList;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type; viewType is only passed through.
        return new FriendGroupItemViewHolder(R.layout.adapter_friend_group_detail, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The holder keeps this exact list element, so its click edits show up in the shared list.
        holder.refreshData(friendGroupEntityList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return friendGroupEntityList != null ? friendGroupEntityList.size() : 0;
    }

    //把自己的名字添加到头像赞里
    public void addPraiseName(FriendGroupEntity friendGroupEntity) {
        if (user == null || friendGroupEntity == null) {
            return;
        }
        List<PraiseBean> praiseBeanList = friendGroupEntity.getLike();
        if (praiseBeanList != null) {
            for (int i = 0; i < praiseBeanList.size(); i++) {
                PraiseBean praiseBean = praiseBeanList.get(i);
                if (praiseBean.getUser_id().equals(user.getUser_id()))
                    return;
            }
            PraiseBean praiseBean = new PraiseBean();
            praiseBean.setUser_id(user.getUser_id());
            praiseBean.setUser_nick_name(BeanUtils.getInstance().getUserName(user, 0));
            praiseBean.setUser_logo_thumb(BeanUtils.getInstance().getUserAvatar(user));
            praiseBeanList.add(praiseBean);
        } else {
            PraiseBean praiseBean = new PraiseBean();
            praiseBean.setUser_id(user.getUser_id());
            praiseBean.setUser_nick_name(BeanUtils.getInstance().getUserName(user, 0));
            praiseBean.setUser_logo_thumb(BeanUtils.getInstance().getUserAvatar(user));
            List<PraiseBean> praiseBeenList = new ArrayList<>();
            praiseBeenList.add(praiseBean);
            friendGroupEntity.setLike(praiseBeenList);
        }
    }

    //移除自己的名字从头像赞的列表中
    public void removePraiseName(FriendGroupEntity groupEntity) {
        if (groupEntity == null || user == null) {
            return;
        }
        List<PraiseBean> praiseBeanList = groupEntity.getLike();
        if (praiseBeanList != null) {
            for (int i = 0; i < praiseBeanList.size(); i++) {
                PraiseBean praiseBean = praiseBeanList.get(i);
                if (praiseBean.getUser_id().equals(user.getUser_id())) {
                    praiseBeanList.remove(praiseBean);
                    break;
                }
            }
        }
        groupEntity.setLike(praiseBeanList);
    }

    class FriendGroupItemViewHolder extends BaseHolder {
        int groupPosition;//数据在集合中的位置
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
        @Bind(R.id.view_content)
        TextView viewContent;
        @Bind(R.id.item_video_thum)
        ImageView itemVideoThum;
        @Bind(R.id.item_group_video)
        RelativeLayout itemGroupVideo;
        @Bind(R.id.custom_gridview)
        NotScrollGridView customGridview;
        @Bind(R.id.item_address)
        TextView itemAddress;
        @Bind(R.id.item_good)
        TextView itemGood;
        @Bind(R.id.item_comment)
        TextView itemComment;
        @Bind(R.id.load_gone_view)
        View loadGoneView;
        @Bind(R.id.layout_item)
        LinearLayout layoutItem;
        @Bind(R.id.item_praise_avatar_rv)
        RecyclerView itemPraiseAvatarRv;
        @Bind(R.id.item_praise_go_next)
        ImageView itemPraiseGoNext;
        @Bind(R.id.group_avatar_praise)
        LinearLayout groupAvatarPraise;
        @Bind(R.id.item_listview)
        MyListView itemListview;
        @Bind(R.id.group_parent)
        LinearLayout groupParent;
        /**
         * The post last passed to refreshData. onClick reads and changes this same object.
         */
        FriendGroupEntity groupEntitie;
         public CommentAdapter commenAdapter;
        /**
         * Rebuilt in every refreshData. The like branch of onClick uses it, so refreshData must
         * have run first.
         */
        AvatarAdapter avatarAdapter;

        public FriendGroupItemViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            // Binding after super ensures itemView exists; after this line the @Bind fields and
            // the click routing are in place.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.user_pic, R.id.item_group_video, R.id.item_good, R.id.item_comment})
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.user_pic:
                    Intent intent_detail = new Intent(activity, ChatDetailActivity.class);
                    // Opens chat detail for the post's author, identified by the author's user id.
                    intent_detail.putExtra(Constants.INTENT_ID, groupEntitie.getUser_id());
                    activity.startActivity(intent_detail);
                    break;
                case R.id.item_group_video://视频
                    Intent data = new Intent();
                    data.putExtra("path", groupEntitie.getCommunity_video_url());
                    data.setClass(activity, PlayVideoActivity.class);
                    activity.startActivity(data);
                    break;
                case R.id.item_good:
                    // Sign "1" means the current user has liked the post. For example, sign "1"
                    // with count 5 becomes sign "0" and count 4, and the user is removed from the
                    // like list. Any other sign, null included, becomes "1" with count plus one.
                    if (groupEntitie.getSign() != null && groupEntitie.getSign().equals("1")) {
                        groupEntitie.setSign("0");
                        int praiseCount = groupEntitie.getLike_count();
                        groupEntitie.setLike_count(praiseCount - 1);
                        removePraiseName(groupEntitie);
                        groupEntitie.setSign("0");
                    } else {
                        groupEntitie.setSign("1");
                        int praiseCount = groupEntitie.getLike_count();
                        groupEntitie.setLike_count(praiseCount + 1);
                        addPraiseName(groupEntitie);
                        groupEntitie.setSign("1");
                    }
                    // The avatar strip follows the like list and hides once the last like is
                    // removed.
                    if (groupEntitie.getLike() != null && !groupEntitie.getLike().isEmpty()) {
                        groupAvatarPraise.setVisibility(View.VISIBLE);
                        avatarAdapter.setFriendEntityList(groupEntitie.getLike());
                        avatarAdapter.notifyDataSetChanged();
                    } else {
                        groupAvatarPraise.setVisibility(View.GONE);
                    }
                    // Repeats the icon, color and label logic of updateHeadView so the row updates
                    // without a rebind. The color marks the liked state.
                    if (groupEntitie.getSign() != null && "1".equals(groupEntitie.getSign())) {
                        Drawable nav_up = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
                        // 这一步必须要做，否则不会显示。
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        itemGood.setCompoundDrawables(nav_up, null, null, null);
                        itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_action));
                    } else {
                        Drawable nav_up = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
                        // 这一步必须要做，否则不会显示。
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        itemGood.setCompoundDrawables(nav_up, null, null, null);
                        itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_gray));
                    }
                    // A count of 0 shows the bare label. After the view is updated, the presenter
                    // gets the post id parsed as an int, so community ids must be decimal
                    // integers.
                    if (groupEntitie.getLike_count() > 0) {
                        itemGood.setText(activity.getString(R.string.praise) + String.valueOf(groupEntitie.getLike_count()));
                    } else
                        itemGood.setText(activity.getString(R.string.praise));
                    ((FriendDetailActivity)activity).mPresenter.praise(Integer.parseInt(groupEntitie.getCommunity_id()));
                    break;
                case R.id.item_comment:
                    //发表评论
                    user = MyApplication.getUser_2();
                    // The user is read again from the application, and the click does nothing when
                    // there is none. A user flagged as forbidden gets a toast and returns before
                    // the editor opens.
                    if (user != null) {
                        if(user.isForbid()){
                            ToastUtil.showToast("您已被禁言");
                            return;
                        }
                        // Puts an empty comment list in place when there is none. editComment is
                        // then given -1, where the comment list's item click passes the tapped
                        // row's position.
                        if (groupEntitie.getComment() == null) {
                            List<CommentEntity> commentEntities=new ArrayList<>();
                            groupEntitie.setComment(commentEntities);
                        }
                        ((FriendDetailActivity) activity).editComment(-1);
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);
            // The holder state is stored before the null check, so a null post leaves the row's
            // views showing their previous binding.
            groupEntitie = (FriendGroupEntity) data;
            groupPosition = position;
            if (groupEntitie == null) {
                return;
            }

            user = MyApplication.getUser_2();
            groupParent.setTag(position);
            // The delete action is hidden on every row of this adapter.
            tvDelete.setVisibility(View.GONE);

            //点赞列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemPraiseAvatarRv.setLayoutManager(linearLayoutManager);
            // New avatar and comment adapters are built on every bind, so a recycled row does not
            // keep the previous post's lists.
            avatarAdapter = new AvatarAdapter(activity);
            itemPraiseAvatarRv.setAdapter(avatarAdapter);
            commenAdapter = new CommentAdapter(activity);
            itemListview.setAdapter(commenAdapter);
            List<CommentEntity> commenList = groupEntitie.getComment();
            //评论列表
            if (commenList != null && !commenList.isEmpty()) {
                commenAdapter.setCommentEntities(commenList);
                commenAdapter.notifyDataSetChanged();
                itemListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ((FriendDetailActivity) activity).editComment(position);
                    }
                });
                // The label fills the append_comment format with the comment count, for example
                // "3" for three comments. With no comments it shows the plain comment label.
                itemComment.setText(String.format(activity.getString(R.string.append_comment), String.valueOf(commenList.size())));
            } else {
                itemComment.setText(activity.getString(R.string.comment));
            }
            // Runs last, after the avatar adapter exists, because the like-avatar section fills
            // that adapter.
            updateHeadView();
        }

        public void updateHeadView() {
            //图片
            List<String> photoEntities = new ArrayList<>();
            // Images arrive as a JSON array string of URLs. Null, empty and "[]" skip parsing and
            // leave an empty list, which gives an empty grid.
            if (groupEntitie.getImages() != null && !"".equals(groupEntitie.getImages()) && !"[]".equals(groupEntitie.getImages())) {
                photoEntities = JSON.parseArray(groupEntitie.getImages(), String.class);
            }
            customGridview.setTag(photoEntities);
            // Covers parseArray returning null, so the photo adapter always gets a list.
            if (photoEntities == null) {
                photoEntities = new ArrayList<>();
            }
            PhotoAdapter photoAdapter = new PhotoAdapter(activity);
            photoAdapter.setPhotoList(photoEntities);
            customGridview.setAdapter(photoAdapter);

            //头像
            userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendGroupAvatar(groupEntitie)));

            //距离/时间
            if (groupEntitie.getCreate_time() != null && !"".equals(groupEntitie.getCreate_time())) {
                // Your own posts show the create time, then "·" and the visibility state. Other
                // people's posts show the create time, then "·" and the distance. When the second
                // part is empty, only the time is shown.
                if (user != null && user.getUser_id() != null && user.getUser_id().equals(groupEntitie.getUser_id())) {
                    if (groupEntitie.getLook_state() != null && !"".equals(groupEntitie.getLook_state()))
                        itemTime.setText(groupEntitie.getCreate_time() + "·" + groupEntitie.getLook_state());
                    else
                        itemTime.setText(groupEntitie.getCreate_time());
                } else {
                    if (groupEntitie.getDistance() != null && !"".equals(groupEntitie.getDistance())) {
                        itemTime.setText(groupEntitie.getCreate_time() + "·" + groupEntitie.getDistance());
                    } else {
                        itemTime.setText(groupEntitie.getCreate_time());
                    }
                }
            }

            //赞
            if (groupEntitie.getSign() != null && "1".equals(groupEntitie.getSign())) {
                // Chooses the liked or unliked icon and color from the sign, the same way the like
                // click does.
                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
                // 这一步必须要做，否则不会显示。
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                itemGood.setCompoundDrawables(nav_up, null, null, null);
                itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_action));
            } else {
                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
                // 这一步必须要做，否则不会显示。
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                itemGood.setCompoundDrawables(nav_up, null, null, null);
                itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_gray));
             }
            // For example, a count of 3 gives the praise label followed by "3"; a count of 0 or
            // less gives the label alone.
            if (groupEntitie.getLike_count() > 0) {
                itemGood.setText(activity.getString(R.string.praise) + String.valueOf(groupEntitie.getLike_count()));
            } else
                itemGood.setText(activity.getString(R.string.praise));

            //内容
            if (groupEntitie.getCommunity_content() != null) {
                // getSmiledText returns a Spannable with emoji shown as images, hence the
                // SPANNABLE buffer type.
                Spannable span = EaseSmileUtils.getSmiledText(activity, groupEntitie.getCommunity_content());
                viewContent.setText(span, TextView.BufferType.SPANNABLE);
            }

            //地址
            itemAddress.setText(groupEntitie.getCommunity_address());

            //昵称
            userName.setText(BeanUtils.getInstance().getFriendGroupShortName(groupEntitie));

            //点赞头像
            List<PraiseBean> praiseBeanList = groupEntitie.getLike();
            // When avatars are shown, the arrow next to them is hidden.
            if (praiseBeanList != null && !praiseBeanList.isEmpty()) {
                groupAvatarPraise.setVisibility(View.VISIBLE);
                itemPraiseGoNext.setVisibility(View.GONE);
                avatarAdapter.setFriendEntityList(praiseBeanList);
                avatarAdapter.notifyDataSetChanged();
            } else {
                groupAvatarPraise.setVisibility(View.GONE);
             }

            //视频缩略图
            if (groupEntitie.getCommunity_video_url() != null && !"".equals(groupEntitie.getCommunity_video_url())) {
                // The thumbnail URL replaces the last three characters of the video URL with
                // "jpg", so ".../clip.mp4" becomes ".../clip.jpg". If that image fails to load,
                // Glide shows default_pic.
                String imgurl = groupEntitie.getCommunity_video_url().substring(0, groupEntitie.getCommunity_video_url().length() - 3) + "jpg";
                Glide.with(activity)
                        .load(imgurl)
                        .error(R.mipmap.default_pic)
                        .into(itemVideoThum);
                itemGroupVideo.setVisibility(View.VISIBLE);
            } else {
                // With no video URL, the whole video container is hidden, so the thumbnail and its
                // click target are both gone.
                itemGroupVideo.setVisibility(View.GONE);
            }
        }
    }
}
