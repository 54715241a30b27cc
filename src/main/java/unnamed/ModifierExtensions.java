package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (size and fill modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    /** SizeKt.size. */
    public static Modifier size(Modifier modifier, float width, float height) {
        return SizeKt.size(modifier, width, height);
    }

    /** SizeKt.size (the answer keyboard's name). */
    public static Modifier withSize(Modifier modifier, float width, float height) {
        return SizeKt.size(modifier, width, height);
    }

    /** SizeKt.size. */
    public static Modifier size(Modifier modifier, float size) {
        return SizeKt.size(modifier, size);
    }

    /** SizeKt.wrapContentSize; mask bit 1 centers. */
    public static Modifier align(Modifier modifier, Alignment align, int mask) {
        return SizeKt.wrapContentSize(modifier, (mask & 1) != 0 ? Alignment.Center : align, false);
    }

    /** SizeKt.fillMaxWidth. */
    public static Modifier fillMaxWidth(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1f);
    }

    /** SizeKt.fillMaxSize. */
    public static Modifier fillMaxSize(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1f);
    }

    /** wrapContentWidth(), centred (the achievement row under its maximum width). */
    public static final Modifier wrapWidth = SizeKt.wrapContentWidth(Modifier.Companion, Alignment.Center, false);

    public static final FillElement fillWidth = SizeKt.FillWholeMaxWidth;

    /** The slider's width (ToggleStyle.Switch): the whole width given (FillWholeMaxWidth; chosen). */
    public static final FillElement RECTANGLE = SizeKt.FillWholeMaxWidth;

    public static final FillElement fillSize = SizeKt.FillWholeMaxSize;

    public static final FillElement fillModifier = SizeKt.FillWholeMaxSize;

    public static final FillElement fillMaxHeightModifier = SizeKt.FillWholeMaxHeight;

    public static final FillElement fillHeight = SizeKt.FillWholeMaxHeight;

    public static final FillElement FILL_MAX_SIZE = SizeKt.FillWholeMaxSize;

    public static final FillElement FILL_MAX_WIDTH = SizeKt.FillWholeMaxWidth;

    public static final FillElement FILL_MODIFIER = SizeKt.FillWholeMaxSize;

    public static final FillElement fillMaxSize = SizeKt.FillWholeMaxSize;

    public static final FillElement fillMaxWidth = SizeKt.FillWholeMaxWidth;

    public static final FillElement a = SizeKt.FillWholeMaxWidth;

    public static final FillElement c = SizeKt.FillWholeMaxSize;

    /** SizeKt.widthIn with only a maximum. */
    public static Modifier widthAtMost(Modifier modifier, float max) {
        return SizeKt.widthIn(modifier, Float.NaN, max);
    }

    /** SizeKt.wrapContentSize; mask bit 1 centers. */
    public static Modifier wrapContentSize(Modifier modifier, Alignment align, int mask) {
        return SizeKt.wrapContentSize(modifier, (mask & 1) != 0 ? Alignment.Center : align, false);
    }

    /** SizeKt.wrapContentSize; mask bit 1 centers. */
    public static Modifier wrapSize(Modifier modifier, Alignment align, int mask) {
        return SizeKt.wrapContentSize(modifier, (mask & 1) != 0 ? Alignment.Center : align, false);
    }

    /** SizeKt.wrapContentSize; mask bit 1 centers. */
    public static Modifier wrapContent(Modifier modifier, Alignment align, int mask) {
        return SizeKt.wrapContentSize(modifier, (mask & 1) != 0 ? Alignment.Center : align, false);
    }

    /** SizeKt.height. */
    public static Modifier height(Modifier modifier, float height) {
        return SizeKt.height(modifier, height);
    }

    /** SizeKt.width. */
    public static Modifier width(Modifier modifier, float width) {
        return SizeKt.width(modifier, width);
    }

    /** SizeKt.width. */
    public static Modifier p(Modifier modifier, float width) {
        return SizeKt.width(modifier, width);
    }

    /** SizeKt.size. */
    public static Modifier sizeModifier(Modifier modifier, float width, float height) {
        return SizeKt.size(modifier, width, height);
    }

    /** SizeKt.size. */
    public static Modifier squareSize(Modifier modifier, float size) {
        return SizeKt.size(modifier, size);
    }

    /** SizeKt.widthIn; mask bit 1 leaves min, bit 2 max unspecified. */
    public static Modifier widthIn(Modifier modifier, float min, float max, int mask) {
        return SizeKt.widthIn(modifier, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    /** SizeKt.widthIn; mask bit 1 leaves min, bit 2 max unspecified. */
    public static Modifier limitWidth(Modifier modifier, float min, float max, int mask) {
        return SizeKt.widthIn(modifier, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    /** SizeKt.heightIn; mask bit 1 leaves min, bit 2 max unspecified. */
    public static Modifier heightIn(Modifier modifier, float min, float max, int mask) {
        return SizeKt.heightIn(modifier, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    /** SizeKt.defaultMinSize; mask bit 1 leaves the width, bit 2 the height unspecified. */
    public static Modifier defaultMinSize(Modifier modifier, float minWidth, float minHeight, int mask) {
        return SizeKt.defaultMinSize(modifier, (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight);
    }

    /** SizeKt.defaultMinSize; mask bit 1 leaves the width, bit 2 the height unspecified. */
    public static Modifier minSize(Modifier modifier, float minWidth, float minHeight, int mask) {
        return SizeKt.defaultMinSize(modifier, (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight);
    }

    /** SizeKt.FillWholeMaxWidth (OnboardingWizard, TrainerLambda). */
    public static final FillElement DEFAULT = SizeKt.FillWholeMaxWidth;

    /** SizeKt.FillWholeMaxSize (OnboardingWizard). */
    public static final FillElement CENTERED = SizeKt.FillWholeMaxSize;

    /** SizeKt.FillWholeMaxSize (SurfaceContentLambda's image fills its surface; its fields here are fill elements). */
    public static final FillElement defaultAlignment = SizeKt.FillWholeMaxSize;

    /** SizeKt.FillWholeMaxWidth (SubscriptionDialogsKt: its texts across the dialog, chosen). */
    public static final FillElement CENTER = SizeKt.FillWholeMaxWidth;

    /** SizeKt.FillWholeMaxSize (the tips overlay's layers). */
    public static final FillElement alignmentType = SizeKt.FillWholeMaxSize;

    /** SizeKt.widthIn with only a maximum (the tips overlay's texts). */
    public static Modifier indent(Modifier modifier, float max) {
        return SizeKt.widthIn(modifier, Float.NaN, max);
    }

    /** SizeKt.wrapContentSize, centred (the tips overlay's texts). */
    public static Modifier wrap(Modifier modifier) {
        return SizeKt.wrapContentSize(modifier, Alignment.Center, false);
    }

    /** heightIn (the sign-in buttons' height at least h); mask bit 1 leaves min, bit 2 max unspecified. */
    public static Modifier heightWithDefaults(Modifier modifier, float min, float max, int mask) {
        return heightIn(modifier, min, max, mask);
    }

    /** widthIn (the leaderboard title's width at most max); mask bit 1 leaves min, bit 2 max unspecified. */
    public static Modifier sizeIn(Modifier modifier, float min, float max, int mask) {
        return widthIn(modifier, min, max, mask);
    }

    /** A chooser button's label spread over the button's width (NoteHeaderRenderer, chosen). */
    public static final FillElement FILL = SizeKt.FillWholeMaxWidth;

    /**
     * sizeIn(minWidth, minHeight, maxWidth, maxHeight) with the Kotlin default mask: bit 2 leaves
     * maxWidth, bit 3 maxHeight unspecified (a chooser button's least size, NoteHeaderRenderer).
     */
    public static Modifier constrainSize(Modifier modifier, float minWidth, float minHeight, float maxWidth, int mask) {
        return SizeKt.sizeIn(modifier, minWidth, minHeight, (mask & 4) != 0 ? Float.NaN : maxWidth, Float.NaN);
    }

    /** Holder: the blocking label's text wraps its content (TextComposables.showLabel). */
    public static final Modifier WRAP_MODIFIER = SizeKt.wrapContentSize(Modifier.Companion, Alignment.Center, false);
}
