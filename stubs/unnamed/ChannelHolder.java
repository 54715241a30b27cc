package unnamed;

/** STAND-IN for a channel's holder of waiting receivers (DispatchFunction kind 15). */
public final class ChannelHolder {
    public final Object waiters = new WaiterList();
}
