package unnamed;

/** STAND-IN: a font resolution that does not change (Compose text's TypefaceResult.Immutable): its typeface. */
public final class ImmutableResult implements Toggleable {
    public final Object value;

    public ImmutableResult(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
