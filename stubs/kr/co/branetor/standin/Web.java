/*
 * Builds the server's HTML pages, media and VAST answers from the catalogue data. page lists a
 * data.json page whose first array entry is its title, or else shows a programme, episode, clip or
 * nonbroad item, or answers 404; information reuses page for the privacy or terms page. media
 * makes solid PNGs coloured by the path's hash, 5-second MP4 headers with an empty mdat, TS
 * segments of null packets, and HLS playlists; live playlists advance their media sequence every
 * 10 s and have no end tag. vast passes the policy and /v2/ paths to WVast2 and logs /track calls
 * into sv.statLogs under its lock. Any other path gets a VAST 3.0 ad whose media is an HLS
 * playlist on this server.
 */
package kr.co.branetor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * The stand-in server's web pages (notices, FAQ, events, terms, programme pages, the login form),
 * images (solid PNGs made in code, a colour per name), HLS streams that stay on this server, and
 * VAST ad documents with one short linear ad.
 */
final class Web {
    private Web() {
    }

    static final String LOGIN_FORM = "<form method='post'><p><input name='user_id' placeholder='ID'></p>"
            + "<p><input name='password' type='password' placeholder='Password'></p><p><button type='submit'>Log in</button></p></form>";

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    static Reply html(int code, String title, String bodyHtml) {
        return StandInServer.text(code, "text/html", "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + bodyHtml + "</body></html>");
    }

    /** /web/{notice,faq,event,terms,privacy,opensource,cs} from data.json, and /web/{program,vod,clip,nonbroad} pages of the catalogue. */
    static Reply page(StandInServer sv, Req q) {
        String name = q.path.substring(1).split("/")[0];
        // the bulletin boards (pbbs, board) hold the FAQ under its board id and the notices under the others
        if (name.equals("pbbs") || name.equals("board")) name = q.rawQuery.contains("X2017-0006-04-623112") ? "faq" : "notice";
        JsonObject pages = sv.cat.data.getAsJsonObject("pages");
        if (pages.has(name)) {
            JsonArray a = pages.getAsJsonArray(name);
            StringBuilder b = new StringBuilder("<ul>");
            for (int i = 1; i < a.size(); i++) b.append("<li>").append(esc(a.get(i).getAsString())).append("</li>");
            return html(200, a.get(0).getAsString(), b.append("</ul>").toString());
        }
        Catalog c = sv.cat;
        JsonObject o = null;
        switch (name) {
            case "program": {
                JsonObject p = c.programs.get(q.get("program_code"));
                if (p != null) o = c.program(p);
                break;
            }
            case "vod": {
                JsonObject e = c.episodes.get(q.get("program_id"));
                if (e != null) o = c.episode(e);
                break;
            }
            case "clip": {
                JsonObject e = c.clips.get(q.get("clipid"));
                if (e != null) o = c.clip(e);
                break;
            }
            case "nonbroad":
                o = c.nonbroadItem(q.get("content_id"));
                break;
            default:
                break;
        }
        if (o == null) return html(404, "Not found", "<p>No such page.</p>");
        String img = Catalog.s(o, "image_w");
        return html(200, Catalog.s(o, "title"), "<img src='" + esc(img) + "' width='320'><p>" + esc(Catalog.s(o, "program_title")) + "</p><p>"
                + esc(Catalog.s(o, o.has("main_story") ? "main_story" : "description")) + "</p>");
    }

    /** The SSO's information pages the app's settings open (/SSO2/{App,MobileApp}/information/...): data.json's privacy and terms pages. */
    static Reply information(StandInServer sv, Req q) {
        Req page = new Req();
        page.path = q.path.contains("PersonalPolicies") ? "/privacy" : "/terms";
        return page(sv, page);
    }

    // ---- images and streams ----------------------------------------------------------------

    /** /img/{name}.png, /img/{kind}/{id}.m3u8 and the segments they list, /img/ad/{name}.mp4 (the VAST ads' 5-second files). */
    static Reply media(StandInServer sv, Req q) {
        String p = q.path;
        if (p.endsWith(".png")) return new Reply(200, "image/png", png(p, 160, 90));
        if (p.endsWith(".mp4")) return new Reply(200, "video/mp4", mp4(5000));
        if (p.endsWith(".ts")) {
            // one MPEG-TS null packet per 188 bytes: a well-formed segment without pictures
            byte[] ts = new byte[188 * 8];
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;
                ts[i + 1] = 0x1F;
                ts[i + 2] = (byte) 0xFF;
                ts[i + 3] = 0x10;
                for (int j = 4; j < 188; j++) ts[i + j] = (byte) 0xFF;
            }
            return new Reply(200, "video/mp2t", ts);
        }
        if (p.endsWith(".m3u8")) {
            boolean live = p.startsWith("/live/");
            long seq = live ? System.currentTimeMillis() / 10000 : 0;
            String id = p.substring(p.lastIndexOf('/') + 1, p.length() - 5);
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
            int n = live ? 3 : p.startsWith("/ad/") ? 1 : 6;
            for (int i = 0; i < n; i++) b.append("#EXTINF:").append(p.startsWith("/ad/") ? "5.0" : "10.0").append(",\n")
                    .append(sv.base).append("/img/seg/").append(id).append('_').append(seq + i).append(".ts\n");
            if (!live) b.append("#EXT-X-ENDLIST\n");
            return StandInServer.text(200, "application/vnd.apple.mpegurl", b.toString());
        }
        return StandInServer.error(404, "no media " + p);
    }

