/*
 * A horizontal tab bar whose text items are matched by index to fragments. setup must be called
 * before any selection that shows a fragment, because the transaction needs the fragment manager
 * and the container id. Selecting a tab hides the previous fragment and shows the new one, or adds
 * it the first time, so added fragments stay alive rather than being replaced. Theme changes
 * recolour the bar background and the selected item.
 */
package com.norrenia.core.widget.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrenia.core.common_components.theme.LocalThemeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The main tab bar: one item a tab, each showing its fragment in the container.
 */
public class MainTabNavigationView extends LinearLayout {
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private final List<TextView> items = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private int selectedColor = Color.parseColor("#E62E2E");
    private int selectedIndex = -1;

    public MainTabNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setup(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void addItem(String title, Fragment fragment) {
        // The index is captured now as the item count before adding, which keeps the click
        // listener, items and fragments aligned.
        int index = items.size();
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(NORMAL_COLOR);
        item.setOnClickListener(v -> updateSelectedItem(index, true));
        // A width of zero with weight 1 gives every item an equal share of the bar.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        items.add(item);
        fragments.add(fragment);
    }

    /**
     * Marks the tab at index as selected; with showFragment its fragment replaces the one shown.
     */
    public void updateSelectedItem(int index, boolean showFragment) {
        // Selecting the tab that is already current skips the transaction.
        if (showFragment && index != selectedIndex) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // -1 means no tab has been selected yet, so the first selection has nothing to hide.
            if (selectedIndex >= 0) {
                transaction.hide(fragments.get(selectedIndex));
            }
            Fragment fragment = fragments.get(index);
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(containerId, fragment);
            }
            // commitAllowingStateLoss lets the switch happen even after the activity's state is
            // saved; if that state is later restored, the switch is lost.
            transaction.commitAllowingStateLoss();
        }
        // Updated even when no fragment is shown, so a later showFragment call for this same index
        // skips the transaction.
        selectedIndex = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setTextColor(i == index ? selectedColor : NORMAL_COLOR);
        }
    }

    public void themeConfigChanged(LocalThemeConfig config) {
        // Zero means the theme gives no colour, so the current one is kept.
        if (config.tabBgColor != 0) {
            setBackgroundColor(config.tabBgColor);
        }
        if (config.tabSelectedTxtColor != 0) {
            selectedColor = config.tabSelectedTxtColor;
            // Reapplies the colours without touching fragments. While selectedIndex is still -1,
            // no item matches, and every item gets the normal colour.
            updateSelectedItem(selectedIndex, false);
        }
    }
}
