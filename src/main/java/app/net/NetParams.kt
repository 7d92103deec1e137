package app.net

object NetParams {
    private var defaultHeaders = mutableMapOf<String, Any?>("Authorization" to null)
    val headers: Map<String, Any?> get() = defaultHeaders
}