    /**
     * An MP4 without pictures whose header (ftyp, then moov with its mvhd: time scale 1000, the
     * duration in ms) tells a player how long it lasts; an empty mdat follows.
     */
    static byte[] mp4(int durationMs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", ByteBuffer.allocate(16).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).array());
        ByteBuffer mvhd = ByteBuffer.allocate(100);
        mvhd.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationMs) // version 0, times, time scale, duration
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]) // rate 1.0, volume 1.0, reserved
                .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000) // unity matrix
                .put(new byte[24]).putInt(2); // pre-defined, next track id
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        box(moov, "mvhd", mvhd.array());
        box(out, "moov", moov.toByteArray());
        box(out, "mdat", new byte[0]);
        return out.toByteArray();
    }

    static void box(ByteArrayOutputStream out, String type, byte[] data) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length + 8).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
    }

    /** A solid PNG whose colour comes from the name. */
    static byte[] png(String name, int w, int h) {
        int rgb = name.hashCode() | 0x404040;
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- VAST ------------------------------------------------------------------------------

    /** /vast/{slot}/...: a VAST 3.0 document with one 5-second linear ad; /vast/track records tracking calls. */
    static Reply vast(StandInServer sv, Req q) {
        if (q.path.equals("/ad/policy.xml")) return WVast2.policy(sv);
        if (q.path.startsWith("/v2/")) return WVast2.ad(sv, q);
        if (q.path.startsWith("/track")) {
            JsonObject log = new JsonObject();
            for (java.util.Map.Entry<String, String> e : q.q.entrySet()) log.addProperty(e.getKey(), e.getValue());
            log.addProperty("time", StandInServer.now());
            synchronized (sv.statLogs) {
                sv.statLogs.add(log);
            }
            return new Reply(204, "text/plain", new byte[0]);
        }
        String slot = q.path.length() > 1 ? q.path.substring(1).split("/")[0] : "preroll";
        String t = sv.base + "/vast/track?slot=" + StandInServer.enc(slot) + "&event=";
        StringBuilder tracking = new StringBuilder();
        for (String ev : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "skip"})
            tracking.append("<Tracking event='").append(ev).append("'><![CDATA[").append(t).append(ev).append("]]></Tracking>");
        String xml = "<?xml version='1.0' encoding='UTF-8'?><VAST version='3.0'><Ad id='standin-" + Web.esc(slot) + "' sequence='1'><InLine>"
                + "<AdSystem>stand-in</AdSystem><AdTitle>Stand-in ad</AdTitle>"
                + "<Impression><![CDATA[" + t + "impression]]></Impression>"
                + "<Creatives><Creative id='1' sequence='1'><Linear skipoffset='00:00:03'><Duration>00:00:05</Duration>"
                + "<TrackingEvents>" + tracking + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough><![CDATA[" + sv.base + "/web/event]]></ClickThrough></VideoClicks>"
                + "<MediaFiles><MediaFile delivery='streaming' type='application/x-mpegURL' width='640' height='360'><![CDATA["
                + sv.base + "/img/ad/" + StandInServer.enc(slot) + ".m3u8]]></MediaFile></MediaFiles></Linear></Creative></Creatives>"
                + "</InLine></Ad></VAST>";
        return StandInServer.text(200, "application/xml", xml);
    }
}
