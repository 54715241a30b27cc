package unnamed;

/** STAND-IN for a logged library event with a time (ItemComparator kind 6 sorts newest first). */
public class LoggedEvent {
    public Long timestamp;

    public LoggedEvent(Long timestamp) {
        this.timestamp = timestamp;
    }
}
