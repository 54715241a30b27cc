/*
 * Composes a small view inside a Robolectric activity and records the dark-theme flag that
 * LocalBooleanSetting provides, together with the whiteAndGray21 colour resolved for it. Each test
 * runs under a night or notnight configuration qualifier. The tests set the app's theme through
 * AppContainer and check that the flag and the resolved background follow it, including after a
 * change made once composition has already run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.AbstractComposeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The theme's colour pairs as a screen reads them: under the dark-theme flag that
 * LocalBooleanSetting.provide sets from the theme setting (following the system: the
 * configuration's night mode).
 */
@RunWith(RobolectricTestRunner.class)
public class DarkThemeColoursTest {

    /** A host whose content reads the dark-theme flag and the palette's background under it. */
    static final class Host extends AbstractComposeView {
        Boolean dark;
        /**
         * A packed Compose Color value, turned into ARGB with Color.toArgb before comparing.
         */
        long background;

        Host(Activity activity) {
            super(activity);
        }

        @Override
        public void Content(int changed, Composer composer) {
            // The inner lambda is the content placed under the flag, so it reads the value that
            // provide installs.
            ComposableLambda screen = ComposableLambdaKt.composableLambdaInstance(1, true,
                    (Function2<Composer, Integer, Unit>) (c, ch) -> {
                        dark = c.consume(LocalBooleanSetting.key);
                        background = ColorPalette.INSTANCE.whiteAndGray21.forTheme(dark);
                        return Unit.INSTANCE;
                    });
            LocalBooleanSetting.provide(screen, composer, 0);
        }
    }

    /**
     * Idling the main looper lets the first composition run, so dark and background are set once
     * this returns.
     */
    private static Host compose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host(activity);
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    @Config(qualifiers = "night")
    public void followingTheSystemInNightModeGivesTheDarkColours() {
        // FOLLOW_SYSTEM takes the flag from the configuration, which the night qualifier makes
        // dark.
        AppContainer.getShared().settings().theme.setValue(Theme.FOLLOW_SYSTEM);
        Host host = compose();
        assertEquals(Boolean.TRUE, host.dark);
        assertEquals(0xFF212121, Color.toArgb(host.background));
    }

    @Test
    @Config(qualifiers = "night")
    public void theLightThemeStaysLightInNightMode() {
        // Without choosing a theme here, the night configuration alone does not turn the flag on.
        Host host = compose();
        assertEquals(Boolean.FALSE, host.dark);
        assertEquals(0xFFFFFFFF, Color.toArgb(host.background));
    }

    @Test
    @Config(qualifiers = "notnight")
    public void choosingTheDarkThemeRecomposesInTheDarkColours() {
        Host host = compose();
        assertEquals(Boolean.FALSE, host.dark);
        // Changing the setting after composition must cause a recomposition, which the looper idle
        // on the next line lets happen.
        AppContainer.getShared().settings().theme.setValue(Theme.DARK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, host.dark);
        assertEquals(0xFF212121, Color.toArgb(host.background));
    }
}
