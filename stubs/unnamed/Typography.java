package unnamed;

import androidx.compose.ui.text.TextStyle;

/**
 * STAND-IN: a material theme's type scale as ComposeLambda 7 reads it (the menu item's title
 * style); the app's text sets its own sizes, so the title style is the default text style.
 */
public final class Typography {
    public final TextStyle title;

    public Typography(TextStyle title) {
        this.title = title;
    }
}
