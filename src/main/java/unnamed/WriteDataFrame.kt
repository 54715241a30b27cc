@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The saved state of AtomicFileWriter.writeData while its serializer's write is suspended: the raw
 * result, the label (its high bit set on resume) and the file's stream.
 */
class WriteDataFrame(private val owner: AtomicFileWriter, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var outputStream: FileOutputStream? = null
    var syncStream: FileOutputStream? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.writeData(null, this)
    }
}
