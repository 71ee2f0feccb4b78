/*
 * Loads its page through the base web fragment and, when the arguments carry a ShareContent under
 * "object", makes the host activity's top bar right icon open a share popup for it.
 */
package com.norrenia.cms.ui.fragment.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.core.R;
import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;

/**
 * A web page of the news (votes, links, ads). With a ShareContent as the argument "object", the
 * screen's top bar icon shares it.
 */
public class NewsWebVoteFragment extends BaseAndroidWebFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShareContent shareContent = (ShareContent) getArguments().getSerializable("object");
        // The icon belongs to the hosting activity's layout, such as the top bar of
        // DefaultFragmentActivity, not to this fragment's web view, so it is looked up on the
        // activity.
        View shareIcon = requireActivity().findViewById(R.id.top_bar_right_icon);
        if (shareContent != null && shareIcon != null) {
            shareIcon.setOnClickListener(v -> {
                // A new popup is built on each click.
                BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(requireActivity(), null, shareContent, null);
                popupWindow.showShareLayout();
                popupWindow.show(v);
            });
        }
    }
}
