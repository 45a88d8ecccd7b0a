/*
 * Stacks a SwipeRefreshLayout, which wraps a FrameLayout holding the RecyclerView and the optional
 * empty view, above a footer TextView. A pull runs refresh(). Scrolling down until the last item
 * shows runs loadMore(), which also shows the footer, and each of them calls the listener. The
 * isRefresh and isLoadMore flags block a load-more during a refresh and a second load-more while
 * one runs. setPullLoadMoreCompleted clears both, so the caller must call it when data arrives. An
 * adapter observer keeps the empty view shown only while the adapter has no items.
 */
package com.dorromex.nearfriend.customviews.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的RecyclerView: a SwipeRefreshLayout around the list (and the optional empty
 * view), with a footer shown while more is loading.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout contentLayout;
    private TextView footerView;
    private View emptyView;
    private RecyclerView.Adapter mAdapter;
    private PullLoadMoreListener mPullLoadMoreListener;
    /**
     * Set when a pull reaches the listener; cleared by setPullLoadMoreCompleted or
     * setIsRefresh(false).
     */
    private boolean isRefresh;
    /**
     * Set by loadMore and cleared only by setPullLoadMoreCompleted; while true, further scrolls
     * don't call onLoadMore again.
     */
    private boolean isLoadMore;
    /**
     * Gates load-more only; pull-to-refresh is switched separately through the SwipeRefreshLayout.
     */
    private boolean pushRefreshEnable = true;

    /**
     * Reacts to the events that can change the item count: full changes, inserts and removals.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        contentLayout = new FrameLayout(context);
        contentLayout.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The direct child is the FrameLayout, so ask the list whether it can still scroll up.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // -1 asks about scrolling toward the top; while the list can still go up, a
                // downward drag scrolls it instead of starting a refresh.
                return mRecyclerView.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Height 0 with weight 1 gives the refresh area all the height the footer leaves.
        addView(swipeRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        // GONE, not INVISIBLE, so the hidden footer takes no height.
        footerView.setVisibility(GONE);
        addView(footerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 向上滑到最后一项时加载更多
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only a LinearLayoutManager or a subclass is checked; with 20 items, a last
                // visible position of 19 while scrolling toward the end triggers it, and dy > 0
                // keeps upward scrolls from doing so.
                if (dy > 0 && mAdapter != null && layoutManager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    // Called on every qualifying scroll step; the isLoadMore check in loadMore
                    // stops the repeats.
                    loadMore();
                }
            }
        });
    }

    private void refresh() {
        if (mPullLoadMoreListener != null) {
            isRefresh = true;
            mPullLoadMoreListener.onRefresh();
        } else {
            // With no listener nothing else would stop the spinner, so it is stopped at once.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMore() {
        if (pushRefreshEnable && !isRefresh && !isLoadMore && mPullLoadMoreListener != null) {
            isLoadMore = true;
            footerView.setVisibility(VISIBLE);
            mPullLoadMoreListener.onLoadMore();
        }
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    /**
     * The caller's signal that a refresh or load-more has finished; without it, load-more stays
     * blocked and the footer stays up.
     */
    public void setPullLoadMoreCompleted() {
        isRefresh = false;
        isLoadMore = false;
        swipeRefreshLayout.setRefreshing(false);
        footerView.setVisibility(GONE);
    }

    /**
     * Only shows or hides the spinner; isRefresh and the listener are left alone.
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setPullRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setFooterViewText(CharSequence text) {
        footerView.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through the context here.
     */
    public void setFooterViewTextColor(int colorResId) {
        footerView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setFooterViewBackgroundColor(int colorResId) {
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /**
     * Installs the vertical LinearLayoutManager that the load-more check in onScrolled depends on.
     */
    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    /**
     * Moves the observer from the old adapter to the new one, so changes in the old adapter no
     * longer toggle the empty view.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        mRecyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    /**
     * Shown over the list while the adapter has no rows; a pull still refreshes.
     */
    public void setEmptyView(View view) {
        if (emptyView != null) {
            contentLayout.removeView(emptyView);
        }
        emptyView = view;
        if (view != null) {
            // Added after the list, so it is drawn on top of it in the FrameLayout.
            contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // A missing adapter counts as empty.
            emptyView.setVisibility(mAdapter == null || mAdapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }
}
