// Stand-in for SwipeMenuListView: a ListView whose rows each carry the menu the SwipeMenuCreator
// builds, beside the adapter's own row view. The swipe gesture is left out, so the menu stays
// hidden; a click on one of its item views (performClick) reaches the OnMenuItemClickListener
// as in the library.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {
    /** Menu on the row's right, revealed by a swipe to the left. */
    public static final int DIRECTION_LEFT = 1;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** Each row: a LinearLayout holding the wrapped adapter's view and the (hidden) menu. */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            // A recycled row holds the content at index 0 when the direction is DIRECTION_LEFT and
            // at 1 otherwise, the menu taking the other slot; that child goes back to the wrapped
            // adapter as its convertView.
            View content = adapter.getView(position, row == null ? null : row.getChildAt(direction == DIRECTION_LEFT ? 0 : 1), parent);
            if (row == null) row = new LinearLayout(getContext());
            row.removeAllViews();
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            row.addView(content, new LinearLayout.LayoutParams(0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height, 1));

            // Unlike the library, which builds a row's menu once when the row view is first made,
            // this builds a new SwipeMenu and calls menuCreator on every getView, recycled rows
            // included.
            SwipeMenu menu = new SwipeMenu();
            if (menuCreator != null) menuCreator.create(menu);
            LinearLayout menuView = new LinearLayout(getContext());
            menuView.setVisibility(GONE);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView itemView = new TextView(getContext());
                itemView.setGravity(Gravity.CENTER);
                itemView.setBackground(item.getBackground());
                itemView.setText(item.getTitle());
                itemView.setTextColor(item.getTitleColor());
                itemView.setTextSize(item.getTitleSize());
                final int index = i;
                itemView.setOnClickListener(v -> {
                    // The listener's return value is ignored here, while in the library false
                    // closes the open menu; position and index are those of the getView call that
                    // built this item.
                    if (onMenuItemClickListener != null) onMenuItemClickListener.onMenuItemClick(position, menu, index);
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            row.addView(menuView, direction == DIRECTION_LEFT ? 1 : 0, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return row;
        }

        @Override public ListAdapter getWrappedAdapter() { return adapter; }
        @Override public int getCount() { return adapter.getCount(); }
        @Override public Object getItem(int position) { return adapter.getItem(position); }
        @Override public long getItemId(int position) { return adapter.getItemId(position); }
        @Override public boolean hasStableIds() { return adapter.hasStableIds(); }
        @Override public int getItemViewType(int position) { return adapter.getItemViewType(position); }
        @Override public int getViewTypeCount() { return adapter.getViewTypeCount(); }
        @Override public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return adapter.isEnabled(position); }
        @Override public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
    }
}
