/*
 * The message comes through the constructor and is kept in a plain field, and the listener is a
 * field set through its setter. Both must be in place before the dialog is shown, since
 * onCreateView reads them when it builds the view.
 */
package com.norrenia.core.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norrenia.core.R;

/**
 * Asks to confirm with the given message. Sure dismisses and then calls the listener; cancel only
 * dismisses.
 */
public class ConfirmDialog extends DialogFragment {
    private String message;
    private OnDeleteSureClick onDeleteSureClick;

    public ConfirmDialog(String message) {
        this.message = message;
    }

    public void setOnDeleteSureClick(OnDeleteSureClick onDeleteSureClick) {
        this.onDeleteSureClick = onDeleteSureClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.confirm_message)).setText(message);
        view.findViewById(R.id.confirm_cancel).setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the callback runs, so the listener acts while the dialog
        // is already closing. If no listener was set, sure behaves just like cancel.
        view.findViewById(R.id.confirm_sure).setOnClickListener(v -> {
            dismiss();
            if (onDeleteSureClick != null) {
                onDeleteSureClick.onSureClick();
            }
        });
        return view;
    }

    public interface OnDeleteSureClick {
        void onSureClick();
    }
}
