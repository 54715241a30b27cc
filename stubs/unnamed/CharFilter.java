package unnamed;

/** STAND-IN: the measurement SDK's flag value supplier (a ConfigFlag's fallback): the current value. */
public interface CharFilter {
    Object get();
}
