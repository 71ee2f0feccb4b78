/*
 * Read-only view of one chat message's sender, text, time and level, tagged with a view type.
 */
package com.norrenia.modulecommon.liveroom.model;

import java.io.Serializable;

public interface IChatData extends Serializable {

    /**
     * The three kinds are: sent by the current user, sent by someone else, or a note.
     */
    enum ChatViewType {
        CURRENT_USER,
        NO_CURRENT_USER,
        NOTE_MESSAGE
    }


    long getChatId();
    ChatViewType getChatViewType();
    long getChatUserId();
    String getChatUserNickName();
    String getChatUserLogo();
    CharSequence getChatContentText();
    long getChatTime();
    String getChatTimeText();
    long getUserLevelId();

}
