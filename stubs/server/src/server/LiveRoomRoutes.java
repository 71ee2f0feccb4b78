// Stand-in for the back end (the real server can't be had): the live room's endpoints (LiveApi) and the paike
// comments' (CommentsApi), answered from data.json's "liveshop", "wallets" and "comments"; the rooms entered,
// chat messages, likes, gifts and comments the app sends are kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * enter-room gives a room token; the calls that send it as X-DFSX-RoomId are refused (403) without the token of
 * that show's room. Any request with a non-empty X-CSRF-Token counts as the user current_user_id.
 */
final class LiveRoomRoutes {
    private static final String SHOW = "/live/public/shows/{id}";
    private static final String PAIKE = "/paike/public";

    private final JsonObject all;
    private final JsonObject shop;
    /** Room token: the show it was given for. */
    private final Map<String, Long> rooms = new ConcurrentHashMap<>();
    /** Likes of shows and of image-text messages, by "show ID" or "message ID". */
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();
    /** {"comment_id", "user_id"} of each comment liked. */
    private final JsonArray attitudes = new JsonArray();

    private LiveRoomRoutes(JsonObject all) {
        this.all = all;
        this.shop = all.getAsJsonObject("liveshop");
    }

    static void add(Router router, JsonObject all) {
        LiveRoomRoutes r = new LiveRoomRoutes(all);
        // GET room/PATH, {PATH, NAME}: the show's entries of data.json's list NAME (with what was posted).
        for (String[] list : new String[][]{{"commodities", "commodities"}, {"videos", "room_videos"}, {"chat/messages", "chat_messages"},
                {"image-text/messages", "image_text_messages"}, {"interactions", "interactions"}, {"forbidden-speak/users", "forbidden_speak_users"}}) {
            router.add("GET", SHOW + "/room/" + list[0], request -> r.ofShow(list[1], r.room(request)));
        }
        // Likewise, the show's one entry of the list NAME (404 without).
        for (String[] one : new String[][]{{"intro", "room_intros"}, {"image-text/config", "image_text_configs"}}) {
            router.add("GET", SHOW + "/room/" + one[0], request -> r.ofShow(one[1], r.room(request)).stream().findFirst()
                    .orElseThrow(() -> new Router.Failure(404, "no " + one[0])));
        }
        router.add("POST", SHOW + "/enter-room", r::enter)
                .add("GET", SHOW + "/room/onlines", request -> {
                    long show = r.room(request);
                    return answer("total", r.rooms.values().stream().filter(entered -> entered == show).count());
                })
                .add("POST", SHOW + "/like", request -> answer("like_count", r.likes.merge("show " + r.show(request).get("id"), 1, Integer::sum)))
                .add("POST", SHOW + "/room/image-text/messages/{message-id}/like", request -> answer("like_count",
                        r.likes.merge("message " + r.room(request) + "/" + request.path().get("message-id"), 1, Integer::sum)))
                .add("POST", SHOW + "/room/chat/messages", r::chat)
                .add("POST", SHOW + "/room/gift/send-gift", r::sendGift)
                .add("POST", SHOW + "/pay", request -> {
                    r.room(request);
                    throw new Router.Failure(402, "未支付");
                })
                .add("GET", "/live/public/v2/shows/{id}/paid-streams", request -> r.streams(r.room(request)))
                .add("POST", SHOW + "/can-enter-privacy-room", request -> answer("privacy", r.show(request).get("privacy").getAsBoolean()))
                .add("GET", "/live/public/gifts", request -> r.shop.get("gifts"))
                .add("GET", "/live/public/v2/shows/multi/{ids}", r::multi)
                .add("GET", PAIKE + "/contents/{id}/sub-comments", request -> LiveShopRoutes.page(r.comments("parent_id", id(request, "id")), request))
                .add("POST", PAIKE + "/contents/{id}/comments", r::addComment)
                .add("DELETE", PAIKE + "/contents/{content-id}/comments/{id}", r::deleteComment)
                .add("POST", PAIKE + "/comments/{id}/like", request -> r.attitude(request, true))
                .add("POST", PAIKE + "/comments/{id}/cancel-attitude", request -> r.attitude(request, false))
                .add("GET", PAIKE + "/contents/{content-id}/comments/{id}/attitudes", r::attitudes)
                .add("GET", PAIKE + "/users/current/comments", request -> LiveShopRoutes.page(r.comments("user_id", r.user(request)), request));
    }

    private static long id(Router.Request request, String name) {
        return Long.parseLong(request.path().get(name));
    }

    private static JsonObject answer(String name, Object value) {
        JsonObject answer = new JsonObject();
        answer.add(name, Router.GSON.toJsonTree(value));
        return answer;
    }

    private JsonObject show(Router.Request request) {
        long id = id(request, "id");
        for (JsonElement show : shop.getAsJsonArray("shows")) {
            if (show.getAsJsonObject().get("id").getAsLong() == id) {
                return show.getAsJsonObject();
            }
        }
        throw new Router.Failure(404, "show " + id + " not found");
    }

    /** The show whose room token the request carries in X-DFSX-RoomId. */
    private long room(Router.Request request) {
        Long show = rooms.get(String.valueOf(request.headers().getFirst("X-DFSX-RoomId")));
        if (show == null || show != id(request, "id")) {
            throw new Router.Failure(403, "请先进入直播间");
        }
        return show;
    }

    /** The signed-in user, else 401. */
    private long user(Router.Request request) {
        String token = request.headers().getFirst("X-CSRF-Token");
        if (token == null || token.isEmpty()) {
            throw new Router.Failure(401, "请先登录");
        }
        return all.get("current_user_id").getAsLong();
    }

