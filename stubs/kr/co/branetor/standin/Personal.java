/*
 * Keeps per-user state in the server's in-memory maps while it runs, covering watch history,
 * favourite channels, subscriptions, programme stats, SSO tokens and login, and chat rooms. The
 * watch, favourite-channel and subscription handlers resolve the caller with sv.user(q) and answer
 * 401 without one. They fetch or create that user's collection, keyed by user_seq through
 * computeIfAbsent, and then synchronize on it while reading or changing it. Login stores a "tok-"
 * token for the user, and onetime_get adds a "once:" entry that onetime_check or an /SSO2/ path
 * later removes. close marks the ID closed and drops every token mapped to that user. A chat room
 * is seeded from the catalogue's chat array on first use, and its message seq numbers come from
 * the shared ids counter that also numbers favourites and subscriptions.
 */
package kr.co.branetor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * The stand-in server's per-user APIs: SSO tokens and login, watch history, favourite channels,
 * subscriptions, chat and the watch statistics log. What is posted is kept while the server runs.
 */
final class Personal {
    private Personal() {
    }

    static String s(JsonObject o, String k) {
        return Catalog.s(o, k);
    }

    static JsonObject result(int result, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.add("data", data);
        return o;
    }

    // ---- watch history (personal) ---------------------------------------------------------

    /** GET /contents/watch (the user's list, page_no/page_size), GET|POST|DELETE /contents/watch/{type}/{code}. */
    static Reply watch(StandInServer sv, Req q, String[] seg) {
        JsonObject u = sv.user(q);
        if (u == null) return StandInServer.error(401, "invalid token");
        Map<String, JsonObject> mine = sv.watched.computeIfAbsent(s(u, "user_seq"), k -> new LinkedHashMap<>());
        synchronized (mine) {
            if (seg.length >= 4) {
                String code = seg[3];
                if (q.method.equals("DELETE")) {
                    mine.remove(code);
                    return StandInServer.json(result(0, null));
                }
                if (q.method.equals("POST") || q.method.equals("PUT")) {
                    JsonObject r = record(sv, code, q.num(0, "play_position", "position"), q.num(-1, "play_time"));
                    if (r == null) return StandInServer.error(404, "no contents " + code);
                    mine.remove(code);
                    mine.put(code, r);
                    return StandInServer.json(result(0, r));
                }
                JsonObject r = mine.get(code);
                JsonObject d = new JsonObject();
                d.addProperty("play_position", r == null ? 0 : r.get("play_position").getAsInt());
                d.addProperty("play_time", r == null ? 0 : r.get("play_time").getAsInt());
                return StandInServer.json(result(r == null ? 1 : 0, d));
            }
            List<JsonObject> list = new ArrayList<>(mine.values());
            java.util.Collections.reverse(list);
            int page = q.num(1, "page_no", "page"), size = q.num(20, "page_size");
            JsonObject o = Catalog.page(list, page, size);
            o.addProperty("result", 0);
            o.addProperty("pageNo", page);
            o.addProperty("page_no", page);
            o.addProperty("pageSize", size);
            o.addProperty("totalCount", list.size());
            return StandInServer.json(o);
        }
    }

