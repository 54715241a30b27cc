package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.compose.runtime.Composer;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * STAND-IN for Compose foundation's WindowInsetsHolder (WindowInsetsHolder.current): the window
 * insets of the composition's view as the root view has them now (g = system bars, b = the IME,
 * c = the navigation bars, displayCutout = the display cutout); none before the view is attached.
 */
public final class k96 {
    public final yh g;
    public final yh b;
    public final yh c;
    public final yh displayCutout;

    private k96(Insets systemBars, Insets ime, Insets navigationBars, Insets displayCutout) {
        this.g = new yh(systemBars);
        this.b = new yh(ime);
        this.c = new yh(navigationBars);
        this.displayCutout = new yh(displayCutout);
    }

    public static k96 a(Composer composer) {
        View view = (View) composer.consume(pc.f);
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        if (insets == null) {
            return new k96(Insets.NONE, Insets.NONE, Insets.NONE, Insets.NONE);
        }
        return new k96(insets.getInsets(WindowInsets.Type.systemBars()), insets.getInsets(WindowInsets.Type.ime()),
                insets.getInsets(WindowInsets.Type.navigationBars()),
                insets.getInsets(WindowInsets.Type.displayCutout()));
    }
}
