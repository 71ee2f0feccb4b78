// Stand-in for the app's back end (the real server can't be had): the live shop's endpoints, answered from data.json's "liveshop".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Shows (state 1 not started, 2 live, 3 ended), categories, commodities, lottery conditions,
 * coins (of data.json's "wallets"), coin packages, ways to pay and invitation rankings. Bookings are kept in memory.
 */
final class LiveShopRoutes {
    private static final String ROOT = "/live/public";

    private final JsonObject data;
    private final Set<Long> subscribed = new HashSet<>();

    private LiveShopRoutes(JsonObject data) {
        this.data = data;
    }

    static void add(Router router, JsonObject all) {
        LiveShopRoutes routes = new LiveShopRoutes(all.getAsJsonObject("liveshop"));
        router.add("GET", ROOT + "/shows", routes::shows)
                .add("GET", ROOT + "/show-categories", request -> page(routes.array("categories"), request))
                .add("GET", ROOT + "/shows/{id}", request -> routes.detail(request))
                .add("GET", ROOT + "/shows/{id}/playback", routes::playback)
                .add("POST", ROOT + "/shows/{id}/subscribe", routes::subscribe)
                .add("GET", ROOT + "/shows/{id}/commodities", request -> routes.ofShow("commodities", request))
                .add("GET", ROOT + "/shows/{id}/lottery/conditions", request -> routes.ofShow("lottery_conditions", request))
                .add("GET", ROOT + "/shows/{id}/invitations/ranking", routes::ranking)
                .add("GET", ROOT + "/shows/{id}/invitations/stat", routes::stat)
                .add("GET", ROOT + "/coins", request -> coins(all, request))
                .add("GET", ROOT + "/coins/packages", request -> all.getAsJsonObject("liveshop").get("coin_packages"))
                .add("GET", ROOT + "/pay-types", request -> all.getAsJsonObject("liveshop").get("pay_types"));
    }

    private List<JsonObject> array(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** One page (page from 1, size 20 unless given): {"total", "data"}. */
    static Object page(List<JsonObject> all, Router.Request request) {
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

    private JsonObject show(long id) {
        for (JsonObject show : array("shows")) {
            if (show.get("id").getAsLong() == id) {
                JsonObject copy = show.deepCopy();
                copy.remove("playback");
                copy.addProperty("subscribed", subscribed.contains(id));
                return copy;
            }
        }
        throw new Router.Failure(404, "show " + id + " not found");
    }

    private static long id(Router.Request request) {
        return Long.parseLong(request.path().get("id"));
    }

    /** kind "not-ending" (states 1, 2) or "ended" (state 3); category_id other than 0 keeps that category. */
    private Object shows(Router.Request request) {
        String kind = request.query().getOrDefault("kind", "");
        long category = Long.parseLong(request.query().getOrDefault("category_id", "0"));
        Predicate<Integer> state = "not-ending".equals(kind) ? s -> s != 3 : "ended".equals(kind) ? s -> s == 3 : s -> true;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject show : array("shows")) {
            if (state.test(show.get("state").getAsInt()) && (category == 0 || show.get("category_id").getAsLong() == category)) {
                list.add(show(show.get("id").getAsLong()));
            }
        }
        return page(list, request);
    }

    private Object detail(Router.Request request) {
        return show(id(request));
    }

    /** The recordings of a show: the one of an ended show, none for others. */
    private Object playback(Router.Request request) {
        long id = id(request);
        show(id);
        JsonArray list = new JsonArray();
        for (JsonObject show : array("shows")) {
            if (show.get("id").getAsLong() == id && show.has("playback")) {
                list.add(show.get("playback"));
            }
        }
        return list;
    }

    /** Books a show not started (state 1); others can't be booked (400). */
    private Object subscribe(Router.Request request) {
        long id = id(request);
        if (show(id).get("state").getAsInt() != 1) {
            throw new Router.Failure(400, "show " + id + " has started");
        }
        subscribed.add(id);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        return answer;
    }

    /** The entries of the named section that belong to the show, in data.json order. */
    private Object ofShow(String name, Router.Request request) {
        long id = id(request);
        show(id);
        JsonArray list = new JsonArray();
        for (JsonObject entry : array(name)) {
            if (entry.get("show_id").getAsLong() == id) {
                list.add(entry);
            }
        }
        return list;
    }

    /** The show's inviters, most invitations first. */
    private Object ranking(Router.Request request) {
        JsonArray list = (JsonArray) ofShow("invitations", request);
        List<JsonElement> sorted = list.asList();
        sorted.sort((a, b) -> b.getAsJsonObject().get("invite_count").getAsInt() - a.getAsJsonObject().get("invite_count").getAsInt());
        return list;
    }

    /** How many took part in inviting and how many they invited in all. */
    private Object stat(Router.Request request) {
        JsonArray list = (JsonArray) ofShow("invitations", request);
        int invited = 0;
        for (JsonElement entry : list) {
            invited += entry.getAsJsonObject().get("invite_count").getAsInt();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("participate_count", list.size());
        answer.addProperty("invitation_count", invited);
        return answer;
    }

    /** The user's balance, the coins of the user's wallet (which /public/users/current/wallet answers); 0 without one. */
    private static Object coins(JsonObject all, Router.Request request) {
        JsonElement wallet = all.getAsJsonObject("wallets").get(request.query().getOrDefault("user_id", "0"));
        JsonObject answer = new JsonObject();
        answer.addProperty("coins", wallet == null ? 0 : wallet.getAsJsonObject().get("coins").getAsLong());
        return answer;
    }
}
