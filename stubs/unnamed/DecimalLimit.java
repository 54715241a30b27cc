package unnamed;

/**
 * STAND-IN: kotlin.time's ISO parser limit of a number (the long range), as CommonUtilsKt reads
 * it: a value may take one more digit while value * 10 + digit stays within the limit
 * (quotient = limit / 10, remainder = limit % 10).
 */
public enum DecimalLimit {
    LONG_LIMIT(Long.MAX_VALUE);

    public final long quotient;
    public final long remainder;

    DecimalLimit(long limit) {
        this.quotient = limit / 10;
        this.remainder = limit % 10;
    }
}
