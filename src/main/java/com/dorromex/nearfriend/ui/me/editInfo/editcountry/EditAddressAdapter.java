/*
 * ListView adapter that shows CityEntity rows grouped by the first character of their sort
 * letters, with an icon that toggles single selection. A letter header appears only on the first
 * row of each group, found through the SectionIndexer methods. The selection lives in
 * chooseStatusMap, keyed by entity id with the region name as value. Tapping an icon updates the
 * map and redraws every row, so the previously chosen row's icon goes back to unchecked.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EditAddressAdapter extends BaseAdapter implements SectionIndexer {
    List<CityEntity> countryEntityList;
    Context context;
    /**
     * The click handler clears this map before adding, so through it the map holds at most one
     * entry.
     */
    public Map<String,String> chooseStatusMap;

    @Inject
    public EditAddressAdapter(Context context) {
        this.context = context;
        countryEntityList = new ArrayList<>();
        chooseStatusMap=new HashMap<>();
    }

    /**
     * Stores the given list itself and drops any selection, but does not refresh the view.
     */
    public void setCountryEntityList(List<CityEntity> list) {
        countryEntityList = list;
        chooseStatusMap.clear();
    }


    public Map<String, String> getChooseStatusMap() {
        return chooseStatusMap;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView do not make that check.
        return countryEntityList == null ? 0 : countryEntityList.size();

    }

    @Override
    public Object getItem(int position) {
        return countryEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_country, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CityEntity countryEntity = countryEntityList.get(position);
        if (null != countryEntity) {

            // The holder is rebound on every call, so a click on a recycled row acts on the entity
            // now shown.
            viewHolder.countryEntity = countryEntity;
            //给listView填充数据
            int section = getSectionForPosition(position);
            // Example with sort letters A, A, B: position 2 has section 66 ('B'), and the first
            // index starting with 'B' is 2, so the header shows. Position 1 has section 'A', whose
            // first index is 0, so the header is hidden.
            if (position == getPositionForSection(section)) {
                viewHolder.catalog.setVisibility(View.VISIBLE);
                viewHolder.catalog.setText(countryEntity.getSortLetters());
            } else {
                viewHolder.catalog.setVisibility(View.GONE);
            }
            viewHolder.lnContactsName.setText(countryEntity.getRegion_name());
            //按选中状态设置图标
            if (chooseStatusMap.containsKey(countryEntity.getId())) {
                viewHolder.chooseStatue.setImageResource(R.mipmap.edit_chose);
            } else {
                viewHolder.chooseStatue.setImageResource(R.mipmap.edit_unchose);
            }
        }
        return convertView;
    }


    @Override
    public Object[] getSections() {
        return null;

    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character's code unchanged, for example "B…" gives 66. The sort
        // letters must be non-empty, or charAt throws.
        return countryEntityList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that compares uppercased first characters. It returns the first match or -1.
        // It runs once per getView, so each row costs O(n).
        for (int i = 0; i < getCount(); i++) {
            String sortStr = countryEntityList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    class ViewHolder {
        CityEntity countryEntity;
        @Bind(R.id.choose_statue)
        ImageView chooseStatue;
        @Bind(R.id.ln_contacts_name)
        TextView lnContactsName;
        @Bind(R.id.catalog)
        TextView catalog;
        @Bind(R.id.ln_contacts_adapter_lin)
        LinearLayout lnContactsAdapterLin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.choose_statue)
        public void onClick(View view) {
            // Tapping the chosen row clears the selection. Tapping any other row replaces it, for
            // example selection {X} becomes {Y}.
            if (chooseStatusMap.containsKey(countryEntity.getId())) {
                countryEntity.setChoosed(false);
                chooseStatue.setImageResource(R.mipmap.edit_unchose);
                chooseStatusMap.clear();
            } else {
                countryEntity.setChoosed(true);
                chooseStatue.setImageResource(R.mipmap.edit_chose);
                chooseStatusMap.clear();
                chooseStatusMap.put(countryEntity.getId(),countryEntity.getRegion_name());
            }
            // Redraws all rows so that only the entry in the map shows the chosen icon.
            notifyDataSetChanged();
        }
    }

}
