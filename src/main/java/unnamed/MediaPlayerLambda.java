/*
 * Three-argument callback over a SoundBankViewModel with two behaviours chosen by kind. Kind 0 is
 * composable content that draws the sound-bank picker unless Compose lets it skip. Every other
 * kind checks its three arguments for null and then stops playback through the model's
 * ExchangeHolder. That path releases the cached and client MediaPlayers, clears both references
 * and the committed flag, and publishes PreviewStopped.
 */
package unnamed;

import android.media.MediaPlayer;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class MediaPlayerLambda implements CallbackTriple {

    public final byte kind;
    public final SoundBankViewModel state;

    public MediaPlayerLambda(SoundBankViewModel state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SoundBankViewModel state = this.state;
        switch (kind) {
            case 0: {
                SlideTransitionSpecs specs = (SlideTransitionSpecs)first;
                Composer composer = (Composer)second;
                int changed = (Integer)third;
                // getClass only makes a null specs argument fail, and the specs are not otherwise
                // used.
                specs.getClass();
                // Masking with 17 keeps bits 4 and 0: a changed value of 16 skips, while 0 or 17
                // draws the picker.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    SoundBankUi.drawSoundBankPicker(state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                Helpers.requireNonNull3((String)first, (ChooserType)second, (ArgumentBundle)third);
                // Releases both players and resets the holder to its stopped state.
                ExchangeHolder holder = state.mutex;
                // Each player is released only when it is present. Clearing the fields afterwards
                // means a repeated stop finds nulls and releases nothing.
                MediaPlayer cached = (MediaPlayer)holder.cache;
                if (cached != null) {
                    holder.releasePlayer(cached);
                }

                MediaPlayer client = (MediaPlayer)holder.client;
                if (client != null) {
                    holder.releasePlayer(client);
                }

                holder.cache = null;
                holder.client = null;
                holder.committed = false;
                // The stopped state is published only after both references are cleared.
                holder.publishState(PreviewStopped.INSTANCE);
                return unit;
            }
        }
    }
}
