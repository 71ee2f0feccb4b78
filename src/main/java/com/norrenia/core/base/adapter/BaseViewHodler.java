/*
 * Wraps a row view and caches child lookups by id, so getView calls findViewById once per found
 * id. The holder stores itself as the row's tag for the adapter to reuse.
 */
package com.norrenia.core.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of one list row, found once by id and kept.
 */
public class BaseViewHodler {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHodler(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
