package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) hot clips ("cms" API): a clip's detail (/v3/clip/detail) and its
 * stream address (/v3/clip/stream), by shortclip_id, from the catalogue's clips. An unknown clip
 * answers result "404" with the message the app shows.
 */
final class CmsClips {
    private CmsClips() {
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
            o.addProperty("real_service_url", sv.cat.stream("clip", s(c, "id")));
            o.addProperty("play_action", "play");
            o.addProperty("ad_preroll_yn", "N");
            o.addProperty("server_datetime", StandInServer.now());
            return StandInServer.json(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("shortclip_id", s(c, "id"));
        d.addProperty("shortclip_title", s(c, "title"));
        d.addProperty("program_code", s(c, "program_code"));
        d.addProperty("program_title", sv.cat.programs.containsKey(s(c, "program_code")) ? s(sv.cat.programs.get(s(c, "program_code")), "title") : "");
        d.addProperty("episode_id", s(c, "episode"));
        d.addProperty("duration_time", s(c, "seconds"));
        d.addProperty("play_count", "0");
        d.addProperty("registration_date_time", StandInServer.now());
        JsonArray thumbs = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("ktype", "D");
        t.addProperty("image_url", sv.cat.img(s(c, "id")));
        thumbs.add(t);
        d.add("thumbnail_url", thumbs);
        o.add("data", d);
        return StandInServer.json(o);
    }
}
