/*
 * Shows a list of FriendGroupEntity notices in a RecyclerView whose rows are
 * CusSlidingDeleteItemView instances. The list is set from outside and read by position on each
 * bind. The adapter remembers at most one open sliding row in mMenu and closes it when a different
 * row is touched or a delete is tapped. Taps on a row body or on its delete text go to an
 * IonSlidingViewClickListener along with the position last bound to that row.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.ui.me.megoldcoin.CusSlidingDeleteItemView;
import com.dorromex.nearfriend.utils.AppHolder;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.List;

import javax.inject.Inject;

public class RelateListAdapter extends RecyclerView.Adapter<BaseHolder> implements CusSlidingDeleteItemView.IonSlidingButtonListener {
    public Activity activity;
    /**
     * Held by reference: setRelateEntityList neither copies the list nor calls any notify method.
     */
    List<FriendGroupEntity> relateEntityList;
    /**
     * The one sliding row currently open, or null when none is.
     */
    private CusSlidingDeleteItemView mMenu = null;
    public IonSlidingViewClickListener mIDeleteBtnClickListener;
    @Inject
    public RelateListAdapter(Activity context) {
        activity = context;
    }

    public void setRelateEntityList(List<FriendGroupEntity> relateEntityList) {
        this.relateEntityList = relateEntityList;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this layout. Its root must be a CusSlidingDeleteItemView, because the
        // holder casts itemView to that type.
        return new ViewHolder(R.layout.adapter_item_me_relate, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.refreshData(relateEntityList.get(position), position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not entries.
        return position;
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows.
        return relateEntityList == null ? 0 : relateEntityList.size();
    }

    //初始化基础参数
    private int basicParamInit() {
        // Reads the current display width in pixels; it is called once each time a holder is
        // created.
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 屏幕宽度（像素）
        int mScreenWidth = metric.widthPixels;
        return mScreenWidth;

    }

    @Override
    public void onMenuIsOpen(View view) {

        // A row calls this when it opens. Remembering it lets a later touch elsewhere, or a
        // delete, close it.
        mMenu = (CusSlidingDeleteItemView) view;
    }

    @Override
    public void onDownOrMove(CusSlidingDeleteItemView slidingButtonView) {

        // A touch on any row other than the open one closes the open one. Touching the open row
        // itself leaves it as it is.
        if (menuIsOpen()) {

            if (mMenu != slidingButtonView) {

                closeMenu();
            }
        }
    }

    public void closeMenu() {

        // Clearing mMenu after closing keeps menuIsOpen false until a row reports opening again.
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenuΪnull");
        return false;
    }

    public void setmIDeleteBtnClickListener(IonSlidingViewClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }

    /**
     * Receives row taps and delete taps, each with the holder's last bound position.
     */
    public interface IonSlidingViewClickListener {

        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    class ViewHolder extends BaseHolder {
        @Bind(R.id.user_pic)
        SimpleDraweeView userPic;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.content_view)
        TextView contentView;
        @Bind(R.id.time_view)
        TextView timeView;
        @Bind(R.id.pic_first)
        SimpleDraweeView picFirst;
        @Bind(R.id.group_content)
        LinearLayout groupContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.group_item)
        RelativeLayout groupItem;
        @Bind(R.id.load_gone_view)
        View loadGoneView;
        @Bind(R.id.old_time_view)
        TextView oldTimeView;
        /**
         * Both fields are set on each refreshData, so onClick reports the position from the most
         * recent bind.
         */
        FriendGroupEntity groupEntitie;
        int groupPosition;

        public ViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            // Fills the @Bind fields; without this, groupContent below would be null.
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = groupContent.getLayoutParams();
            // The content area is made exactly as wide as the screen and 100dp tall.
            layoutParams.width = basicParamInit();
            layoutParams.height = AppHolder.dip2px(activity, 100f);
            groupContent.setLayoutParams(layoutParams);
            ((CusSlidingDeleteItemView) itemView).setSlidingButtonListener(RelateListAdapter.this);
        }

        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);
            groupPosition = position;
            groupEntitie = (FriendGroupEntity) data;
            // Only the last row shows loadGoneView. With 5 entries, position 4 shows it and
            // positions 0 to 3 hide it. Rows are reused, so the GONE branch is needed to hide it
            // on recycled rows.
            if(position == relateEntityList.size()-1){
                loadGoneView.setVisibility(View.VISIBLE);
            }else{
                loadGoneView.setVisibility(View.GONE);
            }
            FriendGroupEntity relateEntity = relateEntityList.get(position);
            if (relateEntity != null) {
                // A null or empty image path hides the preview. Otherwise BeanUtils turns the
                // stored path into the URL that is loaded.
                if ((relateEntity.getCommunity_image_url() == null) || ("".equals(relateEntity.getCommunity_image_url()))) {
                    picFirst.setVisibility(View.GONE);
                } else {
                    picFirst.setImageURI(Uri.parse(BeanUtils.getInstance().getImgUrl(relateEntity.getCommunity_image_url())));
                    picFirst.setVisibility(View.VISIBLE);
                }
                // Community text wins over comment text. With neither present, the text is cleared
                // so a recycled row shows nothing stale. Either text goes through EaseSmileUtils
                // so its emoji codes become smiley spans.
                if ((relateEntity.getCommunity_content() == null) || ("".equals(relateEntity.getCommunity_content()))) {
                    if ((relateEntity.getComment_content() == null) || ("".equals(relateEntity.getComment_content()))) {
                        contentView.setText("");
                    } else {
                        //显示评论信息内容
                        Spannable span = EaseSmileUtils.getSmiledText(activity, relateEntity.getComment_content());
                        contentView.setText(span, TextView.BufferType.SPANNABLE);
                    }
                } else {
                    Spannable span = EaseSmileUtils.getSmiledText(activity, relateEntity.getCommunity_content());
                    contentView.setText(span, TextView.BufferType.SPANNABLE);
                }
                tvDelete.setText(activity.getString(R.string.delete));
                // Codes 1 to 6 pick a label appended to the nickname, with 5 and 6 sharing one
                // label. Any other code blanks the name line.
                if (relateEntity.getCode() == 1) {
                    userName.setText(relateEntity.getUser_nick_name() + "评论了你:");
                } else if (relateEntity.getCode() == 2) {
                    userName.setText(relateEntity.getUser_nick_name() + "为你点赞:");
                } else if (relateEntity.getCode() == 3) {
                    userName.setText(relateEntity.getUser_nick_name() + "回复了你:");
                } else if (relateEntity.getCode() == 4) {
                    userName.setText(relateEntity.getUser_nick_name() + "给你留言:");
                } else if (relateEntity.getCode() == 5 || relateEntity.getCode() == 6) {
                    userName.setText(relateEntity.getUser_nick_name() + "留言板给你回复:");
                } else {
                    userName.setText("");
                }
                if (relateEntity.getCreate_time() != null) {
                    timeView.setText(relateEntity.getCreate_time());
                } else {
                    timeView.setText("");
                }
                // A missing logo falls back to a bundled resource URI. A present logo is parsed as
                // given, without the BeanUtils conversion the preview image gets.
                if (relateEntity.getUser_logo() == null || "".equals(relateEntity.getUser_logo())) {
                    userPic.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2130903246"));
                } else {
                    userPic.setImageURI(Uri.parse(relateEntity.getUser_logo()));
                }

            }
        }

        @OnClick({R.id.tv_delete, R.id.group_item})
        public void onClick(View view) {
            // Delete closes the open row before notifying, while a row tap notifies without
            // closing anything. With no listener set, both taps do nothing.
            if (view.getId() == R.id.tv_delete) {
                if (mIDeleteBtnClickListener != null) {
                    closeMenu();
                    mIDeleteBtnClickListener.onDeleteBtnCilck(tvDelete, groupPosition);
                }
            } else if (view.getId() == R.id.group_item) {
                if (mIDeleteBtnClickListener != null) {
                    mIDeleteBtnClickListener.onItemClick(groupItem, groupPosition);
                }
            }
        }
    }
}
