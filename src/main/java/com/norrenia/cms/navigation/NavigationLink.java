/*
 * Opens a link item in the in-app web page. First it builds a ShareContent from the item, filling
 * in a default description. When the item has no URL, it fetches one from the content API on an IO
 * thread, falling back to a mobile-site address. The result, with a shortened title, then goes to
 * NewsWebVoteFragment through WhiteTopBarActRouter. The context stored by navigation is shared
 * state that the later steps and the async callback read.
 */
package com.norrenia.cms.navigation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norrenia.cms.R;
import com.norrenia.cms.api.ContentCmsApi;
import com.norrenia.cms.ui.fragment.web.NewsWebVoteFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.navigation.INavigation;
import com.norrenia.modulecommon.navigation.INavigationData;
import com.norrenia.thirdloginandshare.share.ShareContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NavigationLink implements INavigation {

    /**
     * Holds the context from the latest navigation call. getShareContent and goUrl read it,
     * including when the async URL lookup finishes later.
     */
    private Context context;

    @Override
    public void navigation(Context context, INavigationData data) {
        this.context = context;
        ShareContent shareContent = getShareContent(data.getId(), data.getTitle(), data.getUrl(), data.getThumb(), data.getDesc());
        checkUrlValid(shareContent);
    }

    private ShareContent getShareContent(long id, String title, String url, String thumb, String desc) {
        ShareContent entry = new ShareContent();
        entry.setId(id);
        entry.setTitle(title);
        entry.setThumb(thumb);
        // An empty or null description falls back to the share_content string resource, so the
        // page always has share text.
        if (TextUtils.isEmpty(desc)) {
            entry.disc = (context.getResources().getString(R.string.share_content));
        } else {
            entry.disc = (desc);
        }
        entry.setUrl(url);
        return entry;
    }

    private void checkUrlValid(ShareContent shareContent) {
        // Any error in the lookup, including an entry that yields no URL, turns into "" and takes
        // the fallback path. For id 42 the fallback is the mobile web base URL followed by
        // "/cms/content/42".
        if (TextUtils.isEmpty(shareContent.url) ){
            Observable.just(shareContent.id)
                    .subscribeOn(Schedulers.io())
                    .map(aLong -> {
                        ContentCmsApi contentCmsApi = new ContentCmsApi(context);
                        ContentCmsInfoEntry contentCmsInfoEntry = contentCmsApi.getEnteyFromJson(aLong);
                        return contentCmsInfoEntry.getUrl();
                    })
                    .onErrorResumeNext(Observable.just(""))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (!TextUtils.isEmpty(s)) {
                            shareContent.url = s;
                        } else {
                            shareContent.url = AppApiManager.getInstance().getMobileWebUrl() + "/cms/content/" + shareContent.id;
                        }
                        goUrl(shareContent);
                    });
        } else {
            goUrl(shareContent);
        }
    }

    private void goUrl(ShareContent shareContent) {
        Bundle args = new Bundle();
        String title = shareContent.getTitle();
        if (title != null && !TextUtils.isEmpty(title)) {
            // Keeps at most the first 15 characters for the top bar. A 20-character title becomes
            // its first 15, and shorter titles pass through whole.
            int len = title.length() < 15 ? title.length() : 15;
            title = title.substring(0, len);
        }
        // The whole ShareContent goes along as a Serializable under "object", together with the
        // resolved URL under the key the web fragment reads.
        args.putSerializable("object", shareContent);
        args.putString("BaseAndroidWebFragment_web_url", shareContent.url);
        WhiteTopBarActRouter.routeAct(context, NewsWebVoteFragment.class.getName(), title, R.drawable.cvideo_share, args);
    }
}
