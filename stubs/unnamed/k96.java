package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.compose.runtime.Composer;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * STAND-IN for Compose foundation's WindowInsetsHolder (WindowInsetsHolder.current): the window
 * insets of the composition's view as the root view has them now (g = system bars, b = the IME);
 * none before the view is attached.
 */
public final class k96 {
    public final yh g;
    public final yh b;

    private k96(Insets systemBars, Insets ime) {
        this.g = new yh(systemBars);
        this.b = new yh(ime);
    }

    public static k96 a(Composer composer) {
        View view = (View) composer.consume(pc.f);
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        if (insets == null) {
            return new k96(Insets.NONE, Insets.NONE);
        }
        return new k96(insets.getInsets(WindowInsets.Type.systemBars()), insets.getInsets(WindowInsets.Type.ime()));
    }
}
