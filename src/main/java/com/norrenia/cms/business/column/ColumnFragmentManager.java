package com.norrenia.cms.business.column;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrenia.cms.ui.fragment.base.ColumnsPagerFragment;
import com.norrenia.cms.ui.fragment.emergency.EmergencyListFragment;
import com.norrenia.cms.ui.fragment.recommend.RecommendFragment;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ScrollItem;

/**
 * The page that shows a column, by its category.
 */
public class ColumnFragmentManager {
    public static final String CATEGORY_EMERGENCY = "emergency";
    private static final ColumnFragmentManager instance = new ColumnFragmentManager();

    public static ColumnFragmentManager getInstance() {
        return instance;
    }

    /**
     * A column with children pages through them (as a tab row inside a pager, else with a back
     * button); an emergency column is an EmergencyListFragment; any other a RecommendFragment. The
     * title is the column's name.
     *
     * @param position the page's index in its pager
     * @param inPager  whether the page is shown in a pager's tab
     */
    public ScrollItem getScrollItemByCategory(ColumnCmsEntry column, int position, boolean inPager) {
        Fragment fragment;
        if (column.getDlist() != null && !column.getDlist().isEmpty()) {
            fragment = ColumnsPagerFragment.newInstance(column.getId(),
                    inPager ? ColumnsPagerFragment.ShowType.show_top_white : ColumnsPagerFragment.ShowType.show_middle);
        } else if (CATEGORY_EMERGENCY.equals(column.getCategory())) {
            fragment = new EmergencyListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("columnId", column.getId());
            fragment.setArguments(bundle);
        } else {
            fragment = RecommendFragment.newInstance(column.getId());
        }
        return new ScrollItem(fragment, column.getName());
    }
}
