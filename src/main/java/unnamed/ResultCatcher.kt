/*
 * Two suspend lambdas load through the producer and pair the outcome with an attempt count, which
 * the producer's counter replaces when refresh is true.
 */
package unnamed

class ResultCatcher(
    private val producer: ClientConfig,
    private val attempts: Int
) {
    val catchResult: suspend (Boolean) -> FetchResult = { refresh ->
        var count = attempts
        val state = try {
            producer.load(refresh)
        } catch (e: Throwable) {
            // The counter is consulted only on failure here.
            if (refresh) {
                count = producer.counter().count()
            }
            // Any Throwable from load becomes a LoadFailure value and is not rethrown.
            LoadFailure(e, count)
        }
        FetchResult(state, refresh)
    }

    val fetchResult: suspend (Boolean) -> ResultPair = { refresh ->
        val result = producer.api.call { service, token -> service.fetch(token) }
        var count = attempts
        if (refresh) {
            count = producer.counter().count()
        }
        ResultPair(result?.hashCode() ?: 0, count, result)
    }
}
