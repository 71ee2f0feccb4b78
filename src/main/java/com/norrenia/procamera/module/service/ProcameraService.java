package com.norrenia.procamera.module.service;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.procamera.IProcameraService;

/**
 * The short-video module: in this build it offers only the hot-clips row of the CMS lists.
 */
public class ProcameraService implements IProcameraService {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment paikeActHomeFragment(boolean needReselect, boolean hasPophotTab, int id, int type) {
        return null;
    }

    @Override
    public Fragment paikeActHomeFragment(boolean isNeedFixed, boolean hasPophotTab, boolean isHomeTab) {
        return null;
    }

    @Override
    public Fragment paikeGirdFragment(long columnId, int type) {
        return null;
    }

    @Override
    public Fragment navigationCollectionPaikeFrag(boolean needRejectParent) {
        return null;
    }

    @Override
    public Fragment navigationMyCommentsPaikeFrag() {
        return null;
    }

    @Override
    public void navigationPaikeDetailFrag(Context context, long contentId) {
    }

    @Override
    public void navigationPaiKeInfo(Context context, long contentId) {
    }

    @Override
    public View getHotPaiKeView(Context context, String title, long id, int position) {
        TextView view = new TextView(context);
        view.setText(title);
        return view;
    }
}
