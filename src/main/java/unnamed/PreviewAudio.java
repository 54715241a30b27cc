package unnamed;

import android.media.AudioAttributes;

/** How a sound bank's preview clip is played: as music (media usage). */
public final class PreviewAudio {
    private PreviewAudio() {
    }

    public static final AudioAttributes ATTRIBUTES = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build();
}
