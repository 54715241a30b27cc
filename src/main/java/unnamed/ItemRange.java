package unnamed;

/**
 * The question on show: whether it was answered and answered right, when it was shown
 * (shownAt, uptime milliseconds, -1 until shown), how long the answer took (responseTime in
 * milliseconds, -1 until answered) and how long it has been on the staff (elapsedMillis, which a
 * pause pushes on by the time paused).
 */
public final class ItemRange {
    public boolean answered;
    public boolean correct;
    public long shownAt;
    public int responseTime;
    public long elapsedMillis;

    public ItemRange(boolean answered, boolean correct, long shownAt, int responseTime) {
        this.answered = answered;
        this.correct = correct;
        this.shownAt = shownAt;
        this.responseTime = responseTime;
    }
}
