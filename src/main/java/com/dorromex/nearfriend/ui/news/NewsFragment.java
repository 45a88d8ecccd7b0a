/*
 * Builds the contacts tab. Injection fills the presenter and the activity from the host's
 * MainComponent, the view is inflated from fragment_news, and initUI creates three child
 * fragments. It passes those fragments, together with three tab labels, to the base class's pager
 * setup.
 */
package com.dorromex.nearfriend.ui.news;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseTabPagerFragment;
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
public class NewsFragment extends BaseTabPagerFragment {

    @Inject
    NewsPresenter mPresenter;
    @Inject
    Activity activity;

    @Override
    public void initInjector() {
        // Fills mPresenter and activity from the MainComponent returned by getComponent.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_news;
    }

    @Override
    public void initUI(View view) {
        List<Fragment> fragments = Arrays.<Fragment>asList(new ContactFragment(), new FollowFragment(), new GroupFragment());
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.news_pager);
        // The limit is size minus one, here 3 - 1 = 2. From any page the other two stay within
        // range, so no page is destroyed and recreated on a swipe.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The three tab views are listed in the same order as the three fragments in the list.
        initPager(viewPager, new TextView[]{(TextView) view.findViewById(R.id.tab_one), (TextView) view.findViewById(R.id.tab_two),
                (TextView) view.findViewById(R.id.tab_three)}, fragments);
    }
}
