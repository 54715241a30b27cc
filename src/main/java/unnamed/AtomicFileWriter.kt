/*
 * Serializes a value into the writer's file as a resumable suspending call. The first pass opens a
 * FileOutputStream, hands the serializer a wrapper around it and may suspend inside the
 * serializer. A resumed pass takes the same stream back from the frame. Both passes then force the
 * file descriptor to disk and close the stream, and ResourceCloser.close gets any failure so the
 * stream is closed on errors too. A call made after the shared closed flag is set fails with an
 * illegal-state error instead of opening the file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AtomicFileWriter(file: File, serializer: DataSerializer) : ResponseWriter(file, serializer) {

    /** Writes [value] to the file and syncs it to disk before the stream is closed. */
    fun writeData(value: Any?, continuation: ContinuationImpl?): Any? {
        val frame: WriteDataFrame
        // A frame whose sign bit is set is being resumed, so the bit is cleared and the frame
        // reused, keeping the stream saved at the suspension point; any other continuation gets a
        // fresh frame.
        if (continuation is WriteDataFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = WriteDataFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val unit = Unit
        val closeable: FileOutputStream?
        val stream: FileOutputStream?
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            stream = frame.syncStream
            closeable = frame.outputStream
            try {
                ResourceCloser.throwOnFailure(result)
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    ResourceCloser.close(closeable, e)
                }
            }
        } else {
            ResourceCloser.throwOnFailure(result)
            if (closed.get()) {
                Errors.illegalState("This scope has already been closed.")
                return null
            }
            val output = FileOutputStream(file)
            try {
                val serializer = this.serializer
                // The serializer writes through the wrapper, while the raw stream is kept here for
                // the sync and close below.
                val wrapped = NonClosingOutputStream(output)
                // The stream is stored in the frame and the label set to 1 before the serializer
                // runs, so that if it suspends, the resumed call can sync and close this same
                // stream.
                frame.outputStream = output
                frame.syncStream = output
                frame.label = 1
                serializer.write(value, wrapped)
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    ResourceCloser.close(output, e)
                }
            }
            stream = output
            closeable = output
        }
        try {
            // fd.sync() blocks until the written bytes reach the storage device; if it throws, the
            // stream is still closed and the error rethrown.
            stream!!.fd.sync()
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                ResourceCloser.close(closeable, e)
            }
        }
        ResourceCloser.close(closeable, null)
        return unit
    }
}
