package app.converter;

import app.handlers.InjectionFactory;

import android.support.v4.media.session.z_2;

import bl.k;
import bl.l_2;
import bl.t0_2;

import kotlin.jvm.internal.Intrinsics;

import e8.b_2;

import ik.x_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import t4.c_2;

import yh.a_2;
import yh.g_2;

/**
 * Retrofit converter factory: both converters look up a serializer for the requested type. Only
 * the request side is given the content type.
 */
public final class RetrofitConverterFactory extends k
{
    public final x_2 contentType;
    public final c_2 retrofit;

    public RetrofitConverterFactory(x_2 contentType, c_2 retrofit)
    {
        super();
        // The content type is required because every converter built by a writes it.
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.contentType = contentType;
        this.retrofit = retrofit;
    }

    @Override
    public final l_2 a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, t0_2 retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        c_2 retrofitx = this.retrofit;
        // The serializer is looked up on every call, so each endpoint type gets its own lookup.
        a_2 serializer = b_2.t(((di.c_2) (g_2) retrofitx.b).b, type);
        return new z_2(this.contentType, (a_2) serializer, retrofitx);
    }

    @Override
    public final l_2 b(Type type, Annotation[] annotations, t0_2 retrofit) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        c_2 retrofitx = this.retrofit;
        a_2 serializer = b_2.t(((di.c_2) (g_2) retrofitx.b).b, type);
        // The response converter gets no content type, since only the outgoing body needs one.
        return new InjectionFactory((a_2) serializer, 12, retrofitx, false);
    }
}
