// Stand-in for Compose Foundation's androidx.compose.foundation.BackgroundKt (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundKt {
    private BackgroundKt() {
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, null, 1f, shape));
    }

    public static Modifier background(Modifier modifier, Brush brush, Shape shape, float alpha) {
        return modifier.then(new BackgroundElement(Color.Unspecified, brush, alpha, shape));
    }
}
