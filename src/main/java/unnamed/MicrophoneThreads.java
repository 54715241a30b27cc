package unnamed;

import java.lang.ref.Reference;

/** The last microphone input thread started, held weakly so a new capture can hand it on. */
public final class MicrophoneThreads {
    public static Reference<Thread> lastThread;

    private MicrophoneThreads() {
    }
}
