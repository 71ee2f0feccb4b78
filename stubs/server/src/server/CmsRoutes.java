// Stand-in for the app's back end (the real server can't be had): the CMS search, the user's CMS lists and
// comments, contents by code, live programme schedules and the party building galleries.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Answers from data.json's "contents" (a PaiKe's clips by their paike_id), "cms_comments" (each with its
 * user_id), "cms_user_lists" (the signed-in user's "favorites", which CmsDetailRoutes sets, and "browses":
 * content ids), "programs" (by live id, each programme's
 * start as "HH:mm"; it runs until the next one starts) and "galleries" (each with its "blocks" of
 * type "banner" or "list"). Deleted comments are forgotten in memory.
 */
final class CmsRoutes {
    private final JsonObject data;

    private CmsRoutes(JsonObject data) {
        this.data = data;
    }

    static void add(Router router, JsonObject data) {
        CmsRoutes routes = new CmsRoutes(data);
        router.add("GET", "/cms/public/contents/search", routes::search)
                .add("GET", "/cms/public/contents/code/{code}", routes::contentByCode)
                .add("GET", "/cms/public/lives/{id}/programs", routes::programs)
                .add("GET", "/cms/public/users/current/comments", routes::myComments)
                .add("DELETE", "/cms/public/users/current/comments/{id}", routes::deleteMyComment)
                .add("GET", "/cms/public/users/current/favorites", request -> routes.listed("favorites", request))
                .add("GET", "/cms/public/users/current/browses", request -> routes.listed("browses", request))
                .add("GET", "/cms/public/users/{id}/contents", request -> page(routes.contents(content ->
                        content.has("publisher_id") && content.get("publisher_id").getAsString().equals(request.path().get("id"))), request))
                .add("GET", "/paike/public/paikes/{id}/contents", request -> page(routes.contents(content ->
                        content.has("paike_id") && content.get("paike_id").getAsString().equals(request.path().get("id"))), request))
                .add("GET", "/dangzheng/public/galleries/{id}", routes::gallery)
                .add("GET", "/dangzheng/public/galleries/{id}/blocks", routes::galleryBlocks);
    }

    private List<JsonObject> contents(Predicate<JsonObject> wanted) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement content : data.getAsJsonArray("contents")) {
            if (wanted.test(content.getAsJsonObject())) {
                list.add(content.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject content(long id) {
        List<JsonObject> found = contents(content -> content.get("id").getAsLong() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One page (page from 1, size 20 unless given): {"total", "data"}. */
    private static Object page(List<JsonObject> all, Router.Request request) {
        int page = Integer.parseInt(request.query().getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query().getOrDefault("size", "20"));
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.add("data", list);
        return answer;
    }

    /**
     * The ids of the typed contents whose title holds the keyword, newest first (sort 1: oldest
     * first), by page.
     */
    private Object search(Router.Request request) {
        String keyword = request.query().getOrDefault("keyword", "");
        if (keyword.isEmpty()) {
            throw new Router.Failure(400, "keyword missing");
        }
        List<JsonObject> found = contents(content -> content.has("type") && content.get("title").getAsString().contains(keyword));
        Comparator<JsonObject> newest = Comparator.comparingLong(content -> content.has("publish_time") ? -content.get("publish_time").getAsLong() : 0);
        found.sort("1".equals(request.query().get("sort")) ? newest.reversed() : newest);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject content : found) {
            JsonObject hit = new JsonObject();
            hit.add("id", content.get("id"));
            hits.add(hit);
        }
        return page(hits, request);
    }

    private Object contentByCode(Router.Request request) {
        String code = request.path().get("code");
        List<JsonObject> found = contents(content -> content.has("code") && content.get("code").getAsString().equals(code));
        if (found.isEmpty()) {
            throw new Router.Failure(404, "no content of code " + code);
        }
        return found.get(0);
    }

    /**
     * The live's programmes of each day from date on, by day ("yyyy-MM-dd"), with their start and
     * stop in seconds (this machine's time zone).
     */
    private Object programs(Router.Request request) {
        JsonArray schedule = data.getAsJsonObject("programs").getAsJsonArray(request.path().get("id"));
        if (schedule == null) {
            throw new Router.Failure(404, "no programmes of live " + request.path().get("id"));
        }
        LocalDate first = LocalDate.parse(request.query().get("date"));
        int days = Integer.parseInt(request.query().getOrDefault("days", "1"));
        JsonObject answer = new JsonObject();
        for (int day = 0; day < days; day++) {
            LocalDate date = first.plusDays(day);
            JsonArray list = new JsonArray();
            for (int i = 0; i < schedule.size(); i++) {
                JsonObject program = schedule.get(i).getAsJsonObject();
                long start = seconds(date, program.get("start").getAsString());
                long stop = i + 1 < schedule.size() ? seconds(date, schedule.get(i + 1).getAsJsonObject().get("start").getAsString())
                        : date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                JsonObject answered = new JsonObject();
                answered.add("name", program.get("name"));
                answered.addProperty("start_time", start);
                answered.addProperty("stop_time", stop - 1);
                list.add(answered);
            }
            answer.add(date.toString(), list);
        }
        return answer;
    }

    private static long seconds(LocalDate date, String time) {
        return date.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private long currentUser() {
        return data.get("current_user_id").getAsLong();
    }

    /** The signed-in user's comments, newest first, each with the title of its content. */
    private Object myComments(Router.Request request) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("cms_comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("user_id").getAsLong() == currentUser()) {
                JsonObject answered = comment.deepCopy();
                JsonObject content = content(comment.get("content_id").getAsLong());
                answered.add("content_title", content == null ? null : content.get("title"));
                mine.add(answered);
            }
        }
        mine.sort(Comparator.comparingLong(comment -> -comment.get("created_at").getAsLong()));
        return page(mine, request);
    }

    /** Deletes one of the signed-in user's comments; another's or an unknown one is not found. */
    private Object deleteMyComment(Router.Request request) {
        JsonArray comments = data.getAsJsonArray("cms_comments");
        for (int i = 0; i < comments.size(); i++) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (comment.get("id").getAsString().equals(request.path().get("id")) && comment.get("user_id").getAsLong() == currentUser()) {
                comments.remove(i);
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                return answer;
            }
        }
        throw new Router.Failure(404, "评论不存在");
    }

    /** The contents of the signed-in user's list, in its order, by page. */
    private Object listed(String name, Router.Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : data.getAsJsonObject("cms_user_lists").getAsJsonArray(name)) {
            JsonObject content = content(id.getAsLong());
            if (content != null) {
                list.add(content);
            }
        }
        return page(list, request);
    }

    private JsonObject findGallery(Router.Request request) {
        for (JsonElement gallery : data.getAsJsonArray("galleries")) {
            if (gallery.getAsJsonObject().get("id").getAsString().equals(request.path().get("id"))) {
                return gallery.getAsJsonObject();
            }
        }
        throw new Router.Failure(404, "gallery " + request.path().get("id") + " not found");
    }

    private Object gallery(Router.Request request) {
        JsonObject gallery = findGallery(request).deepCopy();
        gallery.remove("blocks");
        return gallery;
    }

    /** The gallery's blocks of the asked type, by page. */
    private Object galleryBlocks(Router.Request request) {
        List<JsonObject> blocks = new ArrayList<>();
        for (JsonElement block : findGallery(request).getAsJsonArray("blocks")) {
            if (block.getAsJsonObject().get("type").getAsString().equals(request.query().get("type"))) {
                blocks.add(block.getAsJsonObject());
            }
        }
        return page(blocks, request);
    }
}
