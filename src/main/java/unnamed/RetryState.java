package unnamed;

/**
 * The time limit of the question on show (arcade drills): the staff drawing
 * (StaffDrawCallback) times the question out once deadline (System.nanoTime's clock) has passed;
 * 0 while the question has no limit. It is kept beside the drill's questions. Before each frame
 * the drawing copies into it the drill's state, the index of the question on show, when that
 * question was shown (uptime milliseconds, 0 or less until it is) and whether its time limit has
 * started (cancelled), so that the whole frame works from one reading.
 */
public final class RetryState {
    public final QuestionQueue queue;
    public long deadline;
    public PlaybackStatus status;
    public int index;
    public long startTime;
    public boolean cancelled;

    public RetryState(QuestionQueue queue) {
        this.queue = queue;
    }
}
