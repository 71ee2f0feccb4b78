/*
 * Maps a notice type string to a new view implementation. Only "notice_single" gives
 * NoticeSingleView; "notice_double", null and any unknown value give NoticeDoubleView.
 */
package com.norrenia.cms.ui.adapter.list.holder.notice;

public class NoticeViewFactory {
    public static final String NOTICE_SINGLE = "notice_single";
    public static final String NOTICE_DOUBLE = "notice_double";

    public static INoticeView create(String type) {
        INoticeView noticeView;
        if(type == null){
            // A switch on a null String throws NullPointerException, so null is replaced with an
            // empty string and falls to the default branch.
            type = "";
        }
        switch (type){
            case NOTICE_SINGLE:
                noticeView = new NoticeSingleView();
                break;
            case NOTICE_DOUBLE:
            default:
                noticeView = new NoticeDoubleView();
                break;
        }
        return noticeView;
    }
}
