/*
 * Feeds a RecyclerView of posts: an optional header row for creating a post, then one row per
 * FriendGroupEntity. When difShow is 1, the header is shown and every post row moves down by one.
 * onCreateViewHolder picks a holder through getItemViewType, onBindViewHolder maps the adapter
 * position back to a list index, and each holder's refreshData fills its views from that entity.
 * Clicks open other activities, toggle likes locally before calling the MainActivity presenter, or
 * open delete and report dialogs through onActionDialogShow.
 */
package com.dorromex.nearfriend.ui.dynamic;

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
import com.dorromex.nearfriend.ui.found.diary.CreateDiaryActivity;
import com.dorromex.nearfriend.ui.found.friendgroup.frienddetail.FriendDetailActivity;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.me.report.CreateReportActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.recordvideo.playrecoredview.PlayVideoActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FriendGroupAdapter extends RecyclerView.Adapter<BaseHolder>{

    /**
     * View types returned by getItemViewType; TYPE_HEAD occurs only at position 0 and only when
     * difShow is 1.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NOMAL = 1;
    
    public Activity activity;
    /**
     * Static, so setFriendGroupEntityList on any instance replaces the list seen by every instance
     * and by getFriendGroupEntityList; getItemCount treats null as an empty list.
     */
    public static List<FriendGroupEntity> friendGroupEntityList;

	/**
	 * 1 puts a header row before the posts; any other value, including the default 0, shows posts
	 * only. The value is also passed to PhotoAdapter, the presenter calls and the detail intents.
	 */
	int difShow;

	/**
	 * Current user, read at construction and read again during item binding and header clicks;
	 * onActionDialogShow compares it with the post owner to choose between delete and report.
	 */
	User user;
	
	@Inject
	public FriendGroupAdapter(Activity activity) {
		this.activity = activity;

		user = MyApplication.getUser_2();
	}

	/**
	 * Changes both the item count and the view types, so set it before the list is displayed or
	 * notify the adapter afterwards.
	 */
	public void setDifShow(int difShow) {
		this.difShow = difShow;
	}

	public void setFriendGroupEntityList(List<FriendGroupEntity> friendGroupEntityList){
		this.friendGroupEntityList = friendGroupEntityList;
	}
	
	public static List<FriendGroupEntity> getFriendGroupEntityList(){
		return friendGroupEntityList;
	}

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_HEAD){
                return new HeadViewHolder(R.layout.view_release_head, parent, viewType);

        }else{
            return new FriendGroupItemViewHolder(R.layout.adapter_item_friendgroup, parent, viewType);
        }
    }

    /**
     * Example: with difShow 1, position 0 is the header and positions 1 and up are posts; with any
     * other value every position is a post.
     */
    public int getItemViewType(int position) {
        return (difShow == 1 && position == 0) ? TYPE_HEAD : TYPE_NOMAL;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position) {
        if(holder instanceof FriendGroupAdapter.HeadViewHolder){
            ((HeadViewHolder) holder).refreshData(null, position);
        }else {
        	// The header takes position 0, so the list index is position-1: adapter position 3
        	// shows entity 2. refreshData receives that list index, not the adapter position.
        	if (difShow == 1) {
        		holder.refreshData(friendGroupEntityList.get(position-1), position-1);
        	} else {
        		holder.refreshData(friendGroupEntityList.get(position), position);
        	}
        }
    }


    @Override
    public int getItemCount() {
    	// Example: 5 posts give 6 rows with the header and 5 without; a null list gives 1 row
    	// (header only) or 0.
    	int num = 1;
    	if (difShow == 1) {
            num = friendGroupEntityList != null ? (friendGroupEntityList.size() + 1) : 1;
        } else {
            num = friendGroupEntityList != null ? friendGroupEntityList.size() : 0;
        }
    	return num;
    }

	/**
	 * One post row. The constructor binds the fields through ButterKnife, and refreshData has to
	 * run before onClick reads groupEntitie.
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

		public FriendGroupItemViewHolder(int viewId, ViewGroup parent, int viewType) {
			super(viewId, parent, viewType);
			ButterKnife.bind(this, itemView);
		}


		/**
		 * The entity and list index from the most recent refreshData; the click handlers read
		 * these, so a click acts on whatever post was last bound to this row.
		 */
		FriendGroupEntity groupEntitie;
		int groupPosition;

		@Override
		public void refreshData(Object data, int position) {
			super.refreshData(data, position);
			groupEntitie = (FriendGroupEntity) data;
			groupPosition = position;
			
			// Writes the adapter's user field, so later calls such as onActionDialogShow see the
			// current login.
			user = MyApplication.getUser_2();
			
			layoutItem.setTag(position);

            // The trailing spacer shows only on the last post: with 5 posts it is visible on list
            // index 4 and gone on the others.
            if (position == friendGroupEntityList.size() - 1) {
                loadGoneView.setVisibility(View.VISIBLE);

            } else {
                loadGoneView.setVisibility(View.GONE);
            }

			// images holds a JSON array of strings; null, empty and "[]" skip parsing and leave an
			// empty list. The grid tag receives the list as parsed, before the null guard below
			// replaces a null result for the adapter.
			List<String> photoEntities = new ArrayList<>();
			if (groupEntitie.getImages() != null && !"".equals(groupEntitie.getImages())
					&& !"[]".equals(groupEntitie.getImages())) {
				photoEntities = JSON.parseArray(groupEntitie.getImages(), String.class);
			}
			customGridview.setTag(photoEntities);
			if (photoEntities == null) {
				photoEntities = new ArrayList<>();
			}
			customGridview.setNumColumns(3);
			// A new three-column PhotoAdapter is built on each bind and given the post's list
			// index and difShow.
			PhotoAdapter photoAdapter = new PhotoAdapter(activity);
			photoAdapter.setParentPosition(groupPosition);
			photoAdapter.setDifDynamic(difShow);
			photoAdapter.setPhotoList(photoEntities);
			customGridview.setAdapter(photoAdapter);
			
			// For the viewer's own posts the avatar comes from the current user object; for
			// everyone else it comes from the entity.
			if(user != null && user.getUser_id().equals(groupEntitie.getUser_id())) {
				userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getUserAvatar(user)));
			} else {
				userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getFriendGroupAvatar(groupEntitie)));
			}



			// With both parts set the line reads "create_time·distance". The separator appears
			// only when distance is non-empty. If create_time is empty, the text is cleared.
			if (groupEntitie.getCreate_time() != null && !"".equals(groupEntitie.getCreate_time())) {
			    if(groupEntitie.getDistance() != null && !"".equals(groupEntitie.getDistance())) {
                    itemTime.setText(groupEntitie.getCreate_time()+ "·" + groupEntitie.getDistance());
                } else {
					itemTime.setText(groupEntitie.getCreate_time());
				}
			} else {
				itemTime.setText("");
			}

			// Content goes through EaseSmileUtils.getSmiledText to become a Spannable; null
			// content clears the text.
			if (groupEntitie.getCommunity_content() != null) {
				Spannable span = EaseSmileUtils.getSmiledText(activity, groupEntitie.getCommunity_content());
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

			// The video block shows only when a video URL exists. The thumbnail URL swaps the last
			// three characters for jpg, so "v/a.mp4" becomes "v/a.jpg", and default_pic is shown
			// if loading fails.
			itemGroupVideo.setTag(position);
			if (!StringUtil.isEmpty(groupEntitie.getCommunity_video_url())) {
				String imgurl = groupEntitie.getCommunity_video_url().substring(0,groupEntitie.getCommunity_video_url().length()-3)+"jpg";
				Glide.with(activity)
						.load(imgurl)
						.error(R.mipmap.default_pic)
						.into(itemVideoThum);
				itemGroupVideo.setVisibility(View.VISIBLE);
			} else {
				itemGroupVideo.setVisibility(View.GONE);
			}
			// 评论
			if (!StringUtil.isEmpty(groupEntitie.getComment_count())) {
				// comment_count is inserted into append_comment; an empty count shows the bare
				// comment label.
				itemComment.setText(String.format(activity.getString(R.string.append_comment), groupEntitie.getComment_count()));
			} else {
				itemComment.setText(activity.getString(R.string.comment));
			}
			// 点赞
			if (!StringUtil.isEmpty(String.valueOf(groupEntitie.getLike_count()))) {
				itemGood.setText(String.format(activity.getString(R.string.append_praise), String.valueOf(groupEntitie.getLike_count())));
			} else {
				itemGood.setText(activity.getString(R.string.praise));
			}

			// sign "1" marks a post the viewer has liked and gets the filled icon in the action
			// color; anything else, including null, gets the outline icon in gray. setBounds is
			// required because setCompoundDrawables draws with the drawable's current bounds.
			if (groupEntitie.getSign() != null && "1".equals(groupEntitie.getSign())) {
				Drawable drawable = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				itemGood.setCompoundDrawables(drawable, null, null, null);
				itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_action));
			} else {
				Drawable drawable = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				itemGood.setCompoundDrawables(drawable, null, null, null);
				itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_gray));
			}
			
		}

		/**
		 * All branches except tv_delete cast the activity to MainActivity, so the adapter must be
		 * hosted by MainActivity for those clicks. Four branches store groupPosition in
		 * currentShowDetialPosition before starting another activity.
		 */
		@OnClick({R.id.user_pic, R.id.tv_delete, R.id.layout_item, R.id.item_group_video, R.id.item_good, R.id.item_comment})
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.user_pic: // 用户头像
					MainActivity mainActivity1 = (MainActivity) activity;
					mainActivity1.currentShowDetialPosition = groupPosition;

					User user = MyApplication.getUser_2();
					// Tapping your own avatar opens UserCenterActivity with your id; any other
					// avatar opens ChatDetailActivity with the poster's id.
					if (user != null && user.getUser_id() != null && groupEntitie.getUser_id().equals(user.getUser_id())) {
						Intent intent = new Intent(activity, UserCenterActivity.class);
						intent.putExtra(Constants.INTENT_ID, user.getUser_id());
						activity.startActivity(intent);
					} else {
						Intent intent_detail = new Intent(activity, ChatDetailActivity.class);
						intent_detail.putExtra(Constants.INTENT_ID, groupEntitie.getUser_id());
						activity.startActivity(intent_detail);
					}
					break;
				case R.id.tv_delete: // 删除扩展框
					onActionDialogShow(groupEntitie, groupPosition);
					break;
				case R.id.layout_item: // 进入具体动态详情
					MainActivity mainActivity2 = (MainActivity) activity;
					mainActivity2.currentShowDetialPosition = groupPosition;

					Intent intentToDetail = new Intent(activity, FriendDetailActivity.class);
					intentToDetail.putExtra(Constants.INTENT_ID, groupEntitie.getCommunity_id());
					intentToDetail.putExtra(Constants.INTENT_DIF, difShow);
					activity.startActivity(intentToDetail);
					break;
				case R.id.item_group_video: // 具体动态里由视频，跳转视频播放页面
					MainActivity mainActivity3 = (MainActivity) activity;
					mainActivity3.currentShowDetialPosition = groupPosition;

					Intent data = new Intent();
					data.putExtra("path", groupEntitie.getCommunity_video_url());
					data.setClass(activity, PlayVideoActivity.class);
					activity.startActivity(data);
					break;
				case R.id.item_comment: // 去评论
					MainActivity mainActivity5 = (MainActivity) activity;
					mainActivity5.currentShowDetialPosition = groupPosition;

					// Same destination and extras as the layout_item branch.
					Intent intentComment = new Intent(activity, FriendDetailActivity.class);
					intentComment.putExtra(Constants.INTENT_ID, groupEntitie.getCommunity_id());
					intentComment.putExtra(Constants.INTENT_DIF, difShow);
					activity.startActivity(intentComment);
					break;
				case R.id.item_good: // 点赞 取消点赞
					// The like is toggled on the entity and the row is redrawn before the
					// presenter call, so the screen changes at once. Example: sign "1" with 5
					// likes becomes sign "0" with 4, a gray outline icon and the praise label
					// followed by 4.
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
						Drawable drawable = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						itemGood.setCompoundDrawables(drawable, null, null, null);
						itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_action));
					} else {
						Drawable drawable = activity.getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						itemGood.setCompoundDrawables(drawable, null, null, null);
						itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_gray));
					}

					// A count of zero or less shows the bare praise label.
					if (groupEntitie.getLike_count() > 0) {
						itemGood.setText(activity.getString(R.string.praise) + String.valueOf(groupEntitie.getLike_count()));
					} else {
						itemGood.setText(activity.getString(R.string.praise));
					}

					MainActivity mainActivity4 = (MainActivity) activity;
					// community_id must be a numeric string, because Integer.parseInt throws
					// otherwise; the presenter also receives difShow and the list index.
					mainActivity4.mainPresenter.praise(Integer.parseInt(groupEntitie.getCommunity_id()), difShow, groupPosition);
					break;

			}
		}
	}


    /**
     * Header row with the user's avatar and a button for creating a post; onBindViewHolder always
     * passes it null data.
     */
    class HeadViewHolder extends BaseHolder {

        @Bind(R.id.user_avatar)
        SimpleDraweeView userAvatar;
        @Bind(R.id.group_release)
        LinearLayout groupRelease;

        public HeadViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refreshData(Object obj, int position) {
            super.refreshData(obj, position);
			// Uses the adapter's user field; with no user the avatar is left unset.
			if (user != null) {
				userAvatar.setImageURI(Uri.parse(BeanUtils.getInstance().getUserAvatar(user)));
			}
        }

        @OnClick(R.id.group_release) // 发布动态
        public void onClick(View view) {
        	// Reads the user again: with no user the tap does nothing, a forbidden user gets a
        	// toast, and anyone else opens CreateDiaryActivity.
        	user = MyApplication.getUser_2();
        	if (user != null) {
        		if (user.isForbid()) { // 被禁言
        			ToastUtil.showToast("您已被禁言");
        		} else {
		            Intent intent = new Intent(activity, CreateDiaryActivity.class);
		            activity.startActivity(intent);
        		}
        	}
        }
    }


	/**
	 * Asks for confirmation; only the confirm action calls the presenter's deletDynaminc, with the
	 * numeric community_id and difShow.
	 */
	public void showDeleteDialog(final int groupPosition, final FriendGroupEntity groupEntitie) {
		CenterActionDialog dialog = new CenterActionDialog(activity);
		dialog.setActionString(activity.getString(R.string.tip_delete_dynamic_sure),
				activity.getString(R.string.pickerview_submit),
				activity.getString(R.string.pickerview_cancel));
		dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
			@Override
			public void sureAction() {
				MainActivity mainActivity = (MainActivity) activity;
				mainActivity.mainPresenter.deletDynaminc(Integer.parseInt(groupEntitie.getCommunity_id()), difShow);
			}

			@Override
			public void cancelAction() {

			}
		});
		dialog.show();
	}

	/**
	 * Shows a one-action dialog whose action is delete on the viewer's own post and report
	 * otherwise. The ownership test runs again on tap against the user field as it is at that
	 * moment.
	 */
	public void onActionDialogShow(final FriendGroupEntity groupEntitie, final int groupPosition) {
		TwoActionDialog dialog = new TwoActionDialog(activity);
		dialog.setType(1);
		// A null user takes the report branch.
		if(user != null && user.getUser_id().equals(groupEntitie.getUser_id())) {
			dialog.setOneActionInfo(this.activity.getString(R.string.delete), R.mipmap.jinyou_delete);
		} else {
			dialog.setOneActionInfo(this.activity.getString(R.string.report), R.mipmap.jinyou_dynamic_friend_ico_complaint);
		}
		dialog.setOnActionListener(new TwoActionDialog.OnActionListener() {
			@Override
			public void doOneAction() {
				if(user != null && user.getUser_id().equals(groupEntitie.getUser_id())) {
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
	 * After the complaint dialog returns text s, records groupPosition and opens
	 * CreateReportActivity with INTENT_DIF 1, the poster's id, the post id and s.
	 */
	public void complaint(final FriendGroupEntity groupEntitie, final int groupPosition) {
		ComplaintDialog complaintDialog = new ComplaintDialog(activity);
		complaintDialog.setOnActionListener(new ComplaintDialog.ActionListenter() {
			@Override
			public void getContent(String s) {
				MainActivity mainActivity = (MainActivity) activity;
				mainActivity.currentShowDetialPosition = groupPosition;

				Intent intent = new Intent(activity, CreateReportActivity.class);
				intent.putExtra(Constants.INTENT_DIF, 1);
				intent.putExtra(Constants.INTENT_ID, groupEntitie.getUser_id());
				intent.putExtra(Constants.INTENT_INFO, groupEntitie.getCommunity_id());
				intent.putExtra(Constants.INTENT_MSG, s);
				activity.startActivity(intent);
			}

			@Override
			public void onCancle() {

			}
		});
		complaintDialog.show();
	}
	
}
