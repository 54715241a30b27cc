package unnamed;

import android.media.MediaPlayer;

/**
 * The sound bank preview player's events (SoundBankPreviewTask, on the view model's player): the
 * clip is ready (it starts, the preview is playing), an info event (the player goes on), the clip
 * ended (stopped, the player is released), or it failed (the error is shown, the player
 * released). Only the player the preview holds now changes the preview's state.
 */
public final class PreviewListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final ExchangeHolder player;

    public PreviewListener(ExchangeHolder player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.player.cache != mediaPlayer) {
            this.player.stopAndRelease(mediaPlayer);
            return;
        }
        mediaPlayer.start();
        this.player.committed = true;
        this.player.publishState(PreviewPlaying.INSTANCE);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        boolean current = this.player.cache == mediaPlayer;
        this.player.stopAndRelease(mediaPlayer);
        if (current) {
            this.player.publishState(PreviewStopped.INSTANCE);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        boolean current = this.player.cache == mediaPlayer;
        this.player.stopAndRelease(mediaPlayer);
        if (current) {
            this.player.publishState(new PreviewError("Unable to play the preview (" + what + ", " + extra + ")"));
        }
        return true;
    }
}
