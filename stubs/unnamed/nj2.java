package unnamed;

/** STAND-IN for the holder of that list (TensorUtils.addPathOverlay, named nj2): the list in s. */
public final class nj2 {
    public final Object s = new hh3();
}
