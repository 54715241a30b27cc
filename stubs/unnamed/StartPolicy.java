package unnamed;

/** STAND-IN: kotlinx's SharingStarted as CommonUtilsKt.stateIn compares it. */
public interface StartPolicy {
}
