/*
 * Feeds a RecyclerView with community posts, optionally preceded by a header row that shows the
 * user's avatar and a button for writing a new post. When difShow is 1, position 0 is the header
 * and every later position maps to list index position − 1; otherwise positions map one to one.
 * The post list is held in a static field, so all adapter instances share it. Item clicks open
 * profile, detail, video or report screens and store the tapped list index in
 * MainActivity.currentNearShowDetailPosition. Delete and like requests go through MainActivity's
 * mainPresenter, so those paths need the host activity to be a MainActivity.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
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
import com.dorromex.nearfriend.dialog.ComplaintDialog;
import com.dorromex.nearfriend.dialog.TwoActionDialog;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.dynamic.PhotoAdapter;
import com.dorromex.nearfriend.ui.found.diary.CreateDiaryActivity;
import com.dorromex.nearfriend.ui.found.friendgroup.frienddetail.FriendDetailActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.me.report.CreateReportActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.recordvideo.playrecoredview.PlayVideoActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NearDynamicAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * View type for the header row, used only when difShow is 1.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NOMAL = 1;
    /**
     * Static, so the setter below replaces the list for every adapter instance. The setter only
     * stores the reference and calls no notify method.
     */
    public static List<FriendGroupEntity> friendGroupEntityList;

    public Activity activity;
    /**
     * A value of 1 turns on the header row and the position offset. Any other value, including the
     * default 0, shows posts only. The value is also passed to detail screens, PhotoAdapter and
     * presenter calls.
     */
    int difShow;
    /**
     * The logged-in user, read at construction and re-read on every post bind. When it is null,
     * ownership checks treat the viewer as not the author and the header avatar is left unset.
     */
    User user;

    @Inject
    public NearDynamicAdapter(Activity activity) {
        this.activity = activity;
        user = MyApplication.getUser_2();
    }

    public void setDifShow(int difShow) {
        this.difShow = difShow;
    }

    public void setFriendGroupEntityList(List<FriendGroupEntity> friendGroupEntityList) {
        NearDynamicAdapter.friendGroupEntityList = friendGroupEntityList;
    }

    public List<FriendGroupEntity> getFriendGroupEntityList() {
        return friendGroupEntityList;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEAD ? new HeadViewHolder(R.layout.view_release_head, parent, viewType) : new FriendGroupItemViewHolder(R.layout.adapter_item_friendgroup, parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // With difShow 1, position 0 is TYPE_HEAD and positions 1 onward are TYPE_NOMAL. With
        // difShow 0, every position is TYPE_NOMAL.
        return difShow == 1 && position == 0 ? TYPE_HEAD : TYPE_NOMAL;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The header takes no data. For posts, the adapter position is shifted back by one when
        // the header is shown, so with difShow 1 position 3 binds list index 2. The holder
        // receives that list index, not the adapter position.
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).refreshData(null, position);
        } else if (difShow == 1) {
            holder.refreshData(friendGroupEntityList.get(position - 1), position - 1);
        } else {
            holder.refreshData(friendGroupEntityList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 1 (header only) with difShow 1 and 0 otherwise. A
        // list of 5 posts gives 6 or 5.
        return difShow == 1 ? friendGroupEntityList != null ? friendGroupEntityList.size() + 1 : 1 : friendGroupEntityList != null ? friendGroupEntityList.size() : 0;
    }

    /**
     * On confirm, passes the post's community_id as an int, together with difShow, to
     * mainPresenter.deletDynaminc. Integer.parseInt throws NumberFormatException on a non-numeric
     * id, and the cast throws unless the activity is a MainActivity.
     */
    public void showDeleteDialog(int groupPosition, FriendGroupEntity groupEntitie) {
        CenterActionDialog dialog = new CenterActionDialog(activity);
        dialog.setActionString(activity.getString(R.string.tip_delete_dynamic_sure), activity.getString(R.string.pickerview_submit), activity.getString(R.string.pickerview_cancel));
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                ((MainActivity) activity).mainPresenter.deletDynaminc(Integer.parseInt(groupEntitie.getCommunity_id()), difShow);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * Shows a one-action sheet whose action depends on who wrote the post: delete when the
     * viewer's user_id equals the post's, report otherwise. The same test runs again when the
     * action is tapped, against the user field as it is at that moment.
     */
    public void onActionDialogShow(final FriendGroupEntity groupEntitie, final int groupPosition) {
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
                    showDeleteDialog(groupPosition, groupEntitie);
                } else {
                    complaint(groupEntitie, groupPosition);
                }
            }

            @Override
            public void doTwoAction() {

            }
        });
        dialog.show();
    }

    /**
     * Collects complaint text in ComplaintDialog, then records the list index and opens
     * CreateReportActivity. The intent carries INTENT_DIF 1, the author's user_id, the post's
     * community_id and the text.
     */
    public void complaint(final FriendGroupEntity groupEntitie, final int groupPosition) {
        ComplaintDialog complaintDialog = new ComplaintDialog(activity);
        complaintDialog.setOnActionListener(new ComplaintDialog.ActionListenter() {
            @Override
            public void getContent(String content) {
                MainActivity.currentNearShowDetailPosition = groupPosition;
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
     * Row for one post. It keeps the entity and list index from its last bind, so clicks act on
     * whatever post the row currently shows.
     */
    class FriendGroupItemViewHolder extends BaseHolder {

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

        /**
         * Both are set by refreshData. groupPosition is a list index that is already adjusted for
         * the header.
         */
        FriendGroupEntity groupEntitie;
        int groupPosition;

        public FriendGroupItemViewHolder(int viewid, ViewGroup viewGroup, int viewType) {
            super(viewid, viewGroup, viewType);
            // Binds the annotated view fields and the onClick handler to this holder, using
            // itemView as the source.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.user_pic, R.id.tv_delete, R.id.layout_item, R.id.item_group_video, R.id.item_comment, R.id.item_good})
        public void onClick(View view) {
            switch (view.getId()) {
                // Each case here that starts an activity first stores groupPosition in
                // MainActivity.currentNearShowDetailPosition.
                case R.id.user_pic:
                    MainActivity.currentNearShowDetailPosition = groupPosition;
                    Intent intent_detail = new Intent(activity, ChatDetailActivity.class);
                    intent_detail.putExtra(Constants.INTENT_ID, groupEntitie.getUser_id());
                    activity.startActivity(intent_detail);
                    break;
                case R.id.tv_delete:
                    onActionDialogShow(groupEntitie, groupPosition);
                    break;
                // The row body and the comment button open the same FriendDetailActivity with
                // identical extras.
                case R.id.layout_item:
                    MainActivity.currentNearShowDetailPosition = groupPosition;
                    Intent intentToDetail = new Intent(activity, FriendDetailActivity.class);
                    intentToDetail.putExtra(Constants.INTENT_ID, groupEntitie.getCommunity_id());
                    intentToDetail.putExtra(Constants.INTENT_DIF, difShow);
                    activity.startActivity(intentToDetail);
                    break;
                case R.id.item_group_video:
                    MainActivity.currentNearShowDetailPosition = groupPosition;
                    Intent data = new Intent();
                    // The raw video URL is passed to PlayVideoActivity under the "path" extra.
                    data.putExtra("path", groupEntitie.getCommunity_video_url());
                    data.setClass(activity, PlayVideoActivity.class);
                    activity.startActivity(data);
                    break;
                // Optimistic like toggle: the entity and the button change locally before the
                // server call. A sign of "1" means liked, and null or any other value counts as
                // not liked. For example, sign "1" with like_count 3 becomes "0" with 2, while
                // sign null with 0 becomes "1" with 1.
                case R.id.item_good:
                    if (groupEntitie.getSign() != null && groupEntitie.getSign().equals("1")) {
                        groupEntitie.setSign("0");
                        groupEntitie.setLike_count(groupEntitie.getLike_count() - 1);
                        groupEntitie.setSign("0");
                    } else {
                        groupEntitie.setSign("1");
                        groupEntitie.setLike_count(groupEntitie.getLike_count() + 1);
                        groupEntitie.setSign("1");
                    }
                    if (groupEntitie.getSign() != null && "1".equals(groupEntitie.getSign())) {
                        Drawable nav_up = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        itemGood.setCompoundDrawables(nav_up, null, null, null);
                        itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_action));
                    } else {
                        Drawable nav_up = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        itemGood.setCompoundDrawables(nav_up, null, null, null);
                        itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_gray));
                    }
                    // A count of zero or less shows the bare praise label, and a positive count is
                    // appended to it, e.g. the label followed by 2. The presenter then receives
                    // the community_id as an int, difShow and the list index, which needs a
                    // MainActivity host and a numeric id.
                    if (groupEntitie.getLike_count() > 0) {
                        itemGood.setText(activity.getString(R.string.praise) + String.valueOf(groupEntitie.getLike_count()));
                    } else {
                        itemGood.setText(activity.getString(R.string.praise));
                    }
                    ((MainActivity) activity).mainPresenter.praise(Integer.parseInt(groupEntitie.getCommunity_id()), difShow, groupPosition);
                    break;
                case R.id.item_comment:
                    MainActivity.currentNearShowDetailPosition = groupPosition;
                    Intent intentComment = new Intent(activity, FriendDetailActivity.class);
                    intentComment.putExtra(Constants.INTENT_ID, groupEntitie.getCommunity_id());
                    intentComment.putExtra(Constants.INTENT_DIF, difShow);
                    activity.startActivity(intentComment);
                    break;
            }
        }

        /**
         * Rebinds all views from t, which must be a FriendGroupEntity; when t is null, only the
         * tags and fields are updated. It also reloads the adapter's shared user field, so the
         * header and the ownership checks use the latest login.
         */
        @Override
        public void refreshData(Object t, int position) {
            super.refreshData(t, position);
            groupEntitie = (FriendGroupEntity) t;
            groupPosition = position;
            user = MyApplication.getUser_2();
            layoutItem.setTag(position);
            if (groupEntitie != null) {
                // Only the last post shows loadGoneView. Because position is compared with the
                // list size, it must be a list index; with 4 posts, index 3 shows the view.
                if (position == friendGroupEntityList.size() - 1) {
                    loadGoneView.setVisibility(View.VISIBLE);
                } else {
                    loadGoneView.setVisibility(View.GONE);
                }
                List<String> photoEntities = new ArrayList<>();
                // Images holds a JSON array of strings. Null, "" and "[]" skip parsing and leave
                // an empty list, and the grid's tag receives the result before the null fallback
                // below.
                if (groupEntitie.getImages() != null && !"".equals(groupEntitie.getImages()) && !"[]".equals(groupEntitie.getImages())) {
                    photoEntities = (List<String>) JSON.parseArray(groupEntitie.getImages(), String.class);
                }
                customGridview.setTag(photoEntities);
                if (photoEntities == null) photoEntities = new ArrayList<>();
                // Each bind creates a new PhotoAdapter that carries this post's list index and
                // difShow.
                PhotoAdapter photoAdapter = new PhotoAdapter(activity);
                photoAdapter.setParentPosition(groupPosition);
                photoAdapter.setDifDynamic(difShow);
                photoAdapter.setPhotoList(photoEntities);
                customGridview.setAdapter(photoAdapter);
                // For the viewer's own posts, the avatar comes from the current user instead of
                // from the entity.
                if (user != null && user.getUser_id().equals(groupEntitie.getUser_id())) {
                    userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getUserAvatar(user)));
                } else {
                    userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendGroupAvatar(groupEntitie)));
                }
                // Shows create_time alone, or create_time, a middle dot and the distance when both
                // are present: "10:30" and "2km" give "10:30·2km". Without create_time the line is
                // blank, even when a distance exists.
                if (groupEntitie.getCreate_time() != null && !"".equals(groupEntitie.getCreate_time())) {
                    if (groupEntitie.getDistance() != null && !"".equals(groupEntitie.getDistance())) {
                        itemTime.setText(groupEntitie.getCreate_time() + "·" + groupEntitie.getDistance());
                    } else {
                        itemTime.setText(groupEntitie.getCreate_time());
                    }
                } else {
                    itemTime.setText("");
                }
                if (groupEntitie.getCommunity_content() != null) {
                    Spannable span = EaseSmileUtils.getSmiledText(activity, (groupEntitie.getCommunity_content()));
                    viewContent.setText(span, TextView.BufferType.SPANNABLE);
                } else {
                    viewContent.setText("");
                }
                // A missing or empty address falls back to the location_address string.
                if (!StringUtil.isEmpty(groupEntitie.getCommunity_address())) {
                    itemAddress.setText(groupEntitie.getCommunity_address());
                } else {
                    itemAddress.setText(activity.getString(R.string.location_address));
                }
                userName.setText(BeanUtils.getInstance().getFriendGroupShortName(groupEntitie));
                itemGroupVideo.setTag(position);
                // Deriving the thumbnail cuts off the last three characters, so a URL shorter than
                // three characters would make substring throw StringIndexOutOfBoundsException.
                if (!StringUtil.isEmpty(groupEntitie.getCommunity_video_url())) {
                    // The thumbnail is the video URL with its three-letter extension replaced by "jpg"
                    String imgurl = (groupEntitie.getCommunity_video_url().substring(0, groupEntitie.getCommunity_video_url().length() - 3)) + "jpg";
                    // Glide shows default_pic if the derived image fails to load.
                    Glide.with(activity).load(imgurl).error(R.mipmap.default_pic).into(itemVideoThum);
                    itemGroupVideo.setVisibility(View.VISIBLE);
                } else {
                    itemGroupVideo.setVisibility(View.GONE);
                }
                // The comment count is a string. When it is empty the plain comment label appears;
                // otherwise the count fills the append_comment format.
                if (!StringUtil.isEmpty(groupEntitie.getComment_count())) {
                    itemComment.setText(String.format(activity.getString(R.string.append_comment), groupEntitie.getComment_count()));
                } else {
                    itemComment.setText(activity.getString(R.string.comment));
                }
                if (!StringUtil.isEmpty(String.valueOf(groupEntitie.getLike_count()))) {
                    itemGood.setText(String.format(activity.getString(R.string.append_praise), String.valueOf(groupEntitie.getLike_count())));
                } else {
                    itemGood.setText(activity.getString(R.string.praise));
                }
                // Uses the same icon and colour rule as the like click: sign "1" shows the praised
                // icon in the action colour, and anything else shows the plain icon in gray.
                // setBounds is required because setCompoundDrawables draws each drawable with the
                // bounds it already has.
                if (groupEntitie.getSign() != null && "1".equals(groupEntitie.getSign())) {
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    itemGood.setCompoundDrawables(nav_up, null, null, null);
                    itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_action));
                } else {
                    Drawable nav_up = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    itemGood.setCompoundDrawables(nav_up, null, null, null);
                    itemGood.setTextColor(ContextCompat.getColor(activity, R.color.text_default_gray));
                }
            }
        }
    }

    /**
     * Header row that sits at position 0 when difShow is 1.
     */
    class HeadViewHolder extends BaseHolder {

        @Bind(R.id.user_avatar)
        SimpleDraweeView userAvatar;
        @Bind(R.id.group_release)
        LinearLayout groupRelease;

        public HeadViewHolder(int viewid, ViewGroup viewGroup, int viewType) {
            super(viewid, viewGroup, viewType);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.group_release)
        public void onClick(View view) {
            // Opens CreateDiaryActivity for writing a new post and waits for no result.
            Intent intent = new Intent(activity, CreateDiaryActivity.class);
            activity.startActivity(intent);
        }

        /**
         * Ignores t. It shows the avatar only when the adapter's user is non-null; otherwise the
         * view keeps the image it already had.
         */
        @Override
        public void refreshData(Object t, int position) {
            super.refreshData(t, position);
            if (user != null) {
                userAvatar.setImageURI(Uri.parse(BeanUtils.getInstance().getUserAvatar(user)));
            }
        }
    }
}
