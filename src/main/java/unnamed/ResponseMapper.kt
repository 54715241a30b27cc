/*
 * Runs an image fetch and wraps the success or error result together with a painter made from the
 * result's image.
 */
package unnamed

object ResponseMapper {

    suspend fun mapResult(fetcher: ImageFetcher, request: ImageRequest): Any? {
        // An error result with no image gets a null painter; the request's context is used for
        // each conversion.
        return when (val res = fetcher.fetch(request)) {
            is ImageResult -> ImageResultWrapper(
                painter = AppUiUtils.toPainter(res.image, request.context),
                result = res
            )
            is ErrorResult -> ErrorResultWrapper(
                painter = res.image?.let { AppUiUtils.toPainter(it, request.context) },
                result = res
            )
        }
    }
}
