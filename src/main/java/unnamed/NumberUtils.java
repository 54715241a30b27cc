package unnamed;

import kotlin.text.StringsKt;

/**
 * Holder: kotlin.text's String functions under the name ConfigKey uses; and the classic chapters'
 * pictures (drillImage).
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * The picture of a classic chapter's cards (level, chapter), as the older versions' drills
     * screen titles them: the key-signature chapters (3 and 7 of levels 1 and 2; 3, 6 and 9 of
     * level 3) show drill_key_signatures. The clef and mixed chapters' pictures are not among this
     * version's drawables: 0 (none).
     */
    public static int drillImage(int level, int chapter) {
        boolean keySignatures = level == 3 ? chapter == 3 || chapter == 6 || chapter == 9 : (level == 1 || level == 2) && (chapter == 3 || chapter == 7);
        return keySignatures ? com.zalberio.completemusicreadingtrainer.R.drawable.drill_key_signatures : 0;
    }
}
