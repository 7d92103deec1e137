/*
 * Builds Moshi-backed Retrofit converters for request and response bodies. Both directions look up
 * an adapter for the declared type plus any JsonQualifier annotations, then wrap it with whichever
 * of the lenient, failOnUnknown and nullSafe options are turned on. Responses go through
 * AhzyResponseConverter, which is told whether the method carries Unwrapped so it can parse the
 * body directly instead of through the common wrapper.
 */
package app.net;

import com.welsalia.base.net.convert.JsonRequestBodyConverter;
import com.welsalia.base.net.convert.Unwrapped;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 对于Moshi工具的扩展，定义返回的时候对于下面的数据结果字段的处理
 */
public final class AhzyConverterFactory extends Converter.Factory {
    public final Moshi moshi;
    public final boolean lenient;
    public final boolean failOnUnknown;
    public final boolean nullSafe;

    /**
     * Rejects a null Moshi up front and turns all three adapter options off.
     */
    public static AhzyConverterFactory create(Moshi moshi) {
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        } else {
            return new AhzyConverterFactory(moshi, false, false, false);
        }
    }

    /**
     * Does no null check, so only create guards the Moshi argument.
     */
    public AhzyConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean nullSafe) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.nullSafe = nullSafe;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonAdapter<Object> adapter = this.moshi.adapter(type, jsonAnnotations(parameterAnnotations));
        // Each enabled option wraps the previous adapter, so nullSafe, applied last, is the
        // outermost layer.
        if (this.lenient) {
            adapter = adapter.lenient();
        }

        if (this.failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }

        if (this.nullSafe) {
            adapter = adapter.nullSafe();
        }

        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JsonAdapter<Object> adapter = this.moshi.adapter(type, jsonAnnotations(annotations));
        if (this.lenient) {
            adapter = adapter.lenient();
        }

        if (this.failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }

        if (this.nullSafe) {
            adapter = adapter.nullSafe();
        }

        // Only the method annotations are scanned, and the first Unwrapped found is enough.
        boolean unwrapped = false;
        for (Annotation annotation : annotations) {
            if (annotation instanceof Unwrapped) {
                unwrapped = true;
                break;
            }
        }

        return new AhzyResponseConverter<>(adapter, this.moshi, unwrapped);
    }

    /**
     * Keeps only annotations whose own type is marked JsonQualifier, in declaration order, so
     * Moshi can pick a qualified adapter. The set is created on the first match, and an input
     * without qualifiers yields the shared empty set.
     */
    public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
        Set<Annotation> result = null;

        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }

                result.add(annotation);
            }
        }

        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }
}
