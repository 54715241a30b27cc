/*
 * Value type for an interval answer: its size and direction. It is compared and hashed on both
 * fields, and its text form is built from the size's quality and number.
 */
package unnamed;

public final class IntervalResult {
    public final int intervalSize;
    public final boolean descending;
    
    public IntervalResult(int intervalSize, boolean descending) {
        this.intervalSize = intervalSize;
        this.descending = descending;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IntervalResult) {
                IntervalResult other = (IntervalResult)obj;
                if (this.intervalSize != other.intervalSize || this.descending != other.descending) {
                    return false;
                }
                else {
                    return true;
                }
            }
            else {
                return false;
            }
        }
        else {
            return true;
        }
    }
    
    @Override
    public int hashCode() {
    	// intervalSize*31 plus the Boolean hash of descending, so equal results hash alike.
    	return Boolean.hashCode(this.descending) + Integer.hashCode(this.intervalSize) * 31;
    }
    
    @Override
    public String toString() {
        String s3;
        // The quality's ordinal picks a letter: P, m, M, d or A for ordinals 0 to 4. Any other
        // ordinal ends in throwInternalError.
        switch (KeyUtils.qualityOf(this.intervalSize).ordinal()) {
            case 0: {
                s3 = "P";
                break;
            }
            case 1: {
                s3 = "m";
                break;
            }
            case 2: {
                s3 = "M";
                break;
            }
            case 3: {
                s3 = "d";
                break;
            }
            case 4: {
                s3 = "A";
                break;
            }
            default: {
                TypeDispatcher.throwInternalError();
                return null;
            }
        }
        // numberOf gives a zero-based index, so 1 is added before it is joined with the quality
        // letter.
        final int n = KeyUtils.numberOf(this.intervalSize).index;
        return "IntervalResult(interval=" + HashCombiner.concat(n + 1, s3) + ", descending=" + this.descending + ")";
    }
}
