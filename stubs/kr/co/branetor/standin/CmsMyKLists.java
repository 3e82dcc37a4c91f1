package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) MyK lists on the CMS: the member's programme subscriptions
 * (/v3/personal/subscribe_program/{list,create,delete,count}), play categories
 * (/v3/personal/playcategory/{list,create,update,delete,count}) and the playlists in them
 * (/v3/personal/playlist/{list,create,update,delete,count}), kept per member while the server
 * runs, and a subscribed programme's episodes (/v3/personal/subscribe_episode/list, by
 * program_code_matching, in the date order "sorting" names, after "position"). A caller the
 * server does not know gets result "302"; an unknown programme, episode or category is answered 404.
 */
final class CmsMyKLists {
    private CmsMyKLists() {
    }

    /** per server and member: subscribed programmes, play categories, playlist entries */
    private static final Map<String, List<JsonObject>> SUBSCRIBED = new ConcurrentHashMap<>();
    private static final Map<String, List<JsonObject>> CATEGORIES = new ConcurrentHashMap<>();
    private static final Map<String, List<JsonObject>> PLAYLISTS = new ConcurrentHashMap<>();

    /** The API entries the app looks these addresses up by. */
    static void apis(StandInServer sv, JsonArray list) {
        for (String kind : new String[]{"subscribe_program", "playcategory", "playlist"})
            for (String op : new String[]{"list", "create", "update", "delete", "count"})
                if (!kind.equals("subscribe_program") || !op.equals("update"))
                    list.add(Cms.api(sv, "personal_" + kind + "_" + op, "/v3/personal/" + kind + "/" + op, "POST"));
        list.add(Cms.api(sv, "personal_subscribe_episode_list", "/v3/personal/subscribe_episode/list", "POST"));
    }

    static boolean handles(String p) {
        return p.startsWith("/v3/personal/subscribe_program/") || p.startsWith("/v3/personal/playcategory/")
                || p.startsWith("/v3/personal/playlist/") || p.equals("/v3/personal/subscribe_episode/list");
    }

    static Reply route(StandInServer sv, Req q, String p) {
        if (p.equals("/v3/personal/subscribe_episode/list")) return episodes(sv, q);
        JsonObject u = sv.user(q);
        if (u == null) {
            JsonObject o = new JsonObject();
            o.addProperty("result", "302");
            o.addProperty("result_msg", "session expired");
            return StandInServer.json(o);
        }
        String key = sv.base + "/" + s(u, "user_seq");
        String op = p.substring(p.lastIndexOf('/') + 1);
        if (p.startsWith("/v3/personal/subscribe_program/")) return subscriptions(sv, q, op, SUBSCRIBED.computeIfAbsent(key, k -> new ArrayList<>()));
        List<JsonObject> categories = CATEGORIES.computeIfAbsent(key, k -> new ArrayList<>());
        List<JsonObject> entries = PLAYLISTS.computeIfAbsent(key, k -> new ArrayList<>());
        synchronized (categories) {
            if (p.startsWith("/v3/personal/playcategory/")) return categories(sv, q, op, categories, entries);
            return playlist(sv, q, op, categories, entries);
        }
    }

    static Reply count(int n) {
        JsonObject c = Cms.ok();
        c.addProperty("count", n);
        return StandInServer.json(c);
    }

    /** The items after the one whose id field equals the query's position (all when it is empty); one page holds them all. */
    static JsonArray after(List<JsonObject> items, String idField, String position) {
        JsonArray out = new JsonArray();
        boolean on = position.isEmpty();
        for (JsonObject o : items) {
            if (on) out.add(o);
            else if (s(o, idField).equals(position)) on = true;
        }
        return out;
    }

