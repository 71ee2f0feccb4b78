/*
 * Runs a CMS keyword search and turns the hits into full content entries for a caller's callback.
 * search builds a GET URL and hands JSON parsing to a DataRequest. searchContentData picks the
 * sort order and feeds the result into loadSearchEntries, which works on an io thread: it collects
 * the hit ids, fetches full entries in one blocking request through getRealDataByIds, asks
 * CmsComponentsRepo for their components, and delivers the list on the main thread.
 * setComponentDataToContent copies video, picture and special data from the components response
 * into the matching entries in place. The only shared state is the context and ContentCmsApi set
 * in the constructor.
 */
package com.norrenia.cms.business.search;

import android.content.Context;
import android.net.Uri;

import com.norrenia.cms.api.ContentCmsApi;
import com.norrenia.cms.entity.ComponentsBaseBean;
import com.norrenia.cms.entity.SpecialsBaseBean;
import com.norrenia.cms.entity.VideoContent;
import com.norrenia.cms.repo.CmsComponentsRepo;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.network.HttpParameters;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.network.datarequest.DataReuqestType;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.search.model.SearchItemInfo;
import com.norrenia.modulecommon.search.model.SearchResult;
import com.ds.http.observer.CommonObserver;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CmsSearchManager {
    /**
     * Handed to each DataRequest and ContentCmsApi built in this class.
     */
    private Context context;
    private ContentCmsApi contentCmsApi;

    public CmsSearchManager(Context context) {
        this.context = context;
        contentCmsApi=new ContentCmsApi(context);
    }

    /**
     * Fetches one page of search hits. The keyword is added to the query string encoded, and
     * start and stop values of 0 are passed through unchanged.
     */
    public void search(String keyWord, int page, int pageSize, int order, long startTimeStamp, long endTimeStamp, DataRequest.DataCallbackTag dataCallback)
    {
        // The path is appended with no separator, so the base URL is expected to end with a slash.
        String url = AppApiManager.getInstance().getBaseServerUrl();
        // types is sent empty and onlyFilterTitle is fixed at 0, e.g. keyword "a b", page 2, size
        // 20 and sort 1 give
        // ...search?keyword=a%20b&types=&page=2&size=20&sort=1&start=0&stop=0&onlyFilterTitle=0.
        url += "cms/public/contents/search?keyword=" + Uri.encode(keyWord) + "&types=&page=" + page + "&size=" + pageSize + "&sort=" + order + "&start=" + startTimeStamp + "&stop=" + endTimeStamp + "&onlyFilterTitle=0";

        DataRequest<SearchResult> dataRequest = new DataRequest<SearchResult>(context) {

            @Override
            public SearchResult jsonToBean(JSONObject json) {
                // Returns null both for a null body and for JSON that Gson cannot map to
                // SearchResult; a parse failure leaves only a printed stack trace.
                if (json != null) {
                    try {
                        return new Gson().fromJson(json.toString(), SearchResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        };

        // The second argument is true only from page 2 onward, so page 1 passes false.
        dataRequest.getData(new DataRequest.HttpParamsBuilder()
                .setRequestType(DataReuqestType.GET)
                .setUrl(url)
                .build(), page > 1)
                .setCallback(dataCallback);
    }



    public void searchContentData(String keyword, int page, int pageSize, DataRequest.DataCallback<List<ContentCmsEntry>> callback){
        // Sort value 1 is used only for the SHIMIAN build and 0 for any other build.
        int order = 0;
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.SHIMIAN){
            order = 1;
        }
        search(keyword, page, pageSize, order,0,0, new DataRequest.DataCallbackTag<SearchResult>() {
            // This tagged overload is left empty, so only the untagged onSuccess passes results
            // on.
            @Override
            public void onSuccess(Object o, boolean appand, SearchResult searchResult) {

            }

            @Override
            public void onSuccess(boolean appand, SearchResult searchResult) {
                loadSearchEntries(searchResult,appand,callback);
            }

            @Override
            public void onFail(ApiException e) {
                // A failed search reaches the caller as the same ApiException; with a null
                // callback it is dropped.
                if(callback!=null)
                    callback.onFail(e);
            }
        });
    }



    /**
     * Expands a page of hits into full entries. A null result or a total of 0 or less skips all
     * network work and reports success with a null list. Otherwise the mapping runs on
     * Schedulers.io(), which keeps the blocking fetch in getRealDataByIds off the calling thread,
     * and the result comes back on the main thread.
     */
    public void loadSearchEntries(SearchResult searchResult, boolean appand, DataRequest.DataCallback<List<ContentCmsEntry>> callback) {

        if(searchResult!=null&&searchResult.getTotal()>0) {
            Observable.just(searchResult).observeOn(Schedulers.io())
                    .map(new Function<SearchResult, List<ContentCmsEntry>>() {
                        @Override
                        public List<ContentCmsEntry> apply(SearchResult searchResult) {
                            if(searchResult.getData()!=null){
                                // Ids keep the order of the hits, and getRealDataByIds returns
                                // entries in that order; a repeated hit id stays twice in idList,
                                // while the map keeps only the last hit for it.
                                ArrayList<Long> idList =new ArrayList<>();
                                HashMap<Long, SearchItemInfo> itemInfoHashMap=new HashMap<>();
                                for (SearchItemInfo itemInfo : searchResult.getData()) {
                                    idList.add(itemInfo.getId());
                                    itemInfoHashMap.put(itemInfo.getId(),itemInfo);
                                }
                                // A data array with no items yields an empty list rather than
                                // null, so the caller still gets onSuccess.
                                if(idList.isEmpty()){
                                    return new ArrayList<>();
                                }
                                // Blocks until the server answers; it returns null for an empty id
                                // array or on any failure.
                                List<ContentCmsEntry> list =  getRealDataByIds(idList.toArray(new Long[0]));
                                if (list != null) {
                                    new ContentCmsApi(context);
                                    // The observer writes component data into the same entry
                                    // objects held in list, so the list returned below and the one
                                    // delivered to the caller share those objects.
                                    CmsComponentsRepo.getComponents(list).subscribe(new CommonObserver<ComponentsBaseBean>() {
                                        @Override
                                        protected void onSuccess(ComponentsBaseBean componentsBaseBean) {
                                           setComponentDataToContent(componentsBaseBean,list);
                                        }
                                    });
                                }
                                return list;
                            }
                            return new ArrayList<>();
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ContentCmsEntry>>() {
                        @Override
                        public void accept(List<ContentCmsEntry> iSearchData) {
                            onSuccessCallback(iSearchData,appand,callback);
                        }
                    }, throwable -> {
                        // A null list (the entries could not be had) ends here.
                        if (callback != null) callback.onFail(new ApiException(ApiException.NETWORK_ERROR, "网络连接失败"));
                    });
        }else{
            // With no hits the caller sees success with a null list, not a failure.
            onSuccessCallback(null,appand,callback);
        }
    }

    /**
     * Tagged callbacks get the tagged onSuccess with a null tag first and then the plain onSuccess
     * as well, so they receive the same data through both overloads.
     */
    private void onSuccessCallback(List<ContentCmsEntry> iSearchData,boolean appand , DataRequest.DataCallback<List<ContentCmsEntry>> callback) {
        if(callback!=null){
            if(callback instanceof DataRequest.DataCallbackTag){
                DataRequest.DataCallbackTag<List<ContentCmsEntry>> dataCallbackTag= (DataRequest.DataCallbackTag) callback;
                dataCallbackTag.onSuccess(null,appand,iSearchData);
            }
            callback.onSuccess(appand,iSearchData);
        }
    }

    /**
     * Fetches full entries for the given ids in one GET and returns them in the order the ids were
     * passed. Null or empty input returns null, and so does any exception raised while checking or
     * parsing the response. Ids the server does not return are dropped, and an id passed twice
     * appears twice.
     */
    public ArrayList<ContentCmsEntry> getRealDataByIds(Long... id) {
        String url = AppApiManager.getInstance().getContentcmsServerUrl() + "/public/v3/contents/multi/";
        if (id == null||id.length==0) return null;
        // Joins the ids with commas and no trailing comma, e.g. ids 5, 9 and 12 give
        // .../multi/5,9,12.
        for (int i = 0; i < id.length; i++) {
            url += id[i] + "";
            if (i != id.length - 1)
                url += ",";
        }

        HttpParameters httpParameters = new HttpParameters();
        // Synchronous call that blocks the current thread until the body is read.
        String res = HttpUtil.executeGet(url, httpParameters, null);
        try {
            // Gives the response check a chance to reject the body before parsing; anything thrown
            // here ends in the catch below, and the method returns null.
            StringUtil.checkHttpResponseError(res);

            JSONArray array = new JSONArray(res);
            Gson gson = new Gson();
            ArrayList<ContentCmsEntry> list = new ArrayList<>();
            Map<Long, ContentCmsEntry> map =new HashMap<>();

            // Entries are keyed by id, so a later duplicate in the response replaces an earlier
            // one. An element that is not an object makes item null, and the whole call then
            // returns null through the catch.
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                ContentCmsEntry entry = gson.fromJson(item.toString(), ContentCmsEntry.class);
                map.put(entry.getId(),entry);
            }

            // Rebuilds the list in request order from the map, skipping ids that have no entry.
            if(!map.isEmpty()){
                for (int i = 0; i < id.length; i++) {
                    ContentCmsEntry item=map.get(id[i]);
                    if(item!=null) list.add(item);
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将componentsBaseBean中的数据塞进ID对应的内容中
     */
    private void setComponentDataToContent(ComponentsBaseBean componentsBaseBean, List<ContentCmsEntry> lists) {

        // Non-default entries with a null or empty field map are skipped. Default entries go on
        // even without fields because their video id comes from getBodyComponents.
        for (ContentCmsEntry element : lists) {
            Map<String, Object> map = element.getFieldsMap();
            if (!("default").equals(element.getType())) {
                if (map == null || map.isEmpty()) continue;
            }

            String type=element.getType();
            switch (type) {
                case "video":
                    // Field ids are read as double and cut to long before the comparison, e.g.
                    // 4512.0 matches video 4512. The loop has no break, so the last matching video
                    // sets the duration and URL.
                    if (map.get("video_id") == null) break;
                    for (VideoContent video : componentsBaseBean.getVideos()) {
                        double video_id = (double) (map.get("video_id"));
                        if ((long) video_id == video.getId()) {
                            element.setVideoDuration(video.getDuration());
                            element.setVideoUrl(video.getVideoUrl());
                        }
                    }
                    break;
                case "interaction":
                    // Interaction entries are filled only when their type field is special, using
                    // banner_id for the picture and interaction_id for the special.
                    if (("special").equals(element.getFieldsMap().get("type"))) {
                        if (element.getFieldsMap().get("banner_id") != null) {
                            double banner_id = (double) (map.get("banner_id"));
                            // The first picture whose id matches the banner id supplies the URL,
                            // and the search stops there.
                            for (ContentCmsInfoEntry.GroupImgsBean groupImgsBean : componentsBaseBean.getPictures()) {
                                if (groupImgsBean.getId() == (long) banner_id) {
                                    element.setSpecialPicUrl(groupImgsBean.getUrl());
                                    break;
                                }
                            }
                        }

                        if (element.getFieldsMap().get("interaction_id") != null) {
                            double interaction_id = (double) (map.get("interaction_id"));
                            for (SpecialsBaseBean specialsBaseBean : componentsBaseBean.getSpecials()) {
                                // Takes the contents of block 0 only when CollectionUtil.isValid
                                // accepts the special's block list.
                                if (specialsBaseBean.getId() == (long) interaction_id && CollectionUtil.isValid(specialsBaseBean.getBlocks()))
                                    element.setContentCmsEntries(specialsBaseBean.getBlocks().get(0).getContents());
                            }
                        }
                    }
                    break;
                case "default":
                    if (element.getBodyComponents() != null && CollectionUtil.isValid(element.getBodyComponents().getVideos())) {
                        // Only the first body video id is looked up, and only its duration is
                        // copied; default entries get no video URL here.
                        long videoid = element.getBodyComponents().getVideos().get(0);
                        for (VideoContent video : componentsBaseBean.getVideos()) {
                            if (video.getId() == videoid)
                                element.setVideoDuration(video.getDuration());
                        }
                    }

                    break;
                case "special":
                    // Same picture and block lookups as for interaction specials, keyed by
                    // banner_id and special_id.
                    if (map.get("banner_id") != null) {
                        double banner_id = (double) (map.get("banner_id"));
                        for (ContentCmsInfoEntry.GroupImgsBean groupImgsBean : componentsBaseBean.getPictures()) {
                            if (groupImgsBean.getId() == (long) banner_id) {
                                element.setSpecialPicUrl(groupImgsBean.getUrl());
                                break;
                            }
                        }
                    }
                    if (map.get("special_id") != null) {
                        double special_id = (double) (map.get("special_id"));
                        for (SpecialsBaseBean specialsBaseBean : componentsBaseBean.getSpecials()) {
                            if (specialsBaseBean.getId() == (long) special_id && CollectionUtil.isValid(specialsBaseBean.getBlocks()))
                                element.setContentCmsEntries(specialsBaseBean.getBlocks().get(0).getContents());
                        }
                    }
                    break;
            }

        }
    }
}