    private List<JsonObject> ofShow(String name, long show) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement entry : shop.getAsJsonArray(name)) {
            if (entry.getAsJsonObject().get("show_id").getAsLong() == show) {
                list.add(entry.getAsJsonObject());
            }
        }
        return list;
    }

    private Object enter(Router.Request request) {
        String token = UUID.randomUUID().toString();
        rooms.put(token, show(request).get("id").getAsLong());
        return answer("room_token", token);
    }

    /** Keeps the body as the signed-in user's message in the show's chat. */
    private Object chat(Router.Request request) {
        JsonObject message = request.body(JsonObject.class);
        message.addProperty("show_id", room(request));
        message.addProperty("id", shop.getAsJsonArray("chat_messages").size() + 1);
        message.addProperty("user_id", user(request));
        shop.getAsJsonArray("chat_messages").add(message);
        return answer("id", message.get("id"));
    }

    /** The body's "count" (1 unless given) of its "gift_id" for their coins off the user's wallet; 402 changes nothing when short. */
    private Object sendGift(Router.Request request) {
        room(request);
        JsonObject body = request.body(JsonObject.class);
        JsonObject wallet = all.getAsJsonObject("wallets").getAsJsonObject(String.valueOf(user(request)));
        for (JsonElement gift : shop.getAsJsonArray("gifts")) {
            if (gift.getAsJsonObject().get("id").equals(body.get("gift_id"))) {
                long cost = gift.getAsJsonObject().get("coins").getAsLong() * (body.has("count") ? body.get("count").getAsLong() : 1);
                if (wallet == null || wallet.get("coins").getAsLong() < cost) {
                    throw new Router.Failure(402, "金币不足");
                }
                wallet.addProperty("coins", wallet.get("coins").getAsLong() - cost);
                return wallet;
            }
        }
        throw new Router.Failure(404, "no gift " + body.get("gift_id"));
    }

    /** A show's play address and lines, paid for or free (all the shows here are). */
    private Object streams(long show) {
        for (JsonElement entry : shop.getAsJsonArray("shows")) {
            JsonObject streams = entry.getAsJsonObject();
            if (streams.get("id").getAsLong() == show) {
                JsonObject answer = answer("play_url", streams.get("play_url"));
                answer.add("multilines", streams.get("multilines"));
                return answer;
            }
        }
        throw new Router.Failure(404, "show " + show + " not found");
    }

    /** The shows of the comma-separated ids, in data.json order. */
    private Object multi(Router.Request request) {
        List<String> ids = List.of(request.path().get("ids").split(","));
        JsonArray list = new JsonArray();
        for (JsonElement show : shop.getAsJsonArray("shows")) {
            if (ids.contains(show.getAsJsonObject().get("id").getAsString())) {
                list.add(show);
            }
        }
        return list;
    }

    /** The comments whose field has this value, in data.json order and then as posted. */
    private List<JsonObject> comments(String field, long value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement comment : all.getAsJsonArray("comments")) {
            JsonElement found = comment.getAsJsonObject().get(field);
            if (found != null && found.getAsLong() == value) {
                list.add(comment.getAsJsonObject());
            }
        }
        return list;
    }

    /** Keeps the body's "text" as the user's comment on the content (an answer to "parent_id" when given). */
    private Object addComment(Router.Request request) {
        long user = user(request);
        JsonObject body = request.body(JsonObject.class);
        if (!body.has("text") || body.get("text").getAsString().isBlank()) {
            throw new Router.Failure(400, "评论内容不能为空");
        }
        JsonArray comments = all.getAsJsonArray("comments");
        long next = 1;
        for (JsonElement comment : comments) {
            next = Math.max(next, comment.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject comment = answer("id", next);
        comment.addProperty("content_id", id(request, "id"));
        comment.addProperty("parent_id", body.has("parent_id") ? body.get("parent_id").getAsLong() : 0);
        comment.add("text", body.get("text"));
        comment.addProperty("user_id", user);
        for (JsonElement found : all.getAsJsonArray("users")) {
            if (found.getAsJsonObject().get("id").getAsLong() == user) {
                comment.add("author_nickname", found.getAsJsonObject().get("nickname"));
            }
        }
        comments.add(comment);
        return comment;
    }

    /** Deletes the user's own comment on the content. */
    private Object deleteComment(Router.Request request) {
        long user = user(request);
        for (JsonObject comment : comments("id", id(request, "id"))) {
            if (comment.get("content_id").getAsLong() == id(request, "content-id")) {
                if (!comment.has("user_id") || comment.get("user_id").getAsLong() != user) {
                    throw new Router.Failure(403, "只能删除自己的评论");
                }
                all.getAsJsonArray("comments").remove(comment);
                return answer("code", 0);
            }
        }
        throw new Router.Failure(404, "comment " + request.path().get("id") + " not found");
    }

    /** The user likes (like) or no longer likes the comment: {"like_count"}. */
    private Object attitude(Router.Request request, boolean like) {
        JsonObject attitude = answer("comment_id", id(request, "id"));
        attitude.addProperty("user_id", user(request));
        if (comments("id", id(request, "id")).isEmpty()) {
            throw new Router.Failure(404, "comment " + request.path().get("id") + " not found");
        }
        attitudes.remove(attitude);
        if (like) {
            attitudes.add(attitude);
        }
        return answer("like_count", ((JsonArray) attitudes(request)).size());
    }

    /** Who liked the comment. */
    private Object attitudes(Router.Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement attitude : attitudes) {
            if (attitude.getAsJsonObject().get("comment_id").getAsLong() == id(request, "id")) {
                list.add(attitude);
            }
        }
        return list;
    }
}
