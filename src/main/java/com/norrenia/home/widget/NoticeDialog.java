/*
 * A privacy notice dialog kept as one shared instance, with its state stored in the "notice"
 * shared preferences under isFirst. show checks that flag: while it is true the dialog is
 * displayed, otherwise yesClick runs at once with no UI. Agreeing clears the flag, posts a
 * UserPrivacyFirstEvent on the RxBus and runs yesClick. Declining only runs noClick and leaves the
 * flag set, so the notice appears again next time.
 */
package com.norrenia.home.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norrenia.core.CoreApp;
import com.norrenia.core.rx.RxBus;
import com.norrenia.home.R;
import com.norrenia.modulecommon.home.model.UserPrivacyFirstEvent;

/**
 * The privacy notice. It is shown until the user agrees once; after that show runs the yes
 * action at once.
 */
public class NoticeDialog extends DialogFragment {
    private static final String PREFS = "notice";
    private static final String KEY_FIRST = "isFirst";
    /**
     * Created lazily on first getInstance; every caller gets the same fragment, whose click
     * actions are whatever was set last.
     */
    private static NoticeDialog instance;
    private Runnable yesClick;
    private Runnable noClick;

    public static NoticeDialog getInstance() {
        if (instance == null) {
            instance = new NoticeDialog();
        }
        return instance;
    }

    public boolean isFirst() {
        // A missing key reads as true, so a fresh install shows the notice.
        return prefs().getBoolean(KEY_FIRST, true);
    }

    public void setYesClick(Runnable yesClick) {
        this.yesClick = yesClick;
    }

    public void setNoClick(Runnable noClick) {
        this.noClick = noClick;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isFirst()) {
            super.show(manager, tag);
        } else {
            // Both runnables are run without a check, so they are set before show is called.
            yesClick.run();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not cancelable, so the only ways out are the two buttons.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        view.findViewById(R.id.notice_yes).setOnClickListener(v -> {
            // apply writes to disk later but updates the in-memory value at once, so an isFirst
            // call right after already sees false.
            prefs().edit().putBoolean(KEY_FIRST, false).apply();
            dismiss();
            // Posted before yesClick runs, so subscribers hear of the first consent before the
            // caller's action.
            RxBus.getInstance().post(new UserPrivacyFirstEvent());
            yesClick.run();
        });
        view.findViewById(R.id.notice_no).setOnClickListener(v -> {
            dismiss();
            noClick.run();
        });
        return view;
    }

    private SharedPreferences prefs() {
        return CoreApp.getAppInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
