/*
 * A pay type's code and name, plus a transient selected flag kept out of serialization that bound
 * views observe to mark the chosen type.
 */
package com.norrenia.liveshop.entity.general;

import androidx.databinding.ObservableBoolean;

/**
 * A way to pay, such as "wechat".
 */
public class PayTypeBean {
    private String type;
    private String name;
    public final transient ObservableBoolean selected = new ObservableBoolean();

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
