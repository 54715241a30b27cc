package unnamed;

/** STAND-IN: the Rank kind SuspendLambdaTask kind 5 accepts. */
public class ResultPair extends Rank {
    public ResultPair(int value) {
        super(value);
    }
}
