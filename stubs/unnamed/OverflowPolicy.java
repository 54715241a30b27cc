package unnamed;

/** STAND-IN: kotlinx's BufferOverflow as CommonUtilsKt.stateIn names its default (suspend). */
public enum OverflowPolicy {
    DEFAULT
}
