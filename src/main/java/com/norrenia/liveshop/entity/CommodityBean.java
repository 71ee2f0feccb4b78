package com.norrenia.liveshop.entity;

/**
 * A commodity of a show; price in fen.
 */
public class CommodityBean {
    private long id;
    private String name;
    private String cover_url;
    private int price;

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getPrice() {
        return price;
    }
}
