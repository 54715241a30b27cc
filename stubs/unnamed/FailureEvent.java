package unnamed;

/** STAND-IN: the event a failure handler is asked about (CommonUtilsKt.canHandle/handleFailure). */
public final class FailureEvent {
    public final Throwable cause;

    public FailureEvent(Throwable cause) {
        this.cause = cause;
    }
}
