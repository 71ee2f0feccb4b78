package com.norrenia.modulecommon.liveshop.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A live show: its title, cover, play address and, for a show with several camera lines, the
 * lines.
 */
public class LiveInfoDetailBean {
    private long id;
    private String title;
    private String cover_url;
    private String play_url;
    private List<MultilinesBean> multilines;

    private List<MultilinesBean> multilinesBeanList = new ArrayList<>();
    private boolean mulitlineLive;
    private int multilinesSelectPosition;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_url() {
        return cover_url;
    }

    /**
     * The selected line's address for a show with several lines, else the show's own.
     */
    public String getPlay_url() {
        if (mulitlineLive && multilinesSelectPosition < multilinesBeanList.size()) {
            return multilinesBeanList.get(multilinesSelectPosition).getUrl();
        }
        return play_url;
    }

    /**
     * Builds the list of lines afresh from the server's, none of them selected.
     */
    public void setMultilines() {
        multilinesBeanList = new ArrayList<>();
        if (multilines != null) {
            for (MultilinesBean line : multilines) {
                multilinesBeanList.add(new MultilinesBean(line.cover_url, line.url));
            }
        }
    }

    public List<MultilinesBean> getMultilinesBeanList() {
        return multilinesBeanList;
    }

    public boolean isMulitlineLive() {
        return mulitlineLive;
    }

    public void setMulitlineLive(boolean mulitlineLive) {
        this.mulitlineLive = mulitlineLive;
    }

    public int getMultilinesSelectPosition() {
        return multilinesSelectPosition;
    }

    public void setMultilinesSelectPosition(int multilinesSelectPosition) {
        this.multilinesSelectPosition = multilinesSelectPosition;
    }

    /**
     * One camera line of a show.
     */
    public static class MultilinesBean {
        private String cover_url;
        private String url;
        private boolean select;

        public MultilinesBean(String cover_url, String url) {
            this.cover_url = cover_url;
            this.url = url;
        }

        public String getCoverUrl() {
            return cover_url;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
