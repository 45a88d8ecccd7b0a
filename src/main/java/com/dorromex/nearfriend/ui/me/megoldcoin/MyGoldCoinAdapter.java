/*
 * RecyclerView adapter for the wallet: position 0 is a header showing the balance, and each later
 * position shows one PayEntity row. The activity hands in the entity list through setPayEntityList
 * and it is shared by reference, so the activity must call notifyDataSetChanged after changing it.
 * The header also writes the balance into the cached user record, so binding it changes stored
 * user data.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.PayEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.List;

import javax.inject.Inject;

public class MyGoldCoinAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * Null until setPayEntityList runs; getItemCount and the header treat null as no rows.
     */
    List<PayEntity> payEntityList;
    public final int HEANTYPE = 0;
    public final int CONTENTTYPE = 1;

    Activity context;

    @Inject
    public MyGoldCoinAdapter(Activity context) {
        this.context = context;
    }

    public void setPayEntityList(List<PayEntity> payEntityList) {
        this.payEntityList = payEntityList;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEANTYPE : CONTENTTYPE;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder viewHolder = viewType == HEANTYPE ? new HeadViewHolder(R.layout.view_head_mywollat, parent, viewType) : new ViewHolder(R.layout.adapter_wallect_item, parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Row positions are shifted by one for the header, so position 3 shows
        // payEntityList.get(2).
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).refreshData(payEntityList.get(position - 1), position);

        } else if (holder instanceof HeadViewHolder) {
            // The header reads the list itself, so no data object is passed.
            holder.refreshData(null, position);

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Always at least one item for the header: a null list gives 1, and a list of 4 gives 5.
        return payEntityList ==null?1: payEntityList.size() + 1;
    }

    class HeadViewHolder extends BaseHolder {
        @Bind(R.id.tv_total_coming)
        TextView tvTotalComing;


        public HeadViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);

            if (payEntityList==null||payEntityList.isEmpty()){
                return;
            }
            // The balance comes from the first entry only; when it is non-empty it is shown and
            // copied into the current user, which is then stored in ACache under userInfo.
            if (payEntityList.get(0)!=null&&payEntityList.get(0).getBalance()!=null&&!"".equals(payEntityList.get(0).getBalance())){
                tvTotalComing.setText(payEntityList.get(0).getBalance());
                User user=MyApplication.getUser_2();
                if(user!=null){
                    user.setBalance(payEntityList.get(0).getBalance());
                    ACache.get(context).put("userInfo",user);
                }
            }else {
                // A missing or empty balance shows 0.00 and leaves the cached user untouched.
                tvTotalComing.setText("0.00");
            }

        }
    }

    class ViewHolder extends BaseHolder {

        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.come_frome)
        TextView comeFrome;
        @Bind(R.id.money_num)
        TextView moneyNum;
        @Bind(R.id.group_content)
        LinearLayout groupContent;
        @Bind(R.id.tv_hour)
        TextView tvHour;


        int position;

        public ViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);
            PayEntity payEntity = (PayEntity) data;

            if (payEntity != null) {
                tvTime.setText(payEntity.getDay());
                tvHour.setText(payEntity.getAdd_time());
                // Only an is_add value of exactly 1 uses the action color; null, empty or any
                // other value uses the letter color, while the amount text is the same in both
                // branches.
                if (payEntity.getIs_add()!=null&&!"".equals(payEntity.getIs_add())&&payEntity.getIs_add().equals("1")){
                    moneyNum.setText(payEntity.getMoney());
                    moneyNum.setTextColor(ContextCompat.getColor(context,R.color.text_default_action));

                }else {
                    moneyNum.setText(payEntity.getMoney());
                    moneyNum.setTextColor(ContextCompat.getColor(context,R.color.text_default_letter));
                }
                comeFrome.setText(payEntity.getAdmin_desc());
            }

        }
    }

}
