// Stand-in for Compose UI's androidx.compose.ui.graphics.ShaderBrush (see README "Stand-ins"): a
// brush that paints with an Android shader (a gradient of a vector drawable).
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class ShaderBrush extends PaintBrush {
    public final Shader shader;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
    }

    @Override
    public void applyTo(long size, Paint paint, float alpha) {
        paint.setColor(0xFF000000);
        paint.setAlpha(Math.round(255f * Math.max(0f, Math.min(1f, alpha))));
        paint.setShader(this.shader);
    }
}
