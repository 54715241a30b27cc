// Stand-in for Compose UI's androidx.compose.ui.graphics.AndroidCanvas_androidKt (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.ui.graphics;

public final class AndroidCanvas_androidKt {
    private AndroidCanvas_androidKt() {
    }

    public static Canvas Canvas(android.graphics.Canvas canvas) {
        return () -> canvas;
    }

    public static android.graphics.Canvas getNativeCanvas(Canvas canvas) {
        return canvas.getNativeCanvas();
    }
}
