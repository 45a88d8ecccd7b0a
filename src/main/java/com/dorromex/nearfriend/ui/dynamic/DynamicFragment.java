package com.dorromex.nearfriend.ui.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.DynamicFriendFragment;
import com.dorromex.nearfriend.ui.dynamic.dynamicnear.DynamicNearFragment;
import com.dorromex.nearfriend.ui.main.MainComponent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 发现标签页：好友动态、附近动态两个子页左右切换
 */
public class DynamicFragment extends BaseFragment {

    @Inject
    DynamicPresenter mPresenter;
    @Inject
    Activity activity;

    /**
     * 本页被主界面隐藏时为 true，子页据此跳过刷新
     */
    public boolean isHidden;

    ViewPager viewPager;
    TextView[] tabs;
    DynamicFriendFragment friendFragment;
    DynamicNearFragment nearFragment;
    List<Fragment> fragments;

    @Override
    public void initInjector() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        friendFragment = new DynamicFriendFragment();
        nearFragment = new DynamicNearFragment();
        fragments = Arrays.<Fragment>asList(friendFragment, nearFragment);
        tabs = new TextView[]{(TextView) view.findViewById(R.id.tab_one), (TextView) view.findViewById(R.id.tab_two)};
        viewPager = (ViewPager) view.findViewById(R.id.dynamic_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.text_default_action : R.color.text_default_gray));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // 切回本页时当前子页按可见处理（刷新）
        if (!hidden && viewPager != null) {
            fragments.get(viewPager.getCurrentItem()).setUserVisibleHint(true);
        }
    }

    /**
     * 点赞失败后还原：dif 1 好友动态，2 附近动态
     */
    public void updatePraiseView(int dif, int position) {
        if (dif == 1) {
            friendFragment.updatePraiseView(position);
        } else if (dif == 2) {
            nearFragment.updatePraiseView(position);
        }
    }
}
