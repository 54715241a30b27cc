package unnamed;

/** STAND-IN: the library's int id wrapper AppHelper.fromId takes (its value). */
public final class MajorKey {
    public final int value;

    public MajorKey(int value) {
        this.value = value;
    }
}
