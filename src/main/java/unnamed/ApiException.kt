package unnamed

/**
 * A request to the app's API server that could not be made or read: no server set, no answer,
 * an HTTP failure, or a body that does not decode. The callers catch it and show their error.
 */
class ApiException(message: String, cause: Throwable? = null) : Exception(message, cause)
