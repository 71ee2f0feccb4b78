package com.norrenia.cms.entity;

/**
 * A party building gallery: its title and what it is about.
 */
public class PartyGalleryDetailsBean {
    private long id;
    private String title;
    private String description;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
