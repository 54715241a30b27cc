package unnamed;

/** STAND-IN: the receiver type R8 left as zg4 for StartupActionTask variants 11 and 13 (no file builds them). */
public interface zg4 {
}
