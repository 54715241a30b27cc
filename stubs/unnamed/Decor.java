package unnamed;

/**
 * STAND-IN for Compose Foundation's pixel-offset modifier node (PathLambda kind 9): source gives
 * the packed IntOffset for a density; flag places the child on its own layer.
 */
public final class Decor {
    public interface Source {
        Object evaluate(Object density);
    }

    public final Source source;
    public final boolean flag;

    public Decor(Source source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }
}
