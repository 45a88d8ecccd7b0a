/*
 * RecyclerView adapter for push messages. bind swaps in the caller's list without copying or
 * notifying, so the caller calls notifyDataSetChanged afterwards. onCreateViewHolder inflates a
 * row, and onBindViewHolder writes the message's time, content and trimmed title into it. Each
 * holder remembers the position it was last bound at and, when its row group is clicked, reports
 * that position to the ItemClickListener.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.PushMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播列表Adapter.
 */

public class PushMsgDetailAdapter extends RecyclerView.Adapter<PushMsgDetailAdapter.ViewHolder> {

    /**
     * The list starts empty so getItemCount is 0 before the first bind. bind must not receive
     * null, or getItemCount throws a NullPointerException.
     */
    public List<PushMsg> pushMsgList = new ArrayList<>();
    private Context context;
    /**
     * Held per adapter instance; the last setItemClickListener call wins.
     */
    ItemClickListener mItemClickListener;


    public PushMsgDetailAdapter(Context context) {
        this.context = context;
    }
    public void bind(List<PushMsg> pushMsgList) {
        this.pushMsgList = pushMsgList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pop_msgdetail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Clicks report this stored position from the latest bind, not a live adapter position.
        holder.position = position;
        final PushMsg pushMsg = pushMsgList.get(position);
        // A null entry skips all three setText calls, so the row keeps whatever text its recycled
        // views last showed.
        if(pushMsg!= null){

            holder.timestamp.setText(pushMsg.getCreate_time());
            holder.tvChatcontent.setText(pushMsg.getContent());
            // A null title is set to empty text rather than skipped, so a recycled row never shows
            // the previous message's title.
            if(pushMsg.getTitle()!= null){
                holder.tvTitle.setText(pushMsg.getTitle().toString().trim());
            }else {
                holder.tvTitle.setText("");

            }
        }
    }


    @Override
    public int getItemCount() {
        // The count comes from whichever list was bound last, so it changes only after bind and a
        // notify.
        return pushMsgList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(int position);
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_chatcontent)
        TextView tvChatcontent;
        @Bind(R.id.timestamp)
        TextView timestamp;
        @Bind(R.id.item_group)
        LinearLayout itemGroup;
        /**
         * Set on every bind and read by onClick; it is not updated when items move without a
         * rebind.
         */
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_group)
        public void onClick(View v) {

            // Without a listener, row clicks are simply dropped.
            if(mItemClickListener!= null){
                mItemClickListener.onItemClick(position);
            }
        }
    }
}
