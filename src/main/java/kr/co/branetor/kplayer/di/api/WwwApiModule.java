package kr.co.branetor.kplayer.di.api;

import de.a_2;

import ii.u_2;
import ii.w;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.WwwApiNetwork;
import kr.co.branetor.data.source.remote.WwwApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.Constants;

import mc.c_2;

import wh.r_2;
import wh.s_2;

import xg.j_2;

import yi.a0_2;

/**
 * Singleton holding the Www network setup. Each provide method builds a new object per call, and
 * only the qualifier value ties the pieces together.
 */
public final class WwwApiModule {
    public static final WwwApiModule INSTANCE = new WwwApiModule();

    private WwwApiModule() {
    }

    @WwwApiNetwork(TypeEnum.OKHTTP)
    public final w provideOkHttpClient() {
        w.a_2 builder = new w.a_2();
        // Read from BuildConfig, so a release build never adds the interceptor.
        Boolean debug = BuildConfig.DEBUG;
        j_2.e(debug, "DEBUG");
        // Debug builds get an extra interceptor.
        if (debug) {
            builder.c.add(new a_2());
        }
        return new w(builder);
    }

    @WwwApiNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        return Constants.Api.Www.INSTANCE.getBASE_URL_WWW();
    }

    @WwwApiNetwork(TypeEnum.RETROFIT)
    public final a0_2 provideRetrofit(@WwwApiNetwork(TypeEnum.OKHTTP) w okHttpClient, @WwwApiNetwork(TypeEnum.URL) String baseUrl) {
        j_2.f(okHttpClient, "okHttpClient");
        j_2.f(baseUrl, "baseUrl");
        // The client and base URL must be set before c() builds the instance. The converter is
        // tied to application/json.
        a0_2.b_2 builder = new a0_2.b_2();
        builder.b = okHttpClient;
        builder.b(baseUrl);
        r_2 jsonBuilderAction = s_2.a(WwwApiModule$provideRetrofit$1.INSTANCE);
        builder.a(c_2.a(jsonBuilderAction, u_2.a_2.a("application/json")));
        return builder.c();
    }

    @WwwApiNetwork(TypeEnum.APISERVICE)
    public final WwwApiService provideApiService(@WwwApiNetwork(TypeEnum.RETROFIT) a0_2 retrofit) {
        j_2.f(retrofit, "retrofit");
        // Bound to the retrofit above, so calls use the Www URL and client.
        Object service = retrofit.b(WwwApiService.class);
        j_2.e(service, "retrofit.create(WwwApiService::class.java)");
        return (WwwApiService) service;
    }
}
