/*
 * Shows attention messages in a RecyclerView and opens the detail screen for the one tapped. The
 * caller supplies the data through setList, each row is a ViewHolder inflated from a single layout
 * that fills its text from a ResultBean, and a tap on the row starts MsgDetailActivity with that
 * entry's id.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail.MsgDetailActivity;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.List;

import javax.inject.Inject;

public class AttentionMsgAdapter extends RecyclerView.Adapter<BaseHolder> {



    /**
     * Null until setList is called, and getItemCount treats null as empty, so no row is bound
     * before then. setList only swaps the reference and notifies no observers, so the rows change
     * only after the adapter is notified.
     */
    List<EyeCatchingBaseEntity.ResultBean> list;
    public void setList(List<EyeCatchingBaseEntity.ResultBean> list) {
        this.list = list;
    }

    Activity activity;
    @Inject
    public AttentionMsgAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionMsgAdapter.ViewHolder(R.layout.adapter_attentionmsg, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // RecyclerView only asks for positions 0 to getItemCount()-1, so list is non-null here.
        holder.refreshData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends BaseHolder {

        @Bind(R.id.item_msg_tip)
        TextView itemMsgTip;
        @Bind(R.id.attention_msg_view)
        TextView attentionMsgView;
        @Bind(R.id.group_attention_msg)
        RelativeLayout groupAttentionMsg;


        int position;
        EyeCatchingBaseEntity.ResultBean resultBean;

        /**
         * Uses the resultBean stored by the most recent refreshData call, so the id sent is that
         * of the entry this row currently shows.
         */
        @OnClick(R.id.group_attention_msg)
        public void onClick(View view) {
            Intent intent = new Intent(activity, MsgDetailActivity.class);
            intent.putExtra(Constants.INTENT_ID, resultBean.getId());
            activity.startActivity(intent);
        }

        public ViewHolder(int type, ViewGroup parent, int viewType) {
            super(type, parent, viewType);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refreshData(Object object, int position) {
            super.refreshData(object, position);
            resultBean = (EyeCatchingBaseEntity.ResultBean) object;
            this.position = position;
            if(resultBean != null){
                attentionMsgView.setText(resultBean.getMessage());
            }
        }
    }
}
