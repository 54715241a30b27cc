/*
 * Maps an offset within a layout region, plus a drag state, to an index.
 */
package unnamed;

public interface IndexResolver {
    int resolveIndex(LayoutRegion source, long offset, int dragState);

}
