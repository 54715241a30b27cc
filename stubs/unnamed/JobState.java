package unnamed;

/** STAND-IN (see ShutdownGuard): the states of a job queue. */
public enum JobState {
    Running,
    ShutDown
}
