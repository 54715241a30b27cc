package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The note wheel, the note-reading drill's answer input while the screen's note input style is the
 * wheel (UiHelpers.DrillStaff; its tile on NoteInputStyleScreen): the seven notes' round buttons on
 * a ring in a box of width x height dp, C at the top and the others clockwise (the older versions'
 * NoteWheel and ButtonWheel: a button a quarter of the box wide, the ring touching the box's inner
 * edge), in the colour of the highlight (the drill header's) with the note's name of noteNames: each
 * a wheel button (WheelButtonLambda tag 1). While interactive, pressing a note's button calls onTap
 * with the note and no accidental (natural).
 */
public final class StaffViews {
    private StaffViews() {
    }

    public static void staff(NoteNames noteNames, float width, float height, Modifier modifier, HintType hint,
            float offset, HighlightColor highlight, boolean interactive, boolean flag, Function2 onTap,
            Function0 onAnimationDone, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1858032417);
        boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
        long face = (highlight == HighlightColor.RED ? ColorPalette.redColor : highlight == HighlightColor.ORANGE
                ? ColorPalette.orangeColor : highlight == HighlightColor.GREEN ? ColorPalette.greenColor : ColorPalette.BLUE).select(dark);
        float button = width / 4;
        float radius = Math.min(width - button, height - button) / 2;
        Modifier box = SizeKt.size(modifier != null ? modifier : Modifier.Companion, width, height);
        LayoutKt.Layout((notes, ignored) -> {
            PitchName[] pitches = PitchName.values();
            for (int index = 0; index < pitches.length; index++) {
                PitchName pitch = pitches[index];
                notes.startReplaceGroup(index);
                double angle = 2 * Math.PI * index / pitches.length - Math.PI / 2;
                Modifier place = OffsetKt.offset(Modifier.Companion, (float) (radius * Math.cos(angle)),
                        (float) (radius * Math.sin(angle)));
                Object state = notes.rememberedValue();
                if (state == Composer.Companion.getEmpty()) {
                    state = new WheelButtonState();
                    notes.updateRememberedValue(state);
                }
                WheelButtonListener listener = interactive && onTap != null ? () -> onTap.invoke(pitch, null) : null;
                String name = NoteNames.spellNote(pitch, Accidental.NATURAL, 3, noteNames, false, "", "");
                new WheelButtonLambda(place, new DoubleDescriptor(button, WheelSegment.PRIMARY, pitch.name(), name, null),
                        (WheelButtonState) state, interactive, listener, face).invoke(notes, 0);
                notes.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }, box, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false), composer, 0, 0);
        composer.endReplaceGroup();
    }
}
