package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) member session and MyK reservation alarms on the CMS:
 * /v3/security/session (a signed-in member's user_seq and session_id, asked for by login_id),
 * /v3/security/login (the e-mail sign-in: login_id and password open a session, answered alike) and
 * /v3/personal/alarm/{list,create,delete,count}, the member's programme alarms, kept per member
 * while the server runs; the personal API's play positions (continue_watch), kept per member. A
 * caller the server does not know gets result "302".
 */
final class CmsMyK {
    private CmsMyK() {
    }

    /** alarms per server and member */
    private static final Map<String, List<JsonObject>> ALARMS = new ConcurrentHashMap<>();

    /** The API entries the app looks these addresses up by. */
    static void apis(StandInServer sv, JsonArray list) {
        list.add(Cms.api(sv, "security_session", "/v3/security/session", "POST"));
        list.add(Cms.api(sv, "security_login", "/v3/security/login", "POST"));
        for (String op : new String[]{"list", "create", "delete", "count"})
            list.add(Cms.api(sv, "personal_alarm_" + op, "/v3/personal/alarm/" + op, "POST"));
    }

    static Reply route(StandInServer sv, Req q, String p) {
        if (p.equals("/v3/security/session")) return session(sv, q);
        if (p.equals("/v3/security/login")) return login(sv, q);
        JsonObject u = sv.user(q);
        if (u == null) {
            JsonObject o = new JsonObject();
            o.addProperty("result", "302");
            o.addProperty("result_msg", "session expired");
            return StandInServer.json(o);
        }
        List<JsonObject> mine = ALARMS.computeIfAbsent(sv.base + "/" + s(u, "user_seq"), k -> new ArrayList<>());
        synchronized (mine) {
            String op = p.substring(p.lastIndexOf('/') + 1);
            switch (op) {
                case "create": {
                    if (!sv.cat.channels.containsKey(q.get("channel_code"))) return StandInServer.error(404, "no channel " + q.get("channel_code"));
                    JsonObject a = new JsonObject();
                    a.addProperty("alarm_id", String.valueOf(sv.ids.incrementAndGet()));
                    for (String k : new String[]{"alarm_title", "alarm_time", "channel_code", "channel_name", "image_url", "program_code",
                            "program_title", "program_planned_date", "program_planned_start_time"})
                        a.addProperty(k, q.get(k));
                    mine.removeIf(o -> s(o, "channel_code").equals(q.get("channel_code")) && s(o, "program_planned_date").equals(q.get("program_planned_date"))
                            && s(o, "program_planned_start_time").equals(q.get("program_planned_start_time")));
                    mine.add(a);
                    break;
                }
                case "delete": {
                    List<String> ids = Cms.all(q, "alarm_id");
                    mine.removeIf(o -> ids.contains(s(o, "alarm_id")));
                    break;
                }
                case "count": {
                    JsonObject c = Cms.ok();
                    c.addProperty("count", mine.size());
                    return StandInServer.json(c);
                }
                case "list":
                    break;
                default:
                    return StandInServer.error(404, "no such alarm call " + op);
            }
            // list pages after the given position (the last alarm id the app holds); one page holds all
            JsonArray items = new JsonArray();
            boolean after = q.get("position").isEmpty() || !"list".equals(op);
            for (JsonObject a : mine) {
                if (after) items.add(a);
                else if (s(a, "alarm_id").equals(q.get("position"))) after = true;
            }
            JsonObject o = Cms.ok();
            o.add("alarm_items", items);
            o.addProperty("mores", false);
            return StandInServer.json(o);
        }
    }

    /** play positions per server, member and contents ("type/code") */
    private static final Map<String, JsonObject> POSITIONS = new ConcurrentHashMap<>();

    /** The personal API's entries (personalapi_list): the player's continue-watch report and read. */
    static JsonArray personalApis(StandInServer sv) {
        JsonArray list = new JsonArray();
        list.add(Cms.api(sv, "contents_continue_watch_create_stat", "/v3/personal/continue_watch/stat", "GET"));
        list.add(Cms.api(sv, "contents_continue_watch_read", "/v3/personal/continue_watch/read/", "GET"));
        return list;
    }

    /**
     * The member's (tokenid) play positions: /stat keeps param3 (seconds) for param1/contents_key,
     * /read/{type}/{code} answers it (data.play_position). An unknown member gets "302".
     */
    static Reply continueWatch(StandInServer sv, Req q, String p) {
        JsonObject u = sv.user(q);
        JsonObject o = u == null ? new JsonObject() : Cms.ok();
        if (u == null) {
            o.addProperty("result", "302");
            o.addProperty("result_msg", "session expired");
            return StandInServer.json(o);
        }
        String member = sv.base + "/" + s(u, "user_seq") + "/";
        if (p.endsWith("/stat")) {
            if (q.get("param1").isEmpty() || q.get("contents_key").isEmpty()) return StandInServer.error(400, "param1 and contents_key are needed");
            JsonObject d = new JsonObject();
            d.addProperty("play_position", q.num(0, "param3"));
            POSITIONS.put(member + q.get("param1") + "/" + q.get("contents_key"), d);
            o.addProperty("play_position", q.num(0, "param3"));
            return StandInServer.json(o);
        }
        JsonObject d = POSITIONS.get(member + p.substring("/v3/personal/continue_watch/read/".length()));
        if (d == null) {
            o.addProperty("result", "404");
            o.addProperty("result_msg", "no position kept");
        } else {
            o.add("data", d);
        }
        return StandInServer.json(o);
    }

    /** The session of a member signed in through /sso (by login_id): user_seq and session_id. */
    static Reply session(StandInServer sv, Req q) {
        for (Map.Entry<String, JsonObject> t : sv.tokens.entrySet()) {
            JsonObject u = t.getValue();
            if (s(u, "user_id").equals(q.get("login_id"))) {
                JsonObject o = Cms.ok();
                o.addProperty("user_seq", s(u, "user_seq"));
                o.addProperty("user_nm", s(u, "name"));
                o.addProperty("device_id", q.get("device_id"));
                o.addProperty("session_id", t.getKey());
                o.addProperty("sso_id", s(u, "user_id"));
                return StandInServer.json(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", "F");
        o.addProperty("result_msg", "not signed in: " + q.get("login_id"));
        return StandInServer.json(o);
    }

    /** The e-mail sign-in: a member's login_id and password open a session, answered as /session answers it. */
    static Reply login(StandInServer sv, Req q) {
        for (JsonElement e : sv.cat.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (s(u, "user_id").equals(q.get("login_id")) && s(u, "password").equals(q.get("password")) && !sv.closed.contains(s(u, "user_id"))) {
                sv.tokens.put("tok-" + UUID.randomUUID(), u);
                return session(sv, q);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", "F");
        o.addProperty("result_msg", "wrong ID or password: " + q.get("login_id"));
        return StandInServer.json(o);
    }
}
