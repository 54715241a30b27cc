package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws a leaderboard table's background (kind 0, LeaderboardKt.leaderboardBackground): the top
 * image at the top and the bottom image at the bottom, each across the whole width with its own
 * proportions, and the middle image stretched over the height between them.
 */
public final class LeaderboardBackgroundDrawer implements Function1<DrawScope, Unit> {
    public final float scale;
    public final AndroidImageBitmap top;
    public final AndroidImageBitmap middle;
    public final AndroidImageBitmap bottom;
    public final byte kind;

    public LeaderboardBackgroundDrawer(float scale, AndroidImageBitmap top, AndroidImageBitmap middle,
            AndroidImageBitmap bottom, byte kind) {
        this.scale = scale;
        this.top = top;
        this.middle = middle;
        this.bottom = bottom;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DrawScope drawScope) {
        long size = drawScope.getSize();
        float width = Size.getWidth(size);
        float height = Size.getHeight(size);
        float topHeight = heightAt(this.top, width);
        float bottomHeight = heightAt(this.bottom, width);
        LeaderboardKt.drawScaledImage(drawScope, this.top, 0f, width, topHeight);
        float middleHeight = height - topHeight - bottomHeight;
        if (middleHeight > 0f) {
            LeaderboardKt.drawScaledImage(drawScope, this.middle, topHeight, width, middleHeight);
        }
        LeaderboardKt.drawScaledImage(drawScope, this.bottom, height - bottomHeight, width, bottomHeight);
        return Unit.INSTANCE;
    }

    /** The image's height when drawn width wide with its own proportions. */
    private static float heightAt(AndroidImageBitmap image, float width) {
        return image.getHeight() * width / image.getWidth();
    }
}
