/*
 * Shows a swipeable intro of three text pages with one button. The button reads "跳过" on every page
 * but the last, where it changes to "立即体验". Either way, pressing it clears the first-launch flag,
 * opens the login screen and finishes this activity. The pager adapter and the page listener both
 * read PAGES, so the page count and the last-page test stay in step.
 */
package com.dorromex.nearfriend.ui.login.welcome;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;

/**
 * 首次启动的引导页：翻完（或跳过）后记下已进入过，转到登录
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * The array length sets the page count and marks the last page. Adding a line here adds a page
     * and moves the "立即体验" label to it.
     */
    private static final String[] PAGES = {"发现身边的朋友", "加入同城群聊，畅所欲言", "分享动态，记录生活"};
    ViewPager vpView;
    Button btnAction;

    @Override
    public int initContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initUiAndListener() {
        vpView = (ViewPager) findViewById(R.id.vp_view);
        btnAction = (Button) findViewById(R.id.btn_action);
        vpView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Works because instantiateItem returns the page view itself as the key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new TextView is built each time a page is instantiated. destroyItem removes
                // it, so pages are not reused.
                TextView page = new TextView(WelcomeActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(20);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateAction(position);
            }
        });
        // Sets the label for the first page, for which onPageSelected is not called.
        updateAction(0);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLogin();
            }
        });
    }

    private void updateAction(int position) {
        // With 3 pages, positions 0 and 1 give "跳过" and position 2, which equals length minus 1,
        // gives "立即体验".
        btnAction.setText(position == PAGES.length - 1 ? "立即体验" : "跳过");
    }

    public void goLogin() {
        // The flag is cleared before leaving, so the intro is marked as seen even if the user
        // skipped it. finish then drops the intro from the back stack.
        SettingPrefUtil.setisFirstIn(getApplicationContext(), false);
        LoginActivity.startActivity(this);
        finish();
    }
}
