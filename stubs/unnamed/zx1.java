package unnamed;

/** STAND-IN: the receiver type R8 left as zx1 for StartupActionTask variant 14 (no file builds it). */
public interface zx1 {
}
