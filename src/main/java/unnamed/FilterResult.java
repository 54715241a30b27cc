package unnamed;

/** What one ChannelFilter.process call produced: count output samples. */
public final class FilterResult {
    public final int count;

    public FilterResult(int count) {
        this.count = count;
    }
}
