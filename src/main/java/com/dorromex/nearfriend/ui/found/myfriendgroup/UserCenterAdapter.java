/*
 * Feeds a RecyclerView for a user's profile page: adapter position 0 is a header with the profile
 * owner's info and album, and every later position is one post from the list inside
 * friendGroupBase. setFriendGroupBase stores the data, and getItemCount, getItemViewType and
 * onBindViewHolder map adapter position p > 0 to list index p - 1, which both holders use as their
 * position. Clicks in either holder open activities or go through the host activity's presenter,
 * so the adapter expects its Activity to be a UserCenterActivity. Post clicks record the list
 * index in that activity before navigating, and the like button changes the post locally before
 * the presenter request is made.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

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
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.dialog.EditPWDialog;
import com.dorromex.nearfriend.dialog.ExceptionDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.dialog.TwoActionDialog;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.FriendGroupBase;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.entity.PhotoEntity;
import com.dorromex.nearfriend.entity.PraiseBean;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.ui.found.diary.CreateDiaryActivity;
import com.dorromex.nearfriend.ui.found.friendgroup.frienddetail.FriendDetailActivity;
import com.dorromex.nearfriend.ui.found.merelate.RelateListActivity;
import com.dorromex.nearfriend.ui.login.changpw.checkcode.CheckCodeActivity;
import com.dorromex.nearfriend.ui.lookbigimg.LookBigImgActivity;
import com.dorromex.nearfriend.ui.lookbigimgsingle.LookBigImgSingleActivity;
import com.dorromex.nearfriend.ui.me.editInfo.EditInfoActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editalbum.EditAlbumActivity;
import com.dorromex.nearfriend.ui.me.msgboard.MsgBoardActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.recordvideo.playrecoredview.PlayVideoActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserCenterAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * Latest non-null data set; while it is null, onBindViewHolder binds nothing and both kinds of
     * row keep whatever their views already showed.
     */
    public FriendGroupBase friendGroupBase;
    /**
     * This adapter's posts, from the latest setFriendGroupBase call on this instance.
     */
    public List<FriendGroupEntity> friendGroupEntityList;
    /**
     * View types: TYPE_HEAD is returned only for adapter position 0, and TYPE_NOMAL for every post
     * row.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NOMAL = 1;
    /**
     * Used for intents, resources and casts to UserCenterActivity; each click path that casts
     * throws ClassCastException if this is some other Activity.
     */
    public Activity activity;
    /**
     * Logged-in user read once in the constructor. The group_release click overwrites it with a
     * fresh read, and the post holder reads its own copy on each bind and on avatar clicks; other
     * paths use this snapshot.
     */
    User user;

    public List<FriendGroupEntity> getFriendGroupEntityList() {
        return friendGroupEntityList;
    }

    @Inject
    public UserCenterAdapter(Activity activity) {
        // Reads the current user at once; if getUser_2 gives null, user stays null, and the
        // methods below check for that before using it.
        this.activity = activity;
        user = MyApplication.getUser_2();
    }

    public void setFriendGroupBase(FriendGroupBase friendGroupBase) {
        // A null argument is ignored and the previous data stays. The method does not notify the
        // RecyclerView, so the caller refreshes the adapter after calling it.
        if (friendGroupBase != null) {
            this.friendGroupBase = friendGroupBase;
            friendGroupEntityList = friendGroupBase.getUser_community();
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header uses the activity_usercenter layout, and any other view type gets the post
        // item layout.
        return viewType == TYPE_HEAD ? new HorizontalViewHolder(R.layout.activity_usercenter, parent, viewType)
                : new FriendGroupItemViewHolder(R.layout.adapter_item_friendgroup, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The header ignores the data argument and reads friendGroupBase itself. A post row at
        // adapter position 3 gets list element 2 and position 2, so every holder position below is
        // a list index.
        if (friendGroupBase != null) {
            if (holder instanceof HorizontalViewHolder) {
                holder.refreshData(null, position);
            } else {
                ((FriendGroupItemViewHolder) holder).refreshData(friendGroupEntityList.get(position - 1),
                        position - 1);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NOMAL;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: a null list gives 1 (header only), and 5 posts give 6.
        if (friendGroupEntityList == null) {
            return 1;
        } else {
            return friendGroupEntityList.size() + 1;
        }
    }

    /**
     * 获取点赞人列表，通过、分割，一次性赋值
     *
     * @return
     */
    public String getPraiseNameString(List<PraiseBean> praiseBeanList) {
        // Names are keyed by community_like_id, so two likes with the same id leave only the later
        // name. The output follows HashMap iteration order, not list order.
        Map<String, String> praiseNameMap = new HashMap<>();
        for (PraiseBean element : praiseBeanList) {
            praiseNameMap.put(element.getCommunity_like_id(), BeanUtils.getInstance().getPraiseName(element));
        }

        // Joins the names with 、, so names A, B and C give "A、B、C" in map order. An empty list
        // leaves the buffer null, and the method returns "".
        StringBuffer stringBuffer = null;
        if (praiseNameMap != null) {
            Iterator<Map.Entry<String, String>> iterator = praiseNameMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer(entry.getValue());
                } else {
                    stringBuffer.append("、" + entry.getValue());
                }
            }
        }
        return stringBuffer != null ? stringBuffer.toString() : "";
    }

    /**
     * 添加当前用户的点赞信息
     *
     * @param friendGroupEntity
     */
    public void addPraiseName(FriendGroupEntity friendGroupEntity) {
        // Appends a like by the current user to the post's like list, creating the list if it is
        // absent; like_count and sign are left unchanged. With no user or no post it does nothing.
        if (user != null && friendGroupEntity != null) {
            //为该圈友添加点赞人信息
            PraiseBean praiseBean = new PraiseBean();
            // If the user has no id, the bean is still added, but with neither an id nor a
            // nickname.
            if (user.getUser_id() != null) {
                praiseBean.setUser_id(user.getUser_id());
                praiseBean.setUser_nick_name(BeanUtils.getInstance().getUserName(user, 0));
            }
            if (friendGroupEntity.getLike() != null) {
                friendGroupEntity.getLike().add(praiseBean);
            } else {
                List<PraiseBean> praiseBeenList = new ArrayList<>();
                praiseBeenList.add(praiseBean);
                friendGroupEntity.setLike(praiseBeenList);
            }
        }
    }

    /**
     * 移除当前用户的点赞信息
     *
     * @param groupEntity
     */
    public void removePraiseName(FriendGroupEntity groupEntity) {
        if (groupEntity != null && user != null) {
            // Removes only the first like whose user_id equals the current user's id, then stops.
            // getUser_id is called on every bean before a match, so each of those beans needs a
            // non-null user_id.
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
            // Stores the same list back on the post, which leaves a null list as null.
            groupEntity.setLike(praiseBeanList);
        }
    }

    /**
     * Header row showing the profile owner's avatar, name, sex icon, signature, user name,
     * birthday and album strip, plus entry points for new messages, the message board and posting.
     * friendEntity is set on each refresh and read later by onClick and initAlbumView.
     */
    class HorizontalViewHolder extends BaseHolder {

        @Bind(R.id.user_pic) SimpleDraweeView userPic;
        @Bind(R.id.group_item_center_head) LinearLayout groupItemCenterHead;
        @Bind(R.id.user_name) TextView userName;
        @Bind(R.id.user_sex) ImageView userSex;
        @Bind(R.id.group_userinfo) LinearLayout groupUserinfo;
        @Bind(R.id.tv_signture) TextView tvSignture;
        @Bind(R.id.tv_id_view) TextView tvIdView;
        @Bind(R.id.textView5) TextView textView5;
        @Bind(R.id.tv_birthday_view) TextView tvBirthdayView;
        @Bind(R.id.tv_check_more) TextView tvCheckMore;
        @Bind(R.id.tv_tip_new_msg) TextView tvTipNewMsg;
        @Bind(R.id.tv_msg_board) TextView tvMsgBoard;
        @Bind(R.id.tv_album) TextView tvAlbum;
        @Bind(R.id.item_album_rv) RecyclerView itemAlbumRv;
        @Bind(R.id.tv_check_all) TextView tvCheckAll;
        @Bind(R.id.group_release) LinearLayout groupRelease;
        @Bind(R.id.user_avatar) SimpleDraweeView userAvatar;

        FriendEntity friendEntity;

        public HorizontalViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            // Binds the @Bind fields to this row's views and hooks up the @OnClick handler through
            // the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);
            // Returns with no view changes when there is no data or no profile owner; in the
            // second case friendEntity is left null.
            if (friendGroupBase == null) {
                return;
            } else {
                friendEntity = friendGroupBase.getUser_info();
                if (friendEntity == null) {
                    return;
                }
            }
            // The same avatar URI goes into both image views.
            String avatarString = BeanUtils.getInstance().getFriendAvatar(friendEntity);
            userPic.setImageURI(Uri.parse(avatarString));
            userAvatar.setImageURI(Uri.parse(avatarString));

            // Sex "2" picks the female icons, and anything else, including null, picks the male
            // ones. user_type "1" selects the real variant of either icon.
            if (friendEntity.getUser_sex() != null && friendEntity.getUser_sex()
                    .equals(String.valueOf(2))) {
                if (friendEntity.getUser_type() != null && friendEntity.getUser_type()
                        .equals("1")) {
                    userSex.setImageResource(R.mipmap.jinyou_me_ico_fem_real);
                } else {
                    userSex.setImageResource(R.mipmap.jinyou_me_ico_fem_unreal);
                }
            } else {
                // The tip is hidden here, but the new-message check below sets its final
                // visibility on every path.
                tvTipNewMsg.setVisibility(View.GONE);
                if (friendEntity.getUser_type() != null && friendEntity.getUser_type()
                        .equals("1")) {
                    userSex.setImageResource(R.mipmap.jinyou_me_ico_m_real);
                } else {
                    userSex.setImageResource(R.mipmap.jinyou_me_ico_m_unreal);
                }
            }

            //新消息提示
            String newsCount = ((UserCenterActivity) activity).newsCount;
            // Reads the unread count from UserCenterActivity. The tip shows for any non-empty
            // count, and the tv_tip_new_msg click clears that count.
            if (!StringUtil.isEmpty(newsCount)) {
                tvTipNewMsg.setVisibility(View.VISIBLE);
                tvTipNewMsg.setText(String.format(activity.getString(R.string.tip_new_msg),
                        newsCount));
            } else {
                tvTipNewMsg.setVisibility(View.GONE);
            }
            List<ImageItem> imageItemList = friendGroupBase.getUser_photos();
            // On one's own profile, the album is always shown, even when empty, the post button is
            // visible and 'check more' is grey. For others, the album row is hidden when there are
            // no photos, there is no post button, and 'check more' uses the action colour.
            if (user != null && friendEntity.getUser_id() != null && user.getUser_id()
                    .equals(friendEntity.getUser_id())) {
                initAlbumView(imageItemList);
                groupRelease.setVisibility(View.VISIBLE);
                tvCheckMore.setTextColor(ContextCompat.getColor(activity,
                        R.color.text_default_gray));
            } else {
                if (imageItemList == null || imageItemList.isEmpty()) {
                    itemAlbumRv.setVisibility(View.GONE);
                    tvAlbum.setVisibility(View.GONE);
                    tvCheckAll.setVisibility(View.GONE);
                } else {
                    initAlbumView(imageItemList);
                }
                groupRelease.setVisibility(View.GONE);
                tvCheckMore.setTextColor(ContextCompat.getColor(activity,
                        R.color.text_default_action));
            }
            // Each field is set only when non-null, so a null value leaves the text the view
            // already had.
            if (friendEntity.getUser_signature() != null) {
                tvSignture.setText(friendEntity.getUser_signature());
            }
            if (friendEntity.getUser_birthday() != null) {
                tvBirthdayView.setText(friendEntity.getUser_birthday());
            }
            if (friendEntity.getUser_name() != null) {
                tvIdView.setText(friendEntity.getUser_name());
            }
            userName.setText(BeanUtils.getInstance().getFriendName(friendEntity));
        }

        /**
         * 设置相册显示
         *
         * @param imageItemList
         */
        public void initAlbumView(List<ImageItem> imageItemList) {
            // Builds a new horizontal adapter and layout manager on every call, replacing the
            // previous strip. It reads friendEntity, so it runs only after refreshData has set
            // that field.
            FriendAlbumAdapter albumAdapter = new FriendAlbumAdapter(activity);
            albumAdapter.setFriendId(friendEntity.getUser_id());
            albumAdapter.setFriendEntityList(imageItemList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            //设置为水平布局
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemAlbumRv.setLayoutManager(linearLayoutManager);
            itemAlbumRv.setAdapter(albumAdapter);

            itemAlbumRv.setVisibility(View.VISIBLE);
            tvAlbum.setVisibility(View.VISIBLE);
            tvCheckAll.setVisibility(View.VISIBLE);

        }

        @OnClick({ R.id.tv_check_all, R.id.tv_check_more, R.id.group_release, R.id.tv_tip_new_msg,
                R.id.tv_msg_board, R.id.tv_album, R.id.user_pic }) public void onClick(View view) {
            // Own-profile checks compare friendEntity's id with the logged-in user's id, so
            // friendEntity must have been set by an earlier refreshData.
            switch (view.getId()) {
                case R.id.tv_check_all://查看全部
                    // The owner goes to album editing with the photo list. Others get a viewer
                    // list where each photo's URL becomes a PhotoEntity with id "0", "1" and so
                    // on, and viewing starts at index 0.
                    if (user != null && user.getUser_id() != null && friendEntity.getUser_id() != null
                            && friendEntity.getUser_id().equals(user.getUser_id())) {
                        Intent intentAlbumAll = new Intent(activity, EditAlbumActivity.class);
                        intentAlbumAll.putExtra(Constants.INTENT_MSG,
                                (Serializable) friendGroupBase.getUser_photos());
                        activity.startActivity(intentAlbumAll);
                    } else {
                        Intent intentBig = new Intent(activity, LookBigImgActivity.class);
                        List<PhotoEntity> list = new ArrayList<>();
                        for (int i = 0; i < friendGroupBase.getUser_photos().size(); i++) {
                            PhotoEntity photoEntity = new PhotoEntity();
                            photoEntity.setImg_url(friendGroupBase.getUser_photos()
                                    .get(i)
                                    .getCommunity_image_url());
                            photoEntity.setId("" + i);
                            list.add(photoEntity);
                        }
                        intentBig.putExtra("imgBeen", (Serializable) list);
                        intentBig.putExtra("position", 0);
                        activity.startActivity(intentBig);
                    }
                    break;
                // The owner opens profile editing, while others trigger the presenter's back() on
                // UserCenterActivity.
                case R.id.tv_check_more://查看全部资料
                    if (user != null && user.getUser_id() != null && friendEntity.getUser_id() != null
                            && friendEntity.getUser_id().equals(user.getUser_id())) {
                        Intent intent1 = new Intent(activity, EditInfoActivity.class);
                        activity.startActivity(intent1);
                    } else {
                        ((UserCenterActivity) activity).presenter.back();
                    }
                    break;
                case R.id.group_release://发日记
                    // Re-reads the user so the current mute flag is checked; this also replaces
                    // the adapter-wide user field. A muted user gets a toast and nothing opens,
                    // and with no user the click does nothing.
                    user = MyApplication.getUser_2();
                    if (user != null) {
                        if (user.isForbid()) {
                            ToastUtil.showToast("您已被禁言");
                            return;
                        }
                        Intent intent = new Intent(activity, CreateDiaryActivity.class);
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.tv_tip_new_msg://新消息提醒
                    // Opens the related list and clears the activity's count, so the next header
                    // refresh hides the tip.
                    Intent intent_exceptional = new Intent(activity, RelateListActivity.class);
                    activity.startActivity(intent_exceptional);
                    ((UserCenterActivity) activity).newsCount = "";
                    break;
                case R.id.tv_msg_board://留言板
                    Intent intent = new Intent(activity, MsgBoardActivity.class);
                    // INTENT_DIF is "1" for one's own board and "2" for someone else's, and the
                    // board owner's id is passed either way.
                    if (user != null && friendEntity != null && friendEntity.getUser_id() != null
                            && user.getUser_id().equals(friendEntity.getUser_id())) {
                        intent.putExtra(Constants.INTENT_DIF, "1");
                    } else {
                        intent.putExtra(Constants.INTENT_DIF, "2");
                    }
                    intent.putExtra(Constants.INTENT_ID, friendEntity.getUser_id());
                    activity.startActivity(intent);
                    break;
                case R.id.tv_album://查看全部相册
                    // Only the owner gets an action here; for anyone else the click does nothing.
                    if (user != null && user.getUser_id() != null && friendEntity.getUser_id() != null
                            && friendEntity.getUser_id().equals(user.getUser_id())) {
                        Intent intentAlbum = new Intent(activity, EditAlbumActivity.class);
                        intentAlbum.putExtra(Constants.INTENT_MSG,
                                (Serializable) friendGroupBase.getUser_photos());
                        activity.startActivity(intentAlbum);
                    }
                    break;
                case R.id.user_pic:
                    // Opens the owner's logo in the single-image viewer.
                    Intent intentLookBig = new Intent(activity, LookBigImgSingleActivity.class);
                    intentLookBig.putExtra(Constants.INTENT_MSG, friendEntity.getUser_logo());
                    activity.startActivity(intentLookBig);
                    break;
            }
        }

    }

    /**
     * Post row. groupEntitie and groupPosition hold the post and its list index from the last
     * refresh, and onClick and the delete dialog use them.
     */
    class FriendGroupItemViewHolder extends BaseHolder {
        @Bind(R.id.user_pic) SimpleDraweeView userPic;
        @Bind(R.id.user_name) TextView userName;
        @Bind(R.id.item_time) TextView itemTime;
        @Bind(R.id.tv_delete) TextView tvDelete;
        @Bind(R.id.group_item) LinearLayout groupItem;
        @Bind(R.id.view_content) TextView viewContent;
        @Bind(R.id.item_video_thum) ImageView itemVideoThum;

        @Bind(R.id.item_group_video) RelativeLayout itemGroupVideo;
        @Bind(R.id.custom_gridview) NotScrollGridView customGridview;
        @Bind(R.id.item_address) TextView itemAddress;
        @Bind(R.id.item_good) TextView itemGood;
        @Bind(R.id.item_comment) TextView itemComment;
        @Bind(R.id.load_gone_view) View loadGoneView;
        @Bind(R.id.layout_item) LinearLayout layoutItem;

        FriendGroupEntity groupEntitie;
        int groupPosition;

        public FriendGroupItemViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);
            // data is the FriendGroupEntity passed by onBindViewHolder, and position is its list
            // index.
            groupEntitie = (FriendGroupEntity) data;
            groupPosition = position;
            // A fresh user is read on each bind, shadowing the adapter's user field within this
            // method.
            User user = MyApplication.getUser_2();
            layoutItem.setTag(groupPosition);
            // The spacer shows only under the last post; with 4 posts, that is list index 3.
            if (position == friendGroupEntityList.size() - 1) {
                loadGoneView.setVisibility(View.VISIBLE);
            } else {
                loadGoneView.setVisibility(View.GONE);
            }
            // The delete button shows only on the current user's own posts.
            if (user != null && user.getUser_id().equals(groupEntitie.getUser_id())) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
            // images holds a JSON string array, so ["a.jpg","b.jpg"] yields two URLs, while null,
            // "" and "[]" leave an empty list. The grid tag gets the parsed list, and the adapter
            // always gets a non-null one.
            List<String> photoEntities = new ArrayList<>();
            if (groupEntitie.getImages() != null && !"".equals(groupEntitie.getImages())
                    && !"[]".equals(groupEntitie.getImages())) {
                photoEntities = JSON.parseArray(groupEntitie.getImages(), String.class);
            }
            customGridview.setTag(photoEntities);
            if (photoEntities == null) {
                photoEntities = new ArrayList<>();
            }
            // A new PhotoAdapter on each bind replaces the recycled row's previous images.
            PhotoAdapter photoAdapter = new PhotoAdapter(activity);
            photoAdapter.setPhotoList(photoEntities);
            customGridview.setAdapter(photoAdapter);

            userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendGroupAvatar(groupEntitie)));

            // Shown as time·distance, e.g. "10:30·1.2km"; when create_time is null or empty the
            // text is cleared.
            if (groupEntitie.getCreate_time() != null && !"".equals(groupEntitie.getCreate_time())) {
                if (groupEntitie.getDistance() != null && !"".equals(groupEntitie.getDistance())) {
                    itemTime.setText(groupEntitie.getCreate_time() + "·" + groupEntitie.getDistance());
                } else {
                    itemTime.setText(groupEntitie.getCreate_time());
                }
            } else {
                itemTime.setText("");
            }
            // A null content clears the text on a reused holder.
            if (groupEntitie.getCommunity_content() != null) {
                Spannable span = EaseSmileUtils.getSmiledText(activity,
                        groupEntitie.getCommunity_content());
                viewContent.setText(span, TextView.BufferType.SPANNABLE);
            } else {
                viewContent.setText("");
            }
            // An empty address falls back to the location_address string.
            if (!StringUtil.isEmpty(groupEntitie.getCommunity_address())) {
                itemAddress.setText(groupEntitie.getCommunity_address());
            } else {
                itemAddress.setText(activity.getString(R.string.location_address));
            }
            userName.setText(BeanUtils.getInstance().getFriendGroupShortName(groupEntitie));
            // item_group_video is tagged with the list index, like layout_item above.
            itemGroupVideo.setTag(position);
            if (groupEntitie.getCommunity_video_url()
                    != null && !"".equals(groupEntitie.getCommunity_video_url())) {
                // The thumbnail URL swaps the last three characters of the video URL for jpg, so
                // v/1.mp4 becomes v/1.jpg. Glide shows default_pic when loading fails.
                String imgurl = groupEntitie.getCommunity_video_url()
                        .substring(0, groupEntitie.getCommunity_video_url().length() - 3) + "jpg";
                Glide.with(activity).load(imgurl).error(R.mipmap.default_pic).into(itemVideoThum);
                itemGroupVideo.setVisibility(View.VISIBLE);
            } else {
                itemGroupVideo.setVisibility(View.GONE);
            }
            // A non-empty comment count is formatted into append_comment; otherwise the plain
            // comment label is shown.
            if (!StringUtil.isEmpty(groupEntitie.getComment_count())) {
                itemComment.setText(String.format(activity.getString(R.string.append_comment),
                        groupEntitie.getComment_count()));
            } else {
                itemComment.setText(activity.getString(R.string.comment));
            }
            // The like label is formatted from append_praise with like_count as text.
            if (!StringUtil.isEmpty(String.valueOf(groupEntitie.getLike_count()))) {
                itemGood.setText(String.format(activity.getString(R.string.append_praise),
                        String.valueOf(groupEntitie.getLike_count())));
            } else {
                itemGood.setText(activity.getString(R.string.praise));
            }

            // Sign "1" gives the filled icon in the action colour, and any other value gives the
            // outline icon in grey. setBounds is needed because setCompoundDrawables draws with
            // the drawable's current bounds.
            if (groupEntitie.getSign() != null && "1".equals(groupEntitie.getSign())) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                itemGood.setCompoundDrawables(drawable,null,null,null);
                itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_action));
            }else {
                Drawable drawable =  activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                itemGood.setCompoundDrawables(drawable,null,null,null);
                itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_gray));
            }
        }

        @OnClick({ R.id.item_good, R.id.item_comment, R.id.item_group_video, R.id.layout_item,
                R.id.tv_delete, R.id.user_pic })
        public void onClick(View view) {
            // Branches that set currentShowDetialPosition store the list index in
            // UserCenterActivity before leaving the page.
            switch (view.getId()) {
                case R.id.user_pic://点击用户头像
                    ((UserCenterActivity) activity).currentShowDetialPosition = groupPosition;
                    User user = MyApplication.getUser_2();
                    // For one's own post, this opens UserCenterActivity for that user; for someone
                    // else's, it opens ChatDetailActivity with the author's id.
                    if (user != null && user.getUser_id() != null && groupEntitie.getUser_id()
                            .equals(user.getUser_id())) {
                        Intent intent = new Intent(activity, UserCenterActivity.class);
                        intent.putExtra(Constants.INTENT_ID, user.getUser_id());
                        activity.startActivity(intent);
                    } else {
                        Intent intent_detail = new Intent(activity, ChatDetailActivity.class);
                        intent_detail.putExtra(Constants.INTENT_ID, groupEntitie.getUser_id());
                        activity.startActivity(intent_detail);
                    }
                    break;
                case R.id.tv_delete:
                    // First shows an action sheet; deletion needs a second confirmation in
                    // showDeleteDialog.
                    onActionDialogShow();
                    break;
                case R.id.layout_item://查看详情
                    // Detail and comment both open FriendDetailActivity for a result with request
                    // code 1 and the post's community id.
                    Intent intentToDetail = new Intent(activity, FriendDetailActivity.class);
                    intentToDetail.putExtra(Constants.INTENT_ID, groupEntitie.getCommunity_id());
                    ((UserCenterActivity) activity).currentShowDetialPosition = groupPosition;
                    activity.startActivityForResult(intentToDetail, 1);
                    break;
                case R.id.item_group_video://播放视频
                    ((UserCenterActivity) activity).currentShowDetialPosition = groupPosition;
                    Intent data = new Intent();
                    // Passes the video URL unchanged as the path extra.
                    data.putExtra("path", groupEntitie.getCommunity_video_url());
                    data.setClass(activity, PlayVideoActivity.class);
                    activity.startActivity(data);
                    break;
                case R.id.item_good://点赞
                    // Flips the like locally before the request. Sign "1" with 5 likes becomes "0"
                    // with 4, and sign "0" or null with 5 becomes "1" with 6.
                    if (groupEntitie.getSign() != null && groupEntitie.getSign().equals("1")) {
                        groupEntitie.setSign("0");
                        int praiseCount = groupEntitie.getLike_count() - 1;
                        groupEntitie.setLike_count(praiseCount);
                        groupEntitie.setSign("0");
                    } else {
                        groupEntitie.setSign("1");
                        int praiseCount = groupEntitie.getLike_count() + 1;
                        groupEntitie.setLike_count(praiseCount);
                        groupEntitie.setSign("1");
                    }
                    if (groupEntitie.getSign() != null && "1".equals(groupEntitie.getSign())) {
                        Drawable drawable =  activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        itemGood.setCompoundDrawables(drawable,null,null,null);
                        itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_action));
                    }else {
                        Drawable drawable =  activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        itemGood.setCompoundDrawables(drawable,null,null,null);
                        itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_gray));

                    }
                    // The label here is the praise text plus the count, or just the praise text at
                    // 0. Next, the presenter gets the list index, then the praise request with the
                    // community id parsed as an int; a non-numeric id throws
                    // NumberFormatException.
                    if (groupEntitie.getLike_count() > 0) {
                        itemGood.setText(activity.getString(R.string.praise) + String.valueOf(groupEntitie.getLike_count()));
                    } else {
                        itemGood.setText(activity.getString(R.string.praise));
                    }
                    ((UserCenterActivity) activity).presenter.setGroupPosition(groupPosition);
                    ((UserCenterActivity) activity).presenter.praise(
                            Integer.parseInt(groupEntitie.getCommunity_id()));
                    break;
                case R.id.item_comment://评论
                    Intent intentComment = new Intent(activity, FriendDetailActivity.class);
                    intentComment.putExtra(Constants.INTENT_ID, groupEntitie.getCommunity_id());
                    ((UserCenterActivity) activity).currentShowDetialPosition = groupPosition;
                    activity.startActivityForResult(intentComment, 1);
                    break;
            }
        }

        /**
         * 弹出删除的actiondialog
         */
        public void onActionDialogShow() {
            // A type 1 dialog with only the delete action filled in. The first action leads to the
            // confirmation dialog, and the second does nothing.
            final TwoActionDialog dialog = new TwoActionDialog(activity);
            dialog.setType(1);
            dialog.setOneActionInfo(activity.getString(R.string.delete), R.mipmap.jinyou_delete);
            dialog.setOnActionListener(new TwoActionDialog.OnActionListener() {
                @Override
                public void doOneAction() {
                    showDeleteDialog(groupPosition, groupEntitie);
                }

                @Override
                public void doTwoAction() {

                }
            });
            dialog.show();
        }
    }

    /**
     * 打赏金额输入框
     */
    public void showExceptionDialog(final FriendGroupItemViewHolder itemViewHolder,
                                    final FriendGroupEntity groupEntity, final int position) {
        // Asks for a reward amount. Confirming passes the entered text unchanged to
        // showEditPWDialog, and cancelling does nothing.
        final ExceptionDialog dialog = new ExceptionDialog(activity);
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                String moneyString = dialog.getContentStr();
                showEditPWDialog(itemViewHolder, groupEntity, moneyString, position);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * 输入密码框
     */
    public void showEditPWDialog(final FriendGroupItemViewHolder itemViewHolder,
                                 final FriendGroupEntity groupEntity, final String moneyString,
                                 final int position) {
        final EditPWDialog editPWDialog = new EditPWDialog(activity);
        // On confirm, sets the presenter's group position, then sends the reward with the post id
        // and author id parsed as int, the amount as float and the typed password. Any unparseable
        // value throws before putReward runs.
        editPWDialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                ((UserCenterActivity) activity).presenter.setGroupPosition(position);
                ((UserCenterActivity) activity).presenter.putReward(
                        Integer.parseInt(groupEntity.getCommunity_id()),
                        Integer.parseInt(groupEntity.getUser_id()),
                        Float.parseFloat(moneyString), editPWDialog.getContentStr());
            }

            @Override
            public void cancelAction() {

            }
        });
        editPWDialog.show();
    }

    /**
     * 未设置支付密码弹出框
     */
    public void showNoPayPwDialog() {
        // Confirming opens CheckCodeActivity with INTENT_DIF as the int 2, not a string as the
        // message board uses.
        final CenterActionDialog dialog = new CenterActionDialog(activity);
        dialog.setActionString("还没有设置支付密码,请先设置支付密码",
                activity.getString(R.string.pickerview_submit),
                activity.getString(R.string.pickerview_cancel));
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                Intent intent1 = new Intent(activity, CheckCodeActivity.class);
                intent1.putExtra(Constants.INTENT_DIF, 2);
                activity.startActivity(intent1);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * 删除弹出框
     */
    public void showDeleteDialog(final int groupPosition, final FriendGroupEntity groupEntitie) {
        final CenterActionDialog dialog = new CenterActionDialog(activity);
        dialog.setActionString(activity.getString(R.string.tip_delete_dynamic_sure),
                activity.getString(R.string.pickerview_submit),
                activity.getString(R.string.pickerview_cancel));
        // Confirming sets the presenter's group position to the list index, then asks it to delete
        // the post by its community id parsed as an int. Cancel does nothing.
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                ((UserCenterActivity) activity).presenter.setGroupPosition(groupPosition);
                ((UserCenterActivity) activity).presenter.deletDynaminc(
                        Integer.parseInt(groupEntitie.getCommunity_id()));
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }
}
