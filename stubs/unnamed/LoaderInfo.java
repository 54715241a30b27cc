package unnamed;

/** STAND-IN (see ThrottledLoader): the item a prefetch is for, by its key. */
public final class LoaderInfo {
    public static final class Spec {
        public final Object key;

        public Spec(Object key) {
            this.key = key;
        }
    }

    private final Spec spec;

    public LoaderInfo(Object key) {
        this.spec = new Spec(key);
    }

    public Spec getSpec() {
        return this.spec;
    }
}