    static Reply subscriptions(StandInServer sv, Req q, String op, List<JsonObject> mine) {
        synchronized (mine) {
            switch (op) {
                case "create": {
                    String code = q.get("program_code");
                    JsonObject p = sv.cat.programs.get(code);
                    if (p == null) return StandInServer.error(404, "no programme " + code);
                    if (mine.stream().noneMatch(x -> s(x, "program_code").equals(code))) {
                        JsonObject x = new JsonObject();
                        x.addProperty("program_code", code);
                        x.addProperty("program_title", s(p, "title"));
                        x.addProperty("program_objective", s(p, "intention"));
                        x.addProperty("broadcast_complete_yn", "Y".equals(s(p, "complete")) ? "Y" : "N");
                        x.addProperty("share_yn", "N");
                        x.addProperty("order_no", String.valueOf(mine.size()));
                        // the air days as a list, as the CMS's subscription list gives them
                        JsonArray days = new JsonArray();
                        days.add(s(p, "day"));
                        x.add("onair_day_code", days);
                        JsonObject img = new JsonObject();
                        img.addProperty("ktype", "A");
                        img.addProperty("image_url", sv.cat.img(code));
                        JsonArray imgs = new JsonArray();
                        imgs.add(img);
                        x.add("relation_image", imgs);
                        x.addProperty("created", StandInServer.now());
                        x.addProperty("changed", StandInServer.now());
                        mine.add(x);
                    }
                    break;
                }
                case "delete": {
                    List<String> codes = Cms.all(q, "program_code");
                    mine.removeIf(x -> codes.contains(s(x, "program_code")));
                    break;
                }
                case "count":
                    return count(mine.size());
                case "list":
                    break;
                default:
                    return StandInServer.error(404, "no such subscription call " + op);
            }
            JsonObject o = Cms.ok();
            JsonArray items = after(mine, "program_code", "list".equals(op) ? q.get("position") : "");
            o.addProperty("result_count", items.size());
            o.addProperty("mores", false);
            o.add("subscribe_program_items", items);
            return StandInServer.json(o);
        }
    }

    static Reply categories(StandInServer sv, Req q, String op, List<JsonObject> categories, List<JsonObject> entries) {
        String id = q.get("category_id");
        switch (op) {
            case "create": {
                JsonObject c = new JsonObject();
                c.addProperty("category_id", String.valueOf(sv.ids.incrementAndGet()));
                c.addProperty("category_name", q.get("category_name"));
                c.addProperty("share_yn", "N");
                c.addProperty("order_no", String.valueOf(categories.size()));
                c.addProperty("created", StandInServer.now());
                c.addProperty("changed", StandInServer.now());
                categories.add(c);
                break;
            }
            case "update": {
                JsonObject c = find(categories, "category_id", id);
                if (c == null) return StandInServer.error(404, "no category " + id);
                c.addProperty("category_name", q.get("category_name"));
                c.addProperty("changed", StandInServer.now());
                break;
            }
            case "delete":
                if (!categories.removeIf(c -> s(c, "category_id").equals(id))) return StandInServer.error(404, "no category " + id);
                entries.removeIf(e -> s(e, "category_id").equals(id));
                break;
            case "count":
                return count(categories.size());
            case "list":
                break;
            default:
                return StandInServer.error(404, "no such play category call " + op);
        }
        for (JsonObject c : categories)
            c.addProperty("playlist_count", (int) entries.stream().filter(e -> s(e, "category_id").equals(s(c, "category_id"))).count());
        JsonObject o = Cms.ok();
        JsonArray items = after(categories, "category_id", "list".equals(op) ? q.get("position") : "");
        o.addProperty("result_count", items.size());
        o.addProperty("mores", false);
        o.add("playcategory_items", items);
        return StandInServer.json(o);
    }

