package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** STAND-IN: the channel two SnackPump coroutines share (SuspendLambdaTask kind 17, no file builds it). */
public final class SnackChannel {
    public final Channel channel = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
}
