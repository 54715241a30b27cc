package unnamed

/** The HTTP methods the app's API client sends (ApiClient.request). */
enum class HttpMethod {
    GET,
    POST
}
