package unnamed;

/** STAND-IN: a value only named by one of DispatchTask's constructors (a merged library runnable's argument). */
public final class TaskHost {
}
