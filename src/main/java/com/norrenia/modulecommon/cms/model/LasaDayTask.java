/*
 * Plain data holder for one daily task: its coin reward, a day count and a done count, enabled and
 * repeatable flags, a key, an icon as id and URL, and a name. Each field has a matching getter and
 * setter. The accessor names keep the fields' snake_case form.
 */
package com.norrenia.modulecommon.cms.model;

public class LasaDayTask {
    /**
     * Coins is a long, while both counts are ints.
     */
    private long coins;
    private int day_count;
    /**
     * No setter checks ranges, so nothing here keeps done_count at or below day_count.
     */
    private int done_count;
    private boolean enabled;
    private String key;
    /**
     * The icon id and icon URL are stored separately; nothing in this class picks one over the
     * other.
     */
    private int icon_id;
    private String icon_url;
    private String task_name;
    private boolean repeatable;

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public int getDay_count() {
        return day_count;
    }

    public void setDay_count(int day_count) {
        this.day_count = day_count;
    }

    public int getDone_count() {
        return done_count;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }
}
