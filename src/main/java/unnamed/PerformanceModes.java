/*
 * Asks an AudioTrack builder, changed in place, for low-latency playback, so it must run before
 * the builder builds.
 */
package unnamed;

import android.media.AudioTrack;

/** AudioTrack performance modes (API 26 and up). */
public final class PerformanceModes {
    private PerformanceModes() {
    }

    public static void setLowLatency(AudioTrack.Builder builder) {
        builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
    }
}
