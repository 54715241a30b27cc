package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.Indication;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The custom-program editor's own pieces (the first commit names them; their bodies are not in
 * it): the program colours offered, in the older versions' order; the press indication of the
 * header's icons; the keyboard options of the one-line and the several-line fields; the width
 * unit of the colour row and the image; a colour swatch; the program's image; a divider between
 * sections. Sizes are chosen.
 */
public final class ProgramComposables {
    private ProgramComposables() {
    }

    public static final List modes = Arrays.asList(ProgramColor.RED, ProgramColor.ORANGE, ProgramColor.BLUE,
            ProgramColor.GREEN, ProgramColor.ARCADE_BLUE);

    /** The header icons' press indication: a ripple in white (they sit on the program's colour). */
    public static final Indication cardShape = BrushFactory.create(3, ColorPalette2.iconTint, false);

    /** Sentences capitalised, the Enter key moves on to the next field. */
    public static final KeyboardOptions singleLineOptions = new KeyboardOptions(3, null, 1, 6, 0x72);

    /** Sentences capitalised, default IME action (Enter starts a new line). */
    public static final KeyboardOptions multiLineOptions = new KeyboardOptions(3, null, 1, 1, 0x72);

    /**
     * The width (dp) of the colour row and of the image: 60% of what is left of availableWidth
     * after the sections' padding, at most 240.
     */
    public static float computeUnit(float availableWidth, SizeResolver density) {
        float inner = availableWidth - density.resolveSize(EditorDimens.sectionPaddingStart)
                - density.resolveSize(EditorDimens.sectionPaddingEnd);
        return Math.min(inner * 0.6F, 240.0F);
    }

    /** A round swatch of the colour, ringed when it is the program's; a tap picks it. */
    public static void ColorSwatch(ColorPair color, boolean selected, float size, Function0 onClick, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1914305591);
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        Modifier modifier = SizeKt.size(Modifier.Companion, size);
        if (selected) {
            modifier = BorderKt.border(modifier, 3.0F, ColorPalette.textColor.forTheme(dark), RoundedCornerShapeKt.getCircleShape());
            modifier = PaddingKt.padding(modifier, 5.0F);
        }
        modifier = BackgroundKt.background(ClipKt.clip(modifier, RoundedCornerShapeKt.getCircleShape()), color.forTheme(dark),
                RoundedCornerShapeKt.getCircleShape());
        modifier = ClickableKt.clickable(modifier, null, null, true, null, null, onClick);
        SpacerKt.Spacer(modifier, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * The program's image (a built-in one by its name, as the older versions named them), drawn
     * in the program's colour when recoloured; nothing for a name with no image.
     */
    public static void ImagePicker(String imageName, ProgramColor color, float width, float height, Modifier modifier,
            boolean recolored, Composer composer, int changed) {
        composer.startReplaceGroup(-1301950862);
        int drawable = drawableOf(imageName);
        Modifier sized = SizeKt.size(modifier != null ? modifier : Modifier.Companion, width, height);
        if (drawable != 0) {
            boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            ColorFilter filter = recolored ? new BlendModeColorFilter(ColorPalette.programColor(color.code).forTheme(dark), 5)
                    : null;
            ImageKt.Image(UiUtils.loadVectorOrBitmapResource(drawable, 0, composer), null, sized, null, ContentScale.Fit,
                    1.0F, filter, composer, 0, 8);
        } else {
            SpacerKt.Spacer(sized, composer, 0);
        }
        composer.endReplaceGroup();
    }

    /** A built-in program image's drawable, by the name the program stores (0 for none). */
    static int drawableOf(String imageName) {
        if (imageName == null) {
            return 0;
        }
        switch (imageName) {
            case "level1":
                return com.zalberio.completemusicreadingtrainer.R.drawable.card_level1;
            case "level2":
                return com.zalberio.completemusicreadingtrainer.R.drawable.card_level2;
            case "level3":
                return com.zalberio.completemusicreadingtrainer.R.drawable.card_level3;
            case "level4":
                return com.zalberio.completemusicreadingtrainer.R.drawable.card_level4;
            case "arcade":
                return com.zalberio.completemusicreadingtrainer.R.drawable.card_arcade_mode;
            case "achievements":
                return com.zalberio.completemusicreadingtrainer.R.drawable.card_achievements;
            case "customdrills":
                return com.zalberio.completemusicreadingtrainer.R.drawable.card_custom_drills;
            case "easy":
                return com.zalberio.completemusicreadingtrainer.R.drawable.card_easy_mode;
            default:
                return 0;
        }
    }

    /** A thin line across the width between two sections. Bit 1 of defaults: no modifier. */
    public static void SectionDivider(Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1790166113);
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        Modifier base = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        SpacerKt.Spacer(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(base, 1.0F), 1.0F),
                ColorPalette.divider.forTheme(dark), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()),
                composer, 0);
        composer.endReplaceGroup();
    }
}
