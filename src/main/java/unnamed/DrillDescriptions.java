package unnamed;

import android.content.res.Resources;
import com.zalberio.completemusicreadingtrainer.R;
import java.util.ArrayList;
import java.util.List;

/**
 * A custom drill's generated description (AppUtil, when a quick custom drill is saved with an
 * automatic description; the older versions' getDescription/getHighlightedDescription are not in
 * the tree): the drill's clefs by name, then "key signatures" when it has any other than C major.
 * The coloured form wraps each part in a font tag (prefix ... </font>).
 */
public final class DrillDescriptions {
    private DrillDescriptions() {
    }

    public static String automatic(CustomDrill drill, NoteNames noteNames, Resources resources) {
        return String.join(", ", parts(drill, resources));
    }

    public static String colored(CustomDrill drill, NoteNames noteNames, Resources resources, String prefix) {
        List<String> colored = new ArrayList<>();
        for (String part : parts(drill, resources)) {
            colored.add(prefix + part + "</font>");
        }
        return String.join(", ", colored);
    }

    static List<String> parts(CustomDrill drill, Resources resources) {
        List<String> parts = new ArrayList<>();
        int[] clefs = drill.getIntArrayProperty("clefs");
        if (clefs != null) {
            for (int number : clefs) {
                ActionKind clef = ActionKind.fromNumber(number);
                int name = clef == null ? 0 : clefName(clef);
                if (name != 0) {
                    parts.add(resources.getString(name));
                }
            }
        }
        int[] keySignatures = drill.getIntArrayProperty("keySignatures");
        if (keySignatures != null && (keySignatures.length > 1 || keySignatures.length == 1 && keySignatures[0] != 0)) {
            parts.add(resources.getString(R.string.drill_type_key_signatures));
        }
        return parts;
    }

    /** The clef's name string (as CustomDrill.getTitle names a single clef), 0 for none. */
    static int clefName(ActionKind clef) {
        switch (clef.ordinal()) {
            case 1:
                return R.string.clef_g2;
            case 2:
                return R.string.clef_f3;
            case 3:
                return R.string.clef_f4;
            case 5:
                return R.string.clef_c1;
            case 6:
                return R.string.clef_c2;
            case 7:
                return R.string.clef_c3;
            case 8:
                return R.string.clef_c4;
            default:
                return 0;
        }
    }
}
