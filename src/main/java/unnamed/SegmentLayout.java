/*
 * Adds nothing to ex3 and passes the builder and pe5 array to its constructor.
 */
package unnamed;

public final class SegmentLayout extends ex3 {
    public SegmentLayout(cx3 builder, pe5[] block) {
        super(builder, block);
    }
}
