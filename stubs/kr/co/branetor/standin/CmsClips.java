package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) hot clips ("cms" API): a clip's detail (/v3/clip/detail) and its
 * stream address (/v3/clip/stream), by shortclip_id, from the catalogue's clips. An unknown clip
 * answers result "404" with the message the app shows. The hot clip lists the app looks up by code
 * in the client init's hotclip_api_list (/v3/hotclip/{code}): best (most played first: each stream
 * address asked counts as a play), real time (newest first, within start_datetime..end_datetime
 * as yyyyMMddHH when given), by theme (shortclip_theme_code; every clip is in the one theme 2001),
 * by genre (program_genre_code), by programme (program_code, order_type best or regist), paged by
 * page_index and page_unit; a programme's clip count; a clip ad's view (taken).
 */
final class CmsClips {
    private CmsClips() {
    }

    /** The codes of the client init's hotclip_api_list (what the app's hot clip calls name). */
    static final String[] HOTCLIP_APIS = {"playbest_list", "list_of_realtime", "list_of_theme", "list_of_genre",
            "list_of_program", "shotclip_cnt_of_program", "shortclip_ad_viewcout"};

    /** The one theme of every clip, all hot clips (the app's own codes 1001-1003 are best, real time, yesterday). */
    static final String ALL_THEME = "2001";

    /** Plays (stream addresses asked) per clip id, while the server runs. */
    private static final Map<String, Integer> PLAYS = new ConcurrentHashMap<>();

    /** The client init's hotclip_api_list: each code with its address, method and key. */
    static JsonArray apis(StandInServer sv) {
        JsonArray list = new JsonArray();
        for (String code : HOTCLIP_APIS) {
            JsonObject a = Cms.api(sv, code, "/v3/hotclip/" + code, "GET");
            a.addProperty("api_key", "standin-hotclip-key");
            list.add(a);
        }
        return list;
    }

    static Reply route(StandInServer sv, Req q, String op) {
        JsonObject c = sv.cat.clips.get(q.get("shortclip_id"));
        JsonObject o = new JsonObject();
        if (c == null) {
            o.addProperty("result", "404");
            o.addProperty("result_code", "404");
            o.addProperty("result_msg", "This clip is no longer available.");
            return StandInServer.json(o);
        }
        o.addProperty("result", "200");
        o.addProperty("result_code", "200");
        o.addProperty("result_msg", "success");
        if (op.equals("stream")) {
            PLAYS.merge(s(c, "id"), 1, Integer::sum);
            o.addProperty("real_service_url", sv.cat.stream("clip", s(c, "id")));
            o.addProperty("play_action", "play");
            o.addProperty("ad_preroll_yn", "N");
            o.addProperty("server_datetime", StandInServer.now());
            return StandInServer.json(o);
        }
        JsonObject d = row(sv, c);
        o.add("data", d);
        return StandInServer.json(o);
    }

    /** A clip as the lists and the detail give it. */
    static JsonObject row(StandInServer sv, JsonObject c) {
        JsonObject p = sv.cat.programs.get(s(c, "program_code"));
        JsonObject d = new JsonObject();
        d.addProperty("shortclip_id", s(c, "id"));
        d.addProperty("shortclip_title", s(c, "title"));
        d.addProperty("program_code", s(c, "program_code"));
        d.addProperty("program_title", p != null ? s(p, "title") : "");
        d.addProperty("program_genre_code", p != null ? s(p, "genre") : "");
        d.addProperty("episode_id", s(c, "episode"));
        d.addProperty("duration_time", s(c, "seconds"));
        d.addProperty("play_count", String.valueOf(PLAYS.getOrDefault(s(c, "id"), 0)));
        d.addProperty("registration_date_time", registered(sv, c).replaceFirst("(....)(..)(..)(..)", "$1-$2-$3 $4:00:00"));
        JsonArray thumbs = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("ktype", "D");
        t.addProperty("image_url", sv.cat.img(s(c, "id")));
        thumbs.add(t);
        d.add("thumbnail_url", thumbs);
        JsonObject theme = new JsonObject();
        theme.addProperty("theme_code", ALL_THEME);
        theme.addProperty("theme_name", "Hot clips");
        JsonArray themes = new JsonArray();
        themes.add(theme);
        d.add("shortclip_theme_codes", themes);
        return d;
    }

    /** When a clip was registered, as yyyyMMddHH: its episode's day at its programme's hour. */
    static String registered(StandInServer sv, JsonObject c) {
        JsonObject p = sv.cat.programs.get(s(c, "program_code"));
        return s(sv.cat.episodes.get(s(c, "episode")), "date") + (p != null ? s(p, "time") : "00").substring(0, 2);
    }

    /** A hot clip list, a programme's clip count or an ad view, by its hotclip_api_list code. */
    static Reply list(StandInServer sv, Req q, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "S");
        o.addProperty("result_code", "E0001");
        o.addProperty("result_msg", "success");
        if (code.equals("shortclip_ad_viewcout")) {
            o.addProperty("result_code", "S");
            return StandInServer.json(o);
        }
        List<JsonObject> clips = new ArrayList<>();
        for (JsonObject c : sv.cat.clips.values()) {
            boolean keep;
            switch (code) {
                case "playbest_list":
                    keep = true;
                    break;
                case "list_of_realtime":
                    String from = q.get("start_datetime"), to = q.get("end_datetime"), at = registered(sv, c);
                    keep = (from.isEmpty() || at.compareTo(from) >= 0) && (to.isEmpty() || at.compareTo(to) <= 0);
                    break;
                case "list_of_theme":
                    keep = q.get("shortclip_theme_code").isEmpty() || q.get("shortclip_theme_code").equals(ALL_THEME);
                    break;
                case "list_of_genre":
                    keep = s(sv.cat.programs.get(s(c, "program_code")), "genre").equals(q.get("program_genre_code"));
                    break;
                case "list_of_program":
                case "shotclip_cnt_of_program":
                    keep = s(c, "program_code").equals(q.get("program_code"));
                    break;
                default:
                    return StandInServer.error(404, "no such hot clip api " + code);
            }
            if (keep) clips.add(c);
        }
        o.addProperty("total_count", String.valueOf(clips.size()));
        if (code.equals("shotclip_cnt_of_program")) return StandInServer.json(o);
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> registered(sv, c)).reversed();
        Comparator<JsonObject> best = Comparator.comparing((JsonObject c) -> PLAYS.getOrDefault(s(c, "id"), 0)).reversed();
        clips.sort(code.equals("playbest_list") || "best".equals(q.get("order_type")) ? best.thenComparing(newest) : newest);
        int unit = Math.max(1, q.num(10, "page_unit")), index = Math.max(1, q.num(1, "page_index"));
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * unit; i < Math.min(clips.size(), index * unit); i++) rows.add(row(sv, clips.get(i)));
        o.add("rows", rows);
        o.addProperty("page_index", String.valueOf(index));
        o.addProperty("page_unit", String.valueOf(unit));
        o.addProperty("is_more", index * unit < clips.size());
        return StandInServer.json(o);
    }
}
