/*
 * Shows and edits the keyword list. On start it injects itself, binds an adapter to keyWords,
 * attaches to KeyWordListPresenter and requests data, which arrives through updateView. Adding
 * goes through an EditDialog, validates the word, appends it, writes the whole list to ACache
 * under Constants.KEYWORDS and calls refresh.
 */
package com.dorromex.nearfriend.ui.me.setting.editkeyword;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.EditDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.KeyWoreEntity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 关键词列表：群聊消息含其中任一关键词时才通知；最多 USER_KEYWORD_LENGTH 个，存于 ACache
 */
public class KeyWordListActivity extends BaseActivity implements KeyWordListContract.View {
    @Inject
    KeyWordListPresenter mPresenter;
    TextView tvBack;
    TextView tvTitle;
    /**
     * 添加按钮，达到上限时隐藏；适配器删除后重新显示
     */
    TextView tvAdd;
    ListView listView;
    KeyWordListAdapter mAdapter;
    /**
     * Created at declaration so the adapter gets a non-null list; the same object is kept for the
     * activity's life.
     */
    ArrayList<KeyWoreEntity> keyWords = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_keyword_list;
    }

    @Override
    public void initInjector() {
        DaggerKeyWordListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAdd = (TextView) findViewById(R.id.tv_action);
        listView = (ListView) findViewById(R.id.listview);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is shared by back and add; any click other than tv_back opens the
                // add dialog.
                if (v.getId() == R.id.tv_back) {
                    mPresenter.back();
                } else {
                    showAddDialog();
                }
            }
        };
        tvBack.setOnClickListener(listener);
        tvAdd.setOnClickListener(listener);
        mAdapter = new KeyWordListAdapter(this);
        mAdapter.setData(keyWords);
        listView.setAdapter(mAdapter);
        // The adapter is set up before the presenter is attached and asked for data, so results
        // sent to updateView have a list and adapter to fill.
        mPresenter.attachView(this);
        mPresenter.initView();
        mPresenter.getDatas();
    }

    public void showAddDialog() {
        // Final so the listener can read the typed text when the confirm action fires; cancel does
        // nothing.
        final EditDialog dialog = new EditDialog(this);
        dialog.setHintString("请输入关键词");
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                addKeyWord(dialog.getContentStr());
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    private void addKeyWord(String word) {
        // Only null and the empty string are refused; the text is not trimmed, so a word made of
        // spaces is accepted.
        if (word == null || "".equals(word)) {
            ToastUtil.showToast("请输入关键词");
            return;
        }
        // Duplicates are matched by exact, case-sensitive string equality against each stored
        // message.
        for (KeyWoreEntity entity : keyWords) {
            if (word.equals(entity.getMessage())) {
                ToastUtil.showToast("该关键词已存在");
                return;
            }
        }
        KeyWoreEntity entity = new KeyWoreEntity();
        entity.setMessage(word);
        keyWords.add(entity);
        // The whole list is written each time, so the cache holds the complete current list after
        // every add.
        ACache.get(this).put(Constants.KEYWORDS, keyWords);
        refresh();
    }

    private void refresh() {
        mAdapter.notifyDataSetChanged();
        // The add button is visible while size < USER_KEYWORD_LENGTH. For example, with a limit of
        // 5, four words keep it shown and the fifth hides it.
        tvAdd.setVisibility(keyWords.size() < Constants.USER_KEYWORD_LENGTH ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.me_keyword_set));
        tvTitle.setVisibility(View.VISIBLE);
        tvAdd.setText("添加");
    }

    @Override
    public void updateView(List<KeyWoreEntity> msgs) {
        // Cleared and refilled in place rather than reassigned, so the list given to
        // mAdapter.setData is the one that changes.
        keyWords.clear();
        keyWords.addAll(msgs);
        refresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
