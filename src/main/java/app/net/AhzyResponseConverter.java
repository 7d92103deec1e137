/*
 * Turns a Retrofit response body into T. After dropping a leading UTF-8 byte order mark, it either
 * reads T straight from the body or reads the common wrapper, rejects any code other than 200, and
 * converts the wrapper's data into T. Failures of that code check are posted to the EventBus and
 * thrown as server errors, other runtime failures become data-parse or network errors, and the
 * body is closed on every path.
 */
package app.net;

import errors.RetrofitExceptions;

import com.welsalia.base.net.CommonResponse;
import com.welsalia.base.net.exception.RetrofitException;
import com.welsalia.common.net.AhzyCommonResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import app.network.event.ResponseExceptionEvent;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

/**
 * 自定义的响应体转换器，默认按 AhzyCommonResponse 包裹解析
 */
public final class AhzyResponseConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Fed to the adapter when data is null, so a list-typed T becomes an empty list.
     */
    public static final List emptyList = new ArrayList<>();
    public static final ByteString utf8Bom = ByteString.decodeHex("EFBBBF");
    public static final Object nullSentinel;
    public final JsonAdapter<T> adapter;
    /**
     * Reads the wrapper and also writes a failed wrapper back to JSON for the event.
     */
    public final JsonAdapter<AhzyCommonResponse> responseAdapter;
    // 为true时直接解析整个响应体，不经过 AhzyCommonResponse 包裹
    public final Boolean unwrapped;

    public AhzyResponseConverter(JsonAdapter<T> adapter, Moshi moshi, boolean unwrapped) {
        this.adapter = adapter;
        this.responseAdapter = moshi.adapter(AhzyCommonResponse.class);
        this.unwrapped = unwrapped;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = value.source();

        T result;
        try {
            // rangeEquals only peeks, so the body is untouched unless it starts with the three BOM
            // bytes.
            if (source.rangeEquals(0L, utf8Bom)) {
                source.skip((long)utf8Bom.size());
            }

            JsonReader reader = JsonReader.of(source);

            try {
                if (this.unwrapped) {
                    result = this.adapter.fromJson(reader);
                } else {
                    AhzyCommonResponse baseResponse = this.responseAdapter.fromJson(reader);

                    // 出错的位置
                    if (baseResponse == null || baseResponse.getCode() == null || baseResponse.getCode() != 200) {
                        // 把出错的响应发送出去
                        if (baseResponse != null) {
                            EventBus.getDefault().post(new ResponseExceptionEvent(this.responseAdapter.toJson(baseResponse)));
                        }

                        // The server's own code and message are used only when both are present;
                        // otherwise a fixed 404 with the message error is thrown.
                        if (baseResponse != null && baseResponse.getCode() != null && baseResponse.getMsg() != null) {
                            throw RetrofitExceptions.INSTANCE.serverError(new CommonResponse(baseResponse.getCode().toString(), null, baseResponse.getMsg(), null));
                        }

                        throw RetrofitExceptions.INSTANCE.serverError(new CommonResponse(String.valueOf(404), null, "error", null));
                    }

                    // A null data field gives an empty list where T is a list, else null, before
                    // the end-of-document check runs.
                    if (baseResponse.getData() == null) {
                        try {
                            return this.adapter.fromJsonValue(emptyList);
                        } catch (Exception exception) {
                            // Any failure here, such as a T that cannot be read from a list, gives
                            // null.
                            return null;
                        }
                    }

                    result = this.adapter.fromJsonValue(baseResponse.getData());
                }
            } catch (RuntimeException exception) {
                // Server errors thrown above pass through unchanged; other runtime failures while
                // parsing become data-parse errors.
                if (!(exception instanceof RetrofitException)) {
                    throw RetrofitExceptions.INSTANCE.dataParseError(exception);
                }

                throw exception;
            }

            // The wrapper or T must be the whole document; trailing content after it fails here.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } catch (RuntimeException exception) {
            if (!(exception instanceof RetrofitException)) {
                // Other runtime failures, including the trailing-content check, are reported as
                // network errors.
                throw RetrofitExceptions.INSTANCE.networkError(exception);
            }

            throw exception;
        } finally {
            // Runs on the early returns for null data as well, so the body is closed on every
            // path.
            value.close();
        }
    }

    static {
        nullSentinel = new Object();
    }
}
