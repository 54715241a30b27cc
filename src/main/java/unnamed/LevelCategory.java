package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

/**
 * A custom program's built-in picture (the image picker's entries, the shortcut's icon): its
 * displayName is the image name the program stores (B's CustomProgram.IMAGE_*).
 */
public enum LevelCategory {
    EASY(CustomProgram.IMAGE_EASY),
    APP(CustomProgram.IMAGE_APP),
    LEVEL1(CustomProgram.IMAGE_LEVEL1),
    LEVEL2(CustomProgram.IMAGE_LEVEL2),
    LEVEL3(CustomProgram.IMAGE_LEVEL3),
    LEVEL4(CustomProgram.IMAGE_LEVEL4),
    CUSTOM_DRILLS(CustomProgram.IMAGE_CUSTOM_DRILLS),
    ARCADE(CustomProgram.IMAGE_ARCADE),
    ACHIEVEMENTS(CustomProgram.IMAGE_ACHIEVEMENTS);

    public final String displayName;

    LevelCategory(String displayName) {
        this.displayName = displayName;
    }
}
