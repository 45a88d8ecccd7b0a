/*
 * Shows the detail of one red packet, taken from a RedPacketInfo that newInstance stores in the
 * fragment arguments and initView reads back. initView picks one of two layouts by message
 * direction. The sending side shows a status line and a single recipient row. The receiving side
 * shows the amount, a possible exclusive icon and a records link. The receiving branch also saves
 * the recipient's name and avatar in fields, which onClick later passes to RPRecordActivity, so
 * initView must run before any click.
 */
package com.easemob.redpacketui.ui.a;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.base.b;
import com.easemob.redpacketui.utils.a;
import com.easemob.redpacketui.utils.e;

/**
 * 单个红包统计详情块
 */
public class RedPacketDetailFragment extends b implements View.OnClickListener {

    /**
     * Starts as an empty instance and is kept only when the fragment has no arguments; otherwise
     * initView replaces it with whatever is stored under "money_detail".
     */
    private RedPacketInfo redPacketInfo = new RedPacketInfo();
    /**
     * These two fields are set only in the RECEIVE branch of initView, so on the sending side they
     * stay null when onClick reads them.
     */
    private String toNickName;
    private String toAvatarUrl;

    public static RedPacketDetailFragment newInstance(RedPacketInfo redPacketInfo) {
        RedPacketDetailFragment fragment = new RedPacketDetailFragment();
        Bundle bundle = new Bundle();
        // The key "money_detail" must match the one initView reads; renaming one side leaves
        // redPacketInfo without data.
        bundle.putParcelable("money_detail", redPacketInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createView() {
        return null;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_detail");
        }
        ImageView ivDetailBg = (ImageView)root.findViewById(R.id.iv_detail_bg);
        ImageView ivAvatar = (ImageView) root.findViewById(R.id.iv_avatar);
        ImageView ivGroupRandom = (ImageView) root.findViewById(R.id.iv_group_random);
        TextView tvMoneySender = (TextView) root.findViewById(R.id.tv_money_sender);
        TextView tvGreet = (TextView) root.findViewById(R.id.tv_greeting);
        TextView tvMoneyAmount = (TextView) root.findViewById(R.id.tv_money_amount);
        TextView tvMoneyUse = (TextView) root.findViewById(R.id.tv_money_use);
        TextView tvCheckRecords = (TextView) root.findViewById(R.id.tv_check_records);
        TextView tvMoneyStatus = (TextView) root.findViewById(R.id.tv_money_status);
        View statusLayout = root.findViewById(R.id.status_layout);
        View itemLayout = root.findViewById(R.id.layout_item);
        ImageView ivItemAvatar = (ImageView) root.findViewById(R.id.iv_item_avatar_icon);
        TextView tvMoneyToUser = (TextView) root.findViewById(R.id.tv_money_to_user);
        TextView tvTime = (TextView) root.findViewById(R.id.tv_time);
        TextView tvItemMoneyAmount = (TextView) root.findViewById(R.id.tv_item_money_amount);

        tvCheckRecords.setOnClickListener(this);
        // The background is loaded only for a non-empty stored URL; if that load fails, Glide
        // shows rp_open_packet_bg instead.
        if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getBgUrl())) {
            Glide.with(context).load(RPPreferenceManager.getInstance().getBgUrl()).error(R.drawable.rp_open_packet_bg).into(ivDetailBg);
        }

