/*
 * Adapts a kotlinx-serialization Serializer to Retrofit's Converter.Factory. For each body type it
 * looks up a KSerializer from the stored Serializer and wraps it in a converter: requests also get
 * contentType, responses only need the serializer. Both directions share one Serializer instance,
 * so encoding and decoding use the same configuration.
 */
package app.converter;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.DeserializationStrategyConverter;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.SerializationStrategyConverter;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.Serializer;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlinx.serialization.KSerializer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitConverterFactory extends Converter.Factory
{
    public final MediaType contentType;
    /**
     * Supplies every KSerializer lookup and is handed on to each converter built here.
     */
    public final Serializer retrofit;

    public RetrofitConverterFactory(MediaType contentType, Serializer retrofit)
    {
        super();
        // The content type is required because every request converter writes it.
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.contentType = contentType;
        this.retrofit = retrofit;
    }

    /**
     * This always returns a converter and never null, so Retrofit does not consult factories
     * registered after this one for request bodies. Annotations play no part in the choice.
     */
    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Serializer retrofitx = this.retrofit;
        KSerializer<Object> serializer = retrofitx.serializer(type);
        return new SerializationStrategyConverter<>(this.contentType, serializer, retrofitx);
    }

    /**
     * Like the request side, this always returns a converter, so this factory handles every
     * response body type Retrofit asks about.
     */
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Serializer retrofitx = this.retrofit;
        KSerializer<Object> serializer = retrofitx.serializer(type);
        return new DeserializationStrategyConverter<>(serializer, retrofitx);
    }
}
