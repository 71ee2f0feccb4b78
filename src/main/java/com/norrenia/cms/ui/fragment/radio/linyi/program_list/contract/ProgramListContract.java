/*
 * Pairs the program-list view and presenter: the presenter loads a live channel's programs from an
 * epoch-seconds time over a number of days and passes the list to the view.
 */
package com.norrenia.cms.ui.fragment.radio.linyi.program_list.contract;

import com.norrenia.cms.entity.ProgramListModel;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;

import java.util.List;

public interface ProgramListContract {
    interface View extends BaseView {
        void getProgramListSucceed(List<ProgramListModel> programListModels);
    }

    interface Presenter extends BasePresenter<View> {
        void getProgramList(long liveId, long time, int days);
    }
}
