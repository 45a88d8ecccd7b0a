/*
 * Shows a pull-to-refresh, load-more list of FriendGroupEntity posts backed by a
 * DynamicNearPresenter. A reload sets the presenter's page to 0 before calling getNearDynamicList,
 * which increments it, while load-more calls it without the reset. The presenter answers through
 * updateView, onEmpty, hideLoading and updatePraiseView. EventBus events for deletes, detail
 * actions and location changes either reload the list or patch one visible row. MainActivity's
 * currentNearShowDetailPosition is shared state: while it is positive, resume and visibility
 * changes skip the reload, and a detail action event uses it to pick the row to patch.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicnear;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.meventbus.DynamicActionEvent;
import com.dorromex.nearfriend.meventbus.DynamicDeleteEvent;
import com.dorromex.nearfriend.meventbus.LocationEvent;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.NearDynamicAdapter;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.main.MainComponent;
import com.dorromex.nearfriend.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicNearFragment extends BaseFragment implements DynamicNearContract.View{

    @Inject
    DynamicNearPresenter mPresenter;

    @Inject
    NearDynamicAdapter mAdapter;

    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;

    /**
     * Last list received in updateView. It is the presenter's own totalList, so it changes
     * whenever the presenter appends or clears pages. Detail action events index into it by
     * position.
     */
    List<FriendGroupEntity> groupEntities;

    EventBus eventBus;

    /**
     * Injected activity, used as the colour context and cast to MainActivity to read
     * foundFragment.
     */
    @Inject
    Activity activity;

    @Override
    public void initInjector() {
        // Fills the @Inject fields from the MainComponent graph; mPresenter, mAdapter and activity
        // stay null until this runs.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_refreshlist;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("visiable","dynamic---near----fragment---visiable--"+isVisibleToUser);
        // Reloads only when the tab becomes visible, the presenter has been injected and
        // MainActivity's foundFragment is not hidden. mPresenter is null before injection, hence
        // the check.
        if(isVisibleToUser&&mPresenter!=null&&!((MainActivity)activity).foundFragment.isHidden) {
            // Exceptions here, such as a failed MainActivity cast or a null activity, are
            // swallowed so the visibility change still reaches the super call.
            try {
                // A positive tracked position means a row is waiting for a detail action event, so
                // the current list is kept.
                if (((MainActivity) getActivity()).currentNearShowDetailPosition > 0) {
                    return;
                }
                // Set to 0 so the increment inside getNearDynamicList requests page 1, and the
                // presenter clears its accumulated list when that reply arrives.
                mPresenter.page=0;
                mPresenter.getNearDynamicList();
                ((MainActivity) getActivity()).getLocation();
            }catch (Exception e){

            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initUI(android.view.View view) {
        // Views are bound before initView configures recyclerview. The presenter is attached first
        // so that any reload started afterwards can call back into this view.
        ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        showContent(true);
        // Registers the three @Subscribe handlers below with the default EventBus; onDestroy
        // unregisters them.
        eventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("visiable","dynamic---near----fragment---resume--"+isResumed());
        // A positive tracked position is cleared and the list is kept. Any other resume reloads
        // from page 1.
        if(((MainActivity) getActivity()).currentNearShowDetailPosition>0){
            ((MainActivity)getActivity()).currentNearShowDetailPosition=0;
        }else {
            mPresenter.page=0;
            mPresenter.getNearDynamicList();
        }
    }

    /**
     * Configures the list widget: refresh indicator on, load-more enabled with a footer, linear
     * layout, refresh and load-more listeners, an empty view and finally the adapter.
     */
    private void initRecyclerView() {
        //显示刷新状态
        recyclerview.setRefreshing(true);
        //允许上拉加载
        recyclerview.setPushRefreshEnable(true);
        //设置加载底部信息
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);


        recyclerview.setLinearLayout();

        //监听
        recyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1.
                mPresenter.page = 0;
                mPresenter.getNearDynamicList();
            }

            @Override
            public void onLoadMore() {
                // Leaves page as it is, so the presenter requests the next page and appends it to
                // the list.
                mPresenter.getNearDynamicList();

            }
        });
        recyclerview.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null));

        //条目布局
        mAdapter.setDifShow(2);
        // The adapter was just given display mode 2. Delete and action events must carry this same
        // value in difShowFragment to be handled by this list.
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("visiable","dynamic---near----fragment---hidden--"+hidden);
    }

    @Override
    public void hideLoading() {
        // Stops both the pull-down spinner and the load-more footer. The presenter calls this in
        // every reply and error callback, whichever gesture started the request.
        recyclerview.setRefreshing(false);
        recyclerview.setPullLoadMoreCompleted();
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void updateView(List<FriendGroupEntity> friendGroupEntityList) {
        // Null lists are ignored. Later pages the presenter appends to this same list show up at
        // the next notify.
        if(friendGroupEntityList!=null) {
            groupEntities=friendGroupEntityList;
            mAdapter.setFriendGroupEntityList(groupEntities);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void doResult() {

    }

    @Override
    public void updatePraiseView(int position) {
        // The adapter's list is checked first, so a position past its end does nothing.
        List<FriendGroupEntity> friendGroupEntitys=mAdapter.getFriendGroupEntityList();
        if(friendGroupEntitys==null||friendGroupEntitys.size()<=position){
            return;
        }
        FriendGroupEntity groupEntitie=friendGroupEntitys.get(position);
        if(groupEntitie==null){
            return;
        }
        // Rows are found by a view tag equal to their position. When the row is off screen the
        // method returns here, and the entity's like count is left unchanged.
        android.view.View itemGroupView=recyclerview.findViewWithTag(position);
        if(itemGroupView==null){
            return;
        }
        TextView itemGood= (TextView) itemGroupView.findViewById(R.id.item_good);
        if(itemGood==null){
            return;
        }
        //点赞失败，恢复未点赞状态
        Drawable drawable= getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        itemGood.setCompoundDrawables(drawable, null, null, null);
        // Example: a count of 3 becomes 2, and the label reads the praise text followed by 2. A
        // count of 1 becomes 0, and the label is the praise text alone.
        groupEntitie.setLike_count(groupEntitie.getLike_count()-1);
        if(groupEntitie.getLike_count()==0){
            itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_gray));
            itemGood.setText(getString(R.string.praise));
        }else{
            itemGood.setTextColor(ContextCompat.getColor(activity,R.color.text_default_gray));
            itemGood.setText(getString(R.string.praise)+String.valueOf(groupEntitie.getLike_count()));
        }
    }

    @Override
    public void onEmpty() {
        // Gives the adapter a fresh empty list, so the adapter no longer shares groupEntities or
        // the presenter's totalList.
        mAdapter.setFriendGroupEntityList(new ArrayList<FriendGroupEntity>());
        mAdapter.setDifShow(2);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops event handlers from touching the views. detachView then
        // cancels the presenter's stored subscriptions and clears its view before the bindings are
        // released.
        eventBus.getDefault().unregister(this);
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onMessageEvent(DynamicDeleteEvent event) {
        // Only events carrying mode 2, the value given to this list's adapter, reload it from page
        // 1.
        if (event.difShowFragment == 2) {
            mPresenter.page = 0;
            mPresenter.getNearDynamicList();
        }
    }

    @Subscribe
    public void onMessageEvent(DynamicActionEvent event) {
        int difRefresh = event.difShowFragment;
        FriendGroupEntity entity=event.friendGroupEntity;
        if(entity!=null){
            // The row to patch is the position stored in MainActivity. Because the check is for a
            // value above 0, position 0 is never patched this way.
            int currentPosition =((MainActivity)getActivity()).currentNearShowDetailPosition;
            if (difRefresh == 2&&entity!=null&&currentPosition>0) {
                FriendGroupEntity groupEntity=groupEntities.get(currentPosition);
                if(groupEntity==null){
                    return;
                }
                // If the row is off screen, this returns before the tracked position is cleared,
                // so the position stays set.
                View view = recyclerview.findViewWithTag(currentPosition);
                if (view == null) {
                    return;
                }
                TextView itemComment = (TextView)view.findViewById(R.id.item_comment);
                if(itemComment==null){
                    return;
                }
                TextView itemGood = (TextView)view.findViewById(R.id.item_good);
                if(itemGood==null){
                    return;
                }
                // Copies praise state, comment count and like count from the event's entity into
                // the list's entity, then redraws the row's labels from them.
                groupEntity.setSign(entity.getSign());

                if(entity.getComment()!=null&&!entity.getComment().isEmpty()){
                    // Example: an event entity with 4 comments stores "4", and the label becomes
                    // append_comment formatted with 4. A null or empty comment list stores "" and
                    // shows the plain comment text.
                    groupEntity.setComment_count(String.valueOf(entity.getComment().size()));
                }else{
                    groupEntity.setComment_count("");
                }

                groupEntity.setLike_count(entity.getLike_count());

                if(!StringUtil.isEmpty(groupEntity.getComment_count())){
                    itemComment.setText(String.format(getActivity().getString(R.string.append_comment),groupEntity.getComment_count()));
                }else{
                    itemComment.setText(getActivity().getString(R.string.comment));
                }

                if(!StringUtil.isEmpty(String.valueOf(groupEntity.getLike_count()))){
                    itemGood.setText(String.format(getActivity().getString(R.string.append_praise),String.valueOf(groupEntity.getLike_count())));
                }else{
                    itemGood.setText(getActivity().getString(R.string.praise));
                }

                // Sign "1" shows the praised icon in the action colour. Any other value, null
                // included, shows the plain icon in grey.
                if(groupEntity.getSign()!=null&&("1").equals(groupEntity.getSign())){
                    Drawable drawable= getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praised);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemGood.setCompoundDrawables(drawable, null, null, null);
                    itemGood.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_default_action));
                }else{
                    Drawable drawable= getResources().getDrawable(R.mipmap.jinyou_dynamic_ico_praise);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemGood.setCompoundDrawables(drawable, null, null, null);
                    itemGood.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_default_gray));
                }
            }
            ((MainActivity)getActivity()).currentNearShowDetailPosition=0;
        }
    }

    /**
     * Scrolls item n into view. If n is at or above the first visible row, or below the last, it
     * jumps there with scrollToPosition. If n is already on screen, it scrolls by that child's top
     * minus 150 pixels. Example: with first 3, last 8 and n 5, it uses child index 2 and leaves
     * that row 150 pixels below the top.
     */
    private void moveToPosition(int n) {
        LinearLayoutManager linearLayoutManager=( LinearLayoutManager)recyclerview.getLayoutManager();
        RecyclerView recyclerV=recyclerview.getRecyclerView();
        if ( linearLayoutManager != null && recyclerV!= null) {
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            if (n <= firstItem) {
                recyclerV.scrollToPosition(n);
            } else if (n <= lastItem) {
                int top = recyclerV.getChildAt(n - firstItem).getTop() - 150;
                recyclerV.scrollBy(0, top);
            } else {
                recyclerV.scrollToPosition(n);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(LocationEvent event) {
        // Only a changed location triggers a reload from page 1, which sends whatever coordinates
        // SettingPrefUtil now holds.
        boolean difRefresh = event.toChanged;
        if (difRefresh&&mPresenter!=null) {
            mPresenter.page = 0;
            mPresenter.getNearDynamicList();
        }
    }
}
