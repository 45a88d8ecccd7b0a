/*
 * Shows a pickable list of either regions or schools, sorted by pinyin with a letter side bar, and
 * returns the chosen item to the caller. The INTENT_DIF extra, read in initView, selects the mode
 * (18 for regions, 19 for schools), and every later branch keys off it. initUiAndListener binds
 * the views, attaches the presenter and asks it to load data. The presenter calls back
 * updateAddressList or updateSchoolList, which set a sort letter on each entity, sort the list and
 * hand it to the matching adapter. Submitting goes through the presenter to doResult, which packs
 * the chosen entry into a result intent and finishes the screen.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.View.SideBar;
import com.dorromex.nearfriend.entity.CityEntity;
import com.dorromex.nearfriend.entity.SchoolEntity;
import com.dorromex.nearfriend.utils.CharacterParser;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EditCountryActivity extends BaseActivity implements EditCountryContract.View {


    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView actionView;
    @Bind(R.id.content_container)
    FrameLayout contentContainer;
    @Bind(R.id.no_data)
    ImageView noData;

    @Inject
    EditAddressAdapter mAdapter;
    @Inject
    EditShoolAdapter shoolAdapter;
    private CharacterParser characterParser;
    private PinyinCompareAddress pinyinComparator;

    private PinyinCompareSchool pinyinCompareSchool;
    // 18: address list, 19: school list
    int difShow;
    @Inject
    EditCountryPresenter mPresenter;


    @Override
    public int initContentView() {
        return R.layout.activity_edit_country;
    }

    @Override
    public void initInjector() {
        DaggerEditCountryComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views must be bound before the presenter calls initView. initView must run before the
        // check below, because it is what reads difShow from the intent.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initView();
        if (difShow == 18) {
            mPresenter.getCityList();
        } else if (difShow == 19) {
            // The school query needs the province id passed in INTENT_ID; the presenter shows a
            // toast and loads nothing when that id is null.
            mPresenter.getSchool(getIntent().getStringExtra(Constants.INTENT_ID));
        }
    }

    @Override
    public void initView() {
        // A missing INTENT_DIF falls back to 19, so the screen opens in school mode unless the
        // caller asks for 18.
        difShow = getIntent().getIntExtra(Constants.INTENT_DIF, 19);
        if (difShow == 18) {
            tvTitle.setText(getString(R.string.address));
        } else if (difShow == 19) {
            tvTitle.setText(getString(R.string.schoolinfo));
        }
        actionView.setText(getString(R.string.pickerview_submit));
        tvTitle.setVisibility(View.VISIBLE);
        actionView.setVisibility(View.VISIBLE);
        mPresenter.initTitleView();
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinCompareAddress();

        pinyinCompareSchool = new PinyinCompareSchool();

        // While a letter is touched, the side bar shows it in the dialog text view.
        sidrbar.setTextView(dialog);

        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position;
                // Only the adapter of the current mode holds data, so the lookup branches on
                // difShow the same way the loading code does.
                if (difShow == 18) {
                    // Returns the first row whose sort letter matches the touched one, or -1 when
                    // there is none, in which case the list stays where it is. For example,
                    // touching "C" in region mode jumps to the first region sorted under C.
                    position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listview.setSelection(position);
                    }
                } else if (difShow == 19) {
                    position = shoolAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listview.setSelection(position);
                    }
                }


            }
        });
    }

    @Override
    public void initTitleView() {

    }

    @Override
    public void updateAddressList(final List<CityEntity> provinceList) {
        // filledData sets each city's sort letter first, because the comparator sorts on it. The
        // sorted list then replaces the adapter's data, and the adapter is attached to the list
        // view again.
        List<CityEntity> sourceDateList = filledData(provinceList);
        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        mAdapter.setCountryEntityList(sourceDateList);
        listview.setAdapter(mAdapter);
    }

    @Override
    public void updateSchoolList(final List<SchoolEntity> schoollist) {
        // Same steps as updateAddressList, for schools. The presenter first calls this with an
        // empty list before parsing, so the list view is cleared even when the response yields no
        // schools.
        List<SchoolEntity> sourceDateList = filledSchoolData(schoollist);

        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinCompareSchool);
        shoolAdapter.setCountryEntityList(sourceDateList);
        listview.setAdapter(shoolAdapter);
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void doResult() {
        // The extras are overwritten on each pass over the selection map, so when it holds several
        // entries only the last one iterated ends up in the intent. An empty or null map returns
        // an intent with no extras.
        Intent intent = new Intent();
        if (difShow == 19) {
            if (mAdapter != null) {
                Map<String, SchoolEntity> chooseMap = shoolAdapter.getChooseStatusMap();
                if (chooseMap != null) {
                    Iterator<Map.Entry<String, SchoolEntity>> iterator = chooseMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, SchoolEntity> entity = iterator.next();
                        if (entity != null) {
                            SchoolEntity country = entity.getValue();
                            intent.putExtra(Constants.INTENT_MSG, country);
                        }
                    }
                }
            }

        } else if (difShow == 18) {
            if (mAdapter != null) {
                // In region mode the map's key is returned as INTENT_ID and its value as
                // INTENT_MSG; in school mode only the SchoolEntity is returned, as INTENT_MSG.
                Map<String, String> chooseMap = mAdapter.getChooseStatusMap();
                if (chooseMap != null) {
                    Iterator<Map.Entry<String, String>> iterator = chooseMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entity = iterator.next();
                        if (entity != null) {
                            String country = entity.getValue();
                            intent.putExtra(Constants.INTENT_MSG, country);
                            intent.putExtra(Constants.INTENT_ID, entity.getKey());
                        }
                    }
                }
            }

        }
        // The result code is 1 whether or not anything was chosen; the caller can tell the two
        // cases apart only by whether the extras are present.
        setResult(1, intent);
        // Finishing goes through the presenter, which calls back() on this view.
        mPresenter.back();
    }

    @Override
    public void back() {
        // Dismisses the progress dialog and removes the activity through AppManager rather than
        // calling finish directly.
        progressDialog.dismiss();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }


    @OnClick({R.id.tv_back, R.id.tv_action})
    public void onClick(View view) {
        // Back only leaves the screen; the action view, labelled with the submit string, delivers
        // the result and then leaves.
        switch (view.getId()) {


            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.tv_action:
                mPresenter.doResult();
                break;


        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics needs matching onResume and onPause calls to time each visit to this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Any exception from dismissing the dialog or detaching is swallowed, so that
        // ButterKnife.unbind below still runs. detachView also cancels the pending request, so a
        // late response is not delivered.
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
        } catch (Exception e) {
        }
        ButterKnife.unbind(this);
    }


    @Override
    public void onBackPressed() {
        // After the default back handling, the presenter's back also dismisses the progress dialog
        // and closes the screen through AppManager.
        super.onBackPressed();
        mPresenter.back();
    }


    /**
     * 为ListView填充数据
     */
    private List<CityEntity> filledData(List<CityEntity> contactBeanList) {
        // Sets the sort letter on the given entities in place and collects the same references
        // into a new list, keeping the input order for the sort that follows.
        List<CityEntity> mSortList = new ArrayList<>();

        for (int i = 0; i < contactBeanList.size(); i++) {
            CityEntity contact = contactBeanList.get(i);
            String pinyin;//获取汉字的拼音

            //查询字段，如果有重字暂时添加一个chong
            if (contactBeanList.get(i).getRegion_name().trim().startsWith("重")) {
                pinyin = "chong";
            } else {
                pinyin = characterParser.getSelling(contactBeanList.get(i).getRegion_name().trim());
            }
            //获取拼音首字母并转成大写
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // For example, a region named "重庆" gets pinyin "chong", sortString "C" and sort
                // letter C, while a pinyin starting with anything outside A–Z gets "#". The pinyin
                // must be non-empty, because substring(0, 1) throws on an empty string.
                contact.setSortLetters(sortString.toUpperCase());
            } else {
                contact.setSortLetters("#");
            }

            mSortList.add(contact);
        }
        return mSortList;
    }

    private List<SchoolEntity> filledSchoolData(List<SchoolEntity> contactBeanList) {
        List<SchoolEntity> mSortList = new ArrayList<>();

        for (int i = 0; i < contactBeanList.size(); i++) {
            SchoolEntity contact = contactBeanList.get(i);
            String pinyin;//获取汉字的拼音

            // School names have no special case for 重, so they take whatever reading getSelling
            // gives; the A–Z or "#" rule below is the same as for regions.
            pinyin = characterParser.getSelling(contactBeanList.get(i).getSchool_name().trim());

            //获取拼音首字母并转成大写
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contact.setSortLetters(sortString.toUpperCase());
            } else {
                contact.setSortLetters("#");
            }

            mSortList.add(contact);
        }
        return mSortList;
    }


}
