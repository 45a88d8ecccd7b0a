package com.dorromex.nearfriend.ui.news;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.ui.main.MainComponent;
import com.dorromex.nearfriend.ui.news.contract.ContactFragment;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowFragment;
import com.dorromex.nearfriend.ui.news.contract.groupfriend.GroupFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 联系人标签页：好友、附近的人、群组三个子页左右切换
 */
public class NewsFragment extends BaseFragment {

    @Inject
    NewsPresenter mPresenter;
    @Inject
    Activity activity;

    /**
     * 本页被主界面隐藏时为 true，子页据此跳过刷新
     */
    public boolean isHidden;

    ViewPager viewPager;
    TextView[] tabs;
    List<Fragment> fragments;

    @Override
    public void initInjector() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_news;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        fragments = Arrays.<Fragment>asList(new ContactFragment(), new FollowFragment(), new GroupFragment());
        tabs = new TextView[]{(TextView) view.findViewById(R.id.tab_one), (TextView) view.findViewById(R.id.tab_two),
                (TextView) view.findViewById(R.id.tab_three)};
        viewPager = (ViewPager) view.findViewById(R.id.news_pager);
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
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
}
