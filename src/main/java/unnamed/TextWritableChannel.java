package unnamed;

import java.nio.channels.WritableByteChannel;

public interface TextWritableChannel extends ChannelBase, WritableByteChannel {
    /**
     * Returns a TextWritableChannel, so writes can be chained.
     */
    TextWritableChannel writeText(String str);
}
