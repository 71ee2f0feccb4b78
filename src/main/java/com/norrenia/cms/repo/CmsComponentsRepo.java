/*
 * Collects the ids of media that CMS content entries point to (videos, banner pictures, specials
 * and lives) and sends them in one components request. It then writes the returned details back
 * onto the entries. getComponents builds the post data with makeComponentPostData and returns the
 * request with schedulers switched. setComponentDataToContent takes a components response and a
 * list of entries and matches them by the same field keys the builder read. Both methods choose
 * their work by the entry's type string and read numeric ids from the fields map as Double values
 * truncated to long, so 42.0 becomes 42. Entries are changed in place, and nothing is returned
 * from the write-back.
 */
package com.norrenia.cms.repo;

import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.entity.ComponentsBaseBean;
import com.norrenia.cms.entity.SpecialsBaseBean;
import com.norrenia.cms.entity.VideoContent;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.cms.model.ComponentsPostData;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.ds.http.interceptor.Transformer;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class CmsComponentsRepo {



    /**
     * The post data is built right away, before the observable exists. So a cast or null failure
     * from a bad entry is thrown from this call, not delivered as an Rx error.
     */
    public static Observable<ComponentsBaseBean> getComponents(List<ContentCmsEntry> contentCmsEntries) {
        ComponentsPostData componentsPostData = makeComponentPostData(contentCmsEntries);
        return CmsApi.getInstance()
                .getComponents(componentsPostData)
                .compose(Transformer.<ComponentsBaseBean>switchSchedulers());

    }

    /**
     * Each entry's type must be non-null, because switching on a null String throws. Entries
     * without a fields map are skipped here, except "default" ones, which read their body components.
     */
    private static ComponentsPostData makeComponentPostData(List<ContentCmsEntry> contentCmsEntries) {
        ComponentsPostData componentsPostData = new ComponentsPostData();
        for (ContentCmsEntry entry : contentCmsEntries) {
            Map<String, Object> map = entry.getFieldsMap();
            if (map == null && !"default".equals(entry.getType())) {
                continue;
            }
            // Only a "default" entry can reach this point with a null map, and that case reads no
            // map.
            switch (entry.getType()) {
                case "video":
                    if (map.get("video_id") != null) {
                        // The cast needs the map to hold a Double. Any other boxed number here
                        // throws ClassCastException.
                        double videoId = (double) map.get("video_id");
                        componentsPostData.getVideos().add((long) videoId);
                    }
                    break;
                case "interaction":
                    // An interaction adds ids only when its fields say type "special". It takes
                    // the special id from interaction_id rather than special_id.
                    if ("special".equals(map.get("type"))) {
                        if (map.get("banner_id") != null) {
                            double bannerId = (double) map.get("banner_id");
                            componentsPostData.getPictures().add((long) bannerId);
                        }
                        if (map.get("interaction_id") != null) {
                            double specialId = (double) map.get("interaction_id");
                            componentsPostData.getSpecials().add((long) specialId);
                        }
                    }
                    break;
                case "special":
                    if (map.get("banner_id") != null) {
                        double bannerId = (double) map.get("banner_id");
                        componentsPostData.getPictures().add((long) bannerId);
                    }
                    if (map.get("special_id") != null) {
                        double specialId = (double) map.get("special_id");
                        componentsPostData.getSpecials().add((long) specialId);
                    }
                    break;
                case "live":
                    if (map.get("live_id") != null) {
                        double liveId = (double) map.get("live_id");
                        componentsPostData.getLives().add((long) liveId);
                    }
                    break;
                case "default":
                    // Only the first id in the body's video list is requested.
                    if (entry.getBodyComponents() != null) {
                        if (CollectionUtil.isValid(entry.getBodyComponents().getVideos())) {
                            componentsPostData.getVideos().add(entry.getBodyComponents().getVideos().get(0));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return componentsPostData;
    }

    /**
     * An empty fields map is skipped here as well as a null one, which is stricter than the
     * builder's check. A null type on a remaining entry throws when the switch reads it.
     */
    public static void setComponentDataToContent(ComponentsBaseBean componentsBaseBean, List<ContentCmsEntry> contentCmsEntryList) {
        for (ContentCmsEntry tempContent : contentCmsEntryList) {
            Map<String, Object> map = tempContent.getFieldsMap();
            if (!"default".equals(tempContent.getType()) && (map == null || map.isEmpty())) {
                continue;
            }
            switch (tempContent.getType()) {
                case "video":
                    // As in the builder, an entry without a video_id asked for no video.
                    if (map.get("video_id") == null) break;
                    for (VideoContent video : componentsBaseBean.getVideos()) {
                        // With no break, the last video with that id sets the fields.
                        double videoId = (double) tempContent.getFieldsMap().get("video_id");
                        if ((long) videoId == video.getId()) {
                            tempContent.setVideoDuration(video.getDuration());
                            tempContent.setVideoUrl(video.getVideoUrl());
                        }
                    }
                    break;
                case "default":
                    // Only the duration is copied for a "default" entry, not the video URL. With
                    // no break, the last video whose id matches sets that duration.
                    if (tempContent.getBodyComponents() != null && CollectionUtil.isValid(tempContent.getBodyComponents().getVideos())) {
                        long videoId = tempContent.getBodyComponents().getVideos().get(0);
                        for (VideoContent video : componentsBaseBean.getVideos()) {
                            if (video.getId() == videoId) {
                                tempContent.setVideoDuration(video.getDuration());
                            }
                        }
                    }
                    break;
                case "interaction":
                    // Reads the map again through getFieldsMap, which is the same map held in the
                    // local variable above.
                    if ("special".equals(tempContent.getFieldsMap().get("type"))) {
                        if (map.get("banner_id") != null) {
                            double bannerId = (double) map.get("banner_id");
                            for (ContentCmsInfoEntry.GroupImgsBean groupImgsBean : componentsBaseBean.getPictures()) {
                                if (groupImgsBean.getId() == (long) bannerId) {
                                    tempContent.setSpecialPicUrl(groupImgsBean.getUrl());
                                    // The first picture whose id matches sets the URL, and the
                                    // scan stops there.
                                    break;
                                }
                            }
                        }
                        if (map.get("interaction_id") != null) {
                            double specialId = (double) map.get("interaction_id");
                            // With no break, if several specials share the id, the last one with a
                            // non-empty blocks list decides the contents. Only the contents of its
                            // first block are attached.
                            for (SpecialsBaseBean specialsBaseBean : componentsBaseBean.getSpecials()) {
                                if (specialsBaseBean.getId() == (long) specialId) {
                                    if (CollectionUtil.isValid(specialsBaseBean.getBlocks())) {
                                        tempContent.setContentCmsEntries(specialsBaseBean.getBlocks().get(0).getContents());
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Works the same as the interaction case, but is keyed by special_id and has no
                // type check. Any type with no case here, "live" included, leaves the entry
                // unchanged.
                case "special":
                    if (map.get("banner_id") != null) {
                        double bannerId = (double) map.get("banner_id");
                        for (ContentCmsInfoEntry.GroupImgsBean groupImgsBean : componentsBaseBean.getPictures()) {
                            if (groupImgsBean.getId() == (long) bannerId) {
                                tempContent.setSpecialPicUrl(groupImgsBean.getUrl());
                                break;
                            }
                        }
                    }
                    if (map.get("special_id") != null) {
                        double specialId = (double) map.get("special_id");
                        for (SpecialsBaseBean specialsBaseBean : componentsBaseBean.getSpecials()) {
                            if (specialsBaseBean.getId() == (long) specialId) {
                                if (CollectionUtil.isValid(specialsBaseBean.getBlocks())) {
                                    tempContent.setContentCmsEntries(specialsBaseBean.getBlocks().get(0).getContents());
                                }
                            }
                        }
                    }
                    break;
            }

        }
    }



}
