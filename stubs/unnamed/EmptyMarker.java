package unnamed;

/**
 * STAND-IN: a library's lazily made empty value (ScreenFactory kind 19; the first commit's
 * EmptyState of that call is another class, a job's state).
 */
public final class EmptyMarker {
}