    /** A watch record of an episode (or a programme's latest episode), with the keys of KHomePlayListData and ViewingHistoryItem. */
    static JsonObject record(StandInServer sv, String code, int position, int playTime) {
        JsonObject e = sv.cat.episodes.get(code);
        if (e == null && sv.cat.programs.containsKey(code)) e = sv.cat.latestEpisode(code);
        if (e == null) return null;
        JsonObject ep = sv.cat.episode(e);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"contents_id", "program_code", "program_id", "program_planned_date", "program_planned_minute",
                "program_planned_start_time", "program_sequence_number", "program_title", "section_code", "target_url"}) o.add(k, ep.get(k));
        o.addProperty("contents_code", s(ep, "contents_id"));
        o.addProperty("description", s(ep, "program_subtitle"));
        o.addProperty("homepage_url", s(ep, "program_homeurl"));
        Catalog.put(o, "program_image_w program_image_h", s(ep, "image_w"));
        o.addProperty("play_url", ep.getAsJsonArray("media_list").get(0).getAsJsonObject().get("play_url").getAsString());
        int length = ep.getAsJsonArray("media_list").get(0).getAsJsonObject().get("duration").getAsInt();
        o.addProperty("play_position", Math.max(0, Math.min(position, length)));
        o.addProperty("play_time", playTime < 0 ? length : playTime);
        o.addProperty("reg_dtime", StandInServer.now());
        return o;
    }

    /** GET /weblog/device: the watch statistics log. Starts ("S") count a view; vod and clip logs of a user also keep the play position. */
    static Reply weblog(StandInServer sv, Req q) {
        String contents = q.get("param9", "param4", "contents_key");
        if (contents.isEmpty()) return StandInServer.error(400, "no contents");
        JsonObject log = new JsonObject();
        for (Map.Entry<String, String> e : q.q.entrySet()) log.addProperty(e.getKey(), e.getValue());
        log.addProperty("time", StandInServer.now());
        synchronized (sv.statLogs) {
            sv.statLogs.add(log);
        }
        String type = q.get("param1");
        if (q.get("param7").equals("S")) {
            sv.cat.views.merge(contents, 1L, Long::sum);
        }
        JsonObject u = sv.user(q);
        if (u != null && (type.equals("vod") || type.equals("clip"))) {
            Map<String, JsonObject> mine = sv.watched.computeIfAbsent(s(u, "user_seq"), k -> new LinkedHashMap<>());
            JsonObject r = record(sv, contents, q.num(0, "param3"), -1);
            if (r != null) synchronized (mine) {
                mine.remove(contents);
                mine.put(contents, r);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("data", "success");
        return StandInServer.json(o);
    }

    // ---- favourite channels (personal) ----------------------------------------------------

    /** GET /channel/favorite, POST /channel/favorite (channel_code), DELETE /channel/favorite/{code} or POST /channel/favorite/delete (also under /favorite/channel). */
    static Reply favoriteChannels(StandInServer sv, Req q, String[] seg) {
        JsonObject u = sv.user(q);
        if (u == null) return StandInServer.error(401, "invalid token");
        List<JsonObject> mine = sv.favoriteChannels.computeIfAbsent(s(u, "user_seq"), k -> new ArrayList<>());
        synchronized (mine) {
            boolean delete = q.method.equals("DELETE") || (seg.length >= 3 && seg[2].equals("delete"));
            String code = q.get("channel_code");
            if (code.isEmpty() && seg.length >= 3 && !seg[2].equals("delete")) code = seg[2];
            if (delete) {
                String c = code;
                mine.removeIf(f -> s(f, "channel_code").equals(c));
                JsonArray a = new JsonArray();
                mine.forEach(a::add);
                return StandInServer.json(result(200, a));
            }
            if (q.method.equals("POST") || q.method.equals("PUT")) {
                if (!sv.cat.channels.containsKey(code)) return StandInServer.error(404, "no channel " + code);
                for (JsonObject f : mine)
                    if (s(f, "channel_code").equals(code)) return StandInServer.json(result(200, f.get("channel_favorite_id")));
                JsonObject f = new JsonObject();
                f.addProperty("channel_favorite_id", sv.ids.incrementAndGet());
                f.addProperty("user_seq", s(u, "user_seq"));
                f.addProperty("channel_code", code);
                f.addProperty("reg_dtime", StandInServer.now());
                mine.add(f);
                JsonObject o = result(200, null);
                o.addProperty("data", s(f, "channel_favorite_id"));
                return StandInServer.json(o);
            }
            JsonArray a = new JsonArray();
            mine.forEach(a::add);
            return StandInServer.json(result(200, a));
        }
    }

    // ---- subscriptions (pwww) -------------------------------------------------------------

    static JsonObject reply(int ret, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * GET /api/v1/subscription[?program_code] (is it subscribed), POST /api/v1/subscription (subscribe, or
     * subscription_yn=N to cancel), GET /api/v1/mypage/subscription (the list), POST|DELETE
     * /api/v1/mypage/subscription/delete and POST /api/v1/subscription/delete (ids; "OK" once removed).
     */
    static Reply subscription(StandInServer sv, Req q, String[] seg) {
        JsonObject u = sv.user(q);
        if (u == null) return StandInServer.error(401, "invalid token");
        List<JsonObject> mine = sv.subscriptions.computeIfAbsent(s(u, "user_seq"), k -> new ArrayList<>());
        synchronized (mine) {
            String code = q.get("program_code", "content_id", "program_id");
            if (q.path.endsWith("/delete") || (q.path.startsWith("/api/v1/mypage/subscription") && q.method.equals("DELETE"))) {
                List<String> ids = Arrays.asList(q.get("ids", "id").split("[,|]"));
                boolean removed = mine.removeIf(x -> ids.contains(s(x, "id")));
                return StandInServer.json(reply(removed ? 0 : 1, removed ? "OK" : "not found"));
            }
            if (q.method.equals("POST") || q.method.equals("DELETE")) {
                JsonObject p = sv.cat.programs.get(code);
                if (p == null) return StandInServer.error(404, "no programme " + code);
                boolean on = !q.method.equals("DELETE") && !q.get("subscription_yn", "subscriptionYn").equalsIgnoreCase("N");
                mine.removeIf(x -> s(x, "content_id").equals(code));
                if (on) {
                    JsonObject prog = sv.cat.program(p);
                    JsonObject x = new JsonObject();
                    x.addProperty("id", sv.ids.incrementAndGet());
                    Catalog.put(x, "content_id program_id programCode", code);
                    x.addProperty("source", q.get("source").isEmpty() ? "plus" : q.get("source"));
                    x.addProperty("sname", q.get("sname").isEmpty() ? "myk" : q.get("sname"));
                    x.addProperty("stype", q.get("stype").isEmpty() ? "program" : q.get("stype"));
                    Catalog.put(x, "title programTitle", s(p, "title"));
                    x.addProperty("target_url", q.get("target_url").isEmpty() ? s(prog, "target_url") : q.get("target_url"));
                    Catalog.put(x, "date_created last_modified", StandInServer.now());
                    Catalog.put(x, "subscription_yn isSubscribed", "Y");
                    x.addProperty("programDesc", s(p, "intention"));
                    x.addProperty("programChCode", s(p, "channel_code"));
                    x.addProperty("programChText", s(prog, "channel_code_name"));
                    x.addProperty("programStartDate", s(p, "start"));
                    x.addProperty("programEndDate", s(p, "end"));
                    x.addProperty("programStartTime", s(prog, "program_start_time"));
                    x.addProperty("programEndTime", s(prog, "program_end_time"));
                    x.addProperty("programDayOfWeek", s(p, "day"));
                    x.addProperty("genreCode", s(p, "section_code"));
                    x.addProperty("genreCodeName", s(p, "section_code_name"));
                    x.addProperty("sectionSubCode", s(p, "section_sub_code"));
                    x.addProperty("sectionSubCodeName", s(p, "section_code_name"));
                    Catalog.put(x, "imageW imageH imageS imageO image_w", sv.cat.img(code));
                    mine.add(x);
                }
                JsonObject o = reply(0, "success");
                o.addProperty("subscriptionYn", on ? "Y" : "N");
                o.addProperty("subscription_yn", on ? "Y" : "N");
                return StandInServer.json(o);
            }
            JsonObject o = reply(0, "success");
            JsonArray a = new JsonArray();
            for (JsonObject x : mine) if (code.isEmpty() || s(x, "content_id").equals(code)) a.add(x);
            o.add("list", a);
            return StandInServer.json(o);
        }
    }

    /** GET /api/v1/contents/stat?program_code: likes and subscriptions of a programme, and the user's own. */
    static Reply contentStat(StandInServer sv, Req q) {
        String code = q.get("program_code", "content_id");
        JsonObject u = sv.user(q);
        int subs = 0;
        boolean mine = false;
        for (Map.Entry<String, List<JsonObject>> e : sv.subscriptions.entrySet())
            for (JsonObject x : e.getValue())
                if (s(x, "content_id").equals(code)) {
                    subs++;
                    mine |= u != null && e.getKey().equals(s(u, "user_seq"));
                }
        JsonObject r = new JsonObject();
        r.addProperty("scrap_yn", "N");
        r.addProperty("later_yn", "N");
        r.addProperty("like_count", sv.cat.likes.getOrDefault(code, 0L));
        r.addProperty("like_yn", u != null && sv.liked.getOrDefault(s(u, "user_seq"), Map.of()).keySet().stream().anyMatch(k -> k.endsWith(":" + code)) ? "Y" : "N");
        r.addProperty("subscription_count", subs);
        r.addProperty("subscription_yn", mine ? "Y" : "N");
        r.addProperty("scrap_count", 0);
        r.addProperty("later_count", 0);
        JsonObject o = reply(0, "success");
        o.add("result", r);
        return StandInServer.json(o);
    }

    // ---- SSO ------------------------------------------------------------------------------

    static JsonObject details(JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("login_time", StandInServer.now());
        for (String k : new String[]{"uid", "user_id", "name", "sex", "uborn", "s_flag", "token_id", "ukey"}) d.addProperty(k, s(u, k));
        d.addProperty("email", s(u, "user_id") + "@example.invalid");
        d.addProperty("pwd_utime", "");
        d.addProperty("upower", "1");
        d.addProperty("status", "1");
        d.addProperty("expire_time", 86400);
        d.addProperty("realauth", "Y");
        return d;
    }

    static JsonObject sso(boolean ok, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", ok ? "T" : "F");
        o.addProperty("Data", data == null ? null : data.toString());
        return o;
    }

    static JsonObject userById(StandInServer sv, String id) {
        for (JsonElement e : sv.cat.data.getAsJsonArray("users"))
            if (s(e.getAsJsonObject(), "user_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static Reply sso(StandInServer sv, Req q) {
        String p = q.path, token = q.get("token_id", "token");
        JsonObject u = sv.tokens.get(token);
        switch (p) {
            case "/api/token/me.php":
                return StandInServer.json(sso(u != null, u == null ? null : details(u)));
            case "/api/token/autologon.php": {
                boolean ok = u != null && s(u, "user_id").equals(q.get("user_id")) && q.get("login_encstr").equals("enc-" + token);
                return StandInServer.json(sso(ok, ok ? details(u) : null));
            }
            case "/api/token/onetime_get.php": {
                if (u == null) return StandInServer.json(sso(false, null));
                String once = UUID.randomUUID().toString();
                sv.tokens.put("once:" + once, u);
                JsonObject d = new JsonObject();
                d.addProperty("onetime_id", once);
                return StandInServer.json(sso(true, d));
            }
            case "/api/token/onetime_check.php": {
                // from a browser (gentype=web): a valid one-time id goes on to from_url on this server, which uses it up
                String from = q.get("from_url");
                if (!from.isEmpty()) {
                    boolean ok = sv.tokens.containsKey("once:" + q.get("onetime_id")) && from.startsWith(sv.base);
                    if (!ok) return Web.html(401, "Member withdrawal", "The link has expired.");
                    String to = from + (from.contains("?") ? "&" : "?") + "onetime_id=" + StandInServer.enc(q.get("onetime_id"));
                    return new Reply(302, "text/plain", to.getBytes(StandardCharsets.UTF_8));
                }
                JsonObject v = sv.tokens.remove("once:" + q.get("onetime_id", "onetime"));
                return StandInServer.json(sso(v != null, v == null ? null : details(v)));
            }
            case "/api/token/withdraw_apple.php": {
                boolean ok = u != null && s(u, "user_id").equals(q.get("user_id"));
                if (ok) close(sv, u);
                return StandInServer.json(sso(ok, null));
            }
            case "/api/token/logout.php":
            case "/logout":
                if (u != null) sv.tokens.remove(token);
                return StandInServer.json(sso(u != null, null));
            default:
                break;
        }
        if (p.startsWith("/SSO2/")) {
            JsonObject v = sv.tokens.remove("once:" + q.get("onetime_id", "onetime"));
            if (v != null) close(sv, v);
            return Web.html(v != null ? 200 : 401, "Member withdrawal", v != null ? "The membership of " + s(v, "user_id") + " is closed." : "The link has expired.");
        }
        // /login: a form; posting it with a valid user id and password redirects to the app with the login info.
        if (q.method.equals("POST")) {
            JsonObject user = userById(sv, q.get("user_id", "id"));
            if (user != null && !sv.closed.contains(s(user, "user_id")) && s(user, "password").equals(q.get("password", "pw"))) {
                String t = "tok-" + UUID.randomUUID();
                sv.tokens.put(t, user);
                JsonObject info = new JsonObject();
                info.addProperty("s_flag", s(user, "s_flag"));
                info.addProperty("user_id", s(user, "user_id"));
                info.addProperty("name", s(user, "name"));
                info.addProperty("token_id", t);
                info.addProperty("kbsvalue", Integer.toHexString(t.hashCode()));
                info.addProperty("encstr", "enc-" + t); // the auto-login string autologon.php checks
                info.addProperty("ukey", s(user, "ukey"));
                info.addProperty("kbsdomain", "127.0.0.1");
                info.addProperty("kbspolicyinfo", "Y");
                String target = q.get("return_url").isEmpty() ? "playerk://login/" : q.get("return_url");
                return new Reply(302, "text/plain", (target + StandInServer.enc(info.toString()).replace("+", "%20")).getBytes(StandardCharsets.UTF_8));
            }
            return Web.html(401, "Log in", "Wrong ID or password." + Web.LOGIN_FORM);
        }
        return Web.html(200, "Log in", Web.LOGIN_FORM);
    }

    /** Withdrawal: the member's tokens end and the ID can no longer log in. */
    static void close(StandInServer sv, JsonObject u) {
        sv.closed.add(s(u, "user_id"));
        sv.tokens.values().removeIf(x -> x == u);
    }

    // ---- chat -----------------------------------------------------------------------------

    static List<JsonObject> room(StandInServer sv, String code) {
        return sv.chat.computeIfAbsent(code, k -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : sv.cat.data.getAsJsonArray("chat")) {
                JsonArray a = e.getAsJsonArray();
                l.add(message(sv, k, a.get(0).getAsString(), a.get(1).getAsString(), a.get(2).getAsString(), "", "0"));
            }
            return l;
        });
    }

    static JsonObject message(StandInServer sv, String room, String id, String name, String msg, String emoticon, String flag) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", id);
        m.addProperty("user_name", name);
        m.addProperty("s_flag", flag);
        m.addProperty("msg", msg);
        m.addProperty("emoticon", emoticon);
        m.addProperty("date_created", StandInServer.now());
        m.addProperty("room_code", room);
        m.addProperty("seq", sv.ids.incrementAndGet());
        m.addProperty("type", emoticon.isEmpty() ? "text" : "emoticon");
        JsonObject u = userById(sv, id);
        m.addProperty("user_seq", u == null ? "" : s(u, "user_seq"));
        return m;
    }

    /** GET /v2/chat?room_code&last_seq&count (messages after last_seq, or the last count), POST /v2/chat, POST /v2/report. */
    static Reply chat(StandInServer sv, Req q) {
        String roomCode = q.get("room_code", "room_id", "roomId");
        if (roomCode.isEmpty()) return StandInServer.error(400, "room_code missing");
        List<JsonObject> room = room(sv, roomCode);
        JsonObject u = sv.user(q);
        JsonObject o = new JsonObject();
        synchronized (room) {
            if (q.path.equals("/v2/report")) {
                long seq = q.num(-1, "seq");
                boolean found = room.stream().anyMatch(m -> m.get("seq").getAsLong() == seq);
                if (found) sv.reported.add(seq);
                o.addProperty("result", found ? "success" : "fail");
                o.addProperty("seq", seq);
                return StandInServer.json(found ? 200 : 404, o);
            }
            if (q.method.equals("POST")) {
                if (u == null) u = userById(sv, q.get("user_id"));
                String msg = q.get("msg").trim(), emo = q.get("emoticon");
                if (u == null) return StandInServer.error(401, "login required");
                if ((msg.isEmpty() && emo.isEmpty()) || msg.length() > 200) {
                    o.addProperty("result", "fail");
                    return StandInServer.json(400, o);
                }
                String name = q.get("user_name").isEmpty() ? s(u, "name") : q.get("user_name");
                JsonObject m = message(sv, roomCode, s(u, "user_id"), name, msg, emo, s(u, "s_flag"));
                room.add(m);
                o.addProperty("result", "success");
                o.add("seq", m.get("seq"));
                return StandInServer.json(o);
            }
            long last = q.num(0, "last_seq");
            int count = Math.max(1, q.num(50, "count"));
            List<JsonObject> after = new ArrayList<>();
            for (JsonObject m : room) if (m.get("seq").getAsLong() > last) after.add(m);
            if (after.size() > count) after = after.subList(after.size() - count, after.size());
            JsonArray list = new JsonArray();
            for (JsonObject m : after) {
                JsonObject c = m.deepCopy();
                c.addProperty("is_reported", sv.reported.contains(m.get("seq").getAsLong()));
                c.addProperty("is_me", u != null && s(u, "user_id").equals(s(m, "user_id")));
                list.add(c);
            }
            o.addProperty("result", "success");
            o.addProperty("room_code", roomCode);
            o.addProperty("reqLastSeq", last);
            o.addProperty("count", list.size());
            o.addProperty("reqCount", count);
            o.add("list", list);
            return StandInServer.json(o);
        }
    }
}
