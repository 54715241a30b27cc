package unnamed;

/** STAND-IN for Compose UI's view interop dispatch state (see BrowserConnection). */
public enum DispatchMode {
    Unknown,
    Dispatching,
    NotDispatching
}
