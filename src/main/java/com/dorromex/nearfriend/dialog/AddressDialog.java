/*
 * A single-choice list dialog over SchoolEntity items. Tapping a row stores that entity and its
 * school id as the selection and redraws the list. The adapter shows the check image only on the
 * row whose school id equals countryCode. Submit passes the selected entity to the listener when
 * both exist, then dismisses. The list from setCountryEntities reaches the adapter when the view
 * is created and again on each row tap.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.entity.SchoolEntity;

import java.util.List;

public class AddressDialog extends DialogAlarm {
    private OnActionListener onActionListener;
    ListView addressLV;
    /**
     * Selected school id. setCountryCode can preset it to pre-check a row, and each row tap
     * overwrites it.
     */
    String countryCode;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }


    LanguageBean languageBean;

    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }

    /**
     * The entity last tapped. It stays null until a row is tapped, so submitting with only a
     * preset countryCode reaches no listener.
     */
    SchoolEntity countryEntity;
    List<SchoolEntity> countryEntities;
    AddressAdapter addressAdapter;

    Button actionView;

    public AddressDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        // With attachToRoot true, the layout is added to parent and parent itself is returned.
        return LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_address, parent, true);
    }

    public void setCountryEntities(List<SchoolEntity> countryEntities) {
        this.countryEntities = countryEntities;
    }

    @Override
    public void onViewCreated(View view) {
        addressLV = (ListView) view.findViewById(R.id.item_lv);
        actionView = (Button) view.findViewById(R.id.item_action);
        actionView.setText(getContext().getString(R.string.pickerview_submit));
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs whether or not a listener and a selection exist.
                if (onActionListener != null && countryEntity != null) {
                    onActionListener.doAction(countryEntity);
                }
                dismiss();
            }
        });
        addressLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (countryEntities != null) {
                    countryEntity = countryEntities.get(position);
                    countryCode = countryEntities.get(position).getSchool_id();
                }
                // Re-passing the list and notifying redraws the visible rows, so the check image
                // moves to the new countryCode.
                addressAdapter.setCountryEntityList(countryEntities);
                addressAdapter.notifyDataSetChanged();
            }
        });
        addressAdapter = new AddressAdapter();
        addressAdapter.setCountryEntityList(countryEntities);
        addressLV.setAdapter(addressAdapter);
    }

    public interface OnActionListener {
        void cancelAction();

        void doAction(SchoolEntity schoolEntity);
    }

    /**
     * Reads countryCode and getContext() from the enclosing dialog, so the check mark follows the
     * dialog's current selection.
     */
    public class AddressAdapter extends BaseAdapter {
        List<SchoolEntity> countryEntityList;

        public void setCountryEntityList(List<SchoolEntity> countryEntityList) {
            this.countryEntityList = countryEntityList;
        }

        @Override
        public int getCount() {
            return countryEntityList == null ? 0 : countryEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            // No null check here; with a null list, getCount returns 0, so no position is
            // requested.
            return countryEntityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled convertView brings back its tagged ViewHolder, so ButterKnife binding runs
         * once per inflated row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddressAdapter.ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_address, parent, false);
                viewHolder = new AddressAdapter.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AddressAdapter.ViewHolder) convertView.getTag();
            }
            viewHolder.chooseImg.setTag(position);
            SchoolEntity countryEntity = (SchoolEntity) getItem(position);
            if (countryEntity != null) {
                // A null or empty countryCode checks no row. With countryCode "12", only the
                // entity whose getSchool_id() is "12" shows the image. Setting GONE on every other
                // row also clears recycled rows.
                if (countryCode != null && !"".equals(countryCode) && countryCode.equals(countryEntity.getSchool_id())) {
                    viewHolder.chooseImg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.chooseImg.setVisibility(View.GONE);
                }
                viewHolder.itemCode.setText(countryEntity.getSchool_name());
            }


            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.item_code)
            TextView itemCode;
            @Bind(R.id.choose_img)
            ImageView chooseImg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

}
