/*
 * The constructor parses data.json once and fills ordered maps of channels and programmes, then
 * builds each programme's episodes (ids from episodeId, numbered from 1 in data.json order) and
 * clips, tying each clip to its programme's last episode. The builder methods then turn these raw
 * entries into new response objects on each call, so each view or like count they write is a seed
 * from the id's hash plus whatever the views and likes maps hold at that moment. day walks a
 * channel's schedule rotation from midnight, starting at an index taken from the epoch day, and
 * nowAndNext joins today and tomorrow to find the programme on air and the one after it. matches,
 * sort and page are static helpers that filter, order and page such lists, and landing builds each
 * section of a page from data.json's landing entry for sname:stype through sectionItems, which
 * draws on the same builders and sorts and caps its items.
 */
package kr.co.branetor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the broadcaster's catalogue (the part of StandInServer that knows channels,
 * programmes, episodes, clips and schedules). It reads data.json from the class path and builds
 * the JSON objects the app's response models parse: each entity is written with the union of the
 * keys its models require, numbers that one model reads as text and another as a number are
 * written as quoted numbers (the app's Json is lenient).
 */
final class Catalog {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject data;
    final String base;
    final Map<String, JsonObject> programs = new LinkedHashMap<>();
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    /** episodes by contents id, in programme and broadcast order */
    final Map<String, JsonObject> episodes = new LinkedHashMap<>();
    final Map<String, JsonObject> clips = new LinkedHashMap<>();
    /** views and likes counted while the server runs, by contents id, clip id or programme code */
    final Map<String, Long> views = new ConcurrentHashMap<>();
    final Map<String, Long> likes = new ConcurrentHashMap<>();

    Catalog(String base) {
        this.base = base;
        try (InputStream in = Catalog.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement c : data.getAsJsonArray("channels")) channels.put(s(c.getAsJsonObject(), "channel_code"), c.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("programs")) {
            JsonObject p = e.getAsJsonObject();
            String code = s(p, "program_code");
            programs.put(code, p);
            JsonArray eps = p.getAsJsonArray("episodes");
            for (int i = 0; i < eps.size(); i++) {
                JsonArray a = eps.get(i).getAsJsonArray();
                JsonObject ep = new JsonObject();
                ep.addProperty("id", episodeId(code, i + 1));
                ep.addProperty("program_code", code);
                ep.addProperty("number", i + 1);
                ep.addProperty("date", a.get(0).getAsString());
                ep.addProperty("subtitle", a.get(1).getAsString());
                ep.addProperty("story", a.get(2).getAsString());
                // an episode's own grade or state, where data.json gives one
                if (a.size() > 3) for (Map.Entry<String, JsonElement> x : a.get(3).getAsJsonObject().entrySet()) ep.add(x.getKey(), x.getValue());
                episodes.put(s(ep, "id"), ep);
            }
            JsonArray cl = p.getAsJsonArray("clips");
            for (int i = 0; i < cl.size(); i++) {
                JsonArray a = cl.get(i).getAsJsonArray();
                JsonObject c = new JsonObject();
                c.addProperty("id", code + "-C" + (i + 1));
                c.addProperty("program_code", code);
                c.addProperty("title", a.get(0).getAsString());
                c.addProperty("seconds", a.get(1).getAsInt());
                // a clip belongs to the programme's latest episode
                c.addProperty("episode", episodeId(code, eps.size()));
                clips.put(s(c, "id"), c);
            }
        }
    }

    // ---- small helpers -------------------------------------------------------------------

    /**
     * An episode's contents id: "PS" and the programme code without its "T", then the episode's
     * number (T2024-0001's first episode is PS2024-0001-01). The app takes an id that starts with
     * "PS" for an episode, and X's links take one that holds a "T" for a programme code.
     */
    static String episodeId(String programCode, int number) {
        return "PS" + programCode.replaceFirst("^T", "") + "-" + String.format("%02d", number);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Makes "@/x" absolute against the server's address and leaves other strings as they are. */
    String abs(String v) {
        return v != null && v.startsWith("@/") ? base + v.substring(1) : v;
    }

    /** The code of a grade as the VOD models carry it (deliberation_grade_code): ALL 01, 7 02, 12 03, 15 04, 19 05. */
    static String gradeCode(String grade) {
        int i = List.of("ALL", "7", "12", "15", "19").indexOf(grade);
        return i < 0 ? grade : "0" + (i + 1);
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    String stream(String kind, String id) {
        return base + "/img/" + kind + "/" + id + ".m3u8";
    }

    static JsonArray arr(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    static void put(JsonObject o, String keys, String value) {
        for (String k : keys.split(" ")) o.addProperty(k, value);
    }

    static String dash(String yyyyMMdd) {
        return yyyyMMdd.length() == 8 ? yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6) : yyyyMMdd;
    }

    static String endTime(String hhmmss, int minutes) {
        return LocalDateTime.of(2000, 1, 1, 0, 0).plusSeconds(secondsOf(hhmmss) + minutes * 60L).format(TIME);
    }

    static int secondsOf(String hhmmss) {
        String t = (hhmmss + "000000").substring(0, 6);
        return Integer.parseInt(t.substring(0, 2)) * 3600 + Integer.parseInt(t.substring(2, 4)) * 60 + Integer.parseInt(t.substring(4, 6));
    }

    long count(Map<String, Long> m, String key, long seed) {
        return seed + m.getOrDefault(key, 0L);
    }

    /** A stable seed count for data that ships without one. */
    static long seed(String key) {
        return Math.abs(key.hashCode() % 900) + 100;
    }

    String channelName(String code) {
        JsonObject c = channels.get(code);
        return c == null ? code : s(c, "title");
    }

    static String smrChannel(String channelCode) {
        switch (channelCode) {
            case "11": return "K01";
            case "12": return "K02";
            case "N91": return "K06";
            case "N96": return "K13";
            default: return "K05";
        }
    }

    List<JsonObject> episodesOf(String programCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : episodes.values()) if (s(e, "program_code").equals(programCode)) out.add(e);
        return out;
    }

    JsonObject latestEpisode(String programCode) {
        List<JsonObject> eps = episodesOf(programCode);
        return eps.isEmpty() ? null : eps.get(eps.size() - 1);
    }

    // ---- entities as the models read them -------------------------------------------------

    JsonObject imageList(String name) {
        JsonObject o = new JsonObject();
        put(o, "image_w image_h pc_thumb_home1_img_url mobile_thumb_home1_img_url master_image_url", img(name));
        o.addProperty("myk_circle_img_url", img(name + "_circle"));
        return o;
    }

    /** A programme with the keys of KVodProgramDetail, KVodBroadcastContentDetail, KHomeDataSimpleMode and KVodEndContentsDetail. */
    JsonObject program(JsonObject p) {
        String code = s(p, "program_code");
        JsonObject o = new JsonObject();
        put(o, "program_code master_program_code", code);
        put(o, "title program_title", s(p, "title"));
        put(o, "master_program_yn pgm_program_master_yn domestic_live_right_yn domestic_vaod_right_yn site_status", "Y");
        put(o, "foreign_live_right_yn foreign_vaod_right_yn series_yn special_yn external_url_yn", "N");
        put(o, "program_intention program_intention_short program_desc description", s(p, "intention"));
        put(o, "program_start_date program_sdate", s(p, "start"));
        put(o, "program_end_date program_edate", s(p, "end"));
        put(o, "program_start_time program_stime", s(p, "time"));
        put(o, "program_end_time program_etime", endTime(s(p, "time"), p.get("minutes").getAsInt()));
        put(o, "onair_day_code program_day_of_week", s(p, "day"));
        o.addProperty("media_code", "01");
        o.addProperty("local_station_code", "00");
        o.addProperty("local_station_code_name", "KBS");
        o.addProperty("channel_code", s(p, "channel_code"));
        o.addProperty("channel_code_name", channelName(s(p, "channel_code")));
        for (String k : new String[]{"section_code", "section_code_name", "section_sub_code", "actors", "staff", "writer"}) o.addProperty(k, s(p, k));
        put(o, "program_genre_code program_genre", s(p, "genre"));
        o.addProperty("deliberation_grade_code", gradeCode(s(p, "grade")));
        o.addProperty("broadcast_complete_yn", s(p, "complete"));
        o.add("group_code", arr(s(p, "section_code")));
        put(o, "source", "plus");
        put(o, "sname", "vod2021_" + s(p, "genre"));
        put(o, "stype", "program");
        o.addProperty("program_duration_minute", s(p, "minutes"));
        put(o, "homepage_url program_homeurl target_url", base + "/web/program?program_code=" + code);
        put(o, "parent_code comment_bbs_id site_id kong_app_url_ios kong_app_url_android", "");
        put(o, "official_sns_instagram official_sns_facebook official_sns_twitter official_sns_kakaostory official_sns_kakaotalk official_sns_naver official_sns_youtube", "");
        put(o, "program_actor", s(p, "actors"));
        put(o, "program_staff", s(p, "staff"));
        put(o, "program_writer", s(p, "writer"));
        o.addProperty("program_ch", channelName(s(p, "channel_code")));
        o.addProperty("section_sub_code_name", s(p, "section_code_name"));
        o.addProperty("radio_replay_date", 0);
        o.add("image_list", imageList(code));
        put(o, "image_w image_h image_o image_s", img(code));
        put(o, "created_dt rdatetime", dash(s(p, "start")) + " 00:00:00");
        o.addProperty("changed_dt", dash(s(p, "start")) + " 00:00:00");
        o.addProperty("episode_total_number", String.valueOf(episodesOf(code).size()));
        JsonObject dict = new JsonObject();
        put(dict, "able_explain able_use able_cap", "Y");
        o.add("dict", dict);
        long v = programViews(code);
        o.addProperty("view_count", String.valueOf(v));
        o.addProperty("weeklyRank", 0);
        o.addProperty("rankComp", 0);
        return o;
    }

    long programViews(String code) {
        long v = count(views, code, 0);
        for (JsonObject e : episodesOf(code)) v += count(views, s(e, "id"), seed(s(e, "id")));
        return v;
    }

    JsonObject media(String id, int seconds) {
        JsonObject m = new JsonObject();
        m.addProperty("bitrate", "2000");
        m.addProperty("duration", seconds);
        put(m, "file_path play_url", stream("vod", id));
        m.addProperty("media_id", id);
        m.addProperty("use_flag", "Y");
        JsonObject r = new JsonObject();
        put(r, "use_ext use_local use_ma use_mw use_pc", "Y");
        r.addProperty("use_global", "N");
        m.add("right", r);
        return m;
    }

    /** An episode with the keys of KVodReplayContentDetail, KVodContentDetail, KKidsVodReplayContentDetail, KHomeContentsDetail, KHomeFavoriteVodContentsDetail and VodItem. */
    JsonObject episode(JsonObject e) {
        JsonObject p = programs.get(s(e, "program_code"));
        String id = s(e, "id"), code = s(p, "program_code");
        int minutes = p.get("minutes").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("actors", s(p, "actors"));
        o.addProperty("avg_rating", "4.5");
        List<JsonObject> eps = episodesOf(code);
        int i = e.get("number").getAsInt();
        o.addProperty("backward_id", i > 1 ? s(eps.get(i - 2), "id") : "");
        o.addProperty("forward_id", i < eps.size() ? s(eps.get(i), "id") : "");
        put(o, "reward_id epg_contents essence_type2 parent_code segment_id descriptive_video_service_id closed_caption", "");
        o.addProperty("broadcast_complete_yn", s(p, "complete"));
        put(o, "changed_dt", dash(s(e, "date")) + " 00:00:00");
        o.addProperty("channel_code", s(p, "channel_code"));
        o.addProperty("channel_code_name", channelName(s(p, "channel_code")));
        o.addProperty("content_type", "vod");
        put(o, "contents_id program_id", id);
        o.addProperty("cover_image", img(id));
        o.add("custom_caption", new JsonArray());
        o.add("segments", new JsonArray());
        o.addProperty("deliberation_grade_code", gradeCode(e.has("grade") ? s(e, "grade") : s(p, "grade")));
        o.addProperty("descriptive_video_service_yn", "N");
        o.addProperty("domestic_v_a_right_yn", "Y");
        o.addProperty("foreign_v_a_right_yn", "N");
        o.add("group_code", arr(s(p, "section_code")));
        put(o, "image_w image_h image_o image_s", img(id));
        o.add("image_list", arr(img(id)));
        o.addProperty("like_count", String.valueOf(count(likes, id, 0)));
        o.addProperty("view_count", String.valueOf(count(views, id, seed(id))));
        o.addProperty("local_station_code", "00");
        o.addProperty("local_station_code_name", "KBS");
        put(o, "main_story main_story_short", s(e, "story"));
        o.addProperty("media_code", "01");
        JsonArray ml = new JsonArray();
        ml.add(media(id, minutes * 60));
        if (e.has("withdrawn")) put(ml.get(0).getAsJsonObject(), "file_path play_url", stream("withdrawn", id));
        if (e.has("use_ma")) ml.get(0).getAsJsonObject().getAsJsonObject("right").addProperty("use_ma", s(e, "use_ma"));
        o.add("media_list", ml);
        o.addProperty("onair_day_code", s(p, "day"));
        put(o, "part_number program_sequence_number", String.valueOf(i));
        o.addProperty("program_code", code);
        o.addProperty("program_homeurl", base + "/web/program?program_code=" + code);
        o.addProperty("program_planned_date", s(e, "date"));
        o.addProperty("program_planned_datetime", s(e, "date") + s(p, "time"));
        o.addProperty("program_planned_minute", String.valueOf(minutes));
        o.addProperty("program_planned_start_time", s(p, "time"));
        o.addProperty("program_subtitle", s(e, "subtitle"));
        put(o, "program_title programming_table_title", s(p, "title"));
        o.addProperty("title", s(p, "title") + " " + s(e, "subtitle"));
        o.addProperty("regular_yn", "Y");
        o.addProperty("rerun_classification", "first");
        o.addProperty("rerun_code", "1");
        o.addProperty("broadcast_type", "TV");
        for (String k : new String[]{"section_code", "section_code_name", "section_sub_code"}) o.addProperty(k, s(p, k));
        o.addProperty("service_category_code", s(p, "section_code"));
        o.addProperty("service_category_group_code", s(p, "section_code"));
        put(o, "service_category_group_name service_category_name", s(p, "section_code_name"));
        o.addProperty("target_url", base + "/web/vod?program_code=" + code + "&program_id=" + id);
        return o;
    }

    /** A clip with the keys of SmrClip, KVodHighlightDetail, KVodClipDetail and ClipItem. */
    JsonObject clip(JsonObject c) {
        JsonObject p = programs.get(s(c, "program_code"));
        JsonObject e = episodes.get(s(c, "episode"));
        String id = s(c, "id"), code = s(p, "program_code"), ch = s(p, "channel_code");
        JsonObject o = new JsonObject();
        put(o, "regdate broaddate program_date", s(e, "date"));
        o.addProperty("program_code", code);
        put(o, "program_id smr_program_id", s(e, "id"));
        put(o, "clipid contentid", id);
        put(o, "title clip_title", s(c, "title"));
        o.addProperty("description", s(p, "intention"));
        o.addProperty("playtime", String.valueOf(c.get("seconds").getAsInt()));
        o.addProperty("program_number", s(e, "number"));
        put(o, "smr_clipcategory smr_category", "highlight");
        put(o, "contentimg image_w image_o image_h image_s", img(id));
        o.addProperty("smr_channel_id", smrChannel(ch));
        o.addProperty("smr_section", s(p, "smr_section"));
        o.addProperty("cpid", "01");
        o.addProperty("program_day_of_week", s(p, "day"));
        o.addProperty("program_start_time", s(p, "time").substring(0, 4)); // HHmm, as the clip rows read it
        o.addProperty("program_end_time", endTime(s(p, "time"), p.get("minutes").getAsInt()));
        o.addProperty("program_title", s(p, "title"));
        o.addProperty("program_homeurl", base + "/web/program?program_code=" + code);
        o.addProperty("tag_list", "#" + s(p, "genre"));
        o.addProperty("program_actor", s(p, "actors"));
        put(o, "mediaurl play3_url", stream("clip", id));
        // the lower qualities (500K, 1M) at their own addresses
        o.addProperty("play1_url", stream("clip", id + "-500k"));
        o.addProperty("play2_url", stream("clip", id + "-1m"));
        o.addProperty("adlink", "");
        o.addProperty("like_count", String.valueOf(count(likes, id, 0)));
        o.addProperty("view_count", String.valueOf(count(views, id, seed(id))));
        put(o, "created_dt changed_dt", dash(s(e, "date")) + " 00:00:00");
        o.addProperty("created_dt_iso", dash(s(e, "date")) + "T00:00:00+09:00");
        o.addProperty("section_code", s(p, "section_code"));
        o.addProperty("section_code_name", s(p, "section_code_name"));
        o.addProperty("target_url", base + "/web/clip?clipid=" + id);
        put(o, "reward_id backward_id forward_id", "");
        o.addProperty("genre", s(p, "genre"));
        return o;
    }

    /** A non-broadcast (web-only) item with the keys of KVodNonBroadcastItemX and KVodNonBroadcastDetail. */
    JsonObject nonbroad(JsonObject group, JsonArray a) {
        String id = a.get(0).getAsString();
        JsonObject o = new JsonObject();
        put(o, "content_id contents_id program_id program_code", id);
        put(o, "title program_title clip_title", a.get(1).getAsString());
        put(o, "description program_subtitle clip_synopsis", a.get(2).getAsString());
        o.addProperty("playtime", String.valueOf(a.get(3).getAsInt()));
        put(o, "program_date program_planned_date", a.get(4).getAsString());
        put(o, "image_w", img(id));
        o.add("clip_image", arr(img(id)));
        put(o, "play_url filepath", stream("nonbroad", id));
        // a prime card's link: the VOD player's deep link with the item's id (an id of the "PS" form, no programme code) and its group
        put(o, "target_url", "playerk://PR?program_code=&program_id=" + id + "&cgroup_id=" + s(group, "cgroup_id"));
        put(o, "local_station_code channel_code section_code", "00");
        put(o, "section_code_name local_station_code_name", s(group, "title"));
        o.addProperty("like_count", String.valueOf(count(likes, id, 0)));
        o.addProperty("view_count", String.valueOf(count(views, id, seed(id))));
        put(o, "closed_caption clip_category clip_type clip_actor clip_keyword latitude longitude etc1 etc2 etc3 filesize", "");
        o.addProperty("clip_order", "1");
        o.addProperty("clip_hashtag", s(group, "hash_tag"));
        o.addProperty("clip_targetage", "ALL");
        o.addProperty("isuse", "Y");
        o.addProperty("changed_dt", dash(a.get(4).getAsString()) + " 00:00:00");
        o.addProperty("bitrate", "2000");
        o.addProperty("broadcast_type", "nonbroad");
        return o;
    }

    JsonObject nonbroadGroup(String cgroupId) {
        for (JsonElement g : data.getAsJsonArray("nonbroad")) if (s(g.getAsJsonObject(), "cgroup_id").equals(cgroupId)) return g.getAsJsonObject();
        return null;
    }

    JsonObject nonbroadItem(String contentId) {
        for (JsonElement g : data.getAsJsonArray("nonbroad"))
            for (JsonElement a : g.getAsJsonObject().getAsJsonArray("items"))
                if (a.getAsJsonArray().get(0).getAsString().equals(contentId)) return nonbroad(g.getAsJsonObject(), a.getAsJsonArray());
        return null;
    }

    // ---- channels and schedules ----------------------------------------------------------

    JsonObject channelMaster(JsonObject c) {
        JsonObject o = new JsonObject();
        String code = s(c, "channel_code");
        o.addProperty("image_path_channel_logo", img("logo_" + code));
        o.addProperty("image_path_video_thumbnail", img("live_" + code));
        for (String k : new String[]{"mobile_ad_yn", "nid", "channel_group", "channel_code", "title", "channel_type", "time_machine_yn"}) o.addProperty(k, s(c, k));
        o.addProperty("foreign_blocking_yn", "Y");
        o.addProperty("sort_order", new ArrayList<>(channels.keySet()).indexOf(code) + 1);
        return o;
    }

    /** One day of a channel: its programmes in rotation from midnight, so that every moment has a programme. */
    List<JsonObject> day(JsonObject c, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray rot = c.getAsJsonArray("schedule");
        LocalDateTime t = date.atStartOfDay(), end = date.plusDays(1).atStartOfDay();
        LocalDateTime now = LocalDateTime.now();
        int i = (int) (date.toEpochDay() % rot.size());
        while (t.isBefore(end)) {
            JsonObject p = programs.get(rot.get(i++ % rot.size()).getAsString());
            int minutes = p.get("minutes").getAsInt();
            LocalDateTime stop = t.plusMinutes(minutes).isAfter(end) ? end : t.plusMinutes(minutes);
            List<JsonObject> eps = episodesOf(s(p, "program_code"));
            JsonObject ep = eps.get((int) (date.toEpochDay() % eps.size()));
            JsonObject o = new JsonObject();
            o.addProperty("channel_code", s(c, "channel_code"));
            o.addProperty("channel_code_name", s(c, "title"));
            o.addProperty("local_station_code", s(c, "local_station_code"));
            o.addProperty("schedule_unique_id", date.toEpochDay() * 1000 + out.size());
            put(o, "program_planned_date service_date program_planned_date_org service_date_org", t.format(DAY));
            put(o, "program_planned_start_time service_start_time program_planned_start_time_org service_start_time_org", t.format(TIME));
            put(o, "program_planned_end_time service_end_time", stop.equals(end) ? "240000" : stop.format(TIME));
            o.addProperty("program_planned_start_datetime", t.format(STAMP));
            o.addProperty("program_planned_duration_m", String.valueOf(minutes));
            o.addProperty("program_code", s(p, "program_code"));
            o.addProperty("program_id", s(ep, "id"));
            o.addProperty("program_sequence_number", ep.get("number").getAsInt());
            put(o, "program_title programming_table_title", s(p, "title"));
            o.addProperty("program_subtitle", s(ep, "subtitle"));
            put(o, "deliberation_grade deliberation_grade_code", s(p, "grade"));
            put(o, "double_programming_type parent_code _eid", "");
            o.addProperty("rerun_classification", s(ep, "date").equals(date.format(DAY)) ? "first" : "rerun");
            o.addProperty("radio_open_studio_yn", "N");
            o.addProperty("broadcast_type", s(c, "channel_type"));
            o.addProperty("image_w", img(s(p, "program_code")));
            o.addProperty("section_code", s(p, "section_code"));
            o.addProperty("program_actor", s(p, "actors"));
            o.addProperty("program_genre", s(p, "genre"));
            o.addProperty("main_story", s(ep, "story"));
            o.addProperty("kids_program_yn", "kids".equals(s(p, "genre")) ? "Y" : "N");
            JsonObject run = new JsonObject();
            run.addProperty("status", now.isBefore(t) ? "before" : now.isBefore(stop) ? "onair" : "after");
            run.addProperty("start_time", t.format(STAMP));
            run.addProperty("end_time", stop.format(STAMP));
            run.addProperty("duration_minute", String.valueOf(minutes));
            run.addProperty("duration_second", String.valueOf(minutes * 60));
            run.addProperty("ad_del_yn", "N");
            o.add("running", run);
            out.add(o);
            t = stop;
        }
        return out;
    }

    /** The programme on air now and the next one. */
    List<JsonObject> nowAndNext(JsonObject c) {
        LocalDate today = LocalDate.now();
        List<JsonObject> all = new ArrayList<>(day(c, today));
        all.addAll(day(c, today.plusDays(1)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            String st = s(o.getAsJsonObject("running"), "status");
            if (st.equals("onair") || (!out.isEmpty() && out.size() < 2)) out.add(o);
        }
        return out;
    }

    // ---- lists: filter, sort, page -------------------------------------------------------

    /** Sorts by an option like "program_planned_date|desc", "view_count desc", "title" or "latest"/"popular". */
    static void sort(List<JsonObject> list, String option) {
        if (option == null || option.isEmpty()) return;
        String[] parts = option.trim().split("[|, ]+");
        String key = parts[0].toLowerCase(Locale.ROOT);
        boolean desc = parts.length > 1 ? parts[1].equalsIgnoreCase("desc") : !key.equals("title") && !key.equals("old") && !key.equals("asc");
        switch (key) {
            case "latest": case "last": case "new": case "recent": case "date": case "desc": case "asc": case "old": key = "date"; break;
            case "popular": case "view": case "views": case "hit": key = "view_count"; break;
            case "like": case "likes": key = "like_count"; break;
            default: break;
        }
        final String k = key;
        Function<JsonObject, String> f = o -> {
            if (k.equals("date")) {
                for (String d : new String[]{"program_planned_date", "program_date", "created_dt", "program_start_date", "date_created", "reg_dtime"})
                    if (o.has(d)) return s(o, d);
            }
            String v = s(o, k);
            return v.matches("\\d+") ? String.format("%020d", Long.parseLong(v)) : v.toLowerCase(Locale.ROOT);
        };
        Comparator<JsonObject> cmp = Comparator.comparing(f);
        list.sort(desc ? cmp.reversed() : cmp);
    }

    /** True when every word of the query is found in one of the fields. */
    static boolean matches(String query, String... fields) {
        if (query == null || query.trim().isEmpty()) return true;
        String hay = String.join(" ", fields).toLowerCase(Locale.ROOT);
        for (String w : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!hay.contains(w)) return false;
        return true;
    }

    /** A page of a list with the paging keys the list models read (page, page_size, page_count, total_count, result_count). */
    static JsonObject page(List<JsonObject> all, int page, int size) {
        page = Math.max(page, 1);
        size = size <= 0 ? 20 : size;
        JsonObject o = new JsonObject();
        JsonArray d = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) d.add(all.get(i));
        o.addProperty("page", page);
        o.addProperty("page_size", size);
        o.addProperty("total_count", all.size());
        o.addProperty("page_count", (all.size() + size - 1) / size);
        o.addProperty("result_count", d.size());
        o.add("data", d);
        return o;
    }

    // ---- landing pages -------------------------------------------------------------------

    /** A landing item with the keys of every landing item model (Item, ItemX, KHomeItemX, KVodItemX...). */
    JsonObject item(String title, String subtitle, String code, String id, String image, String target) {
        JsonObject o = new JsonObject();
        for (String k : ("author_name attend_place nation city playtime program_day_of_week rdatetime broadcast_type sports_maching "
                + "program_date program_stime keyword actor_role group_title target_url_m new_win_yn cgroup_id content_param_name "
                + "program_genre date_created game_of_sports staff sports_type program_etime actor program_ch live_yn "
                + "component_thumbnail_suite component_etc_suite sname stype source").split(" ")) o.addProperty(k, "");
        // read as text by some item models and as numbers by others
        put(o, "program_number total_num avg_rating playtime section_id b_year program_year history_year history_month", "0");
        o.addProperty("title", title);
        put(o, "program_title", title);
        put(o, "program_subtitle description", subtitle);
        o.addProperty("program_code", code);
        put(o, "program_id content_id", id);
        put(o, "image_w image_h image_s image_o item_image_path", image);
        o.addProperty("target_url", target);
        put(o, "like_count view_count group_item_count group_id sort_order", "0");
        JsonArray th = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("source", "image");
        t.addProperty("value", image);
        t.addProperty("ratio", "16:9");
        th.add(t);
        o.add("thumbnail_list", th);
        return o;
    }

    List<JsonObject> sectionItems(JsonObject sec) {
        String type = s(sec, "type"), genre = s(sec, "genre");
        int limit = sec.has("limit") ? sec.get("limit").getAsInt() : 20;
        List<JsonObject> out = new ArrayList<>();
        switch (type) {
            case "programs":
                for (JsonObject p : programs.values())
                    if (genre.isEmpty() || genre.equals(s(p, "genre"))) {
                        JsonObject last = latestEpisode(s(p, "program_code"));
                        JsonObject it = item(s(p, "title"), s(p, "intention"), s(p, "program_code"), s(last, "id"), img(s(p, "program_code")), base + "/web/program?program_code=" + s(p, "program_code"));
                        put(it, "program_genre keyword", s(p, "genre"));
                        it.addProperty("program_ch", channelName(s(p, "channel_code")));
                        it.addProperty("program_date", s(last, "date"));
                        it.addProperty("view_count", String.valueOf(programViews(s(p, "program_code"))));
                        out.add(it);
                    }
                break;
            case "episodes": {
                List<JsonObject> eps = new ArrayList<>();
                for (JsonObject e : episodes.values()) if (genre.isEmpty() || genre.equals(s(programs.get(s(e, "program_code")), "genre"))) eps.add(e);
                eps.sort(Comparator.comparing((JsonObject e) -> s(e, "date")).reversed());
                for (JsonObject e : eps) {
                    JsonObject p = programs.get(s(e, "program_code"));
                    JsonObject it = item(s(p, "title"), s(e, "subtitle"), s(p, "program_code"), s(e, "id"), img(s(e, "id")), base + "/web/vod?program_code=" + s(p, "program_code") + "&program_id=" + s(e, "id"));
                    it.addProperty("program_date", s(e, "date"));
                    it.addProperty("program_stime", s(p, "time"));
                    it.addProperty("program_etime", endTime(s(p, "time"), p.get("minutes").getAsInt()));
                    it.addProperty("playtime", String.valueOf(p.get("minutes").getAsInt() * 60));
                    it.addProperty("program_ch", channelName(s(p, "channel_code")));
                    out.add(it);
                }
                break;
            }
            case "clips":
                for (JsonObject c : clips.values()) {
                    JsonObject cl = clip(c);
                    if (!genre.isEmpty() && !genre.equals(s(cl, "genre"))) continue;
                    JsonObject it = item(s(cl, "title"), s(cl, "program_title"), s(cl, "program_code"), s(cl, "clipid"), s(cl, "image_w"), s(cl, "target_url"));
                    it.addProperty("playtime", s(cl, "playtime"));
                    it.addProperty("program_date", s(cl, "program_date"));
                    it.addProperty("keyword", s(sec, "keyword"));
                    out.add(it);
                }
                break;
            case "kids": {
                // the kids home's items with the app's own links, as its routing reads them: its programmes'
                // channel live (playerk://L/<channel>), each programme (playerk://P/<code>), each clip (playerk://C/<clip id>)
                List<JsonObject> kids = new ArrayList<>();
                for (JsonObject p : programs.values()) if (genre.equals(s(p, "genre"))) kids.add(p);
                Set<String> live = new LinkedHashSet<>();
                for (JsonObject p : kids) live.add(s(p, "channel_code"));
                for (String ch : live) out.add(item(channelName(ch), "LIVE", "", ch, img(ch), "playerk://L/" + ch));
                for (JsonObject p : kids)
                    out.add(item(s(p, "title"), s(p, "intention"), s(p, "program_code"), s(latestEpisode(s(p, "program_code")), "id"), img(s(p, "program_code")), "playerk://P/" + s(p, "program_code")));
                for (JsonObject c : clips.values())
                    if (genre.equals(s(programs.get(s(c, "program_code")), "genre")))
                        out.add(item(s(c, "title"), s(programs.get(s(c, "program_code")), "title"), s(c, "program_code"), s(c, "id"), img(s(c, "id")), "playerk://C/" + s(c, "id")));
                break;
            }
            case "nonbroad": {
                JsonObject g = nonbroadGroup(s(sec, "cgroup"));
                for (JsonElement a : g.getAsJsonArray("items")) {
                    JsonObject n = nonbroad(g, a.getAsJsonArray());
                    JsonObject it = item(s(n, "title"), s(n, "description"), s(n, "program_code"), s(n, "content_id"), s(n, "image_w"), s(n, "target_url"));
                    it.addProperty("program_genre", "prime");
                    out.add(it);
                }
                break;
            }
            case "static":
                for (JsonElement e : sec.getAsJsonArray("items")) {
                    JsonObject src = e.getAsJsonObject();
                    String title = s(src, "title").equals("@version") ? s(data.getAsJsonObject("app"), "android_last_version") : s(src, "title");
                    JsonObject it = item(title, "", "", "", abs(s(src, "thumbnail")), "");
                    it.addProperty("group_title", s(src, "group_title"));
                    if (s(src, "title").equals("@version")) it.addProperty("keyword", title); // the splash reads the title, the settings the keyword
                    out.add(it);
                }
                break;
            default:
                break;
        }
        if (sec.has("sort")) sort(out, s(sec, "sort"));
        return out.size() > limit ? new ArrayList<>(out.subList(0, limit)) : out;
    }

    /** A landing page (the CMS document behind /api/v2/landing) for sname and stype, with items drawn from the catalogue. */
    JsonObject landing(String sname, String stype) {
        JsonArray secs = data.getAsJsonObject("landing").getAsJsonArray(sname + ":" + stype);
        JsonObject doc = new JsonObject();
        doc.addProperty("ret", 0);
        doc.addProperty("msg", secs == null ? "no page" : "success");
        JsonObject cg = new JsonObject();
        put(cg, "cgroup_id", sname + "_" + stype);
        put(cg, "title description", sname);
        cg.addProperty("group_yn", "N");
        put(cg, "num_section screen_prior_num screen_prior_num_m", "0");
        JsonArray sections = new JsonArray();
        int n = 0;
        if (secs != null) for (JsonElement se : secs) {
            JsonObject sec = se.getAsJsonObject();
            List<JsonObject> items = sectionItems(sec);
            JsonObject out = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("section_id", ++n);
            info.addProperty("section_sname", sname);
            put(info, "title description", s(sec, "title"));
            info.addProperty("keyword", s(sec, "keyword"));
            info.addProperty("cgroup_id", s(sec, "cgroup"));
            info.addProperty("sort_order", String.valueOf(n));
            put(info, "section_image_path1 section_image_path2 section_image_path3", "");
            out.add("info", info);
            JsonObject comp = new JsonObject();
            comp.addProperty("component_type", s(sec, "type"));
            comp.addProperty("title_view_yn", "Y");
            comp.addProperty("list_url", s(sec, "cgroup").isEmpty() ? "" : base + "/www/api/v2/landing/groupItems?cgroup_id=" + s(sec, "cgroup"));
            comp.add("options", new JsonArray());
            put(comp, "list_size list_more_size", String.valueOf(items.size()));
            out.add("component", comp);
            JsonObject d = new JsonObject();
            d.addProperty("type", s(sec, "type"));
            d.addProperty("item_count", items.size());
            JsonArray ia = new JsonArray();
            items.forEach(ia::add);
            d.add("item", ia);
            JsonArray groups = new JsonArray();
            if (sec.has("groups")) for (JsonElement g : sec.getAsJsonArray("groups")) {
                JsonObject go = new JsonObject();
                go.addProperty("group_title", g.getAsJsonArray().get(0).getAsString());
                go.addProperty("start_index", g.getAsJsonArray().get(1).getAsInt());
                go.addProperty("group_item_count", 1);
                put(go, "start_time end_time", "");
                go.addProperty("group_api_yn", "N");
                groups.add(go);
            }
            d.add("group", groups);
            d.addProperty("group_count", groups.size() > 0 || items.isEmpty() ? groups.size() : 1); // a section that names no groups is one group of its items
            JsonArray api = new JsonArray();
            if (sec.has("urls")) for (JsonElement u : sec.getAsJsonArray("urls")) {
                JsonObject a = new JsonObject();
                a.addProperty("url", abs(u.getAsString()));
                a.addProperty("keyword", s(sec, "keyword"));
                a.addProperty("type", "json");
                a.addProperty("sort_order", String.valueOf(api.size() + 1));
                api.add(a);
            }
            d.add("api", api);
            JsonArray da = new JsonArray();
            da.add(d);
            out.add("data", da);
            out.add("tab_title", new JsonArray());
            out.add("tab_data", new JsonArray());
            sections.add(out);
        }
        cg.add("section", sections);
        cg.addProperty("num_section", sections.size());
        doc.add("cgroup_data", cg);
        JsonObject ci = new JsonObject();
        put(ci, "title description hash_tag cgroup_image_path", sname);
        ci.addProperty("group_yn", "N");
        put(ci, "latitude longitude screen_prior_num screen_prior_num_m", "0");
        doc.add("cgroup_info", ci);
        return doc;
    }
}
