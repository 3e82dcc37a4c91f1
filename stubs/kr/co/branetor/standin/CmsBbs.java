package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) one-line comment boards ("cms" API, /v3/bbs and /v3/bbs/article):
 * the form field "data" names the board (bbs_cd) and the action. "list" gives the board's
 * comments, newest first, 20 (listcnt) a page after the comment seq given; "write" stores the
 * comment (cn) of the signed-in member the "sso" field names. Each board starts with data.json's
 * chat lines (the notice board with its notices); a request without a board fails (state code
 * "fail").
 */
final class CmsBbs {
    private CmsBbs() {
    }

    static final Map<String, List<JsonObject>> boards = new ConcurrentHashMap<>();

    static Reply route(StandInServer sv, Req q) {
        JsonObject data;
        try {
            data = JsonParser.parseString(q.get("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return StandInServer.error(400, "the data field must be the board request's JSON");
        }
        String board = s(data, "bbs_cd");
        JsonObject o = new JsonObject();
        JsonObject state = new JsonObject();
        o.add("state", state);
        if (board.isEmpty()) {
            state.addProperty("code", "fail");
            return StandInServer.json(o);
        }
        List<JsonObject> items = boards.computeIfAbsent(board, k -> seed(sv, k));
        synchronized (items) {
            switch (s(data, "action")) {
                case "list":
                    int count = data.has("listcnt") ? data.get("listcnt").getAsInt() : 20;
                    String after = s(data, "seq");
                    JsonArray page = new JsonArray();
                    boolean past = after.isEmpty();
                    for (JsonObject it : items) {
                        if (past && page.size() < count) page.add(it);
                        if (s(it, "ntcatc_seq").equals(after)) past = true;
                    }
                    o.add("data", page);
                    JsonObject pages = new JsonObject();
                    pages.addProperty("total", String.valueOf(items.size()));
                    pages.addProperty("count", String.valueOf(page.size()));
                    o.add("pagination", pages);
                    break;
                case "write":
                    JsonObject member = member(sv, q);
                    if (member == null) {
                        state.addProperty("code", "baduser");
                        return StandInServer.json(o);
                    }
                    items.add(0, item(sv, s(member, "user_id"), s(member, "name"), s(data, "cn")));
                    break;
                default:
                    return StandInServer.error(400, "no such board action: " + s(data, "action"));
            }
        }
        state.addProperty("code", "S");
        return StandInServer.json(o);
    }

    /** The member of the sso field's user_seq. */
    static JsonObject member(StandInServer sv, Req q) {
        try {
            String seq = s(JsonParser.parseString(q.get("sso")).getAsJsonObject(), "user_seq");
            for (JsonElement u : sv.cat.data.getAsJsonArray("users"))
                if (!seq.isEmpty() && s(u.getAsJsonObject(), "user_seq").equals(seq)) return u.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    static List<JsonObject> seed(StandInServer sv, String board) {
        List<JsonObject> items = new ArrayList<>();
        if (board.equals("bbs_notice")) {
            // the notice board: data.json's notices (after the page title), as posts
            JsonArray notice = sv.cat.data.getAsJsonObject("pages").getAsJsonArray("notice");
            for (int i = notice.size() - 1; i > 0; i--) {
                JsonObject it = item(sv, "admin", "admin", notice.get(i).getAsString());
                it.addProperty("sbj", notice.get(i).getAsString());
                items.add(it);
            }
            return items;
        }
        for (JsonElement line : sv.cat.data.getAsJsonArray("chat")) {
            JsonArray l = line.getAsJsonArray();
            items.add(0, item(sv, l.get(0).getAsString(), l.get(1).getAsString(), l.get(2).getAsString()));
        }
        return items;
    }

    static JsonObject item(StandInServer sv, String id, String name, String text) {
        JsonObject it = new JsonObject();
        it.addProperty("ntcatc_seq", String.valueOf(sv.ids.incrementAndGet()));
        it.addProperty("mbr_id", id);
        it.addProperty("wrter", name);
        it.addProperty("cn", text);
        it.addProperty("rgt_dt", StandInServer.now());
        return it;
    }
}
