/*
 * Runs one of two AudioEngine jobs chosen by kind. Kind 0 stops the engine once a stop is pending
 * and all sessions have ended; any other kind removes ended sessions.
 */
package unnamed;

public final class SessionRunnable implements Runnable {
    public final byte kind;
    public final AudioEngine session;

    public SessionRunnable(AudioEngine audioEngine, byte b) {
        this.kind = b;
        this.session = audioEngine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        AudioEngine audioEngine = this.session;
        switch (b) {
            case 0:
                boolean z = audioEngine.stopPending;
                if (z && audioEngine.allSessionsEnded()) {
                    // stopPending is read again after allSessionsEnded, so if that call clears it,
                    // no stop happens.
                    if (audioEngine.stopPending) {
                        audioEngine.stop();
                    }
                    return;
                }
                return;
            default:
                audioEngine.removeEndedSessions();
                return;
        }
    }
}
