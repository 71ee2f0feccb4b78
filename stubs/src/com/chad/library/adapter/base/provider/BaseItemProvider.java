// Stand-in for BRVAH 2.x's BaseItemProvider (not served: only 3.x/4.x, with other packages and signatures).
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/** Draws the rows of one view type of a MultipleItemRvAdapter; mContext is the row's context. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
