package com.norrenia.thirdloginandshare.share;

/**
 * The places a share can go, with the name the share sheet shows for each.
 */
public enum SharePlatform {
    Wechat("微信好友"),
    Wechat_FRIENDS("朋友圈"),
    QQ("QQ好友"),
    QQ_ZONE("QQ空间"),
    WeiBo("新浪微博");

    private final String title;

    SharePlatform(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
