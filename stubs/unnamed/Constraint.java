package unnamed;

/** STAND-IN: Firebase datatransport's SchedulerConfig.Flag: a condition an upload waits for. */
public enum Constraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
