/*
 * Holds one entry of a show's invitation ranking with read-only getters; the invite count is
 * exposed only as display text.
 */
package com.norrenia.liveshop.entity;

/**
 * A user's place in a show's invitation ranking.
 */
public class InvitationBean {
    private long user_id;
    private String nickname;
    private String avatar_url;
    private int invite_count;

    public long getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    /**
     * Builds the display text around the count, e.g. an invite_count of 5 gives "邀请5人".
     */
    public String getInviteCountString() {
        return "邀请" + invite_count + "人";
    }
}
