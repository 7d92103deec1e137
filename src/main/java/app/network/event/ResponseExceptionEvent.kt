/*
 * Turns an HTTP error into text: the raw response line, a newline, then the error body, which
 * reading consumes.
 */
package app.network.event

import retrofit2.HttpException

data class ResponseExceptionEvent(val msg: String) {
    companion object Factory {
        fun fromException(httpException: HttpException) = ResponseExceptionEvent(
            "${httpException.response()?.raw()}\n${httpException.response()?.errorBody()?.string()}"
        )
    }
}
