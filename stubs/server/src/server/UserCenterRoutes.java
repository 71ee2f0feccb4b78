// Stand-in for the back end (the real server can't be had): the user centre's, live search's and comments'
// endpoints and the mobile web pages, answered from data.json; follows, black list and sign-ins are kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

final class UserCenterRoutes {
    private final JsonObject data;
    /** {"user_id", "followed_id"} pairs, from data.json and as the app changes them. */
    private final JsonArray follows;
    private final Set<Long> blacklist = new LinkedHashSet<>();
    private final Set<LocalDate> signIns = new HashSet<>();

    private UserCenterRoutes(JsonObject data) {
        this.data = data;
        this.follows = data.getAsJsonArray("follows").deepCopy();
    }

    static Router add(Router router, JsonObject data) {
        UserCenterRoutes routes = new UserCenterRoutes(data);
        return router
                .add("GET", "/public/users/current", request -> routes.user(routes.current()))
                .add("GET", "/public/users/{id}", request -> routes.user(id(request, "id")))
                .add("GET", "/public/users/current/wallet", request -> data.getAsJsonObject("wallets").get(String.valueOf(routes.current())))
                .add("GET", "/public/user-levels", request -> data.get("user_levels"))
                .add("GET", "/public/users/current/follows/{id}", request -> routes.follows(routes.current(), id(request, "id")))
                .add("POST", "/public/users/current/follows/{id}", routes::follow)
                .add("DELETE", "/public/users/current/follows/{id}", routes::unfollow)
                .add("GET", "/public/users/current/fans", routes::fans)
                .add("POST", "/public/users/current/blacklist/{id}", routes::addToBlacklist)
                .add("POST", "/public/users/current/sign-in", request -> routes.signIn())
                .add("GET", "/live/public/shows/search", routes::searchShows)
                .add("GET", "/live/public/shows/recommanded", routes::recommendedShows)
                .add("GET", "/paike/public/contents/{content-id}/root-comments", routes::rootComments);
    }

    private static long id(Router.Request request, String name) {
        return Long.parseLong(request.path().get(name));
    }

    private long current() {
        return data.get("current_user_id").getAsLong();
    }

