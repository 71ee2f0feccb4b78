// Stand-in for the back end (the real server can't be had): a CMS content's detail, related contents,
// favorites (the favorites of cms_user_lists, which CmsRoutes lists), likes and comments, answered from
// data.json (contents, cms_details, cms_likes, content_comments, cms_comment_likes); what the app changes
// is kept in memory. Also the pictures under /pictures/, drawn on the fly.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class CmsDetailRoutes {
    /** How many related contents a detail and each "another batch" give. */
    private static final int BATCH = 2;

    private final JsonObject data;
    private final Router router;
    private final JsonArray likes;
    private final JsonArray comments;
    private final JsonArray commentLikes;
    /** How many batches of related contents each content has given. */
    private final Map<Long, Integer> batches = new ConcurrentHashMap<>();

    private CmsDetailRoutes(Router router, JsonObject data) {
        this.router = router;
        this.data = data;
        likes = data.getAsJsonArray("cms_likes").deepCopy();
        comments = data.getAsJsonArray("content_comments").deepCopy();
        commentLikes = data.getAsJsonArray("cms_comment_likes").deepCopy();
    }

    static Router add(Router router, JsonObject data) {
        CmsDetailRoutes routes = new CmsDetailRoutes(router, data);
        String contents = "/cms/public/contents/{id}";
        String favorite = "/cms/public/users/current/favorites/{id}";
        String comment = "/cms/public/comments/{id}";
        return router
                .add("GET", contents, routes::detail)
                .add("GET", contents + "/recommends", routes::recommends)
                .add("GET", favorite, request -> routes.favorite(request, null))
                .add("POST", favorite, request -> routes.favorite(request, true))
                .add("DELETE", favorite, request -> routes.favorite(request, false))
                .add("POST", contents + "/like", request -> routes.like(request, routes.likes, "content_id", "/cms/public/contents/%s/like", true))
                .add("DELETE", contents + "/like", request -> routes.like(request, routes.likes, "content_id", "/cms/public/contents/%s/like", false))
                .add("GET", contents + "/comments", routes::comments)
                .add("POST", contents + "/comments", routes::sendComment)
                .add("GET", comment + "/replies", routes::replies)
                .add("POST", comment + "/like", request -> routes.like(request, routes.commentLikes, "comment_id", "/cms/public/comments/%s/like", true))
                .add("DELETE", comment + "/like", request -> routes.like(request, routes.commentLikes, "comment_id", "/cms/public/comments/%s/like", false))
                .add("DELETE", comment, routes::deleteComment);
    }

    private static long id(Router.Request request) {
        return Long.parseLong(request.path().get("id"));
    }

    /** The signed-in user of the last request to the path (data.json's current_user_id), else 0. */
    private long user(String path) {
        Headers headers = router.lastHeaders.get(path);
        String token = headers == null ? null : headers.getFirst("X-CSRF-Token");
        return token == null || token.isEmpty() ? 0 : data.get("current_user_id").getAsLong();
    }

    private long signedIn(String path) {
        long user = user(path);
        if (user == 0) {
            throw new Router.Failure(401, "请先登录");
        }
        return user;
    }

    private JsonObject content(long id) {
        for (JsonElement content : data.getAsJsonArray("contents")) {
            if (content.getAsJsonObject().get("id").getAsLong() == id) {
                return content.getAsJsonObject();
            }
        }
        throw new Router.Failure(404, "content " + id + " not found");
    }

    private static int count(JsonArray pairs, String key, long id) {
        int count = 0;
        for (JsonElement pair : pairs) {
            count += pair.getAsJsonObject().get(key).getAsLong() == id ? 1 : 0;
        }
        return count;
    }

    private static int indexOf(JsonArray pairs, String key, long id, long user) {
        for (int i = 0; i < pairs.size(); i++) {
            JsonObject pair = pairs.get(i).getAsJsonObject();
            if (pair.get(key).getAsLong() == id && pair.get("user_id").getAsLong() == user) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The content with its cms_details, its likes (like_count, praises), its first related contents
     * and, for a video, the video's address and duration with the video's ads.
     */
    private Object detail(Router.Request request) {
        long id = id(request);
        JsonObject detail = content(id).deepCopy();
        JsonObject extra = data.getAsJsonObject("cms_details").getAsJsonObject(String.valueOf(id));
        if (extra != null) {
            extra.entrySet().forEach(field -> detail.add(field.getKey(), field.getValue().deepCopy()));
        }
        long base = detail.has("like_count") ? detail.get("like_count").getAsLong() : 0;
        detail.addProperty("like_count", base + count(likes, "content_id", id));
        JsonArray praises = new JsonArray();
        for (JsonElement like : likes) {
            if (like.getAsJsonObject().get("content_id").getAsLong() == id) {
                praises.add(like);
            }
        }
        detail.add("praises", praises);
        detail.add("relations", related(id, detail.get("type").getAsString(), 0));
        if (detail.has("fields") && detail.getAsJsonObject("fields").has("video_id")) {
            long videoId = detail.getAsJsonObject("fields").get("video_id").getAsLong();
            for (JsonElement component : data.getAsJsonObject("components").getAsJsonArray("videos")) {
                if (component.getAsJsonObject().get("id").getAsLong() == videoId) {
                    JsonObject video = component.getAsJsonObject().deepCopy();
                    if (detail.has("video_ads")) {
                        detail.getAsJsonObject("video_ads").entrySet().forEach(ad -> video.add(ad.getKey(), ad.getValue()));
                    }
                    detail.add("url", video.get("url"));
                    JsonArray videos = new JsonArray();
                    videos.add(video);
                    detail.add("videos", videos);
                }
            }
        }
        return detail;
    }

    /** Batch number `batch` of the other contents of the column with the type, taken in turn. */
    private JsonArray related(long id, String type, int batch) {
        JsonArray others = new JsonArray();
        long column = content(id).get("column_id").getAsLong();
        for (JsonElement content : data.getAsJsonArray("contents")) {
            JsonObject object = content.getAsJsonObject();
            if (object.get("column_id").getAsLong() == column && object.get("id").getAsLong() != id
                    && object.has("type") && type.equals(object.get("type").getAsString())) {
                others.add(object);
            }
        }
        JsonArray answer = new JsonArray();
        for (int i = 0; i < Math.min(BATCH, others.size()); i++) {
            answer.add(others.get((batch * BATCH + i) % others.size()));
        }
        return answer;
    }

    /** The next batch of related contents of the type asked (the detail gave the first). */
    private Object recommends(Router.Request request) {
        long id = id(request);
        return related(id, request.query().getOrDefault("type", "default"), batches.merge(id, 1, Integer::sum));
    }

    /** {"favorite"}: the state, or, with set, the state after setting it. */
    private Object favorite(Router.Request request, Boolean set) {
        long id = id(request);
        signedIn("/cms/public/users/current/favorites/" + id);
        content(id);
        JsonArray favorites = data.getAsJsonObject("cms_user_lists").getAsJsonArray("favorites");
        JsonPrimitive content = new JsonPrimitive(id);
        if (set != null && set && !favorites.contains(content)) {
            favorites.add(content);
        } else if (set != null && !set) {
            favorites.remove(content);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("favorite", favorites.contains(content));
        return answer;
    }

    /** Adds or takes back the user's like of a content or comment: {"like", "like_count"}. */
    private Object like(Router.Request request, JsonArray pairs, String key, String path, boolean set) {
        long id = id(request);
        long user = signedIn(String.format(path, id));
        long base = 0;
        if (key.equals("content_id")) {
            content(id);
            JsonObject extra = data.getAsJsonObject("cms_details").getAsJsonObject(String.valueOf(id));
            base = extra != null && extra.has("like_count") ? extra.get("like_count").getAsLong() : 0;
        } else {
            findComment(id);
        }
        int index = indexOf(pairs, key, id, user);
        if (set && index < 0) {
            JsonObject pair = new JsonObject();
            pair.addProperty("user_id", user);
            pair.addProperty(key, id);
            pairs.add(pair);
        } else if (!set && index >= 0) {
            pairs.remove(index);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("like", set);
        answer.addProperty("like_count", base + count(pairs, key, id));
        return answer;
    }

    private JsonObject findComment(long id) {
        for (JsonElement comment : comments) {
            if (comment.getAsJsonObject().get("id").getAsLong() == id) {
                return comment.getAsJsonObject();
            }
        }
        throw new Router.Failure(404, "评论不存在");
    }

    /** The comment as the app reads it: with its author, likes, answers and the user's praise. */
    private JsonObject view(JsonObject comment, long user) {
        JsonObject view = comment.deepCopy();
        long id = comment.get("id").getAsLong();
        for (JsonElement author : data.getAsJsonArray("users")) {
            if (author.getAsJsonObject().get("id").equals(comment.get("user_id"))) {
                view.add("author_nickname", author.getAsJsonObject().get("nickname"));
                view.add("author_avatar_url", author.getAsJsonObject().get("avatar_url"));
            }
        }
        view.addProperty("like_count", count(commentLikes, "comment_id", id));
        view.addProperty("sub_comment_count", count(comments, "parent_id", id));
        view.addProperty("attitude_state", indexOf(commentLikes, "comment_id", id, user) >= 0 ? 1 : 0);
        return view;
    }

    /** One page (page from 1, size 20 unless given) of the top-level comments, newest first. */
    private Object comments(Router.Request request) {
        long id = id(request);
        content(id);
        long user = user("/cms/public/contents/" + id + "/comments");
        JsonArray all = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (comment.get("content_id").getAsLong() == id && comment.get("parent_id").getAsLong() == 0) {
                all.add(view(comment, user));
            }
        }
        int page = Integer.parseInt(request.query().getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query().getOrDefault("size", "20"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.add("data", list);
        return answer;
    }

    /** The answers to a comment, oldest first: {"total", "data"}. */
    private Object replies(Router.Request request) {
        long id = findComment(id(request)).get("id").getAsLong();
        long user = user("/cms/public/comments/" + id + "/replies");
        JsonArray list = new JsonArray();
        for (JsonElement comment : comments) {
            if (comment.getAsJsonObject().get("parent_id").getAsLong() == id) {
                list.add(view(comment.getAsJsonObject(), user));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.add("data", list);
        return answer;
    }

    /** Keeps the body's "text" as the user's comment (an answer to "parent_id" when given above 0). */
    private Object sendComment(Router.Request request) {
        long id = id(request);
        long user = signedIn("/cms/public/contents/" + id + "/comments");
        content(id);
        JsonObject body = request.body(JsonObject.class);
        if (!body.has("text") || body.get("text").getAsString().trim().isEmpty()) {
            throw new Router.Failure(400, "评论内容不能为空");
        }
        long parent = body.has("parent_id") ? Math.max(0, body.get("parent_id").getAsLong()) : 0;
        if (parent > 0) {
            findComment(parent);
        }
        long next = 1;
        for (JsonElement comment : comments) {
            next = Math.max(next, comment.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", next);
        comment.addProperty("content_id", id);
        comment.addProperty("parent_id", parent);
        comment.addProperty("user_id", user);
        comment.addProperty("text", body.get("text").getAsString().trim());
        comment.addProperty("created_at", System.currentTimeMillis() / 1000);
        comments.add(comment);
        return view(comment, user);
    }

    /** Deletes the user's own comment with its answers. */
    private Object deleteComment(Router.Request request) {
        long id = id(request);
        long user = signedIn("/cms/public/comments/" + id);
        if (findComment(id).get("user_id").getAsLong() != user) {
            throw new Router.Failure(403, "只能删除自己的评论");
        }
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (comment.get("id").getAsLong() == id || comment.get("parent_id").getAsLong() == id) {
                comments.remove(i);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        return answer;
    }

    /** /pictures/NAME: a small PNG in a colour drawn from the name. */
    static void picture(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int colour = exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
