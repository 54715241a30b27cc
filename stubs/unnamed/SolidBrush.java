// Stand-in for Compose UI's androidx.compose.ui.graphics.SolidColor (see README "Stand-ins"): a
// brush of one colour (a Compose Color long).
package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.graphics.Color;

public final class SolidBrush extends PaintBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }

    @Override
    public void applyTo(long size, Paint paint, float alpha) {
        int argb = Color.toArgb(this.color);
        int a = Math.round(((argb >>> 24) & 0xFF) * Math.max(0f, Math.min(1f, alpha)));
        paint.setShader(null);
        paint.setColor((a << 24) | (argb & 0xFFFFFF));
    }
}
