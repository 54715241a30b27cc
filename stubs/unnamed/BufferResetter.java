package unnamed;

/** STAND-IN: an SDK strategy for resetting a buffer (ConfigKey's empties it). */
public interface BufferResetter {
    void reset(ClearableBuffer buffer);
}
