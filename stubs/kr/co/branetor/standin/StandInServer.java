package kr.co.branetor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the broadcaster's HTTP APIs, which can't be had here: one small in-process server
 * on 127.0.0.1 that serves every API the app calls from the catalogue in data.json and keeps what
 * is posted (chat, favourite channels, likes, subscriptions, watch history, statistics) while it
 * runs. Each API's base is {@code <server>/<api>/}; paths are served both under that prefix and
 * from the root, since most of the app's Retrofit paths begin with "/" and so drop the prefix.
 *
 * <p>Start it with {@link #start()} (a free port) or {@link #start(int)}; it sets the system
 * property {@code kplayer.server}. {@code main} runs it standalone (port 8089 or the first
 * argument).
 */
public final class StandInServer {
    static final Set<String> APIS = new HashSet<>(Arrays.asList("www", "mf", "mfsimple", "personal", "sso", "chat", "redo",
            "pprogram", "pwww", "stat", "smr", "adcontrol", "vast", "web", "img", "cms"));

    private static StandInServer running;

    private final HttpServer http;
    final String base;
    final Catalog cat;
    final AtomicLong ids = new AtomicLong(1000);
    /** users by token (seeded from data.json, new tokens on login) */
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** user ids that withdrew */
    final Set<String> closed = ConcurrentHashMap.newKeySet();
    final Map<String, List<JsonObject>> chat = new ConcurrentHashMap<>();
    final Set<Long> reported = ConcurrentHashMap.newKeySet();
    final Map<String, List<JsonObject>> favoriteChannels = new ConcurrentHashMap<>();
    /** likes by user seq: meta_type:meta_id → created time */
    final Map<String, Map<String, String>> liked = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> subscriptions = new ConcurrentHashMap<>();
    /** watch history by user seq: contents code → record */
    final Map<String, Map<String, JsonObject>> watched = new ConcurrentHashMap<>();
    final List<JsonObject> statLogs = new ArrayList<>();
    final List<String> smrLogs = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        cat = new Catalog(base);
        for (JsonElement u : cat.data.getAsJsonArray("users")) tokens.put(Catalog.s(u.getAsJsonObject(), "token_id"), u.getAsJsonObject());
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on a free port (or returns the one already running). */
    public static StandInServer start() {
        return start(0);
    }

    public static synchronized StandInServer start(int port) {
        if (running == null) {
            try {
                running = new StandInServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not bind 127.0.0.1:" + port, e);
            }
            running.http.start();
        }
        // the property is the JVM's: another class loader's server (a test sandbox) may have set it since
        System.setProperty("kplayer.server", running.base);
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        if (running == this) running = null;
    }

    public String url() {
        return base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server on " + s.base);
        Thread.currentThread().join();
    }

    // ---- plumbing ----------------------------------------------------------------------------

    /** One request: the path without its API prefix, and the query, form and JSON body values in one map. */
    static final class Req {
        String method, api = "", path;
        final Map<String, String> q = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        /** the query and form body as sent (parameters that repeat: see Cms.all) */
        String rawQuery = "", rawBody = "";
        HttpExchange ex;

        String get(String... names) {
            for (String n : names) {
                String v = q.get(n);
                if (v != null && !v.isEmpty() && !v.equals("null")) return v;
            }
            return "";
        }

        int num(int def, String... names) {
            try {
                return Integer.parseInt(get(names));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(int code, JsonElement e) {
        return new Reply(code, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply json(JsonElement e) {
        return json(200, e);
    }

    static Reply text(int code, String type, String s) {
        return new Reply(code, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Reply error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", -1);
        o.addProperty("ret", -1);
        o.addProperty("msg", msg);
        return json(code, o);
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req q = new Req();
            q.ex = ex;
            q.method = ex.getRequestMethod();
            parseForm(ex.getRequestURI().getRawQuery(), q.q);
            byte[] in = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String bodyText = new String(in, StandardCharsets.UTF_8).trim();
            q.rawQuery = String.valueOf(ex.getRequestURI().getRawQuery());
            q.rawBody = bodyText;
            if (bodyText.startsWith("{")) {
                q.body = JsonParser.parseString(bodyText).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : q.body.entrySet())
                    if (e.getValue().isJsonPrimitive()) q.q.put(e.getKey(), e.getValue().getAsString());
            } else if (ct.contains("form") || bodyText.contains("=")) {
                parseForm(bodyText, q.q);
            }
            String path = ex.getRequestURI().getPath();
            String[] seg = path.split("/", 3);
            if (seg.length > 1 && APIS.contains(seg[1])) {
                q.api = seg[1];
                path = seg.length > 2 ? "/" + seg[2] : "/";
            }
            q.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            r = route(q);
        } catch (RuntimeException e) {
            r = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        if (r.code == 302) ex.getResponseHeaders().set("Location", new String(r.body, StandardCharsets.UTF_8));
        byte[] body = r.code == 302 ? new byte[0] : r.body;
        ex.sendResponseHeaders(r.code, ex.getRequestMethod().equals("HEAD") || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!ex.getRequestMethod().equals("HEAD")) out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    static String now() {
        return LocalDateTime.now().format(Catalog.STAMP);
    }

    /** The user of a request: token from the tokenid header or the token_id/token parameter. */
    JsonObject user(Req q) {
        for (String t : new String[]{q.header("tokenid"), q.header("Authorization").replace("Bearer ", ""), q.get("token_id", "token", "tokenid")}) {
            JsonObject u = tokens.get(t);
            if (u != null) return u;
        }
        String seq = q.get("user_seq", "userSeq");
        for (JsonObject u : tokens.values()) if (!seq.isEmpty() && Catalog.s(u, "user_seq").equals(seq)) return u;
        // the Pwww client knows the user by the kbsvalue cookie the login gave (the token's hash)
        for (String c : q.ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : c.split(";"))
                if (part.trim().startsWith("kbsvalue="))
                    for (Map.Entry<String, JsonObject> t : tokens.entrySet())
                        if (Integer.toHexString(t.getKey().hashCode()).equals(part.trim().substring(9))) return t.getValue();
        return null;
    }

    // ---- routes ------------------------------------------------------------------------------

    Reply route(Req q) {
        String p = q.path;
        String[] seg = p.substring(1).split("/");
        // web pages, images and streams
        if (q.api.equals("img") || p.endsWith(".png") || p.endsWith(".m3u8") || p.endsWith(".ts")) return Web.media(this, q);
        if (q.api.equals("web")) return Web.page(this, q);
        if (q.api.equals("vast") || p.contains("/fst") || p.endsWith(".xml")) return Web.vast(this, q);
        if (q.api.equals("cms")) return Cms.route(this, q);
        // landing (www, pwww)
        if (p.equals("/api/v2/landing")) return json(cat.landing(q.get("sname"), q.get("stype")));
        if (p.equals("/api/v2/landing/groupItems") || p.startsWith("/api/v2/landing/nonbroad")) return groupItems(q.get("cgroup_id", "id"));
        if (p.equals("/api/v1/landing/kbsplus/ipcheck")) return ipCheck(q);
        if (p.equals("/api/v1/landing/myklive")) return channelGroups();
        if (p.startsWith("/api/v1/landing/myklive/channel_code/")) return channelByCode(seg[seg.length - 1]);
        if (p.equals("/api/v1/myk/onairnow")) return onairNvod();
        if (p.equals("/api/v1/myk/weekly") || p.equals("/mediafactory/v1/schedule/weekly")) return weekly(q);
        if (p.startsWith("/api/v1/advertisement/control/")) return adControl(seg[seg.length - 1]);
        if (p.equals("/api/flash_live_info.json")) return flashLive();
        // programme list (pprogram)
        if (p.equals("/api/v1/external/program")) return externalPrograms(q);
        // MediaFactory (mf, mfsimple)
        if (p.equals("/kanal/weeklypopularprograms.json")) return weeklyTop(q);
        if (p.equals("/mediafactory/v1/contents")) return contents(q);
        if (p.startsWith("/mediafactory/v1/contents/") || p.startsWith("/mediafactory/v1/nonbroadcast/")) return contentDetail(seg[seg.length - 1]);
        if (p.equals("/mediafactory/v1/program")) return programList(q);
        if (p.startsWith("/mediafactory/v1/program/")) return programDetail(seg[seg.length - 1]);
        if (p.equals("/mediafactory/v1/smrclip")) return smrClips(q);
        if (p.startsWith("/mediafactory/v1/smrclip/")) return clipDetail(seg[seg.length - 1]);
        if (p.equals("/mediafactory/v1/clip")) return clipsByEpisode(q);
        if (p.equals("/mediafactory/v1/schedule/onair_now") || p.equals("/onair_now.json") || p.endsWith("/onair_now.json")) return onairNow(q);
        if (p.startsWith("/mediafactory/v1/like")) return like(q, seg);
        if (p.startsWith("/mediafactory/v1/viewcount")) return viewCount(q, seg);
        if (p.startsWith("/play/1.2/live/channel/")) return liveStream(seg[seg.length - 1]);
        if (p.equals("/play/1.2/sign")) return sign(q);
        // personal
        if (p.startsWith("/contents/watch")) return Personal.watch(this, q, seg);
        if (p.startsWith("/channel/favorite") || p.startsWith("/favorite/channel")) return Personal.favoriteChannels(this, q, seg);
        if (p.startsWith("/api/v1/subscription") || p.startsWith("/api/v1/mypage/subscription")) return Personal.subscription(this, q, seg);
        if (p.startsWith("/api/v1/contents/stat")) return Personal.contentStat(this, q);
        // SSO
        if (p.startsWith("/SSO2/") && p.contains("/information/")) return Web.information(this, q);
        if (p.startsWith("/api/token/") || p.startsWith("/SSO2/") || p.startsWith("/login") || p.startsWith("/logout")) return Personal.sso(this, q);
        // chat
        if (p.equals("/v2/chat") || p.equals("/v2/report")) return Personal.chat(this, q);
        // search (redo)
        if (p.startsWith("/v2/search") || p.startsWith("/v2/autocomplete") || p.startsWith("/v2/popular")) return search(q);
        // statistics and SMR media log
        if (p.equals("/weblog/device")) return Personal.weblog(this, q);
        if (p.endsWith("/tracking/tracking.sb")) return smrLog(q);
        // Mezzo splash ad: no ad
        if (p.contains("ssp.mezzo") || p.startsWith("/ssp")) return noSplashAd();
        return error(404, "no such endpoint: " + q.method + " " + p);
    }

    // ---- www -----------------------------------------------------------------------------------

    /** A content group: a non-broadcast group, or a group of data.json's "cgroups" drawn from the catalogue (e.g. popular programmes). */
    Reply groupItems(String cgroupId) {
        JsonObject g = cat.nonbroadGroup(cgroupId);
        JsonObject spec = cat.data.getAsJsonObject("cgroups").getAsJsonObject(cgroupId);
        if (g == null && spec == null) return error(404, "no cgroup " + cgroupId);
        if (g == null) {
            g = new JsonObject();
            for (String k : new String[]{"title", "description", "hash_tag"}) g.addProperty(k, Catalog.s(spec, k));
            g.add("items", new JsonArray());
        }
        JsonObject o = new JsonObject();
        o.addProperty("ret", 0);
        o.addProperty("msg", "success");
        JsonObject info = new JsonObject();
        info.addProperty("cgroup_id", cgroupId);
        for (String k : new String[]{"title", "description", "hash_tag"}) info.addProperty(k, Catalog.s(g, k));
        Catalog.put(info, "cgroup_image_pah cgroup_image_path", cat.img(cgroupId));
        o.add("cgroup_info", info);
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonElement a : g.getAsJsonArray("items")) {
            JsonObject it = cat.nonbroad(g, a.getAsJsonArray());
            it.addProperty("sort_order", ++n);
            it.addProperty("component_thumbnail_suite", Catalog.s(it, "image_w"));
            it.addProperty("image_h", Catalog.s(it, "image_w"));
            items.add(it);
        }
        if (spec != null) for (JsonObject it : cat.sectionItems(spec)) {
            it.addProperty("sort_order", ++n);
            it.addProperty("cgroup_id", cgroupId);
            items.add(it);
        }
        o.add("items", items);
        return json(o);
    }

    Reply ipCheck(Req q) {
        JsonObject o = cat.data.getAsJsonObject("app").getAsJsonObject("ip").deepCopy();
        String ip = q.ex.getRemoteAddress().getAddress().getHostAddress();
        boolean domestic = false;
        for (JsonElement prefix : o.remove("domestic_prefixes").getAsJsonArray()) domestic |= ip.startsWith(prefix.getAsString());
        o.addProperty("ret", domestic ? "ok" : "fail");
        o.addProperty("Domestic", domestic);
        o.addProperty("myIP", ip);
        o.addProperty("confirmationPath", "stand-in");
        return json(o);
    }

    Reply channelGroups() {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : cat.channels.values()) {
            JsonObject g = groups.computeIfAbsent(Catalog.s(c, "channel_group"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("channel_group", k);
                o.addProperty("channel_group_name", Catalog.s(c, "channel_group_name"));
                o.addProperty("sort_order", 0);
                o.add("channel_master", new JsonArray());
                return o;
            });
            g.getAsJsonArray("channel_master").add(cat.channelMaster(c));
        }
        JsonArray a = new JsonArray();
        int n = 0;
        for (JsonObject g : groups.values()) {
            g.addProperty("sort_order", ++n);
            a.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("channel", a);
        return json(o);
    }

    Reply channelByCode(String code) {
        JsonObject c = cat.channels.get(code);
        if (c == null) return error(404, "no channel " + code);
        JsonObject o = new JsonObject();
        o.add("channelMaster", cat.channelMaster(c));
        o.add("channel_master", cat.channelMaster(c));
        JsonArray items = new JsonArray();
        String[][] q = "RADIO".equalsIgnoreCase(Catalog.s(c, "channel_type"))
                ? new String[][] {{"radio", "128"}, {"bora", "1000"}} : new String[][] {{"tv", "2000"}, {"sd", "800"}};
        for (String[] v : q) {
            JsonObject it = new JsonObject();
            it.addProperty("service_url", cat.stream("live", code + "_" + v[1]));
            it.addProperty("media_type", v[0]);
            it.addProperty("nid", Catalog.s(c, "nid"));
            it.addProperty("bitrate", v[1]);
            it.addProperty("channel_code", code);
            it.addProperty("channel_id", code);
            items.add(it);
        }
        o.add("channel_item", items);
        return json(o);
    }

    JsonObject channelSchedules(JsonObject c, List<JsonObject> schedules) {
        JsonObject o = new JsonObject();
        o.addProperty("channel_code", Catalog.s(c, "channel_code"));
        o.addProperty("local_station_code", Catalog.s(c, "local_station_code"));
        JsonArray a = new JsonArray();
        schedules.forEach(a::add);
        o.add("schedules", a);
        return o;
    }

    Reply onairNvod() {
        JsonArray a = new JsonArray();
        for (JsonObject c : cat.channels.values()) a.add(channelSchedules(c, cat.nowAndNext(c)));
        return json(a);
    }

    static LocalDate date(String yyyyMMdd, LocalDate def) {
        try {
            return LocalDate.parse(yyyyMMdd.replace("-", ""), Catalog.DAY);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Weekly schedule: one entry per matching channel, schedules from date_from to date_to (at most 14 days). */
    Reply weekly(Req q) {
        LocalDate from = date(q.get("program_planned_date_from", "schd_yyyymmdd", "date_from", "start_date"), LocalDate.now());
        LocalDate to = date(q.get("program_planned_date_to", "schd_yyyymmdd_end", "date_to", "end_date"), from.plusDays(6));
        if (to.isBefore(from) || to.isAfter(from.plusDays(14))) to = from.plusDays(6);
        String codes = q.get("channel_code", "channel_id");
        String station = q.get("local_station_code");
        JsonArray a = new JsonArray();
        for (JsonObject c : cat.channels.values()) {
            if (!codes.isEmpty() && !Arrays.asList(codes.split(",")).contains(Catalog.s(c, "channel_code"))) continue;
            if (!station.isEmpty() && !station.equals(Catalog.s(c, "local_station_code"))) continue;
            List<JsonObject> all = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) all.addAll(cat.day(c, d));
            a.add(channelSchedules(c, all));
        }
        return json(a);
    }

    /** On air now: per channel (or the channel asked for), the day's schedule of the date asked for, or now and next. */
    Reply onairNow(Req q) {
        String code = q.get("channel_code", "channelCode");
        String day = q.get("date", "program_planned_date");
        JsonArray a = new JsonArray();
        for (JsonObject c : cat.channels.values()) {
            if (!code.isEmpty() && !code.equals(Catalog.s(c, "channel_code"))) continue;
            a.add(channelSchedules(c, day.isEmpty() ? cat.nowAndNext(c) : cat.day(c, date(day, LocalDate.now()))));
        }
        return json(a);
    }

    Reply adControl(String type) {
        JsonObject ads = cat.data.getAsJsonObject("ads");
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        String yn = ads.has(type) ? ads.get(type).getAsString() : "N";
        o.addProperty("android_use_yn", yn);
        o.addProperty("ios_use_yn", yn);
        o.addProperty("vast_url", base + "/vast/" + type + "/fst");
        return json(o);
    }

    Reply flashLive() {
        JsonObject o = new JsonObject();
        JsonArray secs = cat.data.getAsJsonObject("landing").getAsJsonArray("myk:event_banner");
        boolean any = secs != null && !cat.sectionItems(secs.get(0).getAsJsonObject()).isEmpty();
        o.addProperty("has_alerts", any);
        o.addProperty("landing_url", any ? base + "/web/notice" : "");
        o.addProperty("text", "");
        return json(o);
    }

    Reply noSplashAd() {
        JsonObject o = new JsonObject();
        o.addProperty("id", "stand-in");
        o.addProperty("cur", "KRW");
        o.add("ext", new JsonObject());
        o.add("seatbid", new JsonArray());
        return json(o);
    }

    // ---- programmes and episodes (pprogram, mf) ---------------------------------------------

    List<JsonObject> programs(Req q) {
        String section = q.get("section_code"), channel = q.get("channel_code", "channel"), end = q.get("end_yn", "broadcast_complete_yn");
        String genre = q.get("genre", "program_genre"), keyword = q.get("keyword"), sub = q.get("section_sub_code");
        int sy = q.num(0, "search_syear", "syear"), ey = q.num(9999, "search_eyear", "eyear");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : cat.programs.values()) {
            if (!section.isEmpty() && !Arrays.asList(section.split(",")).contains(Catalog.s(p, "section_code"))) continue;
            if (!sub.isEmpty() && !sub.equals(Catalog.s(p, "section_sub_code"))) continue;
            if (!channel.isEmpty() && !channel.equals(Catalog.s(p, "channel_code"))) continue;
            if (!end.isEmpty() && !end.equalsIgnoreCase(Catalog.s(p, "complete"))) continue;
            if (!genre.isEmpty() && !genre.equals(Catalog.s(p, "genre"))) continue;
            if (!Catalog.matches(keyword, Catalog.s(p, "title"), Catalog.s(p, "actors"))) continue;
            int from = Integer.parseInt(Catalog.s(p, "start").substring(0, 4));
            String e = Catalog.s(p, "end");
            int to = e.isEmpty() ? LocalDate.now().getYear() : Integer.parseInt(e.substring(0, 4));
            if (to < sy || from > ey) continue;
            out.add(cat.program(p));
        }
        Catalog.sort(out, q.get("sort_option", "sort").isEmpty() ? "program_start_date|desc" : q.get("sort_option", "sort").replace("start_date", "program_start_date"));
        return out;
    }

    Reply externalPrograms(Req q) {
        JsonObject o = Catalog.page(programs(q), q.num(1, "page"), q.num(20, "page_size"));
        o.addProperty("rtn_code", "0000");
        o.addProperty("rtn_msg", "success");
        return json(o);
    }

    Reply programList(Req q) {
        return json(Catalog.page(programs(q), q.num(1, "page"), q.num(20, "page_size", "size")));
    }

    Reply programDetail(String code) {
        JsonObject p = cat.programs.get(code);
        return p == null ? error(404, "no programme " + code) : json(cat.program(p));
    }

    /** Episodes filtered by programme, channel, section, broadcast type, date range and keyword, sorted and paged. */
    Reply contents(Req q) {
        String code = q.get("program_code", "programCode"), channel = q.get("channel_code", "channel"), section = q.get("section_code");
        String sub = q.get("section_sub_code"), keyword = q.get("keyword"), station = q.get("local_station_code");
        String from = q.get("program_planned_date_from", "start_date", "date"), to = q.get("program_planned_date_to", "end_date", "date");
        int recent = q.num(0, "recent_days");
        String since = recent > 0 ? LocalDate.now().minusDays(recent).format(Catalog.DAY) : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : cat.episodes.values()) {
            JsonObject p = cat.programs.get(Catalog.s(e, "program_code"));
            if (!code.isEmpty() && !code.equals(Catalog.s(p, "program_code"))) continue;
            if (!channel.isEmpty() && !channel.equals(Catalog.s(p, "channel_code"))) continue;
            if (!section.isEmpty() && !section.equals(Catalog.s(p, "section_code"))) continue;
            if (!sub.isEmpty() && !sub.equals(Catalog.s(p, "section_sub_code"))) continue;
            if (!station.isEmpty() && !station.equals("00")) continue;
            String d = Catalog.s(e, "date");
            if (!from.isEmpty() && d.compareTo(from.replace("-", "")) < 0) continue;
            if (!to.isEmpty() && d.compareTo(to.replace("-", "")) > 0) continue;
            if (!since.isEmpty() && d.compareTo(since) < 0) continue;
            if (!Catalog.matches(keyword, Catalog.s(p, "title"), Catalog.s(e, "subtitle"))) continue;
            out.add(cat.episode(e));
        }
        String sort = q.get("sort_option", "sort");
        Catalog.sort(out, sort.isEmpty() ? "program_planned_date|desc" : sort);
        return json(Catalog.page(out, q.num(1, "page"), q.num(20, "page_size", "size")));
    }

    /** One item by contents id (episode), programme code (its latest episode) or non-broadcast content id. */
    Reply contentDetail(String id) {
        JsonObject e = cat.episodes.get(id);
        if (e == null && cat.programs.containsKey(id)) e = cat.latestEpisode(id);
        if (e != null) return json(cat.episode(e));
        JsonObject n = cat.nonbroadItem(id);
        return n == null ? error(404, "no contents " + id) : json(n);
    }

    List<JsonObject> clips(Req q) {
        String code = q.get("program_code"), pid = q.get("program_id", "contents_id"), ch = q.get("smr_channel_id"), section = q.get("smr_section");
        String from = q.get("program_date_from"), to = q.get("program_date_to"), keyword = q.get("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cat.clips.values()) {
            JsonObject o = cat.clip(c);
            if (!code.isEmpty() && !code.equals(Catalog.s(o, "program_code"))) continue;
            if (!pid.isEmpty() && !pid.equals(Catalog.s(o, "program_id"))) continue;
            if (!ch.isEmpty() && !ch.equals(Catalog.s(o, "smr_channel_id"))) continue;
            if (!section.isEmpty() && !section.equals(Catalog.s(o, "smr_section"))) continue;
            if (!from.isEmpty() && Catalog.s(o, "program_date").compareTo(from.replace("-", "")) < 0) continue;
            if (!to.isEmpty() && Catalog.s(o, "program_date").compareTo(to.replace("-", "")) > 0) continue;
            if (!Catalog.matches(keyword, Catalog.s(o, "title"), Catalog.s(o, "program_title"))) continue;
            out.add(o);
        }
        String sort = q.get("sort_option", "sort");
        Catalog.sort(out, sort.isEmpty() ? "program_date|desc" : sort);
        return out;
    }

    Reply smrClips(Req q) {
        return json(Catalog.page(clips(q), q.num(1, "page"), q.num(20, "page_size", "size")));
    }

    Reply clipDetail(String id) {
        JsonObject c = cat.clips.get(id);
        return c == null ? error(404, "no clip " + id) : json(cat.clip(c));
    }

    /** Clips grouped by episode (KVodClip): one row per episode of the programme with its clip count. */
    Reply clipsByEpisode(Req q) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject c : clips(q)) {
            JsonObject r = rows.computeIfAbsent(Catalog.s(c, "program_id"), k -> {
                JsonObject e = cat.episodes.get(k);
                JsonObject o = new JsonObject();
                o.addProperty("program_id", k);
                o.addProperty("program_subtitle", Catalog.s(e, "subtitle"));
                o.addProperty("clip_count", 0);
                o.addProperty("program_date", Catalog.s(e, "date"));
                o.addProperty("program_title", Catalog.s(c, "program_title"));
                o.addProperty("program_number", Catalog.s(e, "number"));
                Catalog.put(o, "image_w image_o", cat.img(k));
                o.addProperty("target_url", base + "/web/vod?program_code=" + Catalog.s(c, "program_code") + "&program_id=" + k);
                return o;
            });
            r.addProperty("clip_count", r.get("clip_count").getAsInt() + 1);
        }
        return json(Catalog.page(new ArrayList<>(rows.values()), q.num(1, "page"), q.num(20, "page_size", "size")));
    }

    /** Likes: GET /like (the user's list), GET /like/{meta_type}/{meta_id} (state), POST /like (like_yn Y or N). */
    Reply like(Req q, String[] seg) {
        JsonObject u = user(q);
        String seq = u == null ? q.get("user_seq") : Catalog.s(u, "user_seq");
        Map<String, String> mine = liked.computeIfAbsent(seq, k -> new ConcurrentHashMap<>());
        if (q.method.equals("POST")) {
            String type = q.get("meta_type"), id = q.get("meta_id"), key = type + ":" + id;
            if (id.isEmpty()) return error(400, "meta_id missing");
            boolean on = !q.get("like_yn").equalsIgnoreCase("N");
            boolean had = mine.containsKey(key);
            if (on && !had) mine.put(key, now());
            if (!on && had) mine.remove(key);
            if (on != had) cat.likes.merge(id, on ? 1L : -1L, Long::sum);
            JsonObject o = new JsonObject();
            o.addProperty("total_count", String.valueOf(cat.likes.getOrDefault(id, 0L)));
            o.addProperty("like_yn", on ? "Y" : "N");
            return json(o);
        }
        if (seg.length >= 5) {
            String id = seg[4];
            JsonObject o = new JsonObject();
            o.addProperty("total_count", String.valueOf(cat.likes.getOrDefault(id, 0L)));
            o.addProperty("like_yn", mine.containsKey(seg[3] + ":" + id) ? "Y" : "N");
            return json(o);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, String> e : mine.entrySet()) {
            JsonObject o = new JsonObject();
            String[] k = e.getKey().split(":", 2);
            o.addProperty("meta_type", k[0]);
            o.addProperty("meta_id", k[1]);
            o.addProperty("created_dt", e.getValue());
            o.addProperty("user_seq", seq.isEmpty() ? "0" : seq);
            list.add(o);
        }
        Catalog.sort(list, q.get("sort_option", "sort").isEmpty() ? "created_dt|desc" : q.get("sort_option", "sort"));
        return json(Catalog.page(list, q.num(1, "page"), q.num(20, "page_size", "size")));
    }

    /** View count of an item: GET /viewcount/{service_type}/{meta_type}/{meta_id}, or meta_id as a parameter; POST adds a view. */
    Reply viewCount(Req q, String[] seg) {
        String id = seg.length >= 6 ? seg[5] : q.get("meta_id", "contents_id", "program_id");
        if (q.method.equals("POST")) cat.views.merge(id, 1L, Long::sum);
        JsonObject o = new JsonObject();
        o.addProperty("service_type", seg.length >= 4 ? seg[3] : q.get("service_type"));
        o.addProperty("meta_type", seg.length >= 5 ? seg[4] : q.get("meta_type"));
        o.addProperty("meta_id", id);
        long v = cat.programs.containsKey(id) ? cat.programViews(id) : cat.count(cat.views, id, Catalog.seed(id));
        o.addProperty("total_count", String.valueOf(v));
        return json(o);
    }

    Reply liveStream(String channel) {
        JsonObject c = cat.channels.get(channel);
        if (c == null) return error(404, "no channel " + channel);
        JsonObject o = new JsonObject();
        o.addProperty("channelName", Catalog.s(c, "title"));
        o.addProperty("streamUrl", cat.stream("live", channel + "_2000"));
        o.addProperty("expireTime", System.currentTimeMillis() / 1000 + 3600);
        return json(o);
    }

    /** Signs a play URL: only this server's own URLs are signed (nothing outside localhost). */
    Reply sign(Req q) {
        String url = q.get("playUrl", "play_url");
        if (!url.startsWith(base)) return error(403, "not a stand-in url");
        if (url.startsWith(base + "/img/withdrawn/")) return error(410, "the media is withdrawn");
        JsonObject o = new JsonObject();
        o.addProperty("channelName", "");
        o.addProperty("streamUrl", url + (url.contains("?") ? "&" : "?") + "sig=" + Integer.toHexString(url.hashCode()));
        o.addProperty("expireTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        return json(o);
    }

    /** The week's popular programmes (simple mode), ranked by views. */
    Reply weeklyTop(Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : cat.programs.values()) list.add(cat.program(p));
        Catalog.sort(list, "view_count|desc");
        int rank = 0;
        for (JsonObject o : list) o.addProperty("weeklyRank", ++rank);
        JsonObject o = Catalog.page(list, q.num(1, "page"), q.num(30, "page_size"));
        return json(o);
    }

    // ---- search (redo) -----------------------------------------------------------------------

    Reply search(Req q) {
        String target = q.get("target"), keyword = q.get("keyword", "query", "q");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : cat.programs.values()) {
            if (!keyword.isEmpty() && !Catalog.matches(keyword, Catalog.s(p, "title"), Catalog.s(p, "actors"), Catalog.s(p, "genre"))) continue;
            JsonObject o = cat.program(p);
            JsonObject last = cat.latestEpisode(Catalog.s(p, "program_code"));
            o.addProperty("contents_id", Catalog.s(last, "id"));
            o.addProperty("id", Catalog.s(p, "program_code"));
            o.addProperty("keyword", Catalog.s(p, "title"));
            // The fields the app's programme search model requires.
            o.addProperty("program_actor", Catalog.s(p, "actors"));
            o.addProperty("program_staff", Catalog.s(p, "staff"));
            o.addProperty("program_ch", Catalog.s(p, "channel_code"));
            o.addProperty("end_yn", Catalog.s(p, "complete"));
            o.addProperty("program_show_yn", "Y");
            o.addProperty("service_end_date", Catalog.s(p, "end"));
            o.add("programinfo", o.deepCopy());
            out.add(o);
        }
        if (target.contains("prime") || q.path.equals("/v2/search")) {
            for (JsonElement g : cat.data.getAsJsonArray("nonbroad"))
                for (JsonElement a : g.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject n = cat.nonbroad(g.getAsJsonObject(), a.getAsJsonArray());
                    if (keyword.isEmpty() || Catalog.matches(keyword, Catalog.s(n, "title"))) {
                        n.addProperty("id", Catalog.s(n, "content_id"));
                        n.addProperty("image_h", Catalog.s(n, "image_w"));
                        out.add(n);
                    }
                }
        }
        if (q.path.startsWith("/v2/popular")) Catalog.sort(out, "view_count|desc");
        else Catalog.sort(out, q.get("sort_option").isEmpty() ? "title|asc" : q.get("sort_option"));
        JsonObject o = Catalog.page(out, q.num(1, "page"), q.num(20, "page_size"));
        o.addProperty("status", 200);
        o.addProperty("reason", "OK");
        return json(o);
    }

    Reply smrLog(Req q) {
        String log = q.get("medialog");
        JsonObject o = new JsonObject();
        if (log.isEmpty()) {
            o.addProperty("result", "9999");
            o.addProperty("result_msg", "medialog missing");
            return json(400, o);
        }
        synchronized (smrLogs) {
            smrLogs.add(log);
        }
        o.addProperty("result", "0000");
        o.addProperty("result_msg", "success");
        return json(o);
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
