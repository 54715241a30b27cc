package unnamed;

/**
 * The time limit of the question on show (arcade drills): the staff drawing
 * (StaffDrawCallback) times the question out once deadline (uptime milliseconds) has passed; 0
 * while the question has no limit. It is kept beside the drill's questions.
 */
public final class RetryState {
    public final QuestionQueue queue;
    public long deadline;

    public RetryState(QuestionQueue queue) {
        this.queue = queue;
    }
}
