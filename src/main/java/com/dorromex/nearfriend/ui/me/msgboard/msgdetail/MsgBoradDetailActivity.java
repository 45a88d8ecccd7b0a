/*
 * Shows one message-board entry with its comments and lets the user reply to it. initUiAndListener
 * binds views, attaches this view to the presenter, sets up the list with the injected adapter,
 * then asks the presenter to load the entry whose id came in the intent. updateView wraps that
 * entry in a one-row list, sets the reply hint and records replyId. Pressing send, when a user
 * exists and is not muted, passes replyId and the typed text to the presenter, and
 * updateToMsgEditView then appends that text as a new comment to the row in place.
 */
package com.dorromex.nearfriend.ui.me.msgboard.msgdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.MsgBoradEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.me.msgboard.CommentAdapter;
import com.dorromex.nearfriend.ui.me.msgboard.MsgBoradAdaper;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MsgBoradDetailActivity extends BaseActivity implements MsgBoardDetailContract.View {

    /**
     * Both fields are filled by initInjector, which has to run before initUiAndListener uses them.
     */
    @Inject
    MsgBoradDetailPresenter mPresenter;
    @Inject
    MsgBoradAdaper mAdapter;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    PullLoadMoreRecyclerView recyclerview;
    @Bind(R.id.edit_name)
    ClearEditView editName;
    @Bind(R.id.send_btn)
    TextView sendBtn;

    @Override
    public int initContentView() {
        return R.layout.activity_msgboard_detail;
    }

    @Override
    public void initInjector() {
        // Builds the component from the application component and this activity's module, then
        // injects the presenter and adapter into this activity.
        DaggerMsgBoardDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);

    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        // The view is attached before the load request, so the presenter already has a view to
        // call back.
        mPresenter.attachView(this);
        initView();
        // A missing intent extra passes a null id to the presenter.
        mPresenter.getMsgBoard(getIntent().getStringExtra(Constants.INTENT_ID));
    }

    @Override
    public void initView() {
        tvTitle.setText("留言详情");
        initRecyclerView();
    }
    private void initRecyclerView() {

        // Both refresh directions are off, so the list changes only through updateView.
        recyclerview.setPullRefreshEnable(false);
        recyclerview.setPushRefreshEnable(false);
        recyclerview.setRefreshing(true);
        recyclerview.setFooterViewText("loading");
        recyclerview.setFooterViewTextColor(R.color.text_85);
        recyclerview.setFooterViewBackgroundColor(R.color.white);
        recyclerview.setLinearLayout();
        View emptyView= LayoutInflater.from(this).inflate(R.layout.empty_view,null);
        recyclerview.setEmptyView(emptyView);

        // Value 1 makes every row hide its delete text.
        mAdapter.setDifAction(1);
        recyclerview.setAdapter(mAdapter);

    }
    /**
     * replyId stays null until updateView runs, and until then the send button sends nothing.
     */
    String replyId;
    String replayTipString;
    @Override
    public void updateView(MsgBoradEntity entitie)
    {
        if (entitie!=null)
        {
            // Each call builds a new one-element list, replacing whatever the adapter showed
            // before.
            List<MsgBoradEntity> msgBoradEntities=new ArrayList<>();
            msgBoradEntities.add(entitie);
            mAdapter.setDifAction(1);
            mAdapter.setRelateEntityList(msgBoradEntities);
            mAdapter.notifyDataSetChanged();
            editName.setText("");
            editName.setHint(R.string.hint_reply);
            replayTipString="回复"+entitie.getUser_nick_name()+":";
            // This replaces the hint set just above, so the shown hint is the reply prefix, the
            // author's nickname and a colon.
            editName.setHint(replayTipString);
            replyId=entitie.getId();

        }
    }

    @Override
    public void showLoading() {
        // progressDialog is not declared here, so it comes from BaseActivity.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }
    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    CommentEntity addCommentEntity;
    /**
     * Only one row is shown, so the position is 0 and is reset to 0 after each added comment.
     */
    int commentPosition = 0;
    /**
     * Set when send is pressed, and then used by updateToMsgEditView as the new comment's author.
     */
    User user;
    @Override
    public void updateToMsgEditView() {
        // The row is found by the position tag the adapter puts on it; if that row is not on
        // screen, neither the entry nor the input changes.
        List<MsgBoradEntity> msgBoradEntities= mAdapter.getRelateEntityList();
        if (msgBoradEntities!=null&&commentPosition>=0) {

            addCommentEntity = new CommentEntity();
            addCommentEntity.setUser_nick_name(BeanUtils.getInstance().getUserName(user,0));
            // The comment text is read from the input now, so the typed text must still be there
            // when the presenter calls back.
            addCommentEntity.setForum_comment_message(editName.getText().toString().trim());
            ViewGroup viewGroup = (ViewGroup) recyclerview.findViewWithTag(commentPosition);

            if (viewGroup!=null) {
                List<CommentEntity> commentEntityList = msgBoradEntities.get(commentPosition).getComment_message();
                // An entry without comments gets a new list, which is written back to the entry
                // below so the next bind shows it too.
                if (commentEntityList == null) {
                    commentEntityList = new ArrayList<>();
                }
                commentEntityList.add(addCommentEntity);
                MyListView myListView = (MyListView) viewGroup.findViewById(R.id.item_lv);
                // This is the CommentAdapter that the adapter's refreshData installed on the row.
                CommentAdapter commentAdapter= (CommentAdapter) myListView.getAdapter();
                commentAdapter.setCommentEntities(commentEntityList);
                commentAdapter.notifyDataSetChanged();
                msgBoradEntities.get(commentPosition).setComment_message(commentEntityList);

                // Shown even if the row had hidden its list for having no comments.
                myListView.setVisibility(View.VISIBLE);

                // Clears the input; the reply prompt remains as the hint.
                editName.setText("");
                commentPosition = 0;
                addCommentEntity= null;
            }

        }
    }


    @OnClick({R.id.tv_back, R.id.send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.send_btn:
                // The user is read again on every send, so login or mute changes are picked up.
                user= MyApplication.getUser_2();
                if (user!=null)
                {
                    if (user.isForbid())
                    {
                        ToastUtil.showToast("您已被禁言");
                        break;
                    }
                    // Without a loaded entry there is nothing to reply to, so the press is
                    // ignored.
                    if (replyId!=null)
                    {
                        mPresenter.commentMsg(replyId,editName.getText().toString().trim());
                    }


                }
                break;

        }
    }

    @Override
    public void back() {
        // The activity is finished through AppManager rather than by calling finish here.
        AppManager.getAppManager().finishActivity(MsgBoradDetailActivity.this);
    }
}
