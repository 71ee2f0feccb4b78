/*
 * Builds the home page. A top bar made by HomePagerTopbarFactory is added to frame_top_bar.
 * frame_columns receives a ColumnsPagerFragment for the first column kept by
 * ColumnBasicListManager, shown with show_top. When that list is empty, the columns are fetched
 * first through ColumnHelperManager, and the pager is added from the success callback. Theme
 * changes are forwarded to the top bar, so it must be created in onViewCreated before any theme
 * change arrives.
 */
package com.norrenia.cms.ui.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.cms.R;
import com.norrenia.cms.ui.fragment.base.ColumnsPagerFragment;
import com.norrenia.cms.widget.homepage.AbsHomePageTopBar;
import com.norrenia.cms.widget.homepage.viewfactory.HomePagerTopbarFactory;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.cms.ColumnHelperManager;
import com.norrenia.core.common_components.theme.LocalThemeConfig;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page: the build's top bar over the tabs of the first top-level column's children. The
 * columns are fetched first when none are kept yet.
 */
public class ImportNewsFragment extends BaseFragment {
    private AbsHomePageTopBar topBar;

    public static ImportNewsFragment newInstance() {
        return new ImportNewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_import_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top bar is a plain view, so it is built again on every view creation, including
        // re-creation.
        topBar = HomePagerTopbarFactory.createHomePagerTopbar(getContext(), this);
        topBar.init(getContext(), null);
        ((FrameLayout) view.findViewById(R.id.frame_top_bar)).addView(topBar);
        // On re-creation the child fragment manager restores the pager by itself, so no fetch and
        // no transaction is done here.
        if (savedInstanceState != null) {
            return;
        }
        if (ColumnBasicListManager.getInstance().getColumns().isEmpty()) {
            ColumnHelperManager helper = new ColumnHelperManager(getContext());
            helper.setCallback(new DataRequest.DataCallback<ArrayList<ColumnCmsEntry>>() {
                @Override
                public void onSuccess(boolean isAppend, ArrayList<ColumnCmsEntry> data) {
                    // The callback ignores its data; showColumns reads the columns from
                    // ColumnBasicListManager again.
                    showColumns();
                }

                @Override
                public void onFail(ApiException e) {
                }
            });
            helper.getAllColumns(false);
        } else {
            showColumns();
        }
    }

    private void showColumns() {
        List<ColumnCmsEntry> columns = ColumnBasicListManager.getInstance().getColumns();
        // The fetch can finish after the view is gone, and an empty list has no first column to
        // open.
        if (getView() == null || columns.isEmpty()) {
            return;
        }
        // commitAllowingStateLoss lets the replace run even when the fetch callback arrives after
        // the state was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_columns, ColumnsPagerFragment.newInstance(columns.get(0).getId(), ColumnsPagerFragment.ShowType.show_top))
                .commitAllowingStateLoss();
    }

    /**
     * topBar is set in onViewCreated; this only forwards the config to it.
     */
    @Override
    public void onThemeChanged(@NonNull LocalThemeConfig config) {
        topBar.onThemeChanged(config);
    }
}
