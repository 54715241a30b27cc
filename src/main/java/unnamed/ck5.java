package unnamed;

public interface ck5 {
    /**
     * Maps an xw3 source to an untyped result.
     */
    Object a(final xw3 source);
}
