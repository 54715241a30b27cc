/*
 * Immutable settings for a note chooser view: width, theme, notation style, the inclusive run of
 * note positions between two bounds, the selected positions and two forced spacings. The
 * constructor expands the two bounds into the notes list. equals, hashCode and toString treat the
 * whole config as a value, with a height that is always zero dp.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class NoteChooserViewConfig {
    public final float width;
    public final boolean isDarkTheme;
    public final NotationStyle style;
    public final ImmutableList notes;
    public final ImmutableSet selectedNotePositions;
    public final float forcedStaffSpacing;
    public final float forcedNoteSpacing;

    public NoteChooserViewConfig(float width, boolean isDarkTheme, NotationStyle style, int i, int i2, ImmutableSet selectedNotePositions, float forcedStaffSpacing, float forcedNoteSpacing) {
        ImmutableList encodingDescriptor;
        // style must be non-null; getClass throws NullPointerException otherwise.
        style.getClass();
        // The notes run from i toward i2 inclusive in either direction. For example, 3 and 6 give
        // [3, 4, 5, 6], 6 and 3 give [6, 5, 4, 3], and 4 and 4 give [4].
        if (i < i2) {
            encodingDescriptor = ExtensionsKt.toImmutableList(new IntRange(i, i2));
        } else if (i > i2) {
            encodingDescriptor = ExtensionsKt.toImmutableList(RangesKt.downTo(i, i2));
        } else {
            encodingDescriptor = ExtensionsKt.persistentListOf(new Integer[]{Integer.valueOf(i)});
        }
        encodingDescriptor.getClass();
        this.width = width;
        this.isDarkTheme = isDarkTheme;
        this.style = style;
        this.notes = encodingDescriptor;
        this.selectedNotePositions = selectedNotePositions;
        this.forcedStaffSpacing = forcedStaffSpacing;
        this.forcedNoteSpacing = forcedNoteSpacing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoteChooserViewConfig) {
                NoteChooserViewConfig other = (NoteChooserViewConfig) obj;
                // Width and spacings are compared with Dp.equal and style by reference. The height
                // term compares the constant 0 with itself, so it never makes two configs unequal.
                if (Dp.equal(this.width, other.width) && Dp.equal(0.0F, 0.0F) && this.isDarkTheme == other.isDarkTheme && this.style == other.style && this.notes.equals(other.notes) && this.selectedNotePositions.equals(other.selectedNotePositions) && Dp.equal(this.forcedStaffSpacing, other.forcedStaffSpacing) && Dp.equal(this.forcedNoteSpacing, other.forcedNoteSpacing)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines every field except the constant height, starting from width*961 and folding in
        // each later field with a 31 multiplier.
        return Float.hashCode(this.forcedNoteSpacing) + Helpers.hashCombineFloat(this.forcedStaffSpacing, (this.selectedNotePositions.hashCode() + ((this.notes.hashCode() + ((this.style.hashCode() + HashCombiner.combineBoolean(Float.hashCode(this.width) * 961, 31, this.isDarkTheme)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        String d = Dp.format(this.width);
        // The height printed is always 0 dp.
        String d2 = Dp.format(0.0F);
        String d3 = Dp.format(this.forcedStaffSpacing);
        String d4 = Dp.format(this.forcedNoteSpacing);
        StringBuilder buildStrings = Helpers.buildStrings("NoteChooserViewConfig(width=", d, ", height=", d2, ", isDarkTheme=");
        buildStrings.append(this.isDarkTheme);
        buildStrings.append(", style=");
        buildStrings.append(this.style);
        buildStrings.append(", notes=");
        buildStrings.append(this.notes);
        buildStrings.append(", selectedNotePositions=");
        buildStrings.append(this.selectedNotePositions);
        buildStrings.append(", forcedStaffSpacing=");
        return Helpers.appendFour(buildStrings, d3, ", forcedNoteSpacing=", d4, ")");
    }
}
