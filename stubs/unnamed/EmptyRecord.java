package unnamed;

/** STAND-IN: a library's lazily made empty record (ScreenFactory kind 18). */
public final class EmptyRecord {
}
