package unnamed;

/** STAND-IN: a lazily set reference to a measurement flag set's value source (null: none set). */
public final class SourceRef {
    public final Object value;

    public SourceRef(Object value) {
        this.value = value;
    }
}
