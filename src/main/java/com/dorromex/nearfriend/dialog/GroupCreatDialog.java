/*
 * Shows a form for a new group with a name field and a detail field, plus confirm and cancel
 * buttons. Confirm requires a non-empty trimmed name. It then calls doAction first and closes the
 * dialog, and the caller reads both fields through getNameStr and getDetailStr. An empty name
 * shows a toast and the dialog stays open.
 */
package com.dorromex.nearfriend.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.utils.ToastUtil;

public class GroupCreatDialog extends DialogAlarm {
    ClearEditView editName;
    ClearEditView editDetail;

    OnActionListener onActionListener;
    TextView btnAction;
    TextView btnCancel;


    /**
     * Unlike the other dialogs here, this one passes no theme to DialogAlarm.
     */
    public GroupCreatDialog(Context context) {
        super(context);
    }


    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_creat, parent, true);
    }

    @Override
    public void onViewCreated(View view) {
        this.editDetail = (ClearEditView) view.findViewById(R.id.edit_detail);
        this.editName = (ClearEditView) view.findViewById(R.id.edit_name);
        this.btnAction = (TextView) view.findViewById(R.id.btn_action);
        this.btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        // Caps the detail at 60 characters; the length filter rejects typed or pasted text past
        // that limit.
        editDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        editDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editDetail.getText().toString().trim().length() > 60) {
                    ToastUtil.showToast(getContext().getString(R.string.echat_tip_group_detail_edit));
                }
            }
        });
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing, not even closing the dialog. The
                // detail may be left empty.
                if (onActionListener != null) {
                    if (editName.getText().toString().trim() != null && !"".equals(editName.getText().toString().trim())) {
                        // doAction runs while the dialog is still showing, before dismiss.
                        onActionListener.doAction();
                        dismiss();
                    } else {
                        ToastUtil.showToast(getContext().getString(R.string.echat_tip_group_name_edit));
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Both getters trim, so a name of only spaces reads as empty, matching the confirm check.
     */
    public String getNameStr() {
        return editName.getText().toString().trim();
    }

    public String getDetailStr() {
        return editDetail.getText().toString().trim();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

}
