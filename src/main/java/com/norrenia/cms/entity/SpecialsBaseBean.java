/*
 * Holds a special's id and its named blocks, each block a list of ContentCmsEntry. Neither list
 * has a default value, so either may be null when absent from the input.
 */
package com.norrenia.cms.entity;

import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.List;

/**
 * A special (topic) component: its blocks, each with its contents.
 */
public class SpecialsBaseBean {
    private long id;
    private List<BlocksBean> blocks;

    public long getId() {
        return id;
    }

    public List<BlocksBean> getBlocks() {
        return blocks;
    }

    public static class BlocksBean {
        private String name;
        private List<ContentCmsEntry> contents;

        public String getName() {
            return name;
        }

        public List<ContentCmsEntry> getContents() {
            return contents;
        }
    }
}
