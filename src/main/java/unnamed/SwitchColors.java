package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.semantics.Role;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's on/off switch in one colour scheme (SwitchColorScheme; SwitchAnimation calls it the
 * scheme's renderer): the track's colours off and on, the thumb's colours off and on, and whether
 * the track is the small one (narrower than the thumb) or the large one (the thumb inside it).
 * Drawn at rest, without the thumb's slide; a tap hands the opposite state to onCheckedChange.
 * Sizes chosen: the large switch 52 by 32 with a thumb of 24, the small one 36 by 20 on a track of
 * 14.
 */
public class SwitchColors {
    public final long uncheckedTrackColor;
    public final long checkedTrackColor;
    public final long uncheckedThumbColor;
    public final long checkedThumbColor;
    public final boolean smallTrack;

    public SwitchColors(long uncheckedTrackColor, long checkedTrackColor, long uncheckedThumbColor,
            long checkedThumbColor, boolean smallTrack) {
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.checkedTrackColor = checkedTrackColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.checkedThumbColor = checkedThumbColor;
        this.smallTrack = smallTrack;
    }

    public final void render(boolean checked, boolean enabled, Function1 onCheckedChange, Modifier modifier,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1467355436);
        float width = this.smallTrack ? 36f : 52f;
        float height = this.smallTrack ? 20f : 32f;
        long track = checked ? this.checkedTrackColor : this.uncheckedTrackColor;
        long thumb = checked ? this.checkedThumbColor : this.uncheckedThumbColor;
        boolean small = this.smallTrack;
        Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> draw = scope -> {
            long size = scope.getSize();
            float w = Size.getWidth(size);
            float h = Size.getHeight(size);
            float trackHeight = small ? h * 0.7f : h;
            float top = (h - trackHeight) / 2f;
            scope.drawRoundRect(track, Offset.pack(0f, top), Size.pack(w, trackHeight), trackHeight / 2f,
                    trackHeight / 2f, 1f, Fill.INSTANCE);
            float radius = small ? h / 2f : h * 0.375f;
            float inset = small ? radius : h / 2f;
            float x = checked ? w - inset : inset;
            scope.drawCircle(thumb, radius, Offset.pack(x, h / 2f), 1f, Fill.INSTANCE);
            return Unit.INSTANCE;
        };
        Modifier base = modifier != null ? modifier : Modifier.Companion;
        Modifier sized = SizeKt.size(base, width, height);
        if (onCheckedChange != null) {
            Function1 change = onCheckedChange;
            Function0<Unit> click = () -> {
                change.invoke(!checked);
                return Unit.INSTANCE;
            };
            sized = ClickableKt.clickable(sized, null, null, enabled, null, new Role(Role.Switch), click);
        }
        SpacerKt.Spacer(DrawModifierKt.drawBehind(sized, draw), composer, 0);
        composer.endReplaceGroup();
    }
}
