/*
 * Maps a custom program to the image and colour of its card. of copies the program's image key and
 * colour index. color resolves the index through ColorPalette.programColor. resId switches on the
 * key to pick a drawable resource, and a null or unlisted key falls back to the logo drawable.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.R;

/**
 * A custom program's card image: the program's image key (CustomProgram.IMAGE_*) drawn in the
 * program's colour (ColorPalette.programColor). The keys name the app's card drawables; the app's
 * own image ("completemusicreadingtrainer") is the app logo.
 */
public final class ProgramIcon {
    public final String imageKey;
    public final int colorIndex;

    public ProgramIcon(String imageKey, int colorIndex) {
        this.imageKey = imageKey;
        this.colorIndex = colorIndex;
    }

    public static ProgramIcon of(CustomProgram program) {
        return new ProgramIcon(program.getImage(), program.getColor());
    }

    public final ColorPair color() {
        // The index is passed on unchecked, so its valid range is whatever
        // ColorPalette.programColor accepts.
        return ColorPalette.programColor(this.colorIndex);
    }

    public final int resId() {
        // A null key is swapped for an empty string first, because a switch on a null String
        // throws NullPointerException.
        String key = this.imageKey == null ? "" : this.imageKey;
        switch (key) {
            case CustomProgram.IMAGE_CUSTOM_DRILLS:
                return R.drawable.card_custom_drills;
            case CustomProgram.IMAGE_ACHIEVEMENTS:
                return R.drawable.card_achievements;
            case CustomProgram.IMAGE_EASY:
                return R.drawable.card_easy_mode;
            case CustomProgram.IMAGE_LEVEL1:
                return R.drawable.card_level1;
            case CustomProgram.IMAGE_LEVEL2:
                return R.drawable.card_level2;
            case CustomProgram.IMAGE_LEVEL3:
                return R.drawable.card_level3;
            case CustomProgram.IMAGE_LEVEL4:
                return R.drawable.card_level4;
            case CustomProgram.IMAGE_ARCADE:
                return R.drawable.card_arcade_mode;
            default:
                return R.drawable.complete_logo;
        }
    }
}
