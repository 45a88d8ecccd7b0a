/*
 * Hosts two child fragments in a pager with two tab labels, and routes praise-view rollbacks to
 * the child that matches the given kind. Its presenter and activity are set from the main
 * component during initInjector.
 */
package com.dorromex.nearfriend.ui.dynamic;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.BaseTabPagerFragment;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.DynamicFriendFragment;
import com.dorromex.nearfriend.ui.dynamic.dynamicnear.DynamicNearFragment;
import com.dorromex.nearfriend.ui.main.MainComponent;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * 发现标签页：好友动态、附近动态两个子页左右切换
 */
public class DynamicFragment extends BaseTabPagerFragment {

    @Inject
    DynamicPresenter mPresenter;
    @Inject
    Activity activity;

    DynamicFriendFragment friendFragment;
    DynamicNearFragment nearFragment;

    @Override
    public void initInjector() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initUI(View view) {
        // The children are kept in fields so updatePraiseView can reach them, which means initUI
        // must have run before any rollback.
        friendFragment = new DynamicFriendFragment();
        nearFragment = new DynamicNearFragment();
        // Tab order follows fragment order: the first tab pages to friendFragment, the second to
        // nearFragment.
        initPager((ViewPager) view.findViewById(R.id.dynamic_pager),
                new TextView[]{(TextView) view.findViewById(R.id.tab_one), (TextView) view.findViewById(R.id.tab_two)},
                Arrays.<Fragment>asList(friendFragment, nearFragment));
    }

    /**
     * 点赞失败后还原：dif 1 好友动态，2 附近动态
     */
    public void updatePraiseView(int dif, int position) {
        // A dif matching neither constant is ignored.
        if (dif == Constants.DYNAMIC_FRIEND) {
            friendFragment.updatePraiseView(position);
        } else if (dif == Constants.DYNAMIC_NEAR) {
            nearFragment.updatePraiseView(position);
        }
    }
}
