package unnamed;

/** STAND-IN for Compose UI's semantics property receiver (DispatchFunction kind 20): what a node says of itself. */
public final class SemanticsReceiver {
    public String contentDescription;
}
