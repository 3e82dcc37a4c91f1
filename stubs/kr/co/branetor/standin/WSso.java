/*
 * Handles sign-in. A POST to /sso/login that matches a listed user not in sv.closed maps a random
 * token to that user and answers 302 carrying the redirect address. autologin and me look that
 * token up and answer result T with the user's fields, or F with 401.
 */
package kr.co.branetor.standin;

import static kr.co.branetor.standin.Catalog.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * The old app's (W) member sign-in under the CMS address: /sso/login (a form; posting a valid ID
 * and password goes to the page's redirect with token_id, user_id and encstr), /sso/autologin
 * (user_id, token_id, login_encstr) and /sso/me (token_id), which answer result "T" with the
 * member's data, or "F".
 */
final class WSso {
    private WSso() {
    }

    static Reply route(StandInServer sv, Req q, String p) {
        switch (p) {
            case "/sso/login":
                return login(sv, q);
            case "/sso/autologin": {
                JsonObject u = sv.tokens.get(q.get("token_id"));
                boolean ok = u != null && s(u, "user_id").equals(q.get("user_id")) && ("enc-" + q.get("token_id")).equals(q.get("login_encstr"));
                return StandInServer.json(answer(ok ? u : null, q.get("token_id")));
            }
            case "/sso/me":
                return StandInServer.json(answer(sv.tokens.get(q.get("token_id")), q.get("token_id")));
            default:
                return null;
        }
    }

    static Reply login(StandInServer sv, Req q) {
        if (q.method.equals("POST")) {
            for (JsonElement e : sv.cat.data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (s(u, "user_id").equals(q.get("user_id")) && s(u, "password").equals(q.get("password")) && !sv.closed.contains(s(u, "user_id"))) {
                    String t = "tok-" + UUID.randomUUID();
                    sv.tokens.put(t, u);
                    String target = q.get("redirect") + "?token_id=" + StandInServer.enc(t) + "&user_id=" + StandInServer.enc(s(u, "user_id")) + "&encstr=" + StandInServer.enc("enc-" + t);
                    return new Reply(302, "text/plain", target.getBytes(StandardCharsets.UTF_8));
                }
            }
            return Web.html(401, "Log in", "Wrong ID or password." + Web.LOGIN_FORM);
        }
        return Web.html(200, "Log in", Web.LOGIN_FORM);
    }

    static JsonObject answer(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        if (u == null) {
            o.addProperty("result", "F");
            o.addProperty("error_code", "401");
            return o;
        }
        JsonObject d = new JsonObject();
        d.addProperty("uid", s(u, "user_id"));
        d.addProperty("name", s(u, "name"));
        d.addProperty("ukey", s(u, "ukey"));
        d.addProperty("uborn", s(u, "uborn"));
        d.addProperty("sflag", s(u, "s_flag"));
        d.addProperty("kbsvalue", Integer.toHexString(token.hashCode()));
        d.addProperty("token_id", token);
        o.addProperty("result", "T");
        o.add("data", d);
        return o;
    }
}
