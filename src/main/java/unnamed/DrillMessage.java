package unnamed;

/** A message a drill schedules for itself (JobManager delivers it to DrillSession.handleMessage). */
public interface DrillMessage {
}
