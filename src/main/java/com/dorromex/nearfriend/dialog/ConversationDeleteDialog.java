/*
 * Inflates a two-option layout into the container it is given and wires both options the same way.
 * A tap forwards the tapped view to the registered ActionListener, then closes the dialog. The
 * listener must be set before either option is tapped, because both handlers call it with no null
 * check.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

public class ConversationDeleteDialog extends DialogAlarm {
    public ConversationDeleteDialog(Context context) {
        super(context);
    }

    public ConversationDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public View getView(ViewGroup viewGroup) {
        // With attachToRoot set to true, inflate adds the layout to viewGroup and returns
        // viewGroup itself, not the inflated layout's own root.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_conversation_delete,viewGroup,true);
    }
    TextView tv0,tv1;
    @Override
    public void onViewCreated(View view) {
        tv0=(TextView) view.findViewById(R.id.tv0);
        tv1=(TextView) view.findViewById(R.id.tv1);
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options pass their own view, so the listener tells them apart by the view's
                // id; the dialog is dismissed only after the callback returns.
                actionListener.action(v);
                dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.action(v);
                dismiss();
            }
        });
    }

    ActionListener actionListener;

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener{
        void action(View view);
    }
}
