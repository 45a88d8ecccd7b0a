/*
 * Base for a fragment that holds child pages in a ViewPager with a row of text tabs above it.
 * initPager connects the pager adapter to the given fragment list, makes each tab click jump to
 * its page, and keeps the tab highlight in step with swipes. When the host shows this fragment
 * again, the current child page is told it is visible, and isHidden records the last hidden state.
 */
package com.dorromex.nearfriend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 标签页容器：子页放在 ViewPager 里左右切换，顶部文字标签随之选中
 */
public abstract class BaseTabPagerFragment extends BaseFragment {

    /**
     * 本页被主界面隐藏时为 true，子页据此跳过刷新
     */
    public boolean isHidden;

    private ViewPager viewPager;
    private TextView[] tabs;
    private List<Fragment> fragments;

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initData() {

    }

    /**
     * tabs 与 fragments 一一对应，点标签或滑动切换
     */
    protected void initPager(ViewPager pager, TextView[] tabViews, List<Fragment> pages) {
        // Tab i selects page i, while the adapter's page count comes from pages alone.
        viewPager = pager;
        tabs = tabViews;
        fragments = pages;
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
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
        // The first tab is highlighted directly, because the pager starts on page 0 without firing
        // onPageSelected for it.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            // The selected tab uses the text_default_action color and every other tab uses
            // text_default_gray.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.text_default_action : R.color.text_default_gray));
        }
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
