package player;

import java.util.ArrayList;

import engine.RendererListener;

/**
 * The renderer the shared AudioOutput_AudioTrack plays for: its state (0 not started, 1 starting,
 * 2 started, as the newest AudioEngine's ServiceState), its listeners, and whether they are told.
 */
public class PreviewPlayer {
    public final ArrayList<RendererListener> listeners = new ArrayList<>();
    public int state;
    public boolean notificationsDisabled;
}
