package unnamed;

/** STAND-IN: an SDK component with a start and a stop (ConfigKey's no-op one). */
public interface Startable {
    void start();

    void stop();
}
