package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) dual-display pages ("cms" API): the client init's
 * dual_extension_info (the channels with a multi-camera page, here TV channel 11) and that page,
 * /v3/dual/multicam?channel_code=..., naming the channel and what is on air.
 */
final class CmsDual {
    static final String CHANNEL = "11";

    private CmsDual() {
    }

    static JsonArray extensions(StandInServer sv) {
        JsonArray a = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("channel_code", CHANNEL);
        item.addProperty("url", sv.base + "/cms/v3/dual/multicam?channel_code=" + CHANNEL);
        a.add(item);
        return a;
    }

    static Reply route(StandInServer sv, Req q) {
        JsonObject c = sv.cat.channels.get(q.get("channel_code"));
        if (c == null || !q.get("channel_code").equals(CHANNEL)) return Web.html(404, "Not found", "<p>No such page.</p>");
        List<JsonObject> now = sv.cat.nowAndNext(c);
        return Web.html(200, s(c, "title") + " MULTI CAM", now.isEmpty() ? "" : "<p>" + Web.esc(s(now.get(0), "program_title")) + "</p>");
    }
}
