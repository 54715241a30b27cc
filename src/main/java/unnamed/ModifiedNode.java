package unnamed;

public final class ModifiedNode extends qd3 implements gv3 {
    public kv1 title;
    public ev4 startIcon;
    public ev4 endIcon;

    /**
     * Returns the node itself, whatever the arguments.
     */
    @Override
    public final Object e(bd1 densityHolder, Object obj) {
        return this;
    }
}
