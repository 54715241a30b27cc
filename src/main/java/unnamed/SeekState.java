/*
 * Holds a seek context and three numbers (timestamp, count, skip) that the four-argument
 * constructor sets and computeSeekPlan reads to judge whether a feed position can be reached from
 * the current SampleClock. Positions and clock times are packed longs whose high and low 32-bit
 * halves are compared separately, and the answer comes back as a two-flag SeekResult.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;

public final class SeekState {
    public Object source;
    public long timestamp;
    public int count;
    public int skip;


    /**
     * Builds head, second, tail, first in that order with a capacity of gap plus both numbers'
     * digit counts; joinParts(1, 2, (byte) 3, "a", "b") gives "a2b1".
     */
    public static String joinParts(int first, int second, byte gap, String head, String tail) {
        return new StringBuilder(gap + String.valueOf(first).length() + String.valueOf(second).length()).append(head).append(second).append(tail).append(first).toString();
    }


    public SeekState(SeekOptions options) {

    }

    public SeekState(SeekContext client, long anchorClock, int driftA, int driftB) {
        source = client;
        timestamp=anchorClock;
        count=driftA;
        skip=driftB;

    }

    public SeekState() {
    }

    public final SeekPlan resolveSeek(SeekResult probe, boolean useFallback, int context, int diffA, int diffB, int diffC) {
        if (probe.done) {
            ((SeekContext) source).getClass();
        }
        return null;
    }

    public final SeekResult computeSeekPlan(boolean withinWindow, int startPos, long feedPosition, SampleClock currentClock, int windowStart, int posDifference, int negDifference, boolean usedForward, boolean coarseEstimate) {
        int priorCarry = this.count;
        int windowSize = this.skip;
        long secChanges = this.timestamp;
        SeekContext client = (SeekContext) this.source;
        int trackRemaining = posDifference + negDifference;
        if (currentClock == null) {
            return new SeekResult(true, true);
        }
        else {
            long listenedInsoFar = currentClock.time;
            client.getClass();
            // Low halves are compared by int subtraction, so the order holds across wraparound; a
            // negative gap or a windowStart at Integer.MAX_VALUE ends with (true, true).
            if (windowStart < Integer.MAX_VALUE && (int) (feedPosition & 4294967295L) - (int) (listenedInsoFar & 4294967295L) >= 0) {
                // A startPos of 0 returns (false, false) at once, which bounds the recursion below
                // to a single level.
                if (startPos != 0 && (startPos >= Integer.MAX_VALUE || (int) (feedPosition >> 32) - (int) (listenedInsoFar >> 32) < 0)) {
                    if (usedForward) {
                        return new SeekResult(true, true);
                    } else {
                        long prevSc = SampleClock.advance(Constraints.widen(secChanges), (int) (feedPosition & 4294967295L) - windowSize - negDifference);
                        long dCf = SampleClock.advance((int) (listenedInsoFar >> 32) - priorCarry, (int) (listenedInsoFar & 4294967295L));
                        // The retry rebuilds the feed position from timestamp with its low half
                        // less skip and negDifference, and the clock with its high half less
                        // count. It folds negDifference into posDifference, marks usedForward, and
                        // then keeps the retry's done flag.
                        SeekResult r2 = this.computeSeekPlan(withinWindow, 0, prevSc, new SampleClock(dCf), windowStart + 1, trackRemaining, 0, true, false);

                        return new SeekResult(true, r2.done);
                    }
                } else {
                    return new SeekResult(false, false);
                }
            } else {
                return new SeekResult(true, true);
            }
        }
    }
}
