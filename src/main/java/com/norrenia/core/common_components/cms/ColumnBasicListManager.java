package com.norrenia.core.common_components.cms;

import android.content.Context;
import android.media.AudioManager;

import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The CMS columns of the app.
 */
public class ColumnBasicListManager {
    private static final ColumnBasicListManager instance = new ColumnBasicListManager();
    /**
     * The top-level columns as the server last gave them, each with its children in dlist.
     */
    private List<ColumnCmsEntry> columns = new ArrayList<>();
    /**
     * The comment count of the content whose comments were last loaded.
     */
    private long cmsCommendTotal;

    public static ColumnBasicListManager getInstance() {
        return instance;
    }

    /**
     * Turns the media sound back on.
     */
    public void openVolunes(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
    }

    public List<ColumnCmsEntry> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnCmsEntry> columns) {
        this.columns = columns;
    }

    public long getCmsCommendTotal() {
        return cmsCommendTotal;
    }

    public void setCmsCommendTotal(long cmsCommendTotal) {
        this.cmsCommendTotal = cmsCommendTotal;
    }

    /**
     * The column of this id at any depth, or null.
     */
    public ColumnCmsEntry findEntryById(long id) {
        return find(columns, id, null);
    }

    /**
     * The column of this code at any depth, or null.
     */
    public ColumnCmsEntry findColumnByMachine(String machine) {
        return find(columns, 0, machine);
    }

    private ColumnCmsEntry find(List<ColumnCmsEntry> list, long id, String machine) {
        if (list == null) {
            return null;
        }
        for (ColumnCmsEntry column : list) {
            if (machine == null ? column.getId() == id : machine.equals(column.getMachine())) {
                return column;
            }
            ColumnCmsEntry child = find(column.getDlist(), id, machine);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
