package unnamed;

/** The thread that reads the microphone and runs pitch detection on what it hears. */
public final class InputThread extends Thread {
    public InputThread(Runnable task) {
        super(task);
    }
}
