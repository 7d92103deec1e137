/*
 * Process-wide mutable header map, starting with Authorization mapped to null.
 */
package app.net

object NetParams {
    private var defaultHeaders = mutableMapOf<String, Any?>("Authorization" to null)
    val headers: MutableMap<String, Any?> get() = defaultHeaders
}
