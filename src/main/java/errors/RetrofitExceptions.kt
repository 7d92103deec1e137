/*
 * Wraps the three kinds of request failure into a RetrofitException tagged with an ErrorKind:
 * network and parse failures carry the RuntimeException they got, and server failures carry the
 * CommonResponse.
 */
package errors

import com.welsalia.base.net.CommonResponse
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException

object RetrofitExceptions {

    /**
     * Network error
     */
    fun networkError(runtimeException: RuntimeException): RetrofitException {
        return RetrofitException(
            ErrorKind.NETWORK,
            exception = runtimeException
        )
    }

    /**
     * Data error
     */
    fun dataParseError(runtimeException: RuntimeException): RetrofitException {
        return RetrofitException(
            ErrorKind.DATA_PARSE,
            exception = runtimeException
        )
    }

    /**
     * The response goes in as the second constructor argument by position, while the other two
     * factories pass only the exception by name.
     */
    fun serverError(commonResponse: CommonResponse): RetrofitException {
        return RetrofitException(ErrorKind.SERVER, commonResponse)
    }
}