    private JsonObject findUser(long id) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsLong() == id) {
                return user.getAsJsonObject();
            }
        }
        throw new Router.Failure(404, "用户不存在");
    }

    /** The user with the counts of follows and fans and the name and icon of the level. */
    private JsonObject user(long id) {
        JsonObject user = findUser(id).deepCopy();
        int fans = 0;
        int following = 0;
        for (JsonElement follow : follows) {
            fans += follow.getAsJsonObject().get("followed_id").getAsLong() == id ? 1 : 0;
            following += follow.getAsJsonObject().get("user_id").getAsLong() == id ? 1 : 0;
        }
        user.addProperty("fan_count", fans);
        user.addProperty("follow_count", following);
        for (JsonElement level : data.getAsJsonArray("user_levels")) {
            if (level.getAsJsonObject().get("level").equals(user.get("level"))) {
                user.add("user_level_name", level.getAsJsonObject().get("name"));
                user.add("user_level_icon_url", level.getAsJsonObject().get("icon_url"));
            }
        }
        return user;
    }

    private boolean follows(long userId, long followedId) {
        return indexOfFollow(userId, followedId) >= 0;
    }

    private int indexOfFollow(long userId, long followedId) {
        for (int i = 0; i < follows.size(); i++) {
            JsonObject follow = follows.get(i).getAsJsonObject();
            if (follow.get("user_id").getAsLong() == userId && follow.get("followed_id").getAsLong() == followedId) {
                return i;
            }
        }
        return -1;
    }

    private Object follow(Router.Request request) {
        long followed = findUser(id(request, "id")).get("id").getAsLong();
        if (!follows(current(), followed)) {
            JsonObject follow = new JsonObject();
            follow.addProperty("user_id", current());
            follow.addProperty("followed_id", followed);
            follows.add(follow);
        }
        return ok();
    }

    private Object unfollow(Router.Request request) {
        int index = indexOfFollow(current(), id(request, "id"));
        if (index >= 0) {
            follows.remove(index);
        }
        return ok();
    }

    private Object fans(Router.Request request) {
        JsonArray fans = new JsonArray();
        for (JsonElement follow : follows) {
            if (follow.getAsJsonObject().get("followed_id").getAsLong() == current()) {
                fans.add(user(follow.getAsJsonObject().get("user_id").getAsLong()));
            }
        }
        return page(fans, request).get("data");
    }

    private Object addToBlacklist(Router.Request request) {
        long id = findUser(id(request, "id")).get("id").getAsLong();
        if (id == current()) {
            throw new Router.Failure(400, "不能拉黑自己");
        }
        blacklist.add(id);
        JsonObject answer = ok();
        answer.addProperty("count", blacklist.size());
        return answer;
    }

    /** One sign-in a day, worth the points of data.json. */
    private Object signIn() {
        if (!signIns.add(LocalDate.now())) {
            throw new Router.Failure(409, "今日已签到");
        }
        JsonObject answer = new JsonObject();
        answer.add("points", data.getAsJsonObject("sign_in").get("points"));
        answer.addProperty("days", signIns.size());
        return answer;
    }

    /** The live shop's shows whose title holds the keyword, with the keyword marked by em. */
    private Object searchShows(Router.Request request) {
        String keyword = request.query().getOrDefault("keyword", "");
        JsonArray found = new JsonArray();
        for (JsonElement show : data.getAsJsonObject("liveshop").getAsJsonArray("shows")) {
            String title = show.getAsJsonObject().get("title").getAsString();
            if (title.contains(keyword)) {
                JsonObject marked = show.getAsJsonObject().deepCopy();
                if (!keyword.isEmpty()) {
                    marked.addProperty("title", title.replace(keyword, "<em>" + keyword + "</em>"));
                }
                found.add(marked);
            }
        }
        return page(found, request);
    }

    /** The live shop's shows not ended. */
    private Object recommendedShows(Router.Request request) {
        JsonArray recommended = new JsonArray();
        for (JsonElement show : data.getAsJsonObject("liveshop").getAsJsonArray("shows")) {
            if (show.getAsJsonObject().get("state").getAsInt() != 3) {
                recommended.add(show);
            }
        }
        return page(recommended, request);
    }

    private Object rootComments(Router.Request request) {
        long content = id(request, "content-id");
        JsonArray roots = new JsonArray();
        for (JsonElement comment : data.getAsJsonArray("comments")) {
            JsonObject object = comment.getAsJsonObject();
            if (object.get("content_id").getAsLong() == content && object.get("parent_id").getAsLong() == 0) {
                roots.add(object);
            }
        }
        return page(roots, request);
    }

    /** One page (page from 1, size 20 unless given): {"total", "data"}. */
    private static JsonObject page(JsonArray all, Router.Request request) {
        int page = Integer.parseInt(request.query().getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query().getOrDefault("size", "20"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            data.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.add("data", data);
        return answer;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        return answer;
    }

    /** The mobile web page /m/NAME: the HTML that data.json keeps under pages.NAME; /m/shows/ID: the live shop show's title. */
    static void page(JsonObject data, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/m/".length());
        JsonElement html = name.startsWith("shows/") ? showPage(data, name.substring("shows/".length())) : data.getAsJsonObject("pages").get(name);
        byte[] bytes = (html == null ? "<html><body>404</body></html>" : html.getAsString()).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(html == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement showPage(JsonObject data, String id) {
        for (JsonElement show : data.getAsJsonObject("liveshop").getAsJsonArray("shows")) {
            if (show.getAsJsonObject().get("id").getAsString().equals(id)) {
                return new JsonPrimitive("<html><body><h1>" + show.getAsJsonObject().get("title").getAsString() + "</h1></body></html>");
            }
        }
        return null;
    }
}
