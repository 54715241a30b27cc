package unnamed

import java.io.File
import java.io.FilterOutputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * STAND-IN: AndroidX DataStore's file scope as its write scope (AtomicFileWriter) extends it: the
 * file, the serializer, and whether the scope is closed (no write after that).
 */
open class ResponseWriter(val file: File, val serializer: DataSerializer) {
    val closed = AtomicBoolean(false)

    fun close() {
        closed.set(true)
    }
}

/** STAND-IN: DataStore's serializer as the write scope calls it: writes a value to a stream. */
interface DataSerializer {
    fun write(value: Any?, output: OutputStream)
}

/**
 * STAND-IN: DataStore's stream handed to a serializer: writes go through, close does nothing (the
 * write scope syncs and closes the file's stream itself).
 */
class NonClosingOutputStream(output: OutputStream) : FilterOutputStream(output) {
    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
    }

    override fun close() {
    }
}
