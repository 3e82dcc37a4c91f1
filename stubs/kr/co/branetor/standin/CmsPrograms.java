package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) programme calls of the CMS: a programme's episodes (the player's
 * programme-info tab: "broadcast_live_tv_relation_episode_list",
 * "broadcast_review_tv_relation_episode_list" and the radio's "broadcast_live_radio_new20_episode_list", newest first, after the episode in "position" when
 * it is given) and one episode's detail ("broadcast_episode_read", by "episode_id"), in the
 * shape of the app's EpisodeV3.
 */
final class CmsPrograms {
    private CmsPrograms() {
    }

    /** The API list entries these calls answer (in the client init's CMS and UMMS lists). */
    static void apis(StandInServer sv, JsonArray cms, JsonArray umms) {
        cms.add(Cms.api(sv, "broadcast_live_tv_relation_episode_list", "/v3/program/episodes", "POST"));
        cms.add(Cms.api(sv, "broadcast_review_tv_relation_episode_list", "/v3/program/episodes", "POST"));
        cms.add(Cms.api(sv, "broadcast_live_radio_new20_episode_list", "/v3/program/episodes", "POST"));
        umms.add(Cms.api(sv, "broadcast_episode_read", "/v3/episode/read", "POST"));
    }

    static Reply route(StandInServer sv, Req q, String p) {
        if (p.equals("/v3/program/episodes")) return episodes(sv, q.get("program_code_matching"), q.get("position"));
        return episode(sv, q.get("episode_id"));
    }

    static Reply episodes(StandInServer sv, String programCode, String position) {
        if (!sv.cat.programs.containsKey(programCode)) return StandInServer.error(404, "no programme " + programCode);
        List<JsonObject> eps = new ArrayList<>(sv.cat.episodesOf(programCode));
        java.util.Collections.reverse(eps);
        JsonArray items = new JsonArray();
        boolean after = position.isEmpty();
        for (JsonObject e : eps) {
            if (after) items.add(item(sv, e));
            else after = s(e, "id").equals(position);
        }
        JsonObject o = Cms.ok();
        o.add("episode_items", items);
        o.addProperty("total_count", eps.size());
        o.addProperty("result_count", items.size());
        o.addProperty("mores", false);
        return StandInServer.json(o);
    }

    static Reply episode(StandInServer sv, String id) {
        JsonObject e = sv.cat.episodes.get(id);
        if (e == null) return StandInServer.error(404, "no episode " + id);
        JsonObject o = item(sv, e);
        o.addProperty("result", "S");
        o.addProperty("result_msg", "success");
        return StandInServer.json(o);
    }

    /** A catalogue episode as EpisodeV3 reads it. */
    static JsonObject item(StandInServer sv, JsonObject e) {
        JsonObject p = sv.cat.programs.get(s(e, "program_code"));
        JsonObject o = new JsonObject();
        o.addProperty("episode_id", s(e, "id"));
        o.addProperty("program_code", s(p, "program_code"));
        o.addProperty("program_title", s(p, "title"));
        o.addProperty("subtitle", s(e, "subtitle"));
        o.addProperty("program_planned_date", s(e, "date"));
        o.addProperty("program_planned_start_time", s(p, "time").substring(0, 4));
        o.addProperty("program_planned_duration_minute", String.valueOf(p.get("minutes").getAsInt()));
        o.add("channel_code", Cms.code(s(p, "channel_code"), sv.cat.channelName(s(p, "channel_code"))));
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("ktype", "C");
        image.addProperty("image_url", sv.cat.img(s(e, "id")));
        images.add(image);
        o.add("relation_image", images);
        return o;
    }
}
