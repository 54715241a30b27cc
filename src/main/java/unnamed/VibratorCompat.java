package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;

/** Holder: the framework's one-shot vibration (API 26 and up) under the drill's names. */
public final class VibratorCompat {
    private VibratorCompat() {
    }

    public static VibrationEffect oneShot(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void vibrate(Vibrator vibrator, VibrationEffect effect) {
        vibrator.vibrate(effect);
    }
}
