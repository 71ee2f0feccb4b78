/*
 * Base for a tabbed screen made of a header with a tab strip and a view pager. onViewCreated finds
 * the views, sizes the header and then calls the subclass's initData. The subclass fills fragments
 * and titles and calls initView, which shows the container, wires an optional back button and
 * attaches the pager adapter and tabs. Hiding this fragment passes the visibility hint on to the
 * current child page.
 */
package com.norrenia.cms.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrenia.cms.R;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.ds.fragmentbackhandler.BackHandlerHelper;
import com.ds.fragmentbackhandler.FragmentBackHandler;

import java.util.ArrayList;

public abstract class AbsPagerFragment extends Fragment implements FragmentBackHandler {


    protected PagerSlidingTabStrip tabText;
    protected ViewPager pagerFragment;
    protected ArrayList<Fragment> fragments = new ArrayList<>();
    protected ArrayList<String> titles = new ArrayList<>();
    protected ImageView imageBack;
    protected RelativeLayout relativeHeader;
    protected View stutasBar;
    private LinearLayout linearContainer;
    protected View line, lineTop;
    /**
     * Header height in dp; it is read only once, in onViewCreated, so later changes do not resize
     * the header.
     */
    protected int headerHeight = 48;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);//隐藏或显示此Fragment时，同步当前页子Fragment的可见状态
        // The guard keeps get() from failing before a subclass has filled the list.
        if (fragments.size() > 0) {
            fragments.get(pagerFragment.getCurrentItem()).setUserVisibleHint(!hidden);
        }
    }

    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        return inflater.inflate(R.layout.frag_column_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearContainer = view.findViewById(R.id.linear_container);
        tabText = view.findViewById(R.id.tab_frag);
        pagerFragment = view.findViewById(R.id.pager_frag);
        imageBack = view.findViewById(R.id.image_back);
        relativeHeader = view.findViewById(R.id.relative_header);
        stutasBar = view.findViewById(R.id.view_status);
        line = view.findViewById(R.id.line);
        lineTop = view.findViewById(R.id.line_top);

        ViewGroup.LayoutParams lp = relativeHeader.getLayoutParams();
        // The header height comes from headerHeight at this moment, so a subclass has to set it
        // before calling super.onViewCreated for it to apply.
        lp.height = Util.dp2px(getActivity(), headerHeight);

        // initData runs last so that subclasses can use every view found above.
        initData();
    }

    protected abstract void initData();

    /**
     * Called by subclasses once fragments and titles are ready, which may happen later from an
     * asynchronous callback.
     */
    protected void initView(){
        linearContainer.setVisibility(View.VISIBLE);
        if (isShowBack()) {
            imageBack.setVisibility(View.VISIBLE);
            imageBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The back button closes the whole hosting activity, not just this
                        // fragment.
                        getActivity().finish();
                }
            });
        }
        try {
            // Tabs and pages are paired by index, so if the lists differ in size the pager and
            // tabs are left unset.
            if (fragments == null || titles == null || fragments.size() != titles.size()) {
                return;
            }
            pagerFragment.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
            // Keeps up to three pages on each side of the current page alive, so moving between
            // nearby tabs does not rebuild them.
            pagerFragment.setOffscreenPageLimit(3);
            tabText.setViewPager(pagerFragment);
            // With four or more tabs, each tab keeps its own width. With fewer tabs, they are
            // spread to fill the strip.
            if (fragments.size() >= 4) {
                tabText.setShouldExpand(false);
            } else {
                tabText.setShouldExpand(true);
            }
            pagerFragment.setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract boolean isShowBack();

    /**
     * Serves pages and titles straight from the lists it is given. As a state adapter, it can
     * destroy page fragments that are off screen and keep only their saved state.
     */
    private class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments;
        private ArrayList<String> titles;


        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        /**
         * Returns the list's own instance, so the pager gets the same fragment object each time it
         * asks for a position.
         */
        @Override
        public Fragment getItem(int position) {
            if (fragments != null) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null) {
                return titles.get(position);
            }
            return super.getPageTitle(position);
        }

    }

}
