package unnamed;

/** STAND-IN (see FontResolver): a typeface still loading; its value is the loader's current one. */
public final class AsyncTypeface {
    public final AsyncFontLoader loader;

    public AsyncTypeface(AsyncFontLoader loader) {
        this.loader = loader;
    }

    public Object getValue() {
        return this.loader.current;
    }
}
