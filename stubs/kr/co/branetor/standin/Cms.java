package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) CMS ("cms" API): the client-init config that names every other
 * CMS address (and whether the caller is domestic), the common init, the live channel list with
 * what is on air, a channel's or every channel's day schedule, a channel's live stream address,
 * the member's favourite channels (kept while the server runs), and W's member sign-in (WSso).
 * Answers carry result "S" on success (what the app's parser counts as success).
 */
final class Cms {
    private Cms() {
    }

    static Reply route(StandInServer sv, Req q) {
        String p = q.path;
        if (p.startsWith("/v3/app/init/")) {
            JsonObject o = init(sv);
            o.addProperty("is_domestic", domestic(sv, q) ? "on" : "off");
            return StandInServer.json(o);
        }
        if (p.equals("/common")) return StandInServer.json(common(sv));
        if (p.equals("/v3/live/episodes")) return StandInServer.json(channels(sv));
        if (p.equals("/v3/gnb/home")) return home(sv);
        if (p.equals("/v3/live/stream")) return liveStream(sv, q.get("service_url"));
        if (p.equals("/v3/schedule/day")) return schedule(sv, q.get("schedule_date"), q.get("channel_code"));
        if (p.equals("/v3/schedule/now")) return schedule(sv, LocalDate.now().format(Catalog.DAY), q.get("channel_code"));
        if (p.startsWith("/v3/personal/favorite_channel/")) return favorites(sv, q, p.substring(p.lastIndexOf('/') + 1));
        if (p.startsWith("/v3/personal/alarm/") || p.startsWith("/v3/security/")) return CmsMyK.route(sv, q, p);
        if (p.startsWith("/v3/personal/continue_watch/")) return CmsMyK.continueWatch(sv, q, p);
        if (CmsMyKLists.handles(p)) return CmsMyKLists.route(sv, q, p);
        if (p.startsWith("/sso/")) {
            Reply r = WSso.route(sv, q, p);
            if (r != null) return r;
        }
        if (p.equals("/v3/bbs") || p.equals("/v3/bbs/article")) return CmsBbs.route(sv, q);
        if (p.equals("/v3/clip/detail") || p.equals("/v3/clip/stream")) return CmsClips.route(sv, q, p.substring(p.lastIndexOf('/') + 1));
        if (p.startsWith("/v3/hotclip/")) return CmsClips.list(sv, q, p.substring(p.lastIndexOf('/') + 1));
        if (p.equals("/v3/program/episodes") || p.equals("/v3/episode/read")) return CmsPrograms.route(sv, q, p);
        if (p.equals("/v3/dual/multicam")) return CmsDual.route(sv, q);
        return StandInServer.error(404, "no such cms endpoint: " + q.method + " " + p);
    }

    /** Whether the caller's address is one of data.json's domestic prefixes (as the www ip check decides). */
    static boolean domestic(StandInServer sv, Req q) {
        String ip = q.ex.getRemoteAddress().getAddress().getHostAddress();
        for (JsonElement prefix : sv.cat.data.getAsJsonObject("app").getAsJsonObject("ip").getAsJsonArray("domestic_prefixes"))
            if (ip.startsWith(prefix.getAsString())) return true;
        return false;
    }

        static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "S");
        o.addProperty("result_msg", "success");
        return o;
    }

    static JsonObject api(StandInServer sv, String code, String path, String method) {
        JsonObject a = new JsonObject();
        a.addProperty("code", code);
        a.addProperty("name", code);
        a.addProperty("url", sv.base + "/cms" + path);
        a.addProperty("method", method);
        a.addProperty("max_count", "20");
        return a;
    }

    /** The client-init config: the CMS key, the API lists the app looks its addresses up in. */
    static JsonObject init(StandInServer sv) {
        JsonObject o = ok();
        JsonObject cms = new JsonObject();
        cms.addProperty("cms_api_key", "standin-cms-key");
        cms.addProperty("domain", sv.base + "/cms");
        cms.addProperty("system_id", "standin");
        o.add("cms_info", cms);
        o.addProperty("svccode", "kplayer");
        o.addProperty("server_date", StandInServer.now());
        o.addProperty("mobile_error_log_is_active", "off");
        o.addProperty("android_channel_refresh_limit_time", 60);
        o.addProperty("android_player_refresh_duration_time", 300);
        o.addProperty("auto_live_view", "Y");
        // the player's pre-roll ads are active (each channel's live_stream says whether it has one)
        o.addProperty("ad_activation", "Y");
        // the guide steps a day back and forth (the days it may show around today)
        JsonObject catchup = new JsonObject();
        for (String k : new String[]{"vod_time_table_before", "vod_time_table_after", "aod_time_table_before", "aod_time_table_after"}) catchup.addProperty(k, 1);
        o.add("catchup", catchup);
        for (String k : new String[]{"kapi_connect_request_count", "cms_connect_request_count", "personalapi_connect_request_count"}) o.addProperty(k, 1);
        for (String k : new String[]{"kapi_connect_request_timeout", "cms_connect_request_timeout", "personalapi_connect_timeout"}) o.addProperty(k, 10);
        JsonArray kapi = new JsonArray();
        kapi.add(api(sv, "live_episode_info", "/v3/live/episodes", "GET"));
        kapi.add(api(sv, "live_stream", "/v3/live/stream", "GET"));
        kapi.add(api(sv, "clip_stream", "/v3/clip/stream", "GET"));
        JsonArray umms = new JsonArray();
        umms.add(api(sv, "clip_detail", "/v3/clip/detail", "POST"));
        o.add("ummsapi_list", umms);
        o.add("kapi_list", kapi);
        JsonArray list = new JsonArray();
        list.add(api(sv, "now_schedule", "/v3/schedule/now", "POST"));
        list.add(api(sv, "broadcast_schedule_day_list", "/v3/schedule/day", "POST"));
        for (String op : new String[]{"list", "create", "delete", "count", "order_set"})
            list.add(api(sv, "personal_favorite_channel_" + op, "/v3/personal/favorite_channel/" + op, "POST"));
        CmsMyK.apis(sv, list);
        CmsPrograms.apis(sv, list, umms);
        CmsMyKLists.apis(sv, list);
        o.add("cms_api_lists", list);
        o.add("personalapi_list", CmsMyK.personalApis(sv));
        o.add("hotclip_api_list", CmsClips.apis(sv));
        JsonArray gnb = new JsonArray();
        JsonObject home = new JsonObject();
        home.addProperty("code", "gnb_home");
        home.addProperty("order", "1");
        home.addProperty("name", "LIVE");
        home.addProperty("url", sv.base + "/cms/v3/gnb/home");
        home.addProperty("target", "self");
        home.addProperty("use", "on");
        gnb.add(home);
        o.add("gnb_menu_control", gnb);
        o.add("nbbs_info", bbsInfo(sv));
        o.add("lnb_menu_control", gnb);
        o.add("dual_extension_info", CmsDual.extensions(sv));
        return o;
    }

    /** The comment boards (CmsBbs): their addresses, key and the default board codes. */
    static JsonObject bbsInfo(StandInServer sv) {
        JsonObject bbs = new JsonObject();
        // the addresses as the app reads them: sealed with its own AESUtil
        bbs.addProperty("url", kr.co.branetor.comm.AESUtil.encrypt(sv.base + "/cms/v3/bbs"));
        bbs.addProperty("article_url", kr.co.branetor.comm.AESUtil.encrypt(sv.base + "/cms/v3/bbs/article"));
        bbs.addProperty("api_key", "standin-bbs-key");
        JsonObject codes = new JsonObject();
        codes.addProperty("line", "bbs_line");
        codes.addProperty("article", "bbs_article");
        codes.addProperty("notice", "bbs_notice");
        bbs.add("default_bbs_cd", codes);
        return bbs;
    }

    /** The common init: newest version (none newer than the app) and no notices. */
    static JsonObject common(StandInServer sv) {
        JsonObject o = new JsonObject();
        o.addProperty("admin_email", "help@127.0.0.1");
        o.addProperty("last_version_code", "1");
        o.addProperty("last_version_date", LocalDate.now().format(Catalog.DAY));
        return o;
    }

    static JsonObject code(String value, String label) {
        JsonObject c = new JsonObject();
        c.addProperty("value", value);
        c.addProperty("label", label);
        return c;
    }

    /** A catalogue schedule entry in the CMS's shape (service times as HHmm, what the app's guide and refresh timer read). */
    static JsonObject scheduleItem(JsonObject e) {
        JsonObject o = new JsonObject();
        o.add("channel_code", code(s(e, "channel_code"), s(e, "channel_code_name")));
        o.add("programming_local_station_code", code(s(e, "local_station_code"), ""));
        o.addProperty("episode_id", s(e, "program_id"));
        o.addProperty("program_code", s(e, "program_code"));
        o.addProperty("program_title", s(e, "program_title"));
        o.addProperty("programming_table_title", s(e, "programming_table_title"));
        o.addProperty("program_sequence_number", s(e, "program_sequence_number"));
        o.addProperty("programming_date", s(e, "program_planned_date"));
        o.addProperty("service_date", s(e, "service_date"));
        o.addProperty("programming_start_time", s(e, "program_planned_start_time"));
        o.addProperty("programming_end_time", s(e, "program_planned_end_time"));
        o.addProperty("service_start_time", s(e, "service_start_time").substring(0, 4));
        o.addProperty("service_end_time", s(e, "service_end_time").substring(0, 4));
        o.addProperty("programming_duration_minute", s(e, "program_planned_duration_m"));
        o.add("rerun_code", code("first".equals(s(e, "rerun_classification")) ? "N" : "Y", s(e, "rerun_classification")));
        o.addProperty("radio_open_studio_yn", s(e, "radio_open_studio_yn"));
        o.addProperty("exist_episode", "Y");
        o.addProperty("board_code", "bbs_" + s(e, "program_code"));
        return o;
    }

    /** The one channel whose live stream has a pre-roll (W's VAST 2.0 ad, WVast2). */
    static final String PREROLL_CHANNEL = "12";

    /** The playable address of a channel's stream (its service_url, when it is one of this server's); a pre-roll only on PREROLL_CHANNEL. */
    static Reply liveStream(StandInServer sv, String serviceUrl) {
        if (!serviceUrl.startsWith(sv.base + "/img/live/")) return StandInServer.error(404, "no such stream: " + serviceUrl);
        JsonObject o = ok();
        o.addProperty("real_service_url", serviceUrl);
        o.addProperty("ad_preroll_yn", serviceUrl.equals(sv.cat.stream("live", PREROLL_CHANNEL)) ? "Y" : "N");
        o.addProperty("cached_datetime", StandInServer.now());
        return StandInServer.json(o);
    }

    /** Every channel with its stream, logo and the programme on air now. */
    static JsonObject channels(StandInServer sv) {
        JsonObject o = ok();
        JsonArray items = new JsonArray();
        for (JsonObject c : sv.cat.channels.values()) {
            String id = s(c, "channel_code");
            JsonObject it = new JsonObject();
            it.add("channel_code", code(id, s(c, "title")));
            it.addProperty("channel_type", s(c, "channel_type"));
            it.addProperty("event", "N");
            JsonObject img = new JsonObject();
            for (String k : new String[]{"pc", "mobile", "mobile_s", "mobile_m", "mobile_l", "mobile_ee"}) img.addProperty(k, sv.cat.img("logo_" + id));
            it.add("channel_image", img);
            JsonObject stream = new JsonObject();
            stream.addProperty("streamprotocol", "HLS");
            stream.addProperty("service_url", sv.cat.stream("live", id));
            stream.addProperty("hasvideo", "TV".equals(s(c, "channel_type")) ? "Y" : "N");
            stream.addProperty("screentype", "16:9");
            stream.addProperty("bitrate", "2000");
            it.add("normal_stream_info", stream);
            List<JsonObject> now = sv.cat.nowAndNext(c);
            if (!now.isEmpty()) it.add("now_schedule_item", scheduleItem(now.get(0)));
            items.add(it);
        }
        o.add("live_episode_items", items);
        // no catch-up (review) channels: no channel has a regional station's list
        o.add("review_channel_items", new JsonArray());
        o.addProperty("total_count", String.valueOf(items.size()));
        o.addProperty("default_channel_code", items.size() > 0 ? s(sv.cat.channels.values().iterator().next(), "channel_code") : "");
        o.addProperty("server_datetime", StandInServer.now());
        return o;
    }

    /**
     * The home menu's page: the live channels, each with what is on air, and the hot clips; each
     * link calls the app's script interface as W's pages do (mykapp.requestUserAction with the
     * type "live" and the channel code, or "clip" and the clip id).
     */
    static Reply home(StandInServer sv) {
        StringBuilder b = new StringBuilder("<ul id='channels'>");
        for (JsonObject c : sv.cat.channels.values()) {
            List<JsonObject> now = sv.cat.nowAndNext(c);
            b.append("<li>").append(appLink("live", s(c, "channel_code"), s(c, "title"))).append(' ')
                    .append(now.isEmpty() ? "" : Web.esc(s(now.get(0), "program_title"))).append("</li>");
        }
        b.append("</ul><ul id='clips'>");
        for (JsonObject c : sv.cat.clips.values()) b.append("<li>").append(appLink("clip", s(c, "id"), s(c, "title"))).append("</li>");
        return Web.html(200, "LIVE", b.append("</ul>").toString());
    }

    /** A link that asks the app to play: mykapp.requestUserAction('{"type":…,"value":…}'). */
    static String appLink(String type, String value, String title) {
        JsonObject action = new JsonObject();
        action.addProperty("type", type);
        action.addProperty("value", value);
        return "<a href='javascript:" + Web.esc("mykapp.requestUserAction('" + action + "')") + "'>" + Web.esc(title) + "</a>";
    }

    /** The day's schedule (yyyyMMdd) of one channel, or of all when no channel is given. */
    static Reply schedule(StandInServer sv, String date, String channelCode) {
        LocalDate day;
        try {
            day = LocalDate.parse(date, Catalog.DAY);
        } catch (RuntimeException e) {
            return StandInServer.error(400, "schedule_date must be yyyyMMdd: " + date);
        }
        JsonArray items = new JsonArray();
        for (JsonObject c : sv.cat.channels.values()) {
            if (!channelCode.isEmpty() && !channelCode.equals(s(c, "channel_code"))) continue;
            for (JsonObject e : sv.cat.day(c, day)) items.add(scheduleItem(e));
        }
        if (!channelCode.isEmpty() && items.size() == 0) return StandInServer.error(404, "no channel " + channelCode);
        JsonObject o = ok();
        o.add("schedule_items", items);
        o.addProperty("total_count", items.size());
        o.addProperty("result_count", items.size());
        return StandInServer.json(o);
    }

    /** The values of a parameter that repeats (channel_code per channel, order_no beside it). */
    static List<String> all(Req q, String name) {
        List<String> out = new ArrayList<>();
        for (String kv : (q.rawQuery + "&" + q.rawBody).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8).equals(name))
                out.add(URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** list, create, delete (one or many), count and order_set of the member's favourite channels. */
    static Reply favorites(StandInServer sv, Req q, String op) {
        JsonObject u = sv.user(q);
        if (u == null) {
            JsonObject o = new JsonObject();
            o.addProperty("result", "302");
            o.addProperty("result_msg", "session expired");
            return StandInServer.json(o);
        }
        List<JsonObject> mine = sv.favoriteChannels.computeIfAbsent(s(u, "user_seq"), k -> new ArrayList<>());
        synchronized (mine) {
            List<String> codes = all(q, "channel_code");
            switch (op) {
                case "create":
                    String code = q.get("channel_code");
                    if (!sv.cat.channels.containsKey(code)) return StandInServer.error(404, "no channel " + code);
                    if (mine.stream().noneMatch(f -> s(f, "channel_code").equals(code))) {
                        JsonObject f = new JsonObject();
                        f.addProperty("channel_favorite_id", sv.ids.incrementAndGet());
                        f.addProperty("channel_code", code);
                        f.addProperty("reg_dtime", StandInServer.now());
                        mine.add(f);
                    }
                    break;
                case "delete":
                    mine.removeIf(f -> codes.contains(s(f, "channel_code")));
                    break;
                case "order_set":
                    mine.sort((a, b) -> Integer.compare(rank(codes, a), rank(codes, b)));
                    break;
                case "count":
                    JsonObject c = ok();
                    c.addProperty("count", mine.size());
                    return StandInServer.json(c);
                case "list":
                    break;
                default:
                    return StandInServer.error(404, "no such favourite call " + op);
            }
            JsonObject o = ok();
            JsonArray items = new JsonArray();
            int n = mine.size();
            for (JsonObject f : mine) {
                String id = s(f, "channel_code");
                JsonObject it = new JsonObject();
                it.addProperty("channel_code", id);
                it.addProperty("channel_name", sv.cat.channelName(id));
                it.addProperty("channel_image", sv.cat.img("logo_" + id));
                it.addProperty("share_yn", "N");
                it.addProperty("order_no", n--);
                it.addProperty("created", s(f, "reg_dtime"));
                it.addProperty("changed", s(f, "reg_dtime"));
                items.add(it);
            }
            o.add("favorite_channel_items", items);
            return StandInServer.json(o);
        }
    }

    static int rank(List<String> codes, JsonObject f) {
        int i = codes.indexOf(s(f, "channel_code"));
        return i < 0 ? Integer.MAX_VALUE : i;
    }
}
