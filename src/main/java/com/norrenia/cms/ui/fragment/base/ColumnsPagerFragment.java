/*
 * Shows the child columns of one column as tabbed pages. The column id and a ShowType are passed
 * in as arguments by newInstance and read back in onCreate. After the base class finds its views,
 * onViewCreated styles the header according to the ShowType. initData looks the column up in the
 * cached list; if the column or its children are missing, it reloads all columns and repeats the
 * lookup in the callback. getData then builds one page and one title per child and hands them to
 * initView.
 */
package com.norrenia.cms.ui.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.norrenia.cms.R;
import com.norrenia.cms.business.column.ColumnFragmentManager;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.cms.ColumnHelperManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ScrollItem;

import java.util.ArrayList;
import java.util.List;

public class ColumnsPagerFragment extends AbsPagerFragment {
    private static final String TAG = "ColumnsPagerFragment";
    public static final String BUNDLE_COLUMN_ID = "bundle_column_id";
    public static final String BUNDLE_SHOW_TYPE = "bundle_show_type";

    private long columnId;
    private ShowType mShowType;
    private boolean isShowBack = false;


    /**
     * The values go into arguments, not fields, so they are still there when the system recreates
     * the fragment.
     */
    public static ColumnsPagerFragment newInstance(long columnId, ShowType showType){
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_COLUMN_ID, columnId);
        bundle.putSerializable(BUNDLE_SHOW_TYPE, showType);
        ColumnsPagerFragment fragment = new ColumnsPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment has to be created through
        // newInstance.
        columnId = bundle.getLong(BUNDLE_COLUMN_ID);
        mShowType = (ShowType) bundle.getSerializable(BUNDLE_SHOW_TYPE);
    }

    /**
     * show_middle turns on the back button, and show_top uses a 40 dp header height, shows the top
     * line and hides the tab indicator. Only show_bottom shows the status-bar view; show_top_white
     * is styled in onViewCreated.
     */
    private void handleShowType(ShowType showType) {
        if (showType == ShowType.show_middle) {
            isShowBack = true;
        }else if (showType == ShowType.show_top){
            headerHeight = 40;
            lineTop.setVisibility(View.VISIBLE);
            tabText.setIndicatorHeight(0);
        }
        if (showType == ShowType.show_bottom) {
            stutasBar.setVisibility(View.VISIBLE);
        }else {
            stutasBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handleShowType(mShowType);
        // show_top_white gets a white header, white-background tab text colors and both divider
        // lines. Every other type uses the menu colors and hides the bottom line.
        if (mShowType == ShowType.show_top_white){
            lineTop.setVisibility(View.VISIBLE);
            headerHeight = 40;
            relativeHeader.setBackgroundColor(getResources().getColor(R.color.white));
            tabText.setTextColor(getResources().getColor(R.color.cms_white_bg_menu_text_normal));
            tabText.setSelectedTextColor(getResources().getColor(R.color.cms_white_bg_menu_text_selected));
            line.setVisibility(View.VISIBLE);
            tabText.setIndicatorHeight(0);
        }else {
            relativeHeader.setBackgroundColor(getResources().getColor(R.color.cms_menu_bg));
            tabText.setTextColor(getResources().getColor(R.color.cms_menu_text_normal));
            tabText.setSelectedTextColor(getResources().getColor(R.color.cms_menu_text_selected));
            line.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        ColumnCmsEntry parent = ColumnBasicListManager.getInstance().findEntryById(columnId);
        // A missing entry or a missing child list starts a reload of all columns instead of
        // building an empty pager.
        if (parent == null || parent.getDlist() == null){
            ColumnHelperManager helper = new ColumnHelperManager(getActivity());
            helper.setCallback(new DataRequest.DataCallback<ArrayList<ColumnCmsEntry>>() {
                @Override
                public void onSuccess(boolean isAppend, ArrayList<ColumnCmsEntry> data) {
                    // The lookup is repeated after the reload; if the column or its children are
                    // still missing, no pages are built.
                    ColumnCmsEntry parent = ColumnBasicListManager.getInstance().findEntryById(columnId);
                    if (parent != null && parent.getDlist() != null) {
                        getData(parent);
                    }
                }

                @Override
                public void onFail(ApiException e) {

                }
            });
            helper.getAllColumns(false);
        }else {
            getData(parent);
        }
    }

    private void getData(ColumnCmsEntry parent){
        // New lists replace the existing ones, so a repeated call does not add pages twice.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        List<ColumnCmsEntry> children = parent.getDlist();
        for (int i = 0; i < children.size(); i++) {
            // The page fragment and the tab title both come from the same ScrollItem, which keeps
            // the two lists the same length for the size check in initView.
            ScrollItem scrollItem = ColumnFragmentManager.getInstance().getScrollItemByCategory(children.get(i), i, true);
            fragments.add(scrollItem.getFragment());
            titles.add(scrollItem.getItemTitle());
        }
        initView();
    }

    @Override
    public boolean isShowBack() {
        return isShowBack;
    }

    /**
     * Header layouts chosen by the caller; handleShowType and onViewCreated apply their effects.
     */
    public enum ShowType {
        show_top, show_bottom, show_top_white, show_middle
    }
}
