package unnamed;

/** The thread that reads the microphone and runs pitch detection on what it hears. */
public final class InputThread extends Thread {
    public InputThread(Runnable task) {
        super(task);
    }

    /** The thread running a task written as a Kotlin function (PitchDetectionTask kind 6). */
    public InputThread(kotlin.jvm.functions.Function0<?> task) {
        super(task::invoke);
    }
}
