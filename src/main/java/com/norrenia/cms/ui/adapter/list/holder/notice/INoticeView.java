package com.norrenia.cms.ui.adapter.list.holder.notice;

import android.view.View;

import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

/**
 * A notice row: its layout and how a row's entry is shown in it.
 */
public interface INoticeView {

    int getViewLayout();

    void covertData(View itemView, ContentCmsEntry contentData, int position);
}
