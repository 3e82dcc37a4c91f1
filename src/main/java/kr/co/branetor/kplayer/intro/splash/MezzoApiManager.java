/*
 * Builds the JSON request body for a splash ad request. getMezzoModel reads the advertising ID,
 * user agent and IP address each time it is called. It fills a MezzoSplashADBody with those values
 * and fixed device, app and ad values. The body is then encoded with a Json instance that also
 * writes default-valued fields.
 */
package kr.co.branetor.kplayer.intro.splash;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kr.co.branetor.domain.model.request.adapi.Ad;
import kr.co.branetor.domain.model.request.adapi.App;
import kr.co.branetor.domain.model.request.adapi.Device;
import kr.co.branetor.domain.model.request.adapi.Geo;
import kr.co.branetor.domain.model.request.adapi.MezzoSplashADBody;
import kr.co.branetor.domain.model.request.adapi.User;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.utility.CommonUtils;

public final class MezzoApiManager {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RequestBody getMezzoModel() {
            // With encodeDefaults on, fields still at their default values are written to the JSON
            // instead of being dropped.
            Json json = JsonKt.Json(Json.Default, builder -> {
                builder.setEncodeDefaults(true);

                return Unit.INSTANCE;
            });

            String adId = KBSPlusApplication.Companion.getAdId();
            // When the http.agent property is unset, concatenation adds the text null to the user
            // agent.
            String userAgent = "KBSplus/5.7.2 " + System.getProperty("http.agent");
            String ipAddress = CommonUtils.INSTANCE.getIpAddress();
            // The media type stays null when it cannot be parsed
            MediaType mediaType = null;
            try {
                // The literal is valid, so parsing succeeds in practice; if the media type were
                // null, the body would carry no content type.
                mediaType = MediaType.Companion.get("application/json");
            } catch (IllegalArgumentException ignored) {
            }
            // A null IP address is sent as an empty string, and the last field of
            // MezzoSplashADBody gets an empty map.
            return RequestBody.Companion.create(json.encodeToString(MezzoSplashADBody.Companion.serializer(), new MezzoSplashADBody("api", new Device(adId, 3, "Android", "14.0", 320, 248, userAgent, ipAddress == null ? "" : ipAddress), new Geo("KR"), new App("kr.co.branetor.kplayer", "5.7.2", "KBSPlus", "https://play.google.com/store/apps/details?id=kr.co.branetor.kplayer"), new Ad(320, 248), new User(-1), MapsKt.emptyMap())), mediaType);
        }
    }
}
