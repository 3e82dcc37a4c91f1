package kr.co.branetor.kplayer.di.api;

import de.a_2;

import ii.u_2;
import ii.w;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.StatNetwork;
import kr.co.branetor.data.source.remote.StatApiService;
import kr.co.branetor.kplayer.BuildConfig;

import mc.c_2;

import wh.r_2;
import wh.s_2;

import xg.j_2;

import yi.a0_2;

/**
 * Singleton holding the Stat network setup. Each provide method builds a new object per call, and
 * only the qualifier value ties the pieces together.
 */
public final class StatApiModule {
    public static final StatApiModule INSTANCE = new StatApiModule();

    private StatApiModule() {
    }

    @StatNetwork(TypeEnum.OKHTTP)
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

    @StatNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        // Fixed literal, unlike the Sso and Www URLs read from Constants. Keep the trailing slash
        // a Retrofit base URL needs.
        return "https://stat.tvplayer.example/";
    }

    @StatNetwork(TypeEnum.RETROFIT)
    public final a0_2 provideRetrofit(@StatNetwork(TypeEnum.OKHTTP) w okHttpClient, @StatNetwork(TypeEnum.URL) String baseUrl) {
        j_2.f(okHttpClient, "okHttpClient");
        j_2.f(baseUrl, "baseUrl");
        // The client and base URL must be set before c() builds the instance. The converter is
        // tied to application/json.
        a0_2.b_2 builder = new a0_2.b_2();
        builder.b = okHttpClient;
        builder.b(baseUrl);
        r_2 jsonBuilderAction = s_2.a(StatApiModule$provideRetrofit$1.INSTANCE);
        builder.a(c_2.a(jsonBuilderAction, u_2.a_2.a("application/json")));
        return builder.c();
    }

    @StatNetwork(TypeEnum.APISERVICE)
    public final StatApiService provideApiService(@StatNetwork(TypeEnum.RETROFIT) a0_2 retrofit) {
        j_2.f(retrofit, "retrofit");
        // Bound to the retrofit above, so calls use the Stat URL and client.
        Object service = retrofit.b(StatApiService.class);
        j_2.e(service, "retrofit.create(StatApiService::class.java)");
        return (StatApiService) service;
    }
}