        // moneyMsgDirect must be non-null here because equals is called on it; a value other than
        // "SEND" or "RECEIVE" leaves every view as inflated.
        if (redPacketInfo.moneyMsgDirect.equals("SEND")) {
            tvMoneySender.setText(String.format(getResources().getString(R.string.money_detail_nickname), redPacketInfo.fromNickName));
            tvGreet.setText(redPacketInfo.redPacketGreeting);
            // Status 0 and 1 choose their own texts and only 1 shows the recipient row; any other
            // value, such as 2 or -1, falls to the expired text.
            if (redPacketInfo.status == 0) {
                tvMoneyStatus.setText(String.format(getResources().getString(R.string.money_status_no_taken), redPacketInfo.redPacketAmount));
                itemLayout.setVisibility(View.GONE);
            } else if (redPacketInfo.status == 1) {
                tvMoneyStatus.setText(String.format(getResources().getString(R.string.money_status_taken), redPacketInfo.redPacketAmount));
                itemLayout.setVisibility(View.VISIBLE);
            } else {
                tvMoneyStatus.setText(String.format(getResources().getString(R.string.money_status_expired), redPacketInfo.redPacketAmount));
                itemLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(redPacketInfo.fromAvatarUrl)) {
                Glide.with(context).load(redPacketInfo.fromAvatarUrl).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new a(context)).into(ivAvatar);
            }

            if (!TextUtils.isEmpty(redPacketInfo.toAvatarUrl)) {
                Glide.with(context).load(redPacketInfo.toAvatarUrl).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new a(context)).into(ivItemAvatar);
            }
            tvMoneyToUser.setText(redPacketInfo.toNickName);

            tvTime.setText(e.b(redPacketInfo.date));

            tvItemMoneyAmount.setText(String.format(getString(R.string.money_detail_money_unit), redPacketInfo.redPacketAmount));

            // The sending view uses the status line and recipient row instead of the big amount,
            // usage text and records link.
            tvMoneyAmount.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            tvMoneyUse.setVisibility(View.GONE);
            tvCheckRecords.setVisibility(View.GONE);
        } else if (redPacketInfo.moneyMsgDirect.equals("RECEIVE")) {
            statusLayout.setVisibility(View.GONE);
            itemLayout.setVisibility(View.GONE);
            tvMoneyUse.setVisibility(View.VISIBLE);
            tvMoneySender.setText(String.format(getResources().getString(R.string.money_detail_nickname), redPacketInfo.fromNickName));
            tvGreet.setText(redPacketInfo.redPacketGreeting);
            // With groupMoneyType "avg" the big amount shows myAmount; with null, empty or any
            // other value it shows redPacketAmount.
            if (!TextUtils.isEmpty(redPacketInfo.groupMoneyType) && redPacketInfo.groupMoneyType.equals("avg")) {
                tvMoneyAmount.setText(String.format(getString(R.string.money_detail_money_unit), redPacketInfo.myAmount));
            } else {
                tvMoneyAmount.setText(String.format(getString(R.string.money_detail_money_unit), redPacketInfo.redPacketAmount));
            }

            // The exclusive icon is shown only for "member"; for other types ivGroupRandom keeps
            // the visibility set in the layout.
            if (!TextUtils.isEmpty(redPacketInfo.groupMoneyType) && redPacketInfo.groupMoneyType.equals("member")) {
                ivGroupRandom.setVisibility(View.VISIBLE);
                ivGroupRandom.setBackgroundResource(R.drawable.rp_exclusive_icon);
            }
            // Saved for onClick, which hands them to the records screen.
            toNickName = redPacketInfo.toNickName;
            toAvatarUrl = redPacketInfo.toAvatarUrl;
            if (!TextUtils.isEmpty(redPacketInfo.fromAvatarUrl)) {
                Glide.with(context).load(redPacketInfo.fromAvatarUrl).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new a(context)).into(ivAvatar);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout that holds every view id looked up in initView; a replacement layout must keep
        // all of them, or findViewById returns null and the later calls fail.
        return R.layout.rp_fragment_single_packet_detail;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the records link is handled, because it is the only view given this listener in
        // initView.
        if (id == R.id.tv_check_records) {
            Intent intent = new Intent(getActivity(), RPRecordActivity.class);
            intent.putExtra("user_name", toNickName);
            intent.putExtra("user_to_avatar", toAvatarUrl);
            startActivity(intent);
        }
    }
}
