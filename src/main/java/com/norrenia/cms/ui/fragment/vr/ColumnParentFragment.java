/*
 * Shows the page of one column picked by its code. The code from the arguments is looked up with
 * findColumnByMachine. ColumnFragmentManager supplies the fragment for the column's category,
 * which is placed in a FrameLayout built in code. When the lookup finds nothing, all columns are
 * fetched with ColumnHelperManager and the lookup is tried again in the callback. Subclasses build
 * themselves through withCode, so they get the same argument.
 */
package com.norrenia.cms.ui.fragment.vr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrenia.cms.R;
import com.norrenia.cms.business.column.ColumnFragmentManager;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.cms.ColumnHelperManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;

import java.util.ArrayList;

/**
 * 栏目列表: the page of the column whose code is the argument "column_code", as its category
 * shows it; the columns are fetched first when they are not known yet.
 */
public class ColumnParentFragment extends Fragment {
    /**
     * Argument key for the column code; onViewCreated reads it.
     */
    public static final String KEY_COLUMN_CODE = "column_code";

    public static ColumnParentFragment newInstance(String columnCode) {
        return withCode(new ColumnParentFragment(), columnCode);
    }

    /**
     * Generic, so a subclass's newInstance gets its own type back with the code already stored.
     */
    protected static <T extends ColumnParentFragment> T withCode(T fragment, String columnCode) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COLUMN_CODE, columnCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The id gives showColumn's transaction a container to replace into.
        frame.setId(R.id.cms_column_parent_container);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String code = getArguments().getString(KEY_COLUMN_CODE);
        // Columns already known are shown at once, without a fetch.
        ColumnCmsEntry column = ColumnBasicListManager.getInstance().findColumnByMachine(code);
        if (column != null) {
            showColumn(column);
            return;
        }
        ColumnHelperManager helper = new ColumnHelperManager(getActivity());
        helper.setCallback(new DataRequest.DataCallback<ArrayList<ColumnCmsEntry>>() {
            @Override
            public void onSuccess(boolean isAppend, ArrayList<ColumnCmsEntry> data) {
                // The lookup runs again because the callback's data is not searched directly.
                ColumnCmsEntry column = ColumnBasicListManager.getInstance().findColumnByMachine(code);
                // If the column is still unknown after the fetch, or the view is gone, nothing is
                // shown.
                if (column != null && getView() != null) {
                    showColumn(column);
                }
            }

            @Override
            public void onFail(ApiException e) {
            }
        });
        helper.getAllColumns(false);
    }

    private void showColumn(ColumnCmsEntry column) {
        // Asks ColumnFragmentManager for the column's scroll item by category, passing 0 and true,
        // and takes its fragment.
        Fragment fragment = ColumnFragmentManager.getInstance().getScrollItemByCategory(column, 0, true).getFragment();
        // commitAllowingStateLoss lets the replace run even when the fetch callback arrives after
        // the state was saved.
        getChildFragmentManager().beginTransaction().replace(R.id.cms_column_parent_container, fragment).commitAllowingStateLoss();
    }
}
