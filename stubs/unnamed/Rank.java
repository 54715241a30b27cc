package unnamed;

/** STAND-IN: a ranked value compared by SuspendLambdaTask kind 5 (no file builds that kind). */
public class Rank {
    public final int value;

    public Rank(int value) {
        this.value = value;
    }
}
