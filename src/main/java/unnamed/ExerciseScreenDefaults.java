package unnamed;

/**
 * Length tokens of the exercise options screen (ScreenComposables.ExerciseScreen; see
 * docs/names.md, "Theme colours and dimension tokens"). The code reads them by name but gives no
 * values: intervalColumnWidth is the rows' side padding, compactIntervalColumnWidth the narrower
 * one of compact rows (chosen).
 */
public final class ExerciseScreenDefaults {
    public static final Length intervalColumnWidth = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length compactIntervalColumnWidth = MediaSupport.spacingLayout(8.0F, null, null, 254);

    private ExerciseScreenDefaults() {
    }
}
