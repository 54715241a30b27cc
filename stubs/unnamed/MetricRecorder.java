package unnamed;

/** STAND-IN: an SDK recorder of named values (ConfigKey's no-op one). */
public interface MetricRecorder {
    void record(String name, long value);
}
