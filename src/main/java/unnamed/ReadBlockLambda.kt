/*
 * Reads the request through the fetcher, passing 0 for variant 0 and 1 for every other variant.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReadBlockLambda(
    private val host: ImageFetcher,
    private val request: ImageRequest,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (variant.toInt()) {
            0 -> host.read(request, 0)
            else -> host.read(request, 1)
        }
}
