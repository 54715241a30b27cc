package unnamed;

/**
 * The fresh empty default object AppActionSource kind 20 hands out on every call (a
 * CompositionLocal's default). No code makes that kind yet.
 */
public final class EmptyContent {
    public EmptyContent() {
    }
}
