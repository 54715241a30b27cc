package unnamed;

/** STAND-IN: a clock giving the time since boot (Play services' Clock.elapsedRealtime). */
public interface ElapsedClock {
    long elapsedRealtime();
}
