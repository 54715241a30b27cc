/*
 * Byte output that is both an okio Sink and an NIO WritableByteChannel, with text writes added.
 */
package unnamed;

import okio.Sink;

import java.nio.channels.WritableByteChannel;

public interface TextWritableChannel extends Sink, WritableByteChannel {
    TextWritableChannel writeText(String str);
}
