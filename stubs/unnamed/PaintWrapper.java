package unnamed;

import android.graphics.Paint;
import androidx.compose.ui.graphics.Color;

/** STAND-IN for Compose's paint over Android's (SwitchLambda kind 7): colours are Compose colours. */
public final class PaintWrapper extends Paint {
    public PaintWrapper() {
        super(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setColor(long color) {
        super.setColor(Color.toArgb(color));
    }
}
