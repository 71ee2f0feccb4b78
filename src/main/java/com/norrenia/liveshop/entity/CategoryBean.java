/*
 * Holds one category as the categories request returns it: its id, name and cover address,
 * readable only through getters.
 */
package com.norrenia.liveshop.entity;

public class CategoryBean {
    private long id;
    private String name;
    private String cover_url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }
}
