// Stand-in for Transferee's page index contract (com.hitomi.tilibrary, not served).
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

public interface IIndexIndicator {

    /**
     * Adds the indicator to the viewer's frame.
     */
    void attach(FrameLayout parent);

    void onPageSelected(int position, int count);
}
