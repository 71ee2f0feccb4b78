/*
 * Implements IProcameraService, but only getHotPaiKeView does any work. It builds a titled strip
 * and fills it asynchronously with a PaiKe's clips, fetched through the PaikeApi that
 * ProcameraModule created. The fragment getters return null and the navigation methods do nothing.
 * ProcameraModule.onCreate must have run before getHotPaiKeView is called, or getPaikeApi returns
 * null.
 */
package com.norrenia.procamera.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.R;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.procamera.IProcameraService;
import com.norrenia.procamera.module.ProcameraModule;

/**
 * The short-video module: in this build it offers only the hot-clips row of the CMS lists.
 */
public class ProcameraService implements IProcameraService {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment paikeActHomeFragment(boolean needReselect, boolean hasPophotTab, int id, int type) {
        // Like every fragment getter in this class, this returns null, so a caller gets no
        // fragment to show.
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

    /**
     * The title over a strip of the PaiKe's clips (at most position), each opening as a content.
     */
    @Override
    public View getHotPaiKeView(Context context, String title, long id, int position) {
        // Inflated with no parent, so the caller attaches the returned view and its layout params
        // come from that container.
        View view = LayoutInflater.from(context).inflate(R.layout.news_list_hot_video, null);
        ((TextView) view.findViewById(R.id.text_title)).setText(title);
        view.findViewById(R.id.text_more).setVisibility(View.GONE);
        LinearLayout clips = view.findViewById(R.id.special_scroll);
        // position is sent as the page size, so the strip holds at most that many clips, for
        // example position 5 asks for 5. The view is returned at once and the items appear only
        // when the request succeeds. onError is not overridden here, so a failure leaves the strip
        // empty.
        ProcameraModule.getPaikeApi().getPaikeContents(id, position)
                .compose(Transformer.<BaseListModel<ContentCmsEntry>>switchSchedulers())
                .subscribe(new CommonObserver<BaseListModel<ContentCmsEntry>>() {
                    @Override
                    protected void onSuccess(BaseListModel<ContentCmsEntry> page) {
                        for (ContentCmsEntry clip : page.getList()) {
                            // Inflated against clips with attachToRoot false, so the item takes
                            // the strip's layout params and is added by addView below.
                            View item = LayoutInflater.from(context).inflate(R.layout.item_hot_video, clips, false);
                            ImageManager.getImageLoader().loadImage(item.findViewById(R.id.image_thumbnail), clip.getThumb(), true);
                            ((TextView) item.findViewById(R.id.text_title)).setText(clip.getTitle());
                            // Each listener captures its own clip, so a tap opens that clip's
                            // details.
                            item.setOnClickListener(v -> RouteCenter.cmsRouter().routeContentDetails(v.getContext(), clip));
                            clips.addView(item);
                        }
                    }
                });
        return view;
    }
}
