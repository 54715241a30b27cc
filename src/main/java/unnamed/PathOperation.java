/*
 * Decodes two option flags, where a cleared bit enables an option: flags 2 enables the first
 * option and disables the second.
 */
package unnamed;

public abstract class PathOperation {
    public final boolean firstOptionEnabled;
    public final boolean secondOptionEnabled;

    public PathOperation(int flags) {
        boolean firstClear = (flags & 1) == 0;
        boolean secondClear = (flags & 2) == 0;
        this.firstOptionEnabled = firstClear;
        this.secondOptionEnabled = secondClear;
    }
}
