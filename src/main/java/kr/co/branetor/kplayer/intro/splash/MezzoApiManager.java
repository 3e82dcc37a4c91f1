package kr.co.branetor.kplayer.intro.splash;

import ai.garsato.ad.viewmodels.h_2;

import cf.e;

import jg.a0_2;
import jg.u_2;

import kr.co.branetor.domain.model.request.adapi.Ad;
import kr.co.branetor.domain.model.request.adapi.App;
import kr.co.branetor.domain.model.request.adapi.Device;
import kr.co.branetor.domain.model.request.adapi.Geo;
import kr.co.branetor.domain.model.request.adapi.MezzoSplashADBody;
import kr.co.branetor.domain.model.request.adapi.User;
import kr.co.branetor.kplayer.common.KBSPlusApplication;
import kr.co.branetor.utility.CommonUtils;

import pe.r_2;

import xf.a_2;
import xf.d;
import xf.s_2;

public final class MezzoApiManager {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(e marker) {
            this();
        }

        /**
         * Builds the JSON request body for the splash ad from the ad id, agent string and IP
         * address read at call time.
         */
        public final a0_2 getMezzoModel() {
            a_2 json = s_2.a(builder -> {
                ((d) builder).a = true;

                return r_2.a;
            });

            String adId = KBSPlusApplication.Companion.getAdId();
            String str = h_2.c("KBSplus/5.7.2 ", System.getProperty("http.agent"));
            // A null IP address is sent as an empty string.
            String ipAddress = CommonUtils.INSTANCE.getIpAddress();
            // The media type stays null when it cannot be parsed
            u_2 mediaType = null;
            try {
                mediaType = u_2.a_2.a("application/json");
            } catch (IllegalArgumentException ignored) {
            }
            // Version 5.7.2 also appears in the agent prefix above, so edit both literals
            // together. The same 320 and 248 pair goes to both Device and Ad.
            return a0_2.a_2.a(json.b(MezzoSplashADBody.Companion.serializer(), new MezzoSplashADBody("api", new Device(adId, 3, "Android", "14.0", 320, 248, str, ipAddress == null ? "" : ipAddress), new Geo("KR"), new App("kr.co.branetor.kplayer", "5.7.2", "KBSPlus", "https://play.google.com/store/apps/details?id=kr.co.branetor.kplayer"), new Ad(320, 248), new User(-1), qe.s_2.b)), mediaType);
        }
    }
}
