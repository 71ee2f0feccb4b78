package com.norrenia.modulecommon.cms.model;

import java.util.List;

/**
 * A CMS column and, in dlist, its child columns.
 */
public class ColumnCmsEntry {
    private long id;
    private long parent_id;
    private String name;
    /**
     * The code other modules find the column by.
     */
    private String machine;
    /**
     * What the column's page is: "emergency" pages through EmergencyListFragment, anything else
     * is a recommend list.
     */
    private String category;
    private String icon_url;
    /**
     * How many items a list row of this column shows; 0 when not set.
     */
    private int number;
    private List<ColumnCmsEntry> dlist;

    public long getId() {
        return id;
    }

    public long getParent_id() {
        return parent_id;
    }

    public String getName() {
        return name;
    }

    public String getMachine() {
        return machine;
    }

    public String getCategory() {
        return category;
    }

    public String getIcon_url() {
        return icon_url;
    }

    /**
     * The column's number, or defaultNumber when it has none.
     */
    public int getNumber(int defaultNumber) {
        return number > 0 ? number : defaultNumber;
    }

    public List<ColumnCmsEntry> getDlist() {
        return dlist;
    }

    public void setDlist(List<ColumnCmsEntry> dlist) {
        this.dlist = dlist;
    }
}
