package com.norrenia.liveshop.entity;

/**
 * The signed-in user of the app, as the live shop shows it.
 */
public class OuterUserInfo {
    private final long id;
    private final String nickName;
    private final String avatarUrl;

    public OuterUserInfo(long id, String nickName, String avatarUrl) {
        this.id = id;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
