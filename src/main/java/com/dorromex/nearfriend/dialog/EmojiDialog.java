/*
 * A dialog on DialogAlarm that shows a fixed list of emoji characters in a grid. onViewCreated
 * binds the grid with an ArrayAdapter over that list, then wires both the grid and the cancel
 * button. Either choice calls the listener if one is set, and then dismisses.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.hyphenate.easeui.domain.EaseEmojicon;

/**
 * 表情选择: a grid of emoji characters; a tap hands the chosen one (its text is the character
 * itself) to the listener and closes the dialog.
 */
public class EmojiDialog extends DialogAlarm {

    public interface OnActionListener {
        void doAction(EaseEmojicon easeEmojicon);

        void cancelAction();
    }

    /**
     * 28 entries; the grid position of a tap is the index into this array.
     */
    private static final String[] EMOJIS = {"😀", "😁", "😂", "😃", "😄", "😅", "😆",
            "😉", "😊", "😋", "😎", "😍", "😘", "😜",
            "😝", "😏", "😔", "😢", "😭", "😡", "😱",
            "😴", "😷", "👍", "👏", "🙏", "🌹", "❤"};

    OnActionListener onActionListener;

    public EmojiDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_emoji, parent, true);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    public void onViewCreated(View view) {
        GridView gridView = (GridView) view.findViewById(R.id.emoji_grid);
        // The root of simple_list_item_1 is a single TextView, which is why the cast in getView
        // holds.
        gridView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, EMOJIS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // Set on every bind, so recycled rows keep the same look.
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 0, 0, 0);
                textView.setTextSize(24);
                return textView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (onActionListener != null) {
                    // Built with icon id 0, so the character string is the only content it
                    // carries.
                    onActionListener.doAction(new EaseEmojicon(0, EMOJIS[position], EaseEmojicon.Type.NORMAL));
                }
                dismiss();
            }
        });
        // cancelAction comes only from this button; outside taps and back presses don't call it.
        view.findViewById(R.id.emoji_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.cancelAction();
                }
                dismiss();
            }
        });
    }
}
