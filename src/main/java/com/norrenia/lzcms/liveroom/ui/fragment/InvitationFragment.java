/*
 * Shows three poster fragments in a ViewPager and hooks the host activity's top-bar right text to
 * save the poster on screen. The posters are built in onViewCreated from this fragment's
 * arguments, so each new view builds new instances. A click finds the current page's poster, asks
 * it for its saved picture path, and toasts either the failure text or the path.
 */
package com.norrenia.lzcms.liveroom.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrenia.lzcms.liveroom.R;

/**
 * The invitation posters One, Four and Five of the same arguments, a page each; the top bar's
 * right text saves the shown one as a picture and tells where.
 */
public class InvitationFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_invitation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment[] posters = {InvitationOneFragment.newInstance(getArguments()),
                InvitationFourFragment.newInstance(getArguments()), InvitationFiveFragment.newInstance(getArguments())};
        ViewPager pager = view.findViewById(R.id.invitation_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the poster on screen; the others are
        // held at started.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The array index doubles as the page position, so the order of posters fixes the
                // order of pages.
                return posters[position];
            }

            @Override
            public int getCount() {
                return posters.length;
            }
        });
        // The listener goes on a view of the activity, not of this fragment, so the host's layout
        // must contain top_bar_right_text.
        requireActivity().findViewById(R.id.top_bar_right_text).setOnClickListener(v -> {
            Fragment shown = posters[pager.getCurrentItem()];
            // Each poster class has its own getPicFilePath, hence the type checks. Any poster that
            // is neither One nor Four is cast as Five.
            String path = shown instanceof InvitationOneFragment ? ((InvitationOneFragment) shown).getPicFilePath()
                    : shown instanceof InvitationFourFragment ? ((InvitationFourFragment) shown).getPicFilePath()
                    : ((InvitationFiveFragment) shown).getPicFilePath();
            // A null path is taken to mean the poster could not be saved.
            Toast.makeText(getContext(), path == null ? "保存失败" : "已保存到 " + path, Toast.LENGTH_SHORT).show();
        });
    }
}
