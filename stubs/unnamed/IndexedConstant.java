package unnamed;

/**
 * STAND-IN: library singletons R8 merged into AppHelper's statics (INDEXED_ZERO/ONE/TWO), told
 * apart by their index; nothing reads them.
 */
public final class IndexedConstant {
    public final int index;

    public IndexedConstant(int index) {
        this.index = index;
    }
}
