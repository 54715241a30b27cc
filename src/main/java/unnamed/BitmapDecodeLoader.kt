/*
 * Decodes one bitmap from an ImageDecoder source while holding a permit of the shared semaphore,
 * which caps concurrent decodes, and closes the given resource whether decoding returns or throws.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class BitmapDecodeLoader(private val source : ImageDecoder.Source, private val resource : AutoCloseable, val decodeOptions : DecodeOptions, val lock : Semaphore) : BitmapLoader
{


    override suspend fun decode() : BitmapResult
    {
        return lock.withPermit
        {
            resource.use
            {
                // Passed to BitmapOptions and read only after decodeBitmap returns.
                val holder = OptionsHolder()
                val bitmap : Bitmap = ImageDecoder.decodeBitmap(source, BitmapOptions(this, holder))

                BitmapResult(BitmapImage(bitmap), holder.value)
            }
        }
    }
}
