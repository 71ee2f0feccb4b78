/*
 * Keeps a horizontally scrolling strip of text tabs in step with a ViewPager. setViewPager stores
 * the pager, listens for page changes and builds the tabs through notifyDataSetChanged, which
 * fills one horizontal LinearLayout with a TextView per adapter page. currentPosition is the
 * shared state: page selection and rebuilds set it, updateTabStyles colours the tabs from it, and
 * onDraw paints the indicator under the child at that index. A tap on a tab goes to the pager,
 * whose selection callback then restyles, scrolls and redraws.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * One tab a page of a ViewPager, titled by the page title: a tap shows its page, the page shown
 * has its tab in the selected colour with a line under it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private int currentPosition;
    private int indicatorHeight;
    private int textColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.parseColor("#E62E2E");
    private boolean shouldExpand;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab container to the strip's width when the tabs are
        // narrower, which lets expanded tabs split the full width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on so the indicator line is drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Converted from dp here, while setIndicatorHeight takes raw pixels.
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(selectedTextColor);
    }

    private int dp(int dp) {
        // The cast truncates; for example, 2dp at density 2.625 gives 5.25 and is stored as 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                // Centres the tab: in a strip 1080 wide, a tab at left 900 and width 200 gives 900
                // - (1080 - 200) / 2 = 460; the scroll view clamps targets outside its range.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                // The redraw moves the indicator to the new tab.
                invalidate();
            }
        });
        // Builds the tabs at once, so the pager needs its adapter before it is passed in.
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Clearing first keeps one tab per adapter page when this is called again after the data
        // changes.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // Copied into a final local so each click lambda captures its own index.
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Expanded tabs get width 0 and weight 1, so they split the container evenly;
            // otherwise each wraps its title plus tabPadding on each side.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The rebuilt tabs carry no selection, so this resyncs with the pager's current page.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentPosition ? selectedTextColor : textColor);
        }
    }

    /**
     * With expand the tabs share the whole width, else each is as wide as its title.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Before setViewPager there are no tabs to rebuild; the flag is then applied at that first
        // build.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * In pixels; 0 draws no line.
     */
    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Applies at once to existing tabs; tabs built later get it through the updateTabStyles
        // call in notifyDataSetChanged.
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        // The indicator always shares the selected text colour.
        indicatorPaint.setColor(selectedTextColor);
        updateTabStyles();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no child, for example before any tabs exist,
        // and then nothing is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (indicatorHeight <= 0 || tab == null) {
            return;
        }
        // Tab bounds are in content coordinates, which the scroll view's canvas also uses, so the
        // line follows its tab as the strip scrolls.
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
