/*
 * A nickname input dialog. Tip, hint and button labels are applied on creation when they are
 * non-null. The action button calls doAction and dismisses, but only when a listener is set.
 * getNameStr returns the trimmed input. A text watcher shows a length toast when the trimmed text
 * reaches 16 characters.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.utils.ToastUtil;

public class EditNameDialog extends DialogAlarm {
    String tipString, editTipString, actionString;
    TextView tipView, btnAction;
    ClearEditView editName;
    OnActionListener onActionListener;

    public void setEditTipString(String editTipString) {
        this.editTipString = editTipString;
    }

    public EditNameDialog(Context context) {
        // Uses the single-argument DialogAlarm constructor, not the UIKit_Dialog_Fixed style that
        // the other dialogs pass.
        super(context);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_editname, parent, true);
    }

    /**
     * editTip shares the field used by setEditTipString, so whichever call comes last sets the
     * hint.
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
                // dismiss follows doAction, so the listener can still read getNameStr. Without a
                // listener, the tap is ignored.
                if (onActionListener != null) {
                    onActionListener.doAction();
                    dismiss();
                }
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly 16 trimmed characters: typing the 16th letter shows the
                // toast, but a 17th does not. Leading and trailing spaces are not counted, so "
                // abc" counts as 3.
                if (editName.getText().toString().trim().length()==16){
                    ToastUtil.showToast(getContext().getString(R.string.tip_nickname_lenth));
                }
            }
        });
    }
    public String getNameStr(){
        return editName.getText().toString().trim();
    }
    public void setOnActionListener(OnActionListener onActionListener){
        this.onActionListener=onActionListener;
    }
}
