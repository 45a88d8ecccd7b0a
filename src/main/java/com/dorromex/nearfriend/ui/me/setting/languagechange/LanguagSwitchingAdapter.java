/*
 * Lists languages in a RecyclerView, one text row per LanguageIndex, and puts a check drawable on
 * the right of the row whose key equals the language type stored by LanguageStorage. The list
 * starts empty and is replaced by bind. bind does not call notifyDataSetChanged, so whoever binds
 * must ask for a refresh. Each ViewHolder loads the check drawable from the activity's resources
 * when it is created, and onBindViewHolder reuses that drawable for every row the holder shows.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.entity.LanguageIndex;
import com.dorromex.nearfriend.utils.storage.LanguageStorage;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LanguagSwitchingAdapter extends RecyclerView.Adapter<LanguagSwitchingAdapter.ViewHolder> {

    private Activity mActivity;
    private List<LanguageIndex> cadres;

    LanguageBean languageBean;
    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }

    @Inject
    public LanguagSwitchingAdapter(Activity activity) {
        this.mActivity = activity;
        // Starting with an empty list makes getItemCount return zero before bind is called, so the
        // adapter can be attached to a RecyclerView early.
        cadres = Collections.emptyList();
    }

    /**
     * Keeps the given list reference as it is. A null list would make getItemCount throw.
     */
    public void bind(List<LanguageIndex> cadres) {
        this.cadres = cadres;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language_type, parent, false);
        return new ViewHolder(v);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {

        LanguageIndex entity = cadres.get(position);
        holder.cadres = entity;
        // Mark the currently selected language with a check drawable on the right
        if (!entity.getKey().equals(LanguageStorage.getLanguageType())) {
            // Holders are recycled, so clearing is needed: a row that once showed the check would
            // otherwise keep it after being rebound to another language.
            holder.language_switching_type.setCompoundDrawables(null, null, null, null);
        } else {
            // Drawables passed to setCompoundDrawables must already have bounds. Here the bounds
            // are the drawable's minimum size, without which it would draw with empty bounds.
            holder.drawable.setBounds(0, 0, holder.drawable.getMinimumWidth(), holder.drawable.getMinimumHeight());
            holder.language_switching_type.setCompoundDrawables(null, null, holder.drawable, null);
        }
        holder.language_switching_type.setText(entity.getValue());
    }

    @Override public int getItemCount() {
        return cadres.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind (R.id.language_switching_type)
        TextView language_switching_type;
        LanguageIndex cadres;
        Drawable drawable;

        public ViewHolder(View view) {
            super(view);
            drawable = mActivity.getResources().getDrawable(R.mipmap.right);
            ButterKnife.bind(this, view);
        }
    }

}
