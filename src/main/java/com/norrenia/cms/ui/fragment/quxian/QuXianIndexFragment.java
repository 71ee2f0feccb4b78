package com.norrenia.cms.ui.fragment.quxian;

import com.norrenia.cms.ui.fragment.vr.ColumnParentFragment;

/**
 * 区县首页: the page of the district's column, by its code.
 */
public class QuXianIndexFragment extends ColumnParentFragment {

    public static QuXianIndexFragment newInstance(String columnCode) {
        return withCode(new QuXianIndexFragment(), columnCode);
    }
}