    static Reply playlist(StandInServer sv, Req q, String op, List<JsonObject> categories, List<JsonObject> entries) {
        String category = q.get("category_id");
        switch (op) {
            case "create": {
                if (find(categories, "category_id", category) == null) return StandInServer.error(404, "no category " + category);
                JsonObject ep = sv.cat.episodes.get(q.get("episode_id"));
                JsonObject p = ep == null ? null : sv.cat.programs.get(s(ep, "program_code"));
                if (p == null) return StandInServer.error(404, "no episode " + q.get("episode_id"));
                JsonObject e = new JsonObject();
                e.addProperty("playlist_id", String.valueOf(sv.ids.incrementAndGet()));
                e.addProperty("category_id", category);
                e.addProperty("episode_id", s(ep, "id"));
                e.addProperty("program_code", s(p, "program_code"));
                e.addProperty("program_title", s(p, "title"));
                e.addProperty("subtitle", s(ep, "subtitle"));
                e.addProperty("episode_sequence_number", s(ep, "number"));
                e.addProperty("program_planned_date", s(ep, "date"));
                e.addProperty("program_planned_start_time", s(p, "time"));
                e.addProperty("program_planned_duration_minute", s(p, "minutes"));
                e.add("channel_code", Cms.code(s(p, "channel_code"), sv.cat.channelName(s(p, "channel_code"))));
                JsonObject img = new JsonObject();
                img.addProperty("ktype", "C");
                img.addProperty("image_url", sv.cat.img(s(p, "program_code")));
                JsonArray imgs = new JsonArray();
                imgs.add(img);
                e.add("relation_image", imgs);
                e.addProperty("share_yn", "N");
                e.addProperty("order_no", String.valueOf(entries.size()));
                e.addProperty("created", StandInServer.now());
                e.addProperty("changed", StandInServer.now());
                entries.add(e);
                break;
            }
            case "update": {
                JsonObject e = find(entries, "playlist_id", q.get("playlist_id"));
                if (e == null) return StandInServer.error(404, "no playlist entry " + q.get("playlist_id"));
                if (!q.get("episode_id").isEmpty()) e.addProperty("episode_id", q.get("episode_id"));
                if (!q.get("program_code").isEmpty()) e.addProperty("program_code", q.get("program_code"));
                e.addProperty("changed", StandInServer.now());
                category = s(e, "category_id");
                break;
            }
            case "delete": {
                List<String> ids = Cms.all(q, "playlist_id");
                entries.removeIf(e -> ids.contains(s(e, "playlist_id")));
                break;
            }
            case "count": {
                String c = category;
                return count((int) entries.stream().filter(e -> c.isEmpty() || s(e, "category_id").equals(c)).count());
            }
            case "list":
                break;
            default:
                return StandInServer.error(404, "no such playlist call " + op);
        }
        List<JsonObject> inCategory = new ArrayList<>();
        for (JsonObject e : entries) if (category.isEmpty() || s(e, "category_id").equals(category)) inCategory.add(e);
        JsonObject o = Cms.ok();
        JsonArray items = after(inCategory, "episode_id", "list".equals(op) ? q.get("position") : "");
        o.addProperty("result_count", items.size());
        o.addProperty("mores", false);
        o.add("playlist_items", items);
        return StandInServer.json(o);
    }

    /** A programme's episodes in the CMS's shape, oldest first unless the sorting asks for desc. */
    static Reply episodes(StandInServer sv, Req q) {
        JsonObject p = sv.cat.programs.get(q.get("program_code_matching"));
        if (p == null) return StandInServer.error(404, "no programme " + q.get("program_code_matching"));
        List<JsonObject> eps = new ArrayList<>();
        for (JsonObject ep : sv.cat.episodes.values()) {
            if (!s(ep, "program_code").equals(s(p, "program_code"))) continue;
            JsonObject e = new JsonObject();
            e.addProperty("episode_id", s(ep, "id"));
            e.addProperty("program_code", s(p, "program_code"));
            e.addProperty("program_title", s(p, "title"));
            e.addProperty("subtitle", s(ep, "subtitle"));
            e.addProperty("program_planned_date", s(ep, "date"));
            e.addProperty("program_planned_start_time", s(p, "time"));
            e.addProperty("program_planned_duration_minute", s(p, "minutes"));
            e.add("channel_code", Cms.code(s(p, "channel_code"), sv.cat.channelName(s(p, "channel_code"))));
            JsonObject essence = new JsonObject();
            essence.addProperty("video_bitrate", "2000");
            JsonArray essences = new JsonArray();
            essences.add(essence);
            e.add("essence", essences);
            eps.add(e);
        }
        eps.sort((a, b) -> s(a, "program_planned_date").compareTo(s(b, "program_planned_date")));
        if (q.get("sorting").contains("desc")) java.util.Collections.reverse(eps);
        JsonObject o = Cms.ok();
        JsonArray items = after(eps, "episode_id", q.get("position"));
        o.addProperty("total_count", eps.size());
        o.addProperty("result_count", items.size());
        o.addProperty("mores", false);
        o.add("episode_items", items);
        return StandInServer.json(o);
    }

    static JsonObject find(List<JsonObject> items, String idField, String id) {
        for (JsonObject o : items) if (s(o, idField).equals(id)) return o;
        return null;
    }
}
