package unnamed;

import java.util.List;

/**
 * The FLAC seek-table metadata block: its seek points in stream order.
 */
public final class SeekTable {
    public List points;
}
