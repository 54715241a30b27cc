package unnamed;

/**
 * STAND-IN: the measurement SDK's flag value source: supplies the current value of one setting
 * (ConfigFlag refreshes its cache from it; the merged classes implement it by kind).
 */
public interface CharFilter {
    Object supply();
}
