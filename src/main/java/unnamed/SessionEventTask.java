package unnamed;

/**
 * Posted by the audio mixer to the engine's queue for a session: kind 0 when its fade-out has
 * ended, kind 1 when it has played all its items, kind 2 when its first frame was mixed. An ended
 * session is released (its stream sources cleared, its FLAC sources freed once no one uses them).
 */
public final class SessionEventTask implements Runnable {
    public final AudioEngine engine;
    public final AudioSessionTrack session;
    public final byte kind;

    public SessionEventTask(AudioEngine engine, AudioSessionTrack session, byte kind) {
        this.engine = engine;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            engine.releaseSession(session);
        }
    }
}
