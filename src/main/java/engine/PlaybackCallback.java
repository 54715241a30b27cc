package engine;

/** A callback the shared audio output holds for its playback (AudioOutput_AudioTrack.callback). */
public interface PlaybackCallback {
}
