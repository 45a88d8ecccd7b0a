/*
 * Pairs the presenter and view interfaces of the region and school picker. The presenter loads
 * cities or a province's schools, and the view receives sorted lists, toggles the loading
 * indicator, and either delivers the result or goes back.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.CityEntity;
import com.dorromex.nearfriend.entity.SchoolEntity;

import java.util.List;

public interface EditCountryContract {
    interface Presenter extends BasePresenter<View> {

        void getCityList();

        /**
         * id is the province id, which the presenter sends as province_id.
         */
        void getSchool(String id);
    }

    interface View extends BaseView {
        void initView();

        void initTitleView();

        void updateAddressList(List<CityEntity> provinceList);

        void updateSchoolList(List<SchoolEntity> provinceList);


        void hideLoading();

        void showLoading();

        void doResult();

        void back();
    }
}
