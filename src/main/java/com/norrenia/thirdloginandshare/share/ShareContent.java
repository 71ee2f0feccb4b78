package com.norrenia.thirdloginandshare.share;

import java.io.Serializable;

/**
 * What is shared: title, description (disc), thumbnail and link of one item. It travels in a
 * Bundle, so it is Serializable.
 */
public class ShareContent implements Serializable {

    public enum UrlType {
        WebPage
    }

    public long id;
    public String title;
    public String disc;
    public String thumb;
    public String url;
    public UrlType type;
    private int reqType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }
}
