/*
 * Works like the name dialog with the dialog_editnumber layout and no length watcher. Non-null
 * strings set the tip, hint and button. The button triggers doAction and dismisses only when a
 * listener is set. getNameStr returns the trimmed field text.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class EditNumberDialog extends DialogAlarm {
    String tipString, editTipString, actionString;
    TextView tipView, btnAction;
    ClearEditView editName;
    OnActionListener onActionListener;

    public void setEditTipString(String editTipString) {
        this.editTipString = editTipString;
    }

    public EditNumberDialog(Context context) {
        // Uses the single-argument DialogAlarm constructor, so no explicit theme is passed.
        super(context);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_editnumber, parent, true);
    }

    /**
     * editTip shares the field used by setEditTipString; the last call wins.
     */
    public void setShowContentString(String tip,String editTip,String action){
        this.tipString=tip;
        this.editTipString=editTip;
        this.actionString=action;
    }

    @Override
    public void onViewCreated(View view) {
        tipView = (TextView) view.findViewById(R.id.tip_view);
        editName = (ClearEditView) view.findViewById(R.id.edit_name);
        btnAction = (TextView) view.findViewById(R.id.btn_action);
        if (editTipString!=null){
            editName.setHint(editTipString);
        }
        if (tipString!=null){
            tipView.setText(tipString);
        }
        if (actionString!=null){
            btnAction.setText(actionString);
        }

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss follows doAction, so the listener can still read getNameStr. With no
                // listener, the tap is ignored.
                if (onActionListener != null) {
                    onActionListener.doAction();
                    dismiss();
                }
            }
        });
    }
    /**
     * Valid only after onViewCreated, since editName is assigned there.
     */
    public String getNameStr(){
        return editName.getText().toString().trim();
    }
    public void setOnActionListener(OnActionListener onActionListener){
        this.onActionListener=onActionListener;
    }
}
