/*
 * Feeds a list of schools to a ListView in which at most one school can be chosen, with a letter
 * header above the first row of each sort-letter group. setCountryEntityList swaps in the data and
 * drops the current choice. getView fills rows through a recycled ViewHolder. A tap on a row's
 * icon updates the shared chooseStatusMap, keyed by school id, and then redraws all rows. Callers
 * read the choice back through getChooseStatusMap.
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
import com.dorromex.nearfriend.entity.SchoolEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EditShoolAdapter extends BaseAdapter implements SectionIndexer {
    Context context;
    /**
     * Can be set to null through setCountryEntityList, in which case getCount reports 0.
     */
    List<SchoolEntity> countryEntityList;
    /**
     * After any tap this holds at most one entry, because onClick clears it before adding. The row
     * icons are drawn from this map, not from the entity's chosen flag.
     */
    public Map<String, SchoolEntity> chooseStatusMap;

    @Inject
    public EditShoolAdapter(
            Context context
    ) {
        this.context = context;
        this.countryEntityList = new ArrayList<>();
        this.chooseStatusMap = new HashMap<>();
    }

    public void setCountryEntityList(List<SchoolEntity> countryEntityList) {
        this.countryEntityList = countryEntityList;
        // Clearing here drops any choice made on the previous list, so the first draw shows every
        // row as unchosen.
        chooseStatusMap.clear();
    }

    public Map<String, SchoolEntity> getChooseStatusMap() {
        return chooseStatusMap;
    }

    @Override
    public int getCount() {
        return countryEntityList == null ? 0 : countryEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return countryEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder is stored in the
        // view's tag so that later calls reuse the views already bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_country, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolEntity countryEntity = countryEntityList.get(position);
        if (countryEntity != null) {
            // The holder keeps the entity of the row it last showed, and that entity is what its
            // onClick acts on after recycling.
            holder.countryEntity = countryEntity;
            int section = getSectionForPosition(position);
            // A header shows only when this row is the first one found for its section. Example:
            // for sorted rows A, A, B, section 'A' (65) is first found at position 0, so row 0
            // shows 'A', row 1 hides the header and row 2 shows 'B'.
            if (position == getPositionForSection(section)) {
                holder.catalog.setVisibility(View.VISIBLE);
                holder.catalog.setText(countryEntity.getSortLetters());
            } else {
                holder.catalog.setVisibility(View.GONE);
            }
            holder.lnContactsName.setText(countryEntity.getSchool_name());
            // The icon is set from the map in both branches, so a recycled view never keeps
            // another row's image.
            if (chooseStatusMap.containsKey(countryEntity.getSchool_id())) {
                holder.chooseStatue.setImageResource(R.mipmap.edit_chose);
            } else {
                holder.chooseStatue.setImageResource(R.mipmap.edit_unchose);
            }
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.catalog)
        TextView catalog;
        @Bind(R.id.choose_statue)
        ImageView chooseStatue;
        @Bind(R.id.ln_contacts_name)
        TextView lnContactsName;
        @Bind(R.id.ln_contacts_adapter_lin)
        LinearLayout lnContactsAdapterLin;

        SchoolEntity countryEntity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.choose_statue)
        public void onClick(View view) {
            // Tapping the chosen school unchooses it and empties the map. Tapping any other school
            // clears the previous pick and stores this one, so the map never holds two schools.
            if (chooseStatusMap.containsKey(countryEntity.getSchool_id())) {
                countryEntity.setChoosed(false);
                chooseStatue.setImageResource(R.mipmap.edit_unchose);
                chooseStatusMap.clear();
            } else {
                countryEntity.setChoosed(true);
                chooseStatue.setImageResource(R.mipmap.edit_chose);
                chooseStatusMap.clear();
                chooseStatusMap.put(countryEntity.getSchool_id(), countryEntity);
            }
            // A full redraw is needed so that the previously chosen row loses its chosen icon.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the first sort letter, so 'B' gives 66. An empty sort
        // string makes charAt throw.
        return countryEntityList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans rows in order, comparing the upper-cased first sort letter with the section. It
        // returns the first matching position, or -1 when no row starts with that letter.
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

    @Override
    public Object[] getSections() {
        return null;
    }

}
